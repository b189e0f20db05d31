package de.mn77.lib.crypt.digest;

/**
 * Digests of the Java runtime, with their algorithm names.
 */
public enum JAVA_DIGEST {

	MD5("MD5");


	public final String algorithm;


	JAVA_DIGEST(final String algorithm) {
		this.algorithm = algorithm;
	}

}

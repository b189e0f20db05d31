package de.mn77.lib.crypt.digest;

import de.mn77.base.error.Err;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JavaDigest {

	private final MessageDigest digest;


	public JavaDigest(final JAVA_DIGEST type) {
		Err.ifNull(type);
		try {
			this.digest = MessageDigest.getInstance(type.algorithm);
		}
		catch(final NoSuchAlgorithmException e) {
			// Every Java runtime must know the algorithms of JAVA_DIGEST
			throw Err.impossible(e);
		}
	}

	/**
	 * The digest of the data; nothing is kept for the next call.
	 */
	public byte[] compute(final byte[] data) {
		return this.digest.digest(data);
	}

}

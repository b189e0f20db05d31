package de.mn77.base.data;

/**
 * An object that can describe itself in more detail than toString, and name itself in short.
 */
public interface I_Describe {

	String toDescribe();

	String toIdent();

}

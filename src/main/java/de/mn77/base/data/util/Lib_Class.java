package de.mn77.base.data.util;

public class Lib_Class {

	/**
	 * @return true, if the object is an instance of the class or of one of its subclasses
	 */
	public static boolean isChildOf(final Object o, final Class<?> clazz) {
		return clazz.isInstance(o);
	}

}

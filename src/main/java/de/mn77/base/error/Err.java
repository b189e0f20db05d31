package de.mn77.base.error;

import de.mn77.base.data.util.Lib_Class;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_File;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Parameter: Wenn ein Object eine logisch zusammengesetzte Sammlung ist, muss es als Object[] verpackt sein!!
 */


public class Err {

	/**
	 * The throw methods never return normally; the return type lets callers write "throw
	 * Err.x(...)".
	 */
	public static Err_Runtime accessProtected(final Object... dd) {
		throw new Err_Runtime("Access is prohibited!", dd);
	}

	public static Err_Runtime direct(final String txt, final Object... dd) {
		throw new Err_Runtime(txt, dd);
	}

	public static RuntimeException exit(final Throwable t) {
		return Err.exit(t, null);
	}

	/**
	 * System.exit stops the JVM with status 1 after the error is printed; the null return only
	 * satisfies the signature.
	 */
	public static RuntimeException exit(final Throwable t, final String txt) {
		MOut.error(t, txt);
		System.exit(1);
		return null;
	}

	public static Err_Runtime forbidden(final Object... dd) {
		throw new Err_Runtime("Execution is forbidden!", dd);
	}

	public static Err_FileSys fsAccess(final Object... dd) throws Err_FileSys {
		throw new Err_FileSys("File/Directory-Access-Error", dd);
	}

	public static Err_FileSys fsFailed(final Object... dd) throws Err_FileSys {
		throw new Err_FileSys("Action failed!", dd);
	}

	public static void fsIfExist(Object file) throws Err_FileSys {
		if(file instanceof File) {
			if(((File)file).exists()) throw new Err_FileSys("File/Directory still exists!", file);
		}
		else
			if(file instanceof String) {
				if(new File("" + file).exists()) throw new Err_FileSys("File/Directory still exists!", file);
			}
			else Err.todo();
	}

	public static void fsIfMissing(Object file) throws Err_FileSys {
		// The String and I_File conversions must run before the File check.
		if(file instanceof String) file = new File("" + file);
		if(file instanceof I_File) file = ((I_File)file).getFile();
		if(file instanceof File) {
			if(!((File)file).exists()) throw new Err_FileSys("File/Directory doesn't exist!", file);
		}
		else Err.todo();
	}

	/**
	 * The array itself must be non-null, and the reported position is 1-based.
	 */
	public static void ifContainsNotNull(final Object... dd) {
		Err.ifNull(dd);
		for(int i = 0; i < dd.length; i++)
			if(dd[i] != null) throw new Err_Runtime("Object " + (i + 1) + " is not null!");
	}

	public static void ifContainsNull(final Object... dd) {
		Err.ifNull(dd);
		for(int i = 0; i < dd.length; i++)
			if(dd[i] == null) throw new Err_Runtime("Object " + (i + 1) + " is null!");
	}

	public static void ifEmpty(final String... ss) {
		// A null element fails on length() with a NullPointerException, not an Err_Runtime.
		Err.ifNull(ss);
		for(int i = 0; i < ss.length; i++)
			if(ss[i].length() == 0) throw new Err_Runtime("String " + (i + 1) + " is empty!");
	}

	/**
	 * Check if two objects are equal.
	 * If so, a runtime exception gets thrown!
	 */
	public static void ifEqual(final Object obj1, final Object obj2) {
		// A null obj1 throws NullPointerException.
		if(obj1.equals(obj2)) throw new Err_Runtime("Objects are equal: " + obj1);
	}

	public static void ifInstanceNot(final Object obj, final Class<?>... clazzV) {
		for(final Class<?> clazz:clazzV)
			if(Lib_Class.isChildOf(obj, clazz)) return;
		// clazzV is wrapped in Object[] so it travels as a single detail, as the class rule
		// demands.
		throw new Err_Runtime("Invalid class: " + obj.getClass(), new Object[]{clazzV});
	}

	public static void ifInstanceNot(final Object[] os, final Class<?>... clazzV) {
		// An empty array passes without any check.
		for(final Object o:os)
			Err.ifInstanceNot(o, clazzV);
	}

	/**
	 * Check a boolean value.
	 * If it's false a runtime exception gets thrown.
	 */
	public static void ifNot(final boolean b) {
		if(!b) throw new Err_Runtime("Value is not as expected: " + b);
	}

	/**
	 * Check two integer values.
	 * If they differ a runtime exception gets thrown.
	 */
	public static void ifNot(final int has, final int expect) {
		if(has != expect) throw new Err_Runtime("Value is not as expected! Got " + has + ", but expected: " + expect);
	}

	/**
	 * Check two objects.
	 * If they differ a runtime exception gets thrown.
	 */
	public static void ifNot(final Object has, final Object expect) {
		// Both values must be non-null before equals is called.
		Err.ifNull(has, expect);
		if(!has.equals(expect)) throw new Err_Runtime("Value is not as expected: " + has + " != " + expect);
	}

	/**
	 * Check two objects.
	 * If they differ a runtime exception gets thrown.
	 */
	public static void ifNot(final Object has, final Object expect, final String txt) {
		Err.ifNull(has, expect);
		if(!has.equals(expect)) throw new Err_Runtime(txt + ": " + has + " != " + expect);
	}

	public static void ifNotNull(final Object o) {
		if(o != null) throw new Err_Runtime("Object is not null!");
	}

	/**
	 * If an object is null, a runtime exception gets thrown.
	 */
	public static void ifNull(final Object o) {
		if(o == null) throw new Err_Runtime("Object is null!");
	}

	/**
	 * If one or more objects are null, a runtime exception gets thrown.
	 */
	public static void ifNull(final Object o1, final Object o2) {
		Err.iIfNull(1, o1);
		Err.iIfNull(2, o2);
	}

	/**
	 * If one or more objects are null, a runtime exception gets thrown.
	 */
	public static void ifNull(final Object o1, final Object o2, final Object o3) {
		Err.iIfNull(1, o1);
		Err.iIfNull(2, o2);
		Err.iIfNull(3, o3);
	}

	/**
	 * If one or more objects are null, a runtime exception gets thrown.
	 */
	public static void ifNull(final Object o1, final Object o2, final Object o3, final Object o4) {
		Err.iIfNull(1, o1);
		Err.iIfNull(2, o2);
		Err.iIfNull(3, o3);
		Err.iIfNull(4, o4);
	}

	public static void ifOutOfBounds(final double absValue, final double value) {
		// absValue must not be negative; the range is symmetric and includes both ends.
		Err.ifTooSmall(0, absValue);
		if(value > absValue || value < -absValue) throw new Err_Runtime("Out of bounds", "Value: " + value, "Min: " + -absValue, "Max: " + absValue);
	}

	/**
	 * If one or more values are out of bounds, a runtime exception gets thrown.
	 */
	public static void ifOutOfBounds(final double min, final double max, final double... dd) {
		// NaN fails no comparison and so passes, and an empty dd checks nothing.
		for(final double d:dd)
			if(d > max || d < min) throw new Err_Runtime("Out of bounds", "Value: " + d, "Min: " + min, "Max: " + max);
	}

	/**
	 * If one or more values are out of bounds, a runtime exception gets thrown.
	 */
	public static void ifOutOfBounds(final int min, final int max, final int... dd) {
		for(final int d:dd)
			if(d > max || d < min) throw new Err_Runtime("Out of bounds", "Value: " + d, "Min: " + min, "Max: " + max);
	}

	/**
	 * If one or more values are out of bounds, a runtime exception gets thrown.
	 */
	public static void ifOutOfBounds(final String what, final double min, final double max, final double... dd) {
		for(final double d:dd)
			if(d > max || d < min) throw new Err_Runtime(what + " out of bounds", "Got: " + d, "Min: " + min, "Max: " + max);
	}

	public static void ifOutOfSize(final Collection<?> c, final int... dd) {
		final int size = c.size();
		// An empty collection rejects every index; valid indexes are 0 to size-1.
		for(final int d:dd)
			if(size == 0) throw new Err_Runtime("Out of bounds", "Can't get index " + d + " from empty " + c.getClass().getSimpleName());
			else
				if(d < 0) throw new Err_Runtime("Out of bounds", "Value: " + d, "Min: 0");
				else
					if(d > size - 1) throw new Err_Runtime("Out of bounds", "Value: " + d, "Max: " + (size - 1));
	}

	/**
	 * If a value is to big, a runtime exception gets thrown.
	 */
	public static void ifToBig(final double maxValue, final double value) {
		if(value > maxValue) throw new Err_Runtime("Value is to big", "Value: " + value, "Max: " + maxValue);
	}

	/**
	 * If a value is to small, a runtime exception gets thrown.
	 */
	public static void ifTooSmall(final double minValue, final double value) {
		if(value < minValue) throw new Err_Runtime("Value is to small", "Value: " + value, "Min: " + minValue);
	}

	public static Err_Runtime impossible(final Object... dd) {
		throw new Err_Runtime("This error can not occur. It's impossible!", dd);
	}

	public static Err_Runtime invalid(final Object... dd) {
		throw new Err_Runtime("Invalid condition!", dd);
	}

	public static Err_Exception newException(final String txt, final Object... dd) throws Err_Exception {
		throw new Err_Exception(txt, dd);
	}

	public static Err_FileSys newFileSys(final String txt, final Object... dd) throws Err_FileSys {
		throw new Err_FileSys(txt, dd);
	}

	public static Err_Runtime newRuntime(final String txt, final Object... dd) {
		throw new Err_Runtime(txt, dd);
	}

	public static RuntimeException show(final Throwable t) {
		return Err.show(t, null);
	}

	/**
	 * Unlike the other methods, this one prints and returns the exception without throwing it.
	 */
	public static RuntimeException show(final Throwable t, final String txt) {
		MOut.error(t, txt);
		return new Err_Runtime(new RuntimeException(t), txt);
	}


	public static Err_Runtime todo(final Object... dd) {
		throw new Err_Runtime("This functionality is not implemented yet!", dd);
	}

	/**
	 * The overload is chosen by static type, so an IOException given as Exception becomes
	 * Err_Exception, not Err_FileSys.
	 */
	public static Err_Exception wrap(final Exception e, final Object... dd) {
		Err.ifNull(e);
		return new Err_Exception(e, dd);
	}

	public static Err_FileSys wrap(final IOException e, final Object... dd) {
		Err.ifNull(e);
		return new Err_FileSys(e, dd);
	}

	public static Err_Runtime wrap(final RuntimeException e, final Object... dd) {
		Err.ifNull(e);
		return new Err_Runtime(e, dd);
	}

	public static Err_DataBase wrap(final SQLException e, final Object... dd) {
		Err.ifNull(e);
		return new Err_DataBase(e, dd);
	}

	public static Err_Exception wrap(final Throwable t, final Object... dd) {
		Err.ifNull(t);
		return new Err_Exception(t, dd);
	}

	/**
	 * pos is the 1-based argument position used in the message.
	 */
	private static void iIfNull(final int pos, final Object o) {
		if(o == null) throw new Err_Runtime(pos + ". Object is null!");
	}
}

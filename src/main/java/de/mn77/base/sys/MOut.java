package de.mn77.base.sys;

import java.io.PrintStream;
import java.lang.reflect.Array;

/**
 * Central output of the program. Each argument is printed on a line of its own; arrays show
 * their elements.
 */
public class MOut {

	private static boolean debug      = false;
	private static boolean javaErrors = false;


	public static void echo(final Object o) {
		System.out.print(MOut.iString(o));
		System.out.flush();
	}

	/**
	 * Shows the message, details and causes of t on standard error, the stack trace only while
	 * java errors are switched on.
	 */
	public static void error(final Throwable t, final String txt) {
		final PrintStream err = System.err;
		if(txt != null)
			err.println(txt);
		if(MOut.javaErrors)
			t.printStackTrace(err);
		else {
			err.println("Error: " + MOut.iThrowable(t));
			for(Throwable cause = t.getCause(); cause != null; cause = cause.getCause())
				err.println("Caused by: " + MOut.iThrowable(cause));
		}
		err.flush();
	}

	public static void print(final Object... oa) {
		MOut.iPrint(System.out, null, oa);
	}

	public static void printErr(final Object... oa) {
		MOut.iPrint(System.err, null, oa);
	}

	/**
	 * Back to the defaults: no debug output, no java stack traces.
	 */
	public static void reset() {
		MOut.debug = false;
		MOut.javaErrors = false;
	}

	public static void setDebug() {
		MOut.debug = true;
	}

	public static void setJavaErrors(final boolean b) {
		MOut.javaErrors = b;
	}

	/**
	 * Temporary output while developing, always printed.
	 */
	public static void temp(final Object... oa) {
		MOut.iPrint(System.out, "TEMP: ", oa);
	}

	/**
	 * Printed only in debug mode.
	 */
	public static void trace(final Object... oa) {
		if(MOut.debug)
			MOut.iPrint(System.out, "TRACE: ", oa);
	}

	public static void warning(final Object... oa) {
		MOut.iPrint(System.err, "WARNING: ", oa);
	}

	private static void iPrint(final PrintStream stream, final String prefix, final Object[] oa) {
		if(oa == null || oa.length == 0)
			stream.println(prefix == null ? "" : prefix);
		else
			for(final Object o:oa)
				stream.println(prefix == null ? MOut.iString(o) : prefix + MOut.iString(o));
		stream.flush();
	}

	private static String iString(final Object o) {
		if(o == null || !o.getClass().isArray())
			return String.valueOf(o);
		final StringBuilder sb = new StringBuilder("[");
		for(int i = 0; i < Array.getLength(o); i++) {
			if(i > 0)
				sb.append(", ");
			sb.append(MOut.iString(Array.get(o, i)));
		}
		return sb.append(']').toString();
	}

	private static String iThrowable(final Throwable t) {
		final String message = t.getMessage();
		return message == null ? t.getClass().getSimpleName() : t.getClass().getSimpleName() + ": " + message;
	}

}

package de.mn77.base.error;

/**
 * Checked error of a database.
 */
public class Err_DataBase extends Err_Exception {

	public Err_DataBase(final Throwable cause, final Object... details) {
		super(cause, details);
	}

}

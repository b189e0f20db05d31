package de.mn77.base.error;

/**
 * Checked error of a database.
 */
public class Err_DataBase extends Err_Exception {

	private static final long serialVersionUID = 1L;


	public Err_DataBase(final String message, final Object... details) {
		super(message, details);
	}

	public Err_DataBase(final Throwable cause, final Object... details) {
		super(cause, details);
	}

}

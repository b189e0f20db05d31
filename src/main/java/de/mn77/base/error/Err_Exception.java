package de.mn77.base.error;

import java.util.Arrays;
import java.util.Objects;

/**
 * Checked error. The details are kept and shown behind the message.
 */
public class Err_Exception extends Exception {

	private final Object[] details;


	public Err_Exception(final String message, final Object... details) {
		super(message);
		this.details = details;
	}

	public Err_Exception(final Throwable cause, final Object... details) {
		super(cause);
		this.details = details;
	}

	/**
	 * The message followed by the details that are not null.
	 */
	static String message(final String message, final Object[] details) {
		if(details == null)
			return message;
		final Object[] shown = Arrays.stream(details).filter(Objects::nonNull).toArray();
		return shown.length == 0
			? message
			: message + " " + Arrays.deepToString(shown);
	}

	@Override
	public String getMessage() {
		return Err_Exception.message(super.getMessage(), this.details);
	}

}

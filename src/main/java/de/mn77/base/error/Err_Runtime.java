package de.mn77.base.error;

/**
 * Unchecked error. The details are kept and shown behind the message.
 */
public class Err_Runtime extends RuntimeException {

	private final Object[] details;


	public Err_Runtime(final String message, final Object... details) {
		super(message);
		this.details = details;
	}

	public Err_Runtime(final Throwable cause, final Object... details) {
		super(cause);
		this.details = details;
	}

	@Override
	public String getMessage() {
		return Err_Exception.message(super.getMessage(), this.details);
	}

}

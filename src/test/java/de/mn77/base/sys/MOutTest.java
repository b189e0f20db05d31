/*
 * Checks that MOut.error writes the context, the message and the cause chain to standard error,
 * with stack-trace lines only when Java errors are switched on. Each capture swaps System.err for
 * a buffer and puts it back.
 */
package de.mn77.base.sys;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Runtime;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MOutTest {

	private final PrintStream stdErr = System.err;


	@AfterEach
	void restore() {
		System.setErr(this.stdErr);
		// reset undoes setJavaErrors so the mode does not leak into other tests.
		MOut.reset();
	}

	@Test
	void stackTraceOnlyWithJavaErrors() {
		final Err_Runtime e = new Err_Runtime(new IllegalStateException("inner"), "detail");

		MOut.setJavaErrors(false);
		final String plain = this.iCaptureError(e);
		assertTrue(plain.startsWith("context"), plain);
		assertTrue(plain.contains("detail") && plain.contains("Caused by: IllegalStateException: inner"), plain);
		// A tab followed by "at " marks a stack-trace line.
		assertFalse(plain.contains("\tat "), plain);

		MOut.setJavaErrors(true);
		final String full = this.iCaptureError(e);
		// The full trace includes this test class, where the error was created.
		assertTrue(full.contains("\tat " + MOutTest.class.getName()), full);
	}

	private String iCaptureError(final Throwable t) {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		MOut.error(t, "context");
		System.setErr(this.stdErr);
		return buffer.toString(StandardCharsets.UTF_8);
	}

}

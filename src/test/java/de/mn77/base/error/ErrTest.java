/*
 * Checks Err's guard methods, which throw Err_Runtime naming the offending value and limits, and
 * Err.wrap, which picks the exception type from the cause: a file-system error for an IOException
 * with a path, a database error for SQLException, a runtime error for unchecked exceptions, and
 * Err_Exception otherwise.
 */
package de.mn77.base.error;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ErrTest {

	@Test
	void checkThrowsWithDetails() {
		final Err_Runtime e = assertThrows(Err_Runtime.class, () -> Err.ifOutOfBounds(0, 5, 2, 7));
		assertTrue(e.getMessage().startsWith("Out of bounds"), e.getMessage());
		assertTrue(e.getMessage().contains("Value: 7"), e.getMessage());
		assertTrue(e.getMessage().contains("Max: 5"), e.getMessage());
		assertThrows(Err_Runtime.class, () -> Err.ifNull("a", null));
	}

	@Test
	void wrapChoosesTypeByCause() {
		final IOException io = new IOException("disk");
		final Err_FileSys fs = Err.wrap(io, "file.txt");
		assertSame(io, fs.getCause());
		assertTrue(fs.getMessage().contains("file.txt"), fs.getMessage());

		assertEquals(Err_DataBase.class, Err.wrap(new SQLException("db")).getClass());
		assertEquals(Err_Runtime.class, Err.wrap(new IllegalStateException()).getClass());
		// With its static type widened to Exception, the same IOException yields Err_Exception,
		// not Err_FileSys.
		assertEquals(Err_Exception.class, Err.wrap((Exception)io).getClass());
		assertEquals(Err_Exception.class, Err.wrap(new Error()).getClass());
	}

}

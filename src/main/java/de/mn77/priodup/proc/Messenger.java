/*
 * Filters console output: a message prints only when its level is at most the level given at
 * construction, so level 0 still shows level-0 messages.
 */
package de.mn77.priodup.proc;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public class Messenger {

	private final int level;


	public Messenger(final int level) {
		Err.ifOutOfBounds(0, 2, level);
		this.level = level;
	}

	public void print(final int level, final String message) {
		if(level <= this.level)
			MOut.print(message);
	}

	public void line(final int level) {
		this.print(level, "----------------------------------------");
	}
}

/*
 * Checks which arguments ArgumentParser treats as switches, with their dashes removed, and which
 * it keeps as other arguments.
 */
package de.mn77.base.sys;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ArgumentParserTest {

	@Test
	void shortAndLongSwitchesLoseTheirDashes() {
		// From the cases below: the first flag enables single-dash switches, the second splits a
		// single-dash group into letters, the third enables double-dash switches; a lone - or --
		// is never a switch.
		final ArgumentParser ap = new ArgumentParser(true, false, true);
		ap.parse(new String[]{"-q", "dir", "--quiet", "-", "--", "-qv", "x"});
		assertArrayEquals(new String[]{"q", "quiet", "qv"}, ap.getSwitches());
		assertArrayEquals(new String[]{"dir", "-", "--", "x"}, ap.getOthers());
	}

	@Test
	void flagsGroupOrRefuseAForm() {
		final ArgumentParser grouped = new ArgumentParser(true, true, false);
		grouped.parse(new String[]{"-qv", "--quiet"});
		assertArrayEquals(new String[]{"q", "v"}, grouped.getSwitches());
		assertArrayEquals(new String[]{"--quiet"}, grouped.getOthers());

		final ArgumentParser longOnly = new ArgumentParser(false, false, true);
		longOnly.parse(new String[]{"-q", "--v"});
		assertArrayEquals(new String[]{"v"}, longOnly.getSwitches());
		assertArrayEquals(new String[]{"-q"}, longOnly.getOthers());
	}

}

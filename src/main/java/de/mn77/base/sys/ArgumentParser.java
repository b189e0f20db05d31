package de.mn77.base.sys;

import de.mn77.base.data.struct.SimpleList;

/**
 * Splits command line arguments into switches (given without their dashes) and the others, both
 * in the order given. An argument of dashes only, like "-" or "--", is always an other.
 */
public class ArgumentParser {

	private final boolean			shortSwitches;
	private final boolean			groupShort;
	private final boolean			longSwitches;
	private final SimpleList<String>	switches	= new SimpleList<>();
	private final SimpleList<String>	others		= new SimpleList<>();


	/**
	 * @param shortSwitches "-x" is a switch named "x"; if false, it is an other
	 * @param groupShort "-xy" gives the switches "x" and "y"; if false, the one switch "xy"
	 * @param longSwitches "--name" is a switch named "name"; if false, it is an other
	 */
	public ArgumentParser(final boolean shortSwitches, final boolean groupShort, final boolean longSwitches) {
		this.shortSwitches = shortSwitches;
		this.groupShort = groupShort;
		this.longSwitches = longSwitches;
	}

	public String[] getOthers() {
		return this.others.toArray(String.class);
	}

	public String[] getSwitches() {
		return this.switches.toArray(String.class);
	}

	/**
	 * Forgets the result of an earlier call.
	 */
	public void parse(final String[] args) {
		this.switches.clear();
		this.others.clear();

		for(final String arg:args)
			if(arg.startsWith("--") && arg.length() > 2) {
				if(this.longSwitches)
					this.switches.add(arg.substring(2));
				else
					this.others.add(arg);
			}
			else if(arg.startsWith("-") && arg.length() > 1 && arg.charAt(1) != '-') {
				if(!this.shortSwitches)
					this.others.add(arg);
				else if(this.groupShort)
					for(int i = 1; i < arg.length(); i++)
						this.switches.add(arg.substring(i, i + 1));
				else
					this.switches.add(arg.substring(1));
			}
			else
				this.others.add(arg);
	}

}

/*
 * Records which duplicate tests are switched on; flags can only be turned on, never off, and
 * checksum comparison applies whenever it is enabled or when neither name mode is.
 */
package de.mn77.priodup.data;

public class CheckModes {

	private boolean name     = false;
	private boolean nameSize = false;
	private boolean checksum = false;


	public void enableChecksum() {
		this.checksum = true;
	}

	public void enableName() {
		this.name = true;
	}

	public void enableNameSize() {
		this.nameSize = true;
	}

	public boolean useChecksum() {
		// Also the default, when no mode was enabled
		return this.checksum || !this.name && !this.nameSize;
	}

	public boolean useName() { return this.name; }

	public boolean useNameSize() { return this.nameSize; }

}

package de.mn77.base.data.container;

/**
 * Thread safe boolean flag.
 * Use this to flag if your Thread is running or not.
 */
public class SyncBoolean {

	private boolean value;


	public SyncBoolean( final boolean initValue ) {
		this.value = initValue;
	}

	public synchronized boolean get() { return this.value; }

	/**
	 * Every method locks on this instance. Callers can synchronize on it too, to make a get
	 * followed by a set atomic.
	 */
	public synchronized void set( final boolean b ) { this.value = b; }

	public synchronized void setTrue() { this.value = true; }

	public synchronized void setFalse() { this.value = false; }

	public synchronized boolean isTrue() { return this.value; }

	public synchronized boolean isFalse() {
		if( this.value ) return false;
		return true;
	}

	@Override
	public String toString() { return this.getClass().getSimpleName() + "(" + this.value + ")"; }
}

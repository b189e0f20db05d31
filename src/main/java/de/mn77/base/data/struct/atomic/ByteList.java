/*
 * Growable byte buffer: values are only appended, and are copied out as an array of exactly the
 * filled length.
 */
package de.mn77.base.data.struct.atomic;

import java.util.Arrays;

/**
 * Dynamic list of primitive byte values.
 */
public class ByteList {

	private byte[] data = new byte[16];
	private int    size = 0;


	public void add(final byte value) {
		// A full array doubles its length, from 16 to 32 to 64.
		if(this.size == this.data.length)
			this.data = Arrays.copyOf(this.data, this.size * 2);
		this.data[this.size] = value;
		this.size++;
	}

	public byte[] toArray() {
		return Arrays.copyOf(this.data, this.size);
	}

}

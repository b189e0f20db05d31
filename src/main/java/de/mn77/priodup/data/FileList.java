/*
 * Holds an ordered collection of FileItem entries and stamps every item it creates with the list's
 * prioPathLen. Lists built from directories carry the length of the root's canonical path. Lists
 * read from CSV carry -1, which updatePrio refuses to work with.
 */
package de.mn77.priodup.data;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_File;

import java.util.Iterator;

public class FileList implements Iterable<FileItem> {

	private final SimpleList<FileItem> elements;
	private final int                  prioPathLen;


	/**
	 * A positive prioPathLen marks a directory scan; a value of 0 or less marks items that
	 * updatePrio will reject.
	 */
	public FileList(final int prioPathLen) {
		this.elements = new SimpleList<>();
		this.prioPathLen = prioPathLen;
	}

	public FileList(final int prioPathLen, final int size) {
		this.elements = new SimpleList<>(size);
		this.prioPathLen = prioPathLen;
	}

	public void add(final FileItem e) {
		this.elements.add(e);
	}

	public void add(final I_File file, final int prio) {
		final FileItem e = new FileItem(file.getFile(), prio, this.prioPathLen);
		this.elements.add(e);
	}

	public void add(final String absolutePath, final String file, final int size, final String md5, final int prio) {
		final FileItem e = new FileItem(absolutePath, file, size, md5, prio, this.prioPathLen);
		this.elements.add(e);
	}

	public boolean contains(final FileItem e) {
		return this.elements.contains(e);
	}

	public FileItem get(final int index) {
		return this.elements.get(index);
	}

	@Override
	public Iterator<FileItem> iterator() {
		return this.elements.iterator();
	}

	public int size() {
		return this.elements.size();
	}

	/**
	 * Finds the stored item equal to e (same absolute path) and replaces it only when e has both a
	 * higher prio and a longer root path length. For example, stored prio 0 and length 10 is
	 * replaced by e with prio 1 and length 15, but not by e with prio 1 and length 10.
	 */
	public void updatePrio(final FileItem e) {
		final int idx = this.elements.indexOf(e);
		final FileItem xe = this.elements.get(idx);
		if(xe.prioPathLen <= 0 || e.prioPathLen <= 0) { // Should never happen => means that the file list was not created from directories
			MOut.printErr("Invalid prioPathLen, aborting prio update!", xe, xe.prioPathLen, e, e.prioPathLen);
			return;
		}
		if(e.prio > xe.prio && e.prioPathLen > xe.prioPathLen)
			this.elements.set(idx, e);
	}

	public void sort() {
		this.elements.sort();
	}

	public void removeIndex(final int index) {
		this.elements.removeIndex(index);
	}

}

/*
 * Finds duplicates by testing every pair in a sorted FileList with the enabled name, name-and-size
 * or MD5 checksum tests, and picks which file of each pair to drop. The item with the lower prio
 * value is dropped. On equal prio, the newer file in a shared directory is dropped, or else the
 * one with the shorter parent path. Dropped b items are taken out of the list as the scan goes, so
 * they are not matched again.
 */
package de.mn77.priodup.proc;

import de.mn77.base.data.numsys.Lib_Hex;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.Lib_RandomAccess;
import de.mn77.lib.crypt.digest.JAVA_DIGEST;
import de.mn77.lib.crypt.digest.JavaDigest;
import de.mn77.priodup.data.CheckModes;
import de.mn77.priodup.data.FileItem;
import de.mn77.priodup.data.FileList;

public class Comparer {

	private final CheckModes    modes;
	private final JavaDigest digest = new JavaDigest( JAVA_DIGEST.MD5 );


	public Comparer(final CheckModes modes) {
		this.modes = modes;
	}

	public SimpleList<FileItem> compare(final Messenger m, final FileList files) {
		final SimpleList<FileItem> result = new SimpleList<>();

		for(int i = 0; i<files.size()-1; i++) {
			final FileItem a = files.get(i);
			for(int j = i+1; j<files.size(); j++) {
				final FileItem b = files.get(j);
				final boolean isEqual = this.iCompare(a, b);
				if(!isEqual)
					continue;
				// Null means the losing item has no real file; the pair is then neither reported
				// nor recorded.
				final FileItem x = this.iShowDouble(m, a, b);
				if(x == null)
					continue;
				result.add(x);
				if(x.equals(a)) {
					// 'a' is marked for removal, no need to compare it further
					break;
				}
				else {
					// 'b' is marked for removal, so drop it from the list
					files.removeIndex(j);
					// Steps back because removeIndex shifts the next item into slot j, which would
					// otherwise be skipped.
					j--;
				}
			}
		}
		return result;
	}


	// ----------------------------------------------------------------------------


	private FileItem iShowDouble(final Messenger m, final FileItem a, final FileItem b) {

		// With equal prio, a is the starting candidate. For example, prio 0 against prio 1 picks
		// the prio 0 item.
		FileItem low = a.prio > b.prio ? b : a;

		// Items without a real file (read from CSV) can't be removed
		if(low.file == null)
			return null;

		// On equal prio: same directory compares timestamps, otherwise path length
		if(a.prio == b.prio && a.file != null && b.file != null)
			if(a.file.getParent().equals(b.file.getParent()))
				low = a.file.lastModified() > b.file.lastModified() ? a : b;
			else
				low = a.file.getParent().length() > b.file.getParent().length() ? b : a;

		// '-' marks the dropped file and '+' marks the kept one in the printed pair.
		final char xa = a == low ? '-' : '+';
		final char xb = b == low ? '-' : '+';
		m.line(1);
		m.print(1, a.prio + " " + xa + " " + a.absolute);
		m.print(1, b.prio + " " + xb + " " + b.absolute);
		return low;
	}

	private boolean iCompare(final FileItem a, final FileItem b) {

		// Mode 1: Same name
		if(this.modes.useName() && a.filename.equals(b.filename))
			return true;

		// Mode 2: Same name and size
		if(this.modes.useNameSize() && a.filename.equals(b.filename) && a.size == b.size)
			return true;

		// Mode 3: Checksum
		if(this.modes.useChecksum() && a.size == b.size) {

			// Each hash is computed at most once per item because iComputeHash stores it, and only
			// for pairs of equal size. Comparing case-insensitively lets supplied hashes in either
			// case match the computed lowercase ones.
			String h1 = a.getHash();
			String h2 = b.getHash();

			if(h1 == null)
				h1 = this.iComputeHash(a);
			if(h2 == null)
				h2 = this.iComputeHash(b);

			// If either hash is unavailable (no file, or a read error), the pair counts as
			// different.
			if(h1 != null && h2 != null)
				return h1.toLowerCase().equals(h2.toLowerCase());
		}

		return false;
	}

	private String iComputeHash(final FileItem e) {
		if(e.file == null)
			return null;
		try {
			// Reads the whole file into memory before hashing it.
			final byte[] data = Lib_RandomAccess.read(e.file);
			final byte[] checksum = this.digest.compute(data);
			final String s = Lib_Hex.bytesToHexLowString(checksum);
			e.setHash(s);
			return s;
		}
		catch(final Err_FileSys err) {
			Err.show(err);
			return null;
		}
	}

}

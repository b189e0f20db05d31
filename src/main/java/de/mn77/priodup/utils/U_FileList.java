/*
 * Static helper that merges several file lists into one, visiting the lists and their items in the
 * given order.
 */
package de.mn77.priodup.utils;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.priodup.data.FileItem;
import de.mn77.priodup.data.FileList;

public class U_FileList {


	// Merges all lists; items already present only get their priority updated
	public static FileList combine( final SimpleList<FileList> lists ) {
		final FileList result = new FileList( -1, lists.size() );

		for( final FileList list : lists ) {
			for( final FileItem e : list ) {
				// The first occurrence of an item is the one stored, and later duplicates only go
				// to updatePrio.
				if( !result.contains( e ) )
					result.add( e );
				else
					result.updatePrio( e );
			}
		}

		return result;
	}

	/**
	 * Private constructor blocks instantiation.
	 */
	private U_FileList() {}

}

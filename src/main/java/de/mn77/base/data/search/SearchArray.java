/*
 * Static linear scans over arrays, with generic variants matched by equals and a String variant
 * that can ignore case.
 */
package de.mn77.base.data.search;

/**
 * Search Methods for Arrays
 */
public class SearchArray {

	public static boolean contains(final int[] sa, final int search) {
		for(final int t : sa)
			if(t == search) return true;
		return false;
	}

	public static boolean contains(final String[] sa, final String search, final boolean case_sensitiv) {
		if(SearchArray.indexOf(sa, search, case_sensitiv) != null) return true;
		return false;
	}

	/*
	 * Contains one Char
	 */
	public static boolean contains(final char[] data, final char c) {
		for(final char s : data)
			if(s == c) return true;
		return false;
	}

	public static <T> boolean contains(final T[] array, final T search) {
		// Two nulls count as equal, and a null on only one side never matches.
		for(final T t : array) if(t != null && search != null && t.equals(search) || t == null && search == null) return true;
		return false;
	}

	public static <T> boolean containsAll(final T[] pool, final T[] search) {
		// An empty search array gives true here and false in containsAny.
		for(final T s : search) if(!SearchArray.contains(pool, s)) return false;
		return true;
	}

	public static <T> boolean containsAny(final T[] pool, final T[] search) {
		for(final T s : search) if(SearchArray.contains(pool, s)) return true;
		return false;
	}

	/**
	 * Returns the first matching index, or null when none matches. Without case sensitivity both
	 * sides are lowercased first, so a null search throws there; a null array element throws in
	 * both modes.
	 */
	public static Integer indexOf(String[] sa, String search, final boolean case_sensitiv) {
		if(case_sensitiv) {
			for(int i = 0; i < sa.length; i++) if(sa[i].equals(search)) return i;
			return null;
		}
		else {
			search = search.toLowerCase();
			for(int i = 0; i < sa.length; i++) if(sa[i].toLowerCase().equals(search)) return i;
			return null;
		}
	}

}

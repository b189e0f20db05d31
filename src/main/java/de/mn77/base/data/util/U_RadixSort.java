package de.mn77.base.data.util;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.util.ArrayList;
import java.util.List;

/**
 * RadixSort
 * Solutions for additional lists:
 * - sort(array, index)
 * - Transfer sorted-array to other lists
 * To avoid sorting all elements of big lists, also special indexes (layer of indexes) can be sorted, instead of the elements itself.
 */
public class U_RadixSort {

	private U_RadixSort() {
	}

	/**
	 * sortText orders al1 to Bak, Bartl, Di, Fooo, Xav and moves al2 along to 12, 13, 15, 11, 14.
	 * Sorting by al2 then restores the input order.
	 */
	public static void main(final String[] args) {
		final ArrayList<String> al1 = new ArrayList<>();
		final ArrayList<Integer> al2 = new ArrayList<>();
		al1.add("Fooo");
		al1.add("Bak");
		al1.add("Bartl");
		al1.add("Xav");
		al1.add("Di");
		al2.add(11);
		al2.add(12);
		al2.add(13);
		al2.add(14);
		al2.add(15);

		MOut.temp(al1, al2);
		U_RadixSort.sortText(false, al1, al2);
		MOut.temp(al1, al2);
		U_RadixSort.sortNumbers(false, al2, al1);
		MOut.temp(al1, al2);
	}

	/**
	 * Least-significant-digit radix sort on each value's decimal text. 'main' and every list in
	 * 'others' get the same permutation, and each must have as many items as 'main'.
	 */
	public static void sortNumbers(final boolean decrement, final List<Integer> main, final List<?>... others) {
		final int[] sorted = new int[main.size()];
		final SimpleList<String> mainCopy = new SimpleList<>();
		for(final Integer i : main)
			mainCopy.add("" + i);

		final int laengster = U_RadixSort.widthInit(mainCopy, sorted);

		@SuppressWarnings("unchecked")
		final SimpleList<Integer>[] bucket = new SimpleList[11];
		// Positions run from 1 at the left of a right-aligned field 'laengster' wide, last digit
		// first. Each pass keeps bucket order, which the LSD method depends on.
		for(int sl = laengster; sl >= 1; sl--) {
			// Opening Buckets
			for(int i = 0; i < bucket.length; i++)
				bucket[i] = new SimpleList<>();
			// Putting the sort -array into bucket-array:
			for(final int element : sorted) {
				final String s = mainCopy.get(element);

				if(s == null)
					bucket[10].add(element);
				else if(sl < laengster - s.length() + 1)
					bucket[0].add(element);
				else {
					// Positions left of a shorter number act as leading zeros in bucket 0. With
					// laengster 3 and "7", passes 1 and 2 use bucket 0, and pass 3 reads
					// charAt(0).
					final char c = s.charAt(sl - 1 - (laengster - s.length()));
					// Any non-digit char, such as a minus sign, goes to bucket 10.
					if(c <= '9' && c >= '0')
						bucket[c - 48].add(element);
					else
						bucket[10].add(element);
				}
			}
			// Putting the bucket-lists into the sort -array:
			int sortpos = 0;
			if(decrement) {
				for(int i = bucket.length - 2; i >= 0; i--) {
					for(final Integer item : bucket[i]) {
						sorted[sortpos] = item;
						sortpos++;
					}
				}
			}
			else
				for(int i = 0; i < bucket.length - 1; i++)
					for(final Integer item : bucket[i])
						sorted[sortpos++] = item;
			// Bucket 10 is appended last in both directions.
			for(final Integer item : bucket[10])
				sorted[sortpos++] = item;
		}
		U_RadixSort.sortLike(sorted, main);
		for(final List<?> other : others)
			U_RadixSort.sortLike(sorted, other);
	}

	/**
	 * Same algorithm as the List overload; the int array itself is reordered.
	 */
	public static void sortNumbers(final boolean decrement, final int[] main, final List<?>... others) {
		final int[] sorted = new int[main.length];
		final SimpleList<String> mainCopy = new SimpleList<>();
		for(final Integer i : main)
			mainCopy.add("" + i);

		final int width = U_RadixSort.widthInit(mainCopy, sorted);

		@SuppressWarnings("unchecked")
		final SimpleList<Integer>[] bucket = new SimpleList[11];
		for(int sl = width; sl >= 1; sl--) {
			// Opening Buckets
			for(int i = 0; i < bucket.length; i++)
				bucket[i] = new SimpleList<>();
			// Putting the sort -array into bucket-array:
			for(final int element : sorted) {
				final String s = mainCopy.get(element);

				if(s == null)
					bucket[10].add(element);
				else if(sl < width - s.length() + 1)
					bucket[0].add(element);
				else {
					final char c = s.charAt(sl - 1 - (width - s.length()));
					if(c <= '9' && c >= '0')
						bucket[c - 48].add(element);
					else
						bucket[10].add(element);
				}
			}
			// Putting the bucket-lists into the sort -array:
			int sortpos = 0;
			if(decrement) {
				for(int i = bucket.length - 2; i >= 0; i--) {
					for(final Integer item : bucket[i]) {
						sorted[sortpos] = item;
						sortpos++;
					}
				}
			}
			else
				for(int i = 0; i < bucket.length - 1; i++)
					for(final Integer item : bucket[i])
						sorted[sortpos++] = item;
			for(final Integer item : bucket[10])
				sorted[sortpos++] = item;
		}
		U_RadixSort.sortLike(sorted, main);
		for(final List<?> other : others)
			U_RadixSort.sortLike(sorted, other);
	}

	/**
	 * Sorts by char code from the last position to the first, so order is case-sensitive ('B'
	 * before 'a'). In ascending order, a prefix sorts before its extension.
	 */
	public static void sortText(final boolean decrement, final List<String> main, final List<?>... others) {
		final int[] sorted = new int[main.size()];
		final int width = U_RadixSort.widthInit(main, sorted);
		@SuppressWarnings("unchecked")
		final List<Integer>[] bucket = new List[256];
		for(int sl = width - 1; sl >= 0; sl--) {
			// Opening Buckets:
			for(int i = 0; i < 256; i++)
				bucket[i] = new SimpleList<>();
			// Putting the sort -array into bucket-array:
			for(final int element : sorted) {
				final String s = main.get(element);
				// Positions past a string's end go to bucket 0. Nulls and chars above 255 share
				// bucket 255, which is appended last in both directions.
				if(s == null)
					bucket[255].add(element);
				else if(sl >= s.length())
					bucket[0].add(element);
				else {
					final char c = s.charAt(sl);
					bucket[c > 255 ? 255 : c].add(element);
				}
			}
			// Putting the bucket-lists into the sort -array:
			int sortpos = 0;
			if(decrement) {
				for(int i = bucket.length - 2; i >= 0; i--)
					for(final Integer item : bucket[i]) {
						sorted[sortpos] = item;
						sortpos++;
					}
			}
			else
				for(int i = 0; i < bucket.length - 1; i++)
					for(final Integer item : bucket[i])
						sorted[sortpos++] = item;
			for(final Integer item : bucket[255])
				sorted[sortpos++] = item;
		}
		U_RadixSort.sortLike(sorted, main);
		for(final List<?> other : others)
			U_RadixSort.sortLike(sorted, other);
	}

	/**
	 * Sets the initial sort-buffer:
	 */
	private static int widthInit(final List<String> list, final int[] buffer) {
		// Returns the longest non-null length. An empty list gives 0, so no pass runs.
		int laengster = 0, t, spos = 0;
		for(final String s : list) {
			if(s != null)
				if((t = s.length()) > laengster)
					laengster = t;
			// The array index is evaluated before spos++, so buffer[i] = i, the starting identity
			// permutation. 'buffer' must be as long as 'list'.
			buffer[spos] = spos++;
		}
		return laengster;
	}

	/**
	 * Helper method to sort an additional list using a already sorted one
	 * @param sorted is the order-index
	 * @param main is the list to sort
	 */
	@SuppressWarnings("unchecked")
	private static <T> void sortLike(final int[] sorted, final List<T> main) {
		// sorted[i] is the original position of the item that ends at i. The copy is needed
		// because writing in place would overwrite items still to be read. 'main' must support
		// set().
		final int size = main.size();
		Err.ifNot(Integer.valueOf(size), sorted.length, "List-items and order-positions must be equal");
		final Object[] buffer = new Object[size];
		for(int i = 0; i < size; i++)
			buffer[i] = main.get(sorted[i]);
		for(int i = 0; i < buffer.length; i++)
			main.set(i, (T)buffer[i]);
	}

	/**
	 * Helper method to sort an additional list using a already sorted one
	 * @param sorted is the order-index
	 * @param main is the list to sort
	 */
	private static void sortLike(final int[] sorted, final int[] main) {
		// Same two-step copy as the List version.
		final int size = main.length;
		Err.ifNot(Integer.valueOf(size), sorted.length, "List-items and order-positions must be equal");
		final int[] buffer = new int[size];
		for(int i = 0; i < size; i++)
			buffer[i] = main[sorted[i]];
		for(int i = 0; i < buffer.length; i++)
			main[i] = buffer[i];
	}

}

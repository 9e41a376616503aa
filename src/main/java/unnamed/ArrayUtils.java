/*
 * Static array helpers: a binary search over the sorted first size elements of an int array, and
 * an equality test that treats two nulls as equal.
 */
package unnamed;

final class ArrayUtils {
	static final int[] EMPTY_INTS = new int[0];
	static final Object[] EMPTY_OBJECTS = new Object[0];
	
	static int binarySearch(int[] array, int size, int value) {
		int hi = size - 1;
		int lo = 0;
		
		while (lo <= hi) {
			int mid = lo + hi >>> 1;
			int midVal = array[mid];
			
			if (midVal < value) {
				lo = mid + 1;
			} else if (midVal > value) {
				hi = mid - 1;
			} else {
				return mid;
			}
		}

		// Absent values return ~lo, the negative-encoded insertion point. For example, finding 5
		// in [1,3,7] ends with lo=2 and returns -3.
		return ~lo;
	}
	
	public static boolean equal(Object a, Object b) {
		return a == b || a != null && a.equals(b);
	}
}

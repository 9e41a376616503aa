/*
 * Stands in for the array map base behind ObjectArrayMap: the keys' hashes sorted ascending in hashes, key and
 * value of entry i at array[2i] and array[2i + 1], and size entries in use. ObjectArrayMap supplies the views.
 */
package unnamed;

import java.util.AbstractMap;

abstract class HashArrayBase extends AbstractMap {
    int[] hashes = ArrayUtils.EMPTY_INTS;
    Object[] array = ArrayUtils.EMPTY_OBJECTS;
    int size;

    // Replaces both arrays without copying; the caller copies the old entries over.
    void allocateArrays(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    // Nothing is pooled: the old arrays are left to the garbage collector.
    static void releaseArrays(int[] hashes, Object[] array, int size) {
    }

    int indexOfNullKey() {
        return indexOfKey(null, 0);
    }

    // The entry index of the key, or the bitwise complement of the index where it would be inserted.
    int indexOfKey(Object key, int hash) {
        int index = ArrayUtils.binarySearch(hashes, size, hash);
        if (index < 0 || ArrayUtils.equal(key, array[index << 1])) return index;
        int end = index + 1;
        for (; end < size && hashes[end] == hash; end++) {
            if (ArrayUtils.equal(key, array[end << 1])) return end;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (ArrayUtils.equal(key, array[i << 1])) return i;
        }
        return ~end;
    }

    int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (ArrayUtils.equal(value, array[(i << 1) + 1])) return i;
        }
        return -1;
    }

    private int indexOf(Object key) {
        return key == null ? indexOfNullKey() : indexOfKey(key, key.hashCode());
    }

    Object removeAt(int index) {
        Object value = array[(index << 1) + 1];
        size--;
        System.arraycopy(hashes, index + 1, hashes, index, size - index);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index) << 1);
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return value;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = array[(index << 1) + 1];
            array[(index << 1) + 1] = value;
            return old;
        }
        index = ~index;
        if (size == hashes.length) {
            int[] oldHashes = hashes;
            Object[] oldArray = array;
            allocateArrays(size < 4 ? 4 : size + (size >> 1));
            System.arraycopy(oldHashes, 0, hashes, 0, size);
            System.arraycopy(oldArray, 0, array, 0, size << 1);
            releaseArrays(oldHashes, oldArray, size);
        }
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        hashes[index] = key == null ? 0 : key.hashCode();
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        hashes = ArrayUtils.EMPTY_INTS;
        array = ArrayUtils.EMPTY_OBJECTS;
        size = 0;
    }
}

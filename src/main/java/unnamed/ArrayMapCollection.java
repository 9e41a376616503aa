/*
 * Adapts an ObjectArrayMap to the MapCollectionBase callbacks. Size, lookups, removal, insertion
 * and clearing go straight to the map, and entries are read and written directly in its backing
 * array. The only state held is the map reference, so every call reflects the map as it is at that
 * moment.
 */
package unnamed;

import java.util.Map;

final class ArrayMapCollection extends MapCollectionBase {
    private ObjectArrayMap map;

    ArrayMapCollection(ObjectArrayMap map) {
        this.map = map;
    }

    @Override
    protected final int colGetSize() {
        return map.size;
    }

    @Override
    protected final int colIndexOfKey(Object obj) {
        // A null key gets its own lookup because hashCode cannot be called on null; any other key
        // passes its hash so the map can search with it.
        return obj == null ? map.indexOfNullKey() : map.indexOfKey(obj, obj.hashCode());
    }

    // Keys and values are stored interleaved: key at 2 * index, value at 2 * index + 1.
    @Override
    protected final Object colGetEntry(int index, int offset) {
        return map.array[(index << 1) + offset];
    }

    @Override
    protected final Object colSetValue(int index, Object obj) {
        // Index 3 maps to slot 7, the value half of the pair; the previous value is returned to
        // the caller.
        int i = (index << 1) + 1;
        Object object = map.array[i];
        map.array[i] = obj;
        return object;
    }

    @Override
    protected final void colRemoveAt(int index) {
        map.removeAt(index);
    }

    @Override
    protected final void colPut(Object key, Object value) {
        map.put(key, value);
    }

    @Override
    protected final int colIndexOfValue(Object value) {
        return map.indexOfValue(value);
    }

    @Override
    protected final Map colGetMap() {
        return map;
    }

    @Override
    protected final void colClear() {
        map.clear();
    }
}

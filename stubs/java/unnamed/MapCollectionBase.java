/*
 * Stands in for the array map's collection helper: the three views ObjectArrayMap hands out, and the index-based
 * calls they make on the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

abstract class MapCollectionBase {
    Set entrySetView;
    Set keySetView;
    Collection valuesView;

    protected abstract int colGetSize();

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract Object colGetEntry(int index, int offset);

    protected abstract Object colSetValue(int index, Object value);

    protected abstract void colRemoveAt(int index);

    protected abstract void colPut(Object key, Object value);

    protected abstract Map colGetMap();

    protected abstract void colClear();

    // Walks the entries by index; offset 0 gives keys and 1 values. remove() deletes the entry last returned.
    class ViewIterator implements Iterator {
        private final int offset;
        private int index;
        private boolean canRemove;

        ViewIterator(int offset) {
            this.offset = offset;
        }

        Object element(int index) {
            return colGetEntry(index, offset);
        }

        /**
         * The size is read again on every call, where Android's array map iterator fixes it when
         * created, so entries added while iterating are walked here.
         */
        @Override
        public boolean hasNext() {
            return index < colGetSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) throw new NoSuchElementException();
            canRemove = true;
            return element(index++);
        }

        @Override
        public void remove() {
            if (!canRemove) throw new IllegalStateException();
            colRemoveAt(--index);
            canRemove = false;
        }
    }

    // The entry at an index, read and written through to the map.
    final class ViewEntry implements Map.Entry {
        private final int index;

        ViewEntry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return colGetEntry(index, 0);
        }

        @Override
        public Object getValue() {
            return colGetEntry(index, 1);
        }

        @Override
        public Object setValue(Object value) {
            return colSetValue(index, value);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry && ArrayUtils.equal(getKey(), ((Map.Entry) other).getKey())
                    && ArrayUtils.equal(getValue(), ((Map.Entry) other).getValue());
        }

        @Override
        public int hashCode() {
            return (getKey() == null ? 0 : getKey().hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}

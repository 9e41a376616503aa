/*
 * Stands in for the array map's live key set: reads, removals and clearing go straight to the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

final class KeySetView extends AbstractSet {
    private final MapCollectionBase collection;

    KeySetView(MapCollectionBase collection) {
        this.collection = collection;
    }

    @Override
    public Iterator iterator() {
        return collection.new ViewIterator(0);
    }

    @Override
    public int size() {
        return collection.colGetSize();
    }

    @Override
    public boolean contains(Object key) {
        return collection.colIndexOfKey(key) >= 0;
    }

    @Override
    public boolean remove(Object key) {
        int index = collection.colIndexOfKey(key);
        if (index < 0) return false;
        collection.colRemoveAt(index);
        return true;
    }

    @Override
    public void clear() {
        collection.colClear();
    }
}

/*
 * Stands in for the array map's live values collection: reads, removals and clearing go straight to the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

final class ValuesView extends AbstractCollection {
    private final MapCollectionBase collection;

    ValuesView(MapCollectionBase collection) {
        this.collection = collection;
    }

    @Override
    public Iterator iterator() {
        return collection.new ViewIterator(1);
    }

    @Override
    public int size() {
        return collection.colGetSize();
    }

    @Override
    public boolean contains(Object value) {
        return collection.colIndexOfValue(value) >= 0;
    }

    @Override
    public boolean remove(Object value) {
        int index = collection.colIndexOfValue(value);
        if (index < 0) return false;
        collection.colRemoveAt(index);
        return true;
    }

    @Override
    public void clear() {
        collection.colClear();
    }
}

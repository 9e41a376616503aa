/*
 * Stands in for the array map's live entry set: its entries write through to the map, and adding, removing and
 * clearing change the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class EntrySetView extends AbstractSet {
    private final MapCollectionBase collection;

    EntrySetView(MapCollectionBase collection) {
        this.collection = collection;
    }

    @Override
    public Iterator iterator() {
        return collection.new ViewIterator(0) {
            @Override
            Object element(int index) {
                return collection.new ViewEntry(index);
            }
        };
    }

    @Override
    public int size() {
        return collection.colGetSize();
    }

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) return false;
        int index = collection.colIndexOfKey(((Map.Entry) object).getKey());
        return index >= 0 && ArrayUtils.equal(collection.colGetEntry(index, 1), ((Map.Entry) object).getValue());
    }

    @Override
    public boolean add(Object object) {
        Map.Entry entry = (Map.Entry) object;
        boolean present = contains(entry);
        collection.colPut(entry.getKey(), entry.getValue());
        return !present;
    }

    @Override
    public boolean remove(Object object) {
        if (!contains(object)) return false;
        collection.colRemoveAt(collection.colIndexOfKey(((Map.Entry) object).getKey()));
        return true;
    }

    @Override
    public void clear() {
        collection.colClear();
    }
}

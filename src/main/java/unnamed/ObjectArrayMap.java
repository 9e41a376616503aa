/*
 * Implements java.util.Map on top of HashArrayBase, adding the collection views and a bulk putAll.
 * entrySet, keySet and values share one lazily created ArrayMapCollection holder. Each view is
 * created once and cached in that holder, so repeated calls return the same view object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ObjectArrayMap extends HashArrayBase implements Map {

    private MapCollectionBase viewHolder;

    private MapCollectionBase getViewHolder() {
        if (viewHolder == null) viewHolder = new ArrayMapCollection(this);
        return viewHolder;
    }

    @Override
    public Set entrySet() {
        MapCollectionBase mapCollectionBase = getViewHolder();
        if (mapCollectionBase.entrySetView == null) {
            mapCollectionBase.entrySetView = new EntrySetView(mapCollectionBase);
        }
        return mapCollectionBase.entrySetView;
    }

    @Override
    public Set keySet() {
        MapCollectionBase mapCollectionBase = getViewHolder();
        if (mapCollectionBase.keySetView == null) {
            mapCollectionBase.keySetView = new KeySetView(mapCollectionBase);
        }
        return mapCollectionBase.keySetView;
    }

    @Override
    public void putAll(Map map) {
        // newSize counts every incoming entry even if its key is already present, so the capacity
        // reserved may exceed the final size.
        int newSize = size + map.size();
        // Grow the backing arrays once before the entries are copied in
        if (hashes.length < newSize) {
            int[] ints = hashes;
            Object[] objects = array;

            super.allocateArrays(newSize);
            if (size > 0) {
                System.arraycopy(ints, 0, hashes, 0, size);
                System.arraycopy(objects, 0, array, 0, size << 1);
            }

            HashArrayBase.releaseArrays(ints, objects, size);
        }

        Map.Entry entry;
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); this.put(entry.getKey(), entry.getValue())) {
            entry = (Map.Entry) iterator.next();
        }
    }

    @Override
    public Collection values() {
        MapCollectionBase mapCollectionBase = getViewHolder();
        if (mapCollectionBase.valuesView == null) {
            mapCollectionBase.valuesView = new ValuesView(mapCollectionBase);
        }
        return mapCollectionBase.valuesView;
    }
}

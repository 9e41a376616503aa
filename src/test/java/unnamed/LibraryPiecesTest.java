/*
 * Exercises small library classes in isolation under Robolectric. The array-backed map is checked
 * against java.util.Map's contract, the pager saved-state creators through a real Parcel, ad sizes
 * for equality, and the cipher transforms for their effect on shared state. Each test builds its
 * own objects, so none depends on another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void objectArrayMapWorksAsAMap() {
        ObjectArrayMap map = new ObjectArrayMap();
        map.put("b", 2);
        map.put("a", 1);
        // put returns the value it replaced.
        assertEquals(1, map.put("a", 10));
        Map<String, Integer> more = new HashMap<>();
        for (int i = 0; i < 10; i++) more.put("k" + i, i);
        map.putAll(more);
        more.put("a", 10);
        more.put("b", 2);
        // Equality is checked in both directions and the hash codes match, so the map can stand
        // beside a HashMap in either role.
        assertEquals(more, map);
        assertEquals(map, more);
        assertEquals(more.hashCode(), map.hashCode());
        assertTrue(map.containsKey("k9") && map.containsValue(10) && !map.containsValue(11));
        assertEquals(10, map.remove("a"));
        assertNull(map.get("a"));
        for (Object object : map.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            // Setting a value through an entry must write through to the map.
            if (entry.getKey().equals("b")) entry.setValue(20);
        }
        assertEquals(20, map.get("b"));
        // keySet holds only keys and values holds only values: 20 is a value, not a key.
        assertTrue(map.keySet().contains("k0") && !map.keySet().contains(20) && map.values().contains(20));
        map.clear();
        assertTrue(map.isEmpty() && map.entrySet().isEmpty());
    }

    @Test
    public void removalThroughTheViewsChangesTheMap() {
        ObjectArrayMap map = new ObjectArrayMap();
        for (int i = 0; i < 6; i++) map.put("k" + i, i);
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            // Removes k0, k2 and k4, leaving k1, k3 and k5.
            if ((Integer) ((Map.Entry) iterator.next()).getValue() % 2 == 0) iterator.remove();
        }
        assertTrue(map.keySet().remove("k1"));
        assertTrue(map.values().remove(3));
        // 4 was already removed through the iterator, so nothing is found.
        assertFalse(map.values().remove(4));
        // An equal entry taken from another map removes k5, the last one left.
        assertTrue(map.entrySet().remove(new HashMap<>(Map.of("k5", 5)).entrySet().iterator().next()));
        assertTrue(map.isEmpty());
    }

    @Test
    public void savedStateCreatorsRebuildPagerState() {
        ViewPager pager = pager();
        pager.setCurrentItem(2);
        Parcel parcel = Parcel.obtain();
        pager.onSaveInstanceState().writeToParcel(parcel, 0);
        // Both creators read the same bytes, so the parcel is rewound before each read.
        parcel.setDataPosition(0);
        ViewPager.SavedState first = (ViewPager.SavedState) new SavedStateCreator(null).createFromParcel(parcel);
        parcel.setDataPosition(0);
        ViewPager.SavedState second = new SavedStateClassLoaderCreator(null).createFromParcel(parcel, getClass().getClassLoader());
        for (ViewPager.SavedState state : Arrays.asList(first, second)) {
            ViewPager restored = pager();
            restored.onRestoreInstanceState(state);
            // Item 2 is the last of the adapter's three pages, so it is a valid position to
            // restore.
            assertEquals(2, restored.getCurrentItem());
        }
    }

    private static ViewPager pager() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        return pager;
    }

    @Test
    public void adSizesCompareByTheirDimensions() {
        assertEquals(AdSize.BANNER, new AdSize(new AdDimensions(320, 50)));
        assertEquals(AdSize.BANNER.hashCode(), new AdSize(new AdDimensions(320, 50)).hashCode());
        assertNotEquals(AdSize.BANNER, AdSize.FULL_BANNER);
        // LEADERBOARD equals a fresh 728x90 size, so the set keeps only two elements.
        assertEquals(2, new HashSet<>(Arrays.asList(AdSize.LEADERBOARD, new AdSize(new AdDimensions(728, 90)), AdSize.SMART_BANNER)).size());
        assertEquals("FULL_WIDTHxAUTO_HEIGHT", AdSize.SMART_BANNER.toString());
        assertEquals("300x250", AdSize.MEDIUM_RECTANGLE.toString());
    }

    @Test
    public void cipherChunksTransformTheSharedState() throws Exception {
        CipherState state = new CipherState();
        Random random = new Random(7);
        // The fixed seed gives the same field values on every run; setInt assumes every declared
        // field is an int.
        for (Field field : CipherState.class.getDeclaredFields()) field.setInt(state, random.nextInt());
        for (BlockTransform transform : Arrays.asList(new BitsliceCipher(state, (byte) 0), new BitsliceTransform(state, (byte) 0), new StateRound(state, (byte) 0))) {
            int before = digest(state);
            transform.transform(new byte[16], new byte[16]);
            // Each transform must change at least one field of the shared state.
            assertNotEquals(before, digest(state));
        }
        // Null input and output arrays are accepted here, and the call leaves two fields as
        // and-not combinations of two others.
        new BitsliceCipher(state, (byte) 0).transform(null, null);
        assertEquals(state.w53 & ~state.w45, state.w89);
        assertEquals(state.w45 & ~state.w53, state.w157);
    }

    private static int digest(CipherState state) throws IllegalAccessException {
        int digest = 0;
        // Folds the fields in getDeclaredFields order with multiplier 31, so one changed field
        // alters the result unless the values happen to collide.
        for (Field field : CipherState.class.getDeclaredFields()) digest = 31 * digest + field.getInt(state);
        return digest;
    }
}

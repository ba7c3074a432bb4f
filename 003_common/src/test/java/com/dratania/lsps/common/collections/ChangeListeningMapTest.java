/*
 * Checks that a map wrapping a backing map tells its listener of each change, including a removal
 * made through the entry-set iterator.
 */
package com.dratania.lsps.common.collections;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ChangeListeningMapTest {

    private int changes;

    @Test
    public void removalThroughEntrySetNotifies() {
        Map<String, Integer> backing = new HashMap<>();
        Map<String, Integer> map = new ChangeListeningMap<>(backing, new ChangeListener() {
            @Override
            public void changed() {
                changes++;
            }
        });
        map.put("a", 1);
        map.put("b", 2);
        assertEquals(2, changes);
        map.remove("a");
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        it.next();
        it.remove();
        // Two puts and one remove make 3 changes, so the iterator removal of the last entry must
        // make it 4 and must also empty the backing map.
        assertEquals(4, changes);
        assertEquals(0, backing.size());
    }
}

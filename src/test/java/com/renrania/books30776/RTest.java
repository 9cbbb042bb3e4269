/*
 * Reflects over R's nested classes to check that ids are unique and each class keeps one prefix.
 */
package com.renrania.books30776;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHasItsOwnPrefixAndNoIdStandsTwice() throws Exception {
        Map<Integer, Class<?>> prefixes = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads only static int fields; any other field throws.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The prefix is the top 16 bits, so 0x7f010003 gives 0x7f01; putIfAbsent returns
                // the class that first claimed it.
                Class<?> owner = prefixes.putIfAbsent(id >>> 16, type);
                assertTrue(name + " has another type's prefix", owner == null || owner == type);
                assertTrue(name + " stands twice", ids.add(id));
            }
        }
        // A nested class with no fields claims no prefix and fails this count.
        assertEquals("one prefix a type", R.class.getDeclaredClasses().length, prefixes.size());
    }
}

/*
 * Process-wide, insertion-ordered store of debug rows keyed by string. Each item's
 * registerListener fills it and DebugIndexActivity reads it.
 */
package com.fendatix.debug;

import java.util.LinkedHashMap;
import java.util.Map;

public class DebugRegistry {
    private Map<String, DebugItem> items = new LinkedHashMap<>();

    private DebugRegistry() {

    }

    private static DebugRegistry instance;

    public static DebugRegistry getInstance() {
        synchronized (DebugRegistry.class) {
            if (instance == null) {
                synchronized (DebugRegistry.class) {
                    instance = new DebugRegistry();
                }
            }
        }
        return instance;
    }

    public void register(String key, DebugItem item) {
        // Putting an existing key replaces the item but keeps its original position, as
        // LinkedHashMap does.
        items.put(key, item);
    }

    public Map<String, DebugItem> getItems() {
        return items;
    }
}

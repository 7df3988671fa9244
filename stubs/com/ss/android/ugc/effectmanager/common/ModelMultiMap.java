// Stand-in for the in-house effect SDK (EffectManager core): a map from a name to the several values filed under it.
package com.ss.android.ugc.effectmanager.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelMultiMap<K, V> {
    private final Map<K, List<V>> map = new LinkedHashMap<>();

    public void add(K key, V value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public List<V> get(K key) {
        List<V> l = map.get(key);
        return l == null ? Collections.<V>emptyList() : l;
    }

    public int size() {
        return map.size();
    }
}

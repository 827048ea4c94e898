/*
 * Keeps a list of values for each key, with keys in first-insertion order and each key's values in
 * the order added. The two put methods, countElements, valuesElements and keyList lock on the
 * instance. So an add and a concurrent count, flatten or key snapshot never see each other half
 * done.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MultiLinkedHashMap<K, V> {
    private final LinkedHashMap<K, LinkedList<V>> linkedHashMap;

    /**
     * The only way to build one; it starts empty.
     */
    public static  <K, V> MultiLinkedHashMap<K, V> create() {
        return new MultiLinkedHashMap<>(new LinkedHashMap<K, LinkedList<V>>());
    }

    private MultiLinkedHashMap(LinkedHashMap<K, LinkedList<V>> linkedHashMap) {
        this.linkedHashMap = linkedHashMap;
    }

    /**
     * Creates the key's list on first use, so a key exists only after a put. Returns the list size
     * after adding.
     */
    public synchronized int putElement(K k, V v) {
        LinkedList<V> vList = linkedHashMap.get(k);

        if (vList == null) {
            vList = new LinkedList<>();
            linkedHashMap.put(k, vList);
        }

        vList.add(v);

        return vList.size();
    }

    /**
     * Appends in order. An empty list still registers the key with an empty value list, which
     * countElements counts as zero.
     */
    public synchronized int putElements(K k, List<V> elementList) {

        LinkedList<V> vList = linkedHashMap.get(k);

        if (vList == null) {
            vList = new LinkedList<>();
            linkedHashMap.put(k, vList);
        }

        vList.addAll(elementList);

        return vList.size();
    }

    /**
     * Returns the held list itself, not a copy, or null for a key never put.
     */
    public LinkedList<V> get(Object key) {
        return linkedHashMap.get(key);
    }

    public int countElements() {
        int count = 0;

        synchronized (this) {
            Collection<LinkedList<V>> vAllList = linkedHashMap.values();

            for (LinkedList<V> vList : vAllList) {
                count += vList.size();
            }

        }

        return count;
    }

    public LinkedList<V> valuesElements() {
        LinkedList<V> elements = null;

        synchronized (this) {
            elements = new LinkedList<>();

            Collection<LinkedList<V>> vAllList = linkedHashMap.values();

            // Concatenates key by key in insertion order, e.g. a→[1,2], b→[3] gives [1,2,3].
            for (LinkedList<V> vList : vAllList) {
                elements.addAll(vList);
            }

        }

        return elements;
    }

    public synchronized List<K> keyList() {
        // A copy of the keys, so later puts don't change it.
        List<K> keys = new ArrayList<>(linkedHashMap.keySet());
        return keys;
    }

    public boolean isEmpty() {
        return linkedHashMap.isEmpty();
    }


}

/*
 * Maps each key to an ordered list of values, and the LinkedHashMap keeps keys in first-insertion
 * order. Instances come only from create(). Most methods lock on the instance, but get returns the
 * stored list itself, so changes made through that list bypass the lock.
 */
package com.pelvatix.diancaibao.v2.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 一个Key映射多个Value的HashMap
 */
public class MultiLinkedHashMap<K, V> {
	private LinkedHashMap<K, LinkedList<V>> linkedHashMap;

	private MultiLinkedHashMap(LinkedHashMap<K, LinkedList<V>> linkedHashMap) {
		this.linkedHashMap = linkedHashMap;
	}

	public static <K, V> MultiLinkedHashMap<K, V> create() {
		return new MultiLinkedHashMap<K, V>(new LinkedHashMap<K, LinkedList<V>>());
	}

	/**
	 * Creates the list on a key's first use and returns the key's value count after the add, e.g.
	 * 1 for a new key.
	 */
	public synchronized int putElement(K key, V element) {
		LinkedList<V> list = linkedHashMap.get(key);
		if (list == null) {
			list = new LinkedList<V>();
			linkedHashMap.put(key, list);
		}
		list.add(element);

		return list.size();
	}

	public synchronized int putElements(K key, List<V> elements) {
		LinkedList<V> list = linkedHashMap.get(key);
		if (list == null) {
			list = new LinkedList<V>();
			linkedHashMap.put(key, list);
		}
		list.addAll(elements);

		return list.size();
	}

	public synchronized LinkedList<V> get(Object key) {
		return linkedHashMap.get(key);
	}

	public synchronized int countElements() {
		int count = 0;
		Collection<LinkedList<V>> listCollection = linkedHashMap.values();
		for (LinkedList<V> list : listCollection) {
			count += list.size();
		}
		return count;
	}

	/**
	 * A new list of all values, grouped by key in key insertion order.
	 */
	public synchronized LinkedList<V> valuesElements() {
		LinkedList<V> list = new LinkedList<V>();
		Collection<LinkedList<V>> listCollection = linkedHashMap.values();
		for (LinkedList<V> vs : listCollection) {
			list.addAll(vs);
		}
		return list;
	}

	public boolean isEmpty() {
		return linkedHashMap.isEmpty();
	}

	public synchronized boolean containsKey(Object key) {
		return linkedHashMap.containsKey(key);
	}

	/**
	 * A copy of the keys in insertion order; later changes to the map do not affect it.
	 */
	public synchronized List<K> keyList() {
		Set<K> keySet = linkedHashMap.keySet();
		List<K> list = new ArrayList<K>(keySet);
		return list;
	}

	public synchronized void clear() {
		linkedHashMap.clear();
	}

	/**
	 * Empties the list but keeps the key, so containsKey and keyList still report it while
	 * countElements counts 0 for it.
	 */
	public synchronized void removeElementsByKey(Object key) {
		LinkedList<V> list = get(key);
		if (list == null || list.isEmpty()) {
			return;
		}
		list.clear();
	}

	@Override
	public String toString() {
		return "MultiLinkedHashMap{" +
				"linkedHashMap=" + linkedHashMap.toString() +
				'}';
	}
}

/*
 * Keeps one instance per class simple name in a static map of soft references. The garbage
 * collector can reclaim entries under memory pressure, and a reclaimed entry is rebuilt on the
 * next lookup.
 */
package com.WelveTor.kevin.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SimpleNameCache {
	private static HashMap<String, SoftReference<SimpleNameCache>> cache = new HashMap<String, SoftReference<SimpleNameCache>>();

	private String key;

	private SimpleNameCache(String key) {
		super();
		this.key = key;
	}

	/**
	 * init, release and reset have empty bodies and leave the cache untouched.
	 */
	public static void init() {
	}

	public static void release() {
	}

	public static void reset() {
	}

	// The logging calls are stripped to no-ops: callers build their messages, nothing prints them.
	public static void i() {
	}

	public static void info() {
	}

	public static void logInfo() {
	}

	public static void logDebug() {
	}

	public static void log() {
	}

	public static void log(String message) {
	}

	public static SimpleNameCache getInstance(Class<?> clazz) {
		String itemKey = null;
		String simpleName = clazz.getSimpleName();
		Package p = clazz.getPackage();
		String packageName = (p == null ? null : p.getName());
		// Only the simple name forms the key, so classes named Foo in two different packages share
		// one instance.
		itemKey = simpleName;

		final SimpleNameCache new_instance;
		if (!cache.containsKey(itemKey)) {
			new_instance = createEntry(itemKey);
		} else {
			SoftReference<SimpleNameCache> softReference = cache.get(itemKey);
			SimpleNameCache instance = softReference.get();
			// The garbage collector cleared the referent, so a fresh instance replaces the stale
			// map entry.
			if (instance == null) {
				new_instance = createEntry(itemKey);
			} else {
				new_instance = instance;
			}
		}

		return new_instance;
	}

	private static SimpleNameCache createEntry(String itemKey) {
		SimpleNameCache new_instance = new SimpleNameCache(itemKey);
		SoftReference<SimpleNameCache> new_softReference = new SoftReference<SimpleNameCache>(new_instance);
		cache.put(itemKey, new_softReference);

		return new_instance;
	}
}

package com.fenvetro.mobtr.model;

/**
 * The factory to get CacheStorer instance.
 * This is singleton class.
 */
public class CacheStorerFactory {

	/**
	 * Must be set through setCacheStorerImpl before the first getCacheStorer call, or that call
	 * throws IllegalStateException. Passing null returns to that state.
	 */
	private static CacheStorer storer;

	private static void ensureInitialized() {
		if (storer == null) {
			throw new IllegalStateException("CacheStorer not initialized");
		}
	}

	/**
	 * Retrieves an instance of CacheStorer.
	 * @return an instance of CacheStorer
	 */
	public static CacheStorer getCacheStorer() {
		ensureInitialized();

		return storer;
	}

	/**
	 * Sets platform implementation of CacheStorer interface
	 * @param impl the implementation to use
	 */
	public static void setCacheStorerImpl(CacheStorer impl) {
		storer = impl;
	}
}

package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.TransferObject;

/**
 * The list of object storers for specific platform.
 * The object must be specialized for certain data provider to handle certain OID-data type pairs.
 * The name comes from analogy with MessageStorer, but be carefull not to confuze them.
 */
public interface CacheStorer {

	/**
	 * Storage is keyed by oid; loadObject may return null when nothing was cached for that oid.
	 */
	void storeObject(TransferObject writer, String oid);
	TransferObject loadObject(String oid);
	boolean cleanCache();

}

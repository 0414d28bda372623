package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.TransferObject;

public class NullCacheStorer implements CacheStorer {
    public boolean cleanCache() {
        return true; // null cache is always empty
    }

    /**
     * Always a cache miss, so callers must fetch every object anew.
     */
    public TransferObject loadObject(String key) {
        return null;
    }

    public void storeObject(TransferObject object, String key) {
        // objects are not cached in null cache
    }
}

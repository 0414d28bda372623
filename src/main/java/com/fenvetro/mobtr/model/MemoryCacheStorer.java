/*
 * Keeps transfer objects in an in-memory Hashtable keyed by string. Loading an unknown key returns
 * null, and clearing always reports success. Hashtable rejects null keys and values.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.TransferObject;

import java.util.Hashtable;

public class MemoryCacheStorer implements CacheStorer {
    private final Hashtable objects = new Hashtable();

    public boolean cleanCache() {
        objects.clear();
        return true;
    }

    public TransferObject loadObject(String key) {
        return (TransferObject)objects.get(key);
    }

    public void storeObject(TransferObject object, String key) {
        objects.put(key, object);
    }
}

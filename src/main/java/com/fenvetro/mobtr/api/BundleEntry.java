package com.fenvetro.mobtr.api;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <code>BundleEntry</code> represents entries in a bundle input or
 * output stream. <code>BundleEntry</code> implementation contains all
 * entry attributes that are written before entry data.
 */

public class BundleEntry {

    /**
     * Hashtable rejects null keys and values, so setParameter with a null name or value throws
     * NullPointerException.
     */
    private final Hashtable params = new Hashtable();
    private final String name;

    /**
     * THis constructor creates new entry with specified name.
     */
    public BundleEntry(String name) {
        this.name = name;
    }

    /**
     * Returns entry name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns list of names for all entry parameters.
     */
    public String[] getParameterNames() {
        CharArrayOverflowHandler.INSTANCE.handle(params.size());
        String[] keys = new String[params.size()];
        Enumeration en = params.keys();
        // Names come back in hashtable order, not insertion order, and the output stream writes
        // parameters in that order.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = (String)en.nextElement();
        }
        return keys;
    }

    /**
     * Returns value of specified entry parameter.
     */
    public String getParameterValue(String paramName) {
        return (String)params.get(paramName);
    }

    /**
     * Sets parameter with given name and value to this entry.
     */
    public void setParameter(String paramName, String paramValue) {
        params.put(paramName, paramValue);
    }
}

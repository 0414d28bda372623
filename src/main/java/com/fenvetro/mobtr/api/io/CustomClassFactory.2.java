package com.fenvetro.mobtr.api.io;

import java.util.Hashtable;

public class CustomClassFactory {

    /**
     * Shared by every factory; Hashtable synchronizes each individual call.
     */
    private static final Hashtable ID_BY_INSTANCE;

    private int protocolVer;
}

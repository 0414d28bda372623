/*
 * Creates data holders by reflection through a constructor that takes the application, and the
 * base cache keeps them. Any failure is logged and rethrown as IllegalStateException, so a holder
 * class without a suitable constructor fails at its first lookup.
 */
package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fullstory.FS;

import java.lang.reflect.Constructor;

/**
 * Cache that knows how to instantiate data holders through their DataHolder(DXMarketApplication) constructor.
 */

public class ParentDataHoldersCache extends DataHoldersCache {

    private final DXMarketApplication application;

    public ParentDataHoldersCache(DXMarketApplication application) {
        this.application = application;
    }

    protected DXMarketApplication getApp() {
        return application;
    }

    @Override
    protected DataHolder retrieve(Class<? extends DataHolder> holderClass){
        try {
            // getConstructor finds only public constructors, so the holder class needs a public
            // constructor that takes DXMarketApplication.
            Constructor<? extends DataHolder> constructor = holderClass.getConstructor(DXMarketApplication.class);
            return constructor.newInstance(application);
        } catch (Exception e) {
            FS.log_e("DXM-DATA", e.getMessage(), e);
            // When the constructor itself throws, newInstance wraps that exception in
            // InvocationTargetException. Logging the cause as well records the underlying error.
            Throwable cause = e.getCause();
            if(null != cause){
                FS.log_e("DXM-DATA", cause.getMessage(), cause);
            }
            // This method never returns null; every failure ends here as an exception.
            throw new IllegalStateException(e);
        }
    }


}

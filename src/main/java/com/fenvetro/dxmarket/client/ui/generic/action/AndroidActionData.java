package com.fenvetro.dxmarket.client.ui.generic.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;

/**
 * The request context of an action started from the UI: the application's registry, UI
 * synchronizer and state, found through the given context.
 */
public class AndroidActionData extends AtomicRequestContext {

    public AndroidActionData(Context context, UIEventPerformer performer) {
        super(getApp(context).getRegistry(), getApp(context).getUISync(), getApp(context).getState(), null);
    }

    public static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }
}

/*
 * A request context tied to an Android context, in which each instance creates its own
 * FifoUIEventPerformer for its UI events.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;

public class DefaultRequestContext extends AndroidActionData {
    public DefaultRequestContext(Context context) {
        super(context, new FifoUIEventPerformer());
    }

}

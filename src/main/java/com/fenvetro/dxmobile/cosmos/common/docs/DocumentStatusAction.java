/*
 * Android-side subclass of the markets-model DocumentStatusAction. The constructor taking a
 * context and a performer wraps both in an AndroidActionData, then chains to the request-context
 * constructor, which passes it and the listener to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class DocumentStatusAction extends com.fenvetro.dxmobile.markets.model.DocumentStatusAction {

    public DocumentStatusAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        this(new AndroidActionData(context, performer), listener);
    }

    public DocumentStatusAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }
}

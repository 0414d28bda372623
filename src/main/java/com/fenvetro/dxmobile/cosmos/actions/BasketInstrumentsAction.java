/*
 * Android binding of the basket instruments request. The constructor wraps the context and
 * performer in an AndroidActionData and passes it, with the listener, to the shared markets-model
 * base action.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * <code>BasketInstrumentsAction</code> represents request to get couped instruments for list of instruments
 *
 */
public class BasketInstrumentsAction extends com.fenvetro.dxmobile.markets.model.BasketInstrumentsAction {
	public BasketInstrumentsAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
		super(new AndroidActionData(context, performer), listener);
	}
}

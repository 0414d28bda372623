/*
 * Android wrapper for the deposit amounts request. It packs the context and performer into an
 * AndroidActionData and hands it, with the result listener, to the base class constructor.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * <code>DepositAmountsAction</code> represents request to get deposit amounts array
 *
 */
public class DepositAmountsAction extends com.fenvetro.dxmobile.markets.model.DepositAmountsAction {
	public DepositAmountsAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
		super(new AndroidActionData(context, performer), listener);
	}
}

/*
 * Android entry point for the markets-model leverage action: context and performer become one
 * AndroidActionData, and it goes with the listener and the requested leverage value to the
 * superclass constructor.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class LeverageAction extends com.fenvetro.dxmobile.markets.model.LeverageAction {
    public LeverageAction(Context context, UIEventPerformer performer, LiveObjectListener listener, long newLeverage) {
        super(new AndroidActionData(context, performer), listener, newLeverage);
    }
}

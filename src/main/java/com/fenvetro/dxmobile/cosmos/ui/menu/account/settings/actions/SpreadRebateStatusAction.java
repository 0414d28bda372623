/*
 * Android constructor for the markets-model spread-rebate status action: it packs the context and
 * performer into AndroidActionData and forwards that, the listener and the enabled flag to the
 * superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SpreadRebateStatusAction extends com.fenvetro.dxmobile.markets.model.SpreadRebateStatusAction {
    public SpreadRebateStatusAction(Context context, UIEventPerformer performer, LiveObjectListener listener, boolean enabled) {
        super(new AndroidActionData(context, performer), listener, enabled);
    }
}

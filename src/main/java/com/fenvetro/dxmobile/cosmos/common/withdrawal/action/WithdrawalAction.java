/*
 * Adapts the markets-model withdrawal action to Android. It wraps the context and the UI event
 * performer in an AndroidActionData, and passes the live-object listener and the initial
 * withdrawal method through unchanged.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class WithdrawalAction extends com.fenvetro.dxmobile.markets.model.WithdrawalAction {
    public WithdrawalAction(Context context, UIEventPerformer performer, LiveObjectListener liveObjectListener, AbstractWithdrawalMethodTO initialMethodTO) {
        super(new AndroidActionData(context, performer), liveObjectListener, initialMethodTO);
    }
}

/*
 * Adapts the markets-model account-classification action to Android: the constructor wraps the
 * context and event performer in one AndroidActionData and passes it with the listener to the
 * superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class AccountClassificationAction extends com.fenvetro.dxmobile.markets.model.AccountClassificationAction {

    public AccountClassificationAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }
}

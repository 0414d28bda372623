/*
 * Android-side wrapper around the markets model's CreditCardVerificationAction: it bundles the
 * Context and UIEventPerformer into an AndroidActionData and passes that, the LiveObjectListener
 * and the id straight to the parent constructor.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CreditCardVerificationAction extends com.fenvetro.dxmobile.markets.model.CreditCardVerificationAction {
    public CreditCardVerificationAction(Context context, UIEventPerformer uiEventPerformer, LiveObjectListener objectListener, long id) {
        super(new AndroidActionData(context, uiEventPerformer), objectListener, id);
    }
}

/*
 * Adapts the SMS or call verification action to Android by wrapping the context and event
 * performer in AndroidActionData.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.VerifySmsAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosSendVerifySmsAction extends VerifySmsAction {

    public CosmosSendVerifySmsAction(Context context, UIEventPerformer uiEventPerformer, LiveObjectListener listener, int countryCode, String phone, boolean viaCall) {
        // viaCall selects a phone call instead of an SMS.
        super(new AndroidActionData(context, uiEventPerformer), listener, countryCode, phone, viaCall);
    }
}

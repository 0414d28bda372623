/*
 * Adapts the bonus-code validation action to Android by wrapping the context and event performer
 * in AndroidActionData.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.ValidateBonusCodeAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosCheckBonusCodeAction extends ValidateBonusCodeAction {

    public CosmosCheckBonusCodeAction(Context context, UIEventPerformer uiEventPerformer, LiveObjectListener listener, String bonusCode, int countryCode, String phone) {
        // The bonus code arrives first but is passed last, after country code and phone.
        super(new AndroidActionData(context, uiEventPerformer), listener, countryCode, phone, bonusCode);
    }
}

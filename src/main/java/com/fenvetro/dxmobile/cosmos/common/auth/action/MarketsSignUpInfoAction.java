/*
 * Android-side sign-up info action: it builds an AndroidActionData from the context and event
 * performer and hands it, with the listener, to SignUpInfoAction, adding no behaviour of its own.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.SignUpInfoAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class MarketsSignUpInfoAction extends SignUpInfoAction {

    public MarketsSignUpInfoAction(Context context, UIEventPerformer eventPerformer, LiveObjectListener listener) {
        super(new AndroidActionData(context, eventPerformer), listener);
    }

}

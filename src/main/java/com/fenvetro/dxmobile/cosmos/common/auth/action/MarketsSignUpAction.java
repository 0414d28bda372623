/*
 * Android-side sign-up action: it wraps the given context and event performer in an
 * AndroidActionData and passes that, with the listener and the sign-up transfer object, to the
 * shared markets MarketsSignUpAction.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class MarketsSignUpAction extends com.fenvetro.dxmobile.markets.model.MarketsSignUpAction {

    public MarketsSignUpAction(Context context, UIEventPerformer eventPerformer, LiveObjectListener listener, MarketsSignUpTO signUpTO) {
        super(new AndroidActionData(context, eventPerformer), listener, signUpTO);
    }
}

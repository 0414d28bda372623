/*
 * Builds the UI event for each state-machine action, with this context as the event source. Most
 * methods just wrap this context in a specific event. prepareQuizFailedEvent also attaches a
 * dialog click handler that fires an account-switch event through the performer it is given.
 * prepareTradeEvent builds nothing and returns null.
 */
package com.fenvetro.dxmobile.cosmos.ui.sm;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;

public class StateMachineActionContext {
    public UIEvent prepareCreditCardVerificationEvent() {
        return new OpenCreditCardVerificationEvent(this);
    }

    public UIEvent prepareDepositEvent() {
        return new DepositRequestedEvent(this);
    }

    public UIEvent prepareFullRegistrationEvent() {
        return new OpenFullRegistrationEvent(this);
    }

    public UIEvent prepareLeverageSettingsScreen() {
        return new OpenLeverageSettingsEvent(this);
    }

    public UIEvent prepareQuizEvent() {
        return new OpenQuizEvent(this);
    }

    public UIEvent prepareQuizFailedEvent(final UIEventPerformer performer) {
        // The click handler fires SwitchAccountRequestedEvent through the performer passed in.
        // Inside the anonymous listener, this is the listener object, so it and not the context is
        // the source of that event.
        return new ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.LOGIN_RETAKE_QUIZ, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performer.fireEvent(new SwitchAccountRequestedEvent(this));
            }
        });
    }

    public UIEvent prepareSmsVerificationEvent() {
        return new OpenSmsVerificationEvent(this);
    }

    public UIEvent prepareTradeEvent() {
        // No event exists for trade, so StateMachineActionPerformer passes null to fireEvent for
        // TRADE.
        return null;
    }

    public UIEvent prepareUploadDocumentEvent() {
        return new OpenUploadDocumentEvent(this);
    }
}

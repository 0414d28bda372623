/*
 * Reuses the full sign-up final-confirmation screen in the login flow. It passes every constructor
 * argument unchanged to the parent and changes only the reported step number.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpFinalConfirmationViewHolder;

public class LoginFinalConfirmationViewHolder extends FullSignUpFinalConfirmationViewHolder {

    public LoginFinalConfirmationViewHolder(Context context, View rootView, UIEventListener uiEventListener,
                                            SignUpNextBtnInterface nextButtonInterface,
                                            RiskWarningResources riskWarningResources) {
        super(context, rootView, uiEventListener, nextButtonInterface, riskWarningResources);
    }

    /**
     * Always reports step 0, whatever the data holder contains.
     */
    @Override
    protected int getSignUpStepNumber() {
        return 0;
    }
}

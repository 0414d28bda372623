/*
 * View holder for the final confirmation step of the full sign-up. Its constructor builds the
 * policy and risk warning statement items, then ticks the policy box from the acceptance flag
 * stored in the data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinalConfirmationViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;

public class FullSignUpFinalConfirmationViewHolder extends SignUpFinalConfirmationViewHolder{

    public FullSignUpFinalConfirmationViewHolder(Context context, View view, UIEventListener listener, SignUpNextBtnInterface signUpNextBtnInterface, RiskWarningResources resources) {
        super(context, view, listener, signUpNextBtnInterface, resources);
        // Runs after super returns, so the step's items exist before setDataFromTO reads
        // policyCheckBox.
        initSignUpStepItems();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber(){
        // The step number is the position of the final confirmation title in the data holder's
        // screen list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE);
    }

    @Override
    protected  void initSignUpStepItems(){
        // The inflater comes from the context's system services and is shared by both item
        // builders.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initPolicyItem(inflater);
        initRiskWarningTypeStatementItem(inflater);
        // Runs after the statement item is built, so there is something for it to update.
        updateRiskWarningTypeStatementItems();
    }

    @Override
    protected void setDataFromTO(){
        policyCheckBox.setChecked(getDataHolder().isRiskWarningPolicyAccepted());
    }
}

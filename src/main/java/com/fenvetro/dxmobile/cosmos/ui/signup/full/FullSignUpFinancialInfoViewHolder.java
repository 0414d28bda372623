/*
 * View holder for the financial information step of the full sign-up. The constructor builds the
 * step's inputs, applies the registration mode, then fills them from the registration model held
 * by the data holder. That order matters because setDataFromTO reads the views the init methods
 * create. Optional detail fields and the origin-of-funds layout may be absent, so each is
 * null-checked before use.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpFinancialInfoViewHolder extends SignUpFinancialInfoViewHolder {

    public FullSignUpFinancialInfoViewHolder(Context context, View view, UIEventListener uiEventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, uiEventListener, signUpNextBtnInterface);
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the financial info title in the data holder's screen
        // list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initAccountTurnoverItem(inflater);
        initReasonForAccountItem(inflater);
        initNatureOfTransactionsItem(inflater);
        initOriginOfFundsItem(inflater);
        initTaxableInUSItem(inflater);
    }
    
    @Override
    protected void setDataFromTO(){
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // The turnover and reason spinners are used without null checks, so initSignUpStepItems
        // must have created them.
        selectSpinnerItem(accountTurnoverSpinner, registrationModel.getTradingTurnover());
        selectSpinnerItem(reasonForAccountSpinner, registrationModel.getPurposeAndReasonOfRegistration());
        // Copied to a local so the null check and the call use the same reference; the details
        // view may be null when none was created.
        EditText reasonForAccountDetailsView = this.reasonForAccountDetailsView;
        if(reasonForAccountDetailsView!= null){
            setEditTextFieldValue(reasonForAccountDetailsView, registrationModel.getReasonOfRegistrationDetails());
        }
        selectSpinnerItem(natureOfTransactionsSpinner, registrationModel.getNatureOfTransactions());
        EditText natureOfTransactionsDetailsView = this.natureOfTransactionsDetailsView;
        if(natureOfTransactionsDetailsView != null){
            setEditTextFieldValue(natureOfTransactionsDetailsView, registrationModel.getNatureOfTransactionsDetails());
        }
        // The title is built from the model's origin-of-funds list; a missing layout or an empty
        // title leaves the field untouched.
        if(originOfFundsTiL != null && !TextUtils.isEmpty(getOriginOfFundsTitle(registrationModel.getOriginOfFundsList())))
            setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(registrationModel.getOriginOfFundsList()));
        // The taxable flag is a string. Empty or the literal "null" leaves both radios as they
        // are. Otherwise parseBoolean gives true only for "true" in any letter case, so "TRUE"
        // ticks Yes and clears No, while "false" or "yes" ticks No and clears Yes.
        if(!TextUtils.isEmpty(registrationModel.isTaxableInUSA()) && !"null".equals(registrationModel.isTaxableInUSA())){
            boolean  taxableInUsValue = Boolean.parseBoolean(registrationModel.isTaxableInUSA());
            taxableInUsYes.setChecked(taxableInUsValue);
            taxableInUsNo.setChecked(!taxableInUsValue);
        }
    }



}

/*
 * View holder for the investor information step of the full sign-up. The constructor builds the
 * employment, income, net worth and education items, adding a field-of-study item only when the
 * registration model says it is visible. It then applies the registration mode and copies stored
 * answers into the inputs. Industry, income source, their detail fields and field of study may not
 * exist, so setDataFromTO reads each through a local copy and skips it when null.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpInvestorInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpInvestorInfoViewHolder extends SignUpInvestorInfoViewHolder {

    public FullSignUpInvestorInfoViewHolder(Context context, View view, UIEventListener uiEventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, uiEventListener, signUpNextBtnInterface);
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the investor info title in the data holder's screen
        // list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initEmploymentStatusItem(inflater);
        initEstimatedGrossIncomeItem(inflater);
        initNetWorthItem(inflater);
        initLevelOfEducationItem(inflater);
        // Field of study is inserted one past the position getViewParentPosition reports for the
        // education spinner, so it lands directly below education; a reported position of 3 puts
        // it at 4.
        if(getDataHolder().getRegistrationModel().isFieldOfEducationVisible())
            initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner)+1);
    }

    @Override
    protected void setDataFromTO(){
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // Employment status, gross income, net worth and education spinners are used without null
        // checks, so initSignUpStepItems must have created them.
        selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());
        // initSignUpStepItems here does not create the industry or income-source views, so they
        // can be null; the local copy keeps each check and use on the same reference.
        Spinner industrySpinner = this.industrySpinner;
        if(industrySpinner != null)
            selectSpinnerItem(industrySpinner, registrationModel.getIndustry());
        EditText industryDetailsView = this.industryDetailsView;
        if(industryDetailsView != null)
            setEditTextFieldValue(industryDetailsView, registrationModel.getIndustryDetails());
        Spinner sourceOfIncomeSpinner = this.sourceOfIncomeSpinner;
        if(sourceOfIncomeSpinner != null)
            selectSpinnerItem(sourceOfIncomeSpinner,registrationModel.getIncomeSource());
        EditText sourceOfIncomeDetailsView = this.sourceOfIncomeDetailsView;
        if(sourceOfIncomeDetailsView != null)
            setEditTextFieldValue(sourceOfIncomeDetailsView, registrationModel.getIncomeSourceDetails());
        selectSpinnerItem(estimatedGrossIncomeSpinner, registrationModel.getGrossIncome());
        selectSpinnerItem(netWorthSpinner, registrationModel.getNetWorth());
        selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());
        // Null when the visibility check in initSignUpStepItems skipped it and nothing else
        // created it.
        Spinner fieldOfStudySpinner = this.fieldOfStudySpinner;
        if(fieldOfStudySpinner != null)
            selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
        EditText fieldOfStudyDetailsView = this.fieldOfStudyDetailsView;
        if(fieldOfStudyDetailsView != null)
            setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());
    }
}

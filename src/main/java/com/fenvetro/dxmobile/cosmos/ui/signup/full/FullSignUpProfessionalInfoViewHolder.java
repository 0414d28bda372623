/*
 * Builds and fills the professional-info step of the full sign-up form, choosing which rows to
 * create from flags on the registration model. Education and qualification rows are created only
 * when isKeyWayCompany is false, and the field-of-study, industry and single income-source rows
 * are created only when their visibility flags are set, each placed at the index after its parent
 * spinner. When isKeyWayCompany is true a multi-choice income-source row is created instead.
 * setDataFromTO runs the change handlers first, then selects saved values in whichever views
 * exist, and finally syncs the registration model.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpProfessionalInfoViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Full sign up professional info view holder implementation
 */
public class FullSignUpProfessionalInfoViewHolder extends SignUpProfessionalInfoViewHolder {

    public FullSignUpProfessionalInfoViewHolder(Context context,
                                                View signUpView,
                                                UIEventListener eventListener,
                                                SignUpNextBtnInterface signUpNextBtn) {
        // Unlike the other two step holders here, this constructor does not itself call
        // initSignUpStepItems or setDataFromTO.
        super(context, signUpView, eventListener, signUpNextBtn);
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PROFESSIONAL_INFORMATION_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.isKeyWayCompany()) {
            initLevelOfEducationItem(inflater);
            if (registrationModel.isFieldOfEducationVisible()) {
                // The index one past the level-of-education row places field of study directly
                // after it.
                initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
            }
            initQualificationLevelItem(inflater);
        }

        initEmploymentStatusItem(inflater);
        if (registrationModel.isIndustryItemVisible()) {
            // Industry and the single income-source row both use the index after employment
            // status.
            initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        }
        // At most one income-source form is created: multi-choice when isKeyWayCompany is true,
        // the single spinner only when it is false and isIncomeSourceVisible is true, otherwise
        // none.
        if (registrationModel.isKeyWayCompany()) {
            initSourceOfIncomeMultiItem(inflater);
        } else if (registrationModel.isIncomeSourceVisible()) {
            initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        }
    }

    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        // The change handlers run before any saved value is selected; the income-source handler is
        // guarded by the same condition that decides whether an income-source row exists.
        onLevelOfEducationChanged(true);
        onFieldOfEducationChanged(true);
        onEmploymentStatusChanged();
        onIndustryChanged(true);
        if (registrationModel.isKeyWayCompany() || registrationModel.isIncomeSourceVisible()) {
            onSourceOfIncomeChanged(true);
        }

        // These views may be null when their row was not created, so each is checked before use.
        if (levelOfEducationSpinner != null)
            selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());

        if (fieldOfStudySpinner != null)
            selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
        if (fieldOfStudyDetailsView != null)
            setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());

        if (qualificationLevelSpinner != null)
            selectSpinnerItem(qualificationLevelSpinner, registrationModel.getQualificationLevel());

        selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());
        if (employmentStatusDetailsView != null)
            setEditTextFieldValue(employmentStatusDetailsView, registrationModel.getEmploymentStatusDetails());

        if (industrySpinner != null)
            selectSpinnerItem(industrySpinner, registrationModel.getIndustry());
        if (industryDetailsView != null)
            setEditTextFieldValue(industryDetailsView, registrationModel.getIndustryDetails());

        if (sourceOfIncomeSpinner != null)
            selectSpinnerItem(sourceOfIncomeSpinner, registrationModel.getIncomeSource());

        // An empty title from the income-source list leaves the layout unchanged; the title is
        // computed once for the test and again for the value.
        if (sourceOfIncomeTiL != null && !TextUtils.isEmpty(getSourceOfIncomeListTitle(registrationModel.getIncomeSourceList())))
            setTextInputLayoutValue(sourceOfIncomeTiL, getSourceOfIncomeListTitle(registrationModel.getIncomeSourceList()));

        if (sourceOfIncomeDetailsView != null)
            setEditTextFieldValue(sourceOfIncomeDetailsView, registrationModel.getIncomeSourceDetails());

        getDataHolder().getRegistrationModel().sync();
    }
}

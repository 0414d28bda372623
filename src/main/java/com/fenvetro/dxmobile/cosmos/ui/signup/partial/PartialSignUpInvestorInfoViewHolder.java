/*
 * Builds the investor step of partial sign-up, creating inputs only for answers the holder's
 * snapshot lacks and then filling every created input from the registration model. Call order in
 * the constructor matters. initSignUpStepItems creates spinners from getPartialRegistrationModel.
 * setDataFromTO then selects values and adds the dependent industry, income source, field of study
 * and details inputs when the model marks them visible, and initRegistrationMode runs last.
 * Dependent spinners are inserted by position relative to their parent spinner's row.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpInvestorInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpInvestorInfoViewHolder extends SignUpInvestorInfoViewHolder {
	
	/**
	 * Looks up the partial holder through DataHolderHelper on every call.
	 */
	protected PartialSignUpDataHolder getDataHolder() {
		return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
	}

	public PartialSignUpInvestorInfoViewHolder(Context context, View signUpInvestorInfoView,
			UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtn) {
		super(context, signUpInvestorInfoView, eventListener, signUpNextBtn);
		initSignUpStepItems();
		setDataFromTO();
		initRegistrationMode();
	}

	/**
	 * Position of the investor screen in the partial list: 0 when citizenship is known, 1 when the
	 * personal screen comes first.
	 */
	protected int getSignUpStepNumber() {
		return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE);
	}

	protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel partialRegistrationModel = getDataHolder().getPartialRegistrationModel();

        // Each of these four spinners is created only when the snapshot holds UNKNOWN for it; a
        // spinner that is never created stays null and is skipped in setDataFromTO.
        if (partialRegistrationModel.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.UNKNOWN)) {
            initEmploymentStatusItem(inflater);
        }

        if (partialRegistrationModel.getGrossIncome().equals(MarketsGrossIncomeEnum.UNKNOWN)) {
            initEstimatedGrossIncomeItem(inflater);
        }

        if (partialRegistrationModel.getNetWorth().equals(MarketsNetWorthEnum.UNKNOWN)) {
            initNetWorthItem(inflater);
        }

        if (partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
            initLevelOfEducationItem(inflater);
        }

        // Field of study goes right after the level-of-education row, and only when that level was
        // missing from the snapshot, so the parent spinner exists here.
        if (partialRegistrationModel.isFieldOfEducationVisible() && partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
            initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
        }
    }

	protected void setDataFromTO() {
		getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
		// Filling reads getRegistrationModel, while creation above read the snapshot.
		RegistrationModel model = getDataHolder().getRegistrationModel();
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (employmentStatusSpinner != null) {
			selectSpinnerItem(employmentStatusSpinner, model.getEmploymentStatus());
		}

		// Industry and income source are never created in initSignUpStepItems; they are created
		// here when visible and placed at the index after the employment status row. If both are
		// created, the second call targets the same index as the first.
		if (model.isIndustryVisible()) {
			if (industrySpinner == null) {
				initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
			}
			selectSpinnerItem(industrySpinner, model.getIndustry());
		}

		// Details inputs are attached only when their parent spinner exists, and are created on
		// demand before their text is set.
		if (industrySpinner != null && model.isIndustryDetailsVisible()) {
			if (industryDetailsView == null) {
				initIndustryDetailsItem();
			}

			setEditTextFieldValue(industryDetailsView, model.getIndustryDetails());
		}

		if (model.isIncomeSourceVisible()) {
			if (sourceOfIncomeSpinner == null) {
				initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
			}
			selectSpinnerItem(sourceOfIncomeSpinner, model.getIncomeSource());
		}

		if (sourceOfIncomeSpinner != null && model.isIncomeSourceDetailsVisible()) {
			if (sourceOfIncomeDetailsView == null) {
				initSourceOfIncomeDetailsItem();
			}

			setEditTextFieldValue(sourceOfIncomeDetailsView, model.getIncomeSourceDetails());
		}

		if (estimatedGrossIncomeSpinner != null) {
			selectSpinnerItem(estimatedGrossIncomeSpinner, model.getGrossIncome());
		}

		if (netWorthSpinner != null) {
			selectSpinnerItem(netWorthSpinner, model.getNetWorth());
		}

		if (levelOfEducationSpinner != null) {
			selectSpinnerItem(levelOfEducationSpinner, model.getLevelOfEducation());
		}

		// The field-of-study spinner may already exist from initSignUpStepItems; it is created
		// here only when still null, so no second copy is made.
		if (model.isFieldOfEducationVisible()) {
			if (fieldOfStudySpinner == null) {
				initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
			}
			selectSpinnerItem(fieldOfStudySpinner, model.getFieldOfEducation());
		}

		if (fieldOfStudySpinner != null && model.isFieldOfEducationDetailsVisible()) {
			if (fieldOfStudyDetailsView == null) {
				initFieldOfStudyDetailsItem();
			}

			setEditTextFieldValue(fieldOfStudyDetailsView, model.getFieldOfEducationDetails());
		}
	}
}

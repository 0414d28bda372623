/*
 * Builds the financial step of partial sign-up, showing only the inputs whose answers the holder's
 * snapshot lacks. The constructor first creates those inputs from getPartialRegistrationModel,
 * then fills them from getRegistrationModel, then calls initRegistrationMode. Filling depends on
 * the creation step, because spinners that were never created stay null and are skipped. The
 * taxable-in-US question is always created.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpFinancialInfoViewHolder extends SignUpFinancialInfoViewHolder {
	
	/**
	 * Looks up the partial holder for the app through DataHolderHelper on every call instead of
	 * keeping it in a field.
	 */
	protected PartialSignUpDataHolder getDataHolder() {
		return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
	}

	public PartialSignUpFinancialInfoViewHolder(Context context, View signUpFinancialInfoView,
			UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtn) {
		super(context, signUpFinancialInfoView, eventListener, signUpNextBtn);
		initSignUpStepItems();
		setDataFromTO();
		initRegistrationMode();
	}

	/**
	 * The position depends on which screens were kept; if the personal screen was skipped and the
	 * investor screen kept, financial is at position 1.
	 */
	protected int getSignUpStepNumber() {
		return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
	}

	protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel registrationModel = getDataHolder().getPartialRegistrationModel();

        // These decisions use the snapshot, so a field already answered before the partial flow
        // starts never gets an input.
        if (registrationModel.getTradingTurnover().equals(MarketsTradingTurnoverEnum.UNKNOWN)) {
            initAccountTurnoverItem(inflater);
        }

        if (registrationModel.getPurposeAndReasonOfRegistration().equals(MarketsReasonForRegistrationEnum.UNKNOWN)) {
            initReasonForAccountItem(inflater);
        }

        if (registrationModel.getNatureOfTransactions().equals(MarketsNatureOfTransactionsEnum.UNKNOWN)) {
            initNatureOfTransactionsItem(inflater);
        }

        if (registrationModel.getOriginOfFundsList().isEmpty()) {
			initOriginOfFundsItem(inflater);
        }

        // Added with no condition; isFinancialInfoScreenRequired does not look at this answer, so
        // it appears only when some other financial field made the screen required.
        initTaxableInUSItem(inflater);
    }

	protected void setDataFromTO() {
		// Marks the holder's live TO as PARTIAL before reading values.
		getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
		// Values are read from getRegistrationModel rather than the snapshot used above for
		// creation.
		RegistrationModel model = getDataHolder().getRegistrationModel();
		
		if (accountTurnoverSpinner != null) {
			selectSpinnerItem(accountTurnoverSpinner, model.getTradingTurnover());
		}

		if (reasonForAccountSpinner != null) {
			selectSpinnerItem(reasonForAccountSpinner, model.getPurposeAndReasonOfRegistration());
		}

		// The details input is considered only when the reason spinner exists; it is created on
		// demand when the model says it is visible, then filled.
		if (reasonForAccountSpinner != null && model.isReasonForRegistrationDetailsVisible()) {
			if (reasonForAccountDetailsView == null) {
				initReasonForAccountDetailsItem();
			}

			setEditTextFieldValue(reasonForAccountDetailsView, model.getReasonOfRegistrationDetails());
		}

		if (natureOfTransactionsSpinner != null) {
			selectSpinnerItem(natureOfTransactionsSpinner, model.getNatureOfTransactions());
		}

		if (natureOfTransactionsSpinner != null && model.isNatureOfTransactionsDetailsVisible()) {
			if (natureOfTransactionsDetailsView == null) {
				initNatureOfTransactionsDetailsItem();
			}

			setEditTextFieldValue(natureOfTransactionsDetailsView, model.getNatureOfTransactionsDetails());
		}

		// The title is built from the origin-of-funds list and written only when it is non-empty.
		if (originOfFundsTiL != null && !TextUtils.isEmpty(getOriginOfFundsTitle(model.getOriginOfFundsList()))) {
			setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(model.getOriginOfFundsList()));
		}

		// The tax answer is a string, and an empty value or the literal "null" leaves both choices
		// untouched. Otherwise parseBoolean decides: "true" in any case checks yes and unchecks
		// no, and any other text such as "false" checks no.
		if (!TextUtils.isEmpty(model.isTaxableInUSA()) && !"null".equals(model.isTaxableInUSA())) {
			boolean taxableInUS = Boolean.parseBoolean(model.isTaxableInUSA());
			taxableInUsYes.setChecked(taxableInUS);
			taxableInUsNo.setChecked(!taxableInUS);
		}
	}
}

/*
 * Works out which sign-up screens a partial registration still needs by checking a snapshot of the
 * incoming MarketsSignUpTO. setSignUpTO stores the TO, wraps a clone of it in a
 * BrandedRegistrationModel, then rebuilds the screen list. Each of the four possible screens is
 * added only when some field it covers is UNKNOWN or empty. The view holders read that snapshot to
 * pick which inputs to create and ask for their screen's position, so the list order fixes the
 * step numbers. Once setStarted(true) is called, later setSignUpTO calls rebuild nothing, but they
 * still set PARTIAL mode on the passed TO.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import com.torbedex.registration.BrandedRegistrationModel;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.ralmetro.android.R;

public class PartialSignUpDataHolder extends SignUpDataHolder {
    public PartialSignUpDataHolder(DXMarketApplication app) {
        super(app);
    }

    /**
     * String resource ids paired with each screen title when the screen items are built.
     */
    private static final int GA_SCREEN_SIGN_UP_PERSONAL_INFO = R.string.Kw;
    private static final int GA_SCREEN_SIGN_UP_INVESTOR_INFO = R.string.Jw;
    private static final int GA_SCREEN_SIGN_UP_FINANCIAL_INFO = R.string.Hw;

    private static final int GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE = R.string.Nw;

    /**
     * Snapshot built in setSignUpTO; it stays null until then, and initScreenItems adds nothing
     * while it is null.
     */
    private BrandedRegistrationModel partialRegistrationModel;

    /**
     * Once true, setSignUpTO keeps the current TO, snapshot and screen list instead of replacing
     * them.
     */
    private boolean started = false;

    public RegistrationModel getPartialRegistrationModel() {
        return partialRegistrationModel;
    }

    /**
     * Counts only the screens added by initScreenItems, so it ranges from 0 to 4;
     * PartialSignUpNextBtn treats step getViewsCount() - 1 as the last one.
     */
    public int getViewsCount() {
        return signUpScreenItems.size();
    }

    /**
     * At the first step this returns true without asking the superclass; from any later step the
     * superclass moves back and supplies the result.
     */
    public boolean goToPreviousSignUpStep() {

        if (signUpStep == 0) {
            return true;
        }

        return super.goToPreviousSignUpStep();
    }

    /**
     * Appends in a fixed order: personal, investor, financial, trading experience. Skipped screens
     * close the gap, so positions shift. For example, with citizenship known and only the
     * financial check failing, the list holds one item and financial is at position 0. It does not
     * clear the list first, so a second call without clearScreenItems adds duplicates.
     */
    public void initScreenItems() {
        if (partialRegistrationModel != null) {
            if (isPersonalInfoScreenRequired()) {
                signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_PERSONAL_INFO, SIGN_UP_PERSONAL_INFO_TITLE));
            }

            if (isInvestorInfoScreenRequired()) {
                signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_INVESTOR_INFO, SIGN_UP_INVESTOR_INFO_TITLE));
            }

            if (isFinancialInfoScreenRequired()) {
                signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_FINANCIAL_INFO, SIGN_UP_FINANCIAL_INFO_TITLE));
            }

            if (isTradingExperienceScreenRequired()) {
                signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE, SIGN_UP_TRADING_EXPERIENCE_TITLE));
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        // When the screen list is null or sign-up has started, only the mode change below happens.
        if (!isStarted() && signUpScreenItems != null) {
            super.setSignUpTO(signUpTO);
            // The snapshot is taken from a clone of the stored TO, before PARTIAL mode is set on
            // the argument below.
            partialRegistrationModel = new BrandedRegistrationModel((MarketsSignUpTO) getSignUpTO().clone());
            // Clearing before rebuilding keeps repeated calls from stacking screen items.
            clearScreenItems();
            initScreenItems();
        }
        // Runs in every case, started or not.
        signUpTO.setMode(MarketsSignUpModeEnum.PARTIAL);
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Required when trading experience is UNKNOWN, when frequency or volume is shown and still
     * UNKNOWN, or when no familiar services are listed. Example: experience and volume set,
     * frequency hidden and familiar services empty gives true through the last line.
     */
    private boolean isTradingExperienceScreenRequired() {
        if (partialRegistrationModel.getCfdTradingExperience().equals(MarketsTradingExperienceEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isCfdTradingFrequencyVisible() &&
                partialRegistrationModel.getCfdTradingFrequency().equals(MarketsTradingFrequencyEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isCfdTradingVolumeVisible() &&
                partialRegistrationModel.getCfdTradingVolume().equals(MarketsTradingVolumeEnum.UNKNOWN)) {
            return true;
        }

        return partialRegistrationModel.getFamiliarServicesList().isEmpty();
    }

    /**
     * Required when turnover, registration reason or nature of transactions is UNKNOWN, when a
     * shown details field for reason or nature is empty, or when origin of funds is empty; the
     * checks stop at the first hit.
     */
    private boolean isFinancialInfoScreenRequired() {
        if (partialRegistrationModel.getTradingTurnover().equals(MarketsTradingTurnoverEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.getPurposeAndReasonOfRegistration().equals(MarketsReasonForRegistrationEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isReasonForRegistrationDetailsVisible() &&
                partialRegistrationModel.getReasonOfRegistrationDetails().isEmpty()) {
            return true;
        }

        if (partialRegistrationModel.getNatureOfTransactions().equals(MarketsNatureOfTransactionsEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isNatureOfTransactionsDetailsVisible() &&
                partialRegistrationModel.getNatureOfTransactionsDetails().isEmpty()) {
            return true;
        }

        return partialRegistrationModel.getOriginOfFundsList().isEmpty();
    }

    /**
     * Checks employment status, gross income, net worth and education level in every case, and
     * industry, income source, field of education and their details only while the model reports
     * them visible. The last check returns false when field-of-education details are hidden, even
     * if they are empty.
     */
    private boolean isInvestorInfoScreenRequired() {
        if (partialRegistrationModel.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isIndustryVisible() && partialRegistrationModel.getIndustry().equals(MarketsIndustryEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isIndustryDetailsVisible() && partialRegistrationModel.getIndustryDetails().isEmpty()) {
            return true;
        }

        if (partialRegistrationModel.isIncomeSourceVisible() && partialRegistrationModel.getIncomeSource().equals(MarketsIncomeSourceEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isIncomeSourceDetailsVisible() && partialRegistrationModel.getIncomeSourceDetails().isEmpty()) {
            return true;
        }

        if (partialRegistrationModel.getGrossIncome().equals(MarketsGrossIncomeEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.getNetWorth().equals(MarketsNetWorthEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
            return true;
        }

        if (partialRegistrationModel.isFieldOfEducationVisible() && partialRegistrationModel.getFieldOfEducation().equals(MarketsEducationFieldEnum.UNKNOWN)) {
            return true;
        }

        return partialRegistrationModel.isFieldOfEducationDetailsVisible() && partialRegistrationModel.getFieldOfEducationDetails().isEmpty();
    }

    /**
     * Citizenship is the only field checked for the personal screen.
     */
    private boolean isPersonalInfoScreenRequired() {
        return partialRegistrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN);
    }
}

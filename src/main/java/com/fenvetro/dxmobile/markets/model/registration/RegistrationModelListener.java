package com.fenvetro.dxmobile.markets.model.registration;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;

/**
 * Callbacks from the registration form model, one per questionnaire value or visibility change.
 * Every method must be implemented; extend EmptyRegistrationModelListener to handle only some.
 */
public interface RegistrationModelListener {

    /**
     * The following values might have changed: Frequency of transactions per 2 last years
     */
    void cfdTradingFrequencyChanged(MarketsTradingFrequencyEnum tradingFrequency);
    /**
     * Each question has a value callback and a visibility callback; visible is true when the
     * question is shown.
     */
    void cfdTradingFrequencyVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: Volume of transactions per 2 last years
     */
    void cfdTradingVolumeChanged(MarketsTradingVolumeEnum tradingVolume);
    void cfdTradingVolumeVisibilityChanged(boolean visible);

    /**
     * The CFD volume question (last 2 years) might have been shown/hidden
     */
    void cfdVolume2YearsVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: High leverage - last 2 years
     */
    void commoditiesLeverage2YearsChanged(boolean highLeverageFormer, boolean highLeverageCurrent);

    /**
     * The following values might have changed: Big transactions - last 2 years
     */
    void commoditiesVolume2YearsChanged(boolean bigTransactionsFormer, boolean bigTransactionsCurrent);

    /**
     * The following value might have changed: Field of education
     */
    void fieldOfEducationChanged(MarketsEducationFieldEnum educationField);

    /**
     * The following values might have changed: Education field details
     */
    void fieldOfEducationDetailsChanged(String educationFieldDetails);
    /**
     * Called when the education details question is shown or hidden.
     */
    void fieldOfEducationDetailsVisibilityChanged(boolean visible);
    void fieldOfEducationVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: High leverage - last 2 years
     */
    void forexLeverage2YearsChanged(boolean highLeverageFormer, boolean highLeverageCurrent);

    /**
     * The following values might have changed: Big transactions - last 2 years
     */
    void forexVolume2YearsChanged(boolean bigTransactionsFormer, boolean bigTransactionsCurrent);

    /**
     * The forex volume question (last 2 years) might have been shown/hidden
     */
    void forexVolume2YearsVisibilityChanged(boolean visible);

    /**
     * The following value might have changed: Source of income
     */
    void incomeSourceChanged(MarketsIncomeSourceEnum incomeSource);

    /**
     * The following values might have changed: Source of income - Other(detail)
     */
    void incomeSourceDetailsChanged(String incomeSourceDetails);
    /**
     * Called when the income source details question is shown or hidden.
     */
    void incomeSourceDetailsVisibilityChanged(boolean visible);
    void incomeSourceVisibilityChanged(boolean visible);

    /**
     * The following value might have changed: Employment industry
     */
    void industryChanged(MarketsIndustryEnum industry);

    /**
     * The following values might have changed: Employment industry - Other(detail)
     */
    void industryDetailsChanged(String industryDetails);
    /**
     * Called when the industry details question is shown or hidden.
     */
    void industryDetailsVisibilityChanged(boolean visible);
    void industryVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: Nature and objectives of transactions
     */
    void natureOfTransactionsDetailsChanged(String natureOfTransactionsDetails);
    /**
     * Called when the nature of transactions question is shown or hidden.
     */
    void natureOfTransactionsDetailsVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: Reason of registration - Other(detail)
     */
    void reasonOfRegistrationDetailsChanged(String reasonOfRegistrationDetails);
    /**
     * Called when the reason of registration details question is shown or hidden.
     */
    void reasonOfRegistrationDetailsVisibilityChanged(boolean visible);

    /**
     * The following values might have changed: Source of funds
     */
    void sourceOfFundsDetailsChanged(String sourceOfFundsDetails);
    /**
     * Called when the source of funds question is shown or hidden.
     */
    void sourceOfFundsDetailsVisibilityChanged(boolean visible);

    /**
     * The volume question (last 2 years) might have been shown/hidden
     */
    void volume2YearsQuestionVisibilityChanged(boolean visible);


}

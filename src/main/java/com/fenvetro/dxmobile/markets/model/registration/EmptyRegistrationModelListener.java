/*
 * Provides a registration-form listener whose callbacks all do nothing, so a caller can subclass
 * it and override only the value or visibility events it needs. The base interface is implemented
 * in full, so a new interface method must be added here too or every subclass stops compiling.
 */
package com.fenvetro.dxmobile.markets.model.registration;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;

/**
 * Every method body is empty, so a subclass that overrides nothing ignores every change and
 * visibility event.
 */
public class EmptyRegistrationModelListener implements RegistrationModelListener {


    /**
     * Receives the new CFD trading frequency, which an override can use to refresh its view.
     */
    @Override
    public void cfdTradingFrequencyChanged(MarketsTradingFrequencyEnum tradingFrequency) {

    }

    /**
     * The visible flag shows whether the CFD frequency question should be displayed.
     */
    @Override
    public void cfdTradingFrequencyVisibilityChanged(boolean visible) {

    }

    @Override
    public void cfdTradingVolumeChanged(MarketsTradingVolumeEnum tradingVolume) {

    }

    @Override
    public void cfdTradingVolumeVisibilityChanged(boolean visible) {

    }

    @Override
    public void cfdVolume2YearsVisibilityChanged(boolean visible) {

    }

    /**
     * Each pair reports the former and current answer, so an override can update both answers at
     * once.
     */
    @Override
    public void commoditiesLeverage2YearsChanged(boolean highLeverageFormer, boolean highLeverageCurrent) {

    }

    @Override
    public void commoditiesVolume2YearsChanged(boolean bigTransactionsFormer, boolean bigTransactionsCurrent) {

    }

    @Override
    public void fieldOfEducationChanged(MarketsEducationFieldEnum educationField) {

    }

    /**
     * Detail strings come from free-text fields; an override should allow an empty value.
     */
    @Override
    public void fieldOfEducationDetailsChanged(String educationFieldDetails) {

    }

    @Override
    public void fieldOfEducationDetailsVisibilityChanged(boolean visible) {

    }

    @Override
    public void fieldOfEducationVisibilityChanged(boolean visible) {

    }

    @Override
    public void forexLeverage2YearsChanged(boolean highLeverageFormer, boolean highLeverageCurrent) {

    }

    public void forexTradingFrequencyChanged(MarketsTradingFrequencyEnum tradingFrequency) {

    }

    public void forexTradingFrequencyVisibilityChanged(boolean visible) {

    }

    public void forexTradingVolumeChanged(MarketsTradingVolumeEnum tradingVolume) {

    }

    public void forexTradingVolumeVisibilityChanged(boolean visible) {

    }

    /**
     * The pair gives the former and current big-transaction answers for forex.
     */
    @Override
    public void forexVolume2YearsChanged(boolean bigTransactionsFormer, boolean bigTransactionsCurrent) {

    }

    @Override
    public void forexVolume2YearsVisibilityChanged(boolean visible) {

    }

    @Override
    public void incomeSourceChanged(MarketsIncomeSourceEnum incomeSource) {

    }

    @Override
    public void incomeSourceDetailsChanged(String incomeSourceDetails) {

    }

    @Override
    public void incomeSourceDetailsVisibilityChanged(boolean visible) {

    }

    @Override
    public void incomeSourceVisibilityChanged(boolean visible) {

    }

    /**
     * An override usually pairs this with industryDetailsVisibilityChanged to show a detail field
     * for some industries.
     */
    @Override
    public void industryChanged(MarketsIndustryEnum industry) {

    }

    @Override
    public void industryDetailsChanged(String industryDetails) {

    }

    @Override
    public void industryDetailsVisibilityChanged(boolean visible) {

    }

    @Override
    public void industryVisibilityChanged(boolean visible) {

    }

    @Override
    public void natureOfTransactionsDetailsChanged(String natureOfTransactionsDetails) {

    }

    @Override
    public void natureOfTransactionsDetailsVisibilityChanged(boolean visible) {

    }

    /**
     * Only a details callback and its visibility callback exist for the reason of registration.
     */
    @Override
    public void reasonOfRegistrationDetailsChanged(String reasonOfRegistrationDetails) {

    }

    @Override
    public void reasonOfRegistrationDetailsVisibilityChanged(boolean visible) {

    }

    @Override
    public void sourceOfFundsDetailsChanged(String sourceOfFundsDetails) {

    }

    @Override
    public void sourceOfFundsDetailsVisibilityChanged(boolean visible) {

    }

    /**
     * Covers the shared volume question, apart from the CFD and forex ones above.
     */
    @Override
    public void volume2YearsQuestionVisibilityChanged(boolean visible) {

    }
}

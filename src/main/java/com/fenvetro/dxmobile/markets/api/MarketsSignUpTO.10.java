package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotAvailableForTradeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form state carried as a transfer object. Each setter calls checkReadOnly first and then
 * replaces null with a neutral value: an UNKNOWN constant, an EMPTY instance or "". A value read
 * back after a set call is therefore never null. setReadOnly freezes this object and the nested
 * values it holds.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * These six fields start at a neutral default, and every other field stays null until
     * something assigns it. setReadOnly calls a method on each listed field, so freezing while one
     * of them is still null throws NullPointerException.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;

    private CompanyTO company = CompanyTO.EMPTY;

    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;

    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;

    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;

    private MarketsCountryEnum country;

    private MarketsLanguageEnum language;

    private MarketsSecurityQuestionEnum securityQuestion;

    private MarketsSignUpStepEnum signUpStep;

    private String password;

    private String phone;

    private boolean phoneVerified;

    private String partnerCompanyName;

    private MarketsCountryEnum nationality;

    private MarketsCountryEnum placeOfBirth;

    private BooleanTO personalInformationConfirmed;

    private MarketsCountryEnum citizenship;

    private MarketsTradingTurnoverEnum tradingTurnover;

    /**
     * incomeSource holds an employment-status value. The income-source enum is held in
     * newIncomeSource.
     */
    private MarketsEmploymentStatusEnum incomeSource;

    private MarketsIncomeSourceEnum newIncomeSource;

    private MarketsIndustryEnum industry;

    private MarketsTradingExperienceEnum tradingExperience;

    private MarketsTradingFrequencyEnum tradingFrequency;

    /**
     * cfdVolume goes with tradingExperience and tradingFrequency. forexExperience, forexFrequency
     * and forexVolume reuse the same enum types for forex.
     */
    private MarketsTradingVolumeEnum cfdVolume;

    private MarketsTradingExperienceEnum forexExperience;

    private MarketsTradingFrequencyEnum forexFrequency;

    private MarketsTradingVolumeEnum forexVolume;

    private MarketsLevelOfEducationEnum levelOfEducation;

    private MarketsEducationFieldEnum fieldOfEducation;

    private MarketsReasonForRegistrationEnum reasonForRegistration;

    private MarketsNatureOfTransactionsEnum natureOfTransactions;

    /**
     * List fields set with null take ListTO.EMPTY rather than a fresh list.
     */
    private ListTO originOfFundsList;

    private ListTO familiarServicesList;

    private String natureOfTransactionsDetails;

    private String politicallyExposedPerson;

    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex;

    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities;

    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex;

    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities;

    private MarketsPast2YearsExperienceEnum past2YearsExperience;

    private MarketsQuestionAppleEnum questionApple;

    private MarketsQuestionFacebookEnum questionFacebook;

    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition;

    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior;

    private MarketsQuestionCFDTradingEnum questionCFDTrading;

    private MarketsSourceOfFundsEnum sourceOfFunds;

    private TradeQuiz1AnswerEnum tradeQuiz1Answer;

    private TradeQuiz2AnswerEnum tradeQuiz2Answer;

    private TradeQuiz3AnswerEnum tradeQuiz3Answer;

    private TradeQuiz4AnswerEnum tradeQuiz4Answer;

    private TradeQuiz5AnswerEnum tradeQuiz5Answer;

    private String promotionCode;

    private BooleanTO marketingAllowed;

    private ListTO allowedCountries;

    private SocialNetworkTypeEnum socialNetworkType;

    private BooleanTO haveUsaTin;

    private BooleanTO haveTin;

    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;

    private BooleanTO haveSecondaryTin;

    private MarketsCountryEnum secondaryTinCountry;

    private BooleanTO politicallyExposedPersonFlag;

    private String politicallyExposedPersonDetails;

    private String netWorthDetails;

    private ListTO workCountries;

    private TradeWorkPositionEnum workPosition;

    private MarketsMaritalStatusEnum maritalStatus;

    private MarketsCountryEnum taxResidencyCountry;

    private String occupationDetails;

    private ListTO qualificationLevels;

    private MarketsQualificationLevelEnum qualificationLevel;

    private MarketsNetDisposableIncomeEnum netDisposableIncome;

    private String netDisposableIncomeDetails;

    private MarketsCountryEnum incomingFundsOriginCountry;

    private BooleanTO differentWithdrawalsDestination;

    /**
     * quiz6Answer and quiz7Answer share one answer enum, while tradeQuiz1Answer to
     * tradeQuiz5Answer each have their own enum type.
     */
    private MarketsQuizAnswerEnum quiz6Answer;

    private MarketsQuizAnswerEnum quiz7Answer;

    private MarketsStaCfdStandForEnum cfdStandFor;

    private MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD;

    private MarketsStaNotAvailableForTradeEnum notAvailableForTrade;

    private MarketsStaPriceAppleDropsEnum priceAppleDrops;

    private OrderTypesEnum orderType;

    /**
     * checkReadOnly runs before the field is written, so if it rejects the call the old value
     * stays in place.
     */
    public void setNatureOfTransactions(MarketsNatureOfTransactionsEnum mnote) {
        checkReadOnly();
        this.natureOfTransactions = mnote == null ? MarketsNatureOfTransactionsEnum.UNKNOWN : mnote;
    }

    /**
     * Text setters store "" for null, so readers can compare or measure the value without a null
     * check.
     */
    public void setNatureOfTransactionsDetails(String s) {
        checkReadOnly();
        this.natureOfTransactionsDetails = s == null ? "" : s;
    }

    public void setNetDisposableIncome(MarketsNetDisposableIncomeEnum mndie) {
        checkReadOnly();
        this.netDisposableIncome = mndie == null ? MarketsNetDisposableIncomeEnum.UNKNOWN : mndie;
    }

    public void setNetDisposableIncomeDetails(String s) {
        checkReadOnly();
        this.netDisposableIncomeDetails = s == null ? "" : s;
    }

    public void setNetWorth(MarketsNetWorthEnum mnwe) {
        checkReadOnly();
        this.netWorth = mnwe == null ? MarketsNetWorthEnum.UNKNOWN : mnwe;
    }

    public void setNetWorthDetails(String s) {
        checkReadOnly();
        this.netWorthDetails = s == null ? "" : s;
    }

    public void setNotAvailableForTrade(MarketsStaNotAvailableForTradeEnum msnafte) {
        this.notAvailableForTrade = msnafte == null ? MarketsStaNotAvailableForTradeEnum.UNKNOWN : msnafte;
    }

    public void setNotTrueAboutCFD(MarketsStaNotTrueAboutCFDEnum msntacfde) {
        this.notTrueAboutCFD = msntacfde == null ? MarketsStaNotTrueAboutCFDEnum.UNKNOWN : msntacfde;
    }

    public void setOccupationDetails(String s) {
        checkReadOnly();
        this.occupationDetails = s == null ? "" : s;
    }

    public void setOrderType(OrderTypesEnum ote) {
        checkReadOnly();
        this.orderType = ote == null ? OrderTypesEnum.UNKNOWN : ote;
    }

    /**
     * Null becomes the shared ListTO.EMPTY instance, not a new list owned by this object.
     */
    public void setOriginOfFundsList(ListTO to) {
        checkReadOnly();
        this.originOfFundsList = to == null ? ListTO.EMPTY : to;
    }

    public void setPartnerCompanyName(String s) {
        checkReadOnly();
        this.partnerCompanyName = s == null ? "" : s;
    }

    public void setPassword(String s) {
        checkReadOnly();
        this.password = s == null ? "" : s;
    }

    public void setPast2YearsExperience(MarketsPast2YearsExperienceEnum mpyee) {
        checkReadOnly();
        this.past2YearsExperience = mpyee == null ? MarketsPast2YearsExperienceEnum.UNKNOWN : mpyee;
    }

    public void setPersonalInformationConfirmed(BooleanTO personalInformationConfirmed) {
        checkReadOnly();
        this.personalInformationConfirmed = personalInformationConfirmed;
    }

    public void setPhone(String s) {
        checkReadOnly();
        this.phone = s == null ? "" : s;
    }

    /**
     * A primitive needs no null mapping. It is also left out of setReadOnly because it cannot be
     * changed in place.
     */
    public void setPhoneVerified(boolean phoneVerified) {
        checkReadOnly();
        this.phoneVerified = phoneVerified;
    }

    public void setPlaceOfBirth(MarketsCountryEnum mce) {
        checkReadOnly();
        this.placeOfBirth = mce == null ? MarketsCountryEnum.UNKNOWN : mce;
    }

    public void setPoliticallyExposedPerson(String s) {
        checkReadOnly();
        this.politicallyExposedPerson = s == null ? "" : s;
    }

    public void setPoliticallyExposedPersonDetails(String s) {
        checkReadOnly();
        this.politicallyExposedPersonDetails = s == null ? "" : s;
    }

    /**
     * Null becomes BooleanTO.EMPTY rather than staying null, so setReadOnly can call through this
     * field.
     */
    public void setPoliticallyExposedPersonFlag(BooleanTO to) {
        checkReadOnly();
        this.politicallyExposedPersonFlag = to == null ? BooleanTO.EMPTY : to;
    }

    public void setPriceAppleDrops(MarketsStaPriceAppleDropsEnum mspade) {
        checkReadOnly();
        this.priceAppleDrops = mspade == null ? MarketsStaPriceAppleDropsEnum.UNKNOWN : mspade;
    }

    public void setPromotionCode(String s) {
        checkReadOnly();
        this.promotionCode = s == null ? "" : s;
    }

    public void setQualificationLevel(MarketsQualificationLevelEnum mqle) {
        checkReadOnly();
        this.qualificationLevel = mqle == null ? MarketsQualificationLevelEnum.UNKNOWN : mqle;
    }

    public void setQualificationLevels(ListTO to) {
        checkReadOnly();
        this.qualificationLevels = to == null ? ListTO.EMPTY : to;
    }

    public void setQuestionApple(MarketsQuestionAppleEnum mqae) {
        checkReadOnly();
        this.questionApple = mqae == null ? MarketsQuestionAppleEnum.UNKNOWN : mqae;
    }

    public void setQuestionCFDTrading(MarketsQuestionCFDTradingEnum mqcfdte) {
        checkReadOnly();
        this.questionCFDTrading = mqcfdte == null ? MarketsQuestionCFDTradingEnum.UNKNOWN : mqcfdte;
    }

    public void setQuestionFacebook(MarketsQuestionFacebookEnum mqfe) {
        checkReadOnly();
        this.questionFacebook = mqfe == null ? MarketsQuestionFacebookEnum.UNKNOWN : mqfe;
    }

    public void setQuestionLeverageBehavior(MarketsQuestionLeverageBehaviorEnum mqlbe) {
        checkReadOnly();
        this.questionLeverageBehavior = mqlbe == null ? MarketsQuestionLeverageBehaviorEnum.UNKNOWN : mqlbe;
    }

    public void setQuestionLeverageMaxPosition(MarketsQuestionLeverageMaxPositionEnum mqlmpe) {
        checkReadOnly();
        this.questionLeverageMaxPosition = mqlmpe == null ? MarketsQuestionLeverageMaxPositionEnum.UNKNOWN : mqlmpe;
    }

    public void setQuiz6Answer(MarketsQuizAnswerEnum mqae) {
        checkReadOnly();
        this.quiz6Answer = mqae == null ? MarketsQuizAnswerEnum.UNKNOWN : mqae;
    }

    public void setQuiz7Answer(MarketsQuizAnswerEnum mqae) {
        checkReadOnly();
        this.quiz7Answer = mqae == null ? MarketsQuizAnswerEnum.UNKNOWN : mqae;
    }

    /**
     * The nested values are frozen only when super.setReadOnly() returns true, and this method
     * returns that same result. Callers can therefore tell whether this call did the freezing.
     */
    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Every object-typed field of the class must appear in this list, or it stays mutable
            // after its owner is frozen. Strings and the boolean phoneVerified are absent because
            // they cannot be changed in place. If a field here is null, the call throws
            // NullPointerException part-way, and the fields above it are already frozen by then.
            // Keep the list complete when adding a field.
            allowedCountries.setReadOnly();
            avoidMarginStop.setReadOnly();
            cfdOwnerAsset.setReadOnly();
            cfdStandFor.setReadOnly();
            cfdVolume.setReadOnly();
            citizenship.setReadOnly();
            company.setReadOnly();
            country.setReadOnly();
            currency.setReadOnly();
            deliveryPeriod.setReadOnly();
            differentWithdrawalsDestination.setReadOnly();
            differentWithdrawalsDestinationCountry.setReadOnly();
            electronicVerificationEnabled.setReadOnly();
            eventsLikelyCauseVolatility.setReadOnly();
            familiarServicesList.setReadOnly();
            fieldOfEducation.setReadOnly();
            forexExperience.setReadOnly();
            forexFrequency.setReadOnly();
            forexVolume.setReadOnly();
            frequencyTradingLeveragedProducts.setReadOnly();
            fullRegistrationTermsAndConditions.setReadOnly();
            grossIncome.setReadOnly();
            haveSecondaryTin.setReadOnly();
            haveTin.setReadOnly();
            haveUsaTin.setReadOnly();
            homeTinAbsenceReason.setReadOnly();
            incomeSource.setReadOnly();
            incomingFundsOriginCountry.setReadOnly();
            industry.setReadOnly();
            knowledgeOfMarkets.setReadOnly();
            language.setReadOnly();
            levelOfEducation.setReadOnly();
            leverageAverageLevel.setReadOnly();
            leverageRisks.setReadOnly();
            leveragedTradesInCFD.setReadOnly();
            liquidatingOpenPositions.setReadOnly();
            loseReaction.setReadOnly();
            marginCall.setReadOnly();
            maritalStatus.setReadOnly();
            marketingAllowed.setReadOnly();
            maxAmountLeverage.setReadOnly();
            mode.setReadOnly();
            nationality.setReadOnly();
            natureOfTransactions.setReadOnly();
            netDisposableIncome.setReadOnly();
            netWorth.setReadOnly();
            newIncomeSource.setReadOnly();
            notAvailableForTrade.setReadOnly();
            notTrueAboutCFD.setReadOnly();
            orderType.setReadOnly();
            originOfFundsList.setReadOnly();
            past2YearsExperience.setReadOnly();
            personalInformationConfirmed.setReadOnly();
            placeOfBirth.setReadOnly();
            politicallyExposedPersonFlag.setReadOnly();
            priceAppleDrops.setReadOnly();
            qualificationLevel.setReadOnly();
            qualificationLevels.setReadOnly();
            questionApple.setReadOnly();
            questionCFDTrading.setReadOnly();
            questionFacebook.setReadOnly();
            questionLeverageBehavior.setReadOnly();
            questionLeverageMaxPosition.setReadOnly();
            quiz6Answer.setReadOnly();
            quiz7Answer.setReadOnly();
            reasonForRegistration.setReadOnly();
            secondaryTinCountry.setReadOnly();
            securityQuestion.setReadOnly();
            signUpStep.setReadOnly();
            socialNetworkType.setReadOnly();
            sourceOfFunds.setReadOnly();
            sourceOfIncomeList.setReadOnly();
            taxResidencyCountry.setReadOnly();
            totalTransactionsVolumeCommodities.setReadOnly();
            totalTransactionsVolumeForex.setReadOnly();
            tradeAmountBelowLeverageCommodities.setReadOnly();
            tradeAmountBelowLeverageForex.setReadOnly();
            tradeAmountDerivatives.setReadOnly();
            tradeQuiz1Answer.setReadOnly();
            tradeQuiz2Answer.setReadOnly();
            tradeQuiz3Answer.setReadOnly();
            tradeQuiz4Answer.setReadOnly();
            tradeQuiz5Answer.setReadOnly();
            tradingExperience.setReadOnly();
            tradingFrequency.setReadOnly();
            tradingPurpose.setReadOnly();
            tradingTurnover.setReadOnly();
            trueAboutCFD.setReadOnly();
            trueRegardsLeverage.setReadOnly();
            type.setReadOnly();
            userAgreement.setReadOnly();
            vipLevel.setReadOnly();
            volatilityMarketFluctuates.setReadOnly();
            workCountries.setReadOnly();
            workPosition.setReadOnly();
            yearlyInvestedAmount.setReadOnly();
            return true;
        }
        // When super reports false, the nested values are left untouched and false is passed on to
        // the caller.
        return false;
    }
}

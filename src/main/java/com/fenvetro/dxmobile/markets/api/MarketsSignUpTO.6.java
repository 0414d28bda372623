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
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form state, carrying answers from every step of registration. Several answers are kept
 * twice, once typed and once as a String, boolean or BooleanTO. Nothing in this class keeps the
 * two copies in sync.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Birth day, month and year start at 0 until set. hashCode folds these raw values in, so an
     * unset date hashes as zeros.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * These enum fields start as UNKNOWN rather than null.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    /**
     * Both AppsFlyer ids start as non-null strings.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * company starts as CompanyTO.EMPTY, so it is non-null until a caller assigns null.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    /**
     * From here on, reference fields have no initializer and start null. hashCode treats a null as
     * 0.
     */
    private MarketsCountryEnum country;
    private MarketsLanguageEnum language;
    private MarketsSecurityQuestionEnum securityQuestion;
    private MarketsSignUpStepEnum signUpStep;
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String address;
    private String city;
    private String zipCode;
    private String phone;
    private String securityAnswer;
    /**
     * dateOfBirth is stored apart from the day/month/year ints. No code in this class derives one
     * from the other.
     */
    private long dateOfBirth;
    private int countryCode;
    private boolean phoneVerified;
    private String deviceId;
    private String partnerCompanyName;
    private long verificationCodeId;
    private String verificationCode;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private BooleanTO personalInformationConfirmed;
    private MarketsCountryEnum citizenship;
    /**
     * taxableInUS and taxableInUSA are independent fields with separate getters. Setting one does
     * not change the other.
     */
    private boolean taxableInUS;
    private String taxableInUSA;
    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * incomeSource holds a MarketsEmploymentStatusEnum. Values of MarketsIncomeSourceEnum go in
     * newIncomeSource instead.
     */
    private MarketsEmploymentStatusEnum incomeSource;
    private MarketsIncomeSourceEnum newIncomeSource;
    private String incomeSourceDetails;
    private MarketsIndustryEnum industry;
    private String industryDetails;
    private MarketsTradingExperienceEnum tradingExperience;
    private MarketsTradingFrequencyEnum tradingFrequency;
    private MarketsTradingVolumeEnum cfdVolume;
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;
    /**
     * hasFinancialExperience (boolean) and haveFinancialExperience (String) are separate answers.
     * Each has its own getter.
     */
    private boolean hasFinancialExperience;
    private String haveFinancialExperience;
    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    private MarketsReasonForRegistrationEnum reasonForRegistration;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;
    private ListTO originOfFundsList;
    private ListTO familiarServicesList;
    private String reasonOfRegistrationDetails;
    private String natureOfTransactionsDetails;
    /**
     * This String is distinct from politicallyExposedPersonFlag, a BooleanTO, and each one is
     * hashed on its own.
     */
    private String politicallyExposedPerson;
    private boolean riskAccepted;
    private boolean registrationFinished;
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
    private String sourceOfFundsDetails;
    private TradeQuiz1AnswerEnum tradeQuiz1Answer;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer;
    private String promotionCode;
    private String fullRegistrationBonusTermsAndConditions;
    /**
     * The boolean isMarketingAllowed and the BooleanTO marketingAllowed are separate fields.
     * isMarketingAllowed() returns only the boolean.
     */
    private boolean isMarketingAllowed;
    private BooleanTO marketingAllowed;
    private ListTO allowedCountries;
    private SocialNetworkTypeEnum socialNetworkType;
    private String socialAccessToken;
    private BooleanTO haveUsaTin;
    private String usaTinNumber;
    private BooleanTO haveTin;
    private String homeTinNumber;
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    private String homeTinAbsenceReasonDetails;
    private BooleanTO haveSecondaryTin;
    private String secondaryTinNumber;
    private MarketsCountryEnum secondaryTinCountry;
    private BooleanTO politicallyExposedPersonFlag;
    private BooleanTO electronicVerificationEnabled;
    private boolean callSdk;

    /**
     * Despite the "is" prefix, this returns the stored String and no boolean. It is null until
     * assigned.
     */
    public String isPoliticallyExposedPerson() {
        return politicallyExposedPerson;
    }

    /**
     * Returns the BooleanTO as stored, which is null until assigned.
     */
    public BooleanTO isPersonalInformationConfirmed() {
        return personalInformationConfirmed;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    /**
     * Returns the String answer. The boolean counterpart is isTaxableInUS().
     */
    public String isTaxableInUSA() {
        return taxableInUSA;
    }

    public boolean isTaxableInUS() {
        return taxableInUS;
    }

    /**
     * Has no "is" or "get" prefix, so it will not look like a getter to tools that match names. It
     * returns the String field, which may be null.
     */
    public String haveFinancialExperience() {
        return haveFinancialExperience;
    }

    /**
     * Returns the boolean answer, which is separate from the String behind
     * haveFinancialExperience().
     */
    public boolean isHasFinancialExperience() {
        return hasFinancialExperience;
    }

    public boolean isCallSdk() {
        return callSdk;
    }

    /**
     * Reads the boolean field of the same name and never consults the marketingAllowed BooleanTO.
     */
    public boolean isMarketingAllowed() {
        return isMarketingAllowed;
    }

    /**
     * Returns the stored BooleanTO, which is null until assigned.
     */
    public BooleanTO isElectronicVerificationEnabled() {
        return electronicVerificationEnabled;
    }

    public boolean isRiskAccepted() {
        return riskAccepted;
    }

    public boolean isRegistrationFinished() {
        return registrationFinished;
    }

    /**
     * Returns the String as stored, not a boolean flag.
     */
    public String isFullRegistrationBonusTermsAndConditions() {
        return fullRegistrationBonusTermsAndConditions;
    }

    /**
     * Folds the superclass hash and every listed field into one int, using the usual 31
     * multiplier. Each line depends on the result so far, so reordering lines changes the value
     * even when the fields are the same. A field missing from this list has no effect on the hash,
     * so objects differing only in that field collide. Enum values contribute Object identity
     * hashes, so the result can differ between JVM runs and is only meaningful within one process.
     */
    @Override
    public int hashCode() {
        // Starting from super.hashCode() lets DiffableObject state take part in the hash.
        int result = super.hashCode();
        // A null field contributes 0, the same as any field whose own hash is 0. For example, with
        // super.hashCode() = 1 and address null, result becomes 31 * 1 + 0 = 31.
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (allowedCountries != null ? allowedCountries.hashCode() : 0);
        result = 31 * result + (appsFlyerUID != null ? appsFlyerUID.hashCode() : 0);
        result = 31 * result + (appsFlyerUserId != null ? appsFlyerUserId.hashCode() : 0);
        result = 31 * result + (avoidMarginStop != null ? avoidMarginStop.hashCode() : 0);
        // A boolean contributes 1 for true and 0 for false. With result 31 and callSdk true, the
        // next value is 31 * 31 + 1 = 962.
        result = 31 * result + (callSdk ? 1 : 0);
        result = 31 * result + (cfdOwnerAsset != null ? cfdOwnerAsset.hashCode() : 0);
        result = 31 * result + (cfdStandFor != null ? cfdStandFor.hashCode() : 0);
        result = 31 * result + (cfdVolume != null ? cfdVolume.hashCode() : 0);
        result = 31 * result + (citizenship != null ? citizenship.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        // Primitive ints are added directly, so countryCode 0 and an unset countryCode hash the
        // same.
        result = 31 * result + countryCode;
        result = 31 * result + (countryDbValue != null ? countryDbValue.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        // The cast keeps only the low 32 bits of the long. Two dates that differ only in the high
        // 32 bits add the same amount here.
        result = 31 * result + (int) dateOfBirth;
        result = 31 * result + dayOfBirth;
        result = 31 * result + (deliveryPeriod != null ? deliveryPeriod.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (differentWithdrawalsDestination != null ? differentWithdrawalsDestination.hashCode() : 0);
        result = 31 * result + (differentWithdrawalsDestinationCountry != null ? differentWithdrawalsDestinationCountry.hashCode() : 0);
        result = 31 * result + (differentWithdrawalsDestinationName != null ? differentWithdrawalsDestinationName.hashCode() : 0);
        result = 31 * result + (electronicVerificationEnabled != null ? electronicVerificationEnabled.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (employmentStatusDetails != null ? employmentStatusDetails.hashCode() : 0);
        result = 31 * result + (eventsLikelyCauseVolatility != null ? eventsLikelyCauseVolatility.hashCode() : 0);
        result = 31 * result + (expectedProvider != null ? expectedProvider.hashCode() : 0);
        result = 31 * result + (familiarServicesList != null ? familiarServicesList.hashCode() : 0);
        result = 31 * result + (fieldOfEducation != null ? fieldOfEducation.hashCode() : 0);
        result = 31 * result + (fieldOfEducationDetails != null ? fieldOfEducationDetails.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (forexExperience != null ? forexExperience.hashCode() : 0);
        result = 31 * result + (forexFrequency != null ? forexFrequency.hashCode() : 0);
        result = 31 * result + (forexVolume != null ? forexVolume.hashCode() : 0);
        result = 31 * result + (frequencyTradingLeveragedProducts != null ? frequencyTradingLeveragedProducts.hashCode() : 0);
        result = 31 * result + (fullRegistrationBonusTermsAndConditions != null ? fullRegistrationBonusTermsAndConditions.hashCode() : 0);
        result = 31 * result + (fullRegistrationTermsAndConditions != null ? fullRegistrationTermsAndConditions.hashCode() : 0);
        result = 31 * result + (grossIncome != null ? grossIncome.hashCode() : 0);
        result = 31 * result + (grossIncomeDetails != null ? grossIncomeDetails.hashCode() : 0);
        result = 31 * result + (hasFinancialExperience ? 1 : 0);
        result = 31 * result + (haveFinancialExperience != null ? haveFinancialExperience.hashCode() : 0);
        result = 31 * result + (haveSecondaryTin != null ? haveSecondaryTin.hashCode() : 0);
        result = 31 * result + (haveTin != null ? haveTin.hashCode() : 0);
        result = 31 * result + (haveUsaTin != null ? haveUsaTin.hashCode() : 0);
        result = 31 * result + (homeTinAbsenceReason != null ? homeTinAbsenceReason.hashCode() : 0);
        result = 31 * result + (homeTinAbsenceReasonDetails != null ? homeTinAbsenceReasonDetails.hashCode() : 0);
        result = 31 * result + (homeTinNumber != null ? homeTinNumber.hashCode() : 0);
        result = 31 * result + (incomeSource != null ? incomeSource.hashCode() : 0);
        result = 31 * result + (incomeSourceDetails != null ? incomeSourceDetails.hashCode() : 0);
        result = 31 * result + (incomingFundsOrigin != null ? incomingFundsOrigin.hashCode() : 0);
        result = 31 * result + (incomingFundsOriginCountry != null ? incomingFundsOriginCountry.hashCode() : 0);
        result = 31 * result + (industry != null ? industry.hashCode() : 0);
        result = 31 * result + (industryDetails != null ? industryDetails.hashCode() : 0);
        result = 31 * result + (isMarketingAllowed ? 1 : 0);
        result = 31 * result + (knowledgeOfMarkets != null ? knowledgeOfMarkets.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (levelOfEducation != null ? levelOfEducation.hashCode() : 0);
        result = 31 * result + (leverageAverageLevel != null ? leverageAverageLevel.hashCode() : 0);
        result = 31 * result + (leverageRisks != null ? leverageRisks.hashCode() : 0);
        result = 31 * result + (leveragedTradesInCFD != null ? leveragedTradesInCFD.hashCode() : 0);
        result = 31 * result + (liquidatingOpenPositions != null ? liquidatingOpenPositions.hashCode() : 0);
        result = 31 * result + (loseReaction != null ? loseReaction.hashCode() : 0);
        result = 31 * result + (marginCall != null ? marginCall.hashCode() : 0);
        result = 31 * result + (maritalStatus != null ? maritalStatus.hashCode() : 0);
        result = 31 * result + (marketingAllowed != null ? marketingAllowed.hashCode() : 0);
        result = 31 * result + (maxAmountLeverage != null ? maxAmountLeverage.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + monthOfBirth;
        result = 31 * result + (nationalCountryIdentifier != null ? nationalCountryIdentifier.hashCode() : 0);
        result = 31 * result + (nationality != null ? nationality.hashCode() : 0);
        result = 31 * result + (natureOfTransactions != null ? natureOfTransactions.hashCode() : 0);
        result = 31 * result + (natureOfTransactionsDetails != null ? natureOfTransactionsDetails.hashCode() : 0);
        result = 31 * result + (netDisposableIncome != null ? netDisposableIncome.hashCode() : 0);
        result = 31 * result + (netDisposableIncomeDetails != null ? netDisposableIncomeDetails.hashCode() : 0);
        result = 31 * result + (netWorth != null ? netWorth.hashCode() : 0);
        result = 31 * result + (netWorthDetails != null ? netWorthDetails.hashCode() : 0);
        result = 31 * result + (newIncomeSource != null ? newIncomeSource.hashCode() : 0);
        result = 31 * result + (notAvailableForTrade != null ? notAvailableForTrade.hashCode() : 0);
        result = 31 * result + (notTrueAboutCFD != null ? notTrueAboutCFD.hashCode() : 0);
        result = 31 * result + (occupationDetails != null ? occupationDetails.hashCode() : 0);
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        result = 31 * result + (originOfFundsList != null ? originOfFundsList.hashCode() : 0);
        result = 31 * result + (partnerCompanyName != null ? partnerCompanyName.hashCode() : 0);
        // password, securityAnswer, socialAccessToken and the TIN numbers all feed into the hash.
        // Changing any of them changes hashCode().
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (past2YearsExperience != null ? past2YearsExperience.hashCode() : 0);
        result = 31 * result + (personalInformationConfirmed != null ? personalInformationConfirmed.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (phoneVerified ? 1 : 0);
        result = 31 * result + (placeOfBirth != null ? placeOfBirth.hashCode() : 0);
        result = 31 * result + (politicallyExposedPerson != null ? politicallyExposedPerson.hashCode() : 0);
        result = 31 * result + (politicallyExposedPersonDetails != null ? politicallyExposedPersonDetails.hashCode() : 0);
        result = 31 * result + (politicallyExposedPersonFlag != null ? politicallyExposedPersonFlag.hashCode() : 0);
        result = 31 * result + (priceAppleDrops != null ? priceAppleDrops.hashCode() : 0);
        result = 31 * result + (promotionCode != null ? promotionCode.hashCode() : 0);
        result = 31 * result + (qualificationLevel != null ? qualificationLevel.hashCode() : 0);
        result = 31 * result + (qualificationLevels != null ? qualificationLevels.hashCode() : 0);
        result = 31 * result + (questionApple != null ? questionApple.hashCode() : 0);
        result = 31 * result + (questionCFDTrading != null ? questionCFDTrading.hashCode() : 0);
        result = 31 * result + (questionFacebook != null ? questionFacebook.hashCode() : 0);
        result = 31 * result + (questionLeverageBehavior != null ? questionLeverageBehavior.hashCode() : 0);
        result = 31 * result + (questionLeverageMaxPosition != null ? questionLeverageMaxPosition.hashCode() : 0);
        result = 31 * result + (quiz6Answer != null ? quiz6Answer.hashCode() : 0);
        result = 31 * result + (quiz7Answer != null ? quiz7Answer.hashCode() : 0);
        result = 31 * result + (reasonForRegistration != null ? reasonForRegistration.hashCode() : 0);
        result = 31 * result + (reasonOfRegistrationDetails != null ? reasonOfRegistrationDetails.hashCode() : 0);
        result = 31 * result + (referrerCode != null ? referrerCode.hashCode() : 0);
        result = 31 * result + (registrationFinished ? 1 : 0);
        result = 31 * result + (riskAccepted ? 1 : 0);
        result = 31 * result + (secondaryTinCountry != null ? secondaryTinCountry.hashCode() : 0);
        result = 31 * result + (secondaryTinNumber != null ? secondaryTinNumber.hashCode() : 0);
        result = 31 * result + (securityAnswer != null ? securityAnswer.hashCode() : 0);
        result = 31 * result + (securityQuestion != null ? securityQuestion.hashCode() : 0);
        result = 31 * result + (signUpStep != null ? signUpStep.hashCode() : 0);
        result = 31 * result + (socialAccessToken != null ? socialAccessToken.hashCode() : 0);
        result = 31 * result + (socialNetworkType != null ? socialNetworkType.hashCode() : 0);
        result = 31 * result + (sourceOfFunds != null ? sourceOfFunds.hashCode() : 0);
        result = 31 * result + (sourceOfFundsDetails != null ? sourceOfFundsDetails.hashCode() : 0);
        result = 31 * result + (sourceOfIncomeList != null ? sourceOfIncomeList.hashCode() : 0);
        result = 31 * result + (taxResidencyCountry != null ? taxResidencyCountry.hashCode() : 0);
        result = 31 * result + (taxableInUS ? 1 : 0);
        result = 31 * result + (taxableInUSA != null ? taxableInUSA.hashCode() : 0);
        result = 31 * result + (totalTransactionsVolumeCommodities != null ? totalTransactionsVolumeCommodities.hashCode() : 0);
        result = 31 * result + (totalTransactionsVolumeCommoditiesDetails != null ? totalTransactionsVolumeCommoditiesDetails.hashCode() : 0);
        result = 31 * result + (totalTransactionsVolumeForex != null ? totalTransactionsVolumeForex.hashCode() : 0);
        result = 31 * result + (totalTransactionsVolumeForexDetails != null ? totalTransactionsVolumeForexDetails.hashCode() : 0);
        result = 31 * result + (tradeAmountBelowLeverageCommodities != null ? tradeAmountBelowLeverageCommodities.hashCode() : 0);
        result = 31 * result + (tradeAmountBelowLeverageForex != null ? tradeAmountBelowLeverageForex.hashCode() : 0);
        result = 31 * result + (tradeAmountDerivatives != null ? tradeAmountDerivatives.hashCode() : 0);
        result = 31 * result + (tradeQuiz1Answer != null ? tradeQuiz1Answer.hashCode() : 0);
        result = 31 * result + (tradeQuiz2Answer != null ? tradeQuiz2Answer.hashCode() : 0);
        result = 31 * result + (tradeQuiz3Answer != null ? tradeQuiz3Answer.hashCode() : 0);
        result = 31 * result + (tradeQuiz4Answer != null ? tradeQuiz4Answer.hashCode() : 0);
        result = 31 * result + (tradeQuiz5Answer != null ? tradeQuiz5Answer.hashCode() : 0);
        result = 31 * result + (tradingExperience != null ? tradingExperience.hashCode() : 0);
        result = 31 * result + (tradingFrequency != null ? tradingFrequency.hashCode() : 0);
        result = 31 * result + (tradingPurpose != null ? tradingPurpose.hashCode() : 0);
        result = 31 * result + (tradingTurnover != null ? tradingTurnover.hashCode() : 0);
        result = 31 * result + (tradingTurnoverDetails != null ? tradingTurnoverDetails.hashCode() : 0);
        result = 31 * result + (trueAboutCFD != null ? trueAboutCFD.hashCode() : 0);
        result = 31 * result + (trueRegardsLeverage != null ? trueRegardsLeverage.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (usaTinNumber != null ? usaTinNumber.hashCode() : 0);
        result = 31 * result + (userAgreement != null ? userAgreement.hashCode() : 0);
        result = 31 * result + (valueOfInitialDeposit != null ? valueOfInitialDeposit.hashCode() : 0);
        result = 31 * result + (verificationCode != null ? verificationCode.hashCode() : 0);
        // As with dateOfBirth, only the low 32 bits of verificationCodeId are used.
        result = 31 * result + (int) verificationCodeId;
        result = 31 * result + (verifyRequestId != null ? verifyRequestId.hashCode() : 0);
        result = 31 * result + (vipLevel != null ? vipLevel.hashCode() : 0);
        result = 31 * result + (volatilityMarketFluctuates != null ? volatilityMarketFluctuates.hashCode() : 0);
        result = 31 * result + (workCountries != null ? workCountries.hashCode() : 0);
        result = 31 * result + (workPosition != null ? workPosition.hashCode() : 0);
        result = 31 * result + (workPositionDetails != null ? workPositionDetails.hashCode() : 0);
        result = 31 * result + yearOfBirth;
        result = 31 * result + (yearlyInvestedAmount != null ? yearlyInvestedAmount.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        // The int arithmetic above wraps on overflow without error, so the result may be any int,
        // negative included.
        return result;
    }
}

package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaDeliveryPeriodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaEventsLikelyCauseVolatilityEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLiquidatingOpenPositionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotAvailableForTradeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueRegardsLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;
import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

/**
 * Transfer object carrying the values gathered by the sign-up forms: identity and contact details,
 * birth date, tax identifiers, financial profile, and questionnaire and quiz answers. Because it
 * extends DiffableObject, one instance can be updated from another through patchImpl, one field at
 * a time.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * The birth date is held twice: as separate day, month and year ints here, and as the long
     * dateOfBirth further down. patchImpl patches the two forms independently, and nothing in this
     * class derives one from the other. Code that sets one form must also set the other if both
     * are read later. Until set, the three ints read as 0, which is not a valid day or month.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * These fields start from non-null defaults: UNKNOWN enum constants, empty strings and
     * CompanyTO.EMPTY. Code that reads them before anything is set sees the default rather than
     * null. This differs from the fields declared from country onward, which start as null.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";

    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;


    /**
     * None of the fields from here on has an initializer. References start as null and numbers as
     * 0 or 0L, so code reading them must handle the unset case. That includes every BooleanTO and
     * ListTO field.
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
    private long dateOfBirth;


    private int countryCode;
    private String deviceId;
    private String partnerCompanyName;
    /**
     * The id and the code are separate fields. patchImpl takes each from its own incoming value.
     * Nothing in this class checks that the id and the code came from the same source.
     */
    private long verificationCodeId;
    private String verificationCode;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private BooleanTO personalInformationConfirmed;
    private MarketsCountryEnum citizenship;
    private String taxableInUSA;
    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * incomeSource is typed MarketsEmploymentStatusEnum, and the MarketsIncomeSourceEnum value is
     * kept in newIncomeSource. Both fields stay in the object and are patched separately. Moving a
     * value from one to the other therefore changes the enum type it has to belong to.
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
    private String sourceOfFundsDetails;
    private TradeQuiz1AnswerEnum tradeQuiz1Answer;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer;
    private String promotionCode;
    private String fullRegistrationBonusTermsAndConditions;
    private BooleanTO marketingAllowed;
    private ListTO allowedCountries;
    private SocialNetworkTypeEnum socialNetworkType;
    private String socialAccessToken;
    /**
     * Each BooleanTO flag in this group sits beside the String holding the number it refers to, or
     * the reason and country that go with it. patchImpl patches the flag and its companions as
     * unrelated fields. Nothing here clears a number when its flag changes, so consumers must
     * check the flag themselves.
     */
    private BooleanTO haveUsaTin;
    private String usaTinNumber;
    private BooleanTO haveTin;
    private String homeTinNumber;
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    private String homeTinAbsenceReasonDetails;
    private BooleanTO haveSecondaryTin;
    private String secondaryTinNumber;
    private MarketsCountryEnum secondaryTinCountry;
    /**
     * This flag coexists with the String field politicallyExposedPerson, and both are patched on
     * their own. The class keeps no rule tying the two together, so a writer that changes one
     * leaves the other as it was.
     */
    private BooleanTO politicallyExposedPersonFlag;
    private String politicallyExposedPersonDetails;
    private String tradingTurnoverDetails;
    private String grossIncomeDetails;
    private String netWorthDetails;
    private ListTO workCountries;
    private String workPositionDetails;


    /**
     * Brings this instance up to date from another one. Every field is replaced by
     * Util.patch(current value, incoming value). No line reads a field that another line writes,
     * so the order of the assignments changes nothing. They are kept alphabetical, which makes a
     * skipped field easy to spot. A field added to the class is never touched here until it gets
     * its own line, and that includes fields declared anywhere else in the class.
     */
    @Override
    protected void patchImpl(DiffableObject object) {
        // This runs before any field here is touched. Dropping it would leave whatever state the
        // base class patches unchanged, while the fields below still move to the incoming values.
        super.patchImpl(object);
        // The argument must be a MarketsSignUpTO or a subclass of it. Any other DiffableObject
        // makes this cast throw ClassCastException. A null argument passes the cast and then fails
        // with NullPointerException at the first field read, unless the superclass call has
        // already rejected it.
        MarketsSignUpTO signUpTO = (MarketsSignUpTO) object;

        // Reference fields need the cast because the Util.patch result is not typed as the field.
        // The cast is only checked at run time. A copy-paste slip that casts to the wrong enum
        // type still compiles, and fails with ClassCastException only when a value actually comes
        // through.
        address = (String) Util.patch(address, signUpTO.address);
        allowedCountries = (ListTO) Util.patch(allowedCountries, signUpTO.allowedCountries);
        appsFlyerUID = (String) Util.patch(appsFlyerUID, signUpTO.appsFlyerUID);
        appsFlyerUserId = (String) Util.patch(appsFlyerUserId, signUpTO.appsFlyerUserId);
        avoidMarginStop = (MarketsStaAvoidMarginStopEnum) Util.patch(avoidMarginStop, signUpTO.avoidMarginStop);
        cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) Util.patch(cfdOwnerAsset, signUpTO.cfdOwnerAsset);
        cfdStandFor = (MarketsStaCfdStandForEnum) Util.patch(cfdStandFor, signUpTO.cfdStandFor);
        cfdVolume = (MarketsTradingVolumeEnum) Util.patch(cfdVolume, signUpTO.cfdVolume);
        citizenship = (MarketsCountryEnum) Util.patch(citizenship, signUpTO.citizenship);
        city = (String) Util.patch(city, signUpTO.city);
        company = (CompanyTO) Util.patch(company, signUpTO.company);
        country = (MarketsCountryEnum) Util.patch(country, signUpTO.country);
        // Numeric fields (countryCode, dateOfBirth, the birth day, month and year, and
        // verificationCodeId) take the Util.patch result without a cast. The result is assignable
        // to the primitive type directly.
        countryCode = Util.patch(countryCode, signUpTO.countryCode);
        countryDbValue = (String) Util.patch(countryDbValue, signUpTO.countryDbValue);
        currency = (MarketsCurrencyEnum) Util.patch(currency, signUpTO.currency);
        dateOfBirth = Util.patch(dateOfBirth, signUpTO.dateOfBirth);
        dayOfBirth = Util.patch(dayOfBirth, signUpTO.dayOfBirth);
        deliveryPeriod = (MarketsStaDeliveryPeriodEnum) Util.patch(deliveryPeriod, signUpTO.deliveryPeriod);
        deviceId = (String) Util.patch(deviceId, signUpTO.deviceId);
        differentWithdrawalsDestination = (BooleanTO) Util.patch(differentWithdrawalsDestination, signUpTO.differentWithdrawalsDestination);
        differentWithdrawalsDestinationCountry = (MarketsCountryEnum) Util.patch(differentWithdrawalsDestinationCountry, signUpTO.differentWithdrawalsDestinationCountry);
        differentWithdrawalsDestinationName = (String) Util.patch(differentWithdrawalsDestinationName, signUpTO.differentWithdrawalsDestinationName);
        electronicVerificationEnabled = (BooleanTO) Util.patch(electronicVerificationEnabled, signUpTO.electronicVerificationEnabled);
        email = (String) Util.patch(email, signUpTO.email);
        employmentStatusDetails = (String) Util.patch(employmentStatusDetails, signUpTO.employmentStatusDetails);
        eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) Util.patch(eventsLikelyCauseVolatility, signUpTO.eventsLikelyCauseVolatility);
        expectedProvider = (String) Util.patch(expectedProvider, signUpTO.expectedProvider);
        familiarServicesList = (ListTO) Util.patch(familiarServicesList, signUpTO.familiarServicesList);
        fieldOfEducation = (MarketsEducationFieldEnum) Util.patch(fieldOfEducation, signUpTO.fieldOfEducation);
        fieldOfEducationDetails = (String) Util.patch(fieldOfEducationDetails, signUpTO.fieldOfEducationDetails);
        firstName = (String) Util.patch(firstName, signUpTO.firstName);
        forexExperience = (MarketsTradingExperienceEnum) Util.patch(forexExperience, signUpTO.forexExperience);
        forexFrequency = (MarketsTradingFrequencyEnum) Util.patch(forexFrequency, signUpTO.forexFrequency);
        forexVolume = (MarketsTradingVolumeEnum) Util.patch(forexVolume, signUpTO.forexVolume);
        frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) Util.patch(frequencyTradingLeveragedProducts, signUpTO.frequencyTradingLeveragedProducts);
        fullRegistrationBonusTermsAndConditions = (String) Util.patch(fullRegistrationBonusTermsAndConditions, signUpTO.fullRegistrationBonusTermsAndConditions);
        fullRegistrationTermsAndConditions = (BooleanTO) Util.patch(fullRegistrationTermsAndConditions, signUpTO.fullRegistrationTermsAndConditions);
        grossIncome = (MarketsGrossIncomeEnum) Util.patch(grossIncome, signUpTO.grossIncome);
        grossIncomeDetails = (String) Util.patch(grossIncomeDetails, signUpTO.grossIncomeDetails);
        haveFinancialExperience = (String) Util.patch(haveFinancialExperience, signUpTO.haveFinancialExperience);
        haveSecondaryTin = (BooleanTO) Util.patch(haveSecondaryTin, signUpTO.haveSecondaryTin);
        haveTin = (BooleanTO) Util.patch(haveTin, signUpTO.haveTin);
        haveUsaTin = (BooleanTO) Util.patch(haveUsaTin, signUpTO.haveUsaTin);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.patch(homeTinAbsenceReason, signUpTO.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String) Util.patch(homeTinAbsenceReasonDetails, signUpTO.homeTinAbsenceReasonDetails);
        homeTinNumber = (String) Util.patch(homeTinNumber, signUpTO.homeTinNumber);
        incomeSource = (MarketsEmploymentStatusEnum) Util.patch(incomeSource, signUpTO.incomeSource);
        incomeSourceDetails = (String) Util.patch(incomeSourceDetails, signUpTO.incomeSourceDetails);
        incomingFundsOrigin = (String) Util.patch(incomingFundsOrigin, signUpTO.incomingFundsOrigin);
        incomingFundsOriginCountry = (MarketsCountryEnum) Util.patch(incomingFundsOriginCountry, signUpTO.incomingFundsOriginCountry);
        industry = (MarketsIndustryEnum) Util.patch(industry, signUpTO.industry);
        industryDetails = (String) Util.patch(industryDetails, signUpTO.industryDetails);
        knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) Util.patch(knowledgeOfMarkets, signUpTO.knowledgeOfMarkets);
        language = (MarketsLanguageEnum) Util.patch(language, signUpTO.language);
        lastName = (String) Util.patch(lastName, signUpTO.lastName);
        levelOfEducation = (MarketsLevelOfEducationEnum) Util.patch(levelOfEducation, signUpTO.levelOfEducation);
        leverageAverageLevel = (MarketsLeverageAverageLevelEnum) Util.patch(leverageAverageLevel, signUpTO.leverageAverageLevel);
        leverageRisks = (MarketsStaLeverageRisksEnum) Util.patch(leverageRisks, signUpTO.leverageRisks);
        leveragedTradesInCFD = (LeveragedTradesInCFDEnum) Util.patch(leveragedTradesInCFD, signUpTO.leveragedTradesInCFD);
        liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) Util.patch(liquidatingOpenPositions, signUpTO.liquidatingOpenPositions);
        loseReaction = (LoseReactionsEnum) Util.patch(loseReaction, signUpTO.loseReaction);
        marginCall = (MarketsStaMarginCallEnum) Util.patch(marginCall, signUpTO.marginCall);
        maritalStatus = (MarketsMaritalStatusEnum) Util.patch(maritalStatus, signUpTO.maritalStatus);
        marketingAllowed = (BooleanTO) Util.patch(marketingAllowed, signUpTO.marketingAllowed);
        maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) Util.patch(maxAmountLeverage, signUpTO.maxAmountLeverage);
        mode = (MarketsSignUpModeEnum) Util.patch(mode, signUpTO.mode);
        monthOfBirth = Util.patch(monthOfBirth, signUpTO.monthOfBirth);
        nationalCountryIdentifier = (String) Util.patch(nationalCountryIdentifier, signUpTO.nationalCountryIdentifier);
        nationality = (MarketsCountryEnum) Util.patch(nationality, signUpTO.nationality);
        natureOfTransactions = (MarketsNatureOfTransactionsEnum) Util.patch(natureOfTransactions, signUpTO.natureOfTransactions);
        natureOfTransactionsDetails = (String) Util.patch(natureOfTransactionsDetails, signUpTO.natureOfTransactionsDetails);
        netDisposableIncome = (MarketsNetDisposableIncomeEnum) Util.patch(netDisposableIncome, signUpTO.netDisposableIncome);
        netDisposableIncomeDetails = (String) Util.patch(netDisposableIncomeDetails, signUpTO.netDisposableIncomeDetails);
        netWorth = (MarketsNetWorthEnum) Util.patch(netWorth, signUpTO.netWorth);
        netWorthDetails = (String) Util.patch(netWorthDetails, signUpTO.netWorthDetails);
        newIncomeSource = (MarketsIncomeSourceEnum) Util.patch(newIncomeSource, signUpTO.newIncomeSource);
        notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) Util.patch(notAvailableForTrade, signUpTO.notAvailableForTrade);
        notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) Util.patch(notTrueAboutCFD, signUpTO.notTrueAboutCFD);
        occupationDetails = (String) Util.patch(occupationDetails, signUpTO.occupationDetails);
        orderType = (OrderTypesEnum) Util.patch(orderType, signUpTO.orderType);
        originOfFundsList = (ListTO) Util.patch(originOfFundsList, signUpTO.originOfFundsList);
        partnerCompanyName = (String) Util.patch(partnerCompanyName, signUpTO.partnerCompanyName);
        password = (String) Util.patch(password, signUpTO.password);
        past2YearsExperience = (MarketsPast2YearsExperienceEnum) Util.patch(past2YearsExperience, signUpTO.past2YearsExperience);
        personalInformationConfirmed = (BooleanTO) Util.patch(personalInformationConfirmed, signUpTO.personalInformationConfirmed);
        phone = (String) Util.patch(phone, signUpTO.phone);
        placeOfBirth = (MarketsCountryEnum) Util.patch(placeOfBirth, signUpTO.placeOfBirth);
        politicallyExposedPerson = (String) Util.patch(politicallyExposedPerson, signUpTO.politicallyExposedPerson);
        politicallyExposedPersonDetails = (String) Util.patch(politicallyExposedPersonDetails, signUpTO.politicallyExposedPersonDetails);
        politicallyExposedPersonFlag = (BooleanTO) Util.patch(politicallyExposedPersonFlag, signUpTO.politicallyExposedPersonFlag);
        priceAppleDrops = (MarketsStaPriceAppleDropsEnum) Util.patch(priceAppleDrops, signUpTO.priceAppleDrops);
        promotionCode = (String) Util.patch(promotionCode, signUpTO.promotionCode);
        qualificationLevel = (MarketsQualificationLevelEnum) Util.patch(qualificationLevel, signUpTO.qualificationLevel);
        qualificationLevels = (ListTO) Util.patch(qualificationLevels, signUpTO.qualificationLevels);
        questionApple = (MarketsQuestionAppleEnum) Util.patch(questionApple, signUpTO.questionApple);
        questionCFDTrading = (MarketsQuestionCFDTradingEnum) Util.patch(questionCFDTrading, signUpTO.questionCFDTrading);
        questionFacebook = (MarketsQuestionFacebookEnum) Util.patch(questionFacebook, signUpTO.questionFacebook);
        questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) Util.patch(questionLeverageBehavior, signUpTO.questionLeverageBehavior);
        questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) Util.patch(questionLeverageMaxPosition, signUpTO.questionLeverageMaxPosition);
        quiz6Answer = (MarketsQuizAnswerEnum) Util.patch(quiz6Answer, signUpTO.quiz6Answer);
        quiz7Answer = (MarketsQuizAnswerEnum) Util.patch(quiz7Answer, signUpTO.quiz7Answer);
        reasonForRegistration = (MarketsReasonForRegistrationEnum) Util.patch(reasonForRegistration, signUpTO.reasonForRegistration);
        reasonOfRegistrationDetails = (String) Util.patch(reasonOfRegistrationDetails, signUpTO.reasonOfRegistrationDetails);
        referrerCode = (String) Util.patch(referrerCode, signUpTO.referrerCode);
        secondaryTinCountry = (MarketsCountryEnum) Util.patch(secondaryTinCountry, signUpTO.secondaryTinCountry);
        secondaryTinNumber = (String) Util.patch(secondaryTinNumber, signUpTO.secondaryTinNumber);
        securityAnswer = (String) Util.patch(securityAnswer, signUpTO.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum) Util.patch(securityQuestion, signUpTO.securityQuestion);
        signUpStep = (MarketsSignUpStepEnum) Util.patch(signUpStep, signUpTO.signUpStep);
        socialAccessToken = (String) Util.patch(socialAccessToken, signUpTO.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.patch(socialNetworkType, signUpTO.socialNetworkType);
        sourceOfFunds = (MarketsSourceOfFundsEnum) Util.patch(sourceOfFunds, signUpTO.sourceOfFunds);
        sourceOfFundsDetails = (String) Util.patch(sourceOfFundsDetails, signUpTO.sourceOfFundsDetails);
        sourceOfIncomeList = (ListTO) Util.patch(sourceOfIncomeList, signUpTO.sourceOfIncomeList);
        taxResidencyCountry = (MarketsCountryEnum) Util.patch(taxResidencyCountry, signUpTO.taxResidencyCountry);
        taxableInUSA = (String) Util.patch(taxableInUSA, signUpTO.taxableInUSA);
        totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) Util.patch(totalTransactionsVolumeCommodities, signUpTO.totalTransactionsVolumeCommodities);
        totalTransactionsVolumeCommoditiesDetails = (String) Util.patch(totalTransactionsVolumeCommoditiesDetails, signUpTO.totalTransactionsVolumeCommoditiesDetails);
        totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) Util.patch(totalTransactionsVolumeForex, signUpTO.totalTransactionsVolumeForex);
        totalTransactionsVolumeForexDetails = (String) Util.patch(totalTransactionsVolumeForexDetails, signUpTO.totalTransactionsVolumeForexDetails);
        tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) Util.patch(tradeAmountBelowLeverageCommodities, signUpTO.tradeAmountBelowLeverageCommodities);
        tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) Util.patch(tradeAmountBelowLeverageForex, signUpTO.tradeAmountBelowLeverageForex);
        tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) Util.patch(tradeAmountDerivatives, signUpTO.tradeAmountDerivatives);
        tradeQuiz1Answer = (TradeQuiz1AnswerEnum) Util.patch(tradeQuiz1Answer, signUpTO.tradeQuiz1Answer);
        tradeQuiz2Answer = (TradeQuiz2AnswerEnum) Util.patch(tradeQuiz2Answer, signUpTO.tradeQuiz2Answer);
        tradeQuiz3Answer = (TradeQuiz3AnswerEnum) Util.patch(tradeQuiz3Answer, signUpTO.tradeQuiz3Answer);
        tradeQuiz4Answer = (TradeQuiz4AnswerEnum) Util.patch(tradeQuiz4Answer, signUpTO.tradeQuiz4Answer);
        tradeQuiz5Answer = (TradeQuiz5AnswerEnum) Util.patch(tradeQuiz5Answer, signUpTO.tradeQuiz5Answer);
        tradingExperience = (MarketsTradingExperienceEnum) Util.patch(tradingExperience, signUpTO.tradingExperience);
        tradingFrequency = (MarketsTradingFrequencyEnum) Util.patch(tradingFrequency, signUpTO.tradingFrequency);
        tradingPurpose = (TradingPurposesEnum) Util.patch(tradingPurpose, signUpTO.tradingPurpose);
        tradingTurnover = (MarketsTradingTurnoverEnum) Util.patch(tradingTurnover, signUpTO.tradingTurnover);
        tradingTurnoverDetails = (String) Util.patch(tradingTurnoverDetails, signUpTO.tradingTurnoverDetails);
        trueAboutCFD = (MarketsStaTrueAboutCFDEnum) Util.patch(trueAboutCFD, signUpTO.trueAboutCFD);
        trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) Util.patch(trueRegardsLeverage, signUpTO.trueRegardsLeverage);
        type = (MarketsSignUpTypeEnum) Util.patch(type, signUpTO.type);
        usaTinNumber = (String) Util.patch(usaTinNumber, signUpTO.usaTinNumber);
        userAgreement = (BooleanTO) Util.patch(userAgreement, signUpTO.userAgreement);
        valueOfInitialDeposit = (String) Util.patch(valueOfInitialDeposit, signUpTO.valueOfInitialDeposit);
        verificationCode = (String) Util.patch(verificationCode, signUpTO.verificationCode);
        verificationCodeId = Util.patch(verificationCodeId, signUpTO.verificationCodeId);
        verifyRequestId = (String) Util.patch(verifyRequestId, signUpTO.verifyRequestId);
        vipLevel = (MarketsVipLevelEnum) Util.patch(vipLevel, signUpTO.vipLevel);
        volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) Util.patch(volatilityMarketFluctuates, signUpTO.volatilityMarketFluctuates);
        workCountries = (ListTO) Util.patch(workCountries, signUpTO.workCountries);
        workPosition = (TradeWorkPositionEnum) Util.patch(workPosition, signUpTO.workPosition);
        workPositionDetails = (String) Util.patch(workPositionDetails, signUpTO.workPositionDetails);
        yearOfBirth = Util.patch(yearOfBirth, signUpTO.yearOfBirth);
        yearlyInvestedAmount = (YearlyInvestedAmountsEnum) Util.patch(yearlyInvestedAmount, signUpTO.yearlyInvestedAmount);
        zipCode = (String) Util.patch(zipCode, signUpTO.zipCode);
    }
}

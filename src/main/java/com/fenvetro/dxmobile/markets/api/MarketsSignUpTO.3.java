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
 * Holds the answers collected during sign-up: personal data, tax identification, financial
 * standing and knowledge-test answers. Most are enum choices, and many have a free-text *Details
 * string beside them. As a DiffableObject, an instance is diffed against an earlier instance of
 * this same class through diffImpl.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * These six fields start at UNKNOWN or EMPTY rather than null, so a freshly created instance
     * holds a non-null value in each. Every other object field below starts as null until
     * assigned.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    /**
     * The birth date is kept both as separate year, month and day ints, each 0 until set, and as
     * the long dateOfBirth. diffImpl treats all four as independent fields and does not derive one
     * form from the other.
     */
    private int yearOfBirth;
    private int monthOfBirth;
    private int dayOfBirth;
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
    /**
     * A primitive int, so an unset country code reads as 0, not null.
     */
    private int countryCode;
    private String deviceId;
    private String partnerCompanyName;
    private long verificationCodeId;
    private String verificationCode;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private BooleanTO personalInformationConfirmed;
    private MarketsCountryEnum citizenship;
    private String taxableInUSA;
    private MarketsTradingTurnoverEnum tradingTurnover;

    /**
     * incomeSource is typed with the employment-status enum, while newIncomeSource carries
     * MarketsIncomeSourceEnum. Both are stored and diffed as separate fields.
     */
    private MarketsEmploymentStatusEnum incomeSource;
    private MarketsIncomeSourceEnum newIncomeSource;

    private String incomeSourceDetails;
    private MarketsIndustryEnum industry;
    private String industryDetails;

    private MarketsTradingExperienceEnum tradingExperience;
    private MarketsTradingFrequencyEnum tradingFrequency;
    private MarketsTradingVolumeEnum cfdVolume;
    /**
     * The forex answers reuse the same experience, frequency and volume enum types as the general
     * trading and CFD answers. A constant valid for one of these fields is therefore accepted by
     * its counterpart.
     */
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;

    /**
     * haveFinancialExperience is a String, unlike the BooleanTO have* fields further down.
     */
    private String haveFinancialExperience;
    private MarketsLevelOfEducationEnum levelOfEducation;

    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;

    private MarketsReasonForRegistrationEnum reasonForRegistration;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;

    /**
     * List answers are ListTO references and start as null, not as an empty list.
     */
    private ListTO originOfFundsList;
    private ListTO familiarServicesList;
    private String reasonOfRegistrationDetails;
    private String natureOfTransactionsDetails;

    /**
     * politicallyExposedPerson (String), politicallyExposedPersonFlag (BooleanTO) and
     * politicallyExposedPersonDetails are three separate fields, each diffed on its own.
     */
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
    private String promotionCode;

    /**
     * Each of the five trade quiz answers has its own enum type, so the compiler rejects an answer
     * constant of one quiz stored in another quiz's field.
     */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer;


    private String fullRegistrationBonusTermsAndConditions;
    private BooleanTO marketingAllowed;
    private ListTO allowedCountries;

    private SocialNetworkTypeEnum socialNetworkType;
    private String socialAccessToken;
    /**
     * Each TIN presence flag is a BooleanTO that starts as null. The home TIN also carries an
     * absence reason with free-text details, and the secondary TIN carries its own country.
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
    private BooleanTO politicallyExposedPersonFlag;
    private String politicallyExposedPersonDetails;
    private String tradingTurnoverDetails;
    private String grossIncomeDetails;
    private String netWorthDetails;
    private ListTO workCountries;
    private String workPositionDetails;

    /**
     * These two identifiers start as empty strings rather than null.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";

    /**
     * Replaces every listed field of this object with the result of Util.diff on its own value and
     * the same field in prev. After the call the object holds those results, not its original
     * values. A field that is not listed here is never touched, whatever prev holds, so a new
     * field must be added to this list to take part. Each statement reads and writes only its own
     * field. The alphabetical order therefore only helps in finding entries and does not affect
     * the result.
     */
    @Override
    protected void diffImpl(DiffableObject _prev) {
        // Inherited state is diffed first, before any field of this class.
        super.diffImpl(_prev);
        // The cast throws ClassCastException if prev is of another type. A null prev passes the
        // cast but throws NullPointerException on the first field read below. In both cases the
        // superclass part has already been diffed and no field of this class has.
        MarketsSignUpTO prev = (MarketsSignUpTO) _prev;
        // Each object field casts the Util.diff result back to the field's own type. A result of
        // another type throws ClassCastException at that statement and leaves the later fields
        // unprocessed.
        address = (String) Util.diff(address, prev.address);
        allowedCountries = (ListTO) Util.diff(allowedCountries, prev.allowedCountries);
        appsFlyerUID = (String) Util.diff(appsFlyerUID, prev.appsFlyerUID);
        appsFlyerUserId = (String) Util.diff(appsFlyerUserId, prev.appsFlyerUserId);
        avoidMarginStop = (MarketsStaAvoidMarginStopEnum) Util.diff(avoidMarginStop, prev.avoidMarginStop);
        cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) Util.diff(cfdOwnerAsset, prev.cfdOwnerAsset);
        cfdStandFor = (MarketsStaCfdStandForEnum) Util.diff(cfdStandFor, prev.cfdStandFor);
        cfdVolume = (MarketsTradingVolumeEnum) Util.diff(cfdVolume, prev.cfdVolume);
        citizenship = (MarketsCountryEnum) Util.diff(citizenship, prev.citizenship);
        city = (String) Util.diff(city, prev.city);
        company = (CompanyTO) Util.diff(company, prev.company);
        country = (MarketsCountryEnum) Util.diff(country, prev.country);
        // Primitive fields are assigned without a cast. The same holds for dateOfBirth,
        // dayOfBirth, monthOfBirth, verificationCodeId and yearOfBirth.
        countryCode = Util.diff(countryCode, prev.countryCode);
        countryDbValue = (String) Util.diff(countryDbValue, prev.countryDbValue);
        currency = (MarketsCurrencyEnum) Util.diff(currency, prev.currency);
        dateOfBirth = Util.diff(dateOfBirth, prev.dateOfBirth);
        dayOfBirth = Util.diff(dayOfBirth, prev.dayOfBirth);
        deliveryPeriod = (MarketsStaDeliveryPeriodEnum) Util.diff(deliveryPeriod, prev.deliveryPeriod);
        deviceId = (String) Util.diff(deviceId, prev.deviceId);

        /* Withdrawal destinations. */
        differentWithdrawalsDestination = (BooleanTO) Util.diff(differentWithdrawalsDestination,
                prev.differentWithdrawalsDestination);
        differentWithdrawalsDestinationCountry = (MarketsCountryEnum) Util.diff(differentWithdrawalsDestinationCountry,
                prev.differentWithdrawalsDestinationCountry);
        differentWithdrawalsDestinationName = (String) Util.diff(differentWithdrawalsDestinationName,
                prev.differentWithdrawalsDestinationName);

        /* Electronic Identity Verification. */
        electronicVerificationEnabled = (BooleanTO) Util.diff(electronicVerificationEnabled,
                prev.electronicVerificationEnabled);

        email = (String) Util.diff(email, prev.email);
        employmentStatusDetails = (String) Util.diff(employmentStatusDetails, prev.employmentStatusDetails);
        eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) Util.diff(eventsLikelyCauseVolatility, prev.eventsLikelyCauseVolatility);
        expectedProvider = (String) Util.diff(expectedProvider, prev.expectedProvider);
        familiarServicesList = (ListTO) Util.diff(familiarServicesList, prev.familiarServicesList);
        fieldOfEducation = (MarketsEducationFieldEnum) Util.diff(fieldOfEducation, prev.fieldOfEducation);
        fieldOfEducationDetails = (String) Util.diff(fieldOfEducationDetails, prev.fieldOfEducationDetails);
        firstName = (String) Util.diff(firstName, prev.firstName);
        forexExperience = (MarketsTradingExperienceEnum) Util.diff(forexExperience, prev.forexExperience);
        forexFrequency = (MarketsTradingFrequencyEnum) Util.diff(forexFrequency, prev.forexFrequency);
        forexVolume = (MarketsTradingVolumeEnum) Util.diff(forexVolume, prev.forexVolume);
        frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) Util.diff(frequencyTradingLeveragedProducts, prev.frequencyTradingLeveragedProducts);
        // This String is a different field from fullRegistrationTermsAndConditions, which is a
        // BooleanTO.
        fullRegistrationBonusTermsAndConditions = (String) Util.diff(fullRegistrationBonusTermsAndConditions, prev.fullRegistrationBonusTermsAndConditions);
        fullRegistrationTermsAndConditions = (BooleanTO) Util.diff(fullRegistrationTermsAndConditions,
                prev.fullRegistrationTermsAndConditions);
        grossIncome = (MarketsGrossIncomeEnum) Util.diff(grossIncome, prev.grossIncome);
        grossIncomeDetails = (String) Util.diff(grossIncomeDetails, prev.grossIncomeDetails);
        haveFinancialExperience = (String) Util.diff(haveFinancialExperience, prev.haveFinancialExperience);
        haveSecondaryTin = (BooleanTO) Util.diff(haveSecondaryTin, prev.haveSecondaryTin);
        haveTin = (BooleanTO) Util.diff(haveTin, prev.haveTin);
        haveUsaTin = (BooleanTO) Util.diff(haveUsaTin, prev.haveUsaTin);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.diff(homeTinAbsenceReason, prev.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String) Util.diff(homeTinAbsenceReasonDetails, prev.homeTinAbsenceReasonDetails);
        homeTinNumber = (String) Util.diff(homeTinNumber, prev.homeTinNumber);
        incomeSource = (MarketsEmploymentStatusEnum) Util.diff(incomeSource, prev.incomeSource);
        incomeSourceDetails = (String) Util.diff(incomeSourceDetails, prev.incomeSourceDetails);
        incomingFundsOrigin = (String) Util.diff(incomingFundsOrigin, prev.incomingFundsOrigin);
        incomingFundsOriginCountry = (MarketsCountryEnum) Util.diff(incomingFundsOriginCountry, prev.incomingFundsOriginCountry);
        industry = (MarketsIndustryEnum) Util.diff(industry, prev.industry);
        industryDetails = (String) Util.diff(industryDetails, prev.industryDetails);
        knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) Util.diff(knowledgeOfMarkets, prev.knowledgeOfMarkets);
        language = (MarketsLanguageEnum) Util.diff(language, prev.language);
        lastName = (String) Util.diff(lastName, prev.lastName);
        levelOfEducation = (MarketsLevelOfEducationEnum) Util.diff(levelOfEducation, prev.levelOfEducation);
        leverageAverageLevel = (MarketsLeverageAverageLevelEnum) Util.diff(leverageAverageLevel,
                prev.leverageAverageLevel);
        leverageRisks = (MarketsStaLeverageRisksEnum) Util.diff(leverageRisks, prev.leverageRisks);
        leveragedTradesInCFD = (LeveragedTradesInCFDEnum) Util.diff(leveragedTradesInCFD, prev.leveragedTradesInCFD);
        liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) Util.diff(liquidatingOpenPositions, prev.liquidatingOpenPositions);
        loseReaction = (LoseReactionsEnum) Util.diff(loseReaction, prev.loseReaction);
        marginCall = (MarketsStaMarginCallEnum) Util.diff(marginCall, prev.marginCall);
        maritalStatus = (MarketsMaritalStatusEnum) Util.diff(maritalStatus, prev.maritalStatus);
        marketingAllowed = (BooleanTO) Util.diff(marketingAllowed, prev.marketingAllowed);
        maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) Util.diff(maxAmountLeverage, prev.maxAmountLeverage);
        mode = (MarketsSignUpModeEnum) Util.diff(mode, prev.mode);
        monthOfBirth = Util.diff(monthOfBirth, prev.monthOfBirth);
        nationalCountryIdentifier = (String) Util.diff(nationalCountryIdentifier,
                prev.nationalCountryIdentifier);
        nationality = (MarketsCountryEnum) Util.diff(nationality, prev.nationality);
        natureOfTransactions = (MarketsNatureOfTransactionsEnum) Util.diff(natureOfTransactions,
                prev.natureOfTransactions);
        natureOfTransactionsDetails = (String) Util.diff(natureOfTransactionsDetails,
                prev.natureOfTransactionsDetails);
        netDisposableIncome = (MarketsNetDisposableIncomeEnum) Util.diff(netDisposableIncome,
                prev.netDisposableIncome);
        netDisposableIncomeDetails = (String) Util.diff(netDisposableIncomeDetails,
                prev.netDisposableIncomeDetails);
        netWorth = (MarketsNetWorthEnum) Util.diff(netWorth, prev.netWorth);
        netWorthDetails = (String) Util.diff(netWorthDetails, prev.netWorthDetails);
        newIncomeSource = (MarketsIncomeSourceEnum) Util.diff(newIncomeSource, prev.newIncomeSource);
        notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) Util.diff(notAvailableForTrade, prev.notAvailableForTrade);
        notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) Util.diff(notTrueAboutCFD, prev.notTrueAboutCFD);
        occupationDetails = (String) Util.diff(occupationDetails, prev.occupationDetails);
        orderType = (OrderTypesEnum) Util.diff(orderType, prev.orderType);
        originOfFundsList = (ListTO) Util.diff(originOfFundsList, prev.originOfFundsList);
        partnerCompanyName = (String) Util.diff(partnerCompanyName, prev.partnerCompanyName);
        password = (String) Util.diff(password, prev.password);
        past2YearsExperience = (MarketsPast2YearsExperienceEnum) Util.diff(past2YearsExperience,
                prev.past2YearsExperience);
        personalInformationConfirmed = (BooleanTO) Util.diff(personalInformationConfirmed,
                prev.personalInformationConfirmed);
        phone = (String) Util.diff(phone, prev.phone);
        placeOfBirth = (MarketsCountryEnum) Util.diff(placeOfBirth, prev.placeOfBirth);
        politicallyExposedPerson = (String) Util.diff(politicallyExposedPerson,
                prev.politicallyExposedPerson);
        politicallyExposedPersonDetails = (String) Util.diff(politicallyExposedPersonDetails,
                prev.politicallyExposedPersonDetails);
        politicallyExposedPersonFlag = (BooleanTO) Util.diff(politicallyExposedPersonFlag,
                prev.politicallyExposedPersonFlag);
        priceAppleDrops = (MarketsStaPriceAppleDropsEnum) Util.diff(priceAppleDrops, prev.priceAppleDrops);
        promotionCode = (String) Util.diff(promotionCode, prev.promotionCode);
        qualificationLevel = (MarketsQualificationLevelEnum) Util.diff(qualificationLevel, prev.qualificationLevel);
        qualificationLevels = (ListTO) Util.diff(qualificationLevels, prev.qualificationLevels);
        questionApple = (MarketsQuestionAppleEnum) Util.diff(questionApple, prev.questionApple);
        questionCFDTrading = (MarketsQuestionCFDTradingEnum) Util.diff(questionCFDTrading, prev.questionCFDTrading);
        questionFacebook = (MarketsQuestionFacebookEnum) Util.diff(questionFacebook, prev.questionFacebook);
        questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) Util.diff(questionLeverageBehavior,
                prev.questionLeverageBehavior);
        questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) Util.diff(questionLeverageMaxPosition,
                prev.questionLeverageMaxPosition);
        // quiz6Answer and quiz7Answer share MarketsQuizAnswerEnum, unlike tradeQuiz1Answer to
        // tradeQuiz5Answer, which each have their own type.
        quiz6Answer = (MarketsQuizAnswerEnum) Util.diff(quiz6Answer, prev.quiz6Answer);
        quiz7Answer = (MarketsQuizAnswerEnum) Util.diff(quiz7Answer, prev.quiz7Answer);
        reasonForRegistration = (MarketsReasonForRegistrationEnum) Util.diff(reasonForRegistration,
                prev.reasonForRegistration);
        reasonOfRegistrationDetails = (String) Util.diff(reasonOfRegistrationDetails, prev.reasonOfRegistrationDetails);
        referrerCode = (String) Util.diff(referrerCode, prev.referrerCode);
        secondaryTinCountry = (MarketsCountryEnum) Util.diff(secondaryTinCountry, prev.secondaryTinCountry);
        secondaryTinNumber = (String) Util.diff(secondaryTinNumber, prev.secondaryTinNumber);
        securityAnswer = (String) Util.diff(securityAnswer, prev.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum) Util.diff(securityQuestion, prev.securityQuestion);
        signUpStep = (MarketsSignUpStepEnum) Util.diff(signUpStep, prev.signUpStep);
        socialAccessToken = (String) Util.diff(socialAccessToken, prev.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.diff(socialNetworkType, prev.socialNetworkType);
        sourceOfFunds = (MarketsSourceOfFundsEnum) Util.diff(sourceOfFunds, prev.sourceOfFunds);
        sourceOfFundsDetails = (String) Util.diff(sourceOfFundsDetails, prev.sourceOfFundsDetails);
        sourceOfIncomeList = (ListTO) Util.diff(sourceOfIncomeList, prev.sourceOfIncomeList);
        taxResidencyCountry = (MarketsCountryEnum) Util.diff(taxResidencyCountry, prev.taxResidencyCountry);
        taxableInUSA = (String) Util.diff(taxableInUSA, prev.taxableInUSA);
        totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) Util.diff(
                totalTransactionsVolumeCommodities, prev.totalTransactionsVolumeCommodities);
        totalTransactionsVolumeCommoditiesDetails = (String) Util.diff(totalTransactionsVolumeCommoditiesDetails,
                prev.totalTransactionsVolumeCommoditiesDetails);
        totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) Util.diff(totalTransactionsVolumeForex,
                prev.totalTransactionsVolumeForex);
        totalTransactionsVolumeForexDetails = (String) Util.diff(totalTransactionsVolumeForexDetails,
                prev.totalTransactionsVolumeForexDetails);
        tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) Util.diff(
                tradeAmountBelowLeverageCommodities, prev.tradeAmountBelowLeverageCommodities);
        tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) Util.diff(
                tradeAmountBelowLeverageForex, prev.tradeAmountBelowLeverageForex);
        tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) Util.diff(tradeAmountDerivatives,
                prev.tradeAmountDerivatives);
        tradeQuiz1Answer = (TradeQuiz1AnswerEnum) Util.diff(tradeQuiz1Answer, prev.tradeQuiz1Answer);
        tradeQuiz2Answer = (TradeQuiz2AnswerEnum) Util.diff(tradeQuiz2Answer, prev.tradeQuiz2Answer);
        tradeQuiz3Answer = (TradeQuiz3AnswerEnum) Util.diff(tradeQuiz3Answer, prev.tradeQuiz3Answer);
        tradeQuiz4Answer = (TradeQuiz4AnswerEnum) Util.diff(tradeQuiz4Answer, prev.tradeQuiz4Answer);
        tradeQuiz5Answer = (TradeQuiz5AnswerEnum) Util.diff(tradeQuiz5Answer, prev.tradeQuiz5Answer);
        tradingExperience = (MarketsTradingExperienceEnum) Util.diff(tradingExperience, prev.tradingExperience);
        tradingFrequency = (MarketsTradingFrequencyEnum) Util.diff(tradingFrequency, prev.tradingFrequency);
        tradingPurpose = (TradingPurposesEnum) Util.diff(tradingPurpose, prev.tradingPurpose);
        tradingTurnover = (MarketsTradingTurnoverEnum) Util.diff(tradingTurnover, prev.tradingTurnover);
        tradingTurnoverDetails = (String) Util.diff(tradingTurnoverDetails, prev.tradingTurnoverDetails);
        trueAboutCFD = (MarketsStaTrueAboutCFDEnum) Util.diff(trueAboutCFD, prev.trueAboutCFD);
        trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) Util.diff(trueRegardsLeverage, prev.trueRegardsLeverage);
        // type (MarketsSignUpTypeEnum) is a separate field from mode (MarketsSignUpModeEnum). Only
        // mode starts at UNKNOWN, while type starts as null.
        type = (MarketsSignUpTypeEnum) Util.diff(type, prev.type);
        usaTinNumber = (String) Util.diff(usaTinNumber, prev.usaTinNumber);
        userAgreement = (BooleanTO) Util.diff(userAgreement, prev.userAgreement);
        valueOfInitialDeposit = (String) Util.diff(valueOfInitialDeposit, prev.valueOfInitialDeposit);
        verificationCode = (String) Util.diff(verificationCode, prev.verificationCode);
        verificationCodeId = Util.diff(verificationCodeId, prev.verificationCodeId);
        verifyRequestId = (String) Util.diff(verifyRequestId, prev.verifyRequestId);
        vipLevel = (MarketsVipLevelEnum) Util.diff(vipLevel, prev.vipLevel);
        volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) Util.diff(volatilityMarketFluctuates, prev.volatilityMarketFluctuates);
        workCountries = (ListTO) Util.diff(workCountries, prev.workCountries);
        workPosition = (TradeWorkPositionEnum) Util.diff(workPosition, prev.workPosition);
        workPositionDetails = (String) Util.diff(workPositionDetails, prev.workPositionDetails);
        yearOfBirth = Util.diff(yearOfBirth, prev.yearOfBirth);
        yearlyInvestedAmount = (YearlyInvestedAmountsEnum) Util.diff(yearlyInvestedAmount,
                prev.yearlyInvestedAmount);
        zipCode = (String) Util.diff(zipCode, prev.zipCode);
    }

}

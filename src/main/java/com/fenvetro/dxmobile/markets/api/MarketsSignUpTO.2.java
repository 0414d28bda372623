package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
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

/**
 * Transfer object for the markets sign-up flow. Questionnaire answers are enum fields, free-text
 * follow-ups are the matching *Details strings, and multi-choice answers are ListTO fields.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * This is a single shared instance holding only constructor defaults. Every holder of EMPTY
     * sees the same object, so a form being filled in should start from a new instance or a clone,
     * not from this one.
     */
    public static final MarketsSignUpTO EMPTY = new MarketsSignUpTO();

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
     * Stored as a long that starts at 0, so 0 is what an unset date of birth looks like after
     * construction.
     */
    private long dateOfBirth;

    /**
     * This numeric code is separate from the country enum and starts at 0, not at an UNKNOWN
     * value.
     */
    private int countryCode;
    private boolean phoneVerified;
    private String deviceId;
    private String partnerCompanyName;
    /**
     * Like dateOfBirth, this starts at 0. It is kept separate from the verificationCode string,
     * which starts as "".
     */
    private long verificationCodeId;
    private String verificationCode;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private BooleanTO personalInformationConfirmed;
    private MarketsCountryEnum citizenship;
    /**
     * taxableInUS and taxableInUSA are independent fields with different types and defaults (false
     * and ""). Setting one does not change the other.
     */
    private boolean taxableInUS;
    private String taxableInUSA;
    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * incomeSource holds an employment-status enum, while newIncomeSource holds the income-source
     * enum. Each defaults to its own UNKNOWN.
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
     * hasFinancialExperience and haveFinancialExperience are independent: a boolean starting at
     * false and a string starting at "".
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
    private String politicallyExposedPersonDetails;
    private String tradingTurnoverDetails;

    private String grossIncomeDetails;
    private String netWorthDetails;

    private ListTO workCountries;
    private TradeWorkPositionEnum workPosition;
    private String workPositionDetails;
    private String nationalCountryIdentifier;
    private MarketsMaritalStatusEnum maritalStatus;
    private MarketsCountryEnum taxResidencyCountry;
    private String employmentStatusDetails;
    private String occupationDetails;
    private ListTO qualificationLevels;
    private MarketsQualificationLevelEnum qualificationLevel;
    private MarketsNetDisposableIncomeEnum netDisposableIncome;
    private String expectedProvider;

    /**
     * After construction no reference field is null. Enums start at UNKNOWN, strings at "", and
     * BooleanTO and ListTO fields at their shared EMPTY instances. A new reference field needs its
     * own line here, or it will start as null in every instance, including EMPTY and every clone.
     */
    public MarketsSignUpTO() {
        country = MarketsCountryEnum.UNKNOWN;
        language = MarketsLanguageEnum.UNKNOWN;
        securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
        signUpStep = MarketsSignUpStepEnum.UNKNOWN;
        firstName = "";
        lastName = "";
        email = "";
        password = "";
        address = "";
        city = "";
        zipCode = "";
        phone = "";
        securityAnswer = "";
        dateOfBirth = 0;
        countryCode = 0;
        phoneVerified = false;
        deviceId = "";
        partnerCompanyName = "";
        verificationCodeId = 0;
        verificationCode = "";
        nationality = MarketsCountryEnum.UNKNOWN;
        placeOfBirth = MarketsCountryEnum.UNKNOWN;
        // Tri-state answers use BooleanTO, starting at EMPTY, where a primitive boolean would be
        // forced to start as false.
        personalInformationConfirmed = BooleanTO.EMPTY;
        citizenship = MarketsCountryEnum.UNKNOWN;
        taxableInUS = false;
        taxableInUSA = "";
        tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
        incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
        newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
        incomeSourceDetails = "";
        industry = MarketsIndustryEnum.UNKNOWN;
        industryDetails = "";
        tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
        tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
        cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;
        forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
        forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
        forexVolume = MarketsTradingVolumeEnum.UNKNOWN;
        hasFinancialExperience = false;
        haveFinancialExperience = "";
        levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
        fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
        fieldOfEducationDetails = "";
        reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
        natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
        // Every new instance points at the same ListTO.EMPTY object. A list field should be given
        // a new list rather than changed in place, or the change would show up in every other
        // instance still holding EMPTY.
        originOfFundsList = ListTO.EMPTY;
        familiarServicesList = ListTO.EMPTY;
        reasonOfRegistrationDetails = "";
        natureOfTransactionsDetails = "";
        politicallyExposedPerson = "";
        riskAccepted = false;
        registrationFinished = false;
        tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
        tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
        totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
        totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
        past2YearsExperience = MarketsPast2YearsExperienceEnum.UNKNOWN;
        questionApple = MarketsQuestionAppleEnum.UNKNOWN;
        questionFacebook = MarketsQuestionFacebookEnum.UNKNOWN;
        questionLeverageMaxPosition = MarketsQuestionLeverageMaxPositionEnum.UNKNOWN;
        questionLeverageBehavior = MarketsQuestionLeverageBehaviorEnum.UNKNOWN;
        questionCFDTrading = MarketsQuestionCFDTradingEnum.UNKNOWN;
        sourceOfFunds = MarketsSourceOfFundsEnum.UNKNOWN;
        sourceOfFundsDetails = "";
        tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;
        tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
        tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
        tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
        tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;
        promotionCode = "";
        fullRegistrationBonusTermsAndConditions = "";
        // This is the only primitive boolean that starts as true. The separate marketingAllowed
        // field below starts as BooleanTO.EMPTY, and nothing in this class keeps the two in step.
        isMarketingAllowed = true;
        marketingAllowed = BooleanTO.EMPTY;
        allowedCountries = ListTO.EMPTY;
        // Social network type uses UNDEFINED as its default, not UNKNOWN like the other enums.
        socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
        socialAccessToken = "";
        haveUsaTin = BooleanTO.EMPTY;
        usaTinNumber = "";
        haveTin = BooleanTO.EMPTY;
        homeTinNumber =  "";
        homeTinAbsenceReason = TradeTinAbsenceReasonEnum.UNKNOWN;
        homeTinAbsenceReasonDetails =  "";
        haveSecondaryTin = BooleanTO.EMPTY;
        secondaryTinNumber = "";
        secondaryTinCountry = MarketsCountryEnum.UNKNOWN;
        politicallyExposedPersonFlag = BooleanTO.EMPTY;
        politicallyExposedPersonDetails = "";
        tradingTurnoverDetails = "";
        grossIncomeDetails = "";
        netWorthDetails = "";
        workCountries = ListTO.EMPTY;
        workPosition = TradeWorkPositionEnum.UNKNOWN;
        workPositionDetails = "";
        nationalCountryIdentifier = "";
        maritalStatus = MarketsMaritalStatusEnum.UNKNOWN;
        taxResidencyCountry = MarketsCountryEnum.UNKNOWN;
        employmentStatusDetails = "";
        occupationDetails = "";
        qualificationLevels = ListTO.EMPTY;
        qualificationLevel = MarketsQualificationLevelEnum.UNKNOWN;
        netDisposableIncome = MarketsNetDisposableIncomeEnum.UNKNOWN;
        netDisposableIncomeDetails = "";
        incomingFundsOrigin = "";
        incomingFundsOriginCountry = MarketsCountryEnum.UNKNOWN;
        differentWithdrawalsDestination = BooleanTO.EMPTY;
        differentWithdrawalsDestinationName = "";
        differentWithdrawalsDestinationCountry = MarketsCountryEnum.UNKNOWN;
        leverageAverageLevel = MarketsLeverageAverageLevelEnum.UNKNOWN;
        quiz6Answer = MarketsQuizAnswerEnum.UNKNOWN;
        quiz7Answer = MarketsQuizAnswerEnum.UNKNOWN;
        totalTransactionsVolumeForexDetails = "";
        totalTransactionsVolumeCommoditiesDetails = "";
        cfdStandFor = MarketsStaCfdStandForEnum.UNKNOWN;
        notTrueAboutCFD = MarketsStaNotTrueAboutCFDEnum.UNKNOWN;
        knowledgeOfMarkets = MarketsStaKnowledgeOfMarketsEnum.UNKNOWN;
        notAvailableForTrade = MarketsStaNotAvailableForTradeEnum.UNKNOWN;
        trueAboutCFD = MarketsStaTrueAboutCFDEnum.UNKNOWN;
        deliveryPeriod = MarketsStaDeliveryPeriodEnum.UNKNOWN;
        trueRegardsLeverage = MarketsStaTrueRegardsLeverageEnum.UNKNOWN;
        marginCall = MarketsStaMarginCallEnum.UNKNOWN;
        liquidatingOpenPositions = MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN;
        eventsLikelyCauseVolatility = MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN;
        priceAppleDrops = MarketsStaPriceAppleDropsEnum.UNKNOWN;
        maxAmountLeverage = MarketsStaMaxAmountLeverageEnum.UNKNOWN;
        cfdOwnerAsset = MarketsStaCfdOwnerAssetEnum.UNKNOWN;
        leverageRisks = MarketsStaLeverageRisksEnum.UNKNOWN;
        avoidMarginStop = MarketsStaAvoidMarginStopEnum.UNKNOWN;
        volatilityMarketFluctuates = MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN;
        electronicVerificationEnabled = BooleanTO.EMPTY;
        tradeAmountDerivatives = MarketsTradeAmountDerivativesEnum.UNKNOWN;
        frequencyTradingLeveragedProducts = MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
        valueOfInitialDeposit = "";
        userAgreement = BooleanTO.EMPTY;
        sourceOfIncomeList = ListTO.EMPTY;
        yearlyInvestedAmount = YearlyInvestedAmountsEnum.UNKNOWN;
        orderType = OrderTypesEnum.UNKNOWN;
        tradingPurpose = TradingPurposesEnum.UNKNOWN;
        loseReaction = LoseReactionsEnum.UNKNOWN;
        fullRegistrationTermsAndConditions = BooleanTO.EMPTY;
        leveragedTradesInCFD = LeveragedTradesInCFDEnum.UNKNOWN;
        type = MarketsSignUpTypeEnum.UNKNOWN;
        verifyRequestId = "";
        expectedProvider = "";
        callSdk = false;
        countryDbValue = "";
        referrerCode = "";
    }

    @Override
    protected Object cloneInternal() {
        // Start from a freshly built instance rather than an empty shell, so any field that
        // copySelf leaves untouched keeps the constructor default instead of being null.
        MarketsSignUpTO to = new MarketsSignUpTO();
        copySelf(to);
        return to;
    }

}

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

/**
 * Sign-up form data.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared blank instance for callers that need a sign-up object but have no data. It is made
     * read-only in the static block below, and every setter calls checkReadOnly() before writing,
     * so this one object is never altered through them.
     */
    public static final MarketsSignUpTO EMPTY = new MarketsSignUpTO();
    static {
        // The shared empty instance must not be modified
        EMPTY.setReadOnly();
    }

    /**
     * Birth date split into day, month and year. Each defaults to 0 until set.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;

    /**
     * This field and the ones below it up to vipLevel start as UNKNOWN, "" or EMPTY rather than
     * null, so readers can use them without a null check.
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
     * From here on, reference fields have no initializer. They stay null until a setter assigns
     * them, unlike the defaulted fields above.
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
     * Whole birth date held on its own, apart from the three int fields above. Nothing in this
     * class keeps the two forms in step.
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
     * A boolean and a String with near-identical names are separate fields. Setting one leaves the
     * other unchanged.
     */
    private boolean taxableInUS;
    private String taxableInUSA;
    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * This field is typed as an employment-status enum despite its name. The income-source enum is
     * held in newIncomeSource.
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
     * The forex group reuses the same enum types as the CFD group above. Mixing a CFD value into a
     * forex field will still compile, so the compiler gives no warning.
     */
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;

    /**
     * As with taxableInUS/taxableInUSA, the boolean and the String are independent fields.
     */
    private boolean hasFinancialExperience;
    private String haveFinancialExperience;

    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    private MarketsReasonForRegistrationEnum reasonForRegistration;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;
    /**
     * List fields start null, not as empty lists, until assigned.
     */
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
    /**
     * Two separate fields back the two setMarketingAllowed overloads. The boolean overload writes
     * only isMarketingAllowed, and the BooleanTO overload writes only marketingAllowed.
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
    private String netDisposableIncomeDetails;

    private String incomingFundsOrigin;
    private MarketsCountryEnum incomingFundsOriginCountry;

    private BooleanTO differentWithdrawalsDestination;
    private String differentWithdrawalsDestinationName;
    private MarketsCountryEnum differentWithdrawalsDestinationCountry;

    private MarketsLeverageAverageLevelEnum leverageAverageLevel;
    /**
     * Quizzes 6 and 7 share one answer enum, while quizzes 1 to 5 each have their own answer type.
     */
    private MarketsQuizAnswerEnum quiz6Answer;
    private MarketsQuizAnswerEnum quiz7Answer;

    private String totalTransactionsVolumeForexDetails;
    private String totalTransactionsVolumeCommoditiesDetails;

    private MarketsStaCfdStandForEnum cfdStandFor;
    private MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD;
    private MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets;
    private MarketsStaNotAvailableForTradeEnum notAvailableForTrade;
    private MarketsStaTrueAboutCFDEnum trueAboutCFD;
    private MarketsStaDeliveryPeriodEnum deliveryPeriod;
    private MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage;
    private MarketsStaMarginCallEnum marginCall;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions;
    private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility;
    private MarketsStaPriceAppleDropsEnum priceAppleDrops;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage;
    private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset;
    private MarketsStaLeverageRisksEnum leverageRisks;
    private MarketsStaAvoidMarginStopEnum avoidMarginStop;
    private MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates;
    private BooleanTO electronicVerificationEnabled;

    private MarketsTradeAmountDerivativesEnum tradeAmountDerivatives;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;

    private String valueOfInitialDeposit;
    private BooleanTO userAgreement;

    private ListTO sourceOfIncomeList;
    private YearlyInvestedAmountsEnum yearlyInvestedAmount;
    private OrderTypesEnum orderType;
    private TradingPurposesEnum tradingPurpose;
    private LoseReactionsEnum loseReaction;
    private BooleanTO fullRegistrationTermsAndConditions;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;

    private MarketsSignUpTypeEnum type;

    private String verifyRequestId;
    private String expectedProvider;
    private boolean callSdk;

    private String countryDbValue;

    private String referrerCode;

    // -- GETTERS / SETTERS ---
    public void setMarketingAllowed(boolean isMarketingAllowed) {
        // Must come before the write so that a read-only instance such as EMPTY is checked before
        // any field changes.
        checkReadOnly();
        this.isMarketingAllowed = isMarketingAllowed;
    }
    /**
     * A literal null argument resolves to this overload, because a primitive boolean cannot take
     * null.
     */
    public void setMarketingAllowed(BooleanTO t) {
        checkReadOnly();
        // Null is stored as BooleanTO.EMPTY, so after this setter runs the field is never null.
        // Before any call it is still null, because the field has no initializer.
        marketingAllowed = t == null ? BooleanTO.EMPTY : t;
    }
}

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
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form data sent as one transfer object. Unset object fields stay null, except the ones
 * below that start from UNKNOWN, "" or CompanyTO.EMPTY, so callers must null-check the rest.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared baseline returned by getEmptyInstance. It holds only the field defaults, so every
     * caller that asks for the empty instance gets this same object.
     */
    public static final MarketsSignUpTO EMPTY = new MarketsSignUpTO();

    /**
     * Starts as UNKNOWN so getMode() never returns null on a fresh instance.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    /**
     * Day and month are plain ints, so an unset value reads as 0, not null. They are stored apart
     * from dateOfBirth, and nothing here keeps the two in step.
     */
    private int dayOfBirth;
    private int monthOfBirth;

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String address;
    private String partnerCompanyName;
    private String city;
    /**
     * A primitive long, so it is 0 until assigned. Code that checks whether it was filled in has
     * to test for 0, not null.
     */
    private long dateOfBirth;
    private String phone;
    /**
     * Numeric and 0 when unset. It is separate from the country enum and from countryDbValue, and
     * nothing here keeps them consistent.
     */
    private int countryCode;
    private String deviceId;
    /**
     * Both ids start as "" rather than null, so reading them on a fresh instance never yields
     * null.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";

    /**
     * The four country fields share one enum type but are independent answers. Any of them may be
     * null while the others are set.
     */
    private MarketsCountryEnum country;
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private MarketsCountryEnum citizenship;
    private MarketsLanguageEnum language;
    /**
     * Starts as UNKNOWN instead of null, like mode, grossIncome and netWorth.
     */
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;

    /**
     * The field name does not match its getter. This employment-status value is read through
     * getEmploymentStatus(), while getIncomeSource() returns newIncomeSource below. Keep the two
     * apart when renaming or mapping.
     */
    private MarketsEmploymentStatusEnum incomeSource;
    /**
     * This is the value getIncomeSource() returns, not the field named incomeSource above.
     */
    private MarketsIncomeSourceEnum newIncomeSource;
    private String incomeSourceDetails;
    private MarketsIndustryEnum industry;
    private String industryDetails;
    
    /**
     * These three unprefixed fields are read through the getCfdTrading* getters. Their forex
     * counterparts follow them.
     */
    private MarketsTradingExperienceEnum tradingExperience;
    private MarketsTradingFrequencyEnum tradingFrequency;
    private MarketsTradingVolumeEnum cfdVolume;
    /**
     * Read through the getForexTrading* getters. They reuse the same enum types as the CFD fields,
     * so mixing them up will not show as a type error.
     */
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;
    /**
     * Defaults to UNKNOWN. The related grossIncomeDetails text stays null until set.
     */
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    /**
     * Defaults to UNKNOWN. The related netWorthDetails text stays null until set.
     */
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;
    /**
     * The list fields start null rather than as empty lists, so callers must tell "not provided"
     * apart from an empty ListTO.
     */
    private ListTO originOfFundsList;
    private ListTO familiarServicesList;
    private String natureOfTransactionsDetails;
    private MarketsPast2YearsExperienceEnum past2YearsExperience;
    private MarketsQuestionAppleEnum questionApple;
    private MarketsQuestionFacebookEnum questionFacebook;
    private String promotionCode;
    
    /**
     * BooleanTO fields start null, so each one has three states: unset, true and false. Do not
     * treat null as false without checking.
     */
    private BooleanTO marketingAllowed;

    /**
     * Starts as CompanyTO.EMPTY, so getCompany() on a fresh instance returns that shared object,
     * not null.
     */
    private CompanyTO company = CompanyTO.EMPTY;

    private ListTO allowedCountries;
    /**
     * The TIN answers are separate flags. haveUsaTin, haveTin and haveSecondaryTin are each null
     * until answered, and none is derived from another.
     */
    private BooleanTO haveUsaTin;
    private BooleanTO haveTin;
    private String homeTinNumber;
    /**
     * The absence reason and its details text are stored apart from homeTinNumber, and nothing
     * here enforces that only one of them is filled.
     */
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    private String homeTinAbsenceReasonDetails;
    private BooleanTO haveSecondaryTin;

    /**
     * A null flag means unanswered. The details text is kept independently of the flag.
     */
    private BooleanTO politicallyExposedPersonFlag;
    private String politicallyExposedPersonDetails;

    private String grossIncomeDetails;
    private String netWorthDetails;
    private String nationalCountryIdentifier;

    private MarketsMaritalStatusEnum maritalStatus;
    private String employmentStatusDetails;
    private String occupationDetails;

    /**
     * Holds both a list of qualification levels and a single level. They are separate fields, and
     * neither is filled from the other.
     */
    private ListTO qualificationLevels;
    private MarketsQualificationLevelEnum qualificationLevel;

    private MarketsNetDisposableIncomeEnum netDisposableIncome;
    private String netDisposableIncomeDetails;

    private String incomingFundsOrigin;
    private MarketsCountryEnum incomingFundsOriginCountry;

    /**
     * Read through getDifferentWithdrawalsDestinationFlag(). The name and country below sit next
     * to it as separate fields.
     */
    private BooleanTO differentWithdrawalsDestination;
    private String differentWithdrawalsDestinationName;
    private MarketsCountryEnum differentWithdrawalsDestinationCountry;

    /**
     * The knowledge-test answers are independent enum fields. Each is null until answered, and the
     * class does not check them against each other.
     */
    private MarketsLeverageAverageLevelEnum leverageAverageLevel;
    private MarketsStaCfdStandForEnum cfdStandFor;
    private MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD;
    private MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets;
    private MarketsStaNotAvailableForTradeEnum notAvailableForTrade;
    private MarketsStaDeliveryPeriodEnum deliveryPeriod;
    private MarketsStaMarginCallEnum marginCall;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions;
    private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility;
    private MarketsStaPriceAppleDropsEnum priceAppleDrops;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage;
    private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset;
    private MarketsStaLeverageRisksEnum leverageRisks;
    private MarketsStaAvoidMarginStopEnum avoidMarginStop;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;

    private OrderTypesEnum orderType;
    private LoseReactionsEnum loseReaction;
    private BooleanTO fullRegistrationTermsAndConditions;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;

    private String expectedProvider;
    /**
     * Kept apart from the country enum and countryCode. getCountryDbValue() returns this string as
     * stored.
     */
    private String countryDbValue;

    public String getAddress() {
        return address;
    }

    public ListTO getAllowedCountries() {
        return allowedCountries;
    }

    public String getAppsFlyerUID() {
        return appsFlyerUID;
    }

    public String getAppsFlyerUserId() {
        return appsFlyerUserId;
    }

    public MarketsStaAvoidMarginStopEnum getAvoidMarginStop() {
        return avoidMarginStop;
    }

    public MarketsStaCfdOwnerAssetEnum getCfdOwnerAsset() {
        return cfdOwnerAsset;
    }

    public MarketsStaCfdStandForEnum getCfdStandFor() {
        return cfdStandFor;
    }

    /**
     * Returns tradingExperience, the unprefixed field.
     */
    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return tradingExperience;
    }

    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return tradingFrequency;
    }

    /**
     * Returns cfdVolume. The experience and frequency counterparts carry no cfd prefix.
     */
    public MarketsTradingVolumeEnum getCfdTradingVolume() {
        return cfdVolume;
    }
    
    public MarketsCountryEnum getCitizenship() {
        return citizenship;
    }

    public String getCity() {
        return city;
    }

    public CompanyTO getCompany() {
        return company;
    }

    public MarketsCountryEnum getCountry() {
        return country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryDbValue() {
        return countryDbValue;
    }

    public MarketsCurrencyEnum getCurrency() {
        return currency;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public int getDayOfBirth() {
        return dayOfBirth;
    }

    public MarketsStaDeliveryPeriodEnum getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public MarketsCountryEnum getDifferentWithdrawalsDestinationCountry() {
        return differentWithdrawalsDestinationCountry;
    }

    /**
     * The getter carries a Flag suffix but reads differentWithdrawalsDestination.
     */
    public BooleanTO getDifferentWithdrawalsDestinationFlag() {
        return differentWithdrawalsDestination;
    }

    public String getDifferentWithdrawalsDestinationName() {
        return differentWithdrawalsDestinationName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the field named incomeSource, which holds an employment-status enum.
     */
    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return incomeSource;
    }

    public String getEmploymentStatusDetails() {
        return employmentStatusDetails;
    }

    /**
     * Returns the shared EMPTY object rather than a fresh one, so all empty instances compare as
     * the same reference.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MarketsStaEventsLikelyCauseVolatilityEnum getEventsLikelyCauseVolatility() {
        return eventsLikelyCauseVolatility;
    }

    public String getExpectedProvider() {
        return expectedProvider;
    }

    public ListTO getFamiliarServicesList() {
        return familiarServicesList;
    }

    public MarketsEducationFieldEnum getFieldOfEducation() {
        return fieldOfEducation;
    }

    public String getFieldOfEducationDetails() {
        return fieldOfEducationDetails;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns forexExperience. The getter name differs from the field name.
     */
    public MarketsTradingExperienceEnum getForexTradingExperience() {
        return forexExperience;
    }

    public MarketsTradingFrequencyEnum getForexTradingFrequency() {
        return forexFrequency;
    }

    public MarketsTradingVolumeEnum getForexTradingVolume() {
        return forexVolume;
    }

    public MarketsFrequencyTradingLeveragedProductsEnum getFrequencyTradingLeveragedProducts() {
        return frequencyTradingLeveragedProducts;
    }

    public BooleanTO getFullRegistrationTermsAndConditions() {
        return fullRegistrationTermsAndConditions;
    }

    public MarketsGrossIncomeEnum getGrossIncome() {
        return grossIncome;
    }

    public String getGrossIncomeDetails() {
        return grossIncomeDetails;
    }

    public BooleanTO getHaveSecondaryTin() {
        return haveSecondaryTin;
    }

    public BooleanTO getHaveTin() {
        return haveTin;
    }

    public BooleanTO getHaveUsaTin() {
        return haveUsaTin;
    }

    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return homeTinAbsenceReason;
    }

    public String getHomeTinAbsenceReasonDetails() {
        return homeTinAbsenceReasonDetails;
    }

    public String getHomeTinNumber() {
        return homeTinNumber;
    }

    /**
     * Returns newIncomeSource, not the field named incomeSource.
     */
    public MarketsIncomeSourceEnum getIncomeSource() {
        return newIncomeSource;
    }

    public String getIncomeSourceDetails() {
        return incomeSourceDetails;
    }

    public String getIncomingFundsOrigin() {
        return incomingFundsOrigin;
    }

    public MarketsCountryEnum getIncomingFundsOriginCountry() {
        return incomingFundsOriginCountry;
    }

    public MarketsIndustryEnum getIndustry() {
        return industry;
    }

    public String getIndustryDetails() {
        return industryDetails;
    }

    public MarketsStaKnowledgeOfMarketsEnum getKnowledgeOfMarkets() {
        return knowledgeOfMarkets;
    }

    public MarketsLanguageEnum getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public MarketsLevelOfEducationEnum getLevelOfEducation() {
        return levelOfEducation;
    }

    public MarketsLeverageAverageLevelEnum getLeverageAverageLevel() {
        return leverageAverageLevel;
    }

    public MarketsStaLeverageRisksEnum getLeverageRisks() {
        return leverageRisks;
    }

    public LeveragedTradesInCFDEnum getLeveragedTradesInCFD() {
        return leveragedTradesInCFD;
    }

    public MarketsStaLiquidatingOpenPositionsEnum getLiquidatingOpenPositions() {
        return liquidatingOpenPositions;
    }

    public LoseReactionsEnum getLoseReaction() {
        return loseReaction;
    }

    public MarketsStaMarginCallEnum getMarginCall() {
        return marginCall;
    }

    public MarketsMaritalStatusEnum getMaritalStatus() {
        return maritalStatus;
    }

    public BooleanTO getMarketingAllowed() {
        return marketingAllowed;
    }

    public MarketsStaMaxAmountLeverageEnum getMaxAmountLeverage() {
        return maxAmountLeverage;
    }

    public MarketsSignUpModeEnum getMode() {
        return mode;
    }

    public int getMonthOfBirth() {
        return monthOfBirth;
    }

    public String getNationalCountryIdentifier() {
        return nationalCountryIdentifier;
    }

    public MarketsCountryEnum getNationality() {
        return nationality;
    }

    public MarketsNatureOfTransactionsEnum getNatureOfTransactions() {
        return natureOfTransactions;
    }

    public String getNatureOfTransactionsDetails() {
        return natureOfTransactionsDetails;
    }

    public MarketsNetDisposableIncomeEnum getNetDisposableIncome() {
        return netDisposableIncome;
    }

    public String getNetDisposableIncomeDetails() {
        return netDisposableIncomeDetails;
    }

    public MarketsNetWorthEnum getNetWorth() {
        return netWorth;
    }

    public String getNetWorthDetails() {
        return netWorthDetails;
    }

    public MarketsStaNotAvailableForTradeEnum getNotAvailableForTrade() {
        return notAvailableForTrade;
    }

    public MarketsStaNotTrueAboutCFDEnum getNotTrueAboutCFD() {
        return notTrueAboutCFD;
    }

    public String getOccupationDetails() {
        return occupationDetails;
    }

    public OrderTypesEnum getOrderType() {
        return orderType;
    }

    public ListTO getOriginOfFundsList() {
        return originOfFundsList;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public String getPassword() {
        return password;
    }

    public MarketsPast2YearsExperienceEnum getPast2YearsExperience() {
        return past2YearsExperience;
    }

    public String getPhone() {
        return phone;
    }

    public MarketsCountryEnum getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getPoliticallyExposedPersonDetails() {
        return politicallyExposedPersonDetails;
    }

    public BooleanTO getPoliticallyExposedPersonFlag() {
        return politicallyExposedPersonFlag;
    }

    public MarketsStaPriceAppleDropsEnum getPriceAppleDrops() {
        return priceAppleDrops;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public MarketsQualificationLevelEnum getQualificationLevel() {
        return qualificationLevel;
    }

    public ListTO getQualificationLevels() {
        return qualificationLevels;
    }

    public MarketsQuestionAppleEnum getQuestionApple() {
        return questionApple;
    }

    public MarketsQuestionCFDTradingEnum getQuestionCFDTrading() {
        return questionCFDTrading;
    }

    public MarketsQuestionFacebookEnum getQuestionFacebook() {
        return questionFacebook;
    }

    public MarketsQuestionLeverageBehaviorEnum getQuestionLeverageBehavior() {
        return questionLeverageBehavior;
    }

    public MarketsQuestionLeverageMaxPositionEnum getQuestionLeverageMaxPosition() {
        return questionLeverageMaxPosition;
    }

    public MarketsQuizAnswerEnum getQuiz6Answer() {
        return quiz6Answer;
    }

    public MarketsQuizAnswerEnum getQuiz7Answer() {
        return quiz7Answer;
    }

    public MarketsReasonForRegistrationEnum getReasonForRegistration() {
        return reasonForRegistration;
    }

    public String getReasonOfRegistrationDetails() {
        return reasonOfRegistrationDetails;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public MarketsCountryEnum getSecondaryTinCountry() {
        return secondaryTinCountry;
    }

    public String getSecondaryTinNumber() {
        return secondaryTinNumber;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public MarketsSecurityQuestionEnum getSecurityQuestion() {
        return securityQuestion;
    }

    public MarketsSignUpStepEnum getSignUpStep() {
        return signUpStep;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public SocialNetworkTypeEnum getSocialNetworkType() {
        return socialNetworkType;
    }

    public MarketsSourceOfFundsEnum getSourceOfFunds() {
        return sourceOfFunds;
    }

    public String getSourceOfFundsDetails() {
        return sourceOfFundsDetails;
    }


}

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
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * MarketsSignUpTO
 * <p/>
 * This transfer object contains all user registration data.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Fields with initializers keep these values when a version check skips their read. Fields
     * without one stay null, 0 or false in that case.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    /**
     * Filled only from version 73; before that all three stay 0. dateOfBirth below holds the
     * single long form of the birth date.
     */
    private int dayOfBirth, monthOfBirth, yearOfBirth;
    /**
     * Empty rather than null for streams below 54, where these ids are not sent.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * Kept as CompanyTO.EMPTY for streams below 151, where no company is sent.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;

    /**
     * Read at every supported version, so these are set after readSelf even though they have no
     * initializer.
     */
    private MarketsCountryEnum country;
    private MarketsSignUpStepEnum signUpStep;
    private MarketsSecurityQuestionEnum securityQuestion;
    private MarketsLanguageEnum language;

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
     * Read at every supported version in compact long form.
     */
    private long dateOfBirth;
    private int countryCode;
    private boolean phoneVerified;

    private String deviceId;
    private String partnerCompanyName;

    private String verificationCode;
    /**
     * Read from 219, one step after verificationCode at 209, so it can be 0 while a code is
     * present.
     */
    private long verificationCodeId;

    private MarketsCountryEnum nationality;

    /** user's place of birth */
    private MarketsCountryEnum placeOfBirth;

    /** whether the user confirmed the personal information */
    private BooleanTO personalInformationConfirmed;

    private MarketsCountryEnum citizenship;

    /** 'true' for us users, 'false' for others */
    private boolean taxableInUS;

    /** reason why citizen cannot be tax compliant with US( empty if citizen is complaint ) */
    private String taxableInUSA;

    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * Holds MarketsEmploymentStatusEnum values, and newIncomeSource holds MarketsIncomeSourceEnum
     * values.
     */
    private MarketsEmploymentStatusEnum incomeSource;
    private MarketsIncomeSourceEnum newIncomeSource;
    /** details of the income source */
    private String incomeSourceDetails;
    private MarketsIndustryEnum industry;
    /** details of the industry */
    private String industryDetails;

    private MarketsTradingExperienceEnum tradingExperience;
    /** how often user trades with CFDs OR Forex during the previous 12 months */
    private MarketsTradingFrequencyEnum tradingFrequency;

    /** [Europe] Approximately EUR... volumes of trade during the previous 12 months */
    private MarketsTradingVolumeEnum cfdVolume;

    /** [US] How much have you traded using FX products */
    private MarketsTradingExperienceEnum forexExperience;
    /** [US] Over the past 12 months, your FX trading had been: */
    private MarketsTradingFrequencyEnum forexFrequency;
    /** [US] Over the past 12 months, the cumulative value of your FX trading had been */
    private MarketsTradingVolumeEnum forexVolume;

    /**
     * Read from 74; its free-text companion haveFinancialExperience only from 96.
     */
    private boolean hasFinancialExperience;
    /** [US] comment for hasFinancialExperience if true */
    private String haveFinancialExperience;

    /** user's level of education */
    private MarketsLevelOfEducationEnum levelOfEducation;

    /** user's field of education */
    private MarketsEducationFieldEnum fieldOfEducation;

    /** field of education explanation */
    private String fieldOfEducationDetails;

    /** reason for registration */
    private MarketsReasonForRegistrationEnum reasonForRegistration;

    /** user's financial transactions nature */
    private MarketsNatureOfTransactionsEnum natureOfTransactions;

    /** origins of funds */
    private ListTO originOfFundsList;

    /** options of familiarity with other trading services */
    private ListTO familiarServicesList;

    /** details about reason of registration */
    private String reasonOfRegistrationDetails;

    /** details about user nature of transactions */
    private String natureOfTransactionsDetails;

    /**
     * Free text read from 97; the BooleanTO politicallyExposedPersonFlag is read from 130.
     */
    private String politicallyExposedPerson;

    /** flag indicating whether registration has been completed */
    private boolean registrationFinished;

    /** flag indicating whether the risk questions has been accepted */
    private boolean riskAccepted;

    /**
     * Represents answer to question #1 of Trading Quiz: "With leverage, if a cash-level loss equals
     * or exceeds the amount deposited, the investment will be liquidated..."
     */
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex;

    /**
     * Represents answer to question #2 of Trading Quiz: "This amount represents the reference
     * investment amount, i.e. the amount based upon which leverage is calculated..."
     */
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities;

    /**
     * Represents answer to question #1 of Trading Questionnaire: "Which of the following best
     * describes your total transactions in Forex trading..."
     */
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex;

    /**
     * Represents answer to question #2 of Trading Questionnaire: "Which of the following best
     * describes your total transactions in Leveraged Commodities/Indices trading..."
     */
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities;

    /**
     * Represents answer to question #3 of Trading Questionnaire: "Which of the following Leveraged
     * products you have traded..."
     */
    private MarketsPast2YearsExperienceEnum past2YearsExperience;

    private MarketsQuestionAppleEnum questionApple;

    private MarketsQuestionFacebookEnum questionFacebook;

    /** trade amount range of the position in leveraged product */
    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition;

    /** How would you behave if you lose leveraged position */
    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior;

    private MarketsQuestionCFDTradingEnum questionCFDTrading;

    /** Approximate yearly income source */
    private MarketsSourceOfFundsEnum sourceOfFunds;

    /** details for "Family Business" see {@link MarketsSourceOfFundsEnum} */
    private String sourceOfFundsDetails;

    /** answers to the trade quiz */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer;

    private String promotionCode;
    private String fullRegistrationBonusTermsAndConditions;
    /** flag whether user agreed to be subscribed to news or not */
    private boolean isMarketingAllowed;

    /**
     * BooleanTO form of the marketing choice, read from 145 alongside the primitive
     * isMarketingAllowed.
     */
    private BooleanTO marketingAllowed;

    /** allowed countries for a registered partner company */
    private ListTO allowedCountries;

    private SocialNetworkTypeEnum socialNetworkType;
    private String socialAccessToken;

    /** whether the user has a US taxpayer identification number */
    private BooleanTO haveUsaTin;
    /** US taxpayer identification number */
    private String usaTinNumber;

    /** [Home Country] Does user have a legal taxation identification number in own country */
    private BooleanTO haveTin;
    /** [Home Country] Taxation Identification Number in country degree of residence */
    private String homeTinNumber;
    /** [US] If user is ITIN holder, gives the reason of absence of a home tax id number */
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    /** [US] If user selects Other, this field is filled with details */
    private String homeTinAbsenceReasonDetails;

    /**
     * [Additional Country] Does user have another HOME country taxation identification number in
     * another country
     */
    private BooleanTO haveSecondaryTin;
    /** [Additional Country] Second taxation Identification Number in country degree of residence */
    private String secondaryTinNumber;
    /** [Additional Country] country of the secondary taxation identification number */
    private MarketsCountryEnum secondaryTinCountry;

    /** flag which describes user if he's Politically Exposed Person or not */
    private BooleanTO politicallyExposedPersonFlag;

    /**
     * Reads the fields in one fixed sequence that runs roughly alphabetically by field name, not
     * in declaration order. The stream carries no field tags, so moving, inserting or dropping a
     * read shifts every later value into the wrong field. A field whose version check fails is not
     * read at all. It keeps its initializer value (mode, currency, company, grossIncome, netWorth,
     * vipLevel, the AppsFlyer ids) or its Java default of null, 0 or false.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int objectVersion = in.getProtocolVersion();
        // Versions below 51 are rejected before anything, including the parent's part, is
        // consumed. Every guarded read here needs at least 54, so a version 51 to 53 stream
        // supplies only the unconditional fields. Example: at version 100 the AppsFlyer ids (54)
        // are read, but allowedCountries (104) stays null and company (151) stays CompanyTO.EMPTY.
        if (objectVersion < 51) {
            // The message names both directions, though this method only reads.
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + objectVersion);
        }
        // The parent's data comes first in the stream, so this call must stay ahead of every read
        // of this class's own fields.
        super.readSelf(in);
        address = in.readString();
        if (objectVersion >= 104) {
            // Each cast assumes the next serialized object has exactly this type. A mismatch in
            // order or version gating surfaces as a ClassCastException here or at a later read.
            allowedCountries = (ListTO) in.readCustomSerializable();
        }
        // Each field has its own version check even when neighbouring fields share a threshold, as
        // these two do at 54. This lets one field be moved or re-gated without touching the rest;
        // keep the reads in stream order.
        if (objectVersion >= 54) {
            appsFlyerUID = in.readString();
        }
        if (objectVersion >= 54) {
            appsFlyerUserId = in.readString();
        }
        if (objectVersion >= 139) {
            avoidMarginStop = (MarketsStaAvoidMarginStopEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 240) {
            callSdk = in.readBoolean();
        }
        if (objectVersion >= 139) {
            cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            cfdStandFor = (MarketsStaCfdStandForEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            cfdVolume = (MarketsTradingVolumeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            citizenship = (MarketsCountryEnum) in.readCustomSerializable();
        }
        city = in.readString();
        // Below 151 company keeps CompanyTO.EMPTY from its initializer, so it is not null for
        // older peers.
        if (objectVersion >= 151) {
            company = (CompanyTO) in.readCustomSerializable();
        }
        country = (MarketsCountryEnum) in.readCustomSerializable();
        // Read in compact form, and so is dateOfBirth below. The reader must use the same compact
        // int and compact long encodings as the writer, or the following bytes are misread.
        countryCode = in.readCompactInt();
        if (objectVersion >= 240) {
            countryDbValue = in.readString();
        }
        // currency, grossIncome, netWorth and vipLevel are read at every version. Their UNKNOWN
        // initializers therefore only hold until readSelf runs.
        currency = (MarketsCurrencyEnum) in.readCustomSerializable();
        dateOfBirth = in.readCompactLong();
        if (objectVersion >= 73) {
            // Day, month and year of birth arrived together at version 73 but are read far apart,
            // at the d, m and y positions of the sequence. Below 73 all three stay 0 and only
            // dateOfBirth, read just above, carries the birth date.
            dayOfBirth = in.readCompactInt();
        }
        if (objectVersion >= 138) {
            deliveryPeriod = (MarketsStaDeliveryPeriodEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 63) {
            deviceId = in.readString();
        }
        if (objectVersion >= 137) {
            differentWithdrawalsDestination = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            differentWithdrawalsDestinationCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            differentWithdrawalsDestinationName = in.readString();
        }
        if (objectVersion >= 139) {
            electronicVerificationEnabled = (BooleanTO) in.readCustomSerializable();
        }
        email = in.readString();
        if (objectVersion >= 137) {
            employmentStatusDetails = in.readString();
        }
        if (objectVersion >= 138) {
            eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 240) {
            expectedProvider = in.readString();
        }
        if (objectVersion >= 80) {
            familiarServicesList = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 76) {
            fieldOfEducation = (MarketsEducationFieldEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 76) {
            fieldOfEducationDetails = in.readString();
        }
        firstName = in.readString();
        if (objectVersion >= 74) {
            forexExperience = (MarketsTradingExperienceEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            forexFrequency = (MarketsTradingFrequencyEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            forexVolume = (MarketsTradingVolumeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 149) {
            frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) in
                    .readCustomSerializable();
        }
        if (objectVersion >= 94) {
            fullRegistrationBonusTermsAndConditions = in.readString();
        }
        if (objectVersion >= 167) {
            fullRegistrationTermsAndConditions = (BooleanTO) in.readCustomSerializable();
        }
        grossIncome = (MarketsGrossIncomeEnum) in.readCustomSerializable();
        if (objectVersion >= 130) {
            grossIncomeDetails = in.readString();
        }
        // hasFinancialExperience (boolean, from 74) and haveFinancialExperience (text, from 96)
        // are read under different thresholds, so at 74 to 95 the text stays null.
        if (objectVersion >= 74) {
            hasFinancialExperience = in.readBoolean();
        }
        if (objectVersion >= 96) {
            haveFinancialExperience = in.readString();
        }
        if (objectVersion >= 130) {
            haveSecondaryTin = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            haveTin = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            haveUsaTin = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            homeTinAbsenceReasonDetails = in.readString();
        }
        if (objectVersion >= 130) {
            homeTinNumber = in.readString();
        }
        // incomeSource carries MarketsEmploymentStatusEnum values and is read at every version.
        // The MarketsIncomeSourceEnum values go to newIncomeSource, read from version 74.
        incomeSource = (MarketsEmploymentStatusEnum) in.readCustomSerializable();
        if (objectVersion >= 74) {
            incomeSourceDetails = in.readString();
        }
        if (objectVersion >= 137) {
            incomingFundsOrigin = in.readString();
        }
        if (objectVersion >= 137) {
            incomingFundsOriginCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            industry = (MarketsIndustryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            industryDetails = in.readString();
        }
        if (objectVersion >= 95) {
            // Two marketing flags coexist: isMarketingAllowed is a primitive read from 95, and
            // marketingAllowed is a BooleanTO read from 145. From 145 both are read. Below 145
            // marketingAllowed stays null while isMarketingAllowed may be set.
            isMarketingAllowed = in.readBoolean();
        }
        if (objectVersion >= 138) {
            knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) in.readCustomSerializable();
        }
        language = (MarketsLanguageEnum) in.readCustomSerializable();
        lastName = in.readString();
        if (objectVersion >= 76) {
            levelOfEducation = (MarketsLevelOfEducationEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            leverageAverageLevel = (MarketsLeverageAverageLevelEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 139) {
            leverageRisks = (MarketsStaLeverageRisksEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 168) {
            leveragedTradesInCFD = (LeveragedTradesInCFDEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 166) {
            loseReaction = (LoseReactionsEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            marginCall = (MarketsStaMarginCallEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            maritalStatus = (MarketsMaritalStatusEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 145) {
            marketingAllowed = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 139) {
            maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) in.readCustomSerializable();
        }
        // Below 74 this read is skipped and mode keeps MarketsSignUpModeEnum.UNKNOWN from its
        // initializer rather than null.
        if (objectVersion >= 74) {
            mode = (MarketsSignUpModeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 73) {
            monthOfBirth = in.readCompactInt();
        }
        if (objectVersion >= 131) {
            nationalCountryIdentifier = in.readString();
        }
        if (objectVersion >= 148) {
            nationality = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 80) {
            natureOfTransactions = (MarketsNatureOfTransactionsEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 80) {
            natureOfTransactionsDetails = in.readString();
        }
        if (objectVersion >= 137) {
            netDisposableIncome = (MarketsNetDisposableIncomeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            netDisposableIncomeDetails = in.readString();
        }
        netWorth = (MarketsNetWorthEnum) in.readCustomSerializable();
        if (objectVersion >= 130) {
            netWorthDetails = in.readString();
        }
        if (objectVersion >= 74) {
            newIncomeSource = (MarketsIncomeSourceEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 148) {
            occupationDetails = in.readString();
        }
        if (objectVersion >= 166) {
            orderType = (OrderTypesEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 80) {
            originOfFundsList = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 108) {
            partnerCompanyName = in.readString();
        }
        password = in.readString();
        if (objectVersion >= 110) {
            past2YearsExperience = (MarketsPast2YearsExperienceEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 148) {
            personalInformationConfirmed = (BooleanTO) in.readCustomSerializable();
        }
        phone = in.readString();
        // Below 57 phoneVerified stays false even if the phone number above was sent.
        if (objectVersion >= 57) {
            phoneVerified = in.readBoolean();
        }
        if (objectVersion >= 148) {
            placeOfBirth = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 97) {
            politicallyExposedPerson = in.readString();
        }
        if (objectVersion >= 130) {
            politicallyExposedPersonDetails = in.readString();
        }
        if (objectVersion >= 130) {
            // From 130 the politically exposed person answer comes both as the free-text
            // politicallyExposedPerson (from 97) and as this BooleanTO flag. Below 130 the flag
            // stays null.
            politicallyExposedPersonFlag = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 139) {
            priceAppleDrops = (MarketsStaPriceAppleDropsEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 95) {
            promotionCode = in.readString();
        }
        if (objectVersion >= 137) {
            qualificationLevel = (MarketsQualificationLevelEnum) in.readCustomSerializable();
        }
        // The list qualificationLevels (from 148) is read in addition to the single
        // qualificationLevel (from 137). Both are filled from 148.
        if (objectVersion >= 148) {
            qualificationLevels = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            questionApple = (MarketsQuestionAppleEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            questionCFDTrading = (MarketsQuestionCFDTradingEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            questionFacebook = (MarketsQuestionFacebookEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) in.readCustomSerializable();
        }
        // Quiz answers 6 and 7 share MarketsQuizAnswerEnum and start at 137. Answers 1 to 5 each
        // have their own enum type and start at 110.
        if (objectVersion >= 137) {
            quiz6Answer = (MarketsQuizAnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            quiz7Answer = (MarketsQuizAnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 80) {
            reasonForRegistration = (MarketsReasonForRegistrationEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 80) {
            reasonOfRegistrationDetails = in.readString();
        }
        // referrerCode has the highest threshold in this method, so any stream below 256 leaves it
        // null.
        if (objectVersion >= 256) {
            referrerCode = in.readString();
        }
        if (objectVersion >= 91) {
            // Both flags start at 91. Older streams leave registration unfinished and risk not
            // accepted, because the defaults are false.
            registrationFinished = in.readBoolean();
        }
        if (objectVersion >= 91) {
            riskAccepted = in.readBoolean();
        }
        if (objectVersion >= 130) {
            secondaryTinCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            secondaryTinNumber = in.readString();
        }
        // The answer is read before its question because the sequence follows field names. Both
        // are unconditional.
        securityAnswer = in.readString();
        securityQuestion = (MarketsSecurityQuestionEnum) in.readCustomSerializable();
        if (objectVersion >= 95) {
            // Below 95 signUpStep stays null; no step value is supplied.
            signUpStep = (MarketsSignUpStepEnum) in.readCustomSerializable();
        }
        // The token is read before the network type, following the name sequence. Both start at
        // 126, so older streams leave both null.
        if (objectVersion >= 126) {
            socialAccessToken = in.readString();
        }
        if (objectVersion >= 126) {
            socialNetworkType = (SocialNetworkTypeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            sourceOfFunds = (MarketsSourceOfFundsEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            sourceOfFundsDetails = in.readString();
        }
        if (objectVersion >= 166) {
            sourceOfIncomeList = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            taxResidencyCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        // taxableInUS (boolean, from 74) and taxableInUSA (text, from 96) are separate values.
        // Between 74 and 95 only the boolean is filled and the text stays null.
        if (objectVersion >= 74) {
            taxableInUS = in.readBoolean();
        }
        if (objectVersion >= 96) {
            taxableInUSA = in.readString();
        }
        if (objectVersion >= 110) {
            totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) in
                    .readCustomSerializable();
        }
        if (objectVersion >= 137) {
            totalTransactionsVolumeCommoditiesDetails = in.readString();
        }
        if (objectVersion >= 110) {
            totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 137) {
            totalTransactionsVolumeForexDetails = in.readString();
        }
        if (objectVersion >= 110) {
            tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) in
                    .readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 148) {
            tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeQuiz1Answer = (TradeQuiz1AnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeQuiz2Answer = (TradeQuiz2AnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeQuiz3Answer = (TradeQuiz3AnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeQuiz4Answer = (TradeQuiz4AnswerEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 110) {
            tradeQuiz5Answer = (TradeQuiz5AnswerEnum) in.readCustomSerializable();
        }
        // tradingExperience and tradingFrequency are read at every supported version. Their forex
        // counterparts only appear from 74.
        tradingExperience = (MarketsTradingExperienceEnum) in.readCustomSerializable();
        tradingFrequency = (MarketsTradingFrequencyEnum) in.readCustomSerializable();
        if (objectVersion >= 166) {
            tradingPurpose = (TradingPurposesEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 74) {
            tradingTurnover = (MarketsTradingTurnoverEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            tradingTurnoverDetails = in.readString();
        }
        if (objectVersion >= 138) {
            trueAboutCFD = (MarketsStaTrueAboutCFDEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 138) {
            trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 219) {
            type = (MarketsSignUpTypeEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            usaTinNumber = in.readString();
        }
        if (objectVersion >= 165) {
            userAgreement = (BooleanTO) in.readCustomSerializable();
        }
        if (objectVersion >= 149) {
            valueOfInitialDeposit = in.readString();
        }
        if (objectVersion >= 209) {
            verificationCode = in.readString();
        }
        // verificationCode starts at 209 but its id only at 219. For versions 209 to 218 the code
        // is read while verificationCodeId stays 0.
        if (objectVersion >= 219) {
            verificationCodeId = in.readCompactLong();
        }
        if (objectVersion >= 240) {
            verifyRequestId = in.readString();
        }
        vipLevel = (MarketsVipLevelEnum) in.readCustomSerializable();
        if (objectVersion >= 139) {
            volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            workCountries = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            workPosition = (TradeWorkPositionEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 130) {
            workPositionDetails = in.readString();
        }
        if (objectVersion >= 73) {
            yearOfBirth = in.readCompactInt();
        }
        if (objectVersion >= 166) {
            yearlyInvestedAmount = (YearlyInvestedAmountsEnum) in.readCustomSerializable();
        }
        zipCode = in.readString();
    }
}

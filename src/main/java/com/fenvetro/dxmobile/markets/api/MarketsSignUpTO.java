/*
 * MarketsSignUpTO is a mutable transfer object that carries every answer a user gives on the
 * registration form, from name and password to tax, income and knowledge-quiz answers. Most fields
 * start as a placeholder (an empty string, an UNKNOWN or UNDEFINED enum value, BooleanTO.EMPTY,
 * ListTO.EMPTY or CompanyTO.EMPTY), and nearly every setter swaps null back to that placeholder.
 * Instances flow through the DiffableObject machinery: cloneInternal and copySelf duplicate them,
 * diffImpl and patchImpl pass each field through Util.diff and Util.patch, and setReadOnly freezes
 * the object and its nested values. writeSelf and readSelf stream the fields in one fixed order
 * and skip each field for protocol versions older than the one that added it, so the two methods
 * must change together. visitWith hands the object to one of three visitor callbacks chosen by its
 * mode.
 */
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
import com.fenvetro.mobtr.api.CustomInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTOVisitor;
import com.fenvetro.mobtr.api.CustomOutputStream;

/**
 * Sign-up form data.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default instance that getEmptyInstance returns. It is built by the no-arg
     * constructor, so it holds exactly the constructor defaults. Because it is frozen straight
     * after creation, code that wants to fill in a form must clone it or construct a new instance.
     * Calling a setter on it would hit checkReadOnly.
     */
    public static final MarketsSignUpTO EMPTY = new MarketsSignUpTO();
    static {
        // The shared empty instance must not be modified
        EMPTY.setReadOnly();
    }

    /**
     * Day, month and year of birth as plain ints. They change together only through
     * setDateOfBirth(int, int, int), which accepts days 1 to 31 and months 1 to 12. The default of
     * 0 can never come from that setter. Each part is streamed as a compact int from protocol
     * version 73 on. On an older stream they keep whatever value the instance already held.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;

    /**
     * Initialised at its declaration, not in the constructor, but the effect is the same: UNKNOWN
     * until setMode is called. visitWith reads it to choose a visitor callback, and UNKNOWN
     * selects none. It is streamed from protocol version 74, and setMode turns null into UNKNOWN.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    /**
     * Two separate string identifiers that share a prefix. Both are streamed from protocol version
     * 54, diffed, patched and compared on their own. Their setters store an empty string instead
     * of null.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";

    /**
     * Streamed in every supported protocol version, right after countryDbValue. setCurrency maps
     * null to MarketsCurrencyEnum.UNKNOWN, and setReadOnly freezes the enum value along with this
     * object.
     */
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * Defaults to the shared CompanyTO.EMPTY. Cloning copies only the reference, so a clone and
     * its source point at the same CompanyTO until one of them calls setCompany. It is streamed
     * from protocol version 151.
     */
    private CompanyTO company = CompanyTO.EMPTY;

    /**
     * These three enums are streamed in every supported version. Their free-text companions,
     * grossIncomeDetails and netWorthDetails, only arrive from protocol version 130. vipLevel has
     * no details field.
     */
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;

    /**
     * Set to UNKNOWN in the constructor. Unlike most setters, setCountry and setLanguage pass the
     * argument to checkIfNull instead of falling back to UNKNOWN. Both enums are streamed in every
     * supported version.
     */
    private MarketsCountryEnum country;
    private MarketsLanguageEnum language;

    /**
     * securityQuestion is streamed in every version, immediately after securityAnswer. signUpStep
     * only appears from protocol version 95. Both setters fall back to UNKNOWN on null.
     */
    private MarketsSecurityQuestionEnum securityQuestion;
    private MarketsSignUpStepEnum signUpStep;

    /**
     * Core text fields, all initialised to an empty string by the constructor and kept non-null by
     * their setters. Of these, only address, city, email, firstName, lastName, password, phone,
     * securityAnswer and zipCode are streamed in every version. equals and hashCode still test
     * each string for null, so a null read back from a stream does not break them.
     */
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
     * A long date value with no setter of its own. It changes only through readSelf, patchImpl or
     * copySelf, and setDateOfBirth(int, int, int) does not touch it. It is streamed as a compact
     * long in every version. hashCode folds it in by casting to int, so only its low 32 bits
     * matter: 4294967301 hashes the same as 5.
     */
    private long dateOfBirth;
    /**
     * Streamed as a compact int in every version. setCountryCode stores the value as given, with
     * no range check.
     */
    private int countryCode;
    /**
     * Streamed as a boolean from protocol version 57. It is read through isPhoneVerified and
     * written through setPhoneVerified.
     */
    private boolean phoneVerified;
    /**
     * Streamed from protocol version 63. setDeviceId stores an empty string for null.
     */
    private String deviceId;

    /**
     * Streamed from protocol version 108. Its setter takes a parameter named s and maps null to an
     * empty string.
     */
    private String partnerCompanyName;

    /**
     * The code is streamed from protocol version 209, and the numeric id only from 219 as a
     * compact long. A stream at version 209 through 218 therefore carries the code without its id.
     * toString prints the id in full but hides the code behind mask.
     */
    private long verificationCodeId;
    private String verificationCode;

    /**
     * nationality and placeOfBirth are streamed from protocol version 148, and citizenship much
     * earlier, from 74. All three fall back to MarketsCountryEnum.UNKNOWN in their setters. The
     * same enum type also backs country, secondaryTinCountry, taxResidencyCountry and the two
     * funds and withdrawal country fields.
     */
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    /**
     * A BooleanTO, not a primitive, so it can stay at BooleanTO.EMPTY until answered. It is
     * streamed from protocol version 148. Its getter is isPersonalInformationConfirmed, which
     * returns the BooleanTO itself.
     */
    private BooleanTO personalInformationConfirmed;
    private MarketsCountryEnum citizenship;

    /**
     * A primitive flag streamed from protocol version 74 and a separate string streamed from 96.
     * The getter isTaxableInUSA returns the string and isTaxableInUS returns the boolean, so the
     * two look alike only by name.
     */
    private boolean taxableInUS;
    private String taxableInUSA;
    /**
     * Streamed from protocol version 74. Its free-text companion, tradingTurnoverDetails, is
     * streamed from 130.
     */
    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * Although named incomeSource, this holds a MarketsEmploymentStatusEnum. It is reached only
     * through getEmploymentStatus and setEmploymentStatus, and it is streamed in every version.
     * The getter called getIncomeSource returns newIncomeSource instead.
     */
    private MarketsEmploymentStatusEnum incomeSource;

    /**
     * The MarketsIncomeSourceEnum value behind getIncomeSource and setIncomeSource. It is streamed
     * from protocol version 74. incomeSourceDetails is also streamed from 74 and has its own
     * setter.
     */
    private MarketsIncomeSourceEnum newIncomeSource;
    private String incomeSourceDetails;

    /**
     * Both the enum and its free-text details are streamed from protocol version 74, and both
     * setters fall back to a placeholder on null.
     */
    private MarketsIndustryEnum industry;
    private String industryDetails;

    /**
     * Accessed through getCfdTradingExperience, getCfdTradingFrequency and getCfdTradingVolume and
     * their setters, not through accessors named after the fields. tradingExperience and
     * tradingFrequency are streamed in every version, while cfdVolume only from 74.
     */
    private MarketsTradingExperienceEnum tradingExperience;
    private MarketsTradingFrequencyEnum tradingFrequency;
    private MarketsTradingVolumeEnum cfdVolume;

    /**
     * The forex trio reuses the experience, frequency and volume enum types of the fields above.
     * It is reached through the getForexTrading and setForexTrading accessors and streamed from
     * protocol version 74.
     */
    private MarketsTradingExperienceEnum forexExperience;
    private MarketsTradingFrequencyEnum forexFrequency;
    private MarketsTradingVolumeEnum forexVolume;

    /**
     * A primitive streamed from protocol version 74 and a string streamed from 96. The string's
     * getter is named haveFinancialExperience() with no get or is prefix. isHasFinancialExperience
     * returns the boolean.
     */
    private boolean hasFinancialExperience;
    private String haveFinancialExperience;

    /**
     * levelOfEducation and fieldOfEducation, together with fieldOfEducationDetails, are streamed
     * from protocol version 76. fieldOfEducation is set through setEducationField, not through a
     * setter named after the field.
     */
    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    /**
     * Both enums are streamed from protocol version 80, alongside reasonOfRegistrationDetails and
     * natureOfTransactionsDetails.
     */
    private MarketsReasonForRegistrationEnum reasonForRegistration;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;
    /**
     * Both lists default to the shared ListTO.EMPTY and are streamed from protocol version 80.
     * setReadOnly freezes them with this object. Their setters store ListTO.EMPTY for null.
     */
    private ListTO originOfFundsList;
    private ListTO familiarServicesList;

    /**
     * The two details strings are streamed from protocol version 80. politicallyExposedPerson is a
     * string streamed from 97 whose getter is isPoliticallyExposedPerson. It is separate from the
     * BooleanTO politicallyExposedPersonFlag added at 130.
     */
    private String reasonOfRegistrationDetails;
    private String natureOfTransactionsDetails;
    private String politicallyExposedPerson;

    /**
     * Two primitive flags, both streamed from protocol version 91 and both false after
     * construction.
     */
    private boolean riskAccepted;
    private boolean registrationFinished;

    /**
     * Both enums are streamed from protocol version 110 and fall back to UNKNOWN in their setters.
     */
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities;

    /**
     * The enums are streamed from protocol version 110, while their details strings, declared
     * further down, are only streamed from 137.
     */
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities;

    /**
     * Streamed from protocol version 110.
     */
    private MarketsPast2YearsExperienceEnum past2YearsExperience;

    /**
     * Streamed from protocol version 110. Each has its own enum type and an UNKNOWN fallback in
     * its setter.
     */
    private MarketsQuestionAppleEnum questionApple;
    private MarketsQuestionFacebookEnum questionFacebook;

    /**
     * All three are streamed from protocol version 110, written in alphabetical order with the
     * other question fields.
     */
    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition;
    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior;
    private MarketsQuestionCFDTradingEnum questionCFDTrading;

    /**
     * The enum and its details string are both streamed from protocol version 110.
     */
    private MarketsSourceOfFundsEnum sourceOfFunds;
    private String sourceOfFundsDetails;

    /**
     * Five answers, each with its own enum type. All are streamed from protocol version 110 and
     * initialised to that type's UNKNOWN.
     */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer;

    /**
     * promotionCode is streamed from protocol version 95. fullRegistrationBonusTermsAndConditions
     * is a string streamed from 94 whose getter is isFullRegistrationBonusTermsAndConditions. It
     * is separate from the BooleanTO fullRegistrationTermsAndConditions added at 167.
     */
    private String promotionCode;
    private String fullRegistrationBonusTermsAndConditions;
    /**
     * A primitive that the constructor sets to true, unlike the other flags, which start false. It
     * is streamed from protocol version 95. The boolean overload of setMarketingAllowed writes it,
     * and isMarketingAllowed reads it.
     */
    private boolean isMarketingAllowed;
    /**
     * The BooleanTO counterpart of isMarketingAllowed, streamed from protocol version 145. It is
     * written only by the BooleanTO overload of setMarketingAllowed and read by
     * getMarketingAllowed. The two marketing fields are never synchronised with each other.
     */
    private BooleanTO marketingAllowed;
    /**
     * Streamed from protocol version 104 and defaults to ListTO.EMPTY.
     */
    private ListTO allowedCountries;

    /**
     * socialNetworkType falls back to SocialNetworkTypeEnum.UNDEFINED, not UNKNOWN, in both the
     * constructor and its setter. Both fields are streamed from protocol version 126. toString
     * hides the access token behind mask.
     */
    private SocialNetworkTypeEnum socialNetworkType;
    private String socialAccessToken;

    /**
     * The TIN group is streamed from protocol version 130. Each yes/no answer is a BooleanTO
     * defaulting to EMPTY. toString masks the three number strings. secondaryTinCountry falls back
     * to MarketsCountryEnum.UNKNOWN.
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
     * Both are streamed from protocol version 130, decades of versions after the string
     * politicallyExposedPerson at 97.
     */
    private BooleanTO politicallyExposedPersonFlag;
    private String politicallyExposedPersonDetails;

    /**
     * Free-text companions of tradingTurnover, grossIncome and netWorth. All three are streamed
     * from protocol version 130, later than the enums they accompany.
     */
    private String tradingTurnoverDetails;
    private String grossIncomeDetails;
    private String netWorthDetails;

    /**
     * workCountries defaults to ListTO.EMPTY, and workPosition to TradeWorkPositionEnum.UNKNOWN.
     * All three work fields are streamed from protocol version 130.
     */
    private ListTO workCountries;
    private TradeWorkPositionEnum workPosition;
    private String workPositionDetails;

    /**
     * The only field introduced at protocol version 131.
     */
    private String nationalCountryIdentifier;

    /**
     * Both are streamed from protocol version 137. taxResidencyCountry reuses MarketsCountryEnum
     * with an UNKNOWN fallback.
     */
    private MarketsMaritalStatusEnum maritalStatus;
    private MarketsCountryEnum taxResidencyCountry;

    /**
     * employmentStatusDetails is streamed from protocol version 137, and occupationDetails from
     * 148.
     */
    private String employmentStatusDetails;
    private String occupationDetails;

    /**
     * A list and a single value side by side. The single qualificationLevel is streamed from
     * protocol version 137, and the qualificationLevels list from 148.
     */
    private ListTO qualificationLevels;
    private MarketsQualificationLevelEnum qualificationLevel;

    /**
     * The enum and its details string are both streamed from protocol version 137.
     */
    private MarketsNetDisposableIncomeEnum netDisposableIncome;
    private String netDisposableIncomeDetails;

    /**
     * Both are streamed from protocol version 137. The origin is free text, and the country uses
     * MarketsCountryEnum.
     */
    private String incomingFundsOrigin;
    private MarketsCountryEnum incomingFundsOriginCountry;

    /**
     * All three are streamed from protocol version 137. The BooleanTO is reached through
     * getDifferentWithdrawalsDestinationFlag and setDifferentWithdrawalsDestinationFlag, not
     * through accessors named after the field.
     */
    private BooleanTO differentWithdrawalsDestination;
    private String differentWithdrawalsDestinationName;
    private MarketsCountryEnum differentWithdrawalsDestinationCountry;

    /**
     * All three are streamed from protocol version 137. quiz6Answer and quiz7Answer share
     * MarketsQuizAnswerEnum, unlike tradeQuiz1Answer to tradeQuiz5Answer, which each have their
     * own type.
     */
    private MarketsLeverageAverageLevelEnum leverageAverageLevel;
    private MarketsQuizAnswerEnum quiz6Answer;
    private MarketsQuizAnswerEnum quiz7Answer;

    /**
     * Details strings added at protocol version 137, later than the forex and commodities volume
     * enums they accompany (110).
     */
    private String totalTransactionsVolumeForexDetails;
    private String totalTransactionsVolumeCommoditiesDetails;

    /**
     * Sixteen quiz answers with the Sta prefix. cfdStandFor, notTrueAboutCFD, knowledgeOfMarkets,
     * notAvailableForTrade, trueAboutCFD, deliveryPeriod, trueRegardsLeverage, marginCall,
     * liquidatingOpenPositions and eventsLikelyCauseVolatility are streamed from protocol version
     * 138. The remaining six are streamed from 139. Each starts at its type's UNKNOWN.
     */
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
    /**
     * A BooleanTO streamed from protocol version 139. Its getter is
     * isElectronicVerificationEnabled, which returns the BooleanTO.
     */
    private BooleanTO electronicVerificationEnabled;

    /**
     * tradeAmountDerivatives is streamed from protocol version 148, and
     * frequencyTradingLeveragedProducts from 149.
     */
    private MarketsTradeAmountDerivativesEnum tradeAmountDerivatives;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;

    /**
     * The deposit value is kept as a string and streamed from protocol version 149. userAgreement
     * is a BooleanTO streamed from 165.
     */
    private String valueOfInitialDeposit;
    private BooleanTO userAgreement;

    /**
     * sourceOfIncomeList, yearlyInvestedAmount, orderType, tradingPurpose and loseReaction are all
     * streamed from protocol version 166. fullRegistrationTermsAndConditions is streamed from 167,
     * and leveragedTradesInCFD from 168.
     */
    private ListTO sourceOfIncomeList;
    private YearlyInvestedAmountsEnum yearlyInvestedAmount;
    private OrderTypesEnum orderType;
    private TradingPurposesEnum tradingPurpose;
    private LoseReactionsEnum loseReaction;
    private BooleanTO fullRegistrationTermsAndConditions;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;

    /**
     * Streamed from protocol version 219. It is not the same as mode, which drives visitWith.
     */
    private MarketsSignUpTypeEnum type;

    /**
     * All three are streamed from protocol version 240. callSdk is a primitive that starts false,
     * read through isCallSdk.
     */
    private String verifyRequestId;
    private String expectedProvider;
    private boolean callSdk;

    /**
     * Streamed from protocol version 240, between countryCode and currency in the stream.
     */
    private String countryDbValue;

    /**
     * The newest field, streamed only from protocol version 256. Streams older than that leave it
     * at its current value on read and omit it on write.
     */
    private String referrerCode;

    // -- GETTERS / SETTERS ---
    public void setMarketingAllowed(boolean isMarketingAllowed) {
        // This overload sets the primitive isMarketingAllowed and leaves the BooleanTO
        // marketingAllowed untouched. Callers must pick the overload that matches the field they
        // mean.
        checkReadOnly();
        this.isMarketingAllowed = isMarketingAllowed;
    }
    public void setMarketingAllowed(BooleanTO t) {
        checkReadOnly();
        // This overload sets the BooleanTO marketingAllowed, and a null argument becomes
        // BooleanTO.EMPTY.
        marketingAllowed = t == null ? BooleanTO.EMPTY : t;
    }

    /**
     * Gives every field a non-null placeholder, so the class's other methods can call methods on
     * enum, list and BooleanTO fields without null checks. EMPTY is built from this constructor,
     * so changing a default here changes the shared empty instance too.
     */
    public MarketsSignUpTO() {
        // Defaults are assigned here even for country and language, whose setters reject null.
        // This keeps a freshly built instance valid for setReadOnly, which calls setReadOnly on
        // both.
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
        // Zeroes here restate the Java defaults for primitives. They also show that the ints
        // dayOfBirth, monthOfBirth and yearOfBirth, which are not listed, start at 0 as well.
        dateOfBirth = 0;
        countryCode = 0;
        phoneVerified = false;
        deviceId = "";
        partnerCompanyName = "";
        verificationCodeId = 0;
        verificationCode = "";
        nationality = MarketsCountryEnum.UNKNOWN;
        placeOfBirth = MarketsCountryEnum.UNKNOWN;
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
        // The one primitive flag that starts true. An instance read from a stream older than
        // protocol version 95 therefore reports marketing as allowed.
        isMarketingAllowed = true;
        marketingAllowed = BooleanTO.EMPTY;
        allowedCountries = ListTO.EMPTY;
        // Uses UNDEFINED, not UNKNOWN, because that is the placeholder setSocialNetworkType also
        // uses.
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

    /**
     * Builds a fresh instance from the constructor and overwrites it field by field through
     * copySelf. Any field that copySelf skipped would silently keep its constructor default in the
     * clone.
     */
    @Override
    protected Object cloneInternal() {
        MarketsSignUpTO to = new MarketsSignUpTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies every field by plain assignment. Strings and enums are shared safely this way, but
     * the ListTO, BooleanTO and CompanyTO references end up shared between the two objects.
     * super.copySelf runs first so the DiffableObject state is copied before this class's fields.
     */
    protected void copySelf(MarketsSignUpTO obj) {
        super.copySelf(obj);
        obj.dayOfBirth = dayOfBirth;
        obj.monthOfBirth = monthOfBirth;
        obj.yearOfBirth = yearOfBirth;
        obj.mode = mode;
        obj.appsFlyerUserId = appsFlyerUserId;
        obj.appsFlyerUID = appsFlyerUID;
        obj.currency = currency;
        // Only the CompanyTO reference is copied, so both objects point at the same company object
        // afterwards.
        obj.company = company;
        obj.grossIncome = grossIncome;
        obj.netWorth = netWorth;
        obj.vipLevel = vipLevel;
        obj.country = country;
        obj.language = language;
        obj.securityQuestion = securityQuestion;
        obj.signUpStep = signUpStep;
        obj.firstName = firstName;
        obj.lastName = lastName;
        obj.email = email;
        obj.password = password;
        obj.address = address;
        obj.city = city;
        obj.zipCode = zipCode;
        obj.phone = phone;
        obj.securityAnswer = securityAnswer;
        obj.dateOfBirth = dateOfBirth;
        obj.countryCode = countryCode;
        obj.phoneVerified = phoneVerified;
        obj.deviceId = deviceId;
        obj.partnerCompanyName = partnerCompanyName;
        obj.verificationCodeId = verificationCodeId;
        obj.verificationCode = verificationCode;
        obj.nationality = nationality;
        obj.placeOfBirth = placeOfBirth;
        obj.personalInformationConfirmed = personalInformationConfirmed;
        obj.citizenship = citizenship;
        obj.taxableInUS = taxableInUS;
        obj.taxableInUSA = taxableInUSA;
        obj.tradingTurnover = tradingTurnover;
        obj.incomeSource = incomeSource;
        obj.newIncomeSource = newIncomeSource;
        obj.incomeSourceDetails = incomeSourceDetails;
        obj.industry = industry;
        obj.industryDetails = industryDetails;
        obj.tradingExperience = tradingExperience;
        obj.tradingFrequency = tradingFrequency;
        obj.cfdVolume = cfdVolume;
        obj.forexExperience = forexExperience;
        obj.forexFrequency = forexFrequency;
        obj.forexVolume = forexVolume;
        obj.hasFinancialExperience = hasFinancialExperience;
        obj.haveFinancialExperience = haveFinancialExperience;
        obj.levelOfEducation = levelOfEducation;
        obj.fieldOfEducation = fieldOfEducation;
        obj.fieldOfEducationDetails = fieldOfEducationDetails;
        obj.reasonForRegistration = reasonForRegistration;
        obj.natureOfTransactions = natureOfTransactions;
        // List references are shared with the copy. Replacing a list through its setter on one
        // object does not affect the other, but changing the shared ListTO in place would.
        obj.originOfFundsList = originOfFundsList;
        obj.familiarServicesList = familiarServicesList;
        obj.reasonOfRegistrationDetails = reasonOfRegistrationDetails;
        obj.natureOfTransactionsDetails = natureOfTransactionsDetails;
        obj.politicallyExposedPerson = politicallyExposedPerson;
        obj.riskAccepted = riskAccepted;
        obj.registrationFinished = registrationFinished;
        obj.tradeAmountBelowLeverageForex = tradeAmountBelowLeverageForex;
        obj.tradeAmountBelowLeverageCommodities = tradeAmountBelowLeverageCommodities;
        obj.totalTransactionsVolumeForex = totalTransactionsVolumeForex;
        obj.totalTransactionsVolumeCommodities = totalTransactionsVolumeCommodities;
        obj.past2YearsExperience = past2YearsExperience;
        obj.questionApple = questionApple;
        obj.questionFacebook = questionFacebook;
        obj.questionLeverageMaxPosition = questionLeverageMaxPosition;
        obj.questionLeverageBehavior = questionLeverageBehavior;
        obj.questionCFDTrading = questionCFDTrading;
        obj.sourceOfFunds = sourceOfFunds;
        obj.sourceOfFundsDetails = sourceOfFundsDetails;
        obj.tradeQuiz1Answer = tradeQuiz1Answer;
        obj.tradeQuiz2Answer = tradeQuiz2Answer;
        obj.tradeQuiz3Answer = tradeQuiz3Answer;
        obj.tradeQuiz4Answer = tradeQuiz4Answer;
        obj.tradeQuiz5Answer = tradeQuiz5Answer;
        obj.promotionCode = promotionCode;
        obj.fullRegistrationBonusTermsAndConditions = fullRegistrationBonusTermsAndConditions;
        obj.isMarketingAllowed = isMarketingAllowed;
        obj.marketingAllowed = marketingAllowed;
        obj.allowedCountries = allowedCountries;
        obj.socialNetworkType = socialNetworkType;
        obj.socialAccessToken = socialAccessToken;
        obj.haveUsaTin = haveUsaTin;
        obj.usaTinNumber = usaTinNumber;
        obj.haveTin = haveTin;
        obj.homeTinNumber = homeTinNumber;
        obj.homeTinAbsenceReason = homeTinAbsenceReason;
        obj.homeTinAbsenceReasonDetails = homeTinAbsenceReasonDetails;
        obj.haveSecondaryTin = haveSecondaryTin;
        obj.secondaryTinNumber = secondaryTinNumber;
        obj.secondaryTinCountry = secondaryTinCountry;
        obj.politicallyExposedPersonFlag = politicallyExposedPersonFlag;
        obj.politicallyExposedPersonDetails = politicallyExposedPersonDetails;
        obj.tradingTurnoverDetails = tradingTurnoverDetails;
        obj.grossIncomeDetails = grossIncomeDetails;
        obj.netWorthDetails = netWorthDetails;
        obj.workCountries = workCountries;
        obj.workPosition = workPosition;
        obj.workPositionDetails = workPositionDetails;
        obj.nationalCountryIdentifier = nationalCountryIdentifier;
        obj.maritalStatus = maritalStatus;
        obj.taxResidencyCountry = taxResidencyCountry;
        obj.employmentStatusDetails = employmentStatusDetails;
        obj.occupationDetails = occupationDetails;
        obj.qualificationLevels = qualificationLevels;
        obj.qualificationLevel = qualificationLevel;
        obj.netDisposableIncome = netDisposableIncome;
        obj.netDisposableIncomeDetails = netDisposableIncomeDetails;
        obj.incomingFundsOrigin = incomingFundsOrigin;
        obj.incomingFundsOriginCountry = incomingFundsOriginCountry;
        obj.differentWithdrawalsDestination = differentWithdrawalsDestination;
        obj.differentWithdrawalsDestinationName = differentWithdrawalsDestinationName;
        obj.differentWithdrawalsDestinationCountry = differentWithdrawalsDestinationCountry;
        obj.leverageAverageLevel = leverageAverageLevel;
        obj.quiz6Answer = quiz6Answer;
        obj.quiz7Answer = quiz7Answer;
        obj.totalTransactionsVolumeForexDetails = totalTransactionsVolumeForexDetails;
        obj.totalTransactionsVolumeCommoditiesDetails = totalTransactionsVolumeCommoditiesDetails;
        obj.cfdStandFor = cfdStandFor;
        obj.notTrueAboutCFD = notTrueAboutCFD;
        obj.knowledgeOfMarkets = knowledgeOfMarkets;
        obj.notAvailableForTrade = notAvailableForTrade;
        obj.trueAboutCFD = trueAboutCFD;
        obj.deliveryPeriod = deliveryPeriod;
        obj.trueRegardsLeverage = trueRegardsLeverage;
        obj.marginCall = marginCall;
        obj.liquidatingOpenPositions = liquidatingOpenPositions;
        obj.eventsLikelyCauseVolatility = eventsLikelyCauseVolatility;
        obj.priceAppleDrops = priceAppleDrops;
        obj.maxAmountLeverage = maxAmountLeverage;
        obj.cfdOwnerAsset = cfdOwnerAsset;
        obj.leverageRisks = leverageRisks;
        obj.avoidMarginStop = avoidMarginStop;
        obj.volatilityMarketFluctuates = volatilityMarketFluctuates;
        obj.electronicVerificationEnabled = electronicVerificationEnabled;
        obj.tradeAmountDerivatives = tradeAmountDerivatives;
        obj.frequencyTradingLeveragedProducts = frequencyTradingLeveragedProducts;
        obj.valueOfInitialDeposit = valueOfInitialDeposit;
        obj.userAgreement = userAgreement;
        obj.sourceOfIncomeList = sourceOfIncomeList;
        obj.yearlyInvestedAmount = yearlyInvestedAmount;
        obj.orderType = orderType;
        obj.tradingPurpose = tradingPurpose;
        obj.loseReaction = loseReaction;
        obj.fullRegistrationTermsAndConditions = fullRegistrationTermsAndConditions;
        obj.leveragedTradesInCFD = leveragedTradesInCFD;
        obj.type = type;
        obj.verifyRequestId = verifyRequestId;
        obj.expectedProvider = expectedProvider;
        obj.callSdk = callSdk;
        obj.countryDbValue = countryDbValue;
        obj.referrerCode = referrerCode;
    }

    /**
     * Rewrites each field of this object as the result of Util.diff against the matching field of
     * the previous snapshot. The object then carries the difference from prev rather than its full
     * state. patchImpl is its counterpart and walks the same fields through Util.patch. A field
     * added to one method usually needs adding to the other, and to copySelf, equals, hashCode and
     * both stream methods.
     */
    @Override
    protected void diffImpl(DiffableObject _prev) {
        // The base-class diff runs first, so the DiffableObject state is handled before this
        // class's fields.
        super.diffImpl(_prev);
        // The cast assumes the caller passes a previous snapshot of the same class. Any other
        // DiffableObject would throw ClassCastException here.
        MarketsSignUpTO prev = (MarketsSignUpTO) _prev;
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
        // Primitive fields use overloads of Util.diff that return the primitive type directly, so
        // no cast is needed. The same applies to dateOfBirth, dayOfBirth, monthOfBirth,
        // yearOfBirth and verificationCodeId.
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

        // From here the remaining fields continue in alphabetical order, the same order used by
        // patchImpl, which makes the two methods easy to compare line by line.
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

	/**
	 * Compares the base-class state through super.equals, then checks this class's fields one by
	 * one in alphabetical order. It returns false at the first mismatch. Strings, enums, lists,
	 * BooleanTO and CompanyTO values are compared with equals and guarded against null on both
	 * sides. Primitive fields are compared with !=. hashCode mixes the same fields, so equal
	 * objects produce equal hashes.
	 */
	@Override
	public boolean equals(Object o) {
		// If the base class reports inequality, no field is inspected. A null argument or a
		// different type must be rejected there, because the cast that follows does not check.
		if (!super.equals(o)) {
			return false;
		}

		// The cast relies on super.equals having returned false for any object that is not a
		// MarketsSignUpTO. Otherwise this line would throw ClassCastException.
		MarketsSignUpTO that = (MarketsSignUpTO)o;

		// The pattern is true when exactly one side is null, or when both are non-null but
		// unequal. Two nulls count as equal.
		if (address != null ? !address.equals(that.address) : that.address != null) {
			return false;
		}
		if (allowedCountries != null ? !allowedCountries.equals(that.allowedCountries) : that.allowedCountries != null) {
			return false;
		}
		if (appsFlyerUID != null ? !appsFlyerUID.equals(that.appsFlyerUID) : that.appsFlyerUID != null) {
			return false;
		}
		if (appsFlyerUserId != null ? !appsFlyerUserId.equals(that.appsFlyerUserId) : that.appsFlyerUserId != null) {
			return false;
		}
		if (avoidMarginStop != null ? !avoidMarginStop.equals(that.avoidMarginStop) : that.avoidMarginStop != null) {
			return false;
		}
		// Primitive booleans, ints and longs are compared directly. For example, two objects
		// differing only in callSdk (true versus false) are reported unequal here.
		if (callSdk != that.callSdk) {
			return false;
		}
		if (cfdOwnerAsset != null ? !cfdOwnerAsset.equals(that.cfdOwnerAsset) : that.cfdOwnerAsset != null) {
			return false;
		}
		if (cfdStandFor != null ? !cfdStandFor.equals(that.cfdStandFor) : that.cfdStandFor != null) {
			return false;
		}
		if (cfdVolume != null ? !cfdVolume.equals(that.cfdVolume) : that.cfdVolume != null) {
			return false;
		}
		if (citizenship != null ? !citizenship.equals(that.citizenship) : that.citizenship != null) {
			return false;
		}
		if (city != null ? !city.equals(that.city) : that.city != null) {
			return false;
		}
		if (company != null ? !company.equals(that.company) : that.company != null) {
			return false;
		}
		if (country != null ? !country.equals(that.country) : that.country != null) {
			return false;
		}
		if (countryCode != that.countryCode) {
			return false;
		}
		if (countryDbValue != null ? !countryDbValue.equals(that.countryDbValue) : that.countryDbValue != null) {
			return false;
		}
		if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
			return false;
		}
		// The full long value is compared, unlike hashCode, which keeps only the low 32 bits of
		// dateOfBirth.
		if (dateOfBirth != that.dateOfBirth) {
			return false;
		}
		if (dayOfBirth != that.dayOfBirth) {
			return false;
		}
		if (deliveryPeriod != null ? !deliveryPeriod.equals(that.deliveryPeriod) : that.deliveryPeriod != null) {
			return false;
		}
		if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
			return false;
		}
		if (differentWithdrawalsDestination != null ?
				!differentWithdrawalsDestination.equals(that.differentWithdrawalsDestination) :
				that.differentWithdrawalsDestination != null) {
			return false;
		}
		if (differentWithdrawalsDestinationCountry != null ?
				!differentWithdrawalsDestinationCountry.equals(that.differentWithdrawalsDestinationCountry) :
				that.differentWithdrawalsDestinationCountry != null) {
			return false;
		}
		if (differentWithdrawalsDestinationName != null ?
				!differentWithdrawalsDestinationName.equals(that.differentWithdrawalsDestinationName) :
				that.differentWithdrawalsDestinationName != null) {
			return false;
		}
		if (electronicVerificationEnabled != null ?
				!electronicVerificationEnabled.equals(that.electronicVerificationEnabled) :
				that.electronicVerificationEnabled != null) {
			return false;
		}
		if (email != null ? !email.equals(that.email) : that.email != null) {
			return false;
		}
		if (employmentStatusDetails != null ?
				!employmentStatusDetails.equals(that.employmentStatusDetails) :
				that.employmentStatusDetails != null) {
			return false;
		}
		if (eventsLikelyCauseVolatility != null ?
				!eventsLikelyCauseVolatility.equals(that.eventsLikelyCauseVolatility) :
				that.eventsLikelyCauseVolatility != null) {
			return false;
		}
		if (expectedProvider != null ? !expectedProvider.equals(that.expectedProvider) : that.expectedProvider != null) {
			return false;
		}
		if (familiarServicesList != null ?
				!familiarServicesList.equals(that.familiarServicesList) :
				that.familiarServicesList != null) {
			return false;
		}
		if (fieldOfEducation != null ? !fieldOfEducation.equals(that.fieldOfEducation) : that.fieldOfEducation != null) {
			return false;
		}
		if (fieldOfEducationDetails != null ?
				!fieldOfEducationDetails.equals(that.fieldOfEducationDetails) :
				that.fieldOfEducationDetails != null) {
			return false;
		}
		if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
			return false;
		}
		if (forexExperience != null ? !forexExperience.equals(that.forexExperience) : that.forexExperience != null) {
			return false;
		}
		if (forexFrequency != null ? !forexFrequency.equals(that.forexFrequency) : that.forexFrequency != null) {
			return false;
		}
		if (forexVolume != null ? !forexVolume.equals(that.forexVolume) : that.forexVolume != null) {
			return false;
		}
		if (frequencyTradingLeveragedProducts != null ?
				!frequencyTradingLeveragedProducts.equals(that.frequencyTradingLeveragedProducts) :
				that.frequencyTradingLeveragedProducts != null) {
			return false;
		}
		if (fullRegistrationBonusTermsAndConditions != null ?
				!fullRegistrationBonusTermsAndConditions.equals(that.fullRegistrationBonusTermsAndConditions) :
				that.fullRegistrationBonusTermsAndConditions != null) {
			return false;
		}
		if (fullRegistrationTermsAndConditions != null ?
				!fullRegistrationTermsAndConditions.equals(that.fullRegistrationTermsAndConditions) :
				that.fullRegistrationTermsAndConditions != null) {
			return false;
		}
		if (grossIncome != null ? !grossIncome.equals(that.grossIncome) : that.grossIncome != null) {
			return false;
		}
		if (grossIncomeDetails != null ? !grossIncomeDetails.equals(that.grossIncomeDetails) : that.grossIncomeDetails != null) {
			return false;
		}
		if (hasFinancialExperience != that.hasFinancialExperience) {
			return false;
		}
		if (haveFinancialExperience != null ? !haveFinancialExperience.equals(that.haveFinancialExperience) : that.haveFinancialExperience != null) {
			return false;
		}
		if (haveSecondaryTin != null ? !haveSecondaryTin.equals(that.haveSecondaryTin) : that.haveSecondaryTin != null) {
			return false;
		}
		if (haveTin != null ? !haveTin.equals(that.haveTin) : that.haveTin != null) {
			return false;
		}
		if (haveUsaTin != null ? !haveUsaTin.equals(that.haveUsaTin) : that.haveUsaTin != null) {
			return false;
		}
		if (homeTinAbsenceReason != null ? !homeTinAbsenceReason.equals(
				that.homeTinAbsenceReason) : that.homeTinAbsenceReason != null) {
			return false;
		}
		if (homeTinAbsenceReasonDetails != null ?
				!homeTinAbsenceReasonDetails.equals(that.homeTinAbsenceReasonDetails) :
				that.homeTinAbsenceReasonDetails != null) {
			return false;
		}
		if (homeTinNumber != null ? !homeTinNumber.equals(that.homeTinNumber) : that.homeTinNumber != null) {
			return false;
		}
		if (incomeSource != null ? !incomeSource.equals(that.incomeSource) : that.incomeSource != null) {
			return false;
		}
		if (incomeSourceDetails != null ? !incomeSourceDetails.equals(that.incomeSourceDetails) : that.incomeSourceDetails != null) {
			return false;
		}
		if (incomingFundsOrigin != null ? !incomingFundsOrigin.equals(that.incomingFundsOrigin) : that.incomingFundsOrigin != null) {
			return false;
		}
		if (incomingFundsOriginCountry != null ?
				!incomingFundsOriginCountry.equals(that.incomingFundsOriginCountry) :
				that.incomingFundsOriginCountry != null) {
			return false;
		}
		if (industry != null ? !industry.equals(that.industry) : that.industry != null) {
			return false;
		}
		if (industryDetails != null ? !industryDetails.equals(that.industryDetails) : that.industryDetails != null) {
			return false;
		}
		// This compares the primitive isMarketingAllowed. The BooleanTO marketingAllowed is
		// compared separately further down, so the two marketing fields must both match.
		if (isMarketingAllowed != that.isMarketingAllowed) {
			return false;
		}
		if (knowledgeOfMarkets != null ? !knowledgeOfMarkets.equals(that.knowledgeOfMarkets) : that.knowledgeOfMarkets != null) {
			return false;
		}
		if (language != null ? !language.equals(that.language) : that.language != null) {
			return false;
		}
		if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
			return false;
		}
		if (levelOfEducation != null ? !levelOfEducation.equals(that.levelOfEducation) : that.levelOfEducation != null) {
			return false;
		}
		if (leverageAverageLevel != null ? !leverageAverageLevel.equals(that.leverageAverageLevel) : that.leverageAverageLevel != null) {
			return false;
		}
		if (leverageRisks != null ? !leverageRisks.equals(that.leverageRisks) : that.leverageRisks != null) {
			return false;
		}
		if (leveragedTradesInCFD != null ? !leveragedTradesInCFD.equals(that.leveragedTradesInCFD) : that.leveragedTradesInCFD != null) {
			return false;
		}
		if (liquidatingOpenPositions != null ? !liquidatingOpenPositions.equals(that.liquidatingOpenPositions) : that.liquidatingOpenPositions != null) {
			return false;
		}
		if (loseReaction != null ? !loseReaction.equals(that.loseReaction) : that.loseReaction != null) {
			return false;
		}
		if (marginCall != null ? !marginCall.equals(that.marginCall) : that.marginCall != null) {
			return false;
		}
		if (maritalStatus != null ? !maritalStatus.equals(that.maritalStatus) : that.maritalStatus != null) {
			return false;
		}
		if (marketingAllowed != null ? !marketingAllowed.equals(that.marketingAllowed) : that.marketingAllowed != null) {
			return false;
		}
		if (maxAmountLeverage != null ? !maxAmountLeverage.equals(that.maxAmountLeverage) : that.maxAmountLeverage != null) {
			return false;
		}
		if (mode != null ? !mode.equals(that.mode) : that.mode != null) {
			return false;
		}
		if (monthOfBirth != that.monthOfBirth) {
			return false;
		}
		if (nationalCountryIdentifier != null ?
				!nationalCountryIdentifier.equals(that.nationalCountryIdentifier) :
				that.nationalCountryIdentifier != null) {
			return false;
		}
		if (nationality != null ? !nationality.equals(that.nationality) : that.nationality != null) {
			return false;
		}
		if (natureOfTransactions != null ? !natureOfTransactions.equals(that.natureOfTransactions) : that.natureOfTransactions != null) {
			return false;
		}
		if (natureOfTransactionsDetails != null ?
				!natureOfTransactionsDetails.equals(that.natureOfTransactionsDetails) :
				that.natureOfTransactionsDetails != null) {
			return false;
		}
		if (netDisposableIncome != null ? !netDisposableIncome.equals(that.netDisposableIncome) : that.netDisposableIncome != null) {
			return false;
		}
		if (netDisposableIncomeDetails != null ?
				!netDisposableIncomeDetails.equals(that.netDisposableIncomeDetails) :
				that.netDisposableIncomeDetails != null) {
			return false;
		}
		if (netWorth != null ? !netWorth.equals(that.netWorth) : that.netWorth != null) {
			return false;
		}
		if (netWorthDetails != null ? !netWorthDetails.equals(that.netWorthDetails) : that.netWorthDetails != null) {
			return false;
		}
		if (newIncomeSource != null ? !newIncomeSource.equals(that.newIncomeSource) : that.newIncomeSource != null) {
			return false;
		}
		if (notAvailableForTrade != null ? !notAvailableForTrade.equals(that.notAvailableForTrade) : that.notAvailableForTrade != null) {
			return false;
		}
		if (notTrueAboutCFD != null ? !notTrueAboutCFD.equals(that.notTrueAboutCFD) : that.notTrueAboutCFD != null) {
			return false;
		}
		if (occupationDetails != null ? !occupationDetails.equals(that.occupationDetails) : that.occupationDetails != null) {
			return false;
		}
		if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) {
			return false;
		}
		if (originOfFundsList != null ? !originOfFundsList.equals(that.originOfFundsList) : that.originOfFundsList != null) {
			return false;
		}
		if (partnerCompanyName != null ? !partnerCompanyName.equals(that.partnerCompanyName) : that.partnerCompanyName != null) {
			return false;
		}
		if (password != null ? !password.equals(that.password) : that.password != null) {
			return false;
		}
		if (past2YearsExperience != null ?
				!past2YearsExperience.equals(that.past2YearsExperience) :
				that.past2YearsExperience != null) {
			return false;
		}
		if (personalInformationConfirmed != null ?
				!personalInformationConfirmed.equals(that.personalInformationConfirmed) :
				that.personalInformationConfirmed != null) {
			return false;
		}
		if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
			return false;
		}
		if (phoneVerified != that.phoneVerified) {
			return false;
		}
		if (placeOfBirth != null ? !placeOfBirth.equals(that.placeOfBirth) : that.placeOfBirth != null) {
			return false;
		}
		if (politicallyExposedPerson != null ?
				!politicallyExposedPerson.equals(that.politicallyExposedPerson) :
				that.politicallyExposedPerson != null) {
			return false;
		}
		if (politicallyExposedPersonDetails != null ?
				!politicallyExposedPersonDetails.equals(that.politicallyExposedPersonDetails) :
				that.politicallyExposedPersonDetails != null) {
			return false;
		}
		if (politicallyExposedPersonFlag != null ?
				!politicallyExposedPersonFlag.equals(that.politicallyExposedPersonFlag) :
				that.politicallyExposedPersonFlag != null) {
			return false;
		}
		if (priceAppleDrops != null ? !priceAppleDrops.equals(that.priceAppleDrops) : that.priceAppleDrops != null) {
			return false;
		}
		if (promotionCode != null ? !promotionCode.equals(that.promotionCode) : that.promotionCode != null) {
			return false;
		}
		if (qualificationLevel != null ?
				!qualificationLevel.equals(that.qualificationLevel) :
				that.qualificationLevel != null) {
			return false;
		}
		if (qualificationLevels != null ?
				!qualificationLevels.equals(that.qualificationLevels) :
				that.qualificationLevels != null) {
			return false;
		}
		if (questionApple != null ? !questionApple.equals(that.questionApple) : that.questionApple != null) {
			return false;
		}
		if (questionCFDTrading != null ? !questionCFDTrading.equals(that.questionCFDTrading) : that.questionCFDTrading != null) {
			return false;
		}
		if (questionFacebook != null ? !questionFacebook.equals(that.questionFacebook) : that.questionFacebook != null) {
			return false;
		}
		if (questionLeverageBehavior != null ?
				!questionLeverageBehavior.equals(that.questionLeverageBehavior) :
				that.questionLeverageBehavior != null) {
			return false;
		}
		if (questionLeverageMaxPosition != null ?
				!questionLeverageMaxPosition.equals(that.questionLeverageMaxPosition) :
				that.questionLeverageMaxPosition != null) {
			return false;
		}
		if (quiz6Answer != null ? !quiz6Answer.equals(that.quiz6Answer) : that.quiz6Answer != null) {
			return false;
		}
		if (quiz7Answer != null ? !quiz7Answer.equals(that.quiz7Answer) : that.quiz7Answer != null) {
			return false;
		}
		if (reasonForRegistration != null ?
				!reasonForRegistration.equals(that.reasonForRegistration) :
				that.reasonForRegistration != null) {
			return false;
		}
		if (reasonOfRegistrationDetails != null ?
				!reasonOfRegistrationDetails.equals(that.reasonOfRegistrationDetails) :
				that.reasonOfRegistrationDetails != null) {
			return false;
		}
		if (referrerCode != null ? !referrerCode.equals(that.referrerCode) : that.referrerCode != null) {
			return false;
		}
		if (registrationFinished != that.registrationFinished) {
			return false;
		}
		if (riskAccepted != that.riskAccepted) {
			return false;
		}
		if (secondaryTinCountry != null ?
				!secondaryTinCountry.equals(that.secondaryTinCountry) :
				that.secondaryTinCountry != null) {
			return false;
		}
		if (secondaryTinNumber != null ? !secondaryTinNumber.equals(that.secondaryTinNumber) : that.secondaryTinNumber != null) {
			return false;
		}
		if (securityAnswer != null ? !securityAnswer.equals(that.securityAnswer) : that.securityAnswer != null) {
			return false;
		}
		if (securityQuestion != null ? !securityQuestion.equals(that.securityQuestion) : that.securityQuestion != null) {
			return false;
		}
		if (signUpStep != null ? !signUpStep.equals(that.signUpStep) : that.signUpStep != null) {
			return false;
		}
		if (socialAccessToken != null ? !socialAccessToken.equals(that.socialAccessToken) : that.socialAccessToken != null) {
			return false;
		}
		if (socialNetworkType != null ? !socialNetworkType.equals(that.socialNetworkType) : that.socialNetworkType != null) {
			return false;
		}
		if (sourceOfFunds != null ? !sourceOfFunds.equals(that.sourceOfFunds) : that.sourceOfFunds != null) {
			return false;
		}
		if (sourceOfFundsDetails != null ? !sourceOfFundsDetails.equals(that.sourceOfFundsDetails) : that.sourceOfFundsDetails != null) {
			return false;
		}
		if (sourceOfIncomeList != null ?
				!sourceOfIncomeList.equals(that.sourceOfIncomeList) :
				that.sourceOfIncomeList != null) {
			return false;
		}
		if (taxResidencyCountry != null ?
				!taxResidencyCountry.equals(that.taxResidencyCountry) :
				that.taxResidencyCountry != null) {
			return false;
		}
		if (taxableInUS != that.taxableInUS) {
			return false;
		}
		if (taxableInUSA != null ? !taxableInUSA.equals(that.taxableInUSA) : that.taxableInUSA != null) {
			return false;
		}
		if (totalTransactionsVolumeCommodities != null ?
				!totalTransactionsVolumeCommodities.equals(that.totalTransactionsVolumeCommodities) :
				that.totalTransactionsVolumeCommodities != null) {
			return false;
		}
		if (totalTransactionsVolumeCommoditiesDetails != null ?
				!totalTransactionsVolumeCommoditiesDetails.equals(that.totalTransactionsVolumeCommoditiesDetails) :
				that.totalTransactionsVolumeCommoditiesDetails != null) {
			return false;
		}
		if (totalTransactionsVolumeForex != null ?
				!totalTransactionsVolumeForex.equals(that.totalTransactionsVolumeForex) :
				that.totalTransactionsVolumeForex != null) {
			return false;
		}
		if (totalTransactionsVolumeForexDetails != null ?
				!totalTransactionsVolumeForexDetails.equals(that.totalTransactionsVolumeForexDetails) :
				that.totalTransactionsVolumeForexDetails != null) {
			return false;
		}
		if (tradeAmountBelowLeverageCommodities != null ?
				!tradeAmountBelowLeverageCommodities.equals(that.tradeAmountBelowLeverageCommodities) :
				that.tradeAmountBelowLeverageCommodities != null) {
			return false;
		}
		if (tradeAmountBelowLeverageForex != null ?
				!tradeAmountBelowLeverageForex.equals(that.tradeAmountBelowLeverageForex) :
				that.tradeAmountBelowLeverageForex != null) {
			return false;
		}
		if (tradeAmountDerivatives != null ?
				!tradeAmountDerivatives.equals(that.tradeAmountDerivatives) :
				that.tradeAmountDerivatives != null) {
			return false;
		}
		if (tradeQuiz1Answer != null ? !tradeQuiz1Answer.equals(that.tradeQuiz1Answer) : that.tradeQuiz1Answer != null) {
			return false;
		}
		if (tradeQuiz2Answer != null ? !tradeQuiz2Answer.equals(that.tradeQuiz2Answer) : that.tradeQuiz2Answer != null) {
			return false;
		}
		if (tradeQuiz3Answer != null ? !tradeQuiz3Answer.equals(that.tradeQuiz3Answer) : that.tradeQuiz3Answer != null) {
			return false;
		}
		if (tradeQuiz4Answer != null ? !tradeQuiz4Answer.equals(that.tradeQuiz4Answer) : that.tradeQuiz4Answer != null) {
			return false;
		}
		if (tradeQuiz5Answer != null ? !tradeQuiz5Answer.equals(that.tradeQuiz5Answer) : that.tradeQuiz5Answer != null) {
			return false;
		}
		if (tradingExperience != null ? !tradingExperience.equals(that.tradingExperience) : that.tradingExperience != null) {
			return false;
		}
		if (tradingFrequency != null ? !tradingFrequency.equals(that.tradingFrequency) : that.tradingFrequency != null) {
			return false;
		}
		if (tradingPurpose != null ? !tradingPurpose.equals(that.tradingPurpose) : that.tradingPurpose != null) {
			return false;
		}
		if (tradingTurnover != null ? !tradingTurnover.equals(that.tradingTurnover) : that.tradingTurnover != null) {
			return false;
		}
		if (tradingTurnoverDetails != null ?
				!tradingTurnoverDetails.equals(that.tradingTurnoverDetails) :
				that.tradingTurnoverDetails != null) {
			return false;
		}
		if (trueAboutCFD != null ? !trueAboutCFD.equals(that.trueAboutCFD) : that.trueAboutCFD != null) {
			return false;
		}
		if (trueRegardsLeverage != null ? !trueRegardsLeverage.equals(that.trueRegardsLeverage) : that.trueRegardsLeverage != null) {
			return false;
		}
		if (type != null ? !type.equals(that.type) : that.type != null) {
			return false;
		}
		if (usaTinNumber != null ? !usaTinNumber.equals(that.usaTinNumber) : that.usaTinNumber != null) {
			return false;
		}
		if (userAgreement != null ? !userAgreement.equals(that.userAgreement) : that.userAgreement != null) {
			return false;
		}
		if (valueOfInitialDeposit != null ? !valueOfInitialDeposit.equals(that.valueOfInitialDeposit) : that.valueOfInitialDeposit != null) {
			return false;
		}
		if (verificationCode != null ? !verificationCode.equals(that.verificationCode) : that.verificationCode != null) {
			return false;
		}
		if (verificationCodeId != that.verificationCodeId) {
			return false;
		}
		if (verifyRequestId != null ? !verifyRequestId.equals(that.verifyRequestId) : that.verifyRequestId != null) {
			return false;
		}
		if (vipLevel != null ? !vipLevel.equals(that.vipLevel) : that.vipLevel != null) {
			return false;
		}
		if (volatilityMarketFluctuates != null ?
				!volatilityMarketFluctuates.equals(that.volatilityMarketFluctuates) :
				that.volatilityMarketFluctuates != null) {
			return false;
		}
		if (workCountries != null ? !workCountries.equals(that.workCountries) : that.workCountries != null) {
			return false;
		}
		if (workPosition != null ? !workPosition.equals(that.workPosition) : that.workPosition != null) {
			return false;
		}
		if (workPositionDetails != null ? !workPositionDetails.equals(that.workPositionDetails) : that.workPositionDetails != null) {
			return false;
		}
		if (yearOfBirth != that.yearOfBirth) {
			return false;
		}
		if (yearlyInvestedAmount != null ?
				!yearlyInvestedAmount.equals(that.yearlyInvestedAmount) :
				that.yearlyInvestedAmount != null) {
			return false;
		}
		if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null) {
			return false;
		}

		// Reached only when the base state and every listed field match.
		return true;
	}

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
     * Returns the tradingExperience field. The getter name carries the Cfd prefix, but the field
     * name does not.
     */
    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return tradingExperience;
    }

    /**
     * Returns the tradingFrequency field, paired with setCfdTradingFrequency.
     */
    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return tradingFrequency;
    }

    /**
     * Returns cfdVolume, paired with setCfdTradingVolume.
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
     * Returns the differentWithdrawalsDestination BooleanTO. The Flag suffix exists only in the
     * accessor names.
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
     * Returns the field named incomeSource, whose type is MarketsEmploymentStatusEnum. Do not
     * confuse it with getIncomeSource.
     */
    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return incomeSource;
    }

    public String getEmploymentStatusDetails() {
        return employmentStatusDetails;
    }

    /**
     * Hands the DiffableObject framework the frozen shared instance. Callers must not try to fill
     * it in.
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
     * Returns newIncomeSource, the MarketsIncomeSourceEnum value, not the field named
     * incomeSource.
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

    /**
     * Returns the BooleanTO, while isMarketingAllowed returns the separate primitive flag.
     */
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

    public ListTO getSourceOfIncomeList() {
        return sourceOfIncomeList;
    }

    public MarketsCountryEnum getTaxResidencyCountry() {
        return taxResidencyCountry;
    }

    public MarketsTotalTransactionsVolumeCommoditiesEnum getTotalTransactionsVolumeCommodities() {
        return totalTransactionsVolumeCommodities;
    }

    public String getTotalTransactionsVolumeCommoditiesDetails() {
        return totalTransactionsVolumeCommoditiesDetails;
    }

    public MarketsTotalTransactionsVolumeForexEnum getTotalTransactionsVolumeForex() {
        return totalTransactionsVolumeForex;
    }

    public String getTotalTransactionsVolumeForexDetails() {
        return totalTransactionsVolumeForexDetails;
    }

    public MarketsTradeAmountBelowLeverageCommoditiesEnum getTradeAmountBelowLeverageCommodities() {
        return tradeAmountBelowLeverageCommodities;
    }

    public MarketsTradeAmountBelowLeverageForexEnum getTradeAmountBelowLeverageForex() {
        return tradeAmountBelowLeverageForex;
    }

    public MarketsTradeAmountDerivativesEnum getTradeAmountDerivatives() {
        return tradeAmountDerivatives;
    }

    public TradeQuiz1AnswerEnum getTradeQuiz1Answer() {
        return tradeQuiz1Answer;
    }

    public TradeQuiz2AnswerEnum getTradeQuiz2Answer() {
        return tradeQuiz2Answer;
    }

    public TradeQuiz3AnswerEnum getTradeQuiz3Answer() {
        return tradeQuiz3Answer;
    }

    public TradeQuiz4AnswerEnum getTradeQuiz4Answer() {
        return tradeQuiz4Answer;
    }

    public TradeQuiz5AnswerEnum getTradeQuiz5Answer() {
        return tradeQuiz5Answer;
    }

    public TradingPurposesEnum getTradingPurpose() {
        return tradingPurpose;
    }

    public MarketsTradingTurnoverEnum getTradingTurnover() {
        return tradingTurnover;
    }

    public String getTradingTurnoverDetails() {
        return tradingTurnoverDetails;
    }

    public MarketsStaTrueAboutCFDEnum getTrueAboutCFD() {
        return trueAboutCFD;
    }

    public String getUsaTinNumber() {
        return usaTinNumber;
    }

    public String getValueOfInitialDeposit() {
        return valueOfInitialDeposit;
    }

    public MarketsVipLevelEnum getVipLevel() {
        return vipLevel;
    }

    public MarketsStaVolatilityMarketFluctuatesEnum getVolatilityMarketFluctuates() {
        return volatilityMarketFluctuates;
    }

    public ListTO getWorkCountries() {
        return workCountries;
    }

    public TradeWorkPositionEnum getWorkPosition() {
        return workPosition;
    }

    public String getWorkPositionDetails() {
        return workPositionDetails;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    public YearlyInvestedAmountsEnum getYearlyInvestedAmount() {
        return yearlyInvestedAmount;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Despite the is prefix, this returns the politicallyExposedPerson string, not a boolean. The
     * BooleanTO counterpart is getPoliticallyExposedPersonFlag.
     */
    public String isPoliticallyExposedPerson() {
        return politicallyExposedPerson;
    }

    /**
     * Returns the BooleanTO itself, which may be BooleanTO.EMPTY when unanswered.
     */
    public BooleanTO isPersonalInformationConfirmed() {
        return personalInformationConfirmed;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    /**
     * Returns the string field taxableInUSA. The boolean lives behind isTaxableInUS.
     */
    public String isTaxableInUSA() {
        return taxableInUSA;
    }

    public boolean isTaxableInUS() {
        return taxableInUS;
    }

    /**
     * A getter without a get or is prefix that returns the string haveFinancialExperience.
     */
    public String haveFinancialExperience() {
        return haveFinancialExperience;
    }

    /**
     * Returns the primitive hasFinancialExperience flag.
     */
    public boolean isHasFinancialExperience() {
        return hasFinancialExperience;
    }

    public boolean isCallSdk() {
        return callSdk;
    }

    /**
     * Returns the primitive that starts true in the constructor.
     */
    public boolean isMarketingAllowed() {
        return isMarketingAllowed;
    }

    /**
     * Returns a BooleanTO despite the is prefix.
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
     * Returns the string fullRegistrationBonusTermsAndConditions, not a boolean.
     */
    public String isFullRegistrationBonusTermsAndConditions() {
        return fullRegistrationBonusTermsAndConditions;
    }

    /**
     * Starts from the base-class hash and folds in each field in alphabetical order with the usual
     * multiply-by-31 step. Null references count as 0, and booleans as 1 or 0. The longs
     * dateOfBirth and verificationCodeId are truncated to int. Because the same fields drive
     * equals, equal objects hash alike, while unequal ones may still collide.
     */
    @Override
    public int hashCode() {
        // Worked step: if super.hashCode() were 1 and address were "A" (hash 65), result becomes
        // 31 * 1 + 65 = 96 before allowedCountries is mixed in.
        int result = super.hashCode();
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (allowedCountries != null ? allowedCountries.hashCode() : 0);
        result = 31 * result + (appsFlyerUID != null ? appsFlyerUID.hashCode() : 0);
        result = 31 * result + (appsFlyerUserId != null ? appsFlyerUserId.hashCode() : 0);
        result = 31 * result + (avoidMarginStop != null ? avoidMarginStop.hashCode() : 0);
        // A boolean contributes 1 when true and 0 when false, so flipping callSdk changes the
        // running value by exactly 1 at this step.
        result = 31 * result + (callSdk ? 1 : 0);
        result = 31 * result + (cfdOwnerAsset != null ? cfdOwnerAsset.hashCode() : 0);
        result = 31 * result + (cfdStandFor != null ? cfdStandFor.hashCode() : 0);
        result = 31 * result + (cfdVolume != null ? cfdVolume.hashCode() : 0);
        result = 31 * result + (citizenship != null ? citizenship.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + countryCode;
        result = 31 * result + (countryDbValue != null ? countryDbValue.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        // The cast keeps the low 32 bits, so values that differ only above bit 31, such as 5 and
        // 4294967301, contribute the same amount here.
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
        // Same truncation as dateOfBirth: verificationCodeId values that differ only in their
        // upper 32 bits are not told apart by the hash.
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
        return result;
    }

    /**
     * Applies an incoming object to this one field by field through Util.patch, in the same
     * alphabetical order used by diffImpl. The result of each call replaces the field, so the
     * incoming object decides the outcome together with this object's current value.
     */
    @Override
    protected void patchImpl(DiffableObject object) {
        // The base-class patch runs first, as in diffImpl, so shared DiffableObject state is
        // updated before this class's fields.
        super.patchImpl(object);
        // The cast assumes the argument is a MarketsSignUpTO, normally one produced by diffImpl.
        // Any other type throws ClassCastException.
        MarketsSignUpTO signUpTO = (MarketsSignUpTO) object;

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
        // Primitive overloads of Util.patch return the primitive directly, mirroring the ones used
        // in diffImpl.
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

    /**
     * MarketsSignUpTO
     * <p/>
     * This transfer object contains all user registration data.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Reads fields in exactly the order writeSelf writes them, with the same version
        // thresholds. If either side gains, loses or reorders a read, every later field is taken
        // from the wrong bytes. A field whose threshold is above the stream's version is skipped
        // and keeps its current value, which on a freshly constructed instance is the constructor
        // default.
        int objectVersion = in.getProtocolVersion();
        // Streams below protocol version 51 are refused outright with InvalidObjectException, the
        // same limit writeSelf enforces.
        if (objectVersion < 51) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + objectVersion);
        }
        // The base-class fields come first in the stream, so super.readSelf must run before any of
        // this class's fields.
        super.readSelf(in);
        // Fields without a version check, such as address here, have been in the format since the
        // minimum supported version 51 and are read unconditionally.
        address = in.readString();
        // Worked case: a stream at version 100 skips allowedCountries (104) but reads both
        // appsFlyer strings (54). allowedCountries then stays at its current value.
        if (objectVersion >= 104) {
            allowedCountries = (ListTO) in.readCustomSerializable();
        }
        if (objectVersion >= 54) {
            appsFlyerUID = in.readString();
        }
        if (objectVersion >= 54) {
            appsFlyerUserId = in.readString();
        }
        if (objectVersion >= 139) {
            avoidMarginStop = (MarketsStaAvoidMarginStopEnum) in.readCustomSerializable();
        }
        // callSdk, countryDbValue, expectedProvider and verifyRequestId all appear only from
        // protocol version 240. Older streams leave callSdk at its current value, false on a new
        // instance.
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
        if (objectVersion >= 151) {
            company = (CompanyTO) in.readCustomSerializable();
        }
        // Read without a version check and cast to the enum type, so the stream must hold a
        // MarketsCountryEnum at this position.
        country = (MarketsCountryEnum) in.readCustomSerializable();
        // Integer and long values use compact encodings that must match writeCompactInt and
        // writeCompactLong in writeSelf.
        countryCode = in.readCompactInt();
        if (objectVersion >= 240) {
            countryDbValue = in.readString();
        }
        currency = (MarketsCurrencyEnum) in.readCustomSerializable();
        // dateOfBirth has been in the format since version 51, while the separate day, month and
        // year ints arrive only from 73.
        dateOfBirth = in.readCompactLong();
        if (objectVersion >= 73) {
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
        // The primitive marketing flag is read from version 95, while its BooleanTO counterpart is
        // read from 145 further down.
        if (objectVersion >= 95) {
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
        // The password is read as a plain string in every supported version.
        password = in.readString();
        if (objectVersion >= 110) {
            past2YearsExperience = (MarketsPast2YearsExperienceEnum) in.readCustomSerializable();
        }
        if (objectVersion >= 148) {
            personalInformationConfirmed = (BooleanTO) in.readCustomSerializable();
        }
        phone = in.readString();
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
        // referrerCode, the newest field, is read only from protocol version 256.
        if (objectVersion >= 256) {
            referrerCode = in.readString();
        }
        if (objectVersion >= 91) {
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
        securityAnswer = in.readString();
        securityQuestion = (MarketsSecurityQuestionEnum) in.readCustomSerializable();
        if (objectVersion >= 95) {
            signUpStep = (MarketsSignUpStepEnum) in.readCustomSerializable();
        }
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
        // The two unconditional reads here back getCfdTradingExperience and
        // getCfdTradingFrequency.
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
        // The verification code (209) and its id (219) have different thresholds. A version 210
        // stream sets the code but leaves verificationCodeId untouched.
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
        // zipCode is the last field in the stream. Anything appended to the format must go after
        // it in both methods.
        zipCode = in.readString();
    }

    /**
     * Like every setter in this class, it calls checkReadOnly before assigning anything. A null
     * address is stored as an empty string.
     */
    public void setAddress(String address) {
        checkReadOnly();
        this.address = (address != null) ? address : "";
    }

    /**
     * A null list is replaced by the shared ListTO.EMPTY, so getAllowedCountries never returns
     * null after this call.
     */
    public void setAllowedCountries(ListTO allowedCountries) {
        checkReadOnly();
        this.allowedCountries = allowedCountries != null ? allowedCountries : ListTO.EMPTY;
    }

    public void setAppsFlyerUID(String appsFlyerUID) {
        checkReadOnly();
        this.appsFlyerUID = (appsFlyerUID != null) ? appsFlyerUID : "";
    }

    public void setAppsFlyerUserId(String appsFlyerUserId) {
        checkReadOnly();
        this.appsFlyerUserId = (appsFlyerUserId != null) ? appsFlyerUserId : "";
    }

    /**
     * Null becomes the enum's UNKNOWN value, so setReadOnly can later call setReadOnly on the
     * field without a null check.
     */
    public void setAvoidMarginStop(MarketsStaAvoidMarginStopEnum avoidMarginStop) {
        checkReadOnly();
        this.avoidMarginStop = (avoidMarginStop != null) ? avoidMarginStop : MarketsStaAvoidMarginStopEnum.UNKNOWN;
    }

    public void setCallSdk(boolean callSdk) {
        checkReadOnly();
        this.callSdk = callSdk;
    }

    public void setCfdOwnerAsset(MarketsStaCfdOwnerAssetEnum cfdOwnerAsset) {
        checkReadOnly();
        this.cfdOwnerAsset = (cfdOwnerAsset != null) ? cfdOwnerAsset : MarketsStaCfdOwnerAssetEnum.UNKNOWN;
    }

    public void setCfdStandFor(MarketsStaCfdStandForEnum cfdStandFor) {
        checkReadOnly();
        this.cfdStandFor = (cfdStandFor != null) ? cfdStandFor : MarketsStaCfdStandForEnum.UNKNOWN;
    }

    /**
     * Writes the tradingExperience field. The Cfd prefix exists only in the accessor names.
     */
    public void setCfdTradingExperience(MarketsTradingExperienceEnum experience) {
        checkReadOnly();
        this.tradingExperience = (experience != null) ? experience : MarketsTradingExperienceEnum.UNKNOWN;
    }

    public void setCfdTradingFrequency(MarketsTradingFrequencyEnum frequency) {
        checkReadOnly();
        this.tradingFrequency = (frequency != null) ? frequency : MarketsTradingFrequencyEnum.UNKNOWN;
    }

    public void setCfdTradingVolume(MarketsTradingVolumeEnum volume) {
        checkReadOnly();
        this.cfdVolume = (volume != null) ? volume : MarketsTradingVolumeEnum.UNKNOWN;
    }

    public void setCitizenship(MarketsCountryEnum citizenship) {
        checkReadOnly();
        this.citizenship = (citizenship != null) ? citizenship : MarketsCountryEnum.UNKNOWN;
    }

    public void setCity(String city) {
        checkReadOnly();
        this.city = (city != null) ? city : "";
    }

    /**
     * A null company becomes the shared CompanyTO.EMPTY. The argument is stored by reference.
     */
    public void setCompany(CompanyTO company) {
        checkReadOnly();
        this.company = (company != null) ? company : CompanyTO.EMPTY;
    }

    /**
     * Unlike most setters, null is not replaced. The argument goes through checkIfNull before it
     * is stored.
     */
    public void setCountry(MarketsCountryEnum userCountry) {
        checkReadOnly();
        checkIfNull(userCountry);
        this.country = userCountry;
    }

    public void setCountryCode(int countryCode) {
        checkReadOnly();
        this.countryCode = countryCode;
    }

    public void setCountryDbValue(String countryDbValue) {
        checkReadOnly();
        this.countryDbValue = (countryDbValue != null) ? countryDbValue : "";
    }

    public void setCurrency(MarketsCurrencyEnum currency) {
        checkReadOnly();
        this.currency = currency != null ? currency : MarketsCurrencyEnum.UNKNOWN;
    }

    /**
     * Validates and stores the three birth-date parts together. The long dateOfBirth is left
     * unchanged.
     */
    public void setDateOfBirth(int day, int month, int year) {
        checkReadOnly();
        // Each part is checked against its own bounds. For example, 15/13/1990 throws
        // IllegalStateException because month 13 is above 12, while 15/6/1990 is stored. Any
        // negative year also throws.
        if (day < 1 || day > 31 || month < 1 || month > 12 || year < 0)
            throw new IllegalStateException("Wrong date: " + day + "/" + month + "/" + year);
        // The fields are assigned only after the whole check passes, so a rejected date leaves all
        // three parts as they were.
        dayOfBirth = day;
        monthOfBirth = month;
        yearOfBirth = year;
    }

    public void setDeliveryPeriod(MarketsStaDeliveryPeriodEnum deliveryPeriod) {
        checkReadOnly();
        this.deliveryPeriod = (deliveryPeriod != null) ? deliveryPeriod : MarketsStaDeliveryPeriodEnum.UNKNOWN;
    }

    public void setDeviceId(String deviceId) {
        checkReadOnly();
        this.deviceId = (deviceId != null) ? deviceId : "";
    }

    public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum country) {
        checkReadOnly();
        differentWithdrawalsDestinationCountry = country != null ? country : MarketsCountryEnum.UNKNOWN;
    }

    public void setDifferentWithdrawalsDestinationFlag(BooleanTO differentWithdrawalsDestination) {
        checkReadOnly();
        this.differentWithdrawalsDestination = (differentWithdrawalsDestination != null) ?
                differentWithdrawalsDestination : BooleanTO.EMPTY;
    }

    public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
        checkReadOnly();
        this.differentWithdrawalsDestinationName = (differentWithdrawalsDestinationName != null) ?
                differentWithdrawalsDestinationName : "";
    }

    /**
     * Sets fieldOfEducation, even though its name differs from the field and from
     * getFieldOfEducation.
     */
    public void setEducationField(MarketsEducationFieldEnum field) {
        checkReadOnly();
        this.fieldOfEducation = (field != null) ? field : MarketsEducationFieldEnum.UNKNOWN;
    }

    public void setElectronicVerificationEnabled(BooleanTO electronicVerificationEnabled) {
        checkReadOnly();
        this.electronicVerificationEnabled = (electronicVerificationEnabled != null) ? electronicVerificationEnabled : BooleanTO.EMPTY;
    }

    public void setEmail(String email) {
        checkReadOnly();
        this.email = (email != null) ? email : "";
    }

    /**
     * Stores into the field named incomeSource, the MarketsEmploymentStatusEnum read back by
     * getEmploymentStatus.
     */
    public void setEmploymentStatus(MarketsEmploymentStatusEnum status) {
        checkReadOnly();
        this.incomeSource = (status != null) ? status : MarketsEmploymentStatusEnum.UNKNOWN;
    }

    public void setEmploymentStatusDetails(String employmentStatusDetails) {
        checkReadOnly();
        this.employmentStatusDetails = (employmentStatusDetails != null) ? employmentStatusDetails : "";
    }

    public void setEventsLikelyCauseVolatility(MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility) {
        checkReadOnly();
        this.eventsLikelyCauseVolatility = (eventsLikelyCauseVolatility != null) ? eventsLikelyCauseVolatility : MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN;
    }

    public void setExpectedProvider(String expectedProvider) {
        checkReadOnly();
        this.expectedProvider = expectedProvider != null ? expectedProvider : "";
    }

    public void setFamiliarServicesList(ListTO familiarServicesList) {
        checkReadOnly();
        this.familiarServicesList = familiarServicesList != null ? familiarServicesList : ListTO.EMPTY;
    }

    public void setFieldOfEducationDetails(String fieldOfEducationDetails) {
        checkReadOnly();
        this.fieldOfEducationDetails = (fieldOfEducationDetails != null) ? fieldOfEducationDetails : "";
    }

    public void setFirstName(String firstName) {
        checkReadOnly();
        this.firstName = (firstName != null) ? firstName : "";
    }

    public void setForexTradingExperience(MarketsTradingExperienceEnum experience) {
        checkReadOnly();
        this.forexExperience = (experience != null) ? experience : MarketsTradingExperienceEnum.UNKNOWN;
    }

    public void setForexTradingFrequency(MarketsTradingFrequencyEnum frequency) {
        checkReadOnly();
        this.forexFrequency = (frequency != null) ? frequency : MarketsTradingFrequencyEnum.UNKNOWN;
    }

    public void setForexTradingVolume(MarketsTradingVolumeEnum volume) {
        checkReadOnly();
        this.forexVolume = (volume != null) ? volume : MarketsTradingVolumeEnum.UNKNOWN;
    }

    public void setFrequencyTradingLeveragedProducts(MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts) {
        checkReadOnly();
        this.frequencyTradingLeveragedProducts = frequencyTradingLeveragedProducts != null ? frequencyTradingLeveragedProducts : MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
    }

    public void setFullRegistrationBonusTermsAndConditions(String fullRegistrationBonusTermsAndConditions) {
        checkReadOnly();
        this.fullRegistrationBonusTermsAndConditions = (fullRegistrationBonusTermsAndConditions != null) ? fullRegistrationBonusTermsAndConditions : "";
    }

    public void setFullRegistrationTermsAndConditions(BooleanTO fullRegistrationTermsAndConditions) {
        checkReadOnly();
        this.fullRegistrationTermsAndConditions = fullRegistrationTermsAndConditions != null ? fullRegistrationTermsAndConditions : BooleanTO.EMPTY;
    }

    public void setGrossIncome(MarketsGrossIncomeEnum grossIncome) {
        checkReadOnly();
        this.grossIncome = (grossIncome != null) ? grossIncome : MarketsGrossIncomeEnum.UNKNOWN;
    }

    public void setGrossIncomeDetails(String grossIncomeDetails) {
        checkReadOnly();
        this.grossIncomeDetails = (grossIncomeDetails != null) ? grossIncomeDetails : "";
    }

    public void setHasFinancialExperience(boolean hasFinancialExperience) {
        checkReadOnly();
        this.hasFinancialExperience = hasFinancialExperience;
    }

    public void setHaveFinancialExperience(String haveFinancialExperience) {
        checkReadOnly();
        this.haveFinancialExperience = haveFinancialExperience != null ? haveFinancialExperience : "";
    }

    public void setHaveSecondaryTin(BooleanTO haveSecondaryTin) {
        checkReadOnly();
        this.haveSecondaryTin = (haveSecondaryTin != null) ? haveSecondaryTin : BooleanTO.EMPTY;
    }

    public void setHaveTin(BooleanTO haveTin) {
        checkReadOnly();
        this.haveTin = (haveTin != null) ? haveTin : BooleanTO.EMPTY;
    }

    public void setHaveUsaTin(BooleanTO haveUsaTin) {
        checkReadOnly();
        this.haveUsaTin = (haveUsaTin != null) ? haveUsaTin : BooleanTO.EMPTY;
    }

    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
        checkReadOnly();
        this.homeTinAbsenceReason = (homeTinAbsenceReason != null) ? homeTinAbsenceReason : TradeTinAbsenceReasonEnum.UNKNOWN;
    }

    public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
        checkReadOnly();
        this.homeTinAbsenceReasonDetails = (homeTinAbsenceReasonDetails != null) ? homeTinAbsenceReasonDetails : "";
    }

    public void setHomeTinNumber(String homeTinNumber) {
        checkReadOnly();
        this.homeTinNumber = (homeTinNumber != null) ? homeTinNumber : "";
    }

    /**
     * Stores into newIncomeSource. It does not touch the employment-status field named
     * incomeSource.
     */
    public void setIncomeSource(MarketsIncomeSourceEnum incomeSource) {
        checkReadOnly();
        this.newIncomeSource = (incomeSource != null) ? incomeSource : MarketsIncomeSourceEnum.UNKNOWN;
    }

    public void setIncomeSourceDetails(String incomeSourceDetails) {
        checkReadOnly();
        this.incomeSourceDetails = (incomeSourceDetails != null) ? incomeSourceDetails : "";
    }

    public void setIncomingFundsOrigin(String incomingFundsOrigin) {
        checkReadOnly();
        this.incomingFundsOrigin = (incomingFundsOrigin != null) ? incomingFundsOrigin : "";
    }

    public void setIncomingFundsOriginCountry(MarketsCountryEnum incomingFundsOriginCountry) {
        checkReadOnly();
        this.incomingFundsOriginCountry = (incomingFundsOriginCountry != null) ? incomingFundsOriginCountry : MarketsCountryEnum.UNKNOWN;
    }

    public void setIndustry(MarketsIndustryEnum industry) {
        checkReadOnly();
        this.industry = (industry != null) ? industry : MarketsIndustryEnum.UNKNOWN;
    }

    public void setIndustryDetails(String industryDetails) {
        checkReadOnly();
        this.industryDetails = (industryDetails != null) ? industryDetails : "";
    }

    public void setKnowledgeOfMarkets(MarketsStaKnowledgeOfMarketsEnum knowledgeMarkets) {
        checkReadOnly();
        this.knowledgeOfMarkets = (knowledgeMarkets != null) ? knowledgeMarkets : MarketsStaKnowledgeOfMarketsEnum.UNKNOWN;
    }

    /**
     * Like setCountry, this validates through checkIfNull instead of substituting
     * MarketsLanguageEnum.UNKNOWN.
     */
    public void setLanguage(MarketsLanguageEnum language) {
        checkReadOnly();
        checkIfNull(language);
        this.language = language;
    }

    public void setLastName(String lastName) {
        checkReadOnly();
        this.lastName = (lastName != null) ? lastName : "";
    }

    public void setLevelOfEducation(MarketsLevelOfEducationEnum degree) {
        checkReadOnly();
        this.levelOfEducation = (degree != null) ? degree : MarketsLevelOfEducationEnum.UNKNOWN;
    }

    public void setLeverageAverageLevel(MarketsLeverageAverageLevelEnum level) {
        checkReadOnly();
        this.leverageAverageLevel = level != null ? level : MarketsLeverageAverageLevelEnum.UNKNOWN;
    }

    public void setLeverageRisks(MarketsStaLeverageRisksEnum leverageRisks) {
        checkReadOnly();
        this.leverageRisks = (leverageRisks != null) ? leverageRisks : MarketsStaLeverageRisksEnum.UNKNOWN;
    }

    public void setLeveragedTradesInCFD(LeveragedTradesInCFDEnum leveragedTradesInCFD) {
        checkReadOnly();
        this.leveragedTradesInCFD = leveragedTradesInCFD != null ? leveragedTradesInCFD : LeveragedTradesInCFDEnum.UNKNOWN;
    }

    public void setLiquidatingOpenPositions(MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions) {
        checkReadOnly();
        this.liquidatingOpenPositions = (liquidatingOpenPositions != null) ? liquidatingOpenPositions : MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN;
    }

    public void setLoseReaction(LoseReactionsEnum loseReaction) {
        checkReadOnly();
        this.loseReaction = (loseReaction != null) ? loseReaction : LoseReactionsEnum.UNKNOWN;
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        checkReadOnly();
        this.marginCall = (marginCall != null) ? marginCall : MarketsStaMarginCallEnum.UNKNOWN;
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum status) {
        checkReadOnly();
        this.maritalStatus = (status != null) ? status : MarketsMaritalStatusEnum.UNKNOWN;
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxAmountLeverage) {
        checkReadOnly();
        this.maxAmountLeverage = (maxAmountLeverage != null) ? maxAmountLeverage : MarketsStaMaxAmountLeverageEnum.UNKNOWN;
    }

    /**
     * visitWith reads this field. Storing UNKNOWN, including through a null argument, means no
     * visitor callback runs.
     */
    public void setMode(MarketsSignUpModeEnum mode) {
        checkReadOnly();
        this.mode = (mode != null) ? mode : MarketsSignUpModeEnum.UNKNOWN;
    }

    public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
        checkReadOnly();
        this.nationalCountryIdentifier = (nationalCountryIdentifier != null) ? nationalCountryIdentifier : "";
    }

    public void setNationality(MarketsCountryEnum nationality) {
        checkReadOnly();
        this.nationality = (nationality != null) ? nationality : MarketsCountryEnum.UNKNOWN;
    }

    public void setNatureOfTransactions(MarketsNatureOfTransactionsEnum mnote) {
        checkReadOnly();
        this.natureOfTransactions = mnote == null ? MarketsNatureOfTransactionsEnum.UNKNOWN : mnote;
    }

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
        checkReadOnly();
        this.notAvailableForTrade = msnafte == null ? MarketsStaNotAvailableForTradeEnum.UNKNOWN : msnafte;
    }

    public void setNotTrueAboutCFD(MarketsStaNotTrueAboutCFDEnum msntacfde) {
        checkReadOnly();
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
        this.personalInformationConfirmed = personalInformationConfirmed != null ? personalInformationConfirmed : BooleanTO.EMPTY;
    }

    public void setPhone(String s) {
        checkReadOnly();
        this.phone = s == null ? "" : s;
    }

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
     * Freezes this object and, only on the call that actually freezes it, every nested enum, list,
     * BooleanTO and CompanyTO field. It returns true in that case and false when super.setReadOnly
     * reports nothing changed. Strings and primitives need no freezing. The loop of calls assumes
     * each listed field is non-null, which the constructor and the null-substituting setters
     * maintain.
     */
    @Override
    public boolean setReadOnly() {
        // The nested calls are skipped when the base class returns false, so freezing an already
        // read-only instance does not walk the fields again.
        if (super.setReadOnly()) {
            // The shared placeholders such as ListTO.EMPTY and BooleanTO.EMPTY are frozen here as
            // well when a default field still points at them.
            allowedCountries.setReadOnly();
            avoidMarginStop.setReadOnly();
            cfdOwnerAsset.setReadOnly();
            cfdStandFor.setReadOnly();
            cfdVolume.setReadOnly();
            citizenship.setReadOnly();
            // company defaults to CompanyTO.EMPTY, so freezing a default form also freezes that
            // shared company instance.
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
            // Tells the caller this call did the freezing.
            return true;
        }
        // The base class declined, so the nested fields are left untouched.
        return false;
    }

	/**
	 * The same pattern as the other enum setters: check read-only first, then replace null with
	 * UNKNOWN.
	 */
	public void setReasonForRegistration(MarketsReasonForRegistrationEnum reasonForRegistration) {
		checkReadOnly();
		this.reasonForRegistration = reasonForRegistration != null ? reasonForRegistration : MarketsReasonForRegistrationEnum.UNKNOWN;
	}

	public void setReasonOfRegistrationDetails(String reasonOfRegistrationDetails) {
		checkReadOnly();
		this.reasonOfRegistrationDetails = reasonOfRegistrationDetails != null ? reasonOfRegistrationDetails : "";
	}

	public void setReferrerCode(String referrerCode) {
		checkReadOnly();
		this.referrerCode = referrerCode != null ? referrerCode : "";
	}

	/**
	 * Primitive setters have nothing to substitute and simply store the value after the read-only
	 * check.
	 */
	public void setRegistrationFinished(boolean registrationFinished) {
		checkReadOnly();
		this.registrationFinished = registrationFinished;
	}

	public void setRiskAccepted(boolean riskAccepted) {
		checkReadOnly();
		this.riskAccepted = riskAccepted;
	}

	public void setSecondaryTinCountry(MarketsCountryEnum countryEnum) {
		checkReadOnly();
		this.secondaryTinCountry = countryEnum != null ? countryEnum : MarketsCountryEnum.UNKNOWN;
	}

	public void setSecondaryTinNumber(String secondaryTinNumber) {
		checkReadOnly();
		this.secondaryTinNumber = secondaryTinNumber != null ? secondaryTinNumber : "";
	}

	public void setSecurityAnswer(String securityAnswer) {
		checkReadOnly();
		this.securityAnswer = securityAnswer != null ? securityAnswer : "";
	}

	public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
		checkReadOnly();
		this.securityQuestion = securityQuestion != null ? securityQuestion : MarketsSecurityQuestionEnum.UNKNOWN;
	}

	public void setSignUpStep(final MarketsSignUpStepEnum signUpStep) {
		checkReadOnly();
		this.signUpStep = signUpStep != null ? signUpStep : MarketsSignUpStepEnum.UNKNOWN;
	}

	public void setSocialAccessToken(final String socialAccessToken) {
		checkReadOnly();
		this.socialAccessToken = socialAccessToken != null ? socialAccessToken : "";
	}

	/**
	 * Falls back to UNDEFINED, matching the constructor, not the UNKNOWN used elsewhere.
	 */
	public void setSocialNetworkType(SocialNetworkTypeEnum value) {
		checkReadOnly();
		this.socialNetworkType = value != null ? value : SocialNetworkTypeEnum.UNDEFINED;
	}

	public void setSourceOfFunds(MarketsSourceOfFundsEnum sourceOfFunds) {
		checkReadOnly();
		this.sourceOfFunds = sourceOfFunds != null ? sourceOfFunds : MarketsSourceOfFundsEnum.UNKNOWN;
	}

	public void setSourceOfFundsDetails(String sourceOfFundsDetails) {
		checkReadOnly();
		this.sourceOfFundsDetails = sourceOfFundsDetails != null ? sourceOfFundsDetails : "";
	}

	public void setSourceOfIncomeList(ListTO list) {
		checkReadOnly();
		this.sourceOfIncomeList = list != null ? list : ListTO.EMPTY;
	}

	public void setTaxResidencyCountry(MarketsCountryEnum countryId) {
		checkReadOnly();
		this.taxResidencyCountry = countryId != null ? countryId : MarketsCountryEnum.UNKNOWN;
	}

	public void setTaxableInUS(boolean taxableInUS) {
		checkReadOnly();
		this.taxableInUS = taxableInUS;
	}

	public void setTaxableInUSA(String taxableInUSA) {
		checkReadOnly();
		this.taxableInUSA = taxableInUSA != null ? taxableInUSA : "";
	}

	public void setTotalTransactionsVolumeCommodities(MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities) {
		checkReadOnly();
		this.totalTransactionsVolumeCommodities = totalTransactionsVolumeCommodities != null ? totalTransactionsVolumeCommodities : MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
	}

	public void setTotalTransactionsVolumeCommoditiesDetails(String totalTransactionsVolumeCommoditiesDetails) {
		checkReadOnly();
		this.totalTransactionsVolumeCommoditiesDetails = totalTransactionsVolumeCommoditiesDetails != null ? totalTransactionsVolumeCommoditiesDetails : "";
	}

	public void setTotalTransactionsVolumeForex(MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex) {
		checkReadOnly();
		this.totalTransactionsVolumeForex = totalTransactionsVolumeForex != null ? totalTransactionsVolumeForex : MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
	}

	public void setTotalTransactionsVolumeForexDetails(String totalTransactionsVolumeForexDetails) {
		checkReadOnly();
		this.totalTransactionsVolumeForexDetails = totalTransactionsVolumeForexDetails != null ? totalTransactionsVolumeForexDetails : "";
	}

	public void setTradeAmountBelowLeverageCommodities(MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities) {
		checkReadOnly();
		this.tradeAmountBelowLeverageCommodities = tradeAmountBelowLeverageCommodities != null ? tradeAmountBelowLeverageCommodities : MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
	}

	public void setTradeAmountBelowLeverageForex(MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex) {
		checkReadOnly();
		this.tradeAmountBelowLeverageForex = tradeAmountBelowLeverageForex != null ? tradeAmountBelowLeverageForex : MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
	}

	public void setTradeAmountDerivatives(MarketsTradeAmountDerivativesEnum tradeAmountDerivatives) {
		checkReadOnly();
		this.tradeAmountDerivatives = tradeAmountDerivatives != null ? tradeAmountDerivatives : MarketsTradeAmountDerivativesEnum.UNKNOWN;
	}

	public void setTradeQuiz1Answer(TradeQuiz1AnswerEnum tradeQuiz1Answer) {
		checkReadOnly();
		this.tradeQuiz1Answer = tradeQuiz1Answer != null ? tradeQuiz1Answer : TradeQuiz1AnswerEnum.UNKNOWN;
	}

	public void setTradeQuiz2Answer(TradeQuiz2AnswerEnum tradeQuiz2Answer) {
		checkReadOnly();
		this.tradeQuiz2Answer = tradeQuiz2Answer != null ? tradeQuiz2Answer : TradeQuiz2AnswerEnum.UNKNOWN;
	}

	public void setTradeQuiz3Answer(TradeQuiz3AnswerEnum tradeQuiz3Answer) {
		checkReadOnly();
		this.tradeQuiz3Answer = tradeQuiz3Answer != null ? tradeQuiz3Answer : TradeQuiz3AnswerEnum.UNKNOWN;
	}

	public void setTradeQuiz4Answer(TradeQuiz4AnswerEnum tradeQuiz4Answer) {
		checkReadOnly();
		this.tradeQuiz4Answer = tradeQuiz4Answer != null ? tradeQuiz4Answer : TradeQuiz4AnswerEnum.UNKNOWN;
	}

	public void setTradeQuiz5Answer(TradeQuiz5AnswerEnum tradeQuiz5Answer) {
		checkReadOnly();
		this.tradeQuiz5Answer = tradeQuiz5Answer != null ? tradeQuiz5Answer : TradeQuiz5AnswerEnum.UNKNOWN;
	}

	public void setTradingPurpose(TradingPurposesEnum tradingPurpose) {
		checkReadOnly();
		this.tradingPurpose = tradingPurpose != null ? tradingPurpose : TradingPurposesEnum.UNKNOWN;
	}

	public void setTradingTurnover(MarketsTradingTurnoverEnum tradingTurnover) {
		checkReadOnly();
		this.tradingTurnover = tradingTurnover != null ? tradingTurnover : MarketsTradingTurnoverEnum.UNKNOWN;
	}

	public void setTradingTurnoverDetails(String tradingTurnoverDetails) {
		checkReadOnly();
		this.tradingTurnoverDetails = tradingTurnoverDetails != null ? tradingTurnoverDetails : "";
	}

	public void setTrueAboutCFD(MarketsStaTrueAboutCFDEnum trueAboutCFD) {
		checkReadOnly();
		this.trueAboutCFD = trueAboutCFD != null ? trueAboutCFD : MarketsStaTrueAboutCFDEnum.UNKNOWN;
	}

	public void setTrueRegardsLeverage(MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage) {
		checkReadOnly();
		this.trueRegardsLeverage = trueRegardsLeverage != null ? trueRegardsLeverage : MarketsStaTrueRegardsLeverageEnum.UNKNOWN;
	}

	public void setType(MarketsSignUpTypeEnum type) {
		checkReadOnly();
		this.type = type != null ? type : MarketsSignUpTypeEnum.UNKNOWN;
	}

	public void setUsaTinNumber(String usaTinNumber) {
		checkReadOnly();
		this.usaTinNumber = usaTinNumber != null ? usaTinNumber : "";
	}

	public void setUserAgreement(BooleanTO userAgreement) {
		checkReadOnly();
		this.userAgreement = userAgreement != null ? userAgreement : BooleanTO.EMPTY;
	}

	public void setValueOfInitialDeposit(String valueOfInitialDeposit) {
		checkReadOnly();
		this.valueOfInitialDeposit = valueOfInitialDeposit != null ? valueOfInitialDeposit : "";
	}

	public void setVerificationCode(String verificationCode) {
		checkReadOnly();
		this.verificationCode = verificationCode != null ? verificationCode : "";
	}

	/**
	 * No range check. Any long, including negative values, is stored and later written as a
	 * compact long from protocol version 219.
	 */
	public void setVerificationCodeId(long verificationCodeId) {
		checkReadOnly();
		this.verificationCodeId = verificationCodeId;
	}

	public void setVerifyRequestId(String verifyRequestId) {
		checkReadOnly();
		this.verifyRequestId = verifyRequestId != null ? verifyRequestId : "";
	}

	public void setVipLevel(MarketsVipLevelEnum vipLevel) {
		checkReadOnly();
		this.vipLevel = vipLevel != null ? vipLevel : MarketsVipLevelEnum.UNKNOWN;
	}

	public void setVolatilityMarketFluctuates(MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates) {
		checkReadOnly();
		this.volatilityMarketFluctuates = volatilityMarketFluctuates != null ? volatilityMarketFluctuates : MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN;
	}

	public void setWorkCountries(ListTO workCountries) {
		checkReadOnly();
		this.workCountries = workCountries != null ? workCountries : ListTO.EMPTY;
	}

	public void setWorkPosition(TradeWorkPositionEnum workPosition) {
		checkReadOnly();
		this.workPosition = workPosition != null ? workPosition : TradeWorkPositionEnum.UNKNOWN;
	}

	public void setWorkPositionDetails(String workPositionDetails) {
		checkReadOnly();
		this.workPositionDetails = workPositionDetails != null ? workPositionDetails : "";
	}

	public void setYearlyInvestedAmount(YearlyInvestedAmountsEnum yearlyInvestedAmount) {
		checkReadOnly();
		this.yearlyInvestedAmount = yearlyInvestedAmount != null ? yearlyInvestedAmount: YearlyInvestedAmountsEnum.UNKNOWN;
	}

	public void setZipCode(String zipCode) {
		checkReadOnly();
		this.zipCode = zipCode != null ? zipCode : "";
	}

    /**
     * Lists the fields in alphabetical order as name=value pairs, then appends the base-class
     * string before the closing brace. Seven fields are passed through mask so their contents are
     * not printed: homeTinNumber, password, secondaryTinNumber, securityAnswer, socialAccessToken,
     * usaTinNumber and verificationCode.
     */
    @Override
    public String toString() {
        // StringBuffer is the synchronised builder. It is used only locally here.
        StringBuffer buf = new StringBuffer();
        buf.append("MarketsSignUpTO").append('{');
        buf.append("address=").append(address);
        buf.append(", ");
        buf.append("allowedCountries=").append(allowedCountries);
        buf.append(", ");
        buf.append("appsFlyerUID=").append(appsFlyerUID);
        buf.append(", ");
        buf.append("appsFlyerUserId=").append(appsFlyerUserId);
        buf.append(", ");
        buf.append("avoidMarginStop=").append(avoidMarginStop);
        buf.append(", ");
        buf.append("callSdk=").append(callSdk);
        buf.append(", ");
        buf.append("cfdOwnerAsset=").append(cfdOwnerAsset);
        buf.append(", ");
        buf.append("cfdStandFor=").append(cfdStandFor);
        buf.append(", ");
        buf.append("cfdVolume=").append(cfdVolume);
        buf.append(", ");
        buf.append("citizenship=").append(citizenship);
        buf.append(", ");
        buf.append("city=").append(city);
        buf.append(", ");
        buf.append("company=").append(company);
        buf.append(", ");
        buf.append("country=").append(country);
        buf.append(", ");
        buf.append("countryCode=").append(countryCode);
        buf.append(", ");
        buf.append("countryDbValue=").append(countryDbValue);
        buf.append(", ");
        buf.append("currency=").append(currency);
        buf.append(", ");
        buf.append("dateOfBirth=").append(dateOfBirth);
        buf.append(", ");
        buf.append("dayOfBirth=").append(dayOfBirth);
        buf.append(", ");
        buf.append("deliveryPeriod=").append(deliveryPeriod);
        buf.append(", ");
        buf.append("deviceId=").append(deviceId);
        buf.append(", ");
        buf.append("differentWithdrawalsDestination=").append(differentWithdrawalsDestination);
        buf.append(", ");
        buf.append("differentWithdrawalsDestinationCountry=").append(differentWithdrawalsDestinationCountry);
        buf.append(", ");
        buf.append("differentWithdrawalsDestinationName=").append(differentWithdrawalsDestinationName);
        buf.append(", ");
        buf.append("electronicVerificationEnabled=").append(electronicVerificationEnabled);
        buf.append(", ");
        buf.append("email=").append(email);
        buf.append(", ");
        buf.append("employmentStatusDetails=").append(employmentStatusDetails);
        buf.append(", ");
        buf.append("eventsLikelyCauseVolatility=").append(eventsLikelyCauseVolatility);
        buf.append(", ");
        buf.append("expectedProvider=").append(expectedProvider);
        buf.append(", ");
        buf.append("familiarServicesList=").append(familiarServicesList);
        buf.append(", ");
        buf.append("fieldOfEducation=").append(fieldOfEducation);
        buf.append(", ");
        buf.append("fieldOfEducationDetails=").append(fieldOfEducationDetails);
        buf.append(", ");
        buf.append("firstName=").append(firstName);
        buf.append(", ");
        buf.append("forexExperience=").append(forexExperience);
        buf.append(", ");
        buf.append("forexFrequency=").append(forexFrequency);
        buf.append(", ");
        buf.append("forexVolume=").append(forexVolume);
        buf.append(", ");
        buf.append("frequencyTradingLeveragedProducts=").append(frequencyTradingLeveragedProducts);
        buf.append(", ");
        buf.append("fullRegistrationBonusTermsAndConditions=").append(fullRegistrationBonusTermsAndConditions);
        buf.append(", ");
        buf.append("fullRegistrationTermsAndConditions=").append(fullRegistrationTermsAndConditions);
        buf.append(", ");
        buf.append("grossIncome=").append(grossIncome);
        buf.append(", ");
        buf.append("grossIncomeDetails=").append(grossIncomeDetails);
        buf.append(", ");
        buf.append("hasFinancialExperience=").append(hasFinancialExperience);
        buf.append(", ");
        buf.append("haveFinancialExperience=").append(haveFinancialExperience);
        buf.append(", ");
        buf.append("haveSecondaryTin=").append(haveSecondaryTin);
        buf.append(", ");
        buf.append("haveTin=").append(haveTin);
        buf.append(", ");
        buf.append("haveUsaTin=").append(haveUsaTin);
        buf.append(", ");
        buf.append("homeTinAbsenceReason=").append(homeTinAbsenceReason);
        buf.append(", ");
        buf.append("homeTinAbsenceReasonDetails=").append(homeTinAbsenceReasonDetails);
        buf.append(", ");
        // homeTinNumber is replaced by the masked form. Its companion fields, homeTinAbsenceReason
        // and its details, are printed as they are.
        buf.append("homeTinNumber=").append(mask(homeTinNumber));
        buf.append(", ");
        buf.append("incomeSource=").append(incomeSource);
        buf.append(", ");
        buf.append("incomeSourceDetails=").append(incomeSourceDetails);
        buf.append(", ");
        buf.append("incomingFundsOrigin=").append(incomingFundsOrigin);
        buf.append(", ");
        buf.append("incomingFundsOriginCountry=").append(incomingFundsOriginCountry);
        buf.append(", ");
        buf.append("industry=").append(industry);
        buf.append(", ");
        buf.append("industryDetails=").append(industryDetails);
        buf.append(", ");
        buf.append("isMarketingAllowed=").append(isMarketingAllowed);
        buf.append(", ");
        buf.append("knowledgeOfMarkets=").append(knowledgeOfMarkets);
        buf.append(", ");
        buf.append("language=").append(language);
        buf.append(", ");
        buf.append("lastName=").append(lastName);
        buf.append(", ");
        buf.append("levelOfEducation=").append(levelOfEducation);
        buf.append(", ");
        buf.append("leverageAverageLevel=").append(leverageAverageLevel);
        buf.append(", ");
        buf.append("leverageRisks=").append(leverageRisks);
        buf.append(", ");
        buf.append("leveragedTradesInCFD=").append(leveragedTradesInCFD);
        buf.append(", ");
        buf.append("liquidatingOpenPositions=").append(liquidatingOpenPositions);
        buf.append(", ");
        buf.append("loseReaction=").append(loseReaction);
        buf.append(", ");
        buf.append("marginCall=").append(marginCall);
        buf.append(", ");
        buf.append("maritalStatus=").append(maritalStatus);
        buf.append(", ");
        buf.append("marketingAllowed=").append(marketingAllowed);
        buf.append(", ");
        buf.append("maxAmountLeverage=").append(maxAmountLeverage);
        buf.append(", ");
        buf.append("mode=").append(mode);
        buf.append(", ");
        buf.append("monthOfBirth=").append(monthOfBirth);
        buf.append(", ");
        buf.append("nationalCountryIdentifier=").append(nationalCountryIdentifier);
        buf.append(", ");
        buf.append("nationality=").append(nationality);
        buf.append(", ");
        buf.append("natureOfTransactions=").append(natureOfTransactions);
        buf.append(", ");
        buf.append("natureOfTransactionsDetails=").append(natureOfTransactionsDetails);
        buf.append(", ");
        buf.append("netDisposableIncome=").append(netDisposableIncome);
        buf.append(", ");
        buf.append("netDisposableIncomeDetails=").append(netDisposableIncomeDetails);
        buf.append(", ");
        buf.append("netWorth=").append(netWorth);
        buf.append(", ");
        buf.append("netWorthDetails=").append(netWorthDetails);
        buf.append(", ");
        buf.append("newIncomeSource=").append(newIncomeSource);
        buf.append(", ");
        buf.append("notAvailableForTrade=").append(notAvailableForTrade);
        buf.append(", ");
        buf.append("notTrueAboutCFD=").append(notTrueAboutCFD);
        buf.append(", ");
        buf.append("occupationDetails=").append(occupationDetails);
        buf.append(", ");
        buf.append("orderType=").append(orderType);
        buf.append(", ");
        buf.append("originOfFundsList=").append(originOfFundsList);
        buf.append(", ");
        buf.append("partnerCompanyName=").append(partnerCompanyName);
        buf.append(", ");
        // The password is never printed. A non-null value appears as three asterisks.
        buf.append("password=").append(mask(password));
        buf.append(", ");
        buf.append("past2YearsExperience=").append(past2YearsExperience);
        buf.append(", ");
        buf.append("personalInformationConfirmed=").append(personalInformationConfirmed);
        buf.append(", ");
        buf.append("phone=").append(phone);
        buf.append(", ");
        buf.append("phoneVerified=").append(phoneVerified);
        buf.append(", ");
        buf.append("placeOfBirth=").append(placeOfBirth);
        buf.append(", ");
        buf.append("politicallyExposedPerson=").append(politicallyExposedPerson);
        buf.append(", ");
        buf.append("politicallyExposedPersonDetails=").append(politicallyExposedPersonDetails);
        buf.append(", ");
        buf.append("politicallyExposedPersonFlag=").append(politicallyExposedPersonFlag);
        buf.append(", ");
        buf.append("priceAppleDrops=").append(priceAppleDrops);
        buf.append(", ");
        buf.append("promotionCode=").append(promotionCode);
        buf.append(", ");
        buf.append("qualificationLevel=").append(qualificationLevel);
        buf.append(", ");
        buf.append("qualificationLevels=").append(qualificationLevels);
        buf.append(", ");
        buf.append("questionApple=").append(questionApple);
        buf.append(", ");
        buf.append("questionCFDTrading=").append(questionCFDTrading);
        buf.append(", ");
        buf.append("questionFacebook=").append(questionFacebook);
        buf.append(", ");
        buf.append("questionLeverageBehavior=").append(questionLeverageBehavior);
        buf.append(", ");
        buf.append("questionLeverageMaxPosition=").append(questionLeverageMaxPosition);
        buf.append(", ");
        buf.append("quiz6Answer=").append(quiz6Answer);
        buf.append(", ");
        buf.append("quiz7Answer=").append(quiz7Answer);
        buf.append(", ");
        buf.append("reasonForRegistration=").append(reasonForRegistration);
        buf.append(", ");
        buf.append("reasonOfRegistrationDetails=").append(reasonOfRegistrationDetails);
        buf.append(", ");
        buf.append("referrerCode=").append(referrerCode);
        buf.append(", ");
        buf.append("registrationFinished=").append(registrationFinished);
        buf.append(", ");
        buf.append("riskAccepted=").append(riskAccepted);
        buf.append(", ");
        buf.append("secondaryTinCountry=").append(secondaryTinCountry);
        buf.append(", ");
        buf.append("secondaryTinNumber=").append(mask(secondaryTinNumber));
        buf.append(", ");
        buf.append("securityAnswer=").append(mask(securityAnswer));
        buf.append(", ");
        buf.append("securityQuestion=").append(securityQuestion);
        buf.append(", ");
        buf.append("signUpStep=").append(signUpStep);
        buf.append(", ");
        // The access token is masked, while socialNetworkType right after it is printed normally.
        buf.append("socialAccessToken=").append(mask(socialAccessToken));
        buf.append(", ");
        buf.append("socialNetworkType=").append(socialNetworkType);
        buf.append(", ");
        buf.append("sourceOfFunds=").append(sourceOfFunds);
        buf.append(", ");
        buf.append("sourceOfFundsDetails=").append(sourceOfFundsDetails);
        buf.append(", ");
        buf.append("sourceOfIncomeList=").append(sourceOfIncomeList);
        buf.append(", ");
        buf.append("taxResidencyCountry=").append(taxResidencyCountry);
        buf.append(", ");
        buf.append("taxableInUS=").append(taxableInUS);
        buf.append(", ");
        buf.append("taxableInUSA=").append(taxableInUSA);
        buf.append(", ");
        buf.append("totalTransactionsVolumeCommodities=").append(totalTransactionsVolumeCommodities);
        buf.append(", ");
        buf.append("totalTransactionsVolumeCommoditiesDetails=").append(totalTransactionsVolumeCommoditiesDetails);
        buf.append(", ");
        buf.append("totalTransactionsVolumeForex=").append(totalTransactionsVolumeForex);
        buf.append(", ");
        buf.append("totalTransactionsVolumeForexDetails=").append(totalTransactionsVolumeForexDetails);
        buf.append(", ");
        buf.append("tradeAmountBelowLeverageCommodities=").append(tradeAmountBelowLeverageCommodities);
        buf.append(", ");
        buf.append("tradeAmountBelowLeverageForex=").append(tradeAmountBelowLeverageForex);
        buf.append(", ");
        buf.append("tradeAmountDerivatives=").append(tradeAmountDerivatives);
        buf.append(", ");
        buf.append("tradeQuiz1Answer=").append(tradeQuiz1Answer);
        buf.append(", ");
        buf.append("tradeQuiz2Answer=").append(tradeQuiz2Answer);
        buf.append(", ");
        buf.append("tradeQuiz3Answer=").append(tradeQuiz3Answer);
        buf.append(", ");
        buf.append("tradeQuiz4Answer=").append(tradeQuiz4Answer);
        buf.append(", ");
        buf.append("tradeQuiz5Answer=").append(tradeQuiz5Answer);
        buf.append(", ");
        buf.append("tradingExperience=").append(tradingExperience);
        buf.append(", ");
        buf.append("tradingFrequency=").append(tradingFrequency);
        buf.append(", ");
        buf.append("tradingPurpose=").append(tradingPurpose);
        buf.append(", ");
        buf.append("tradingTurnover=").append(tradingTurnover);
        buf.append(", ");
        buf.append("tradingTurnoverDetails=").append(tradingTurnoverDetails);
        buf.append(", ");
        buf.append("trueAboutCFD=").append(trueAboutCFD);
        buf.append(", ");
        buf.append("trueRegardsLeverage=").append(trueRegardsLeverage);
        buf.append(", ");
        buf.append("type=").append(type);
        buf.append(", ");
        buf.append("usaTinNumber=").append(mask(usaTinNumber));
        buf.append(", ");
        buf.append("userAgreement=").append(userAgreement);
        buf.append(", ");
        buf.append("valueOfInitialDeposit=").append(valueOfInitialDeposit);
        buf.append(", ");
        // The verification code is masked, but verificationCodeId on the next entry is printed in
        // full.
        buf.append("verificationCode=").append(mask(verificationCode));
        buf.append(", ");
        buf.append("verificationCodeId=").append(verificationCodeId);
        buf.append(", ");
        buf.append("verifyRequestId=").append(verifyRequestId);
        buf.append(", ");
        buf.append("vipLevel=").append(vipLevel);
        buf.append(", ");
        buf.append("volatilityMarketFluctuates=").append(volatilityMarketFluctuates);
        buf.append(", ");
        buf.append("workCountries=").append(workCountries);
        buf.append(", ");
        buf.append("workPosition=").append(workPosition);
        buf.append(", ");
        buf.append("workPositionDetails=").append(workPositionDetails);
        buf.append(", ");
        buf.append("yearOfBirth=").append(yearOfBirth);
        buf.append(", ");
        buf.append("yearlyInvestedAmount=").append(yearlyInvestedAmount);
        buf.append(", ");
        buf.append("zipCode=").append(zipCode);
        buf.append(", ");
        // The base-class string goes last, inside the braces of this class's output.
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    /**
     * Returns a fixed "***" for any non-null input and null for null, so the printed text reveals
     * only whether a value was present, not its length or content.
     */
    private static String mask(String value) {
        return value == null ? null : "***";
    }

    // Dispatches this object to the visitor according to the sign-up mode.
    public void visitWith(MarketsSignUpTOVisitor visitor) {
        // Compares through the enum constants' equals, so a null mode does not throw. Any mode
        // other than SHORT, FULL or PARTIAL, such as UNKNOWN, leaves the visitor uncalled.
        if (MarketsSignUpModeEnum.SHORT.equals(mode)) {
            visitor.visitShortRegistration(this);
        } else if (MarketsSignUpModeEnum.FULL.equals(mode)) {
            visitor.visitFullRegistration(this);
        } else if (MarketsSignUpModeEnum.PARTIAL.equals(mode)) {
            visitor.visitPartialRegistration(this);
        }
    }

    /**
     * Sign-up data of a user; writeSelf serializes it according to the stream's protocol version.
     */
    // Fields are written in alphabetical order; each one only from the protocol version that introduced it.
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writes this class's fields after the base class, in the same order and with the same
        // version thresholds readSelf uses. A change to either method's order or thresholds must
        // be made in both. Worked case: at version 139 every field up to that threshold is
        // written, but company (151), type (219), callSdk (240) and referrerCode (256) are left
        // out.
        int version = out.getProtocolVersion();

        // Versions below 51 throw InvalidObjectException before anything is written, so a refused
        // call leaves the stream untouched.
        if (version < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // The base-class fields come first, matching super.readSelf at the start of readSelf.
        super.writeSelf(out);
        // Fields without a version check have been part of the format since version 51 and are
        // written in every stream.
        out.writeString(address);
        // A one-line if with no braces gates this write, the same as the braced blocks elsewhere
        // in this method.
        if (version >= 104) out.writeCustomSerializable(allowedCountries);
        if (version >= 54) {
            out.writeString(appsFlyerUID);
        }
        if (version >= 54) {
            out.writeString(appsFlyerUserId);
        }
        if (version >= 139) out.writeCustomSerializable(avoidMarginStop);
        // callSdk is written only from protocol version 240, as are countryDbValue,
        // expectedProvider and verifyRequestId.
        if (version >= 240) out.writeBoolean(callSdk);
        if (version >= 139) {
            out.writeCustomSerializable(cfdOwnerAsset);
        }
        if (version >= 138) {
            out.writeCustomSerializable(cfdStandFor);
        }
        if (version >= 74) {
            out.writeCustomSerializable(cfdVolume);
        }
        if (version >= 74) {
            out.writeCustomSerializable(citizenship);
        }
        out.writeString(city);
        if (version >= 151) out.writeCustomSerializable(company);
        // Unconditional custom-serializable write. readSelf casts the value straight back to
        // MarketsCountryEnum.
        out.writeCustomSerializable(country);
        // The compact encoding here must match readCompactInt in readSelf.
        out.writeCompactInt(countryCode);
        if (version >= 240) out.writeString(countryDbValue);
        out.writeCustomSerializable(currency);
        // The long date is written in every version, while the separate day, month and year ints
        // are written only from 73.
        out.writeCompactLong(dateOfBirth);
        if (version >= 73) {
            out.writeCompactInt(dayOfBirth);
        }
        if (version >= 138) {
            out.writeCustomSerializable(deliveryPeriod);
        }
        if (version >= 63) {
            out.writeString(deviceId);
        }
        if (version >= 137) {
            out.writeCustomSerializable(differentWithdrawalsDestination);
        }
        if (version >= 137) {
            out.writeCustomSerializable(differentWithdrawalsDestinationCountry);
        }
        if (version >= 137) {
            out.writeString(differentWithdrawalsDestinationName);
        }
        if (version >= 139) out.writeCustomSerializable(electronicVerificationEnabled);
        out.writeString(email);
        if (version >= 137) {
            out.writeString(employmentStatusDetails);
        }
        if (version >= 138) out.writeCustomSerializable(eventsLikelyCauseVolatility);
        if (version >= 240) out.writeString(expectedProvider);
        if (version >= 80) {
            out.writeCustomSerializable(familiarServicesList);
        }
        if (version >= 76) {
            out.writeCustomSerializable(fieldOfEducation);
        }
        if (version >= 76) {
            out.writeString(fieldOfEducationDetails);
        }
        out.writeString(firstName);
        if (version >= 74) {
            out.writeCustomSerializable(forexExperience);
        }
        if (version >= 74) {
            out.writeCustomSerializable(forexFrequency);
        }
        if (version >= 74) {
            out.writeCustomSerializable(forexVolume);
        }
        if (version >= 149) {
            out.writeCustomSerializable(frequencyTradingLeveragedProducts);
        }
        if (version >= 94) {
            out.writeString(fullRegistrationBonusTermsAndConditions);
        }
        if (version >= 167) out.writeCustomSerializable(fullRegistrationTermsAndConditions);
        out.writeCustomSerializable(grossIncome);
        if (version >= 130) {
            out.writeString(grossIncomeDetails);
        }
        if (version >= 74) {
            out.writeBoolean(hasFinancialExperience);
        }
        if (version >= 96) {
            out.writeString(haveFinancialExperience);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveSecondaryTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(haveUsaTin);
        }
        if (version >= 130) {
            out.writeCustomSerializable(homeTinAbsenceReason);
        }
        if (version >= 130) {
            out.writeString(homeTinAbsenceReasonDetails);
        }
        if (version >= 130) {
            out.writeString(homeTinNumber);
        }
        out.writeCustomSerializable(incomeSource);
        if (version >= 74) {
            out.writeString(incomeSourceDetails);
        }
        if (version >= 137) {
            out.writeString(incomingFundsOrigin);
        }
        if (version >= 137) {
            out.writeCustomSerializable(incomingFundsOriginCountry);
        }
        if (version >= 74) {
            out.writeCustomSerializable(industry);
        }
        if (version >= 74) {
            out.writeString(industryDetails);
        }
        if (version >= 95) {
            // The primitive marketing flag is written from version 95, its BooleanTO counterpart
            // from 145.
            out.writeBoolean(isMarketingAllowed);
        }
        if (version >= 138) out.writeCustomSerializable(knowledgeOfMarkets);
        out.writeCustomSerializable(language);
        out.writeString(lastName);
        if (version >= 76) {
            out.writeCustomSerializable(levelOfEducation);
        }
        if (version >= 137) out.writeCustomSerializable(leverageAverageLevel);
        if (version >= 139) {
            out.writeCustomSerializable(leverageRisks);
        }
        if (version >= 168) out.writeCustomSerializable(leveragedTradesInCFD);
        if (version >= 138) out.writeCustomSerializable(liquidatingOpenPositions);
        if (version >= 166) out.writeCustomSerializable(loseReaction);
        if (version >= 138) out.writeCustomSerializable(marginCall);
        if (version >= 137) {
            out.writeCustomSerializable(maritalStatus);
        }
        if (version >= 145) {
            out.writeCustomSerializable(marketingAllowed);
        }
        if (version >= 139) {
            out.writeCustomSerializable(maxAmountLeverage);
        }
        if (version >= 74) {
            out.writeCustomSerializable(mode);
        }
        if (version >= 73) {
            out.writeCompactInt(monthOfBirth);
        }
        if (version >= 131) {
            out.writeString(nationalCountryIdentifier);
        }
        if (version >= 148) out.writeCustomSerializable(nationality);
        if (version >= 80) {
            out.writeCustomSerializable(natureOfTransactions);
        }
        if (version >= 80) {
            out.writeString(natureOfTransactionsDetails);
        }
        if (version >= 137) {
            out.writeCustomSerializable(netDisposableIncome);
        }
        if (version >= 137) {
            out.writeString(netDisposableIncomeDetails);
        }
        out.writeCustomSerializable(netWorth);
        if (version >= 130) {
            out.writeString(netWorthDetails);
        }
        if (version >= 74) {
            out.writeCustomSerializable(newIncomeSource);
        }
        if (version >= 138) out.writeCustomSerializable(notAvailableForTrade);
        if (version >= 138) out.writeCustomSerializable(notTrueAboutCFD);
        if (version >= 148) out.writeString(occupationDetails);
        if (version >= 166) out.writeCustomSerializable(orderType);
        if (version >= 80) {
            out.writeCustomSerializable(originOfFundsList);
        }
        if (version >= 108) {
            out.writeString(partnerCompanyName);
        }
        // The password is written as a plain string in every supported version.
        out.writeString(password);
        if (version >= 110) {
            out.writeCustomSerializable(past2YearsExperience);
        }
        if (version >= 148) out.writeCustomSerializable(personalInformationConfirmed);
        out.writeString(phone);
        if (version >= 57) {
            out.writeBoolean(phoneVerified);
        }
        if (version >= 148) out.writeCustomSerializable(placeOfBirth);
        if (version >= 97) {
            out.writeString(politicallyExposedPerson);
        }
        if (version >= 130) {
            out.writeString(politicallyExposedPersonDetails);
        }
        if (version >= 130) {
            out.writeCustomSerializable(politicallyExposedPersonFlag);
        }
        if (version >= 139) out.writeCustomSerializable(priceAppleDrops);
        if (version >= 95) {
            out.writeString(promotionCode);
        }
        if (version >= 137) {
            out.writeCustomSerializable(qualificationLevel);
        }
        if (version >= 148) {
            out.writeCustomSerializable(qualificationLevels);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionApple);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionCFDTrading);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionFacebook);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionLeverageBehavior);
        }
        if (version >= 110) {
            out.writeCustomSerializable(questionLeverageMaxPosition);
        }
        if (version >= 137) {
            out.writeCustomSerializable(quiz6Answer);
        }
        if (version >= 137) {
            out.writeCustomSerializable(quiz7Answer);
        }
        if (version >= 80) {
            out.writeCustomSerializable(reasonForRegistration);
        }
        if (version >= 80) {
            out.writeString(reasonOfRegistrationDetails);
        }
        // referrerCode is written only from protocol version 256, the highest threshold in the
        // format.
        if (version >= 256) {
            out.writeString(referrerCode);
        }
        if (version >= 91) {
            out.writeBoolean(registrationFinished);
        }
        if (version >= 91) {
            out.writeBoolean(riskAccepted);
        }
        if (version >= 130) {
            out.writeCustomSerializable(secondaryTinCountry);
        }
        if (version >= 130) {
            out.writeString(secondaryTinNumber);
        }
        out.writeString(securityAnswer);
        out.writeCustomSerializable(securityQuestion);
        if (version >= 95) {
            out.writeCustomSerializable(signUpStep);
        }
        if (version >= 126) {
            out.writeString(socialAccessToken);
        }
        if (version >= 126) {
            out.writeCustomSerializable(socialNetworkType);
        }
        if (version >= 110) {
            out.writeCustomSerializable(sourceOfFunds);
        }
        if (version >= 110) {
            out.writeString(sourceOfFundsDetails);
        }
        if (version >= 166) out.writeCustomSerializable(sourceOfIncomeList);
        if (version >= 137) {
            out.writeCustomSerializable(taxResidencyCountry);
        }
        if (version >= 74) {
            out.writeBoolean(taxableInUS);
        }
        if (version >= 96) {
            out.writeString(taxableInUSA);
        }
        if (version >= 110) {
            out.writeCustomSerializable(totalTransactionsVolumeCommodities);
        }
        if (version >= 137) {
            out.writeString(totalTransactionsVolumeCommoditiesDetails);
        }
        if (version >= 110) {
            out.writeCustomSerializable(totalTransactionsVolumeForex);
        }
        if (version >= 137) {
            out.writeString(totalTransactionsVolumeForexDetails);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeAmountBelowLeverageCommodities);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeAmountBelowLeverageForex);
        }
        if (version >= 148) {
            out.writeCustomSerializable(tradeAmountDerivatives);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz1Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz2Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz3Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz4Answer);
        }
        if (version >= 110) {
            out.writeCustomSerializable(tradeQuiz5Answer);
        }
        // Written unconditionally. These values back getCfdTradingExperience and
        // getCfdTradingFrequency.
        out.writeCustomSerializable(tradingExperience);
        out.writeCustomSerializable(tradingFrequency);
        if (version >= 166) out.writeCustomSerializable(tradingPurpose);
        if (version >= 74) {
            out.writeCustomSerializable(tradingTurnover);
        }
        if (version >= 130) {
            out.writeString(tradingTurnoverDetails);
        }
        if (version >= 138) out.writeCustomSerializable(trueAboutCFD);
        if (version >= 138) out.writeCustomSerializable(trueRegardsLeverage);
        if (version >= 219) {
            out.writeCustomSerializable(type);
        }
        if (version >= 130) {
            out.writeString(usaTinNumber);
        }
        if (version >= 165) {
            out.writeCustomSerializable(userAgreement);
        }
        if (version >= 149) {
            out.writeString(valueOfInitialDeposit);
        }
        if (version >= 209) {
            // The verification code and its id have separate thresholds, 209 and 219.
            out.writeString(verificationCode);
        }
        if (version >= 219) {
            out.writeCompactLong(verificationCodeId);
        }
        if (version >= 240) out.writeString(verifyRequestId);
        out.writeCustomSerializable(vipLevel);
        if (version >= 139) out.writeCustomSerializable(volatilityMarketFluctuates);
        if (version >= 130) {
            out.writeCustomSerializable(workCountries);
        }
        if (version >= 130) {
            out.writeCustomSerializable(workPosition);
        }
        if (version >= 130) {
            out.writeString(workPositionDetails);
        }
        if (version >= 73) {
            out.writeCompactInt(yearOfBirth);
        }
        if (version >= 166) {
            out.writeCustomSerializable(yearlyInvestedAmount);
        }
        // zipCode closes the stream, mirroring the final read in readSelf.
        out.writeString(zipCode);
    }
}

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
 * Sign-up form state sent between client and server, one field per answer or step. Most fields
 * stay null until their step fills them in. The ones with an initial value here start as UNKNOWN,
 * EMPTY or "" so they are never null.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Starts as UNKNOWN rather than null, so code reading the mode can compare it without a null
     * check.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    /**
     * Both install-attribution ids start as "" rather than null, so toString prints an empty value
     * for them instead of "null".
     */
    private String appsFlyerUserId = "";

    private String appsFlyerUID = "";

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    /**
     * The birth date exists in two forms: this single long and the separate day, month and year
     * ints below. Nothing here keeps them in step, so code that sets one form must set the other
     * itself.
     */
    private long dateOfBirth;

    /**
     * These are primitives, so they read 0 until assigned. A 0 therefore also stands for "not
     * entered".
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;

    private String address;
    private String city;
    private String zipCode;
    private MarketsCountryEnum country;
    private String phone;
    private int countryCode;
    /**
     * Primitive boolean, so it is false both when unset and when verification failed.
     */
    private boolean phoneVerified;
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private String deviceId;
    private String partnerCompanyName;
    private long verificationCodeId;
    private String verificationCode;
    /**
     * Starts as the shared CompanyTO.EMPTY instance rather than null, so toString prints that
     * instance until a company is set.
     */
    private CompanyTO company = CompanyTO.EMPTY;

    private MarketsCountryEnum nationality;
    private MarketsCountryEnum placeOfBirth;
    private MarketsLanguageEnum language;
    /**
     * BooleanTO is a reference type, so fields of this type have three states: null (not
     * answered), true and false. Primitive boolean fields like taxableInUS cannot tell "not
     * answered" apart from false.
     */
    private BooleanTO personalInformationConfirmed;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;

    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsCountryEnum citizenship;
    /**
     * The US-tax answer is kept as both a boolean and a String. toString prints both, and they are
     * set on their own.
     */
    private boolean taxableInUS;
    private String taxableInUSA;

    private MarketsTradingTurnoverEnum tradingTurnover;
    /**
     * Despite its name, this holds a MarketsEmploymentStatusEnum. The income-source enum lives in
     * newIncomeSource.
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
     * Same answer kept as a boolean (hasFinancialExperience) and a String
     * (haveFinancialExperience). Each must be set on its own.
     */
    private boolean hasFinancialExperience;
    private String haveFinancialExperience;
    private MarketsLevelOfEducationEnum levelOfEducation;
    private MarketsEducationFieldEnum fieldOfEducation;
    private String fieldOfEducationDetails;
    private MarketsReasonForRegistrationEnum reasonForRegistration;
    private MarketsNatureOfTransactionsEnum natureOfTransactions;
    /**
     * Multi-choice answers are held in a ListTO and stay null until that question is answered.
     */
    private ListTO originOfFundsList;
    private ListTO familiarServicesList;
    private String reasonOfRegistrationDetails;
    private String natureOfTransactionsDetails;
    private String politicallyExposedPerson;

    private boolean riskAccepted;
    private boolean registrationFinished;
    private MarketsSecurityQuestionEnum securityQuestion;
    private String securityAnswer;
    private MarketsSignUpStepEnum signUpStep;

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
     * Marketing consent appears twice: as a primitive here, which reads false when unanswered, and
     * as the three-state BooleanTO below.
     */
    private boolean isMarketingAllowed;
    private BooleanTO marketingAllowed;
    private ListTO allowedCountries;

    private SocialNetworkTypeEnum socialNetworkType;

    private String socialAccessToken;

    /**
     * Each TIN has a yes/no BooleanTO and a number String. The number Strings are always masked in
     * toString.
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
     * Flag form of the politically-exposed answer, next to the String politicallyExposedPerson.
     * toString prints both.
     */
    private BooleanTO politicallyExposedPersonFlag;

    /**
     * Builds a one-line dump, keys in alphabetical order, each "name=value", separated by ", ".
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // The keys keep alphabetical order, so a new field is easier to find if it is inserted at
        // its sorted place, not appended at the end.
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
        // Masked like every TIN number, so only whether one was entered shows up in logs.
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
        // mask turns a set password into the fixed "***" whatever its length. An unset one prints
        // "null", so the dump still shows whether a password has been supplied.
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
        // The social access token is masked the same way, so only its presence shows.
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
        // The code is masked but verificationCodeId beside it is not. The id still links a dump to
        // a verification attempt without revealing the code.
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
        // The superclass dump comes last, inside the closing brace. Moving it would change the
        // layout of every logged line.
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    /**
     * Hides the content of a secret but keeps whether it is present. For example, mask("abc123")
     * gives "***" and mask(null) gives null.
     */
    private static String mask(String value) {
        // Passing null through, rather than turning it into "***", lets a reader of the dump tell
        // "never entered" from "entered".
        return value == null ? null : "***";
    }
}

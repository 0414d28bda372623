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

public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
	private String password;
	private MarketsCountryEnum country;
	/**
	 * countryCode is an int kept next to the country enum. It defaults to 0 and is compared by
	 * value, independently of country.
	 */
	private int countryCode;
	private String zipCode;
	private String email;
	private String phone;
	private String city;
	/**
	 * The birth date is held in two forms: the separate day, month and year ints, and dateOfBirth.
	 * equals compares all four on their own. Two objects with day 5, month 3 and year 1990 on both
	 * sides are still unequal if dateOfBirth differs, so set both forms together.
	 */
	private int monthOfBirth;
	private String address;
	private int yearOfBirth;
	private int dayOfBirth;
	/**
	 * mode and currency start as UNKNOWN rather than null. equals treats UNKNOWN and null as
	 * different values, so setting either field to null counts as a change.
	 */
	private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
	private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
	private MarketsLanguageEnum language;
	private MarketsSecurityQuestionEnum securityQuestion;
	private String securityAnswer;
	private MarketsSignUpStepEnum signUpStep;
	private SocialNetworkTypeEnum socialNetworkType;
	private String socialAccessToken;
	private long dateOfBirth;
	/**
	 * Both fields start as empty strings, not null. String.equals sets "" apart from null, so a
	 * fresh object differs from one where these were set to null.
	 */
	private String appsFlyerUserId = "";
	private String appsFlyerUID = "";

	/**
	 * company starts as CompanyTO.EMPTY. The null branch of its equals check only matters once
	 * null is assigned explicitly.
	 */
	private CompanyTO company = CompanyTO.EMPTY;
	private String firstName;
	private String lastName;

	/**
	 * grossIncome and netWorth default to UNKNOWN. The same non-null rule as mode and currency
	 * applies to them in equals.
	 */
	private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
	private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;

	private String deviceId;
	/**
	 * vipLevel defaults to UNKNOWN, so a fresh object and one with vipLevel set to null are
	 * unequal.
	 */
	private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
	private boolean phoneVerified;
	private String partnerCompanyName;
	/**
	 * verificationCodeId defaults to 0 and is compared by value. An id of 0 is indistinguishable
	 * in equals from one that was never set.
	 */
	private long verificationCodeId;
	private String verificationCode;
	private MarketsCountryEnum nationality;
	private MarketsCountryEnum placeOfBirth;
	/**
	 * In equals, a null BooleanTO never equals a non-null one. An unanswered flag left at null
	 * therefore differs from any answer that has been set.
	 */
	private BooleanTO personalInformationConfirmed;

	private MarketsCountryEnum citizenship;
	/**
	 * taxableInUS and taxableInUSA hold the same answer in two types. Both take part in equals, so
	 * two objects match only if the boolean and the String both agree.
	 */
	private boolean taxableInUS;
	private String taxableInUSA;
	private MarketsTradingTurnoverEnum tradingTurnover;
	/**
	 * incomeSource is typed as MarketsEmploymentStatusEnum, and newIncomeSource as
	 * MarketsIncomeSourceEnum. Each is compared on its own in equals, so setting only one of them
	 * still counts as a difference.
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
	 * hasFinancialExperience and haveFinancialExperience are kept and compared separately.
	 * Changing one without the other leaves the objects unequal.
	 */
	private boolean hasFinancialExperience;
	private String haveFinancialExperience;
	private MarketsLevelOfEducationEnum levelOfEducation;
	private MarketsEducationFieldEnum fieldOfEducation;
	private String fieldOfEducationDetails;
	private MarketsReasonForRegistrationEnum reasonForRegistration;
	private MarketsNatureOfTransactionsEnum natureOfTransactions;
	/**
	 * These lists are compared through ListTO.equals. A null list is never equal to a list that is
	 * present, even an empty one.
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
	private String promotionCode;
	private TradeQuiz1AnswerEnum tradeQuiz1Answer;
	private TradeQuiz2AnswerEnum tradeQuiz2Answer;
	private TradeQuiz3AnswerEnum tradeQuiz3Answer;
	private TradeQuiz4AnswerEnum tradeQuiz4Answer;
	private TradeQuiz5AnswerEnum tradeQuiz5Answer;
	/**
	 * isMarketingAllowed and marketingAllowed are compared independently. The boolean defaults to
	 * false, while the BooleanTO defaults to null.
	 */
	private boolean isMarketingAllowed;
	private BooleanTO marketingAllowed;
	private String fullRegistrationBonusTermsAndConditions;
	/**
	 * The same null rule as the other ListTO fields applies: null and an empty allowedCountries
	 * are unequal.
	 */
	private ListTO allowedCountries;

	/**
	 * The TIN flags follow the same rule as the other BooleanTO fields. null differs from any
	 * BooleanTO instance in equals.
	 */
	private BooleanTO haveTin;
	private BooleanTO haveUsaTin;
	private String usaTinNumber;
	private String homeTinNumber;
	private MarketsCountryEnum secondaryTinCountry;
	private BooleanTO haveSecondaryTin;
	private String secondaryTinNumber;
	private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
	private String homeTinAbsenceReasonDetails;
	/**
	 * politicallyExposedPersonFlag sits alongside the String politicallyExposedPerson, and equals
	 * compares both of them.
	 */
	private BooleanTO politicallyExposedPersonFlag;

	/**
	 * This is field-by-field equality covering every sign-up answer, credential and token. A
	 * difference in any single field, including the password or an access token, makes the objects
	 * unequal.
	 */
	@Override
	public boolean equals(Object o) {
		// The cast below depends on super.equals having already returned false for null and for
		// any object that is not a MarketsSignUpTO. If super.equals ever accepted another class,
		// the cast would throw ClassCastException instead of returning false.
		if (!super.equals(o)) {
			return false;
		}

		// This is reached only after super.equals has passed. Every field check after this line
		// must also pass for the result to be true.
		MarketsSignUpTO that = (MarketsSignUpTO)o;

		// Each reference field is compared the same way. Two nulls count as equal, a null on one
		// side only counts as unequal, and otherwise the field's own equals decides. The checks
		// run in alphabetical order of field name, and the first mismatch returns false. The order
		// changes only how early a mismatch is found, never the result, so a new field can go in
		// its alphabetical place.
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
		// Primitive fields are compared by value with !=, and the null rule above does not apply
		// to them. A never-set int compares as 0.
		if (countryCode != that.countryCode) {
			return false;
		}
		if (countryDbValue != null ? !countryDbValue.equals(that.countryDbValue) : that.countryDbValue != null) {
			return false;
		}
		if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
			return false;
		}
		// dateOfBirth is a long compared exactly, with no tolerance. Any difference, however
		// small, makes the objects unequal.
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
		// This boolean is checked separately from the String haveFinancialExperience a few lines
		// below.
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
		// This primitive isMarketingAllowed is compared here. The BooleanTO marketingAllowed is
		// checked separately, further down.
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
		// mode defaults to UNKNOWN, so this null branch is only taken after an explicit null
		// assignment.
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
		// The password takes part in equality as a plain String comparison. Two forms differing
		// only in the password, or with null on one side, are unequal.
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
		// phoneVerified defaults to false. A form whose phone has been verified never equals an
		// otherwise identical unverified one.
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
		// registrationFinished and riskAccepted are primitive flags defaulting to false. Each is
		// compared by value.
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
		// The security answer is compared exactly, so case and whitespace differences make the
		// objects unequal.
		if (securityAnswer != null ? !securityAnswer.equals(that.securityAnswer) : that.securityAnswer != null) {
			return false;
		}
		if (securityQuestion != null ? !securityQuestion.equals(that.securityQuestion) : that.securityQuestion != null) {
			return false;
		}
		if (signUpStep != null ? !signUpStep.equals(that.signUpStep) : that.signUpStep != null) {
			return false;
		}
		// Any change to socialAccessToken alone, such as a new token for the same account, makes
		// the objects unequal.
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
		// taxableInUS is compared here, and its String counterpart taxableInUSA on the next check.
		// Both must match.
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
		// verificationCodeId is compared by value. 0 is both the default and a possible stored id.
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
		// yearOfBirth is compared here, dayOfBirth and monthOfBirth earlier, and dateOfBirth
		// separately. All four have to match.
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

		// This is reached only when super.equals and every field check above have all matched.
		return true;
	}
}

package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueRegardsLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;
import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form state held as a diffable, custom-serializable object. Each object-typed setter maps
 * null to a fixed fallback, so once a field has been set through its setter it is never null.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
	/**
	 * This is the only field with an initializer. Every other object-typed field stays null until
	 * its setter runs, so code reading a fresh instance cannot rely on the fallbacks the setters
	 * apply.
	 */
	private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
	private MarketsSecurityQuestionEnum securityQuestion;
	private MarketsSignUpStepEnum signUpStep;
	private String zipCode;
	private String securityAnswer;
	/**
	 * Because this is a primitive, it starts at 0, and no separate "unset" marker exists apart
	 * from a real 0.
	 */
	private long verificationCodeId;
	private String verificationCode;
	/**
	 * This field is independent of taxableInUSA below. Neither setter updates the other field, so
	 * the two can hold unrelated values.
	 */
	private boolean taxableInUS;
	private String taxableInUSA;
	private MarketsTradingTurnoverEnum tradingTurnover;
	private MarketsReasonForRegistrationEnum reasonForRegistration;
	private String reasonOfRegistrationDetails;
	private boolean riskAccepted;
	private boolean registrationFinished;
	private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex;
	private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities;
	private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex;
	private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities;
	private MarketsSourceOfFundsEnum sourceOfFunds;
	private String sourceOfFundsDetails;
	private TradeQuiz1AnswerEnum tradeQuiz1Answer;
	private TradeQuiz2AnswerEnum tradeQuiz2Answer;
	private TradeQuiz3AnswerEnum tradeQuiz3Answer;
	private TradeQuiz4AnswerEnum tradeQuiz4Answer;
	private TradeQuiz5AnswerEnum tradeQuiz5Answer;
	private SocialNetworkTypeEnum socialNetworkType;
	private String socialAccessToken;
	private String usaTinNumber;
	private String secondaryTinNumber;
	private MarketsCountryEnum secondaryTinCountry;
	private String tradingTurnoverDetails;
	private ListTO workCountries;
	private TradeWorkPositionEnum workPosition;
	private String workPositionDetails;
	private MarketsCountryEnum taxResidencyCountry;
	private String totalTransactionsVolumeForexDetails;
	private String totalTransactionsVolumeCommoditiesDetails;
	private MarketsStaTrueAboutCFDEnum trueAboutCFD;
	private MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage;
	private MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates;
	private MarketsTradeAmountDerivativesEnum tradeAmountDerivatives;
	private String valueOfInitialDeposit;
	private BooleanTO userAgreement;
	private ListTO sourceOfIncomeList;
	private YearlyInvestedAmountsEnum yearlyInvestedAmount;
	private TradingPurposesEnum tradingPurpose;
	private MarketsSignUpTypeEnum type;
	private String verifyRequestId;
	private String referrerCode;

	public void setReasonForRegistration(MarketsReasonForRegistrationEnum reasonForRegistration) {
		// The check comes before the assignment so that whatever checkReadOnly enforces takes
		// effect before the field changes. Every setter in this class keeps the same order.
		checkReadOnly();
		// Null becomes the enum's UNKNOWN constant. After this setter runs, UNKNOWN rather than
		// null marks an unanswered choice.
		this.reasonForRegistration = reasonForRegistration != null ? reasonForRegistration : MarketsReasonForRegistrationEnum.UNKNOWN;
	}

	public void setReasonOfRegistrationDetails(String reasonOfRegistrationDetails) {
		checkReadOnly();
		// Null is stored as the empty string, so after this setter a null input and an empty one
		// cannot be told apart. The other String setters follow the same rule.
		this.reasonOfRegistrationDetails = reasonOfRegistrationDetails != null ? reasonOfRegistrationDetails : "";
	}

	public void setReferrerCode(String referrerCode) {
		checkReadOnly();
		this.referrerCode = referrerCode != null ? referrerCode : "";
	}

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
	 * Unlike every other enum setter here, the fallback is UNDEFINED rather than UNKNOWN, so a
	 * "not chosen" check on this field has to test for UNDEFINED.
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

	/**
	 * Null is replaced by the shared ListTO.EMPTY reference rather than a new list, so several
	 * objects may end up holding the same instance.
	 */
	public void setSourceOfIncomeList(ListTO list) {
		checkReadOnly();
		this.sourceOfIncomeList = list != null ? list : ListTO.EMPTY;
	}

	public void setTaxResidencyCountry(MarketsCountryEnum countryId) {
		checkReadOnly();
		this.taxResidencyCountry = countryId != null ? countryId : MarketsCountryEnum.UNKNOWN;
	}

	/**
	 * There is no null handling for primitive setters, so false is stored as is and matches the
	 * default before any call.
	 */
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

	/**
	 * Null becomes the shared BooleanTO.EMPTY constant, so an absent agreement is stored as that
	 * constant rather than as null.
	 */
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
	 * The value is stored exactly as given, 0 included, with no fallback. A call with 0 therefore
	 * leaves the field as it was before any call.
	 */
	public void setVerificationCodeId(long verificationCodeId) {
		checkReadOnly();
		this.verificationCodeId = verificationCodeId;
	}

	public void setVerifyRequestId(String verifyRequestId) {
		checkReadOnly();
		this.verifyRequestId = verifyRequestId != null ? verifyRequestId : "";
	}

	/**
	 * Null restores the same UNKNOWN value the field starts with, so a cleared level and a
	 * never-set level look identical.
	 */
	public void setVipLevel(MarketsVipLevelEnum vipLevel) {
		checkReadOnly();
		this.vipLevel = vipLevel != null ? vipLevel : MarketsVipLevelEnum.UNKNOWN;
	}

	public void setVolatilityMarketFluctuates(MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates) {
		checkReadOnly();
		this.volatilityMarketFluctuates = volatilityMarketFluctuates != null ? volatilityMarketFluctuates : MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN;
	}

	/**
	 * This uses the same fallback as setSourceOfIncomeList, where null becomes the shared
	 * ListTO.EMPTY.
	 */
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
}

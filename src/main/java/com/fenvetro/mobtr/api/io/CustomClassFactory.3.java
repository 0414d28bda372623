package com.fenvetro.mobtr.api.io;

import com.fenvetro.dxmarket.api.ApplicationTypeEnum;
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.CommissionTypeEnum;
import com.fenvetro.dxmarket.api.DeviceTypeEnum;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.api.LanguageEnum;
import com.fenvetro.dxmarket.api.PlatformEnum;
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum;
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum;
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum;
import com.fenvetro.dxmarket.api.commission.CommissionsModelEnum;
import com.fenvetro.dxmarket.api.editor.OrderEditorActionEnum;
import com.fenvetro.dxmarket.api.editor.calculations.OrderActionEnum;
import com.fenvetro.dxmarket.api.events.EventSeverityEnum;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventActionTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventEntityTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.OrderTypeEventEnum;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountStatusEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.api.notifications.NotificationActionTypeEnum;
import com.fenvetro.dxmarket.api.notifications.NotificationEntityTypeEnum;
import com.fenvetro.dxmarket.api.notifications.OrderTypeNotificationEnum;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.api.order.OrderTargetEnum;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupTypeEnum;
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.api.position.PositionActionEnum;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.api.quote.CandlePriceEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageRejectReasonBackEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageRejectReasonFrontEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelEnum;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum;
import com.fenvetro.dxmobile.markets.api.content.ResponseStatus;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.deposit.PaymentServiceEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsTypesOfServicesEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.v2.QuestionRenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum;
import com.fenvetro.dxmobile.markets.api.sm.PortfolioCounterNameEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineKycActionEnum;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DayOfWeekEnum;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DecimalFieldEnum;

import java.util.Hashtable;

/**
 * This class maps CustomSerializable objects to class IDs, gated by the protocol version this
 * factory uses. Both tables are static and shared by every factory object; only protocolVer
 * differs between them. Per-constant IDs are tried before the class-wide ID, so a constant's own
 * entry takes precedence when both exist and both pass the version check.
 */
public class CustomClassFactory {
	/**
	 * This table is keyed by exact runtime Class, with IdInfo values. Hashtable synchronizes each
	 * get and put, so factories on different threads can read it at the same time.
	 */
	private static final Hashtable ID_BY_CLASS = new Hashtable();
	/**
	 * This table is keyed by individual constant objects, with IdInfo values. Lookups go through
	 * the constant's equals and hashCode. Any value stored here must be an IdInfo, or the casts in
	 * getIdByInstance throw ClassCastException.
	 */
	private static final Hashtable ID_BY_INSTANCE;
	/**
	 * This starts at 0 by the language default. At 0 no entry ever matches, because a match needs
	 * versionSince above 0 and protocolVer at least versionSince. Every call then ends in
	 * IllegalArgumentException.
	 */
	private int protocolVer;

	/**
	 * Returns an object class ID for a given CustomSerializable instance.
	 * 
	 * @param instance the instance whose class ID must be determined.
	 * @return the class ID of the given instance.
	 * @throws IllegalArgumentException when the protocol version is not supported
	 *         or the object is unsupported in the current protocol version.
	 */
	public int getIdByInstance(CustomSerializable instance) throws IllegalArgumentException {
		// Only versions above the highest supported one are rejected here. Lower versions pass,
		// and the per-entry versionSince checks below filter them, so an older protocol simply
		// resolves fewer IDs.
		if (protocolVer > getHighestSupportedVersion())
			throw new IllegalArgumentException("Version " + protocolVer + " is not supported");

		// Enum constants registered one by one are looked up by instance first,
		// everything else falls back to the lookup by class below.
		if (instance instanceof ChartAggregationPeriodEnum || instance instanceof ChartRangeEnum
				|| instance instanceof ErrorTypeEnum || instance instanceof LanguageEnum
				|| instance instanceof PlatformEnum || instance instanceof VendorEnum
				|| instance instanceof OrderExpirationEnum || instance instanceof OrderOperationEnum
				|| instance instanceof OrderStatusEnum || instance instanceof OrderTypeEnum) {
			// For the check below, with versionSince 5, protocolVer 4 skips the entry, while
			// protocolVer 5 or later returns its id. An entry whose versionSince is 0 or less is
			// never used.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			// A miss here does not throw. The call falls through to the remaining groups and then
			// to the class lookup. So a constant that is not registered by instance, or is too new
			// for this version, can still get its class-wide ID from ID_BY_CLASS.
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ChartAggregationPeriodEnum etc.

		// Each of these groups repeats the same instance lookup, and a type needs to appear in
		// only one of them. A new type with per-constant IDs must be added to some group.
		// Otherwise its entries in ID_BY_INSTANCE are never consulted and only the class lookup
		// applies.
		if (instance instanceof DecimalFieldEnum || instance instanceof InstrumentsSearchTypeEnum
				|| instance instanceof OrderEditorAction || instance instanceof PositionActionEnum
				|| instance instanceof EventSeverityEnum || instance instanceof EventTypeEnum
				|| instance instanceof StopTypeEnum || instance instanceof OrderTargetEnum
				|| instance instanceof OrderEditorActionEnum || instance instanceof AccountTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof DecimalFieldEnum etc.

		if (instance instanceof PositionSideEnum || instance instanceof InstrumentTradingStatusEnum
				|| instance instanceof MarketsCountryEnum || instance instanceof MarketsCurrencyEnum
				|| instance instanceof MarketsGrossIncomeEnum || instance instanceof MarketsEmploymentStatusEnum
				|| instance instanceof MarketsLanguageEnum || instance instanceof MarketsNetWorthEnum
				|| instance instanceof MarketsSecurityQuestionEnum
				|| instance instanceof MarketsTradingExperienceEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof PositionSideEnum etc.


		if (instance instanceof MarketsTradingFrequencyEnum || instance instanceof MarketsVipLevelEnum
				|| instance instanceof DocumentTypeEnum || instance instanceof TradingInstrumentsTypeEnum
				|| instance instanceof StateMachineActionEnum || instance instanceof OrderGroupTypeEnum
				|| instance instanceof FirstDepositTypeEnum || instance instanceof UserSettingsEnum
				|| instance instanceof WithdrawalMethodEnum || instance instanceof CreditCardTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsTradingFrequencyEnum etc.

		if (instance instanceof MarketsIncomeSourceEnum || instance instanceof MarketsIndustryEnum
				|| instance instanceof MarketsSignUpModeEnum || instance instanceof MarketsTradingTurnoverEnum
				|| instance instanceof MarketsTradingVolumeEnum || instance instanceof MarketsEducationFieldEnum
				|| instance instanceof MarketsLevelOfEducationEnum
				|| instance instanceof CreditCardImageRejectReasonBackEnum
				|| instance instanceof CreditCardImageRejectReasonFrontEnum
				|| instance instanceof CreditCardImageStatusEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsIncomeSourceEnum etc.

		if (instance instanceof CreditCardStatusEnum || instance instanceof MarketsNatureOfTransactionsEnum
				|| instance instanceof MarketsOriginOfFundsEnum
				|| instance instanceof MarketsReasonForRegistrationEnum
				|| instance instanceof MarketsTypesOfServicesEnum || instance instanceof BonusStateEnum
				|| instance instanceof DeviceTypeEnum || instance instanceof ManualBonusReasonEnum
				|| instance instanceof BonusRequestTypeEnum || instance instanceof MarketsScoreLevelEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof CreditCardStatusEnum etc.

		if (instance instanceof NotificationEventEnum || instance instanceof ResponseStatus
				|| instance instanceof QuizStatusEnum || instance instanceof MarketsSignUpStepEnum
				|| instance instanceof DepositBonusRequestTypeEnum || instance instanceof PaymentServiceEnum
				|| instance instanceof MarketsPast2YearsExperienceEnum || instance instanceof MarketsQuestionAppleEnum
				|| instance instanceof MarketsQuestionCFDTradingEnum
				|| instance instanceof MarketsQuestionFacebookEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof NotificationEventEnum etc.

		if (instance instanceof MarketsQuestionLeverageBehaviorEnum
				|| instance instanceof MarketsQuestionLeverageMaxPositionEnum
				|| instance instanceof MarketsSourceOfFundsEnum
				|| instance instanceof MarketsTotalTransactionsVolumeCommoditiesEnum
				|| instance instanceof MarketsTotalTransactionsVolumeForexEnum
				|| instance instanceof MarketsTradeAmountBelowLeverageCommoditiesEnum
				|| instance instanceof MarketsTradeAmountBelowLeverageForexEnum
				|| instance instanceof TradeQuiz1AnswerEnum || instance instanceof TradeQuiz2AnswerEnum
				|| instance instanceof TradeQuiz3AnswerEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsQuestionLeverageBehaviorEnum etc.

		if (instance instanceof TradeQuiz4AnswerEnum || instance instanceof TradeQuiz5AnswerEnum
				|| instance instanceof InsuranceStatusEnum || instance instanceof DocumentStatusEnum
				|| instance instanceof OrderActionEnum || instance instanceof InstrumentTypeEnum
				|| instance instanceof WithdrawalStatus || instance instanceof SocialNetworkTypeEnum
				|| instance instanceof PositionEffectEnum || instance instanceof QuestionRenderStyleEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof TradeQuiz4AnswerEnum etc.

		if (instance instanceof ComplianceSuspendedGroundEnum || instance instanceof PendingComplianceGroundEnum
				|| instance instanceof TradeTinAbsenceReasonEnum || instance instanceof TradeWorkPositionEnum
				|| instance instanceof ActionTypeEnum || instance instanceof AlertTypeEnum
				|| instance instanceof NotificationMethodEnum || instance instanceof QuestionnaireStatusEnum
				|| instance instanceof QuestionnaireTypeEnum || instance instanceof RenderStyleEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ComplianceSuspendedGroundEnum etc.

		if (instance instanceof ValidatorTypeEnum || instance instanceof ClientClassificationEnum
				|| instance instanceof DayOfWeekEnum || instance instanceof MarketsLeverageAverageLevelEnum
				|| instance instanceof MarketsMaritalStatusEnum || instance instanceof MarketsNetDisposableIncomeEnum
				|| instance instanceof MarketsQualificationLevelEnum || instance instanceof MarketsQuizAnswerEnum
				|| instance instanceof AccountLevelEnum || instance instanceof MarketsStaCfdStandForEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ValidatorTypeEnum etc.

		if (instance instanceof MarketsStaDeliveryPeriodEnum
				|| instance instanceof MarketsStaEventsLikelyCauseVolatilityEnum
				|| instance instanceof MarketsStaKnowledgeOfMarketsEnum
				|| instance instanceof MarketsStaLiquidatingOpenPositionsEnum
				|| instance instanceof MarketsStaMarginCallEnum
				|| instance instanceof MarketsStaNotAvailableForTradeEnum
				|| instance instanceof MarketsStaNotTrueAboutCFDEnum
				|| instance instanceof MarketsStaTrueAboutCFDEnum
				|| instance instanceof MarketsStaTrueRegardsLeverageEnum
				|| instance instanceof MarketsStaAvoidMarginStopEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsStaDeliveryPeriodEnum etc.

		if (instance instanceof MarketsStaCfdOwnerAssetEnum || instance instanceof MarketsStaLeverageRisksEnum
				|| instance instanceof MarketsStaMaxAmountLeverageEnum
				|| instance instanceof MarketsStaPriceAppleDropsEnum
				|| instance instanceof MarketsStaVolatilityMarketFluctuatesEnum
				|| instance instanceof CompanyMismatchStatusEnum
				|| instance instanceof MarketsTradeAmountDerivativesEnum
				|| instance instanceof MarketsFrequencyTradingLeveragedProductsEnum
				|| instance instanceof TradePlatformTypeEnum
				|| instance instanceof TradingAccountInstrumentTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsStaCfdOwnerAssetEnum etc.

		if (instance instanceof TradingAccountStatusEnum || instance instanceof TradingAccountTypeEnum
				|| instance instanceof LoseReactionsEnum || instance instanceof OrderTypesEnum
				|| instance instanceof TradingPurposesEnum || instance instanceof YearlyInvestedAmountsEnum
				|| instance instanceof LeveragedTradesInCFDEnum || instance instanceof SortInstrumentDirectionEnum
				|| instance instanceof SortInstrumentTypeEnum || instance instanceof CommissionTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof TradingAccountStatusEnum etc.

		if (instance instanceof ChargingMethodEnum || instance instanceof CommissionsModelEnum
				|| instance instanceof AccountDetailsActionEnum || instance instanceof PortfolioCounterNameEnum
				|| instance instanceof ApplicationTypeEnum || instance instanceof ClientEventActionTypeEnum
				|| instance instanceof ClientEventEntityTypeEnum || instance instanceof OrderTypeEventEnum
				|| instance instanceof CandlePriceEnum || instance instanceof NotificationActionTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ChargingMethodEnum etc.

		if (instance instanceof NotificationEntityTypeEnum || instance instanceof OrderTypeNotificationEnum
				|| instance instanceof StateMachineKycActionEnum || instance instanceof MarketsSignUpTypeEnum) {
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof NotificationEntityTypeEnum etc.


		// This matches the exact runtime class from getClass(). A subclass of a registered class,
		// including an anonymous one, finds nothing unless it is registered itself. A null
		// instance fails every instanceof test above and throws NullPointerException here, not
		// IllegalArgumentException.
		IdInfo info = (IdInfo) ID_BY_CLASS.get(instance.getClass());
		// This is the same version rule as in the instance lookups. A class registered for a later
		// version is rejected just like an unregistered one.
		if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
			return info.id;
		// An unregistered class and a class too new for protocolVer both end here with the same
		// message.
		throw new IllegalArgumentException("Unsupported class: " + instance.getClass().getName()
				+ " , in protocol version: " + protocolVer);
	}
}

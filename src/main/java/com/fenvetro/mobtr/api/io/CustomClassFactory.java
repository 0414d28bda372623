/*
 * Converts between CustomSerializable objects and the signed integer ids that stand for them in a
 * versioned protocol. getInstanceById holds the whole mapping in one large switch: negative ids
 * give back shared constant objects, and positive ids give back a new object of a concrete class.
 * The static initializer runs that switch once over every id and inverts it into two shared
 * tables, one keyed by constant and one keyed by exact class. getIdByInstance then reads those
 * tables. Every factory shares them, and a factory's only own state is the protocol version, which
 * gates both directions.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.dxmarket.api.ApplicationTypeEnum;
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.CommissionDetailsTO;
import com.fenvetro.dxmarket.api.CommissionTypeEnum;
import com.fenvetro.dxmarket.api.DeviceTypeEnum;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.dxmarket.api.KeyValueTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.api.LanguageEnum;
import com.fenvetro.dxmarket.api.LoginRequestTO;
import com.fenvetro.dxmarket.api.LoginResponseTO;
import com.fenvetro.dxmarket.api.LogoutRequestTO;
import com.fenvetro.dxmarket.api.LogoutResponseTO;
import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.dxmarket.api.MarketInfoRequestTO;
import com.fenvetro.dxmarket.api.MarketInfoResponseTO;
import com.fenvetro.dxmarket.api.PlatformEnum;
import com.fenvetro.dxmarket.api.QuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.QuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum;
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum;
import com.fenvetro.dxmarket.api.account.AccountDetailsRequest;
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsRequestTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum;
import com.fenvetro.dxmarket.api.commission.CommissionsModelEnum;
import com.fenvetro.dxmarket.api.commission.CommissionsRequestTO;
import com.fenvetro.dxmarket.api.commission.CommissionsResponseTO;
import com.fenvetro.dxmarket.api.commission.CommissionsTO;
import com.fenvetro.dxmarket.api.custom.cfh.CFHLoginRequestTO;
import com.fenvetro.dxmarket.api.custom.cfh.CFHLoginResponseTO;
import com.fenvetro.dxmarket.api.editor.OrderCancelRequest;
import com.fenvetro.dxmarket.api.editor.OrderCancelResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorActionEnum;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorWithCouponParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderMarketingParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderActionEnum;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.LimitAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.LimitOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.MarketOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PositionOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.events.EventSeverityEnum;
import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.EventsRequestTO;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventActionTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventEntityTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventEntityTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventMessageTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventReasonTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventRequestTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventResponseTO;
import com.fenvetro.dxmarket.api.events.v2.CommonEventEntityTO;
import com.fenvetro.dxmarket.api.events.v2.MarginCallEventEntityTO;
import com.fenvetro.dxmarket.api.events.v2.OrderEventEntityTO;
import com.fenvetro.dxmarket.api.events.v2.OrderTypeEventEnum;
import com.fenvetro.dxmarket.api.events.v2.PriceAlertEventEntityTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.favorites.RecommendRequestTO;
import com.fenvetro.dxmarket.api.favorites.RecommendResponseTO;
import com.fenvetro.dxmarket.api.instruments.MostMoversRequestTO;
import com.fenvetro.dxmarket.api.instruments.MostMoversResponseTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceRequestTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceResponseTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.api.livechat.LiveChatRequest;
import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountStatusEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.api.notifications.MarginCallNotificationEntityTO;
import com.fenvetro.dxmarket.api.notifications.NotificationActionTypeEnum;
import com.fenvetro.dxmarket.api.notifications.NotificationEntityTO;
import com.fenvetro.dxmarket.api.notifications.NotificationEntityTypeEnum;
import com.fenvetro.dxmarket.api.notifications.NotificationMessageTO;
import com.fenvetro.dxmarket.api.notifications.NotificationReasonTO;
import com.fenvetro.dxmarket.api.notifications.NotificationRequestTO;
import com.fenvetro.dxmarket.api.notifications.NotificationResponseTO;
import com.fenvetro.dxmarket.api.notifications.OrderNotificationEntityTO;
import com.fenvetro.dxmarket.api.notifications.OrderTypeNotificationEnum;
import com.fenvetro.dxmarket.api.notifications.PriceAlertNotificationEntityTO;
import com.fenvetro.dxmarket.api.notifications.UpdateNotificationRequestTO;
import com.fenvetro.dxmarket.api.notifications.UpdateNotificationResponseTO;
import com.fenvetro.dxmarket.api.order.BasketInfoItemTO;
import com.fenvetro.dxmarket.api.order.BasketInfoTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.order.ComplexOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.LimitOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.MarketOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.OcoOrderIssuePreferencesTO2;
import com.fenvetro.dxmarket.api.order.OcoOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTargetEnum;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.OrderValidationRequestTO;
import com.fenvetro.dxmarket.api.order.OrderValidationResponseTO;
import com.fenvetro.dxmarket.api.order.OrdersRequestTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.order.PncOrderIssuePreferencesTO2;
import com.fenvetro.dxmarket.api.order.PncOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.api.order.StopOrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.api.order.attached.StopLossPreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.TakeProfitPreferencesTO;
import com.fenvetro.dxmarket.api.order.ordergroups.IfThenOcoOrderGroupTO;
import com.fenvetro.dxmarket.api.order.ordergroups.IfThenOrderGroupTO;
import com.fenvetro.dxmarket.api.order.ordergroups.OcoOrderGroupTO;
import com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupTypeEnum;
import com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupsRequestTO;
import com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupsResponseTO;
import com.fenvetro.dxmarket.api.order.ordergroups.SingleOrderGroupTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleBoundTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsResponse;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.api.position.PositionActionEnum;
import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsRequestTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataResponse;
import com.fenvetro.dxmarket.api.quote.CandlePriceEnum;
import com.fenvetro.dxmarket.api.quote.MiniChartRequestTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheRequestTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.api.studies.StudiesRequestTO;
import com.fenvetro.dxmarket.api.studies.StudiesResponseTO;
import com.fenvetro.dxmarket.api.studies.StudyCloudTO;
import com.fenvetro.dxmarket.api.studies.StudyDescTO;
import com.fenvetro.dxmarket.api.studies.StudyParameterRangeTO;
import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.api.studies.StudyPlotTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.api.swap.OvernightRateTO;
import com.fenvetro.dxmarket.api.swap.SwapRateTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.TradingAccountsRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.TradingAccountsResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryItemTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageRejectReasonBackEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageRejectReasonFrontEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodAstroPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodBitoloTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCryptoTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodEeizePayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodGlobepayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodHappyPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodHelp2PayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMpesaTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodOtherTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPayPalTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodPaymentAsiaTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUpiTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWowsPayTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodZotaPayTO;
import com.fenvetro.dxmobile.cosmos.api.CategoryTO;
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.email.CosmosEmailAndCodeCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.phone.CosmosPhoneAndCodeCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.recall.CosmosRecallCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.LimitedSocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeV2Request;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.api.request.PortfolioCountersRequest;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response;
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse;
import com.fenvetro.dxmobile.cosmos.api.response.PortfolioCountersResponse;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.MarketsOldSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsOldSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsRequest;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsResponse;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.AcceptAccountLevelRequest;
import com.fenvetro.dxmobile.markets.api.accountlevel.AcceptAccountLevelResponse;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelAlertTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelEnum;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelStateTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.SwitchAccountLevelRequest;
import com.fenvetro.dxmobile.markets.api.accountlevel.SwitchAccountLevelResponse;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyRequest;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse;
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyChangeTO;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum;
import com.fenvetro.dxmobile.markets.api.content.ResponseStatus;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsRequest;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.deposit.PaymentServiceEnum;
import com.fenvetro.dxmobile.markets.api.deposit.RoundedDepositAmountsTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO;
import com.fenvetro.dxmobile.markets.api.documents.NCIDocumentTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.PageTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireHolderTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestion;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.rest.RegisteredServiceRequest;
import com.fenvetro.dxmobile.markets.api.rest.RegisteredServiceResponse;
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
import com.fenvetro.dxmobile.markets.api.signup.v2.FullRegistrationDataTO;
import com.fenvetro.dxmobile.markets.api.signup.v2.GetFullRegistrationRequest;
import com.fenvetro.dxmobile.markets.api.signup.v2.GetFullRegistrationResponse;
import com.fenvetro.dxmobile.markets.api.signup.v2.QuestionRenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.signup.v2.RegistrationAnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.signup.v2.RegistrationAnswerTO;
import com.fenvetro.dxmobile.markets.api.signup.v2.RegistrationPageTO;
import com.fenvetro.dxmobile.markets.api.signup.v2.RegistrationQuestionTO;
import com.fenvetro.dxmobile.markets.api.signup.v2.SaveFullRegistrationRequest;
import com.fenvetro.dxmobile.markets.api.signup.v2.SaveFullRegistrationResponse;
import com.fenvetro.dxmobile.markets.api.sm.BonusApprovalTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusConfirmTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.PortfolioCounterNameEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineKycActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleRequest;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleResponse;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DailyScheduleTO;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DayOfWeekEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.api.wrap.DateTO;
import com.fenvetro.dxmobile.markets.api.wrap.IntTO;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DecimalFieldEnum;
import com.fenvetro.mobtr.api.DecimalFieldMapTO;
import com.fenvetro.mobtr.api.DecimalFieldSetTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.SortedListTO;
import com.fenvetro.mobtr.api.SortedListTODiff;
import com.fenvetro.mobtr.api.struct.EnumSetTO;
import com.fenvetro.mobtr.api.struct.EnumToDecimalMapTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.api.struct.MapTOEntry;
import com.fenvetro.mobtr.api.struct.SetTO;

import java.util.Hashtable;

/**
 * Everything here is static, so all code loaded by the same class loader shares one registry and
 * one set of Class slots. Instances hold no state of their own, so creating one gives access to
 * nothing extra.
 * <p>
 * This class maps CustomSerializable objects to class IDs, gated by the protocol version this
 * factory uses. Both tables are static and shared by every factory object; only protocolVer
 * differs between them. Per-constant IDs are tried before the class-wide ID, so a constant's own
 * entry takes precedence when both exist and both pass the version check.
 * <p>
 * Turns the numeric ids used for CustomSerializable types into objects. Each id names exactly one
 * enum constant or one class, and these numbers are the only link between an id and its type.
 * Giving an existing entry a new number, or swapping two numbers, silently makes an old id produce
 * a different object. The compiler rejects a duplicate case label, so a reused number fails to
 * build, but a renumbering does not.
 */
public class CustomClassFactory {

    /**
     * This is a raw Hashtable, so keys and values are plain Object and every read needs a cast.
     * Hashtable methods are synchronized, so a single get or put is atomic across threads. A
     * check-then-put sequence is not atomic unless the caller holds the table's lock around both
     * calls. Hashtable throws NullPointerException on a null key or a null value, so a Class slot
     * below that is still null cannot be used as a key directly. The final modifier fixes only the
     * reference: entries can still be added or removed at any time. Because the field is private,
     * only this class can do so.
     * <p>
     * This table is keyed by exact runtime Class, with IdInfo values. Hashtable synchronizes each
     * get and put, so factories on different threads can read it at the same time.
     */
    private static final Hashtable ID_BY_CLASS = new Hashtable();

    /**
     * Shared by every factory; Hashtable synchronizes each individual call.
     * This table is keyed by individual constant objects, with IdInfo values. Lookups go through
     * the constant's equals and hashCode. Any value stored here must be an IdInfo, or the casts in
     * getIdByInstance throw ClassCastException.
     */
    private static final Hashtable ID_BY_INSTANCE;

    /**
     * This starts at 0 by the language default. At 0 no entry ever matches, because a match needs
     * versionSince above 0 and protocolVer at least versionSince. Every call then ends in
     * IllegalArgumentException.
     * Read on every call to getInstanceById rather than once, so a new value takes effect on the
     * next lookup.
     */
    private int protocolVer;

    /**
     * Highest protocol version this factory reads and writes.
     */
    private static final int HIGHEST_SUPPORTED_VERSION = 263;

    /**
     * Lowest and highest ids that getInstanceById knows.
     */
    private static final int LOWEST_ID = -1485;
    /**
     * With LOWEST_ID this bounds the inclusive range the static registry walks, and it equals the
     * highest case label, 585. The bound is not derived from the switch. A new case above 585 or
     * below -1485 would still decode through getInstanceById, but the registry never visits it, so
     * getIdByInstance throws Unsupported class for that object. Widen the matching bound whenever
     * a case is added outside the range. The walk covers 1485 negative and 585 positive ids, 2070
     * in all once 0 is skipped.
     */
    private static final int HIGHEST_ID = 585;

    static {
        // Assigned here rather than at its declaration, while ID_BY_CLASS is built at its own
        // declaration. Both exist before the loop below puts anything, because static initializers
        // run in source order and the ID_BY_CLASS declaration comes first. getInstanceById never
        // reads either table, so calling it from inside this block is safe even though the tables
        // are still being filled.
        ID_BY_INSTANCE = new Hashtable();
        // The reverse tables are the getInstanceById switch inverted: each negative id is
        // registered for the constant it returns, each positive id for the class of the object it
        // creates. Ids that throw (abstract types) get no entry. Every id counts as available
        // since version 1.
        CustomClassFactory factory = new CustomClassFactory(HIGHEST_SUPPORTED_VERSION);
        // Walks every id in ascending order, from the most negative upward. Order matters only if
        // two ids ever produced equal constants or the same class. In that case Hashtable.put
        // replaces the old value, so the larger id, visited later, is the one getIdByInstance
        // would return. For example, if -5 and -3 returned equal constants, the table would end up
        // holding -3 for both.
        for (int id = LOWEST_ID; id <= HIGHEST_ID; id++) {
            // 0 has no case and would only reach the default branch, which the catch below would
            // swallow anyway, so this skip just avoids a pointless call. It also keeps 0 out of
            // the encoding: every id stored in either table comes from this loop, so no object is
            // ever given id 0.
            if (id == 0)
                continue;
            // Holds either a shared constant, for a negative id, or a freshly built object, for a
            // positive one. The branch below picks the table from the sign of the id, not from
            // what kind of object came back.
            CustomSerializable instance;
            try {
                // This factory was built with HIGHEST_SUPPORTED_VERSION, so the version guard at
                // the top of getInstanceById passes and every id reaches the switch. Any exception
                // other than IllegalArgumentException escapes the static initializer, for example
                // one thrown while a transfer class initializes or constructs. The JVM then fails
                // the whole class with ExceptionInInitializerError, and later uses get
                // NoClassDefFoundError.
                instance = factory.getInstanceById(id);
            } catch (IllegalArgumentException e) {
                // The catch cannot tell three cases apart: an id whose case throws with an
                // is-abstract message, an id with no case that falls to the default branch, and a
                // version failure. All are skipped alike. So a gap left inside the range while
                // editing the switch raises no error at startup; getIdByInstance simply throws
                // later for the type that lost its id. With the current switch exactly 23 positive
                // ids are skipped here, and no negative id is.
                continue; // abstract type
            }
            // Negative ids are keyed by the returned constant itself, so getIdByInstance later
            // finds them through that object's equals and hashCode. Positive ids are keyed by the
            // exact runtime class of the new object, which for a plain new expression is the class
            // named in it. Every entry gets versionSince 1, so a factory at any version from 1 to
            // 263 can encode every registered object. If a constant field still held null here,
            // Hashtable.put would throw NullPointerException and fail class initialization.
            // Example: id 3 stores IdInfo(3, 1) under ChartTO.class.
            if (id < 0)
                ID_BY_INSTANCE.put(instance, new IdInfo(id, 1));
            else
                ID_BY_CLASS.put(instance.getClass(), new IdInfo(id, 1));
        }
    }


    /**
     * Each field below is a static, non-final, package-private Class slot. None has an
     * initializer, so every slot is null when the class is initialized. It stays null until code
     * in com.fenvetro.mobtr.api.io assigns it, and any reader must handle that null. The fields
     * are not volatile, so an assignment made on one thread is only guaranteed visible to another
     * thread through some other happens-before link, such as a shared lock. Each name spells a
     * fully qualified class name with '$' in place of every '.'. For example, this slot mirrors
     * com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum. The declared type is raw Class, so
     * nothing in the declaration ties a slot to the type its name spells. Keep that spelling exact
     * when adding or renaming a slot.
     */
    static Class class$com$fenvetro$dxmarket$api$ChartAggregationPeriodEnum;

    /**
     * From the first slot to the last, the slots follow getInstanceById's positive ids one for one
     * in id order. The first slot matches id 1, this one matches id 2, and the last matches id
     * 212, WithdrawalResponseTO. No slot spells a type whose id is above 212, so CreditCardTO at
     * 213 and everything after it have none. A slot exists even where the id throws, so a slot
     * name alone does not show that the type can be built.
     */
    static Class class$com$fenvetro$dxmarket$api$ChartRangeEnum;

    /**
     * Matches id 3. ChartTO is listed in no instanceof group of getIdByInstance, so its objects
     * are encoded only through the exact-class table.
     */
    static Class class$com$fenvetro$dxmarket$api$ChartTO;

    static Class class$com$fenvetro$dxmarket$api$ErrorTO;

    static Class class$com$fenvetro$dxmarket$api$ErrorTypeEnum;

    static Class class$com$fenvetro$dxmarket$api$HandshakeRequestTO;

    static Class class$com$fenvetro$dxmarket$api$HandshakeResponseTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentsResponseTO;

    static Class class$com$fenvetro$dxmarket$api$LanguageEnum;

    static Class class$com$fenvetro$dxmarket$api$LoginRequestTO;

    static Class class$com$fenvetro$dxmarket$api$LoginResponseTO;

    static Class class$com$fenvetro$dxmarket$api$LogoutRequestTO;

    static Class class$com$fenvetro$dxmarket$api$LogoutResponseTO;

    static Class class$com$fenvetro$dxmarket$api$MarketInfoRequestTO;

    static Class class$com$fenvetro$dxmarket$api$MarketInfoResponseTO;

    static Class class$com$fenvetro$dxmarket$api$PlatformEnum;

    static Class class$com$fenvetro$dxmarket$api$QuoteDetailsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$QuoteDetailsResponseTO;

    static Class class$com$fenvetro$dxmarket$api$QuoteTO;

    static Class class$com$fenvetro$dxmarket$api$QuotesRequestTO;

    static Class class$com$fenvetro$dxmarket$api$QuotesResponseTO;

    static Class class$com$fenvetro$dxmarket$api$VendorEnum;

    static Class class$com$fenvetro$dxmarket$api$account$AccountTO;

    /**
     * Matches id 26. getInstanceById throws for that id with a message calling the type abstract,
     * so the registry stores no class entry under it. An object of a subclass of this type needs
     * its own positive id, because the class table is keyed by exact class and never by supertype.
     */
    static Class class$com$fenvetro$dxmarket$api$order$AbstractOrderEditorRequestTO;

    /**
     * Matches id 27, which throws the same way as id 26. The two ids are adjacent, and the
     * registry loop skips both.
     */
    static Class class$com$fenvetro$dxmarket$api$order$AbstractOrderEditorResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$LimitOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$MarketOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$OcoOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderExpirationEnum;

    /**
     * Matches id 32, another id that throws instead of building an object. Ids 28, 29, 30, 43 and
     * 45, whose type names end with the same words, do build objects and get class entries. Each
     * of them is looked up by its own exact class, never through this one.
     */
    static Class class$com$fenvetro$dxmarket$api$order$OrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderIssueRequestTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderIssueResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderOperationEnum;

    static Class class$com$fenvetro$dxmarket$api$order$OrderStatusEnum;

    static Class class$com$fenvetro$dxmarket$api$order$OrderTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderTypeEnum;

    static Class class$com$fenvetro$dxmarket$api$order$OrderValidationRequestTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderValidationResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrdersRequestTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrdersResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$PncOrderIssuePreferencesTO;

    /**
     * Matches id 44, which throws; it sits between 43 and 45, both of which build objects and are
     * registered.
     */
    static Class class$com$fenvetro$dxmarket$api$order$SimpleOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$StopOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$position$PositionTO;

    static Class class$com$fenvetro$dxmarket$api$position$PositionsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$position$PositionsResponseTO;

    /**
     * These slots name types under com.fenvetro.mobtr.api, the parent of this class's own
     * package. The other slots name types under the dxmarket and dxmobile trees.
     */
    static Class class$com$fenvetro$mobtr$api$BaseEnum;

    /**
     * Matches id 50. Ids 49, 50, 51, 55, 60 and 61 all name types directly under the parent
     * package, and all six throw rather than build an object, so none of them gets a class entry.
     */
    static Class class$com$fenvetro$mobtr$api$ChangeRequest;

    static Class class$com$fenvetro$mobtr$api$ComparableTransferObject;

    /**
     * Matches id 52. DecimalFieldEnum has a class id, 52, and constant ids from -56 to -111. The
     * shared constants get their negative ids because getIdByInstance consults the instance table
     * first, through its second instanceof group, before it ever reaches the class table.
     */
    static Class class$com$fenvetro$mobtr$api$DecimalFieldEnum;

    static Class class$com$fenvetro$mobtr$api$DecimalFieldMapTO;

    static Class class$com$fenvetro$mobtr$api$DecimalFieldSetTO;

    /**
     * Matches id 55, one of the six throwing ids for types under the parent package.
     */
    static Class class$com$fenvetro$mobtr$api$DiffableObject;

    static Class class$com$fenvetro$mobtr$api$IntListTO;

    static Class class$com$fenvetro$mobtr$api$ListTO;

    static Class class$com$fenvetro$mobtr$api$SortedListTO;

    static Class class$com$fenvetro$mobtr$api$SortedListTODiff;

    /**
     * Matches id 60; like id 61 on the next slot, it throws and is skipped by the registry loop.
     */
    static Class class$com$fenvetro$mobtr$api$TransferObject;

    static Class class$com$fenvetro$mobtr$api$UpdateResponse;

    /**
     * Matches id 62, the first of the five struct types at ids 62 to 66. All five build objects
     * and so get class entries.
     */
    static Class class$com$fenvetro$mobtr$api$struct$EnumSetTO;

    static Class class$com$fenvetro$mobtr$api$struct$EnumToDecimalMapTO;

    static Class class$com$fenvetro$mobtr$api$struct$MapTO;

    static Class class$com$fenvetro$mobtr$api$struct$MapTOEntry;

    static Class class$com$fenvetro$mobtr$api$struct$SetTO;

    /**
     * Matches id 67. The package jumps back here from the struct types to the dxmarket tree
     * because the slots follow id order, not package order.
     */
    static Class class$com$fenvetro$dxmarket$api$position$InstrumentsSearchTypeEnum;

    /**
     * Matches id 68. OrderEditorAction is listed in the second instanceof group of
     * getIdByInstance, but no negative id returns one of its constants, so the registry puts none
     * in the instance table. An object of exactly this class that equals no stored key is
     * therefore encoded as 68 through the class table.
     */
    static Class class$com$fenvetro$dxmarket$api$order$OrderEditorAction;

    static Class class$com$fenvetro$dxmarket$api$position$PositionActionEnum;

    static Class class$com$fenvetro$dxmarket$api$position$PositionActionRequestTO;

    static Class class$com$fenvetro$dxmarket$api$position$PositionActionResponseTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTreeNodeTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTreeRequestTO;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTreeResponseTO;

    static Class class$com$fenvetro$dxmarket$api$quote$MiniChartRequestTO;

    static Class class$com$fenvetro$dxmarket$api$quote$MiniChartResponseTO;

    static Class class$com$fenvetro$dxmarket$api$quote$MiniChartTO;

    static Class class$com$fenvetro$dxmarket$api$account$AccountsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$account$AccountsResponseTO;

    /**
     * Matches id 80. This type and the similarly named one at id 30 are separate classes, so each
     * has its own class entry, and an object of one is never encoded with the other's id.
     */
    static Class class$com$fenvetro$dxmarket$api$order$OcoOrderIssuePreferencesTO2;

    /**
     * Matches id 81. Like id 80, it is a distinct class from the similarly named type at id 43 and
     * gets its own entry.
     */
    static Class class$com$fenvetro$dxmarket$api$order$PncOrderIssuePreferencesTO2;

    static Class class$com$fenvetro$dxmarket$api$custom$cfh$CFHLoginRequestTO;

    static Class class$com$fenvetro$dxmarket$api$custom$cfh$CFHLoginResponseTO;

    /**
     * Matches id 84. EventSeverityEnum's four constants use ids -122 to -125, and its class uses
     * 84. getIdByInstance gives -123 for the shared MAJOR constant, but 84 for an object of this
     * class that equals none of the four.
     */
    static Class class$com$fenvetro$dxmarket$api$events$EventSeverityEnum;

    static Class class$com$fenvetro$dxmarket$api$events$EventTO;

    static Class class$com$fenvetro$dxmarket$api$events$EventTypeEnum;

    static Class class$com$fenvetro$dxmarket$api$events$EventsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$events$EventsResponseTO;

    static Class class$com$fenvetro$dxmarket$api$events$order$OrderEventTO;

    static Class class$com$fenvetro$dxmarket$api$quote$MultiQuoteDetailsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$quote$MultiQuoteDetailsResponseTO;

    static Class class$com$fenvetro$dxmarket$api$quote$SymbolDetailsResultTO;

    static Class class$com$fenvetro$dxmarket$api$quote$SymbolDetailsParamsTO;

    static Class class$com$fenvetro$dxmarket$api$quote$QuotesCacheRequestTO;

    static Class class$com$fenvetro$dxmarket$api$quote$QuotesCacheResponseTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$AuthActionRequestTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$AuthActionResponseTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$AuthActionTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$AuthDataTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$AuthResultTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$CredentialsTO;

    static Class class$com$fenvetro$dxmarket$api$authentication$state$AuthStateTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyCloudTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyParameterTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyPlotTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudiesRequestTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudiesResponseTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyDescTO;

    static Class class$com$fenvetro$dxmarket$api$studies$StudyParameterRangeTO;

    static Class class$com$fenvetro$dxmarket$api$order$StopTypeEnum;

    static Class class$com$fenvetro$dxmarket$api$order$ComplexOrderIssuePreferencesTO;

    /**
     * Matches id 113, which throws. Ids 114 and 115 next to it build objects and get their own
     * class entries.
     */
    static Class class$com$fenvetro$dxmarket$api$order$attached$AttachedPreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$attached$StopLossPreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$attached$TakeProfitPreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$validation$ParameterRuleTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderTargetEnum;

    static Class class$com$fenvetro$dxmarket$api$KeyValueTO;

    static Class class$com$fenvetro$dxmarket$api$KeyValuesTO;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderCancelRequest;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderCancelResponse;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderEditorActionEnum;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderEditorContextTO;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderEditorParametersTO;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderEditorRequest;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderEditorResponse;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderIssueDetailsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$OrderValidationDetailsTO;

    /**
     * Matches id 129, the first of four throwing ids among the template types at 129 to 138. The
     * other three are 133, 134 and 136.
     */
    static Class class$com$fenvetro$dxmarket$api$editor$template$AttachOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$LimitAttachOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$LimitOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$MarketOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$OrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$PricedOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$ProtectedOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$SizedOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$StopAttachOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$template$StopOrderTemplateTO;

    /**
     * Matches id 139. The validation types at 139 to 148 repeat the template types' pattern: 139,
     * 143, 144 and 146 throw, and the rest build objects.
     */
    static Class class$com$fenvetro$dxmarket$api$editor$validation$AttachOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$LimitAttachOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$LimitOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$MarketOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$OrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$PricedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$ProtectedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$SizedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$StopAttachOrderValidationParamsTO;

    /**
     * Matches id 148, the last of the validation types; the next slot matches id 149.
     */
    static Class class$com$fenvetro$dxmarket$api$editor$validation$StopOrderValidationParamsTO;

    /**
     * From here, slots also name types under the dxmobile tree, with cosmos and markets
     * sub-packages. The same '$'-for-'.' rule applies, so the leading com$fenvetro$dxmobile
     * spells that package root.
     */
    static Class class$com$fenvetro$dxmobile$cosmos$api$TradingInstrumentItemTO;

    static Class class$com$fenvetro$dxmobile$cosmos$api$request$TradingInstrumentsRequest;

    static Class class$com$fenvetro$dxmobile$cosmos$api$response$TradingInstrumentsResponse;

    static Class class$com$fenvetro$dxmobile$cosmos$api$authentication$AccountTypeEnum;

    static Class class$com$fenvetro$dxmobile$cosmos$api$authentication$CosmosCredentialsTO;

    /**
     * Matches id 154, and the next slot matches 155. Both types are built and registered like the
     * other template and validation types, although their ids are far from the 129 to 148 block.
     */
    static Class class$com$fenvetro$dxmarket$api$editor$template$PositionOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$PositionOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionHistoryRequest;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionHistoryResponse;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionSideEnum;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTradingStatusEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$MarketsOldSignUpActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$MarketsOldSignUpActionResponseTO;

    static Class class$com$fenvetro$dxmobile$markets$api$MarketsSignUpTO;

    /**
     * Matches id 163. MarketsCountryEnum's constants span ids -166 to -416 plus -819 and -1206,
     * yet its class has the single id 163.
     */
    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsCountryEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsCurrencyEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsGrossIncomeEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsEmploymentStatusEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsLanguageEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsNetWorthEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsSecurityQuestionEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsTradingExperienceEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsTradingFrequencyEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$signup$MarketsVipLevelEnum;

    /**
     * Matches id 173. DocumentTypeEnum's constants are scattered over several runs, among them
     * -524 to -549, -735 and -736, -985 to -988 and -1481 to -1484. Finding all of them takes a
     * search by type, not a range.
     */
    static Class class$com$fenvetro$dxmobile$markets$api$DocumentTypeEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$SendEmailToClientActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$SendEmailToClientActionResponseTO;

    static Class class$com$fenvetro$dxmobile$markets$api$UploadDocumentActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$UploadDocumentActionResponseTO;

    static Class class$com$fenvetro$dxmobile$cosmos$api$CategoryTO;

    static Class class$com$fenvetro$dxmobile$cosmos$api$TradingInstrumentsTypeEnum;

    static Class class$com$fenvetro$dxmobile$cosmos$api$request$CategoriesRequest;

    static Class class$com$fenvetro$dxmobile$cosmos$api$response$CategoriesResponse;

    static Class class$com$fenvetro$dxmobile$markets$api$ValidateBonusCodeActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$ValidateBonusCodeActionResponseTO;

    static Class class$com$fenvetro$dxmobile$markets$api$VerifySmsActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$VerifySmsActionResponseTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$BonusMapTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$FirstDepositBonusTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$StateMachineActionEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$StateMachineActionTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$StateMachineTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$UserInfoRequest;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$UserInfoResponse;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$IfThenOcoOrderGroupTO;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$IfThenOrderGroupTO;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$OcoOrderGroupTO;

    /**
     * Matches id 196, the only throwing id among the order-group types at 193 to 200. The group
     * types at 193, 194, 195 and 200 each build objects and get their own class entries.
     */
    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$OrderGroupTO;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$OrderGroupTypeEnum;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$OrderGroupsRequestTO;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$OrderGroupsResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$ordergroups$SingleOrderGroupTO;

    static Class class$com$fenvetro$dxmobile$markets$api$sm$FirstDepositTypeEnum;

    static Class class$com$fenvetro$dxmobile$markets$api$UserDataTO;

    static Class class$com$fenvetro$dxmarket$api$LongListTO;

    static Class class$com$fenvetro$dxmarket$api$order$validation$ParameterRuleBoundTO;

    static Class class$com$fenvetro$dxmarket$api$order$validation$ParameterRuleExpressionTO;

    static Class class$com$fenvetro$dxmobile$markets$api$UpdateUserSettingsRequest;

    static Class class$com$fenvetro$dxmobile$markets$api$UpdateUserSettingsResponse;

    static Class class$com$fenvetro$dxmobile$markets$api$UserSettingsEnum;

    /**
     * Matches id 209, which throws. The concrete withdrawal method types start at id 217 with no
     * slots of their own; each is registered under its exact class.
     */
    static Class class$com$fenvetro$dxmarket$api$withdrawal$AbstractWithdrawalMethodTO;

    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalMethodEnum;

    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalRequestTO;

    /**
     * The last slot, matching id 212. Ids 213 to 585 have cases in getInstanceById and no slot
     * here. The registry builds its tables from the switch alone, so a slot's presence or absence
     * changes no id.
     */
    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalResponseTO;

    /**
     * Creates a factory for the given protocol version.
     *
     * @param protocolVersion version of the protocol the objects are written in
     */
    public CustomClassFactory(int protocolVersion) {
        // Stores the version as given, with no range check. A factory built with 264 or above
        // constructs fine, but every call to either lookup method then throws the not-supported
        // error. Versions of 0 or below pass the guard in both methods, yet getIdByInstance cannot
        // match any entry at them, because each entry requires a version of at least 1.
        this.protocolVer = protocolVersion;
    }

    /**
     * Returns the protocol version this factory was created for.
     */
    public int getCurrentVersion() {
        // Returns the field directly, so it reports the value given to the constructor even when
        // that value is outside what the lookups accept, such as 0 or 300.
        return protocolVer;
    }

    /**
     * Returns the highest protocol version this factory supports.
     */
    public int getHighestSupportedVersion() {
        // Both lookups call this method rather than reading the constant. The class and this
        // method are public and non-final, so a subclass that overrides it moves the upper version
        // limit both lookups enforce. The static registry builds a plain CustomClassFactory, so an
        // override never changes which ids get registered.
        return HIGHEST_SUPPORTED_VERSION;
    }

	/**
	 * Returns an object class ID for a given CustomSerializable instance.
	 * 
	 * @param instance the instance whose class ID must be determined.
	 * @return the class ID of the given instance.
	 * @throws IllegalArgumentException when the protocol version is not supported
	 *         or the object is unsupported in the current protocol version.
	 */
	public int getIdByInstance(CustomSerializable instance) throws IllegalArgumentException {
		// Checked on every call, before any lookup, so an oversized version fails with this
		// message whatever object is passed, even null. At the limit itself the check passes: 263
		// is accepted and 264 throws.
		if (protocolVer > getHighestSupportedVersion())
			throw new IllegalArgumentException("Version " + protocolVer + " is not supported");

		// Enum constants registered one by one are looked up by instance first,
		// everything else falls back to the lookup by class below.
		if (instance instanceof ChartAggregationPeriodEnum || instance instanceof ChartRangeEnum
				|| instance instanceof ErrorTypeEnum || instance instanceof LanguageEnum
				|| instance instanceof PlatformEnum || instance instanceof VendorEnum
				|| instance instanceof OrderExpirationEnum || instance instanceof OrderOperationEnum
				|| instance instanceof OrderStatusEnum || instance instanceof OrderTypeEnum) {
			// Looks up the object itself, not its class, so a hit depends on the object's equals
			// and hashCode matching a stored constant. Example: ChartAggregationPeriodEnum.DAY was
			// stored under -1, so a factory at version 10 gets IdInfo(-1, 1) back here and returns
			// -1.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			// versionSince is 1 for every stored entry, so this test reduces to protocolVer being
			// at least 1. A null info, meaning a miss, does not throw; control moves on to the
			// later groups and finally to the class table.
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ChartAggregationPeriodEnum etc.

		// Second group. It lists DecimalFieldEnum, whose constants hold ids -56 to -111. It also
		// lists OrderEditorAction, for which the registry stores no constants, so an object of
		// that type finds its id only in the class table unless it equals some other stored key.
		if (instance instanceof DecimalFieldEnum || instance instanceof InstrumentsSearchTypeEnum
				|| instance instanceof OrderEditorAction || instance instanceof PositionActionEnum
				|| instance instanceof EventSeverityEnum || instance instanceof EventTypeEnum
				|| instance instanceof StopTypeEnum || instance instanceof OrderTargetEnum
				|| instance instanceof OrderEditorActionEnum || instance instanceof AccountTypeEnum) {
			// The same read as in the first group. An object that passed the first group, missed,
			// and is also an instance of a type listed here repeats the identical lookup and
			// misses again. The cost is one extra table read, never a different answer.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof DecimalFieldEnum etc.

		// Third group. It covers MarketsCountryEnum, whose constants fill ids -166 to -416 and
		// also -819 and -1206. For example, the constant stored under -404 comes back as -404 from
		// here at any version from 1 to 263.
		if (instance instanceof PositionSideEnum || instance instanceof InstrumentTradingStatusEnum
				|| instance instanceof MarketsCountryEnum || instance instanceof MarketsCurrencyEnum
				|| instance instanceof MarketsGrossIncomeEnum || instance instanceof MarketsEmploymentStatusEnum
				|| instance instanceof MarketsLanguageEnum || instance instanceof MarketsNetWorthEnum
				|| instance instanceof MarketsSecurityQuestionEnum
				|| instance instanceof MarketsTradingExperienceEnum) {
			// A constant found here returns at once, so later groups and the class table are never
			// consulted for it. The class ids of these types, such as 163 for MarketsCountryEnum,
			// are used only for objects that match no stored constant.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof PositionSideEnum etc.


		// Fourth group. WithdrawalMethodEnum and CreditCardTypeEnum, both listed here, have
		// constant ids spread over more than one separate run, so their constants are registered
		// one id at a time across the negative range.
		if (instance instanceof MarketsTradingFrequencyEnum || instance instanceof MarketsVipLevelEnum
				|| instance instanceof DocumentTypeEnum || instance instanceof TradingInstrumentsTypeEnum
				|| instance instanceof StateMachineActionEnum || instance instanceof OrderGroupTypeEnum
				|| instance instanceof FirstDepositTypeEnum || instance instanceof UserSettingsEnum
				|| instance instanceof WithdrawalMethodEnum || instance instanceof CreditCardTypeEnum) {
			// Same lookup again. A hit here returns before the class table is read, so for a
			// stored DocumentTypeEnum constant the class id 173 never comes into play.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsTradingFrequencyEnum etc.

		// Fifth group. Three of its ten types, the card image status and reject-reason enums, have
		// their constants between -671 and -720. MarketsTradingTurnoverEnum, also listed here, has
		// its constants in five separate stretches of ids.
		if (instance instanceof MarketsIncomeSourceEnum || instance instanceof MarketsIndustryEnum
				|| instance instanceof MarketsSignUpModeEnum || instance instanceof MarketsTradingTurnoverEnum
				|| instance instanceof MarketsTradingVolumeEnum || instance instanceof MarketsEducationFieldEnum
				|| instance instanceof MarketsLevelOfEducationEnum
				|| instance instanceof CreditCardImageRejectReasonBackEnum
				|| instance instanceof CreditCardImageRejectReasonFrontEnum
				|| instance instanceof CreditCardImageStatusEnum) {
			// Like every other group's lookup, this returns only on a hit that also passes the
			// version test. An object of exactly MarketsIncomeSourceEnum that equals no stored
			// constant continues to the class table and comes back as 226.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsIncomeSourceEnum etc.

		// Sixth group. DeviceTypeEnum sits here among the bonus and card status types; its three
		// constants use ids -726 to -728 and its class uses 244.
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

		// Seventh group. ResponseStatus is listed here, but no negative id returns one of its
		// constants, so the registry adds nothing for it to the instance table. An object of
		// exactly that class that equals no stored constant is encoded by the class table as 254.
		if (instance instanceof NotificationEventEnum || instance instanceof ResponseStatus
				|| instance instanceof QuizStatusEnum || instance instanceof MarketsSignUpStepEnum
				|| instance instanceof DepositBonusRequestTypeEnum || instance instanceof PaymentServiceEnum
				|| instance instanceof MarketsPast2YearsExperienceEnum || instance instanceof MarketsQuestionAppleEnum
				|| instance instanceof MarketsQuestionCFDTradingEnum
				|| instance instanceof MarketsQuestionFacebookEnum) {
			// Repeats the shared lookup. For MarketsSignUpStepEnum, listed here, a stored constant
			// such as the one at -794 returns that id, and any other object of the class falls
			// through to class id 263.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof NotificationEventEnum etc.

		// Eighth group. Each of TradeQuiz1AnswerEnum to TradeQuiz3AnswerEnum has four constants in
		// a run of four ids, for example -904 to -907 for the first, -908 to -911 for the second
		// and -912 to -915 for the third.
		if (instance instanceof MarketsQuestionLeverageBehaviorEnum
				|| instance instanceof MarketsQuestionLeverageMaxPositionEnum
				|| instance instanceof MarketsSourceOfFundsEnum
				|| instance instanceof MarketsTotalTransactionsVolumeCommoditiesEnum
				|| instance instanceof MarketsTotalTransactionsVolumeForexEnum
				|| instance instanceof MarketsTradeAmountBelowLeverageCommoditiesEnum
				|| instance instanceof MarketsTradeAmountBelowLeverageForexEnum
				|| instance instanceof TradeQuiz1AnswerEnum || instance instanceof TradeQuiz2AnswerEnum
				|| instance instanceof TradeQuiz3AnswerEnum) {
			// Same lookup; the forex and commodities volume types listed here each have constants
			// in three stretches, so only this instance lookup, not an id range, can tell which
			// type a constant belongs to.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsQuestionLeverageBehaviorEnum etc.

		// Ninth group. WithdrawalStatus is listed but has no constant ids, so it finds no constant
		// of its own here, and its class holds 350 in the class table. The other nine types listed
		// here all have constants stored.
		if (instance instanceof TradeQuiz4AnswerEnum || instance instanceof TradeQuiz5AnswerEnum
				|| instance instanceof InsuranceStatusEnum || instance instanceof DocumentStatusEnum
				|| instance instanceof OrderActionEnum || instance instanceof InstrumentTypeEnum
				|| instance instanceof WithdrawalStatus || instance instanceof SocialNetworkTypeEnum
				|| instance instanceof PositionEffectEnum || instance instanceof QuestionRenderStyleEnum) {
			// A hit returns the constant's negative id. For InstrumentTypeEnum, which has
			// constants at -952 to -961 and at -1240 and -1241, every one of the twelve is found
			// here before the class id 322 is considered.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof TradeQuiz4AnswerEnum etc.

		// Tenth group. Its types mostly keep their constants between -989 and -1069, but
		// ComplianceSuspendedGroundEnum also has -1076 and QuestionnaireTypeEnum also has -1204,
		// so no range check could replace this lookup.
		if (instance instanceof ComplianceSuspendedGroundEnum || instance instanceof PendingComplianceGroundEnum
				|| instance instanceof TradeTinAbsenceReasonEnum || instance instanceof TradeWorkPositionEnum
				|| instance instanceof ActionTypeEnum || instance instanceof AlertTypeEnum
				|| instance instanceof NotificationMethodEnum || instance instanceof QuestionnaireStatusEnum
				|| instance instanceof QuestionnaireTypeEnum || instance instanceof RenderStyleEnum) {
			// Example: AlertTypeEnum's eleven constants were stored under -1032 to -1042, so a
			// factory at version 263 returns, say, -1039 for the constant at that id. An object of
			// the class that equals none of them gets 373 later.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ComplianceSuspendedGroundEnum etc.

		// Eleventh group. AccountLevelEnum has three constants at -1136 to -1138 and class id 415.
		// MarketsStaCfdStandForEnum, the only Sta type in this group, has its constants at -1139
		// to -1142 and -1186.
		if (instance instanceof ValidatorTypeEnum || instance instanceof ClientClassificationEnum
				|| instance instanceof DayOfWeekEnum || instance instanceof MarketsLeverageAverageLevelEnum
				|| instance instanceof MarketsMaritalStatusEnum || instance instanceof MarketsNetDisposableIncomeEnum
				|| instance instanceof MarketsQualificationLevelEnum || instance instanceof MarketsQuizAnswerEnum
				|| instance instanceof AccountLevelEnum || instance instanceof MarketsStaCfdStandForEnum) {
			// Same lookup. DayOfWeekEnum's eight constants at -1077 to -1084 are all found here;
			// the class id 406 is returned only for an object equal to none of them.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ValidatorTypeEnum etc.

		// Twelfth group: ten of the sixteen Sta types. The remaining five are in the next group
		// and one more is in the group before. Splitting a family across groups is harmless,
		// because each group performs the same lookup.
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
			// Example: MarketsStaMarginCallEnum.UNKNOWN was stored under -1161, so at version 263
			// this returns -1161. The type's other constants are at -1158 to -1160 and at -1190
			// and -1191.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsStaDeliveryPeriodEnum etc.

		// Thirteenth group: the last five Sta types plus five more, among them
		// TradePlatformTypeEnum and TradingAccountInstrumentTypeEnum, whose class ids are 466 and
		// 467.
		if (instance instanceof MarketsStaCfdOwnerAssetEnum || instance instanceof MarketsStaLeverageRisksEnum
				|| instance instanceof MarketsStaMaxAmountLeverageEnum
				|| instance instanceof MarketsStaPriceAppleDropsEnum
				|| instance instanceof MarketsStaVolatilityMarketFluctuatesEnum
				|| instance instanceof CompanyMismatchStatusEnum
				|| instance instanceof MarketsTradeAmountDerivativesEnum
				|| instance instanceof MarketsFrequencyTradingLeveragedProductsEnum
				|| instance instanceof TradePlatformTypeEnum
				|| instance instanceof TradingAccountInstrumentTypeEnum) {
			// Same lookup. TradingAccountInstrumentTypeEnum's constants lie in three separate
			// places, -1246 to -1248, -1344 and -1352, and all three are reached only through this
			// read.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof MarketsStaCfdOwnerAssetEnum etc.

		// Fourteenth group. SortInstrumentDirectionEnum and SortInstrumentTypeEnum, listed here,
		// have constants at -1345 to -1347 and -1348 to -1351, and class ids 486 and 487.
		if (instance instanceof TradingAccountStatusEnum || instance instanceof TradingAccountTypeEnum
				|| instance instanceof LoseReactionsEnum || instance instanceof OrderTypesEnum
				|| instance instanceof TradingPurposesEnum || instance instanceof YearlyInvestedAmountsEnum
				|| instance instanceof LeveragedTradesInCFDEnum || instance instanceof SortInstrumentDirectionEnum
				|| instance instanceof SortInstrumentTypeEnum || instance instanceof CommissionTypeEnum) {
			// Same lookup. The five types from LoseReactionsEnum to LeveragedTradesInCFDEnum
			// listed here hold class ids 479 to 483, which are returned only after a miss in this
			// read.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof TradingAccountStatusEnum etc.

		// Fifteenth group. ApplicationTypeEnum, listed here, owns the lowest id of all, -1485,
		// which is the first id the registry loop visits. Its other constants are spread between
		// -1373 and -1475.
		if (instance instanceof ChargingMethodEnum || instance instanceof CommissionsModelEnum
				|| instance instanceof AccountDetailsActionEnum || instance instanceof PortfolioCounterNameEnum
				|| instance instanceof ApplicationTypeEnum || instance instanceof ClientEventActionTypeEnum
				|| instance instanceof ClientEventEntityTypeEnum || instance instanceof OrderTypeEventEnum
				|| instance instanceof CandlePriceEnum || instance instanceof NotificationActionTypeEnum) {
			// Example: CandlePriceEnum.BID is stored under -1409, so a factory at version 50
			// returns -1409 here. An object of exactly CandlePriceEnum that equals none of the
			// three stored constants goes on to the class table and yields 522.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof ChargingMethodEnum etc.

		// The last group, with four types only. A new type whose constants are registered can be
		// appended here. Until it is listed in some group, its shared constants skip the instance
		// table and are encoded with the class id instead of their own negative ids.
		if (instance instanceof NotificationEntityTypeEnum || instance instanceof OrderTypeNotificationEnum
				|| instance instanceof StateMachineKycActionEnum || instance instanceof MarketsSignUpTypeEnum) {
			// Example: MarketsSignUpTypeEnum.EMAIL is stored under -1469, so it comes back as
			// -1469 here at any version from 1 to 263.
			IdInfo info = (IdInfo) ID_BY_INSTANCE.get(instance);
			if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
				return info.id;
		} // end if instanceof NotificationEntityTypeEnum etc.


		// Reached by every object that matched no group or missed in the instance table. The key
		// is the exact runtime class, so an object of a subclass of a registered class is not
		// found, even though it is an instance of it. A null argument throws NullPointerException
		// here, from getClass, rather than the IllegalArgumentException the method declares.
		// Example: a new ChartTO finds IdInfo(3, 1) and returns 3.
		IdInfo info = (IdInfo) ID_BY_CLASS.get(instance.getClass());
		// Same version test as the instance lookups. With every stored versionSince at 1, a
		// factory below version 1 fails here for every class, so such a factory can decode ids but
		// never encode objects.
		if (info != null && info.versionSince > 0 && protocolVer >= info.versionSince)
			return info.id;
		// Thrown for any class that has no entry in the class table, and for every object when the
		// version is below 1. The message holds the class name and the factory's version, so a
		// version-0 failure shows in protocol version: 0 at its end.
		throw new IllegalArgumentException("Unsupported class: " + instance.getClass().getName()
				+ " , in protocol version: " + protocolVer);
	}

    // Negative ids map to enum constants, positive ids to fresh instances of the transfer classes.
    public CustomSerializable getInstanceById(int classId) throws IllegalArgumentException {
        // Same guard as in getIdByInstance, but with no lower bound: a factory at version 0, or
        // even a negative version, decodes every id here. No case reads protocolVer, so every case
        // answers the same way at every accepted version.
        if (protocolVer > getHighestSupportedVersion())
            throw new IllegalArgumentException("Version " + protocolVer + " is not supported");
        // A switch on int, so each label is a compile-time constant and a duplicate label fails
        // the build. The labels cover every id from -1485 to -1 and from 1 to 585 without gaps; 0
        // and anything outside those bounds fall to the default branch. Negative cases return the
        // value of a static constant field, the same object on each call. Positive cases build a
        // new object on each call, so each caller gets its own.
        switch (classId) {
            // The lowest id and the first one the registry loop visits, so the first entry put
            // into the instance table pairs this constant with -1485. ApplicationTypeEnum is
            // listed in the group that starts with ChargingMethodEnum, which is how
            // getIdByInstance finds it again.
            case -1485: return ApplicationTypeEnum.MARKETSCLONECOMMODITY;
            // Starts a run of four DocumentTypeEnum constants, -1484 to -1481. The same type has
            // runs much further up, so its constants cannot be located by a single range.
            case -1484: return DocumentTypeEnum.SKRILL_DOCUMENT;
            case -1483: return DocumentTypeEnum.CREDIT_CARD_CANCELLATION_LETTER;
            case -1482: return DocumentTypeEnum.PAYMENT_METHOD_REVOCATION;
            case -1481: return DocumentTypeEnum.PAYMENT_METHOD_ADDITION;
            // A lone ClientEventEntityTypeEnum constant. The type's other four constants sit at
            // -1388 to -1391, and no id in between belongs to it.
            case -1480: return ClientEventEntityTypeEnum.COMMON;
            // Starts four BonusRequestTypeEnum constants, -1479 to -1476. The type has more runs
            // than most: -746 to -752, -770 to -774 and -809 to -812 hold the others, for 20 in
            // all.
            case -1479: return BonusRequestTypeEnum.WEB_TO_MOBILE_BONUS;
            case -1478: return BonusRequestTypeEnum.FULL_REGISTRATION_CASH_BONUS;
            case -1477: return BonusRequestTypeEnum.FIRST_TRADING;
            case -1476: return BonusRequestTypeEnum.CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS;
            // Three more ApplicationTypeEnum constants, -1475 to -1473, separate from the one at
            // -1485 and from those at -1407, -1377 and -1373 to -1375.
            case -1475: return ApplicationTypeEnum.MARKETSCLONETW;
            case -1474: return ApplicationTypeEnum.MARKETSCLONEEU;
            case -1473: return ApplicationTypeEnum.MARKETSCLONEAR;
            // A single SocialNetworkTypeEnum constant; the rest of that type is at -973 to -976
            // and -1265, and its class is id 352.
            case -1472: return SocialNetworkTypeEnum.FACEBOOK_LIMITED;
            // MarketsSignUpTypeEnum has exactly three constants, -1471 to -1469, and its class has
            // id 571. It is one of the four types in the last instanceof group of getIdByInstance.
            case -1471: return MarketsSignUpTypeEnum.UNKNOWN;
            case -1470: return MarketsSignUpTypeEnum.PHONE;
            case -1469: return MarketsSignUpTypeEnum.EMAIL;
            // The first of 17 StateMachineKycActionEnum constants, which run without a break from
            // -1468 to -1452; the class itself is id 570.
            case -1468: return StateMachineKycActionEnum.POR_REJECTED_POI_PENDING;
            case -1467: return StateMachineKycActionEnum.POR_REJECTED_POI_APPROVED;
            case -1466: return StateMachineKycActionEnum.POR_REJECTED_NO_POI;
            case -1465: return StateMachineKycActionEnum.POI_REJECTED_POR_PENDING;
            case -1464: return StateMachineKycActionEnum.POI_REJECTED_POR_APPROVED;
            case -1463: return StateMachineKycActionEnum.POI_REJECTED_NO_POR;
            case -1462: return StateMachineKycActionEnum.POI_AND_POR_REJECTED;
            case -1461: return StateMachineKycActionEnum.UNDEFINED;
            case -1460: return StateMachineKycActionEnum.POR_PENDING_NO_POI;
            case -1459: return StateMachineKycActionEnum.POR_APPROVED_POI_PENDING;
            case -1458: return StateMachineKycActionEnum.POR_APPROVED_NO_POI;
            case -1457: return StateMachineKycActionEnum.POI_POR_APPROVED;
            case -1456: return StateMachineKycActionEnum.POI_PENDING_NO_POR;
            case -1455: return StateMachineKycActionEnum.POI_APPROVED_POR_PENDING;
            case -1454: return StateMachineKycActionEnum.POI_APPROVED_NO_POR;
            case -1453: return StateMachineKycActionEnum.POI_AND_POR_PENDING;
            case -1452: return StateMachineKycActionEnum.NO_POI_OR_POR;
            // A single DocumentStatusEnum constant, far from the type's other seven: six at -931
            // to -936 and one at -964.
            case -1451: return DocumentStatusEnum.FINAL_REJECTED;
            // Two MarketsLanguageEnum constants, at -1450 and -1449. The type's long run is at
            // -453 to -495, with one more constant at -1372.
            case -1450: return MarketsLanguageEnum.CHINESE_TRADITIONAL;
            case -1449: return MarketsLanguageEnum.CHINESE_SIMPLIFIED;
            // Five WithdrawalMethodEnum constants, -1448 to -1444. That type's constants are
            // spread over eight separate places in the negative range, and the ids on either side
            // of this run, -1449 and -1443, belong to other types.
            case -1448: return WithdrawalMethodEnum.ZOTA_PAY;
            case -1447: return WithdrawalMethodEnum.PAYMENT_ASIA;
            case -1446: return WithdrawalMethodEnum.HAPPY_PAY;
            case -1445: return WithdrawalMethodEnum.BITOLO;
            case -1444: return WithdrawalMethodEnum.ASTRO_PAY;
            // Starts OrderTypeNotificationEnum's 15 constants, -1443 to -1429. The same 15 names
            // appear under OrderTypeEventEnum at -1406 to -1392, but the two types are distinct,
            // and each constant is stored with its own id.
            case -1443: return OrderTypeNotificationEnum.UNKNOWN;
            case -1442: return OrderTypeNotificationEnum.TRAILING;
            case -1441: return OrderTypeNotificationEnum.TAKE_PROFIT;
            case -1440: return OrderTypeNotificationEnum.STOP_LOSS;
            case -1439: return OrderTypeNotificationEnum.MARKET;
            case -1438: return OrderTypeNotificationEnum.LIQUIDATION_MASTER;
            case -1437: return OrderTypeNotificationEnum.LIQUIDATION_CHILD;
            case -1436: return OrderTypeNotificationEnum.HARD_CLOSE;
            case -1435: return OrderTypeNotificationEnum.GSL;
            case -1434: return OrderTypeNotificationEnum.FILL_AT_PRICE;
            case -1433: return OrderTypeNotificationEnum.FGSL;
            case -1432: return OrderTypeNotificationEnum.ENTRY_STOP;
            case -1431: return OrderTypeNotificationEnum.ENTRY_LIMIT;
            case -1430: return OrderTypeNotificationEnum.CLOSE_BY;
            case -1429: return OrderTypeNotificationEnum.CANCEL;
            // NotificationEntityTypeEnum's four constants, -1428 to -1425, carry the same names as
            // ClientEventEntityTypeEnum's constants at -1388 to -1391. Each set keeps its own ids.
            case -1428: return NotificationEntityTypeEnum.UNKNOWN;
            case -1427: return NotificationEntityTypeEnum.PRICE_ALERT;
            case -1426: return NotificationEntityTypeEnum.ORDER;
            case -1425: return NotificationEntityTypeEnum.MARGIN_CALL;
            // Nine NotificationActionTypeEnum constants, -1424 to -1416, matching by name the nine
            // ClientEventActionTypeEnum constants at -1387 to -1379. The code attaches no meaning
            // to the order inside a run; only each label's number counts.
            case -1424: return NotificationActionTypeEnum.UNKNOWN;
            case -1423: return NotificationActionTypeEnum.START;
            case -1422: return NotificationActionTypeEnum.REJECT;
            case -1421: return NotificationActionTypeEnum.MODIFY;
            case -1420: return NotificationActionTypeEnum.EXECUTE;
            case -1419: return NotificationActionTypeEnum.DELETE;
            case -1418: return NotificationActionTypeEnum.CREATE;
            case -1417: return NotificationActionTypeEnum.COMPLETE;
            case -1416: return NotificationActionTypeEnum.CANCEL;
            // Five more WithdrawalMethodEnum constants, -1415 to -1411, separate from the five at
            // -1448 to -1444.
            case -1415: return WithdrawalMethodEnum.WOWS_PAY;
            case -1414: return WithdrawalMethodEnum.OTHER;
            case -1413: return WithdrawalMethodEnum.MPESA;
            case -1412: return WithdrawalMethodEnum.HELP_2_PAY;
            case -1411: return WithdrawalMethodEnum.EEZIE_PAY;
            // CandlePriceEnum's three constants, -1410 to -1408. Its class id is 522, and the type
            // is listed in the group that starts with ChargingMethodEnum.
            case -1410: return CandlePriceEnum.MARK;
            case -1409: return CandlePriceEnum.BID;
            case -1408: return CandlePriceEnum.ASK;
            // One more ApplicationTypeEnum constant, sitting between the CandlePriceEnum run and
            // the OrderTypeEventEnum run.
            case -1407: return ApplicationTypeEnum.MARKETSCLONE;
            // Starts the 15 OrderTypeEventEnum constants, -1406 to -1392; the class is id 520.
            case -1406: return OrderTypeEventEnum.UNKNOWN;
            case -1405: return OrderTypeEventEnum.TRAILING;
            case -1404: return OrderTypeEventEnum.TAKE_PROFIT;
            case -1403: return OrderTypeEventEnum.STOP_LOSS;
            case -1402: return OrderTypeEventEnum.MARKET;
            case -1401: return OrderTypeEventEnum.LIQUIDATION_MASTER;
            case -1400: return OrderTypeEventEnum.LIQUIDATION_CHILD;
            case -1399: return OrderTypeEventEnum.HARD_CLOSE;
            case -1398: return OrderTypeEventEnum.GSL;
            case -1397: return OrderTypeEventEnum.FILL_AT_PRICE;
            case -1396: return OrderTypeEventEnum.FGSL;
            case -1395: return OrderTypeEventEnum.ENTRY_STOP;
            case -1394: return OrderTypeEventEnum.ENTRY_LIMIT;
            case -1393: return OrderTypeEventEnum.CLOSE_BY;
            case -1392: return OrderTypeEventEnum.CANCEL;
            // ClientEventEntityTypeEnum's four constants at -1391 to -1388. Its fifth is the lone
            // -1480 near the start of the switch, and the class is id 513.
            case -1391: return ClientEventEntityTypeEnum.UNKNOWN;
            case -1390: return ClientEventEntityTypeEnum.PRICE_ALERT;
            case -1389: return ClientEventEntityTypeEnum.ORDER;
            case -1388: return ClientEventEntityTypeEnum.MARGIN_CALL;
            // The nine ClientEventActionTypeEnum constants, -1387 to -1379; the class is id 511.
            case -1387: return ClientEventActionTypeEnum.UNKNOWN;
            case -1386: return ClientEventActionTypeEnum.START;
            case -1385: return ClientEventActionTypeEnum.REJECT;
            case -1384: return ClientEventActionTypeEnum.MODIFY;
            case -1383: return ClientEventActionTypeEnum.EXECUTE;
            case -1382: return ClientEventActionTypeEnum.DELETE;
            case -1381: return ClientEventActionTypeEnum.CREATE;
            case -1380: return ClientEventActionTypeEnum.COMPLETE;
            case -1379: return ClientEventActionTypeEnum.CANCEL;
            // A single PlatformEnum constant, far from the type's other three at -24 to -26.
            // PlatformEnum is listed in the first instanceof group.
            case -1378: return PlatformEnum.HUAWEI;
            case -1377: return ApplicationTypeEnum.MYMARKETS;
            // A lone WithdrawalMethodEnum constant between ApplicationTypeEnum constants at -1377
            // and -1375. Adjacency carries no meaning: only the number in each label links an id
            // to its object.
            case -1376: return WithdrawalMethodEnum.UPI;
            case -1375: return ApplicationTypeEnum.MTGLOBAL;
            case -1374: return ApplicationTypeEnum.UNDEFINED;
            case -1373: return ApplicationTypeEnum.COIN;
            // A single MarketsLanguageEnum constant; the rest are at -1449, -1450 and in the run
            // from -453 to -495.
            case -1372: return MarketsLanguageEnum.MALAY;
            // PortfolioCounterNameEnum's three constants, -1371 to -1369; the class is id 505.
            case -1371: return PortfolioCounterNameEnum.TRADES;
            case -1370: return PortfolioCounterNameEnum.ORDERS;
            case -1369: return PortfolioCounterNameEnum.ALERTS;
            case -1368: return WithdrawalMethodEnum.CRYPTO;
            // AccountDetailsActionEnum has two constants, -1367 and -1366, and class id 495.
            case -1367: return AccountDetailsActionEnum.SUBSCRIBE;
            case -1366: return AccountDetailsActionEnum.OUT;
            // CommissionsModelEnum, -1365 to -1362, and ChargingMethodEnum, -1361 to -1358, sit
            // side by side. Their class ids are 491 and 490, and both types are listed in the
            // fifteenth group of getIdByInstance.
            case -1365: return CommissionsModelEnum.UNDEFINED;
            case -1364: return CommissionsModelEnum.TAXES;
            case -1363: return CommissionsModelEnum.FEE;
            case -1362: return CommissionsModelEnum.COMMISSION;
            case -1361: return ChargingMethodEnum.UNDEFINED;
            case -1360: return ChargingMethodEnum.OPEN_CLOSE;
            case -1359: return ChargingMethodEnum.OPEN;
            case -1358: return ChargingMethodEnum.CLOSE;
            // CommissionTypeEnum's four constants, -1357 to -1354. Its class id is 489, and it is
            // listed in the fourteenth group.
            case -1357: return CommissionTypeEnum.UNDEFINED;
            case -1356: return CommissionTypeEnum.PERCENT_OF_TRADE_VALUE;
            case -1355: return CommissionTypeEnum.AMOUNT_PER_LOT;
            case -1354: return CommissionTypeEnum.AMOUNT_PER_1M;
            // A single OrderExpirationEnum constant; the type's other four are -29 to -32, near
            // the top of the negative range.
            case -1353: return OrderExpirationEnum.GTD;
            // One of three separate places holding TradingAccountInstrumentTypeEnum constants:
            // this one, -1344, and -1246 to -1248.
            case -1352: return TradingAccountInstrumentTypeEnum.CRYPTO;
            // SortInstrumentTypeEnum, -1351 to -1348, followed by SortInstrumentDirectionEnum at
            // -1347 to -1345.
            case -1351: return SortInstrumentTypeEnum.TRADING_ACTIVITY;
            case -1350: return SortInstrumentTypeEnum.PRICE_CHANGE;
            case -1349: return SortInstrumentTypeEnum.PERCENT_PRICE_CHANGE;
            case -1348: return SortInstrumentTypeEnum.DEFAULT;
            case -1347: return SortInstrumentDirectionEnum.UNDEFINED;
            case -1346: return SortInstrumentDirectionEnum.DESCENDING;
            case -1345: return SortInstrumentDirectionEnum.ASCENDING;
            case -1344: return TradingAccountInstrumentTypeEnum.SHARE_DEALING;
            // A single TradePlatformTypeEnum constant; the other four are at -1242 to -1245.
            case -1343: return TradePlatformTypeEnum.SAXO;
            // Four MarketsLeverageAverageLevelEnum constants, -1342 to -1339. The type has nine
            // more, at -1089 to -1095, -1217 and -1218.
            case -1342: return MarketsLeverageAverageLevelEnum.L_1_TO_50;
            case -1341: return MarketsLeverageAverageLevelEnum.L_1_TO_300;
            case -1340: return MarketsLeverageAverageLevelEnum.L_1_TO_200;
            case -1339: return MarketsLeverageAverageLevelEnum.L_1_TO_100;
            // A lone MarketsCurrencyEnum constant. That type's constants lie at -417 to -441, -823
            // to -829, -941 to -948, -1208 and here.
            case -1338: return MarketsCurrencyEnum.COP;
            // LeveragedTradesInCFDEnum's five constants, -1337 to -1333, with class id 483. The
            // runs below for YearlyInvestedAmountsEnum, TradingPurposesEnum and OrderTypesEnum
            // belong to classes 482, 481 and 480, all listed in the fourteenth instanceof group.
            case -1337: return LeveragedTradesInCFDEnum.UNKNOWN;
            case -1336: return LeveragedTradesInCFDEnum.NONE;
            case -1335: return LeveragedTradesInCFDEnum.MORE_THAN_50;
            case -1334: return LeveragedTradesInCFDEnum.BETWEEN_31_TO_50;
            case -1333: return LeveragedTradesInCFDEnum.BETWEEN_1_TO_30;
            case -1332: return YearlyInvestedAmountsEnum.UNKNOWN;
            case -1331: return YearlyInvestedAmountsEnum.OVER_25000;
            case -1330: return YearlyInvestedAmountsEnum.NONE;
            case -1329: return YearlyInvestedAmountsEnum.LESS_THAN_1000;
            case -1328: return YearlyInvestedAmountsEnum.BETWEEN_5000_TO_25000;
            case -1327: return YearlyInvestedAmountsEnum.BETWEEN_1000_TO_5000;
            case -1326: return TradingPurposesEnum.UNKNOWN;
            case -1325: return TradingPurposesEnum.SPECULATIVE;
            case -1324: return TradingPurposesEnum.MULTIPLE_INSTRUMENTS;
            case -1323: return TradingPurposesEnum.LONG_SHORT_INSTRUMENTS;
            case -1322: return TradingPurposesEnum.INTEND_TO_INVEST;
            case -1321: return OrderTypesEnum.UNKNOWN;
            case -1320: return OrderTypesEnum.TAKE_PROFIT;
            case -1319: return OrderTypesEnum.STOP_LOSS;
            case -1318: return OrderTypesEnum.HOLD_POSITION;
            // The longest run of MarketsTradingTurnoverEnum: 17 constants from -1317 to -1301. The
            // type has four more stretches, at -628 to -632, -900 to -903, -1132 to -1135 and
            // -1227 to -1230, for 34 constants in all.
            case -1317: return MarketsTradingTurnoverEnum.AT_750000;
            case -1316: return MarketsTradingTurnoverEnum.AT_75000;
            case -1315: return MarketsTradingTurnoverEnum.AT_500000;
            case -1314: return MarketsTradingTurnoverEnum.AT_50000;
            case -1313: return MarketsTradingTurnoverEnum.AT_5000;
            case -1312: return MarketsTradingTurnoverEnum.AT_500;
            case -1311: return MarketsTradingTurnoverEnum.AT_300000;
            case -1310: return MarketsTradingTurnoverEnum.AT_30000;
            case -1309: return MarketsTradingTurnoverEnum.AT_3000;
            case -1308: return MarketsTradingTurnoverEnum.AT_250;
            case -1307: return MarketsTradingTurnoverEnum.AT_20000;
            case -1306: return MarketsTradingTurnoverEnum.AT_150000;
            case -1305: return MarketsTradingTurnoverEnum.AT_15000;
            case -1304: return MarketsTradingTurnoverEnum.AT_1000000;
            case -1303: return MarketsTradingTurnoverEnum.AT_100000;
            case -1302: return MarketsTradingTurnoverEnum.AT_10000;
            case -1301: return MarketsTradingTurnoverEnum.AT_1000;
            // A single MarketsQualificationLevelEnum constant; the others are -1108 to -1112.
            case -1300: return MarketsQualificationLevelEnum.STUDY_LAST_3_YEARS;
            // Six MarketsNetWorthEnum constants, -1299 to -1294. The type is spread across -496 to
            // -500, -1219 to -1221, -1258 to -1264 and this run, 21 constants in all.
            case -1299: return MarketsNetWorthEnum.OVER_3000000;
            case -1298: return MarketsNetWorthEnum.BETWEEN_250000_TO_1000000;
            case -1297: return MarketsNetWorthEnum.BETWEEN_2500000_TO_3000000;
            case -1296: return MarketsNetWorthEnum.BETWEEN_2000000_TO_2500000;
            case -1295: return MarketsNetWorthEnum.BETWEEN_1500000_TO_2000000;
            case -1294: return MarketsNetWorthEnum.BETWEEN_1000000_TO_1500000;
            // Ten MarketsNetDisposableIncomeEnum constants, -1293 to -1284; five more sit at -1103
            // to -1107.
            case -1293: return MarketsNetDisposableIncomeEnum.OVER_1000000;
            case -1292: return MarketsNetDisposableIncomeEnum.BETWEEN_750001_TO_1000000;
            case -1291: return MarketsNetDisposableIncomeEnum.BETWEEN_5000_TO_10000;
            case -1290: return MarketsNetDisposableIncomeEnum.BETWEEN_50001_TO_100000;
            case -1289: return MarketsNetDisposableIncomeEnum.BETWEEN_500001_TO_750000;
            case -1288: return MarketsNetDisposableIncomeEnum.BETWEEN_25001_TO_50000;
            case -1287: return MarketsNetDisposableIncomeEnum.BETWEEN_250001_TO_500000;
            case -1286: return MarketsNetDisposableIncomeEnum.BETWEEN_10001_TO_25000;
            case -1285: return MarketsNetDisposableIncomeEnum.BETWEEN_100001_TO_250000;
            case -1284: return MarketsNetDisposableIncomeEnum.BELOW_5000;
            // Four MarketsIncomeSourceEnum constants, -1283 to -1280. Others of the same type are
            // at -586 to -593, -999 and -1088.
            case -1283: return MarketsIncomeSourceEnum.SALE_PROPERTY;
            case -1282: return MarketsIncomeSourceEnum.RENTAL;
            case -1281: return MarketsIncomeSourceEnum.INHERITANCE;
            case -1280: return MarketsIncomeSourceEnum.GOVERNMENT_SUPPORT;
            // Four MarketsGrossIncomeEnum constants. The type also uses -442 to -446, -1086, -1087
            // and -1213 to -1216.
            case -1279: return MarketsGrossIncomeEnum.OVER_1000000;
            case -1278: return MarketsGrossIncomeEnum.BETWEEN_750001_TO_1000000;
            case -1277: return MarketsGrossIncomeEnum.BETWEEN_500001_TO_750000;
            case -1276: return MarketsGrossIncomeEnum.BETWEEN_250001_TO_500000;
            // LoseReactionsEnum's five constants, -1275 to -1271; class id 479.
            case -1275: return LoseReactionsEnum.WOULD_NOT_TRADE;
            case -1274: return LoseReactionsEnum.UNKNOWN;
            case -1273: return LoseReactionsEnum.THIS_IS_LIFE;
            case -1272: return LoseReactionsEnum.MAYBE_CLOSE_ACCOUNT;
            case -1271: return LoseReactionsEnum.KEEP_TRADING;
            // A single TradingInstrumentsTypeEnum constant; the others are -550 to -552 and -1048.
            case -1270: return TradingInstrumentsTypeEnum.ORDERED_FAVORITES;
            // Two constants each for the forex and the commodities volume types, -1269 to -1266.
            // Each type also has six constants between -876 and -887 and four between -1118 and
            // -1125.
            case -1269: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_1K;
            case -1268: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_1K_TO_50K;
            case -1267: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_1K;
            case -1266: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_1K_TO_50K;
            // A lone SocialNetworkTypeEnum constant; the rest are at -973 to -976 and -1472.
            case -1265: return SocialNetworkTypeEnum.APPLE;
            case -1264: return MarketsNetWorthEnum.OVER_250000;
            case -1263: return MarketsNetWorthEnum.BETWEEN_75000_TO_100000;
            case -1262: return MarketsNetWorthEnum.BETWEEN_50000_TO_75000;
            case -1261: return MarketsNetWorthEnum.BETWEEN_25000_TO_50000;
            case -1260: return MarketsNetWorthEnum.BETWEEN_150000_TO_250000;
            case -1259: return MarketsNetWorthEnum.BETWEEN_100000_TO_150000;
            case -1258: return MarketsNetWorthEnum.BELOW_25000;
            // TradingAccountTypeEnum, -1257 to -1255, class id 469, and TradingAccountStatusEnum,
            // -1254 to -1249, class id 468. Both are in the fourteenth instanceof group.
            case -1257: return TradingAccountTypeEnum.UNDEFINED;
            case -1256: return TradingAccountTypeEnum.REAL;
            case -1255: return TradingAccountTypeEnum.DEMO;
            case -1254: return TradingAccountStatusEnum.UNDEFINED;
            case -1253: return TradingAccountStatusEnum.PENDING;
            case -1252: return TradingAccountStatusEnum.INACTIVE;
            case -1251: return TradingAccountStatusEnum.CLOSED;
            case -1250: return TradingAccountStatusEnum.ARCHIVED;
            case -1249: return TradingAccountStatusEnum.ACTIVE;
            case -1248: return TradingAccountInstrumentTypeEnum.UNDEFINED;
            case -1247: return TradingAccountInstrumentTypeEnum.SPREAD_BETTING;
            case -1246: return TradingAccountInstrumentTypeEnum.CFD;
            // TradePlatformTypeEnum's run of four, -1245 to -1242, with class id 466; one more
            // constant is at -1343.
            case -1245: return TradePlatformTypeEnum.UNDEFINED;
            case -1244: return TradePlatformTypeEnum.MT5;
            case -1243: return TradePlatformTypeEnum.MT4;
            case -1242: return TradePlatformTypeEnum.COSMOS;
            // Two InstrumentTypeEnum constants outside the type's main run of ten at -952 to -961;
            // the class is id 322.
            case -1241: return InstrumentTypeEnum.SB;
            case -1240: return InstrumentTypeEnum.OPTION_CFD;
            // Three MarketsQuestionLeverageMaxPositionEnum constants; four more are at -866 to
            // -869.
            case -1239: return MarketsQuestionLeverageMaxPositionEnum.USD_3K;
            case -1238: return MarketsQuestionLeverageMaxPositionEnum.USD_30K;
            case -1237: return MarketsQuestionLeverageMaxPositionEnum.USD_300K;
            // MarketsFrequencyTradingLeveragedProductsEnum's six constants, -1236 to -1231, with
            // class id 454.
            case -1236: return MarketsFrequencyTradingLeveragedProductsEnum.WEEKLY;
            case -1235: return MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
            case -1234: return MarketsFrequencyTradingLeveragedProductsEnum.SEVERAL_TIMES_A_YEAR;
            case -1233: return MarketsFrequencyTradingLeveragedProductsEnum.NEVER;
            case -1232: return MarketsFrequencyTradingLeveragedProductsEnum.MONTHLY;
            case -1231: return MarketsFrequencyTradingLeveragedProductsEnum.DAILY;
            // Four more MarketsTradingTurnoverEnum constants, one of that type's five stretches.
            case -1230: return MarketsTradingTurnoverEnum.OVER_500001;
            case -1229: return MarketsTradingTurnoverEnum.LESS_THAN_5000;
            case -1228: return MarketsTradingTurnoverEnum.BETWEEN_5001_TO_25000;
            case -1227: return MarketsTradingTurnoverEnum.BETWEEN_250001_TO_500000;
            // MarketsTradeAmountDerivativesEnum: five constants at -1226 to -1222, class id 453.
            case -1226: return MarketsTradeAmountDerivativesEnum.UNKNOWN;
            case -1225: return MarketsTradeAmountDerivativesEnum.NONE;
            case -1224: return MarketsTradeAmountDerivativesEnum.AMOUNT_MORE_THAN_100;
            case -1223: return MarketsTradeAmountDerivativesEnum.AMOUNT_25_100;
            case -1222: return MarketsTradeAmountDerivativesEnum.AMOUNT_1_25;
            // Three more MarketsNetWorthEnum constants, between that type's run at -1258 to -1264
            // and the one at -496 to -500.
            case -1221: return MarketsNetWorthEnum.BETWEEN_50001_TO_100000;
            case -1220: return MarketsNetWorthEnum.BETWEEN_10001_TO_50000;
            case -1219: return MarketsNetWorthEnum.BELOW_10000;
            // Two MarketsLeverageAverageLevelEnum constants, away from the four at -1339 to -1342
            // and the seven at -1089 to -1095.
            case -1218: return MarketsLeverageAverageLevelEnum.LOWER_THAN_50;
            case -1217: return MarketsLeverageAverageLevelEnum.BETWEEN_50_TO_200;
            case -1216: return MarketsGrossIncomeEnum.OVER_50001;
            case -1215: return MarketsGrossIncomeEnum.LESS_THAN_10000;
            case -1214: return MarketsGrossIncomeEnum.BETWEEN_20001_TO_50000;
            case -1213: return MarketsGrossIncomeEnum.BETWEEN_10001_TO_20000;
            // CompanyMismatchStatusEnum's four constants, -1212 to -1209. Its class id is 450, and
            // it is listed in the thirteenth group.
            case -1212: return CompanyMismatchStatusEnum.UNDEFINED;
            case -1211: return CompanyMismatchStatusEnum.REJECTED;
            case -1210: return CompanyMismatchStatusEnum.PENDING;
            case -1209: return CompanyMismatchStatusEnum.CONFIRMED;
            case -1208: return MarketsCurrencyEnum.LKR;
            case -1207: return WithdrawalMethodEnum.SEA_SOLUTION;
            // A single MarketsCountryEnum constant, far from the main run at -166 to -416.
            case -1206: return MarketsCountryEnum.KOSOVO;
            // StateMachineActionEnum has constants in thirteen separate places; this is the most
            // negative of them. Its class is id 188.
            case -1205: return StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ;
            case -1204: return QuestionnaireTypeEnum.MULTIPLE_QUIZZES;
            // Start of the Sta constants below -1139. The Sta types have class ids 420 to 435:
            // sixteen types split over three instanceof groups.
            case -1203: return MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN;
            case -1202: return MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_TRUE;
            case -1201: return MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_FALSE;
            // A lone MarketsStaTrueAboutCFDEnum constant; the rest of the type is -1170 to -1174.
            case -1200: return MarketsStaTrueAboutCFDEnum.BOTH_OF_ABOVE;
            case -1199: return MarketsStaPriceAppleDropsEnum.UNKNOWN;
            case -1198: return MarketsStaPriceAppleDropsEnum.NOT_AFFECTED;
            case -1197: return MarketsStaPriceAppleDropsEnum.MOVE_SAME_DIRECTION;
            case -1196: return MarketsStaPriceAppleDropsEnum.MOVE_OPPOSITE_DIRECTION;
            case -1195: return MarketsStaMaxAmountLeverageEnum.UNKNOWN;
            case -1194: return MarketsStaMaxAmountLeverageEnum.LEVERAGE_50_000;
            case -1193: return MarketsStaMaxAmountLeverageEnum.LEVERAGE_10_000;
            case -1192: return MarketsStaMaxAmountLeverageEnum.LEVERAGE_100_000;
            // Two MarketsStaMarginCallEnum constants, outside its main run of four at -1158 to
            // -1161.
            case -1191: return MarketsStaMarginCallEnum.TYPE_INSTRUMENT;
            case -1190: return MarketsStaMarginCallEnum.DEMAND_ADDITIONAL_MONEY;
            case -1189: return MarketsStaLeverageRisksEnum.UNKNOWN;
            case -1188: return MarketsStaLeverageRisksEnum.LEVERAGE_TRUE;
            case -1187: return MarketsStaLeverageRisksEnum.LEVERAGE_FALSE;
            // A lone MarketsStaCfdStandForEnum constant; the others are -1139 to -1142.
            case -1186: return MarketsStaCfdStandForEnum.COMMISSION_FOR_DIVIDEND;
            case -1185: return MarketsStaCfdOwnerAssetEnum.UNKNOWN;
            case -1184: return MarketsStaCfdOwnerAssetEnum.NOT_ENTITLE;
            case -1183: return MarketsStaCfdOwnerAssetEnum.NEXT_DAY;
            case -1182: return MarketsStaAvoidMarginStopEnum.UNKNOWN;
            case -1181: return MarketsStaAvoidMarginStopEnum.OPEN_POSITIONS;
            case -1180: return MarketsStaAvoidMarginStopEnum.CLOSE_POSITIONS;
            case -1179: return MarketsStaTrueRegardsLeverageEnum.UNKNOWN;
            case -1178: return MarketsStaTrueRegardsLeverageEnum.OPTIONS_FUTURES_MARGIN;
            case -1177: return MarketsStaTrueRegardsLeverageEnum.DERIVATIVE_FIN;
            case -1176: return MarketsStaTrueRegardsLeverageEnum.BOTH_GAINS_LOSSES;
            case -1175: return MarketsStaTrueRegardsLeverageEnum.ALL_OF_ABOVE;
            case -1174: return MarketsStaTrueAboutCFDEnum.UNKNOWN;
            case -1173: return MarketsStaTrueAboutCFDEnum.UNDERSTANDING_RISKS;
            case -1172: return MarketsStaTrueAboutCFDEnum.COMPLEX_PRODUCTS;
            case -1171: return MarketsStaTrueAboutCFDEnum.CARRY_HIGHER_RISK;
            case -1170: return MarketsStaTrueAboutCFDEnum.ALL_OF_ABOVE;
            case -1169: return MarketsStaNotTrueAboutCFDEnum.UNKNOWN;
            case -1168: return MarketsStaNotTrueAboutCFDEnum.NOT_BUYING_OR_SELLING;
            case -1167: return MarketsStaNotTrueAboutCFDEnum.DERIVED_FROM_UNDERLYING_REF;
            case -1166: return MarketsStaNotTrueAboutCFDEnum.CONTROLLED_BY_FINANCIAL_REG;
            case -1165: return MarketsStaNotAvailableForTradeEnum.UNKNOWN;
            case -1164: return MarketsStaNotAvailableForTradeEnum.SHARES_CFD;
            case -1163: return MarketsStaNotAvailableForTradeEnum.MUTUAL_FUNDS;
            case -1162: return MarketsStaNotAvailableForTradeEnum.MARGIN_FX;
            case -1161: return MarketsStaMarginCallEnum.UNKNOWN;
            case -1160: return MarketsStaMarginCallEnum.TYPE_OF_OTC;
            case -1159: return MarketsStaMarginCallEnum.PHONE_CALLS;
            case -1158: return MarketsStaMarginCallEnum.DEMAND_ADDITIONAL_FUNDS;
            case -1157: return MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN;
            case -1156: return MarketsStaLiquidatingOpenPositionsEnum.LODGE_COMPLAINT;
            case -1155: return MarketsStaLiquidatingOpenPositionsEnum.CLOSE_POS;
            case -1154: return MarketsStaLiquidatingOpenPositionsEnum.AVOID_MARGIN_CALLS;
            case -1153: return MarketsStaKnowledgeOfMarketsEnum.UNKNOWN;
            case -1152: return MarketsStaKnowledgeOfMarketsEnum.DO_NOT_NEED_KNOWLEDGE;
            case -1151: return MarketsStaKnowledgeOfMarketsEnum.CAN_BE_PACTICED;
            case -1150: return MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN;
            case -1149: return MarketsStaEventsLikelyCauseVolatilityEnum.RATE_CHANGE;
            case -1148: return MarketsStaEventsLikelyCauseVolatilityEnum.NON_FARM_PAYROLL;
            case -1147: return MarketsStaEventsLikelyCauseVolatilityEnum.BOTH_OF_ABOVE;
            case -1146: return MarketsStaDeliveryPeriodEnum.WEEK;
            case -1145: return MarketsStaDeliveryPeriodEnum.UNKNOWN;
            case -1144: return MarketsStaDeliveryPeriodEnum.T_2;
            case -1143: return MarketsStaDeliveryPeriodEnum.NOT_ENTITLE_ASSET;
            case -1142: return MarketsStaCfdStandForEnum.UNKNOWN;
            case -1141: return MarketsStaCfdStandForEnum.CONTRACTS_FROM_DEED;
            case -1140: return MarketsStaCfdStandForEnum.CONTRACTS_FOR_DIFFERENCE;
            case -1139: return MarketsStaCfdStandForEnum.COMMISSION_FOR_DIFFERENCE;
            // AccountLevelEnum's three constants. Its class id is 415, and it is listed in the
            // eleventh instanceof group.
            case -1138: return AccountLevelEnum.UNDEFINED;
            case -1137: return AccountLevelEnum.MARKETSX;
            case -1136: return AccountLevelEnum.CLASSIC;
            case -1135: return MarketsTradingTurnoverEnum.OVER_10000;
            case -1134: return MarketsTradingTurnoverEnum.LESS_THAN_1000;
            case -1133: return MarketsTradingTurnoverEnum.BETWEEN_5001_TO_10000;
            case -1132: return MarketsTradingTurnoverEnum.BETWEEN_1001_TO_5000;
            case -1131: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_100;
            case -1130: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_25_100;
            case -1129: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_25;
            case -1128: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_100;
            case -1127: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_25_100;
            case -1126: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_25;
            case -1125: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_500;
            case -1124: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000;
            case -1123: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_500_TO_2500;
            case -1122: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_2500_TO_10000;
            case -1121: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_500;
            case -1120: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000;
            case -1119: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_500_TO_2500;
            case -1118: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_2500_TO_10000;
            // MarketsQuizAnswerEnum: five constants at -1117 to -1113, class id 412.
            case -1117: return MarketsQuizAnswerEnum.UNKNOWN;
            case -1116: return MarketsQuizAnswerEnum.ANSWER4;
            case -1115: return MarketsQuizAnswerEnum.ANSWER3;
            case -1114: return MarketsQuizAnswerEnum.ANSWER2;
            case -1113: return MarketsQuizAnswerEnum.ANSWER1;
            case -1112: return MarketsQualificationLevelEnum.WORKED_LAST_3_YEARS;
            case -1111: return MarketsQualificationLevelEnum.UNKNOWN;
            case -1110: return MarketsQualificationLevelEnum.PROFESSIONAL;
            case -1109: return MarketsQualificationLevelEnum.NONE;
            case -1108: return MarketsQualificationLevelEnum.HIGHER_EDUCATION_TRAINING;
            case -1107: return MarketsNetDisposableIncomeEnum.UNKNOWN;
            case -1106: return MarketsNetDisposableIncomeEnum.OVER_50000;
            case -1105: return MarketsNetDisposableIncomeEnum.BETWEEN_20000_TO_50000;
            case -1104: return MarketsNetDisposableIncomeEnum.BETWEEN_10000_TO_20000;
            case -1103: return MarketsNetDisposableIncomeEnum.BELOW_10000;
            // Seven MarketsMaritalStatusEnum constants, -1102 to -1096, with class id 409.
            case -1102: return MarketsMaritalStatusEnum.WIDOW;
            case -1101: return MarketsMaritalStatusEnum.UNKNOWN;
            case -1100: return MarketsMaritalStatusEnum.SINGLE;
            case -1099: return MarketsMaritalStatusEnum.SEPARATED;
            case -1098: return MarketsMaritalStatusEnum.MARRIED;
            case -1097: return MarketsMaritalStatusEnum.ENGAGED;
            case -1096: return MarketsMaritalStatusEnum.DIVORCED;
            case -1095: return MarketsLeverageAverageLevelEnum.UP_TO_10;
            case -1094: return MarketsLeverageAverageLevelEnum.UNKNOWN;
            case -1093: return MarketsLeverageAverageLevelEnum.NONE;
            case -1092: return MarketsLeverageAverageLevelEnum.MORE_THAN_100;
            case -1091: return MarketsLeverageAverageLevelEnum.BETWEEN_50_TO_100;
            case -1090: return MarketsLeverageAverageLevelEnum.BETWEEN_25_TO_50;
            case -1089: return MarketsLeverageAverageLevelEnum.BETWEEN_10_TO_25;
            case -1088: return MarketsIncomeSourceEnum.BUSINESS_ACTIVITIES;
            case -1087: return MarketsGrossIncomeEnum.BETWEEN_50001_TO_100000;
            case -1086: return MarketsGrossIncomeEnum.BETWEEN_25001_TO_50000;
            // A single WithdrawalMethodEnum constant, one of the eight separate places that type
            // uses.
            case -1085: return WithdrawalMethodEnum.GLOBEPAY;
            // DayOfWeekEnum's eight constants, -1084 to -1077, with class id 406, listed in the
            // eleventh group. The names in this run are not in weekday order, and the code does
            // not depend on any order, since each id is looked up on its own.
            case -1084: return DayOfWeekEnum.WEDNESDAY;
            case -1083: return DayOfWeekEnum.UNDEFINED;
            case -1082: return DayOfWeekEnum.TUESDAY;
            case -1081: return DayOfWeekEnum.THURSDAY;
            case -1080: return DayOfWeekEnum.SUNDAY;
            case -1079: return DayOfWeekEnum.SATURDAY;
            case -1078: return DayOfWeekEnum.MONDAY;
            case -1077: return DayOfWeekEnum.FRIDAY;
            case -1076: return ComplianceSuspendedGroundEnum.INCOMPLETE_ECDD;
            // ClientClassificationEnum: three constants at -1075 to -1073, class id 398.
            case -1075: return ClientClassificationEnum.UNKNOWN;
            case -1074: return ClientClassificationEnum.RETAIL;
            case -1073: return ClientClassificationEnum.ELECTIVE_PROFESSIONAL;
            // ValidatorTypeEnum: three constants at -1072 to -1070, class id 395.
            case -1072: return ValidatorTypeEnum.UNKNOWN;
            case -1071: return ValidatorTypeEnum.NOT_EMPTY_FIELD;
            case -1070: return ValidatorTypeEnum.MULTIPLE_ANSWERS_COUNT;
            // RenderStyleEnum's nine constants, -1069 to -1061, with class id 393. A separate
            // type, QuestionRenderStyleEnum, reuses some of these names at -981 to -984 with its
            // own ids.
            case -1069: return RenderStyleEnum.UNKNOWN;
            case -1068: return RenderStyleEnum.RADIO;
            case -1067: return RenderStyleEnum.MULTI_CHECKBOX;
            case -1066: return RenderStyleEnum.LIST;
            case -1065: return RenderStyleEnum.LABEL;
            case -1064: return RenderStyleEnum.HORIZONTAL_RADIO;
            case -1063: return RenderStyleEnum.EDIT_TEXT_AREA;
            case -1062: return RenderStyleEnum.EDIT_TEXT;
            case -1061: return RenderStyleEnum.CHECKBOX;
            // QuestionnaireTypeEnum: -1060 to -1057 plus -1204, class id 392.
            case -1060: return QuestionnaireTypeEnum.UNKNOWN;
            case -1059: return QuestionnaireTypeEnum.FULL_REGISTRATION;
            case -1058: return QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL;
            case -1057: return QuestionnaireTypeEnum.ASIC_QUIZ;
            // QuestionnaireStatusEnum: six constants at -1056 to -1051, class id 391.
            case -1056: return QuestionnaireStatusEnum.UNKNOWN;
            case -1055: return QuestionnaireStatusEnum.REJECTED;
            case -1054: return QuestionnaireStatusEnum.NOT_STARTED;
            case -1053: return QuestionnaireStatusEnum.IN_REVIEW;
            case -1052: return QuestionnaireStatusEnum.IN_PROGRESS;
            case -1051: return QuestionnaireStatusEnum.APPROVED;
            case -1050: return DocumentTypeEnum.PROFESSIONAL_CLIENT_APPLICATION;
            case -1049: return DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER;
            case -1048: return TradingInstrumentsTypeEnum.CUSTOM;
            // NotificationMethodEnum: five constants at -1047 to -1043, class id 379.
            case -1047: return NotificationMethodEnum.WEB_PUSH;
            case -1046: return NotificationMethodEnum.UNDEFINED;
            case -1045: return NotificationMethodEnum.SMS;
            case -1044: return NotificationMethodEnum.PUSH;
            case -1043: return NotificationMethodEnum.EMAIL;
            // AlertTypeEnum's eleven constants, -1042 to -1032, with class id 373. ActionTypeEnum
            // follows at -1031 to -1028, with class id 371.
            case -1042: return AlertTypeEnum.UNDEFINED;
            case -1041: return AlertTypeEnum.REMINDER;
            case -1040: return AlertTypeEnum.RAISE_CHANGE;
            case -1039: return AlertTypeEnum.PRICE_REACH;
            case -1038: return AlertTypeEnum.HIGH_SENTIMENT_SHORT;
            case -1037: return AlertTypeEnum.HIGH_SENTIMENT_LONG;
            case -1036: return AlertTypeEnum.HIGH_SENTIMENT_ANY;
            case -1035: return AlertTypeEnum.FALL_CHANGE;
            case -1034: return AlertTypeEnum.DAILY_CHANGE;
            case -1033: return AlertTypeEnum.BELOW_PRICE;
            case -1032: return AlertTypeEnum.ABOVE_PRICE;
            case -1031: return ActionTypeEnum.UPDATE;
            case -1030: return ActionTypeEnum.UNDEFINED;
            case -1029: return ActionTypeEnum.DELETE;
            case -1028: return ActionTypeEnum.CREATE;
            // Two StateMachineActionEnum constants, placed between the ActionTypeEnum and
            // TradeWorkPositionEnum runs.
            case -1027: return StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION;
            case -1026: return StateMachineActionEnum.DEMO_ECDD_PENDING_PHONE_VERIFICATION;
            // TradeWorkPositionEnum: fifteen constants at -1025 to -1011, class id 370.
            case -1025: return TradeWorkPositionEnum.UNKNOWN;
            case -1024: return TradeWorkPositionEnum.TEACHER;
            case -1023: return TradeWorkPositionEnum.SENIOR_EXECUTIVE_OR_PARTNER;
            case -1022: return TradeWorkPositionEnum.SALES_OR_PROMOTIONS_OR_MARKETING;
            case -1021: return TradeWorkPositionEnum.OTHER;
            case -1020: return TradeWorkPositionEnum.NURSE;
            case -1019: return TradeWorkPositionEnum.NOT_WORKING;
            case -1018: return TradeWorkPositionEnum.MANAGER;
            case -1017: return TradeWorkPositionEnum.LAWYER;
            case -1016: return TradeWorkPositionEnum.DOCTOR;
            case -1015: return TradeWorkPositionEnum.CONSULTANT;
            case -1014: return TradeWorkPositionEnum.AUDITOR;
            case -1013: return TradeWorkPositionEnum.ADMINISTRATOR_SECRETARY_RECEPTIONIST;
            case -1012: return TradeWorkPositionEnum.ACCOUNTANT;
            case -1011: return TradeWorkPositionEnum.ACADEMIC_OR_PROFESSOR;
            // TradeTinAbsenceReasonEnum: seven constants at -1010 to -1004, class id 369.
            case -1010: return TradeTinAbsenceReasonEnum.UNKNOWN;
            case -1009: return TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN;
            case -1008: return TradeTinAbsenceReasonEnum.OTHER;
            case -1007: return TradeTinAbsenceReasonEnum.NOT_TAXABLE_PERSON;
            case -1006: return TradeTinAbsenceReasonEnum.NOT_REQUIRED;
            case -1005: return TradeTinAbsenceReasonEnum.NOT_RELEVANT;
            case -1004: return TradeTinAbsenceReasonEnum.DOES_NOT_ISSUE;
            // Four MarketsOriginOfFundsEnum constants. Four more are at -702 to -705, and the
            // class is id 238.
            case -1003: return MarketsOriginOfFundsEnum.WIRE_TRANSFER_NON_EU;
            case -1002: return MarketsOriginOfFundsEnum.WIRE_TRANSFER_EU;
            case -1001: return MarketsOriginOfFundsEnum.CREDIT_CARD_NON_EU;
            case -1000: return MarketsOriginOfFundsEnum.CREDIT_CARD_EU;
            // A single MarketsIncomeSourceEnum constant between the MarketsOriginOfFundsEnum and
            // PendingComplianceGroundEnum runs.
            case -999: return MarketsIncomeSourceEnum.EMPLOYMENT;
            // PendingComplianceGroundEnum: five constants at -998 to -994, class id 368.
            case -998: return PendingComplianceGroundEnum.UNDEFINED;
            case -997: return PendingComplianceGroundEnum.PHONE_VERIFICATION;
            case -996: return PendingComplianceGroundEnum.PENDING_NCI;
            case -995: return PendingComplianceGroundEnum.PENDING_ECDD;
            case -994: return PendingComplianceGroundEnum.FOURTEEN_DAYS;
            // ComplianceSuspendedGroundEnum has five constants here plus one at -1076; its class
            // is id 367.
            case -993: return ComplianceSuspendedGroundEnum.UNDEFINED;
            case -992: return ComplianceSuspendedGroundEnum.INSUFFICIENT_FUNDS_SOURCE_INFORMATION;
            case -991: return ComplianceSuspendedGroundEnum.INCOMPLETE_ECONOMIC_PROFILE;
            case -990: return ComplianceSuspendedGroundEnum.INACTIVITY;
            case -989: return ComplianceSuspendedGroundEnum.EXPIRED_DOCUMENTATION;
            // Four DocumentTypeEnum constants, another of that type's several runs.
            case -988: return DocumentTypeEnum.PHONE_VERIFICATION;
            case -987: return DocumentTypeEnum.LANDLINE_MOBILE_PHONE_BILL;
            case -986: return DocumentTypeEnum.ENHANCED_VERIFICATION_PROOF;
            case -985: return DocumentTypeEnum.BANK_CONFIRMATION_LETTER;
            // QuestionRenderStyleEnum: four constants, class id 358.
            case -984: return QuestionRenderStyleEnum.UNKNOWN;
            case -983: return QuestionRenderStyleEnum.RADIO;
            case -982: return QuestionRenderStyleEnum.LIST;
            case -981: return QuestionRenderStyleEnum.CHECKBOX;
            // PositionEffectEnum: three constants, class id 354.
            case -980: return PositionEffectEnum.UNDEFINED;
            case -979: return PositionEffectEnum.OPENING;
            case -978: return PositionEffectEnum.CLOSING;
            // A single MarketsSignUpModeEnum constant; the others are -623 to -626, and the class
            // is id 228.
            case -977: return MarketsSignUpModeEnum.SOCIAL;
            // SocialNetworkTypeEnum's run of four, -976 to -973; the type's other two constants
            // are -1265 and -1472.
            case -976: return SocialNetworkTypeEnum.UNDEFINED;
            case -975: return SocialNetworkTypeEnum.LINKEDIN;
            case -974: return SocialNetworkTypeEnum.GOOGLE;
            case -973: return SocialNetworkTypeEnum.FACEBOOK;
            // Two InstrumentTradingStatusEnum constants outside its run of four at -162 to -165;
            // class id 159.
            case -972: return InstrumentTradingStatusEnum.SELL_ONLY;
            case -971: return InstrumentTradingStatusEnum.BUY_ONLY;
            // Six StateMachineActionEnum constants in one run, -970 to -965.
            case -970: return StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE;
            case -969: return StateMachineActionEnum.DOCUMENTS_EXPIRED;
            case -968: return StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE;
            case -967: return StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED;
            case -966: return StateMachineActionEnum.DEMO_COMPLIANCE_SUSPENDED;
            case -965: return StateMachineActionEnum.COMPLIANCE_SUSPENDED;
            // The lone DocumentStatusEnum constant between the type's main run and -1451.
            case -964: return DocumentStatusEnum.PENDING_EXPIRATION;
            // Two DocumentTypeEnum constants, away from the nearby run at -985 to -988.
            case -963: return DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP;
            case -962: return DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION;
            // InstrumentTypeEnum's main run of ten, -961 to -952. The type is listed in the ninth
            // group.
            case -961: return InstrumentTypeEnum.UNDEFINED;
            case -960: return InstrumentTypeEnum.STOCK;
            case -959: return InstrumentTypeEnum.SPREAD;
            case -958: return InstrumentTypeEnum.PRODUCT;
            case -957: return InstrumentTypeEnum.OPTION;
            case -956: return InstrumentTypeEnum.INDEX;
            case -955: return InstrumentTypeEnum.FUTURES;
            case -954: return InstrumentTypeEnum.FOREX;
            case -953: return InstrumentTypeEnum.CURRENCY;
            case -952: return InstrumentTypeEnum.CFD;
            // A single PaymentServiceEnum constant; the other two are -807 and -808, and the class
            // is id 267.
            case -951: return PaymentServiceEnum.PAY_GATE;
            // A single OrderEditorActionEnum constant; the other three are -152 to -154, and the
            // class is id 122.
            case -950: return OrderEditorActionEnum.OUT;
            case -949: return WithdrawalMethodEnum.PAY_PAL;
            // Eight more MarketsCurrencyEnum constants, -948 to -941.
            case -948: return MarketsCurrencyEnum.ZAR;
            case -947: return MarketsCurrencyEnum.TRY;
            case -946: return MarketsCurrencyEnum.THB;
            case -945: return MarketsCurrencyEnum.SKK;
            case -944: return MarketsCurrencyEnum.SGD;
            case -943: return MarketsCurrencyEnum.KRW;
            case -942: return MarketsCurrencyEnum.HKD;
            case -941: return MarketsCurrencyEnum.CNH;
            // OrderActionEnum: four constants at -940 to -937, class id 313.
            case -940: return OrderActionEnum.UNDEFINED;
            case -939: return OrderActionEnum.NEW_POSITION;
            case -938: return OrderActionEnum.MODIFY_POSITION;
            case -937: return OrderActionEnum.MODIFY_ORDER;
            // DocumentStatusEnum's main run, -936 to -931; class id 309.
            case -936: return DocumentStatusEnum.UNDEFINED;
            case -935: return DocumentStatusEnum.REJECTED;
            case -934: return DocumentStatusEnum.PENDING;
            case -933: return DocumentStatusEnum.IN_REVIEW;
            case -932: return DocumentStatusEnum.EXPIRED;
            case -931: return DocumentStatusEnum.APPROVED;
            // InsuranceStatusEnum: six constants at -930 to -925, class id 308.
            case -930: return InsuranceStatusEnum.UNKNOWN;
            case -929: return InsuranceStatusEnum.INSURANCE_OPEN_ERROR;
            case -928: return InsuranceStatusEnum.INSURANCE_OPEN;
            case -927: return InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT;
            case -926: return InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS;
            case -925: return InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED;
            // Another lone StateMachineActionEnum constant.
            case -924: return StateMachineActionEnum.LEVERAGE_SETTINGS;
            // TradeQuiz5AnswerEnum, -923 to -920, and TradeQuiz4AnswerEnum, -919 to -916, with
            // classes 302 and 301. The five quiz answer types run back to back down to -904, each
            // with four constants.
            case -923: return TradeQuiz5AnswerEnum.UNKNOWN;
            case -922: return TradeQuiz5AnswerEnum.Q5_ANSWER3;
            case -921: return TradeQuiz5AnswerEnum.Q5_ANSWER2;
            case -920: return TradeQuiz5AnswerEnum.Q5_ANSWER1;
            case -919: return TradeQuiz4AnswerEnum.UNKNOWN;
            case -918: return TradeQuiz4AnswerEnum.Q4_ANSWER3;
            case -917: return TradeQuiz4AnswerEnum.Q4_ANSWER2;
            case -916: return TradeQuiz4AnswerEnum.Q4_ANSWER1;
            case -915: return TradeQuiz3AnswerEnum.UNKNOWN;
            case -914: return TradeQuiz3AnswerEnum.Q3_ANSWER3;
            case -913: return TradeQuiz3AnswerEnum.Q3_ANSWER2;
            case -912: return TradeQuiz3AnswerEnum.Q3_ANSWER1;
            case -911: return TradeQuiz2AnswerEnum.UNKNOWN;
            case -910: return TradeQuiz2AnswerEnum.Q2_ANSWER3;
            case -909: return TradeQuiz2AnswerEnum.Q2_ANSWER2;
            case -908: return TradeQuiz2AnswerEnum.Q2_ANSWER1;
            case -907: return TradeQuiz1AnswerEnum.UNKNOWN;
            case -906: return TradeQuiz1AnswerEnum.Q1_ANSWER3;
            case -905: return TradeQuiz1AnswerEnum.Q1_ANSWER2;
            case -904: return TradeQuiz1AnswerEnum.Q1_ANSWER1;
            // Four more MarketsTradingTurnoverEnum constants, -903 to -900.
            case -903: return MarketsTradingTurnoverEnum.OVER_1000001;
            case -902: return MarketsTradingTurnoverEnum.LESS_THAN_25000;
            case -901: return MarketsTradingTurnoverEnum.BETWEEN_25001_TO_100000;
            case -900: return MarketsTradingTurnoverEnum.BETWEEN_100001_TO_1000000;
            // Six MarketsTradeAmountBelowLeverageForexEnum constants, -899 to -894, then six of
            // the commodities type, -893 to -888. The forex type has three more at -1129 to -1131,
            // and the commodities type three more at -1126 to -1128.
            case -899: return MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
            case -898: return MarketsTradeAmountBelowLeverageForexEnum.NONE;
            case -897: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_40;
            case -896: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_26_40;
            case -895: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_10;
            case -894: return MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_11_25;
            case -893: return MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
            case -892: return MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE;
            case -891: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_40;
            case -890: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_26_40;
            case -889: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_10;
            case -888: return MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_11_25;
            // Six constants for the forex volume type, -887 to -882, then six for the commodities
            // volume type, -881 to -876.
            case -887: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_5K;
            case -886: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K;
            case -885: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_5K_TO_50K;
            case -884: return MarketsTotalTransactionsVolumeForexEnum.VOLUME_50K_TO_250K;
            case -883: return MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
            case -882: return MarketsTotalTransactionsVolumeForexEnum.NONE;
            case -881: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_5K;
            case -880: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K;
            case -879: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_5K_TO_50K;
            case -878: return MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_50K_TO_250K;
            case -877: return MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
            case -876: return MarketsTotalTransactionsVolumeCommoditiesEnum.NONE;
            // MarketsSourceOfFundsEnum: six constants, class id 293.
            case -875: return MarketsSourceOfFundsEnum.UNKNOWN;
            case -874: return MarketsSourceOfFundsEnum.SAVINGS_AND_INVESTMENTS;
            case -873: return MarketsSourceOfFundsEnum.OTHER;
            case -872: return MarketsSourceOfFundsEnum.INHERITANCE;
            case -871: return MarketsSourceOfFundsEnum.GIFT;
            case -870: return MarketsSourceOfFundsEnum.EMPLOYMENT;
            // Four MarketsQuestionLeverageMaxPositionEnum constants. Three more are at -1237 to
            // -1239, and the class is id 292.
            case -869: return MarketsQuestionLeverageMaxPositionEnum.USD_5K;
            case -868: return MarketsQuestionLeverageMaxPositionEnum.USD_50K;
            case -867: return MarketsQuestionLeverageMaxPositionEnum.USD_500K;
            case -866: return MarketsQuestionLeverageMaxPositionEnum.UNKNOWN;
            // MarketsQuestionLeverageBehaviorEnum: four constants, class id 291.
            case -865: return MarketsQuestionLeverageBehaviorEnum.UNKNOWN;
            case -864: return MarketsQuestionLeverageBehaviorEnum.NONE;
            case -863: return MarketsQuestionLeverageBehaviorEnum.LEVERAGE_RISK_FREE;
            case -862: return MarketsQuestionLeverageBehaviorEnum.LEVERAGE_INCREASE_OR_LOSSES;
            // Three four-constant question types follow one another at -861 to -858, -857 to -854
            // and -853 to -850. Their classes are 290, 289 and 288.
            case -861: return MarketsQuestionFacebookEnum.UNKNOWN;
            case -860: return MarketsQuestionFacebookEnum.SELL_VIA_MARKETS;
            case -859: return MarketsQuestionFacebookEnum.SELL_VIA_LONDON;
            case -858: return MarketsQuestionFacebookEnum.CAN_NOT_SELL;
            case -857: return MarketsQuestionCFDTradingEnum.UNKNOWN;
            case -856: return MarketsQuestionCFDTradingEnum.NO_OWNERSHIP;
            case -855: return MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS;
            case -854: return MarketsQuestionCFDTradingEnum.ALL;
            case -853: return MarketsQuestionAppleEnum.UNKNOWN;
            case -852: return MarketsQuestionAppleEnum.SAME_DIRECTION;
            case -851: return MarketsQuestionAppleEnum.OPPOSITE_DIRECTION;
            case -850: return MarketsQuestionAppleEnum.NOT_AFFECTED;
            // MarketsPast2YearsExperienceEnum: seven constants at -849 to -843, class id 287.
            case -849: return MarketsPast2YearsExperienceEnum.UNKNOWN;
            case -848: return MarketsPast2YearsExperienceEnum.NONE;
            case -847: return MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN;
            case -846: return MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS;
            case -845: return MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL;
            case -844: return MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE;
            case -843: return MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE;
            // Two MarketsLevelOfEducationEnum constants. Nine more are at -662 to -670, and the
            // class is id 232.
            case -842: return MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION;
            case -841: return MarketsLevelOfEducationEnum.SECONDARY_EDUCATION;
            // Six MarketsIndustryEnum constants. The type's main run is -594 to -622, and the
            // class is id 227.
            case -840: return MarketsIndustryEnum.TRADE_SALES_RETAIL;
            case -839: return MarketsIndustryEnum.TOURISM_AND_ENTERTAITMENT;
            case -838: return MarketsIndustryEnum.SOCIAL_CARE_EMERGENCY_MEDICINE;
            case -837: return MarketsIndustryEnum.PROPERTY_AND_LAND;
            case -836: return MarketsIndustryEnum.IT_PHARMACEUTICALS;
            case -835: return MarketsIndustryEnum.ADMIN_SECRETARIAL_ENGINEERING_HR;
            // Four MarketsEducationFieldEnum constants. The main run is -639 to -661, and the
            // class is id 231.
            case -834: return MarketsEducationFieldEnum.MEDICINE_SCIENCE;
            case -833: return MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING;
            case -832: return MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES;
            case -831: return MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS;
            // A single DepositBonusRequestTypeEnum constant. The other three are -800 to -802, and
            // the class is id 266.
            case -830: return DepositBonusRequestTypeEnum.DEPOSIT_DEFAULT;
            // Seven more MarketsCurrencyEnum constants, -829 to -823.
            case -829: return MarketsCurrencyEnum.SEK;
            case -828: return MarketsCurrencyEnum.NOK;
            case -827: return MarketsCurrencyEnum.MXN;
            case -826: return MarketsCurrencyEnum.HUF;
            case -825: return MarketsCurrencyEnum.CLP;
            case -824: return MarketsCurrencyEnum.BRL;
            case -823: return MarketsCurrencyEnum.ALL;
            // Three StateMachineActionEnum constants in one run, -822 to -820.
            case -822: return StateMachineActionEnum.QUIZ_FAILED;
            case -821: return StateMachineActionEnum.DEMO_QUIZ_FAILED;
            case -820: return StateMachineActionEnum.DEMO_QUIZ;
            // A lone MarketsCountryEnum constant, outside the main run.
            case -819: return MarketsCountryEnum.CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE;
            case -818: return StateMachineActionEnum.DOCUMENTS_IN_REVIEW;
            // Four ManualBonusReasonEnum constants. The type also has -737 to -742, -745 and -776
            // to -780, and its class is id 247.
            case -817: return ManualBonusReasonEnum.QUIZ_ASIC_BONUS;
            case -816: return ManualBonusReasonEnum.FIRST_DEPOSIT_BONUS;
            case -815: return ManualBonusReasonEnum.EXTRA_FIRST_DEPOSIT_BONUS;
            case -814: return ManualBonusReasonEnum.DEPOSIT_BONUS;
            case -813: return StateMachineActionEnum.DEMO_SMS_VERIFICATION;
            // Four BonusRequestTypeEnum constants, part of the 20 that type has in four runs.
            case -812: return BonusRequestTypeEnum.QUIZ_ASIC_BONUS;
            case -811: return BonusRequestTypeEnum.FIRST_DEPOSIT_BONUS;
            case -810: return BonusRequestTypeEnum.EXTRA_FIRST_DEPOSIT_BONUS;
            case -809: return BonusRequestTypeEnum.DEPOSIT_BONUS;
            // Two PaymentServiceEnum constants; the third is -951.
            case -808: return PaymentServiceEnum.SOLID_PAYMENTS;
            case -807: return PaymentServiceEnum.SAFE_CHARGE;
            // Two StateMachineActionEnum constants.
            case -806: return StateMachineActionEnum.QUIZ;
            case -805: return StateMachineActionEnum.DEPOSIT_BONUS;
            // Two FirstDepositTypeEnum constants. The others are -775 and -565 to -567, and the
            // class is id 201.
            case -804: return FirstDepositTypeEnum.NO_BONUS;
            case -803: return FirstDepositTypeEnum.BEST_VALUE;
            // DepositBonusRequestTypeEnum's three constants; the fourth is at -830.
            case -802: return DepositBonusRequestTypeEnum.UNDEFINED;
            case -801: return DepositBonusRequestTypeEnum.DEPOSIT_URL;
            case -800: return DepositBonusRequestTypeEnum.DEPOSIT_BONUS;
            // A single NotificationEventEnum constant. The others are -766 to -768, -788 and -789,
            // and the class is id 250.
            case -799: return NotificationEventEnum.BONUS_OFFERS_REQUEST_EVENT;
            // MarketsSignUpStepEnum: five constants at -798 to -794, class id 263.
            case -798: return MarketsSignUpStepEnum.UNKNOWN;
            case -797: return MarketsSignUpStepEnum.STEP_4;
            case -796: return MarketsSignUpStepEnum.STEP_3;
            case -795: return MarketsSignUpStepEnum.STEP_2;
            case -794: return MarketsSignUpStepEnum.STEP_1;
            // QuizStatusEnum: four constants at -793 to -790, class id 262.
            case -793: return QuizStatusEnum.UNKNOWN;
            case -792: return QuizStatusEnum.INCOMPLETE;
            case -791: return QuizStatusEnum.FAILED;
            case -790: return QuizStatusEnum.COMPLETE;
            // Two NotificationEventEnum constants, between the QuizStatusEnum and
            // StateMachineActionEnum runs.
            case -789: return NotificationEventEnum.POSITION_OPEN_EVENT;
            case -788: return NotificationEventEnum.POSITION_CLOSE_EVENT;
            // Seven StateMachineActionEnum constants, -787 to -781.
            case -787: return StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS;
            case -786: return StateMachineActionEnum.DEMO_VERIFY_ACCOUNT;
            case -785: return StateMachineActionEnum.DEMO_FULL_REGISTRATION_BONUS;
            case -784: return StateMachineActionEnum.DEMO_FULL_REGISTRATION;
            case -783: return StateMachineActionEnum.DEMO_DEPOSIT_BONUS;
            case -782: return StateMachineActionEnum.DEMO_DEPOSIT;
            case -781: return StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY;
            // Five ManualBonusReasonEnum constants, -780 to -776.
            case -780: return ManualBonusReasonEnum.VERIFIED_POR;
            case -779: return ManualBonusReasonEnum.VERIFIED_POI;
            case -778: return ManualBonusReasonEnum.SAS_PENDING_BONUS;
            case -777: return ManualBonusReasonEnum.FULL_REGISTRATION_BONUS;
            case -776: return ManualBonusReasonEnum.COMPLETE_VERIFICATION_BONUS;
            // The lone FirstDepositTypeEnum constant between -804 and the run at -565 to -567.
            case -775: return FirstDepositTypeEnum.UNDEFINED;
            // Five BonusRequestTypeEnum constants, -774 to -770.
            case -774: return BonusRequestTypeEnum.VERIFIED_POR;
            case -773: return BonusRequestTypeEnum.VERIFIED_POI;
            case -772: return BonusRequestTypeEnum.SAS_PENDING_BONUS;
            case -771: return BonusRequestTypeEnum.FULL_REGISTRATION_BONUS;
            case -770: return BonusRequestTypeEnum.COMPLETE_VERIFICATION_BONUS;
            case -769: return StateMachineActionEnum.MARGIN_CALL;
            // Three NotificationEventEnum constants, -768 to -766.
            case -768: return NotificationEventEnum.UNDEFINED;
            case -767: return NotificationEventEnum.MARGIN_CALL_EVENT_START;
            case -766: return NotificationEventEnum.MARGIN_CALL_EVENT_COMPLETED;
            // MarketsScoreLevelEnum: five constants at -765 to -761, class id 249.
            case -765: return MarketsScoreLevelEnum.UNKNOWN;
            case -764: return MarketsScoreLevelEnum.NONE;
            case -763: return MarketsScoreLevelEnum.MEDIUM;
            case -762: return MarketsScoreLevelEnum.LOW;
            case -761: return MarketsScoreLevelEnum.HIGH;
            // Four MarketsTradingVolumeEnum constants. The other six are -633 to -638, and the
            // class is id 230.
            case -760: return MarketsTradingVolumeEnum.OVER_150000;
            case -759: return MarketsTradingVolumeEnum.LESS_THAN_5000;
            case -758: return MarketsTradingVolumeEnum.BETWEEN_5001_TO_50000;
            case -757: return MarketsTradingVolumeEnum.BETWEEN_50001_TO_150000;
            // A single MarketsTradingFrequencyEnum constant. The others are -513 to -517 and -627,
            // and the class is id 171.
            case -756: return MarketsTradingFrequencyEnum.ONE_TO_FIVE;
            // Three MarketsTradingExperienceEnum constants. The others are -508 to -512, and the
            // class is id 170.
            case -755: return MarketsTradingExperienceEnum.SIX_TO_TWELVE;
            case -754: return MarketsTradingExperienceEnum.OVER_TWELVE;
            case -753: return MarketsTradingExperienceEnum.ONE_TO_SIX;
            // Seven BonusRequestTypeEnum constants, -752 to -746.
            case -752: return BonusRequestTypeEnum.UNDEFINED;
            case -751: return BonusRequestTypeEnum.PENDING_BONUS;
            case -750: return BonusRequestTypeEnum.MANUAL_BONUS;
            case -749: return BonusRequestTypeEnum.INSTANT_COMPLIANCE_BONUS;
            case -748: return BonusRequestTypeEnum.ELIGIBLE_COMPLIANCE_BONUS;
            case -747: return BonusRequestTypeEnum.COMPLIANCE_BONUS;
            case -746: return BonusRequestTypeEnum.AUTOMATIC_BONUS;
            case -745: return ManualBonusReasonEnum.COMPLIANCE_BONUS;
            case -744: return StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS;
            // A single BonusStateEnum constant. The other four are -722 to -725, and the class is
            // id 243.
            case -743: return BonusStateEnum.LOST;
            // Six ManualBonusReasonEnum constants, -742 to -737.
            case -742: return ManualBonusReasonEnum.UNKNOWN;
            case -741: return ManualBonusReasonEnum.REFER_A_FRIEND;
            case -740: return ManualBonusReasonEnum.REBATE;
            case -739: return ManualBonusReasonEnum.FIRST_DEPOSIT;
            case -738: return ManualBonusReasonEnum.ADDITIONAL_BONUS_FOR_FD;
            case -737: return ManualBonusReasonEnum.ADDITIONAL_BONUS;
            // Two DocumentTypeEnum constants.
            case -736: return DocumentTypeEnum.PROOF_OF_ID_FRONT;
            case -735: return DocumentTypeEnum.PROOF_OF_ID_BACK;
            // Six CreditCardTypeEnum constants. Five more are at -577 to -581, and the class is id
            // 214.
            case -734: return CreditCardTypeEnum.SWITCH;
            case -733: return CreditCardTypeEnum.SOLO;
            case -732: return CreditCardTypeEnum.MAESTRO;
            case -731: return CreditCardTypeEnum.LASERCARD;
            case -730: return CreditCardTypeEnum.JCB;
            case -729: return CreditCardTypeEnum.DISCOVER;
            // DeviceTypeEnum's three constants, -728 to -726; its class is id 244.
            case -728: return DeviceTypeEnum.UNDEFINED;
            case -727: return DeviceTypeEnum.TABLET;
            case -726: return DeviceTypeEnum.PHONE;
            // Four BonusStateEnum constants; the fifth is at -743.
            case -725: return BonusStateEnum.NOT_STARTED;
            case -724: return BonusStateEnum.IN_PROGRESS;
            case -723: return BonusStateEnum.EXPIRED;
            case -722: return BonusStateEnum.COMPLETE;
            // One MarketsTypesOfServicesEnum constant, then a CreditCardImageRejectReasonBackEnum
            // constant at -720, then the rest of MarketsTypesOfServicesEnum from -719 to -712. A
            // type's run may be broken by a single id of another type.
            case -721: return MarketsTypesOfServicesEnum.NONE_OF_THE_ABOVE;
            // The CreditCardImageRejectReasonBackEnum constant that interrupts the
            // MarketsTypesOfServicesEnum run. The type's other six are -671 to -676, and its class
            // is id 233.
            case -720: return CreditCardImageRejectReasonBackEnum.OTHER;
            case -719: return MarketsTypesOfServicesEnum.UNKNOWN;
            case -718: return MarketsTypesOfServicesEnum.UNDERWRITING;
            case -717: return MarketsTypesOfServicesEnum.RECEPTION_AND_TRANSMISSION_OF_ORDERS;
            case -716: return MarketsTypesOfServicesEnum.PROPRIETARY_TRADING;
            case -715: return MarketsTypesOfServicesEnum.PORTFOLIO_MANAGEMENT;
            case -714: return MarketsTypesOfServicesEnum.PLACEMENT_OF_FINANCIAL_INSTRUMENTS;
            case -713: return MarketsTypesOfServicesEnum.INVESTMENT_ADVICE;
            case -712: return MarketsTypesOfServicesEnum.EXECUTION_OF_ORDERS;
            // MarketsReasonForRegistrationEnum: six constants at -711 to -706, class id 239.
            case -711: return MarketsReasonForRegistrationEnum.UNKNOWN;
            case -710: return MarketsReasonForRegistrationEnum.SPECULATIVE_TRADING;
            case -709: return MarketsReasonForRegistrationEnum.OTHER;
            case -708: return MarketsReasonForRegistrationEnum.INCOME_EARNING;
            case -707: return MarketsReasonForRegistrationEnum.HEDGING;
            case -706: return MarketsReasonForRegistrationEnum.ASSETS_SAVING;
            // Four MarketsOriginOfFundsEnum constants, -705 to -702.
            case -705: return MarketsOriginOfFundsEnum.WIRE_TRANSFER;
            case -704: return MarketsOriginOfFundsEnum.UNKNOWN;
            case -703: return MarketsOriginOfFundsEnum.EWALLET_METHODS;
            case -702: return MarketsOriginOfFundsEnum.CREDIT_CARD;
            // MarketsNatureOfTransactionsEnum: four constants at -701 to -698, class id 237.
            case -701: return MarketsNatureOfTransactionsEnum.UNKNOWN;
            case -700: return MarketsNatureOfTransactionsEnum.SHORT_TERM_INVESTMENT;
            case -699: return MarketsNatureOfTransactionsEnum.OTHER;
            case -698: return MarketsNatureOfTransactionsEnum.LONG_TERM_INVESTMENT;
            // A lone StateMachineActionEnum constant.
            case -697: return StateMachineActionEnum.CREDIT_CARD_VERIFY;
            // CreditCardStatusEnum: six constants at -696 to -691, class id 236.
            case -696: return CreditCardStatusEnum.UNDEFINED;
            case -695: return CreditCardStatusEnum.REJECTED;
            case -694: return CreditCardStatusEnum.PENDING;
            case -693: return CreditCardStatusEnum.IN_REVIEW;
            case -692: return CreditCardStatusEnum.BLACK_LISTED;
            case -691: return CreditCardStatusEnum.APPROVED;
            // CreditCardImageStatusEnum: six constants at -690 to -685, class id 235.
            case -690: return CreditCardImageStatusEnum.UNDEFINED;
            case -689: return CreditCardImageStatusEnum.REJECTED;
            case -688: return CreditCardImageStatusEnum.PENDING;
            case -687: return CreditCardImageStatusEnum.IN_PROCESS;
            case -686: return CreditCardImageStatusEnum.EXPIRED;
            case -685: return CreditCardImageStatusEnum.APPROVED;
            // CreditCardImageRejectReasonFrontEnum: eight constants at -684 to -677, class id 234.
            case -684: return CreditCardImageRejectReasonFrontEnum.UNDEFINED;
            case -683: return CreditCardImageRejectReasonFrontEnum.THIRD_PARTY_NAME;
            case -682: return CreditCardImageRejectReasonFrontEnum.OTHER;
            case -681: return CreditCardImageRejectReasonFrontEnum.LOW_QUALITY;
            case -680: return CreditCardImageRejectReasonFrontEnum.LOOKS_SUSPICIOUS;
            case -679: return CreditCardImageRejectReasonFrontEnum.LAST_4_DIGITS_COVERED;
            case -678: return CreditCardImageRejectReasonFrontEnum.DOE_COVERED;
            case -677: return CreditCardImageRejectReasonFrontEnum.ADDITIONAL_INFO_UNDER_THE_NAMES;
            // CreditCardImageRejectReasonBackEnum's six constants, -676 to -671.
            case -676: return CreditCardImageRejectReasonBackEnum.UNDEFINED;
            case -675: return CreditCardImageRejectReasonBackEnum.SIGNED_ON_A_STICKER;
            case -674: return CreditCardImageRejectReasonBackEnum.NOT_SIGNED_ON_THE_PROPER_PLACE;
            case -673: return CreditCardImageRejectReasonBackEnum.NOT_SIGNED;
            case -672: return CreditCardImageRejectReasonBackEnum.LOW_QUALITY;
            case -671: return CreditCardImageRejectReasonBackEnum.LOOKS_SUSPICIOUS;
            // Nine MarketsLevelOfEducationEnum constants, -670 to -662.
            case -670: return MarketsLevelOfEducationEnum.UPPER_SECONDARY_EDUCATION;
            case -669: return MarketsLevelOfEducationEnum.UNKNOWN;
            case -668: return MarketsLevelOfEducationEnum.PROFESSIONAL_QUALIFICATION;
            case -667: return MarketsLevelOfEducationEnum.PRIMARY_EDUCATION;
            case -666: return MarketsLevelOfEducationEnum.NO_EDUCATION;
            case -665: return MarketsLevelOfEducationEnum.MASTER_OR_EQUIVALENT;
            case -664: return MarketsLevelOfEducationEnum.LOWER_SECONDARY_EDUCATION;
            case -663: return MarketsLevelOfEducationEnum.DOCTORAL_OR_EQUIVALENT;
            case -662: return MarketsLevelOfEducationEnum.BACHELOR_OR_EQUIVALENT;
            // MarketsEducationFieldEnum's 23 constants, -661 to -639.
            case -661: return MarketsEducationFieldEnum.UNKNOWN;
            case -660: return MarketsEducationFieldEnum.SOCIAL_SCIENCES;
            case -659: return MarketsEducationFieldEnum.PSYCHOLOGY;
            case -658: return MarketsEducationFieldEnum.PHARMACEUTICALS;
            case -657: return MarketsEducationFieldEnum.OTHER;
            case -656: return MarketsEducationFieldEnum.NATURAL_SCIENCES;
            case -655: return MarketsEducationFieldEnum.MEDICINE;
            case -654: return MarketsEducationFieldEnum.MEDIA;
            case -653: return MarketsEducationFieldEnum.MATHEMATICS;
            case -652: return MarketsEducationFieldEnum.LOGISTICS;
            case -651: return MarketsEducationFieldEnum.LINGUISTICS;
            case -650: return MarketsEducationFieldEnum.LAW;
            case -649: return MarketsEducationFieldEnum.IT_COMPUTER_SCIENCE;
            case -648: return MarketsEducationFieldEnum.HUMAN_RESOURCE;
            case -647: return MarketsEducationFieldEnum.HOSPITALITY_TOURISM;
            case -646: return MarketsEducationFieldEnum.FINANCE;
            case -645: return MarketsEducationFieldEnum.ENGINEERING;
            case -644: return MarketsEducationFieldEnum.ECONOMICS;
            case -643: return MarketsEducationFieldEnum.BUSINESS_ADMINISTRATION;
            case -642: return MarketsEducationFieldEnum.BANKING;
            case -641: return MarketsEducationFieldEnum.ARCHITECTURE;
            case -640: return MarketsEducationFieldEnum.AGRICULTURE;
            case -639: return MarketsEducationFieldEnum.ACCOUNTING;
            // Six MarketsTradingVolumeEnum constants, -638 to -633.
            case -638: return MarketsTradingVolumeEnum.UNKNOWN;
            case -637: return MarketsTradingVolumeEnum.OVER_250000;
            case -636: return MarketsTradingVolumeEnum.NONE;
            case -635: return MarketsTradingVolumeEnum.LESS_THAN_25000;
            case -634: return MarketsTradingVolumeEnum.BETWEEN_25001_TO_100000;
            case -633: return MarketsTradingVolumeEnum.BETWEEN_100001_TO_250000;
            // Five MarketsTradingTurnoverEnum constants, the stretch of that type nearest zero.
            case -632: return MarketsTradingTurnoverEnum.UNKNOWN;
            case -631: return MarketsTradingTurnoverEnum.OVER_1000000;
            case -630: return MarketsTradingTurnoverEnum.BETWEEN_250001_TO_1000000;
            case -629: return MarketsTradingTurnoverEnum.BETWEEN_100001_TO_250000;
            case -628: return MarketsTradingTurnoverEnum.BELOW_100000;
            // A lone MarketsTradingFrequencyEnum constant.
            case -627: return MarketsTradingFrequencyEnum.NONE;
            // Four MarketsSignUpModeEnum constants, -626 to -623.
            case -626: return MarketsSignUpModeEnum.UNKNOWN;
            case -625: return MarketsSignUpModeEnum.SHORT;
            case -624: return MarketsSignUpModeEnum.PARTIAL;
            case -623: return MarketsSignUpModeEnum.FULL;
            // MarketsIndustryEnum's main run of 29 constants, -622 to -594.
            case -622: return MarketsIndustryEnum.UNKNOWN;
            case -621: return MarketsIndustryEnum.TRANSPORT_LOGISTICS;
            case -620: return MarketsIndustryEnum.TELECOMMUNICATIONS;
            case -619: return MarketsIndustryEnum.SOCIAL_CARE_SERVICES;
            case -618: return MarketsIndustryEnum.SALES;
            case -617: return MarketsIndustryEnum.RETAIL;
            case -616: return MarketsIndustryEnum.PROPERTY_CONSTRUCTIONS_TRADES;
            case -615: return MarketsIndustryEnum.PHARMACEUTICALS;
            case -614: return MarketsIndustryEnum.OTHER;
            case -613: return MarketsIndustryEnum.NOT_RELEVANT;
            case -612: return MarketsIndustryEnum.MARKETING_PR_ADVERTISING;
            case -611: return MarketsIndustryEnum.MANUFACTURING;
            case -610: return MarketsIndustryEnum.LEISURE_ENTERTAINMENT_TOURISM;
            case -609: return MarketsIndustryEnum.LEGAL;
            case -608: return MarketsIndustryEnum.IT;
            case -607: return MarketsIndustryEnum.HR;
            case -606: return MarketsIndustryEnum.HM_FORCES;
            case -605: return MarketsIndustryEnum.HEALTH_MEDICINE;
            case -604: return MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER;
            case -603: return MarketsIndustryEnum.FINANCIAL_SERVICES_INSURANCE;
            case -602: return MarketsIndustryEnum.FINANCIAL_SERVICES_BANKING;
            case -601: return MarketsIndustryEnum.ENGINEERING;
            case -600: return MarketsIndustryEnum.EMERGENCY_SERVICES;
            case -599: return MarketsIndustryEnum.EDUCATION;
            case -598: return MarketsIndustryEnum.CREATIVE_MEDIA;
            case -597: return MarketsIndustryEnum.CATERING_HOSPITALITY;
            case -596: return MarketsIndustryEnum.AGRICULTURE;
            case -595: return MarketsIndustryEnum.ADMIN_SECRETARIAL;
            case -594: return MarketsIndustryEnum.ACCOUNTANCY;
            // Eight MarketsIncomeSourceEnum constants, -593 to -586.
            case -593: return MarketsIncomeSourceEnum.UNKNOWN;
            case -592: return MarketsIncomeSourceEnum.SAVING;
            case -591: return MarketsIncomeSourceEnum.PRIVATE_PENSION;
            case -590: return MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY;
            case -589: return MarketsIncomeSourceEnum.OTHER;
            case -588: return MarketsIncomeSourceEnum.NOT_RELEVANT;
            case -587: return MarketsIncomeSourceEnum.INVESTMENTS;
            case -586: return MarketsIncomeSourceEnum.BENEFITS_BORROWING;
            // Three MarketsEmploymentStatusEnum constants. Six more are at -447 to -452, and the
            // class is id 166.
            case -585: return MarketsEmploymentStatusEnum.UNEMPLOYED;
            case -584: return MarketsEmploymentStatusEnum.STUDENT;
            case -583: return MarketsEmploymentStatusEnum.RETIRED;
            // One UserSettingsEnum constant. The other two are -568 and -569, and the class is id
            // 208.
            case -582: return UserSettingsEnum.PENDING_BONUS_SHOWN;
            // Five CreditCardTypeEnum constants, -581 to -577.
            case -581: return CreditCardTypeEnum.VISA;
            case -580: return CreditCardTypeEnum.UNDEFINED;
            case -579: return CreditCardTypeEnum.MASTERCARD;
            case -578: return CreditCardTypeEnum.DINERS;
            case -577: return CreditCardTypeEnum.AMERICAN_EXPRESS;
            // Seven WithdrawalMethodEnum constants, the stretch of that type nearest zero; the
            // class is id 210.
            case -576: return WithdrawalMethodEnum.WIRE_TRANSFER;
            case -575: return WithdrawalMethodEnum.WEB_MONEY;
            case -574: return WithdrawalMethodEnum.UNION_PAY;
            case -573: return WithdrawalMethodEnum.UNDEFINED;
            case -572: return WithdrawalMethodEnum.NETELLER;
            case -571: return WithdrawalMethodEnum.MONEY_BOOKERS;
            case -570: return WithdrawalMethodEnum.CREDIT_CARD;
            // Two UserSettingsEnum constants; the third is at -582.
            case -569: return UserSettingsEnum.UNDEFINED;
            case -568: return UserSettingsEnum.SHOW_DEPOSIT_POPUP;
            // Three FirstDepositTypeEnum constants, -567 to -565.
            case -567: return FirstDepositTypeEnum.NORMAL;
            case -566: return FirstDepositTypeEnum.MOST_POPULAR;
            case -565: return FirstDepositTypeEnum.BIGGEST_VALUE;
            // OrderGroupTypeEnum: five constants at -564 to -560, class id 197.
            case -564: return OrderGroupTypeEnum.UNKNOWN;
            case -563: return OrderGroupTypeEnum.SINGLE;
            case -562: return OrderGroupTypeEnum.OCO;
            case -561: return OrderGroupTypeEnum.IF_THEN_OCO;
            case -560: return OrderGroupTypeEnum.IF_THEN;
            // Seven StateMachineActionEnum constants, -559 to -553, the stretch of that type
            // nearest zero.
            case -559: return StateMachineActionEnum.UPLOAD_DOCUMENTS;
            case -558: return StateMachineActionEnum.UNDEFINED;
            case -557: return StateMachineActionEnum.TRADE;
            case -556: return StateMachineActionEnum.SWITCH_TO_REAL;
            case -555: return StateMachineActionEnum.SMS_VERIFICATION;
            case -554: return StateMachineActionEnum.FULL_REGISTRATION;
            case -553: return StateMachineActionEnum.DEPOSIT;
            // Three TradingInstrumentsTypeEnum constants, -552 to -550.
            case -552: return TradingInstrumentsTypeEnum.POPULAR;
            case -551: return TradingInstrumentsTypeEnum.FAVORITES;
            case -550: return TradingInstrumentsTypeEnum.CATEGORY;
            // DocumentTypeEnum's longest run: 26 constants from -549 to -524. The class is id 173.
            case -549: return DocumentTypeEnum.WORLD_CHECK_SEARCH_RESULT;
            case -548: return DocumentTypeEnum.WORLD_CHECK_PASSOWRD_RESULT;
            case -547: return DocumentTypeEnum.WITHDRAWAL_REQUEST;
            case -546: return DocumentTypeEnum.WIRE_TRANSFER_DOCUMENT;
            case -545: return DocumentTypeEnum.WAIVER_LETTER;
            case -544: return DocumentTypeEnum.UNKNOWN;
            case -543: return DocumentTypeEnum.THIRD_PARTY_WIRE_TRANSFER_AGREEMENT;
            case -542: return DocumentTypeEnum.THIRD_PARTY_PROOF_OF_RESIDENCE;
            case -541: return DocumentTypeEnum.THIRD_PARTY_PROOF_OF_ID;
            case -540: return DocumentTypeEnum.THIRD_PARTY_E_WALLET_AGREEMENT;
            case -539: return DocumentTypeEnum.THIRD_PARTY_CREDIT_CARD_AGREEMENT;
            case -538: return DocumentTypeEnum.SWIFT;
            case -537: return DocumentTypeEnum.STATEMENTS_OF_DEPOSITS;
            case -536: return DocumentTypeEnum.PROOF_OF_RESIDENCE;
            case -535: return DocumentTypeEnum.PROOF_OF_ID_FAMILY_MEMBER;
            case -534: return DocumentTypeEnum.PROOF_OF_ID;
            case -533: return DocumentTypeEnum.POWER_OF_ATTORNEY;
            case -532: return DocumentTypeEnum.OTHER;
            case -531: return DocumentTypeEnum.MARRIAGE_CERTIFICATE;
            case -530: return DocumentTypeEnum.EMAIL;
            case -529: return DocumentTypeEnum.DECLARATION_OF_FAMILY_MEMBER;
            case -528: return DocumentTypeEnum.DECLARATION_OF_ADDRESS;
            case -527: return DocumentTypeEnum.CREDIT_CARD_FRONT;
            case -526: return DocumentTypeEnum.CREDIT_CARD_BACK;
            case -525: return DocumentTypeEnum.CERTIFIED_PROOF_OF_RESIDENCE;
            case -524: return DocumentTypeEnum.CERTIFIED_PROOF_OF_ID;
            // MarketsVipLevelEnum: six constants at -523 to -518, class id 172.
            case -523: return MarketsVipLevelEnum.VIP;
            case -522: return MarketsVipLevelEnum.UNKNOWN;
            case -521: return MarketsVipLevelEnum.STANDARD;
            case -520: return MarketsVipLevelEnum.PRACTICE;
            case -519: return MarketsVipLevelEnum.PLATINUM;
            case -518: return MarketsVipLevelEnum.MINI;
            // Five MarketsTradingFrequencyEnum constants, -517 to -513.
            case -517: return MarketsTradingFrequencyEnum.ZERO_TO_FIVE;
            case -516: return MarketsTradingFrequencyEnum.UNKNOWN;
            case -515: return MarketsTradingFrequencyEnum.TWENTY_ONE_TO_FIFTY;
            case -514: return MarketsTradingFrequencyEnum.SIX_TO_TWENTY;
            case -513: return MarketsTradingFrequencyEnum.OVER_FIFTY;
            // Five MarketsTradingExperienceEnum constants, -512 to -508.
            case -512: return MarketsTradingExperienceEnum.UNKNOWN;
            case -511: return MarketsTradingExperienceEnum.OVER_EIGHT;
            case -510: return MarketsTradingExperienceEnum.ONE_TO_THREE;
            case -509: return MarketsTradingExperienceEnum.NONE;
            case -508: return MarketsTradingExperienceEnum.FOUR_TO_SEVEN;
            // MarketsSecurityQuestionEnum's seven constants, -507 to -501; class id 169.
            case -507: return MarketsSecurityQuestionEnum.UNKNOWN;
            case -506: return MarketsSecurityQuestionEnum.PETS_NAME;
            case -505: return MarketsSecurityQuestionEnum.MOTHERS_MAIDEN_NAME;
            case -504: return MarketsSecurityQuestionEnum.FAVORITE_TV_PROGRAM;
            case -503: return MarketsSecurityQuestionEnum.FAVORITE_TEACHERS_NAME;
            case -502: return MarketsSecurityQuestionEnum.FAVORITE_SPORTS_TEAM_NAME;
            case -501: return MarketsSecurityQuestionEnum.FAVORITE_COLOR;
            // Five MarketsNetWorthEnum constants, -500 to -496.
            case -500: return MarketsNetWorthEnum.UNKNOWN;
            case -499: return MarketsNetWorthEnum.OVER_1000000;
            case -498: return MarketsNetWorthEnum.BETWEEN_250001_TO_1000000;
            case -497: return MarketsNetWorthEnum.BETWEEN_100001_TO_250000;
            case -496: return MarketsNetWorthEnum.BELOW_100000;
            // MarketsLanguageEnum's main run of 43 constants, -495 to -453; the class is id 167.
            case -495: return MarketsLanguageEnum.VIETNAMESE;
            case -494: return MarketsLanguageEnum.UNKNOWN;
            case -493: return MarketsLanguageEnum.UKRAINIAN;
            case -492: return MarketsLanguageEnum.TURKISH;
            case -491: return MarketsLanguageEnum.THAI;
            case -490: return MarketsLanguageEnum.TAGALOG;
            case -489: return MarketsLanguageEnum.SWEDISH;
            case -488: return MarketsLanguageEnum.SPANISH;
            case -487: return MarketsLanguageEnum.SLOVENIAN;
            case -486: return MarketsLanguageEnum.SLOVAK;
            case -485: return MarketsLanguageEnum.SERBIAN;
            case -484: return MarketsLanguageEnum.RUSSIAN;
            case -483: return MarketsLanguageEnum.ROMANIAN;
            case -482: return MarketsLanguageEnum.PORTUGUESE;
            case -481: return MarketsLanguageEnum.POLISH;
            case -480: return MarketsLanguageEnum.PERSIAN;
            case -479: return MarketsLanguageEnum.OTHER;
            case -478: return MarketsLanguageEnum.NORWEGIAN;
            case -477: return MarketsLanguageEnum.MALTESE;
            case -476: return MarketsLanguageEnum.LITHUANIAN;
            case -475: return MarketsLanguageEnum.LATVIAN;
            case -474: return MarketsLanguageEnum.KOREAN;
            case -473: return MarketsLanguageEnum.JAPANESE;
            case -472: return MarketsLanguageEnum.ITALIAN;
            case -471: return MarketsLanguageEnum.INDONESIAN;
            case -470: return MarketsLanguageEnum.HUNGARIAN;
            case -469: return MarketsLanguageEnum.HINDI;
            case -468: return MarketsLanguageEnum.GREEK;
            case -467: return MarketsLanguageEnum.GERMAN;
            case -466: return MarketsLanguageEnum.GALICIAN;
            case -465: return MarketsLanguageEnum.FRENCH;
            case -464: return MarketsLanguageEnum.FINNISH;
            case -463: return MarketsLanguageEnum.ESTONIAN;
            case -462: return MarketsLanguageEnum.ENGLISH;
            case -461: return MarketsLanguageEnum.DUTCH;
            case -460: return MarketsLanguageEnum.DANISH;
            case -459: return MarketsLanguageEnum.CZECH;
            case -458: return MarketsLanguageEnum.CROATIAN;
            case -457: return MarketsLanguageEnum.CHINESE;
            case -456: return MarketsLanguageEnum.CATALAN;
            case -455: return MarketsLanguageEnum.BULGARIAN;
            case -454: return MarketsLanguageEnum.ARABIC;
            case -453: return MarketsLanguageEnum.ALBANIAN;
            // Six MarketsEmploymentStatusEnum constants, -452 to -447.
            case -452: return MarketsEmploymentStatusEnum.UNKNOWN;
            case -451: return MarketsEmploymentStatusEnum.SELF_EMPLOYEE;
            case -450: return MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE;
            case -449: return MarketsEmploymentStatusEnum.PENSION;
            case -448: return MarketsEmploymentStatusEnum.OTHER;
            case -447: return MarketsEmploymentStatusEnum.INVESTMENTS_AND_DIVIDENDS;
            // Five MarketsGrossIncomeEnum constants, -446 to -442.
            case -446: return MarketsGrossIncomeEnum.UNKNOWN;
            case -445: return MarketsGrossIncomeEnum.OVER_250000;
            case -444: return MarketsGrossIncomeEnum.LESS_THAN_25000;
            case -443: return MarketsGrossIncomeEnum.BETWEEN_25001_TO_100000;
            case -442: return MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000;
            // MarketsCurrencyEnum's main run of 25 constants, -441 to -417; class id 164.
            case -441: return MarketsCurrencyEnum.USD;
            case -440: return MarketsCurrencyEnum.UNKNOWN;
            case -439: return MarketsCurrencyEnum.RUB;
            case -438: return MarketsCurrencyEnum.RON;
            case -437: return MarketsCurrencyEnum.RMB;
            case -436: return MarketsCurrencyEnum.PLN;
            case -435: return MarketsCurrencyEnum.NZD;
            case -434: return MarketsCurrencyEnum.LBP;
            case -433: return MarketsCurrencyEnum.JPY;
            case -432: return MarketsCurrencyEnum.INR;
            case -431: return MarketsCurrencyEnum.ILS;
            case -430: return MarketsCurrencyEnum.HRK;
            case -429: return MarketsCurrencyEnum.GBP;
            case -428: return MarketsCurrencyEnum.EUR;
            case -427: return MarketsCurrencyEnum.EGP;
            case -426: return MarketsCurrencyEnum.DKK;
            case -425: return MarketsCurrencyEnum.CZK;
            case -424: return MarketsCurrencyEnum.CUP;
            case -423: return MarketsCurrencyEnum.CNY;
            case -422: return MarketsCurrencyEnum.CHF;
            case -421: return MarketsCurrencyEnum.CAD;
            case -420: return MarketsCurrencyEnum.BGN;
            case -419: return MarketsCurrencyEnum.AZN;
            case -418: return MarketsCurrencyEnum.AUD;
            case -417: return MarketsCurrencyEnum.AED;
            // MarketsCountryEnum's main run: 251 constants from -416 to -166. The class is id 163.
            case -416: return MarketsCountryEnum.ZIMBABWE;
            case -415: return MarketsCountryEnum.ZAMBIA;
            case -414: return MarketsCountryEnum.YEMEN;
            case -413: return MarketsCountryEnum.WESTERN_SAHARA;
            case -412: return MarketsCountryEnum.WALLIS_AND_FUTUNA;
            case -411: return MarketsCountryEnum.VIRGIN_ISLANDS_USA;
            case -410: return MarketsCountryEnum.VIRGIN_ISLANDS_GB;
            case -409: return MarketsCountryEnum.VIETNAM;
            case -408: return MarketsCountryEnum.VENEZUELA;
            case -407: return MarketsCountryEnum.VATICAN_CITY_STATE;
            case -406: return MarketsCountryEnum.VANUATU;
            case -405: return MarketsCountryEnum.UZBEKISTAN;
            case -404: return MarketsCountryEnum.USA;
            case -403: return MarketsCountryEnum.URUGUAY;
            case -402: return MarketsCountryEnum.UNKNOWN;
            case -401: return MarketsCountryEnum.UNITED_STATES_MINOR_OUTLYING_ISLANDS;
            case -400: return MarketsCountryEnum.UNITED_REPUBLIC_OF_TANZANIA;
            case -399: return MarketsCountryEnum.UNITED_KINGDOM;
            case -398: return MarketsCountryEnum.UNITED_ARAB_EMIRATES;
            case -397: return MarketsCountryEnum.UKRAINE;
            case -396: return MarketsCountryEnum.UGANDA;
            case -395: return MarketsCountryEnum.TUVALU;
            case -394: return MarketsCountryEnum.TURKS_AND_CAICOS_ISLANDS;
            case -393: return MarketsCountryEnum.TURKMENISTAN;
            case -392: return MarketsCountryEnum.TURKEY;
            case -391: return MarketsCountryEnum.TUNISIA;
            case -390: return MarketsCountryEnum.TRINIDAD_AND_TOBAGO;
            case -389: return MarketsCountryEnum.TONGA;
            case -388: return MarketsCountryEnum.TOKELAU;
            case -387: return MarketsCountryEnum.TOGO;
            case -386: return MarketsCountryEnum.THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA;
            case -385: return MarketsCountryEnum.THAILAND;
            case -384: return MarketsCountryEnum.TAJIKISTAN;
            case -383: return MarketsCountryEnum.TAIWAN;
            case -382: return MarketsCountryEnum.SYRIAN_ARAB_REPUBLIC;
            case -381: return MarketsCountryEnum.SWITZERLAND;
            case -380: return MarketsCountryEnum.SWEDEN;
            case -379: return MarketsCountryEnum.SWAZILAND;
            case -378: return MarketsCountryEnum.SVALBARD_AND_JAN_MAYEN;
            case -377: return MarketsCountryEnum.SURINAME;
            case -376: return MarketsCountryEnum.SUDAN;
            case -375: return MarketsCountryEnum.SRI_LANKA;
            case -374: return MarketsCountryEnum.SPAIN;
            case -373: return MarketsCountryEnum.SOUTH_SUDAN;
            case -372: return MarketsCountryEnum.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS;
            case -371: return MarketsCountryEnum.SOUTH_AFRICA;
            case -370: return MarketsCountryEnum.SOMALIA;
            case -369: return MarketsCountryEnum.SOLOMON_ISLANDS;
            case -368: return MarketsCountryEnum.SLOVENIA;
            case -367: return MarketsCountryEnum.SLOVAKIA;
            case -366: return MarketsCountryEnum.SINT_MAARTEN_DUTCH_PART;
            case -365: return MarketsCountryEnum.SINGAPORE;
            case -364: return MarketsCountryEnum.SIERRA_LEONE;
            case -363: return MarketsCountryEnum.SEYCHELLES;
            case -362: return MarketsCountryEnum.SERBIA;
            case -361: return MarketsCountryEnum.SENEGAL;
            case -360: return MarketsCountryEnum.SAUDI_ARABIA;
            case -359: return MarketsCountryEnum.SAO_TOME_AND_PRINCIPE;
            case -358: return MarketsCountryEnum.SAN_MARINO;
            case -357: return MarketsCountryEnum.SAMOA;
            case -356: return MarketsCountryEnum.SAINT_VINCENT_AND_THE_GRENADINES;
            case -355: return MarketsCountryEnum.SAINT_PIERRE_AND_MIQUELON;
            case -354: return MarketsCountryEnum.SAINT_MARTIN_FRENCH_PART;
            case -353: return MarketsCountryEnum.SAINT_LUCIA;
            case -352: return MarketsCountryEnum.SAINT_KITTS_AND_NEVIS;
            case -351: return MarketsCountryEnum.SAINT_HELENA;
            case -350: return MarketsCountryEnum.SAINT_BARTHELEMY_BL;
            case -349: return MarketsCountryEnum.RWANDA;
            case -348: return MarketsCountryEnum.RUSSIAN_FEDERATION;
            case -347: return MarketsCountryEnum.ROMANIA;
            case -346: return MarketsCountryEnum.REUNION;
            case -345: return MarketsCountryEnum.QATAR;
            case -344: return MarketsCountryEnum.PUERTO_RICO;
            case -343: return MarketsCountryEnum.PORTUGAL;
            case -342: return MarketsCountryEnum.POLAND;
            case -341: return MarketsCountryEnum.PITCAIRN;
            case -340: return MarketsCountryEnum.PHILIPPINES;
            case -339: return MarketsCountryEnum.PERU;
            case -338: return MarketsCountryEnum.PARAGUAY;
            case -337: return MarketsCountryEnum.PAPUA_NEW_GUINEA;
            case -336: return MarketsCountryEnum.PANAMA;
            case -335: return MarketsCountryEnum.PALESTINIAN_TERRITORY_OCCUPIED;
            case -334: return MarketsCountryEnum.PALAU;
            case -333: return MarketsCountryEnum.PAKISTAN;
            case -332: return MarketsCountryEnum.OMAN;
            case -331: return MarketsCountryEnum.NORWAY;
            case -330: return MarketsCountryEnum.NORTHERN_MARIANA_ISLANDS;
            case -329: return MarketsCountryEnum.NORFOLK_ISLAND;
            case -328: return MarketsCountryEnum.NIUE;
            case -327: return MarketsCountryEnum.NIGERIA;
            case -326: return MarketsCountryEnum.NIGER;
            case -325: return MarketsCountryEnum.NICARAGUA;
            case -324: return MarketsCountryEnum.NEW_ZEALAND;
            case -323: return MarketsCountryEnum.NEW_CALEDONIA;
            case -322: return MarketsCountryEnum.NETHERLANDS_ANTILLES;
            case -321: return MarketsCountryEnum.NETHERLANDS;
            case -320: return MarketsCountryEnum.NEPAL;
            case -319: return MarketsCountryEnum.NAURU;
            case -318: return MarketsCountryEnum.NAMIBIA;
            case -317: return MarketsCountryEnum.NA;
            case -316: return MarketsCountryEnum.MYANMAR;
            case -315: return MarketsCountryEnum.MOZAMBIQUE;
            case -314: return MarketsCountryEnum.MOROCCO;
            case -313: return MarketsCountryEnum.MONTSERRAT;
            case -312: return MarketsCountryEnum.MONTENEGRO;
            case -311: return MarketsCountryEnum.MONGOLIA;
            case -310: return MarketsCountryEnum.MONACO;
            case -309: return MarketsCountryEnum.MOLDOVA_REPUBLIC_OF;
            case -308: return MarketsCountryEnum.MICRONESIA;
            case -307: return MarketsCountryEnum.MEXICO;
            case -306: return MarketsCountryEnum.MAYOTTE;
            case -305: return MarketsCountryEnum.MAURITIUS;
            case -304: return MarketsCountryEnum.MAURITANIA;
            case -303: return MarketsCountryEnum.MARTINIQUE;
            case -302: return MarketsCountryEnum.MARSHALL_ISLANDS;
            case -301: return MarketsCountryEnum.MALTA;
            case -300: return MarketsCountryEnum.MALI;
            case -299: return MarketsCountryEnum.MALDIVES;
            case -298: return MarketsCountryEnum.MALAYSIA;
            case -297: return MarketsCountryEnum.MALAWI;
            case -296: return MarketsCountryEnum.MADAGASCAR;
            case -295: return MarketsCountryEnum.MACAO;
            case -294: return MarketsCountryEnum.LUXEMBOURG;
            case -293: return MarketsCountryEnum.LITHUANIA;
            case -292: return MarketsCountryEnum.LIECHTENSTEIN;
            case -291: return MarketsCountryEnum.LIBYAN;
            case -290: return MarketsCountryEnum.LIBERIA;
            case -289: return MarketsCountryEnum.LESOTHO;
            case -288: return MarketsCountryEnum.LEBANON;
            case -287: return MarketsCountryEnum.LATVIA;
            case -286: return MarketsCountryEnum.LAO_PEOPLE_DEMOCRATIC_REPUBLIC;
            case -285: return MarketsCountryEnum.KYRGYZSTAN;
            case -284: return MarketsCountryEnum.KUWAIT;
            case -283: return MarketsCountryEnum.KOREA_REPUBLIC_OF;
            case -282: return MarketsCountryEnum.KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF;
            case -281: return MarketsCountryEnum.KIRIBATI;
            case -280: return MarketsCountryEnum.KENYA;
            case -279: return MarketsCountryEnum.KAZAKHSTAN;
            case -278: return MarketsCountryEnum.JORDAN;
            case -277: return MarketsCountryEnum.JERSEY;
            case -276: return MarketsCountryEnum.JAPAN;
            case -275: return MarketsCountryEnum.JAMAICA;
            case -274: return MarketsCountryEnum.ITALY;
            case -273: return MarketsCountryEnum.ISRAEL;
            case -272: return MarketsCountryEnum.ISLE_OF_MAN;
            case -271: return MarketsCountryEnum.IRELAND;
            case -270: return MarketsCountryEnum.IRAQ;
            case -269: return MarketsCountryEnum.IRAN;
            case -268: return MarketsCountryEnum.INDONESIA;
            case -267: return MarketsCountryEnum.INDIA;
            case -266: return MarketsCountryEnum.ICELAND;
            case -265: return MarketsCountryEnum.Hungary;
            case -264: return MarketsCountryEnum.HONG_KONG;
            case -263: return MarketsCountryEnum.HONDURAS;
            case -262: return MarketsCountryEnum.HEARD_ISLAND_AND_MCDONALD_ISLANDS;
            case -261: return MarketsCountryEnum.HAITI;
            case -260: return MarketsCountryEnum.Georgia;
            case -259: return MarketsCountryEnum.GUYANA;
            case -258: return MarketsCountryEnum.GUINEA_BISSAU;
            case -257: return MarketsCountryEnum.GUINEA;
            case -256: return MarketsCountryEnum.GUERNSEY;
            case -255: return MarketsCountryEnum.GUATEMALA;
            case -254: return MarketsCountryEnum.GUAM;
            case -253: return MarketsCountryEnum.GUADELOUPE;
            case -252: return MarketsCountryEnum.GRENADA;
            case -251: return MarketsCountryEnum.GREENLAND;
            case -250: return MarketsCountryEnum.GREECE;
            case -249: return MarketsCountryEnum.GIBRALTAR;
            case -248: return MarketsCountryEnum.GHANA;
            case -247: return MarketsCountryEnum.GERMANY;
            case -246: return MarketsCountryEnum.GAMBIA;
            case -245: return MarketsCountryEnum.GABON;
            case -244: return MarketsCountryEnum.FRENCH_SOUTHERN_TERRITORIES;
            case -243: return MarketsCountryEnum.FRENCH_POLYNESIA;
            case -242: return MarketsCountryEnum.FRENCH_GUIANA;
            case -241: return MarketsCountryEnum.FRANCE;
            case -240: return MarketsCountryEnum.FINLAND;
            case -239: return MarketsCountryEnum.FIJI;
            case -238: return MarketsCountryEnum.FAROE_ISLANDS;
            case -237: return MarketsCountryEnum.FALKLAND_ISLANDS;
            case -236: return MarketsCountryEnum.ETHIOPIA;
            case -235: return MarketsCountryEnum.ESTONIA;
            case -234: return MarketsCountryEnum.ERITREA;
            case -233: return MarketsCountryEnum.EQUATORIAL_GUINEA;
            case -232: return MarketsCountryEnum.EL_SALVADOR;
            case -231: return MarketsCountryEnum.EGYPT;
            case -230: return MarketsCountryEnum.ECUADOR;
            case -229: return MarketsCountryEnum.EAST_TIMOR;
            case -228: return MarketsCountryEnum.DOMINICAN_REPUBLIC;
            case -227: return MarketsCountryEnum.DOMINICA;
            case -226: return MarketsCountryEnum.DJIBOUTI;
            case -225: return MarketsCountryEnum.DENMARK;
            case -224: return MarketsCountryEnum.CZECH_REPUBLIC;
            case -223: return MarketsCountryEnum.CYPRUS;
            case -222: return MarketsCountryEnum.CURACAO;
            case -221: return MarketsCountryEnum.CUBA;
            case -220: return MarketsCountryEnum.CROATIA;
            case -219: return MarketsCountryEnum.COTE_DIVOIRE;
            case -218: return MarketsCountryEnum.COSTA_RICA;
            case -217: return MarketsCountryEnum.COOK_ISLANDS;
            case -216: return MarketsCountryEnum.CONGO;
            case -215: return MarketsCountryEnum.COMOROS;
            case -214: return MarketsCountryEnum.COLOMBIA;
            case -213: return MarketsCountryEnum.COCOS_ISLANDS;
            case -212: return MarketsCountryEnum.CHRISTMAS_ISLAND;
            case -211: return MarketsCountryEnum.CHINA;
            case -210: return MarketsCountryEnum.CHILE;
            case -209: return MarketsCountryEnum.CHAD;
            case -208: return MarketsCountryEnum.CENTRAL_AFRICAN_REPUBLIC;
            case -207: return MarketsCountryEnum.CAYMAN_ISLANDS;
            case -206: return MarketsCountryEnum.CAPE_VERDE;
            case -205: return MarketsCountryEnum.CANADA;
            case -204: return MarketsCountryEnum.CAMEROON;
            case -203: return MarketsCountryEnum.CAMBODIA;
            case -202: return MarketsCountryEnum.BURUNDI;
            case -201: return MarketsCountryEnum.BURKINA_FASO;
            case -200: return MarketsCountryEnum.BULGARIA;
            case -199: return MarketsCountryEnum.BRUNEI_DARUSSALAM;
            case -198: return MarketsCountryEnum.BRITISH_INDIAN_OCEAN_TERRITORY;
            case -197: return MarketsCountryEnum.BRAZIL;
            case -196: return MarketsCountryEnum.BOUVET_ISLAND;
            case -195: return MarketsCountryEnum.BOTSWANA;
            case -194: return MarketsCountryEnum.BOSNIA_AND_HERZEGOVINA;
            case -193: return MarketsCountryEnum.BONAIRE_SINT_EUSTATIUS_AND_SABA;
            case -192: return MarketsCountryEnum.BOLIVIA;
            case -191: return MarketsCountryEnum.BHUTAN;
            case -190: return MarketsCountryEnum.BERMUDA;
            case -189: return MarketsCountryEnum.BENIN;
            case -188: return MarketsCountryEnum.BELIZE;
            case -187: return MarketsCountryEnum.BELGIUM;
            case -186: return MarketsCountryEnum.BELARUS;
            case -185: return MarketsCountryEnum.BARBADOS;
            case -184: return MarketsCountryEnum.BANGLADESH;
            case -183: return MarketsCountryEnum.BAHRAIN;
            case -182: return MarketsCountryEnum.BAHAMAS;
            case -181: return MarketsCountryEnum.AZERBAIJAN;
            case -180: return MarketsCountryEnum.AUSTRIA;
            case -179: return MarketsCountryEnum.AUSTRALIA;
            case -178: return MarketsCountryEnum.ARUBA;
            case -177: return MarketsCountryEnum.ARMENIA;
            case -176: return MarketsCountryEnum.ARGENTINA;
            case -175: return MarketsCountryEnum.ANTIGUA_AND_BARBUDA;
            case -174: return MarketsCountryEnum.ANTARCTICA;
            case -173: return MarketsCountryEnum.ANGUILLA;
            case -172: return MarketsCountryEnum.ANGOLA;
            case -171: return MarketsCountryEnum.ANDORRA;
            case -170: return MarketsCountryEnum.AMERICAN_SAMOA;
            case -169: return MarketsCountryEnum.ALGERIA;
            case -168: return MarketsCountryEnum.ALBANIA;
            case -167: return MarketsCountryEnum.ALAND_ISLANDS;
            case -166: return MarketsCountryEnum.AFGHANISTAN;
            // InstrumentTradingStatusEnum's main run of four constants; class id 159.
            case -165: return InstrumentTradingStatusEnum.UNDEFINED;
            case -164: return InstrumentTradingStatusEnum.OPENED;
            case -163: return InstrumentTradingStatusEnum.CLOSE_ONLY;
            case -162: return InstrumentTradingStatusEnum.CLOSED;
            // PositionSideEnum: four constants at -161 to -158, class id 158.
            case -161: return PositionSideEnum.UNDEFINED;
            case -160: return PositionSideEnum.SELL;
            case -159: return PositionSideEnum.BUY;
            case -158: return PositionSideEnum.ALL;
            // AccountTypeEnum: three constants, class id 152, listed in the second group.
            case -157: return AccountTypeEnum.UNDEFINED;
            case -156: return AccountTypeEnum.REAL_ACCOUNT;
            case -155: return AccountTypeEnum.DEMO_ACCOUNT;
            // Three OrderEditorActionEnum constants, -154 to -152.
            case -154: return OrderEditorActionEnum.VALIDATE;
            case -153: return OrderEditorActionEnum.UNDEFINED;
            case -152: return OrderEditorActionEnum.ISSUE;
            // OrderTargetEnum: four constants at -151 to -148, class id 117.
            case -151: return OrderTargetEnum.UNDEFINED;
            case -150: return OrderTargetEnum.STANDALONE;
            case -149: return OrderTargetEnum.PROTECT;
            case -148: return OrderTargetEnum.ATTACH;
            // StopTypeEnum: three constants at -147 to -145, class id 111.
            case -147: return StopTypeEnum.DEFAULT;
            case -146: return StopTypeEnum.BID;
            case -145: return StopTypeEnum.ASK;
            // Six ChartRangeEnum constants. The type also has -117 to -119 and -12 to -16, for 14
            // in all, and class id 2.
            case -144: return ChartRangeEnum.YTD;
            case -143: return ChartRangeEnum.YEAR5;
            case -142: return ChartRangeEnum.TODAY;
            case -141: return ChartRangeEnum.MONTH3;
            case -140: return ChartRangeEnum.DAY5;
            case -139: return ChartRangeEnum.DAY15;
            // A lone ChartAggregationPeriodEnum constant; the others are -1 to -11.
            case -138: return ChartAggregationPeriodEnum.MIN15;
            // Eight OrderStatusEnum constants. The other 13 are -35 to -47, and the class is id
            // 36.
            case -137: return OrderStatusEnum.NSFX_WORKING;
            case -136: return OrderStatusEnum.NSFX_SENDING;
            case -135: return OrderStatusEnum.NSFX_REJECTED;
            case -134: return OrderStatusEnum.NSFX_PENDING;
            case -133: return OrderStatusEnum.NSFX_FILLED;
            case -132: return OrderStatusEnum.NSFX_EXPIRED;
            case -131: return OrderStatusEnum.NSFX_CANCELING;
            case -130: return OrderStatusEnum.NSFX_CANCELED;
            // EventTypeEnum: four constants at -129 to -126, class id 86.
            case -129: return EventTypeEnum.REJECTED_ORDER_EVENT;
            case -128: return EventTypeEnum.PLACED_ORDER_EVENT;
            case -127: return EventTypeEnum.FILLED_ORDER_EVENT;
            case -126: return EventTypeEnum.CANCELLED_ORDER_EVENT;
            case -125: return EventSeverityEnum.NORMAL;
            case -124: return EventSeverityEnum.MINOR;
            case -123: return EventSeverityEnum.MAJOR;
            case -122: return EventSeverityEnum.CRITICAL;
            // Two VendorEnum constants. The others are -27 and -28, and the class is id 24.
            case -121: return VendorEnum.TRADABLE;
            case -120: return VendorEnum.NSFX;
            // Three ChartRangeEnum constants, -119 to -117.
            case -119: return ChartRangeEnum.MIN60;
            case -118: return ChartRangeEnum.MIN5;
            case -117: return ChartRangeEnum.MIN30;
            // PositionActionEnum: two constants, class id 69.
            case -116: return PositionActionEnum.UNDEFINED;
            case -115: return PositionActionEnum.POSITION_CLOSE;
            // InstrumentsSearchTypeEnum: three constants at -114 to -112, class id 67.
            case -114: return InstrumentsSearchTypeEnum.NAME_DESCRIPTION;
            case -113: return InstrumentsSearchTypeEnum.NAME;
            case -112: return InstrumentsSearchTypeEnum.DESCRIPTION;
            // DecimalFieldEnum's 56 constants run unbroken from -111 to -56; class id 52.
            case -111: return DecimalFieldEnum.YIELD;
            case -110: return DecimalFieldEnum.VWAP;
            case -109: return DecimalFieldEnum.VOLUME;
            case -108: return DecimalFieldEnum.VOLATILITY_INDEX;
            case -107: return DecimalFieldEnum.VOLATILITY_DIFFERENCE;
            case -106: return DecimalFieldEnum.VEGA;
            case -105: return DecimalFieldEnum.UPL;
            case -104: return DecimalFieldEnum.THETA;
            case -103: return DecimalFieldEnum.STOCK_BP;
            case -102: return DecimalFieldEnum.SHARES;
            case -101: return DecimalFieldEnum.RHO;
            case -100: return DecimalFieldEnum.QUANTITY;
            case -99: return DecimalFieldEnum.PUT_VOLUME_INDEX;
            case -98: return DecimalFieldEnum.PUT_CALL_RATIO;
            case -97: return DecimalFieldEnum.PL_YTD;
            case -96: return DecimalFieldEnum.PL_OPEN;
            case -95: return DecimalFieldEnum.PL_DAY;
            case -94: return DecimalFieldEnum.PLANNED_SELL;
            case -93: return DecimalFieldEnum.PLANNED_BUY;
            case -92: return DecimalFieldEnum.PE;
            case -91: return DecimalFieldEnum.OPTION_VOLUME_INDEX;
            case -90: return DecimalFieldEnum.OPTION_BP;
            case -89: return DecimalFieldEnum.OPEN_PRICE;
            case -88: return DecimalFieldEnum.OPEN_INT;
            case -87: return DecimalFieldEnum.OPEN;
            case -86: return DecimalFieldEnum.NET_LIQ;
            case -85: return DecimalFieldEnum.NET_CHANGE_PERCENT;
            case -84: return DecimalFieldEnum.NET;
            case -83: return DecimalFieldEnum.MARKET_CAP;
            case -82: return DecimalFieldEnum.MARK;
            case -81: return DecimalFieldEnum.MARGIN;
            case -80: return DecimalFieldEnum.LOW52;
            case -79: return DecimalFieldEnum.LOW;
            case -78: return DecimalFieldEnum.LAST_SIZE;
            case -77: return DecimalFieldEnum.LAST;
            case -76: return DecimalFieldEnum.ITM;
            case -75: return DecimalFieldEnum.HIGH52;
            case -74: return DecimalFieldEnum.HIGH;
            case -73: return DecimalFieldEnum.GAMMA;
            case -72: return DecimalFieldEnum.FRONT_VOLATILITY;
            case -71: return DecimalFieldEnum.FPL;
            case -70: return DecimalFieldEnum.EQUITY;
            case -69: return DecimalFieldEnum.EPS;
            case -68: return DecimalFieldEnum.DTBP;
            case -67: return DecimalFieldEnum.DOLLARS_TO_LIQ;
            case -66: return DecimalFieldEnum.DELTA;
            case -65: return DecimalFieldEnum.CLOSE;
            case -64: return DecimalFieldEnum.CASH;
            case -63: return DecimalFieldEnum.CALL_VOLUME_INDEX;
            case -62: return DecimalFieldEnum.BP_EFFECT;
            case -61: return DecimalFieldEnum.BID_SIZE;
            case -60: return DecimalFieldEnum.BID;
            case -59: return DecimalFieldEnum.BETA;
            case -58: return DecimalFieldEnum.BACK_VOLATILITY;
            case -57: return DecimalFieldEnum.ASK_SIZE;
            case -56: return DecimalFieldEnum.ASK;
            // OrderTypeEnum: eight constants at -55 to -48, class id 38.
            case -55: return OrderTypeEnum.UNDEFINED;
            case -54: return OrderTypeEnum.TRAIL_STOP_LIMIT;
            case -53: return OrderTypeEnum.TRAIL_STOP;
            case -52: return OrderTypeEnum.STOP_LIMIT;
            case -51: return OrderTypeEnum.STOP;
            case -50: return OrderTypeEnum.MARKET;
            case -49: return OrderTypeEnum.LIMIT;
            case -48: return OrderTypeEnum.CANCEL;
            // OrderStatusEnum's thirteen constants, -47 to -35.
            case -47: return OrderStatusEnum.WORKING;
            case -46: return OrderStatusEnum.WAITING_TRIGGER;
            case -45: return OrderStatusEnum.WAITING_STOP;
            case -44: return OrderStatusEnum.WAITING_LIMIT;
            case -43: return OrderStatusEnum.WAITING_HANDLER;
            case -42: return OrderStatusEnum.UNDEFINED;
            case -41: return OrderStatusEnum.REPLACED;
            case -40: return OrderStatusEnum.REJECTED;
            case -39: return OrderStatusEnum.NEW;
            case -38: return OrderStatusEnum.EXPIRED;
            case -37: return OrderStatusEnum.COMPLETED;
            case -36: return OrderStatusEnum.CANCELED;
            case -35: return OrderStatusEnum.ACCEPTED;
            // OrderOperationEnum: two constants, class id 35.
            case -34: return OrderOperationEnum.SELL;
            case -33: return OrderOperationEnum.BUY;
            // Four OrderExpirationEnum constants. A fifth is at -1353, and the class is id 31.
            case -32: return OrderExpirationEnum.UNDEFINED;
            case -31: return OrderExpirationEnum.IOC;
            case -30: return OrderExpirationEnum.GTC;
            case -29: return OrderExpirationEnum.DAY;
            // Two VendorEnum constants.
            case -28: return VendorEnum.UNDEFINED;
            case -27: return VendorEnum.DX;
            // Three PlatformEnum constants. The fourth is at -1378, and the class is id 18.
            case -26: return PlatformEnum.UNDEFINED;
            case -25: return PlatformEnum.IPHONE;
            case -24: return PlatformEnum.ANDROID;
            // LanguageEnum: three constants at -23 to -21, class id 11.
            case -23: return LanguageEnum.UNDEFINED;
            case -22: return LanguageEnum.RU;
            case -21: return LanguageEnum.EN;
            // ErrorTypeEnum: four constants at -20 to -17, class id 5.
            case -20: return ErrorTypeEnum.WARNING;
            case -19: return ErrorTypeEnum.UNDEFINED;
            case -18: return ErrorTypeEnum.INFO;
            case -17: return ErrorTypeEnum.ERROR;
            // Five ChartRangeEnum constants, -16 to -12.
            case -16: return ChartRangeEnum.YEAR1;
            case -15: return ChartRangeEnum.WEEK1;
            case -14: return ChartRangeEnum.MONTH6;
            case -13: return ChartRangeEnum.MONTH1;
            case -12: return ChartRangeEnum.DAY1;
            // ChartAggregationPeriodEnum's eleven constants, -11 to -1, plus one at -138; class id
            // 1.
            case -11: return ChartAggregationPeriodEnum.WEEK;
            case -10: return ChartAggregationPeriodEnum.MONTH;
            case -9: return ChartAggregationPeriodEnum.MIN5;
            case -8: return ChartAggregationPeriodEnum.MIN30;
            case -7: return ChartAggregationPeriodEnum.MIN10;
            case -6: return ChartAggregationPeriodEnum.MIN1;
            case -5: return ChartAggregationPeriodEnum.HOUR8;
            case -4: return ChartAggregationPeriodEnum.HOUR4;
            case -3: return ChartAggregationPeriodEnum.HOUR2;
            case -2: return ChartAggregationPeriodEnum.HOUR1;
            // The id nearest zero and the last negative one the registry visits. Example:
            // getInstanceById(-1) returns ChartAggregationPeriodEnum.DAY, and getIdByInstance on
            // that constant returns -1 through the first instanceof group.
            case -1: return ChartAggregationPeriodEnum.DAY;
            // The first positive id. From here each case builds a new object, and the registry
            // keys its exact class. ChartAggregationPeriodEnum therefore has both this class id
            // and its constant ids, and getIdByInstance gives 1 only to an object of this class
            // that equals none of its stored constants.
            case 1: return new ChartAggregationPeriodEnum();
            case 2: return new ChartRangeEnum();
            // ChartTO is listed in no instanceof group, so getIdByInstance goes straight to the
            // class table for it and returns 3.
            case 3: return new ChartTO();
            case 4: return new ErrorTO();
            case 5: return new ErrorTypeEnum();
            case 6: return new HandshakeRequestTO();
            case 7: return new HandshakeResponseTO();
            case 8: return new InstrumentTO();
            case 9: return new InstrumentsRequestTO();
            case 10: return new InstrumentsResponseTO();
            case 11: return new LanguageEnum();
            case 12: return new LoginRequestTO();
            case 13: return new LoginResponseTO();
            case 14: return new LogoutRequestTO();
            case 15: return new LogoutResponseTO();
            case 16: return new MarketInfoRequestTO();
            case 17: return new MarketInfoResponseTO();
            case 18: return new PlatformEnum();
            case 19: return new QuoteDetailsRequestTO();
            case 20: return new QuoteDetailsResponseTO();
            case 21: return new QuoteTO();
            case 22: return new QuotesRequestTO();
            case 23: return new QuotesResponseTO();
            case 24: return new VendorEnum();
            // The last id before the first throwing case; ids 26 and 27 follow.
            case 25: return new AccountTO();
            // Throws instead of building an object. The registry's catch skips this id, so no
            // class is stored under 26. The message holds the type name and the id in the form
            // name(#26).
            case 26: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.AbstractOrderEditorRequestTO(#26) is abstract");
            case 27: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO(#27) is abstract");
            case 28: return new LimitOrderIssuePreferencesTO();
            case 29: return new MarketOrderIssuePreferencesTO();
            case 30: return new OcoOrderIssuePreferencesTO();
            case 31: return new OrderExpirationEnum();
            // Another throwing id. Its exception type is the same as for an unknown id, so a
            // caller decoding data can tell the two apart only by the message text.
            case 32: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO(#32) is abstract");
            case 33: return new OrderIssueRequestTO();
            case 34: return new OrderIssueResponseTO();
            case 35: return new OrderOperationEnum();
            case 36: return new OrderStatusEnum();
            case 37: return new OrderTO();
            case 38: return new OrderTypeEnum();
            case 39: return new OrderValidationRequestTO();
            case 40: return new OrderValidationResponseTO();
            case 41: return new OrdersRequestTO();
            case 42: return new OrdersResponseTO();
            case 43: return new PncOrderIssuePreferencesTO();
            // Throws; ids 43 and 45 on either side build objects and are registered.
            case 44: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.SimpleOrderIssuePreferencesTO(#44) is abstract");
            case 45: return new StopOrderIssuePreferencesTO();
            case 46: return new PositionTO();
            case 47: return new PositionsRequestTO();
            case 48: return new PositionsResponseTO();
            // The first of six throwing ids for types under the parent package: 49, 50, 51, 55, 60
            // and 61.
            case 49: throw new IllegalArgumentException("com.fenvetro.mobtr.api.BaseEnum(#49) is abstract");
            case 50: throw new IllegalArgumentException("com.fenvetro.mobtr.api.ChangeRequest(#50) is abstract");
            case 51: throw new IllegalArgumentException("com.fenvetro.mobtr.api.ComparableTransferObject(#51) is abstract");
            // DecimalFieldEnum's class id; its shared constants use -56 to -111 instead.
            case 52: return new DecimalFieldEnum();
            case 53: return new DecimalFieldMapTO();
            case 54: return new DecimalFieldSetTO();
            case 55: throw new IllegalArgumentException("com.fenvetro.mobtr.api.DiffableObject(#55) is abstract");
            // IntListTO, ListTO, SortedListTO and SortedListTODiff take ids 56 to 59. Each is
            // keyed by its own exact class, so a SortedListTO would still be encoded as 58 even if
            // it extended ListTO, since the class table never looks at supertypes.
            case 56: return new IntListTO();
            case 57: return new ListTO();
            case 58: return new SortedListTO();
            case 59: return new SortedListTODiff();
            case 60: throw new IllegalArgumentException("com.fenvetro.mobtr.api.TransferObject(#60) is abstract");
            case 61: throw new IllegalArgumentException("com.fenvetro.mobtr.api.UpdateResponse(#61) is abstract");
            // The five struct types, ids 62 to 66, all build objects and get class entries.
            case 62: return new EnumSetTO();
            case 63: return new EnumToDecimalMapTO();
            case 64: return new MapTO();
            case 65: return new MapTOEntry();
            case 66: return new SetTO();
            case 67: return new InstrumentsSearchTypeEnum();
            // The only id an object of exactly OrderEditorAction can get, since no negative id
            // returns a constant of that type.
            case 68: return new OrderEditorAction();
            case 69: return new PositionActionEnum();
            case 70: return new PositionActionRequestTO();
            case 71: return new PositionActionResponseTO();
            case 72: return new InstrumentTreeNodeTO();
            case 73: return new InstrumentTreeRequestTO();
            case 74: return new InstrumentTreeResponseTO();
            case 75: return new MiniChartRequestTO();
            case 76: return new MiniChartResponseTO();
            case 77: return new MiniChartTO();
            case 78: return new AccountsRequestTO();
            case 79: return new AccountsResponseTO();
            // A separate class from the one at id 30, with its own class entry.
            case 80: return new OcoOrderIssuePreferencesTO2();
            case 81: return new PncOrderIssuePreferencesTO2();
            case 82: return new CFHLoginRequestTO();
            case 83: return new CFHLoginResponseTO();
            case 84: return new EventSeverityEnum();
            case 85: return new EventTO();
            case 86: return new EventTypeEnum();
            case 87: return new EventsRequestTO();
            case 88: return new EventsResponseTO();
            case 89: return new OrderEventTO();
            case 90: return new MultiQuoteDetailsRequestTO();
            case 91: return new MultiQuoteDetailsResponseTO();
            case 92: return new SymbolDetailsResultTO();
            case 93: return new SymbolDetailsParamsTO();
            case 94: return new QuotesCacheRequestTO();
            case 95: return new QuotesCacheResponseTO();
            // The authentication types take ids 96 to 102 in one run; all seven build objects.
            case 96: return new AuthActionRequestTO();
            case 97: return new AuthActionResponseTO();
            case 98: return new AuthActionTO();
            case 99: return new AuthDataTO();
            case 100: return new AuthResultTO();
            case 101: return new CredentialsTO();
            case 102: return new AuthStateTO();
            case 103: return new StudyCloudTO();
            case 104: return new StudyParameterTO();
            case 105: return new StudyPlotTO();
            case 106: return new StudyTO();
            case 107: return new StudiesRequestTO();
            case 108: return new StudiesResponseTO();
            case 109: return new StudyDescTO();
            case 110: return new StudyParameterRangeTO();
            case 111: return new StopTypeEnum();
            // Builds an object, unlike the throwing id 113 right after it.
            case 112: return new ComplexOrderIssuePreferencesTO();
            // Throws; ids 114 and 115 build objects.
            case 113: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO(#113) is abstract");
            case 114: return new StopLossPreferencesTO();
            case 115: return new TakeProfitPreferencesTO();
            case 116: return new ParameterRuleTO();
            case 117: return new OrderTargetEnum();
            case 118: return new KeyValueTO();
            case 119: return new KeyValuesTO();
            case 120: return new OrderCancelRequest();
            case 121: return new OrderCancelResponse();
            case 122: return new OrderEditorActionEnum();
            case 123: return new OrderEditorContextTO();
            case 124: return new OrderEditorParametersTO();
            case 125: return new OrderEditorRequest();
            case 126: return new OrderEditorResponse();
            case 127: return new OrderIssueDetailsTO();
            case 128: return new OrderValidationDetailsTO();
            // The first of four throwing template ids; the other three are 133, 134 and 136.
            case 129: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO(#129) is abstract");
            case 130: return new LimitAttachOrderTemplateTO();
            case 131: return new LimitOrderTemplateTO();
            case 132: return new MarketOrderTemplateTO();
            case 133: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO(#133) is abstract");
            case 134: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO(#134) is abstract");
            case 135: return new ProtectedOrderTemplateTO();
            case 136: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.SizedOrderTemplateTO(#136) is abstract");
            case 137: return new StopAttachOrderTemplateTO();
            case 138: return new StopOrderTemplateTO();
            // The validation types repeat the template pattern ten ids on: 139, 143, 144 and 146
            // throw.
            case 139: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.AttachOrderValidationParamsTO(#139) is abstract");
            case 140: return new LimitAttachOrderValidationParamsTO();
            case 141: return new LimitOrderValidationParamsTO();
            case 142: return new MarketOrderValidationParamsTO();
            case 143: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO(#143) is abstract");
            case 144: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO(#144) is abstract");
            case 145: return new ProtectedOrderValidationParamsTO();
            case 146: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO(#146) is abstract");
            case 147: return new StopAttachOrderValidationParamsTO();
            case 148: return new StopOrderValidationParamsTO();
            case 149: return new TradingInstrumentItemTO();
            case 150: return new TradingInstrumentsRequest();
            case 151: return new TradingInstrumentsResponse();
            case 152: return new AccountTypeEnum();
            case 153: return new CosmosCredentialsTO();
            case 154: return new PositionOrderTemplateTO();
            case 155: return new PositionOrderValidationParamsTO();
            case 156: return new PositionHistoryRequest();
            case 157: return new PositionHistoryResponse();
            case 158: return new PositionSideEnum();
            case 159: return new InstrumentTradingStatusEnum();
            case 160: return new MarketsOldSignUpActionRequestTO();
            case 161: return new MarketsOldSignUpActionResponseTO();
            case 162: return new MarketsSignUpTO();
            // MarketsCountryEnum's class id, used only for an object equal to none of its 253
            // stored constants.
            case 163: return new MarketsCountryEnum();
            case 164: return new MarketsCurrencyEnum();
            case 165: return new MarketsGrossIncomeEnum();
            case 166: return new MarketsEmploymentStatusEnum();
            case 167: return new MarketsLanguageEnum();
            case 168: return new MarketsNetWorthEnum();
            case 169: return new MarketsSecurityQuestionEnum();
            case 170: return new MarketsTradingExperienceEnum();
            case 171: return new MarketsTradingFrequencyEnum();
            case 172: return new MarketsVipLevelEnum();
            case 173: return new DocumentTypeEnum();
            case 174: return new SendEmailToClientActionRequestTO();
            case 175: return new SendEmailToClientActionResponseTO();
            case 176: return new UploadDocumentActionRequestTO();
            case 177: return new UploadDocumentActionResponseTO();
            case 178: return new CategoryTO();
            case 179: return new TradingInstrumentsTypeEnum();
            case 180: return new CategoriesRequest();
            case 181: return new CategoriesResponse();
            case 182: return new ValidateBonusCodeActionRequestTO();
            case 183: return new ValidateBonusCodeActionResponseTO();
            case 184: return new VerifySmsActionRequestTO();
            case 185: return new VerifySmsActionResponseTO();
            case 186: return new BonusMapTO();
            case 187: return new FirstDepositBonusTO();
            // StateMachineActionEnum's class id. Its constants are spread over thirteen places in
            // the negative range.
            case 188: return new StateMachineActionEnum();
            case 189: return new StateMachineActionTO();
            case 190: return new StateMachineTO();
            case 191: return new UserInfoRequest();
            case 192: return new UserInfoResponse();
            case 193: return new IfThenOcoOrderGroupTO();
            case 194: return new IfThenOrderGroupTO();
            case 195: return new OcoOrderGroupTO();
            // The only throwing id among the order-group types at 193 to 200.
            case 196: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupTO(#196) is abstract");
            case 197: return new OrderGroupTypeEnum();
            case 198: return new OrderGroupsRequestTO();
            case 199: return new OrderGroupsResponseTO();
            case 200: return new SingleOrderGroupTO();
            case 201: return new FirstDepositTypeEnum();
            case 202: return new UserDataTO();
            case 203: return new LongListTO();
            case 204: return new ParameterRuleBoundTO();
            case 205: return new ParameterRuleExpressionTO();
            case 206: return new UpdateUserSettingsRequest();
            case 207: return new UpdateUserSettingsResponse();
            case 208: return new UserSettingsEnum();
            // Throws. The concrete withdrawal method types appear at 217 to 222 and at many later
            // ids, each registered on its own.
            case 209: throw new IllegalArgumentException("com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO(#209) is abstract");
            // WithdrawalMethodEnum's class id; its constants use eight separate places in the
            // negative range.
            case 210: return new WithdrawalMethodEnum();
            case 211: return new WithdrawalRequestTO();
            case 212: return new WithdrawalResponseTO();
            // The first id with no matching Class slot. From here to 585 the switch alone defines
            // the ids, which is all the registry needs.
            case 213: return new CreditCardTO();
            case 214: return new CreditCardTypeEnum();
            case 215: return new UserCreditCardsRequestTO();
            case 216: return new UserCreditCardsResponseTO();
            case 217: return new WithdrawalMethodCreditCardTO();
            case 218: return new WithdrawalMethodMoneybookersTO();
            case 219: return new WithdrawalMethodNetellerTO();
            case 220: return new WithdrawalMethodUnionPayTO();
            case 221: return new WithdrawalMethodWebMoneyTO();
            case 222: return new WithdrawalMethodWireTransferTO();
            case 223: return new PendingBonusTO();
            case 224: return new MarketsSignUpActionRequestTO();
            case 225: return new MarketsSignUpActionResponseTO();
            case 226: return new MarketsIncomeSourceEnum();
            case 227: return new MarketsIndustryEnum();
            case 228: return new MarketsSignUpModeEnum();
            case 229: return new MarketsTradingTurnoverEnum();
            case 230: return new MarketsTradingVolumeEnum();
            case 231: return new MarketsEducationFieldEnum();
            case 232: return new MarketsLevelOfEducationEnum();
            case 233: return new CreditCardImageRejectReasonBackEnum();
            case 234: return new CreditCardImageRejectReasonFrontEnum();
            case 235: return new CreditCardImageStatusEnum();
            case 236: return new CreditCardStatusEnum();
            case 237: return new MarketsNatureOfTransactionsEnum();
            case 238: return new MarketsOriginOfFundsEnum();
            case 239: return new MarketsReasonForRegistrationEnum();
            case 240: return new MarketsTypesOfServicesEnum();
            case 241: return new BonusesProgressRequest();
            case 242: return new BonusesProgressResponse();
            case 243: return new BonusStateEnum();
            case 244: return new DeviceTypeEnum();
            case 245: return new BonusApprovalRequest();
            case 246: return new BonusApprovalResponse();
            case 247: return new ManualBonusReasonEnum();
            case 248: return new BonusRequestTypeEnum();
            case 249: return new MarketsScoreLevelEnum();
            // NotificationEventEnum's class id; its constants are at -766 to -768, -788, -789 and
            // -799.
            case 250: return new NotificationEventEnum();
            case 251: return new NotificationEventTO();
            // Ids 252 and 253 throw. They are the only throwing ids without a matching Class slot,
            // and the last throwing ids in the switch.
            case 252: throw new IllegalArgumentException("com.fenvetro.dxmobile.markets.api.content.ContentRequest(#252) is abstract");
            case 253: throw new IllegalArgumentException("com.fenvetro.dxmobile.markets.api.content.ContentResponse(#253) is abstract");
            // ResponseStatus has no constant ids, so an object of exactly this class that equals
            // no stored constant gets this class id.
            case 254: return new ResponseStatus();
            case 255: return new DepositUrlRequestTO();
            case 256: return new DepositUrlResponseTO();
            case 257: return new QuizAnswersRequest();
            case 258: return new QuizAnswersResponse();
            case 259: return new QuizQuestion();
            case 260: return new QuizQuestionsRequest();
            case 261: return new QuizQuestionsResponse();
            case 262: return new QuizStatusEnum();
            case 263: return new MarketsSignUpStepEnum();
            // IntTO here, StringTO at 265, LongTO at 271, and BooleanTO and DateTO at 365 and 366:
            // the wrap package's types are spread over separate ids.
            case 264: return new IntTO();
            case 265: return new StringTO();
            case 266: return new DepositBonusRequestTypeEnum();
            case 267: return new PaymentServiceEnum();
            case 268: return new BonusApprovalTO();
            case 269: return new SignUpInfoRequest();
            case 270: return new SignUpInfoResponse();
            case 271: return new LongTO();
            case 272: return new SignUpCurrencyRequestTO();
            case 273: return new SignUpCurrencyResponseTO();
            case 274: return new ChangePasswordRequestTO();
            case 275: return new ChangePasswordResponseTO();
            case 276: return new LeverageItemTO();
            case 277: return new LeverageRequestTO();
            case 278: return new LeverageResponseTO();
            case 279: return new SubscriptionServiceRequestTO();
            case 280: return new SubscriptionServiceResponseTO();
            case 281: return new PropertiesRequest();
            case 282: return new PropertiesResponse();
            case 283: return new InstrumentInsuranceOfferTO();
            case 284: return new InstrumentInsuranceRequestTO();
            case 285: return new InstrumentInsuranceResponseTO();
            case 286: return new PositionInsuranceTO();
            case 287: return new MarketsPast2YearsExperienceEnum();
            case 288: return new MarketsQuestionAppleEnum();
            case 289: return new MarketsQuestionCFDTradingEnum();
            case 290: return new MarketsQuestionFacebookEnum();
            case 291: return new MarketsQuestionLeverageBehaviorEnum();
            case 292: return new MarketsQuestionLeverageMaxPositionEnum();
            case 293: return new MarketsSourceOfFundsEnum();
            case 294: return new MarketsTotalTransactionsVolumeCommoditiesEnum();
            case 295: return new MarketsTotalTransactionsVolumeForexEnum();
            case 296: return new MarketsTradeAmountBelowLeverageCommoditiesEnum();
            case 297: return new MarketsTradeAmountBelowLeverageForexEnum();
            case 298: return new TradeQuiz1AnswerEnum();
            case 299: return new TradeQuiz2AnswerEnum();
            case 300: return new TradeQuiz3AnswerEnum();
            case 301: return new TradeQuiz4AnswerEnum();
            case 302: return new TradeQuiz5AnswerEnum();
            case 303: return new SpreadRebateRequestTO();
            case 304: return new SpreadRebateResponseTO();
            case 305: return new SpreadRebateStatusRequestTO();
            case 306: return new SpreadRebateStatusResponseTO();
            case 307: return new InsuranceStateTO();
            case 308: return new InsuranceStatusEnum();
            case 309: return new DocumentStatusEnum();
            case 310: return new DocumentStatusRequestTO();
            case 311: return new DocumentStatusResponseTO();
            case 312: return new DocumentTO();
            case 313: return new OrderActionEnum();
            case 314: return new OrderEditValidationResultTO();
            case 315: return new OrderEditValidationTO();
            case 316: return new WithdrawalMethodPayPalTO();
            case 317: return new FavoriteInstrumentsRequestTO();
            case 318: return new FavoriteInstrumentsResponseTO();
            case 319: return new ClientSignatureRequest();
            case 320: return new ClientSignatureResponse();
            case 321: return new PushAppTO();
            // InstrumentTypeEnum's class id; its twelve constants use -952 to -961, -1240 and
            // -1241.
            case 322: return new InstrumentTypeEnum();
            case 323: return new GetWithdrawalInfoRequest();
            case 324: return new GetWithdrawalInfoResponse();
            case 325: return new SubmitWithdrawalRequest();
            case 326: return new SubmitWithdrawalResponse();
            case 327: return new TradingAccountTO();
            case 328: return new WithdrawalMethodTO();
            case 329: return new DepositAmountsRequest();
            case 330: return new DepositAmountsResponse();
            case 331: return new BasketInfoItemTO();
            case 332: return new BasketInstrumentsRequestTO();
            case 333: return new BasketInstrumentsResponseTO();
            case 334: return new AddMoneyBookersMethodRequest();
            case 335: return new AddMoneyBookersMethodResponse();
            case 336: return new AddNetellerMethodRequest();
            case 337: return new AddNetellerMethodResponse();
            case 338: return new AddWireTransferMethodRequest();
            case 339: return new AddWireTransferMethodResponse();
            case 340: return new CancelWithdrawalRequest();
            case 341: return new CancelWithdrawalResponse();
            case 342: return new CurrencyTO();
            case 343: return new RevokePaymentMethodRequest();
            case 344: return new RevokePaymentMethodResponse();
            case 345: return new TradingAccountsRequest();
            case 346: return new TradingAccountsResponse();
            case 347: return new WithdrawalHistoryItemTO();
            case 348: return new WithdrawalHistoryRequest();
            case 349: return new WithdrawalHistoryResponse();
            // WithdrawalStatus has no constant ids, so this is the only id a WithdrawalStatus
            // object of exactly this class can get.
            case 350: return new WithdrawalStatus();
            case 351: return new SocialCredentialsTO();
            case 352: return new SocialNetworkTypeEnum();
            case 353: return new BasketInfoTO();
            case 354: return new PositionEffectEnum();
            case 355: return new FullRegistrationDataTO();
            case 356: return new GetFullRegistrationRequest();
            case 357: return new GetFullRegistrationResponse();
            case 358: return new QuestionRenderStyleEnum();
            case 359: return new RegistrationAnswerOptionTO();
            case 360: return new RegistrationAnswerTO();
            case 361: return new RegistrationPageTO();
            case 362: return new RegistrationQuestionTO();
            case 363: return new SaveFullRegistrationRequest();
            case 364: return new SaveFullRegistrationResponse();
            case 365: return new BooleanTO();
            case 366: return new DateTO();
            case 367: return new ComplianceSuspendedGroundEnum();
            case 368: return new PendingComplianceGroundEnum();
            case 369: return new TradeTinAbsenceReasonEnum();
            case 370: return new TradeWorkPositionEnum();
            case 371: return new ActionTypeEnum();
            case 372: return new AlertTO();
            case 373: return new AlertTypeEnum();
            case 374: return new AlertTypesRequest();
            case 375: return new AlertTypesResponse();
            case 376: return new InstrumentAlertsRequest();
            case 377: return new InstrumentAlertsResponse();
            case 378: return new InstrumentAlertsTO();
            case 379: return new NotificationMethodEnum();
            case 380: return new ReminderDataTO();
            case 381: return new SetAlertRequest();
            case 382: return new SetAlertResponse();
            case 383: return new NCIDocumentTO();
            case 384: return new AnswerOptionTO();
            case 385: return new AnswerTO();
            case 386: return new InfoItemTO();
            case 387: return new PageTO();
            case 388: return new QuestionTO();
            case 389: return new QuestionnaireRequest();
            case 390: return new QuestionnaireResponse();
            case 391: return new QuestionnaireStatusEnum();
            case 392: return new QuestionnaireTypeEnum();
            case 393: return new RenderStyleEnum();
            case 394: return new ValidatorTO();
            case 395: return new ValidatorTypeEnum();
            case 396: return new AccountClassificationRequest();
            case 397: return new AccountClassificationResponse();
            case 398: return new ClientClassificationEnum();
            case 399: return new UpdatePushNotificationDataRequest();
            case 400: return new UpdatePushNotificationDataResponse();
            case 401: return new FreeFormRequest();
            case 402: return new FreeFormResponse();
            case 403: return new CallScheduleRequest();
            case 404: return new CallScheduleResponse();
            case 405: return new DailyScheduleTO();
            case 406: return new DayOfWeekEnum();
            case 407: return new WithdrawalMethodGlobepayTO();
            case 408: return new MarketsLeverageAverageLevelEnum();
            case 409: return new MarketsMaritalStatusEnum();
            case 410: return new MarketsNetDisposableIncomeEnum();
            case 411: return new MarketsQualificationLevelEnum();
            case 412: return new MarketsQuizAnswerEnum();
            case 413: return new AcceptAccountLevelRequest();
            case 414: return new AcceptAccountLevelResponse();
            // AccountLevelEnum's class id; its three constants are at -1136 to -1138.
            case 415: return new AccountLevelEnum();
            case 416: return new AccountLevelStateTO();
            case 417: return new AccountLevelTO();
            case 418: return new SwitchAccountLevelRequest();
            case 419: return new SwitchAccountLevelResponse();
            // The first of the sixteen Sta types, which occupy ids 420 to 435 without a break.
            case 420: return new MarketsStaCfdStandForEnum();
            case 421: return new MarketsStaDeliveryPeriodEnum();
            case 422: return new MarketsStaEventsLikelyCauseVolatilityEnum();
            case 423: return new MarketsStaKnowledgeOfMarketsEnum();
            case 424: return new MarketsStaLiquidatingOpenPositionsEnum();
            case 425: return new MarketsStaMarginCallEnum();
            case 426: return new MarketsStaNotAvailableForTradeEnum();
            case 427: return new MarketsStaNotTrueAboutCFDEnum();
            case 428: return new MarketsStaTrueAboutCFDEnum();
            case 429: return new MarketsStaTrueRegardsLeverageEnum();
            case 430: return new MarketsStaAvoidMarginStopEnum();
            case 431: return new MarketsStaCfdOwnerAssetEnum();
            case 432: return new MarketsStaLeverageRisksEnum();
            case 433: return new MarketsStaMaxAmountLeverageEnum();
            case 434: return new MarketsStaPriceAppleDropsEnum();
            case 435: return new MarketsStaVolatilityMarketFluctuatesEnum();
            case 436: return new RegisteredServiceRequest();
            case 437: return new RegisteredServiceResponse();
            case 438: return new QuestionnaireHolderTO();
            case 439: return new PlatformSettingsRequest();
            case 440: return new PlatformSettingsResponse();
            case 441: return new UpdatePlatformSettingsRequest();
            case 442: return new UpdatePlatformSettingsResponse();
            case 443: return new TimeZoneTO();
            case 444: return new TimeZonesRequest();
            case 445: return new TimeZonesResponse();
            case 446: return new AccountLevelAlertTO();
            case 447: return new AtmOptionTO();
            case 448: return new WithdrawalMethodSeaSolutionTO();
            case 449: return new CompanyChangeTO();
            case 450: return new CompanyMismatchStatusEnum();
            case 451: return new LiveChatRequest();
            case 452: return new LiveChatResponse();
            case 453: return new MarketsTradeAmountDerivativesEnum();
            case 454: return new MarketsFrequencyTradingLeveragedProductsEnum();
            case 455: return new AccountFundsTransferRequestTO();
            case 456: return new AccountsFundsTransferRequest();
            case 457: return new AccountsFundsTransferResponse();
            case 458: return new CreateTradingAccountRequest();
            case 459: return new CreateTradingAccountRequestTO();
            case 460: return new CreateTradingAccountResponse();
            case 461: return new ManageAccountsConfigurationTO();
            case 462: return new ManageAccountsRequest();
            case 463: return new ManageAccountsResponse();
            case 464: return new ManageAccountsTO();
            case 465: return new RegulationConfigTO();
            // TradePlatformTypeEnum's class id, followed by the three trading account enums at 467
            // to 469.
            case 466: return new TradePlatformTypeEnum();
            case 467: return new TradingAccountInstrumentTypeEnum();
            case 468: return new TradingAccountStatusEnum();
            case 469: return new TradingAccountTypeEnum();
            case 470: return new CompanyTO();
            case 471: return new SignUpCompanyRequest();
            case 472: return new SignUpCompanyResponse();
            case 473: return new RoundedDepositAmountsTO();
            case 474: return new RiskCautionAcceptRequest();
            case 475: return new RiskCautionAcceptResponse();
            case 476: return new CategoryTreeItemTO();
            case 477: return new CategoriesTreeRequest();
            case 478: return new CategoriesTreeResponse();
            case 479: return new LoseReactionsEnum();
            case 480: return new OrderTypesEnum();
            case 481: return new TradingPurposesEnum();
            case 482: return new YearlyInvestedAmountsEnum();
            case 483: return new LeveragedTradesInCFDEnum();
            case 484: return new AvailableSubscriptionServiceRequestTO();
            case 485: return new AvailableSubscriptionServiceResponseTO();
            case 486: return new SortInstrumentDirectionEnum();
            case 487: return new SortInstrumentTypeEnum();
            case 488: return new CommissionDetailsTO();
            // CommissionTypeEnum's class id, followed by ChargingMethodEnum at 490 and
            // CommissionsModelEnum at 491.
            case 489: return new CommissionTypeEnum();
            case 490: return new ChargingMethodEnum();
            case 491: return new CommissionsModelEnum();
            case 492: return new CommissionsRequestTO();
            case 493: return new CommissionsResponseTO();
            case 494: return new CommissionsTO();
            case 495: return new AccountDetailsActionEnum();
            case 496: return new AccountDetailsRequest();
            case 497: return new AccountDetailsResponse();
            case 498: return new AccountConfigurationsRequest();
            case 499: return new AccountConfigurationsResponse();
            case 500: return new WithdrawalMethodCryptoTO();
            case 501: return new CategoriesTreeV2Request();
            case 502: return new PortfolioCountersRequest();
            case 503: return new CategoriesTreeV2Response();
            case 504: return new PortfolioCountersResponse();
            // PortfolioCounterNameEnum's class id; its constants are at -1369 to -1371.
            case 505: return new PortfolioCounterNameEnum();
            case 506: return new WithdrawalMinLimitTO();
            case 507: return new WithdrawalMinLimitsRequest();
            case 508: return new WithdrawalMinLimitsResponse();
            // ApplicationTypeEnum's class id. Its constants use -1485 and ids between -1373 and
            // -1475.
            case 509: return new ApplicationTypeEnum();
            case 510: return new WithdrawalMethodUpiTO();
            // ClientEventActionTypeEnum's class id; its nine constants are at -1379 to -1387.
            case 511: return new ClientEventActionTypeEnum();
            case 512: return new ClientEventEntityTO();
            case 513: return new ClientEventEntityTypeEnum();
            case 514: return new ClientEventMessageTO();
            case 515: return new ClientEventReasonTO();
            case 516: return new ClientEventRequestTO();
            case 517: return new ClientEventResponseTO();
            case 518: return new MarginCallEventEntityTO();
            case 519: return new OrderEventEntityTO();
            // OrderTypeEventEnum's class id; its fifteen constants are at -1392 to -1406.
            case 520: return new OrderTypeEventEnum();
            case 521: return new PriceAlertEventEntityTO();
            // CandlePriceEnum's class id; its three constants are at -1408 to -1410.
            case 522: return new CandlePriceEnum();
            case 523: return new AddCryptoMethodRequest();
            case 524: return new AddCryptoMethodResponse();
            case 525: return new AddEeziePayMethodRequest();
            case 526: return new AddEeziePayMethodResponse();
            case 527: return new AddHelp2PayMethodRequest();
            case 528: return new AddHelp2PayMethodResponse();
            case 529: return new AddMpesaMethodRequest();
            case 530: return new AddMpesaMethodResponse();
            case 531: return new AddOtherMethodRequest();
            case 532: return new AddOtherMethodResponse();
            case 533: return new AddPayPalMethodRequest();
            case 534: return new AddPayPalMethodResponse();
            case 535: return new AddWowsPayMethodRequest();
            case 536: return new AddWowsPayMethodResponse();
            case 537: return new WithdrawalMethodEeizePayTO();
            case 538: return new WithdrawalMethodHelp2PayTO();
            case 539: return new WithdrawalMethodMpesaTO();
            case 540: return new WithdrawalMethodOtherTO();
            case 541: return new WithdrawalMethodWowsPayTO();
            case 542: return new MarginCallNotificationEntityTO();
            // NotificationActionTypeEnum's class id; its nine constants are at -1416 to -1424.
            case 543: return new NotificationActionTypeEnum();
            case 544: return new NotificationEntityTO();
            // NotificationEntityTypeEnum's class id; its four constants are at -1425 to -1428.
            case 545: return new NotificationEntityTypeEnum();
            case 546: return new NotificationMessageTO();
            case 547: return new NotificationReasonTO();
            case 548: return new NotificationRequestTO();
            case 549: return new NotificationResponseTO();
            case 550: return new OrderNotificationEntityTO();
            // OrderTypeNotificationEnum's class id; its fifteen constants are at -1429 to -1443.
            case 551: return new OrderTypeNotificationEnum();
            case 552: return new PriceAlertNotificationEntityTO();
            case 553: return new UpdateNotificationRequestTO();
            case 554: return new UpdateNotificationResponseTO();
            case 555: return new AddAstroPayMethodRequest();
            case 556: return new AddAstroPayMethodResponse();
            case 557: return new AddBitoloMethodRequest();
            case 558: return new AddBitoloMethodResponse();
            case 559: return new AddHappyPayMethodRequest();
            case 560: return new AddHappyPayMethodResponse();
            case 561: return new AddPaymentAsiaMethodRequest();
            case 562: return new AddPaymentAsiaMethodResponse();
            case 563: return new AddZotaPayMethodRequest();
            case 564: return new AddZotaPayMethodResponse();
            case 565: return new WithdrawalMethodAstroPayTO();
            case 566: return new WithdrawalMethodBitoloTO();
            case 567: return new WithdrawalMethodHappyPayTO();
            case 568: return new WithdrawalMethodPaymentAsiaTO();
            case 569: return new WithdrawalMethodZotaPayTO();
            // StateMachineKycActionEnum's class id; its seventeen constants are at -1452 to -1468.
            case 570: return new StateMachineKycActionEnum();
            // MarketsSignUpTypeEnum's class id; its three constants are at -1469 to -1471.
            case 571: return new MarketsSignUpTypeEnum();
            case 572: return new CosmosPhoneAndCodeCredentialsTO();
            case 573: return new LimitedSocialCredentialsTO();
            case 574: return new CosmosEmailAndCodeCredentialsTO();
            case 575: return new BonusConfirmTO();
            case 576: return new RecommendRequestTO();
            case 577: return new RecommendResponseTO();
            case 578: return new MostMoversRequestTO();
            case 579: return new MostMoversResponseTO();
            case 580: return new OrderMarketingParametersTO();
            case 581: return new OrderEditorWithCouponParametersTO();
            case 582: return new CommonEventEntityTO();
            case 583: return new CosmosRecallCredentialsTO();
            case 584: return new OvernightRateTO();
            // The highest id, equal to HIGHEST_ID, so the registry's loop ends here. A case added
            // as 586 would decode but would never be registered unless HIGHEST_ID rose with it.
            case 585: return new SwapRateTO();
            // Reached for 0 and for any id below -1485 or above 585; the message holds the id, for
            // example Unknown id: 586. Every id inside the registry's range has a case, so the
            // registry loop never lands here.
            default: throw new IllegalArgumentException("Unknown id: " + classId);
        }
    }
}

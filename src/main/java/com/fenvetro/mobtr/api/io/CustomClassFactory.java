package com.fenvetro.mobtr.api.io;

import java.util.Hashtable;

/**
 * Everything here is static, so all code loaded by the same class loader shares one registry and
 * one set of Class slots. Instances hold no state of their own, so creating one gives access to
 * nothing extra.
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
     */
    private static final Hashtable ID_BY_CLASS = new Hashtable();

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

    static Class class$com$fenvetro$dxmarket$api$ChartRangeEnum;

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

    /**
     * Slots from here use a sub-package segment in the name, e.g. account or order. That segment
     * is part of the mirrored qualified name, so two slots ending in the same simple class name
     * stay distinct as long as their packages differ.
     */
    static Class class$com$fenvetro$dxmarket$api$account$AccountTO;

    static Class class$com$fenvetro$dxmarket$api$order$AbstractOrderEditorRequestTO;

    static Class class$com$fenvetro$dxmarket$api$order$AbstractOrderEditorResponseTO;

    static Class class$com$fenvetro$dxmarket$api$order$LimitOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$MarketOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$OcoOrderIssuePreferencesTO;

    static Class class$com$fenvetro$dxmarket$api$order$OrderExpirationEnum;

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

    static Class class$com$fenvetro$mobtr$api$ChangeRequest;

    static Class class$com$fenvetro$mobtr$api$ComparableTransferObject;

    static Class class$com$fenvetro$mobtr$api$DecimalFieldEnum;

    static Class class$com$fenvetro$mobtr$api$DecimalFieldMapTO;

    static Class class$com$fenvetro$mobtr$api$DecimalFieldSetTO;

    static Class class$com$fenvetro$mobtr$api$DiffableObject;

    static Class class$com$fenvetro$mobtr$api$IntListTO;

    static Class class$com$fenvetro$mobtr$api$ListTO;

    static Class class$com$fenvetro$mobtr$api$SortedListTO;

    static Class class$com$fenvetro$mobtr$api$SortedListTODiff;

    static Class class$com$fenvetro$mobtr$api$TransferObject;

    static Class class$com$fenvetro$mobtr$api$UpdateResponse;

    static Class class$com$fenvetro$mobtr$api$struct$EnumSetTO;

    static Class class$com$fenvetro$mobtr$api$struct$EnumToDecimalMapTO;

    static Class class$com$fenvetro$mobtr$api$struct$MapTO;

    static Class class$com$fenvetro$mobtr$api$struct$MapTOEntry;

    static Class class$com$fenvetro$mobtr$api$struct$SetTO;

    /**
     * From here on, the slots no longer follow package order. Order has no effect: a static field
     * without an initializer is null at class initialization whatever its position. A new slot can
     * therefore go anywhere in the list, but each name must be unique or the class will not
     * compile.
     */
    static Class class$com$fenvetro$dxmarket$api$position$InstrumentsSearchTypeEnum;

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
     * The trailing 2 is part of the mirrored class name. This slot is separate from the
     * OcoOrderIssuePreferencesTO slot above, and assigning one leaves the other unchanged.
     */
    static Class class$com$fenvetro$dxmarket$api$order$OcoOrderIssuePreferencesTO2;

    /**
     * Like the slot above, this one is distinct from the PncOrderIssuePreferencesTO slot. The two
     * must be assigned independently.
     */
    static Class class$com$fenvetro$dxmarket$api$order$PncOrderIssuePreferencesTO2;

    /**
     * The custom.cfh segment is part of the mirrored package path, not a separate naming scheme.
     */
    static Class class$com$fenvetro$dxmarket$api$custom$cfh$CFHLoginRequestTO;

    static Class class$com$fenvetro$dxmarket$api$custom$cfh$CFHLoginResponseTO;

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

    static Class class$com$fenvetro$dxmarket$api$editor$validation$AttachOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$LimitAttachOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$LimitOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$MarketOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$OrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$PricedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$ProtectedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$SizedOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$StopAttachOrderValidationParamsTO;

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

    static Class class$com$fenvetro$dxmarket$api$editor$template$PositionOrderTemplateTO;

    static Class class$com$fenvetro$dxmarket$api$editor$validation$PositionOrderValidationParamsTO;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionHistoryRequest;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionHistoryResponse;

    static Class class$com$fenvetro$dxmarket$api$position$history$PositionSideEnum;

    static Class class$com$fenvetro$dxmarket$api$InstrumentTradingStatusEnum;

    /**
     * The Old in this name is part of the mirrored class name. It is a separate slot from any
     * other sign-up type listed here.
     */
    static Class class$com$fenvetro$dxmobile$markets$api$MarketsOldSignUpActionRequestTO;

    static Class class$com$fenvetro$dxmobile$markets$api$MarketsOldSignUpActionResponseTO;

    static Class class$com$fenvetro$dxmobile$markets$api$MarketsSignUpTO;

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
     * Abstract in the mirrored name does not change the slot itself. A Class slot can refer to an
     * abstract class just as to a concrete one.
     */
    static Class class$com$fenvetro$dxmarket$api$withdrawal$AbstractWithdrawalMethodTO;

    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalMethodEnum;

    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalRequestTO;

    static Class class$com$fenvetro$dxmarket$api$withdrawal$WithdrawalResponseTO;

}

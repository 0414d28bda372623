/*
 * Supplies a default answer of false for every event type that the CosmosUIEventProcessor contract
 * declares. Each event type has its own process overload, and each overload hands off to the
 * private notConsumed helper. The caller's compile-time argument type picks the overload, and the
 * helper returns false. Nothing reads the event, and no field is kept, so the calls share no state
 * and can come in any order. The class is open and its overrides are open, so a subclass overrides
 * only the events it means to answer and inherits false for the rest.
 */
package ua.gartevan.cosmos.events

import com.fenvetro.dxmarket.client.ui.account.AccountsPage
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent
import com.fenvetro.dxmarket.client.ui.generic.event.PositionsTakeTourEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarHideEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextPressedEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextStepEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent
import com.fenvetro.dxmobile.cosmos.events.LoadScreenDataEvent
import com.fenvetro.dxmobile.cosmos.events.OpenContactUsEvent
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent
import com.fenvetro.dxmobile.cosmos.events.TradeShareEvent
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.events.UpdatePlatformSettingsEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.RequestDepositOpenAmountEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.DemoToRealSuggestionEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenMainScreenEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent

/**
 * Holds no fields and runs no initialisation, so any process call returns false no matter which
 * calls came before it or how many instances exist. A subclass that adds state brings its own
 * rules; this base adds none. The overrides carry no final modifier, so each stays open to
 * subclasses under Kotlin's rules.
 */
open class CosmosBaseEventsProcessor : CosmosUIEventProcessor {

    /**
     * The parameter is a nested type of TradingInstrumentsListView, so this overload matches only
     * that exact nested class. Kotlin chooses among overloads by the static type at the call site,
     * so an event held in a variable of a broader type will not reach this method.
     */
    override fun process(event: TradingInstrumentsListView.MyTradingListClickedEvent): Boolean =
        notConsumed()

    /**
     * Like every overload here, it returns false without reading the event. Calling it with the
     * same event twice gives false both times and leaves nothing behind.
     */
    override fun process(event: SwitchAccountRequestedEvent): Boolean =
        notConsumed()

    /**
     * The parameter type is non-null Kotlin, so Kotlin checks the argument on entry to this public
     * method. A Java caller passing null gets an exception before the body runs, even though the
     * body never uses the event.
     */
    override fun process(event: SendPhoneVerificationEvent): Boolean =
        notConsumed()

    override fun process(event: ValidateBonusCodeEvent): Boolean =
        notConsumed()

    override fun process(event: OpenSmsVerificationEvent): Boolean =
        notConsumed()

    override fun process(event: UpdateActivityTitleEvent): Boolean =
        notConsumed()

    /**
     * ChangeServerEvent here and ServerChangeRequestedEvent further down come from different
     * packages. They are separate overloads, so a subclass that overrides one still gets false
     * from the other.
     */
    override fun process(event: ChangeServerEvent): Boolean =
        notConsumed()

    /**
     * A subclass that overrides this and calls super.process(event) gets false back. Delegating to
     * this base therefore always yields false.
     */
    override fun process(event: CosmosSuccessfulLoginEvent): Boolean =
        notConsumed()

    /**
     * The banner events (BannerClickedEvent, BannerVerifyCreditCardClickedEvent,
     * BannerDemoScreenClickedEvent) each have their own overload. Overriding one leaves the others
     * at false.
     */
    override fun process(event: BannerClickedEvent): Boolean =
        notConsumed()

    override fun process(event: FirstDepositBonusEvent): Boolean =
        notConsumed()

    override fun process(event: ShowChartPromptEvent): Boolean =
        notConsumed()

    /**
     * ShowcaseFinishedEvent and ShowcaseStartedEvent are answered on their own. This base does not
     * track whether a start was seen before a finish, so any pairing logic belongs in a subclass.
     */
    override fun process(event: ShowcaseFinishedEvent): Boolean =
        notConsumed()

    override fun process(event: ShowcaseStartedEvent): Boolean =
        notConsumed()

    override fun process(event: OpenPdfDocumentEvent): Boolean =
        notConsumed()

    override fun process(event: ShowInfoPopupEvent): Boolean =
        notConsumed()

    override fun process(event: BannerVerifyCreditCardClickedEvent): Boolean =
        notConsumed()

    override fun process(event: BonusQuestionClickedEvent): Boolean =
        notConsumed()

    /**
     * The four sign-up overloads here (next pressed, finish, next step, previous step) do not call
     * one another. A subclass driving that flow must override each one it needs; a missed one
     * silently stays false.
     */
    override fun process(event: SignUpNextPressedEvent): Boolean =
        notConsumed()

    override fun process(event: SignUpFinishEvent): Boolean =
        notConsumed()

    override fun process(event: SignUpNextStepEvent): Boolean =
        notConsumed()

    /**
     * SocialSignUpFinishEvent further down is a different type from SignUpFinishEvent. Overriding
     * this group does not cover it.
     */
    override fun process(event: SignUpPreviousStepEvent): Boolean =
        notConsumed()

    override fun process(event: ShowMCPopupEvent): Boolean =
        notConsumed()

    override fun process(event: BannerDemoScreenClickedEvent): Boolean =
        notConsumed()

    override fun process(event: SpecialOffersEvent): Boolean =
        notConsumed()

    override fun process(event: OpenFirstDepositCysecEvent): Boolean =
        notConsumed()

    override fun process(event: CheckVerifyAccountEvent): Boolean =
        notConsumed()

    override fun process(event: ShowPreRegistrationPopupEvent): Boolean =
        notConsumed()

    override fun process(event: ShowNoDepositPopupEvent): Boolean =
        notConsumed()

    override fun process(event: DemoToRealSuggestionEvent): Boolean =
        notConsumed()

    /**
     * PendingBonusRequestEvent and OpenPendingBonusEvent are separate overloads with the same
     * body. Both yield false until a subclass overrides them.
     */
    override fun process(event: PendingBonusRequestEvent): Boolean =
        notConsumed()

    override fun process(event: OpenPendingBonusEvent): Boolean =
        notConsumed()

    override fun process(event: DepositUrlRequestEvent): Boolean =
        notConsumed()

    override fun process(event: RequestDepositOpenAmountEvent): Boolean =
        notConsumed()

    /**
     * The quiz group spans OpenQuizEvent through ShowQuizPopupEvent, plus
     * MultipleQuizzesPopupEvent further down. Every one resolves to notConsumed, so this base
     * keeps no quiz position between the next-step and previous-step calls.
     */
    override fun process(event: OpenQuizEvent): Boolean =
        notConsumed()

    override fun process(event: QuizFinishEvent): Boolean =
        notConsumed()

    override fun process(event: QuizNextStepEvent): Boolean =
        notConsumed()

    override fun process(event: QuizPreviousStepEvent): Boolean =
        notConsumed()

    override fun process(event: QuizStatusChangedEvent): Boolean =
        notConsumed()

    override fun process(event: ShowQuizPopupEvent): Boolean =
        notConsumed()

    /**
     * SubscriptionServiceRequestEvent and SubscriptionsSettingsRequestEvent further down are
     * distinct types from the same settings-events package. Each needs its own override.
     */
    override fun process(event: SubscriptionServiceRequestEvent): Boolean =
        notConsumed()

    override fun process(event: ChangePasswordRequestEvent): Boolean =
        notConsumed()

    override fun process(event: LeverageRequestEvent): Boolean =
        notConsumed()

    override fun process(event: SpreadRebateRequestEvent): Boolean =
        notConsumed()

    override fun process(event: OpenPositionRiskWarningEvent): Boolean =
        notConsumed()

    /**
     * This OpenUrlEvent comes from the cosmos events package. It is a different type from
     * OpenURLEvent further down, so overload resolution sends each to its own method. Overriding
     * one leaves the other returning false.
     */
    override fun process(event: OpenUrlEvent): Boolean =
        notConsumed()

    /**
     * The withdrawal overloads from here to OpenWithdrawalHistoryEvent all come from one package.
     * OpenWithdrawalScreenEvent, WithdrawalRequestedEvent and DepositForWithdrawalRequestedEvent
     * come from another, so overriding this block does not reach those three.
     */
    override fun process(event: WithdrawalInfoRequestEvent): Boolean =
        notConsumed()

    override fun process(event: SubmitWithdrawalRequestEvent): Boolean =
        notConsumed()

    override fun process(event: GetWithdrawalHistoryEvent): Boolean =
        notConsumed()

    override fun process(event: CancelWithdrawalRequestEvent): Boolean =
        notConsumed()

    override fun process(event: GetWithdrawalInfoEvent): Boolean =
        notConsumed()

    override fun process(event: RevokeMethodActionEvent): Boolean =
        notConsumed()

    override fun process(event: AddMethodActionEvent): Boolean =
        notConsumed()

    override fun process(event: BrowseWithdrawalDocumentEvent): Boolean =
        notConsumed()

    override fun process(event: OpenManageWithdrawalEvent): Boolean =
        notConsumed()

    /**
     * WithdrawalDocumentUploadedEvent is answered independently of BrowseWithdrawalDocumentEvent
     * above it. This base links no browse to a later upload.
     */
    override fun process(event: WithdrawalDocumentUploadedEvent): Boolean =
        notConsumed()

    override fun process(event: OpenMakeWithdrawalEvent): Boolean =
        notConsumed()

    override fun process(event: OpenWithdrawalHistoryEvent): Boolean =
        notConsumed()

    override fun process(event: OpenContactUsEvent): Boolean =
        notConsumed()

    override fun process(event: UpdateUserInfoRequestEvent): Boolean =
        notConsumed()

    override fun process(event: BonusOffersRequestEvent): Boolean =
        notConsumed()

    override fun process(event: RateUsEvent): Boolean =
        notConsumed()

    override fun process(event: OpenQuestionnaireEvent): Boolean =
        notConsumed()

    override fun process(event: AccountClassificationRequestEvent): Boolean =
        notConsumed()

    override fun process(event: AlertIndicatorClickEvent): Boolean =
        notConsumed()

    override fun process(event: OpenHomeScreenEvent): Boolean =
        notConsumed()

    /**
     * OpenFragmentEvent and CloseFragmentEvent further down are independent overloads. Neither
     * keeps track of what the other opened or closed.
     */
    override fun process(event: OpenFragmentEvent): Boolean =
        notConsumed()

    override fun process(event: RequestInstrumentAlertsEvent): Boolean =
        notConsumed()

    /**
     * The alerts-package events (RequestQuotesEvent, SubmitAlertEvent, OpenAlertEditorEvent,
     * QuestionMarkDialogEvent) sit apart from RequestInstrumentAlertsEvent above. That one comes
     * from the general events package and needs its own override.
     */
    override fun process(event: RequestQuotesEvent): Boolean =
        notConsumed()

    override fun process(event: SubmitAlertEvent): Boolean =
        notConsumed()

    override fun process(event: OpenAlertEditorEvent): Boolean =
        notConsumed()

    override fun process(event: QuestionMarkDialogEvent): Boolean =
        notConsumed()

    override fun process(event: ListItemSelectedEvent): Boolean =
        notConsumed()

    override fun process(event: FetchCommentariesFeedEvent): Boolean =
        notConsumed()

    override fun process(event: FetchNewsFeedEvent): Boolean =
        notConsumed()

    override fun process(event: MultipleQuizzesPopupEvent): Boolean =
        notConsumed()

    override fun process(event: GetPlatformSettingsEvent): Boolean =
        notConsumed()

    override fun process(event: UpdatePlatformSettingsEvent): Boolean =
        notConsumed()

    override fun process(event: FetchDepositAmountsEvent): Boolean =
        notConsumed()

    override fun process(event: FetchDepositBonusesEvent): Boolean =
        notConsumed()

    /**
     * DepositErrorEvent and the two deposit success events beside it share the same body. This
     * base gives the same answer on the error path as on the success paths.
     */
    override fun process(event: DepositErrorEvent): Boolean =
        notConsumed()

    override fun process(event: ApmDepositSuccessEvent): Boolean =
        notConsumed()

    override fun process(event: CreditCardDepositSuccessEvent): Boolean =
        notConsumed()

    override fun process(event: ExternalUriEvent): Boolean =
        notConsumed()

    override fun process(event: AccountsFundsTransferEvent): Boolean =
        notConsumed()

    override fun process(event: ManageAccountsCreateAccountEvent): Boolean =
        notConsumed()

    override fun process(event: ManageAccountsDepositEvent): Boolean =
        notConsumed()

    /**
     * ShowProgressEvent and HideProgressEvent are separate overloads, and this base counts
     * neither. Unbalanced show and hide calls have no effect here.
     */
    override fun process(event: ShowProgressEvent): Boolean =
        notConsumed()

    override fun process(event: HideProgressEvent): Boolean =
        notConsumed()

    override fun process(event: FetchManageAccountsDataEvent): Boolean =
        notConsumed()

    override fun process(event: SubscriptionsSettingsRequestEvent): Boolean =
        notConsumed()

    override fun process(event: OpenMainScreenEvent): Boolean =
        notConsumed()

    /**
     * The Markets sign-up series is a separate set of types from the plain SignUp events above.
     * MarketsSignUpNextPressedEvent sits further down, away from the rest of the series, and also
     * needs its own override.
     */
    override fun process(event: MarketsCloseScreenEvent): Boolean =
        notConsumed()

    override fun process(event: MarketsSignUpNextStepEvent): Boolean =
        notConsumed()

    override fun process(event: MarketsSignUpPreviousStepEvent): Boolean =
        notConsumed()

    override fun process(event: MarketsSignUpFinishEvent): Boolean =
        notConsumed()

    override fun process(event: MarketsValidateEvent): Boolean =
        notConsumed()

    override fun process(event: OpenFullRegistrationEvent): Boolean =
        notConsumed()

    override fun process(event: SendRecoveryEmailToClientEvent): Boolean =
        notConsumed()

    /**
     * The document events from this package (choose, preview, upload, retake, open) each return
     * false. Overriding UploadDocumentEvent does not change the answer for
     * OpenUploadDocumentEvent.
     */
    override fun process(event: ChooseDocumentEvent): Boolean =
        notConsumed()

    override fun process(event: PreviewResultEvent): Boolean =
        notConsumed()

    override fun process(event: UploadDocumentEvent): Boolean =
        notConsumed()

    override fun process(event: RetakeFileEvent): Boolean =
        notConsumed()

    override fun process(event: OpenUploadDocumentEvent): Boolean =
        notConsumed()

    override fun process(event: OpenWithdrawalScreenEvent): Boolean =
        notConsumed()

    override fun process(event: WithdrawalRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: DepositForWithdrawalRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: MarketsSignUpNextPressedEvent): Boolean =
        notConsumed()

    override fun process(event: OpenPartialRegistrationEvent): Boolean =
        notConsumed()

    override fun process(event: DepositRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: OpenCreditCardVerificationEvent): Boolean =
        notConsumed()

    override fun process(event: CreditCardRequestEvent): Boolean =
        notConsumed()

    override fun process(event: OpenWireTransferEvent): Boolean =
        notConsumed()

    override fun process(event: OpenInAppBrowserEvent): Boolean =
        notConsumed()

    override fun process(event: OpenLeverageSettingsEvent): Boolean =
        notConsumed()

    /**
     * The Google, Facebook and Apple sign-in events are three separate types. A subclass handling
     * social sign-in must override each provider it supports.
     */
    override fun process(event: GoogleSigninEvent): Boolean =
        notConsumed()

    override fun process(event: FacebookSigninEvent): Boolean =
        notConsumed()

    override fun process(event: AppleSigninEvent): Boolean =
        notConsumed()

    override fun process(event: SocialSignUpFinishEvent): Boolean =
        notConsumed()

    override fun process(event: OpenElectiveProfessionalDescEvent): Boolean =
        notConsumed()

    override fun process(event: OpenElectiveProfessionalLastPageEvent): Boolean =
        notConsumed()

    override fun process(event: QuestionnaireRequestEvent): Boolean =
        notConsumed()

    override fun process(event: QuestionnaireNextStepEvent): Boolean =
        notConsumed()

    override fun process(event: QuestionnairePreviousStepEvent): Boolean =
        notConsumed()

    override fun process(event: OpenCustomAmountFragmentEvent): Boolean =
        notConsumed()

    override fun process(event: FetchCompanyLocalizationsEvent): Boolean =
        notConsumed()

    override fun process(event: LoadScreenDataEvent): Boolean =
        notConsumed()

    override fun process(event: QuestionnaireSubmitEvent): Boolean =
        notConsumed()

    /**
     * InvalidateEvent and InvalidateOptionsMenuEvent further down come from the same common
     * package but are distinct types. Each resolves to its own overload.
     */
    override fun process(event: InvalidateEvent): Boolean =
        notConsumed()

    /**
     * Like AccountsPage.AccountListClickedEvent further down, this parameter is a class nested in
     * a page type. Only an argument of that exact nested type selects this overload.
     */
    override fun process(event: QuotesPage.QuotesListClickedEvent): Boolean =
        notConsumed()

    override fun process(event: RemoveInstrumentEvent): Boolean =
        notConsumed()

    override fun process(event: ContextMenuRegistrationRequestEvent): Boolean =
        notConsumed()

    /**
     * LoginRequestedEvent, LogoutRequestedEvent and ServerChangeRequestedEvent come from the
     * drawer event package. They are not the same types as CosmosSuccessfulLoginEvent or
     * ChangeServerEvent above.
     */
    override fun process(event: LoginRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: LogoutRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: ServerChangeRequestedEvent): Boolean =
        notConsumed()

    override fun process(event: OpenQuotesDetailsEvent): Boolean =
        notConsumed()

    override fun process(event: OpenQuotesEvent): Boolean =
        notConsumed()

    override fun process(event: StartEditInstrumentsEvent): Boolean =
        notConsumed()

    override fun process(event: StartManageInstrumentsEvent): Boolean =
        notConsumed()

    override fun process(event: CloseFragmentEvent): Boolean =
        notConsumed()

    override fun process(event: InvalidateOptionsMenuEvent): Boolean =
        notConsumed()

    override fun process(event: AccountsPage.AccountListClickedEvent): Boolean =
        notConsumed()

    override fun process(event: ApplyInstrumentListChangesEvent): Boolean =
        notConsumed()

    /**
     * ShowIndicationEvent and HideIndicationEvent are distinct from the progress events above.
     * Overriding one pair does not affect the other.
     */
    override fun process(event: ShowIndicationEvent): Boolean =
        notConsumed()

    override fun process(event: HideIndicationEvent): Boolean =
        notConsumed()

    /**
     * DataHolderRequest and DataHolderChangedEvent both return false. This base supplies no data
     * holder and keeps no record of a change.
     */
    override fun process(event: DataHolderRequest): Boolean =
        notConsumed()

    override fun process(event: DataHolderChangedEvent): Boolean =
        notConsumed()

    /**
     * ActionBarHideEvent and ActionBarShowEvent, like CustomActionBarViewRequest further down,
     * leave the action bar to subclasses. Here they only return false.
     */
    override fun process(event: ActionBarHideEvent): Boolean =
        notConsumed()

    override fun process(event: ActionBarShowEvent): Boolean =
        notConsumed()

    /**
     * RegisterBackPressListenerEvent and UnregisterBackPressListenerEvent further down are not
     * paired here. No listener is stored, so registering twice or unregistering without
     * registering also gives false.
     */
    override fun process(event: RegisterBackPressListenerEvent): Boolean =
        notConsumed()

    /**
     * The chart-details events (data source request, setup dialog, order edit confirm) come from
     * the quote details package. Each falls through to notConsumed.
     */
    override fun process(event: ChartViewDataSourceRequestEvent): Boolean =
        notConsumed()

    override fun process(event: OpenSetupDialogEvent): Boolean =
        notConsumed()

    override fun process(event: ConfirmChartOrderEditEvent): Boolean =
        notConsumed()

    override fun process(event: NavigationListClickedEvent): Boolean =
        notConsumed()

    override fun process(event: UnregisterBackPressListenerEvent): Boolean =
        notConsumed()

    override fun process(event: OpenPositionDetailsEvent): Boolean =
        notConsumed()

    override fun process(event: OpenURLEvent): Boolean =
        notConsumed()

    override fun process(event: CustomActionBarViewRequest): Boolean =
        notConsumed()

    /**
     * DepositSuccessfulEvent from the generic event package is a different type from the APM and
     * credit-card deposit success events above. It needs its own override.
     */
    override fun process(event: DepositSuccessfulEvent): Boolean =
        notConsumed()

    override fun process(request: PositionsTakeTourEvent): Boolean =
        notConsumed()

    /**
     * OrderEditorFinishEvent and StartTradeEvent further down both come from order packages. They
     * are still answered independently, with nothing linking a trade start to an editor finish.
     */
    override fun process(event: OrderEditorFinishEvent): Boolean =
        notConsumed()

    override fun process(event: CheckLiveChatGroupEvent): Boolean =
        notConsumed()

    override fun process(event: StartTradeEvent): Boolean =
        notConsumed()

    /**
     * TradeShareEvent is the last overload and, like every one before it, returns notConsumed().
     */
    override fun process(event: TradeShareEvent): Boolean =
        notConsumed()

    /**
     * The helper is private, so a subclass cannot call it; an override returns its own value or
     * calls super.process(event) to get false. The expression body gives it an inferred Boolean
     * type, and editing it here changes the result of every process overload in this class at
     * once.
     */
    private fun notConsumed() = false

}

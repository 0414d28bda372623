/*
 * Implements CosmosUIEventProcessor by sending every event type it declares to the inherited
 * processDefault from DefaultMarketsUIEventProcessor, so no event here gets handling of its own.
 * Each process overload takes one event class and returns the boolean that processDefault gives
 * back, unchanged; the class holds no fields or state, and no handler depends on any other being
 * called first. Java chooses among these overloads from the argument's compile-time type, so a
 * caller reaches a given handler only when it holds the event typed as that class or a subtype. A
 * subclass can override single process methods to handle chosen events and leave the rest on the
 * default path. Some handlers call super.processDefault and others call processDefault, which
 * decides whether a subclass override of processDefault is used.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.event;

import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent;
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenContactUsEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent;
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent;
import com.fenvetro.dxmobile.cosmos.platform.settings.events.UpdatePlatformSettingsEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.RequestDepositOpenAmountEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.DemoToRealSuggestionEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenMainScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent;

public class DefaultCosmosEventProcessor extends DefaultMarketsUIEventProcessor implements CosmosUIEventProcessor {


    //region Auth Scenario

    @Override
    public boolean process(QuizFinishEvent event) {
        // The super qualifier binds this call to the superclass's processDefault at compile time,
        // so even a subclass that overrides processDefault cannot change how this event is handled
        // unless it also overrides this process method.
        return super.processDefault(event);
    }

    @Override
    public boolean process(QuizNextStepEvent event) {
        // Like the quiz-finish handler, this is bound to the superclass version; to change this
        // step's handling, override this method, not processDefault.
        return super.processDefault(event);
    }

    @Override
    public boolean process(QuizPreviousStepEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(QuizStatusChangedEvent event) {
        // The quiz handlers in this region all use super; changing one to the unqualified form
        // would let a subclass's processDefault receive it.
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenPdfDocumentEvent event) {
        // The unqualified call is virtual: if a subclass overrides processDefault, this event goes
        // through that override, unlike the quiz handlers above.
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpNextPressedEvent event) {
        // Nothing is checked or changed before delegating, so whatever true or false means for
        // this event is decided entirely by processDefault.
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpNextStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpPreviousStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenMainScreenEvent event) {
        // The auth region mixes both delegation forms, super for the quiz events and unqualified
        // for the sign-up events, and each handler's form fixes which processDefault it reaches.
        return processDefault(event);
    }

    //endregion

    @Override
    public boolean process(ShowQuizPopupEvent event) {
        // Bound to the superclass's processDefault, while the handlers from here down to the
        // verify-account check call it unqualified and can reach a subclass override.
        return super.processDefault(event);
    }

    @Override
    public boolean process(SubscriptionsSettingsRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SwitchAccountRequestedEvent event) {
        // No account state is read or updated here; whatever happens on a switch request happens
        // inside processDefault.
        return processDefault(event);
    }

    @Override
    public boolean process(SendPhoneVerificationEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ValidateBonusCodeEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenSmsVerificationEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UpdateActivityTitleEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ChangeServerEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CosmosSuccessfulLoginEvent event) {
        // Delegated unqualified like its neighbours, so a subclass override of processDefault also
        // sees login events.
        return processDefault(event);
    }

    @Override
    public boolean process(BannerClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FirstDepositBonusEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowcaseFinishedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowcaseStartedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SpecialOffersEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenFirstDepositCysecEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CheckVerifyAccountEvent event) {
        // The last in this run of unqualified calls; the handlers that follow switch to the super
        // form.
        return processDefault(event);
    }

    @Override
    public boolean process(ShowPreRegistrationPopupEvent event) {
        // From this popup down to the deposit open-amount request, every handler uses super and so
        // skips any processDefault override in a subclass.
        return super.processDefault(event);
    }

    @Override
    public boolean process(ShowNoDepositPopupEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(DemoToRealSuggestionEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(PendingBonusRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenPendingBonusEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(DepositUrlRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(RequestDepositOpenAmountEvent event) {
        // Delegated without checking the event, so the event's contents reach processDefault
        // exactly as the caller built them.
        return super.processDefault(event);
    }

    @Override
    public boolean process(ShowChartPromptEvent event) {
        // The unqualified form comes back here and runs through the card-verification and
        // bonus-question handlers.
        return processDefault(event);
    }

    @Override
    public boolean process(ShowInfoPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BannerVerifyCreditCardClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BonusQuestionClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuizEvent event) {
        // Bound to the superclass version, as is the leverage-settings handler below it.
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenLeverageSettingsEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event) {
        // The parameter is a nested event type of TradingInstrumentsListView. Because overloads
        // are chosen at compile time, this method runs only when the argument's static type is
        // that nested class or a subtype of it, never for ListItemSelectedEvent.
        return processDefault(event);
    }

    @Override
    public boolean process(ShowMCPopupEvent event) {
        // Delegated unqualified, as is the demo-banner handler below.
        return processDefault(event);
    }


    @Override
    public boolean process(BannerDemoScreenClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SubscriptionServiceRequestEvent event) {
        // The four account-settings requests from here through spread rebate all use super, so one
        // processDefault override in a subclass does not reach any of them.
        return super.processDefault(event);
    }

    @Override
    public boolean process(ChangePasswordRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(LeverageRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(SpreadRebateRequestEvent event) {
        return super.processDefault(event);
    }

    //region Trading Scenario

    @Override
    public boolean process(OpenPositionRiskWarningEvent event) {
        // The only handler in the trading region, bound to the superclass's processDefault.
        return super.processDefault(event);
    }

    //endregion

    //region Menu Scenario

    @Override
    public boolean process(OpenUrlEvent event) {
        // The only handler in the menu region, also using the super form.
        return super.processDefault(event);
    }

    //endregion

    //region Withdrawal

    @Override
    public boolean process(WithdrawalInfoRequestEvent event) {
        // In the withdrawal region, every handler from here through the make-withdrawal opener
        // uses super.processDefault.
        return super.processDefault(event);
    }

    @Override
    public boolean process(SubmitWithdrawalRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(GetWithdrawalHistoryEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(CancelWithdrawalRequestEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(GetWithdrawalInfoEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(RevokeMethodActionEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(AddMethodActionEvent event) {
        // Add and revoke method actions go to the same superclass handling; nothing here tells the
        // two apart beyond the overload that was picked.
        return super.processDefault(event);
    }

    @Override
    public boolean process(BrowseWithdrawalDocumentEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenManageWithdrawalEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(WithdrawalDocumentUploadedEvent event) {
        // The upload-completed event passes straight through; this class keeps no record of which
        // documents were uploaded.
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenMakeWithdrawalEvent event) {
        return super.processDefault(event);
    }

    @Override
    public boolean process(OpenWithdrawalHistoryEvent event) {
        // Unlike the rest of the withdrawal region, this handler calls processDefault unqualified,
        // so a subclass override of processDefault reaches it alone among the withdrawal events.
        return processDefault(event);
    }

    //endregion

    @Override
    public boolean process(OpenContactUsEvent event) {
        // From here to the end of the class, every handler uses the unqualified call, so all of
        // them follow a subclass override of processDefault.
        return processDefault(event);
    }

    @Override
    public boolean process(UpdateUserInfoRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BonusOffersRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RateUsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuestionnaireEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AlertIndicatorClickEvent event) {
        // No alert data is looked up here; the click event goes to the default handling as
        // received.
        return processDefault(event);
    }

    @Override
    public boolean process(AccountClassificationRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenHomeScreenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenFragmentEvent event) {
        // The event is passed on as it arrives; any choice of what to open is made downstream of
        // processDefault.
        return processDefault(event);
    }

    @Override
    public boolean process(RequestInstrumentAlertsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RequestQuotesEvent event) {
        // Quote requests and the alert submit and editor events around this one share the same
        // unqualified delegation.
        return processDefault(event);
    }

    @Override
    public boolean process(SubmitAlertEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenAlertEditorEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionMarkDialogEvent event) {
        return processDefault(event);
    }

    //region News Scenario

    @Override
    public boolean process(ListItemSelectedEvent event) {
        // The three news handlers in this region differ only in parameter type; the overload
        // picked from the caller's static type is the only thing that separates them here.
        return processDefault(event);
    }

    @Override
    public boolean process(FetchCommentariesFeedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchNewsFeedEvent event) {
        return processDefault(event);
    }

    //endregion

    @Override
    public boolean process(MultipleQuizzesPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(GetPlatformSettingsEvent event) {
        // Reading and updating platform settings go down the same default path, so nothing here
        // orders a read before an update.
        return processDefault(event);
    }

    @Override
    public boolean process(UpdatePlatformSettingsEvent event) {
        return processDefault(event);
    }

    //region Deposit Scenario
    @Override
    public boolean process(FetchDepositAmountsEvent event) {
        // The deposit handlers below, including the error and both success events, all follow the
        // same unqualified delegation.
        return processDefault(event);
    }

    @Override
    public boolean process(FetchDepositBonusesEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(DepositErrorEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ApmDepositSuccessEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CreditCardDepositSuccessEvent event) {
        return processDefault(event);
    }

    /**
     * Placed in the deposit region but handled exactly like the others, with no check of the URI
     * it carries.
     */
    @Override
    public boolean process(ExternalUriEvent event) {
        return processDefault(event);
    }

    //endregion

    //region Accounts Scenario

    @Override
    public boolean process(AccountsFundsTransferEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowProgressEvent event) {
        // Show and hide progress both go to processDefault, and this class holds no counter or
        // flag, so it does not pair or balance them.
        return processDefault(event);
    }

    @Override
    public boolean process(ManageAccountsCreateAccountEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ManageAccountsDepositEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(HideProgressEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchManageAccountsDataEvent event) {
        // The last handler in the accounts region, delegated like the transfer, create-account and
        // deposit events before it.
        return processDefault(event);
    }

    //endregion

    @Override
    public boolean process(ApplyInstrumentListChangesEvent event) {
        // This event class comes from a different package from the others, yet it is routed the
        // same way, through the unqualified processDefault call.
        return processDefault(event);
    }
}

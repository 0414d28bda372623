/*
 * Declares one abstract boolean process overload per UI event type, adding to
 * MarketsUIEventProcessor the events for alerts, deposits, bonuses, account management, quizzes,
 * sign-up and withdrawals. A caller passes an event object, and Java picks the overload from the
 * argument's compile-time type, so which method runs is fixed when the caller is compiled. No
 * state is held here. An implementing class owns any state and must give a body for every overload
 * declared here and every abstract one it inherits. The interface does not say what the boolean
 * result means; implementations and callers decide that.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.event;

import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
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

/**
 * List of all UI Event's processors
 */
public interface CosmosUIEventProcessor extends MarketsUIEventProcessor {
    /**
     * The overloads differ only in parameter type. None of them has a default body, so adding an
     * event type here makes every non-abstract implementing class fail to compile until it
     * supplies that method.
     */
    boolean process(RequestQuotesEvent event);

    boolean process(OpenAlertEditorEvent event);

    boolean process(SubmitAlertEvent event);

    boolean process(BonusOffersRequestEvent event);

    boolean process(CreditCardDepositSuccessEvent event);

    boolean process(ApmDepositSuccessEvent event);

    boolean process(DepositErrorEvent event);

    boolean process(DepositUrlRequestEvent event);

    boolean process(FirstDepositBonusEvent event);

    boolean process(SpecialOffersEvent event);

    boolean process(OpenPendingBonusEvent event);

    boolean process(PendingBonusRequestEvent event);

    boolean process(OpenMainScreenEvent event);

    /**
     * The parameter is named screen rather than event. Parameter names are not part of a method
     * signature, so implementations may name it freely and overload selection does not change.
     */
    boolean process(OpenHomeScreenEvent screen);

    boolean process(UpdatePlatformSettingsEvent event);

    boolean process(GetPlatformSettingsEvent event);

    boolean process(FetchManageAccountsDataEvent event);

    boolean process(ManageAccountsCreateAccountEvent event);

    boolean process(ManageAccountsDepositEvent event);

    boolean process(AccountsFundsTransferEvent event);

    boolean process(ShowProgressEvent event);

    boolean process(HideProgressEvent event);

    // Cosmos - specific events
    boolean process(ShowMCPopupEvent event);

    boolean process(ShowInfoPopupEvent event);

    boolean process(OpenPositionRiskWarningEvent event);

    boolean process(SendPhoneVerificationEvent event);

    boolean process(CheckVerifyAccountEvent event);

    boolean process(ChangeServerEvent event);

    boolean process(ValidateBonusCodeEvent event);

    boolean process(OpenPdfDocumentEvent event);

    @Override
    boolean process(OpenQuizEvent event);

    boolean process(AlertIndicatorClickEvent event);

    boolean process(QuizFinishEvent event);

    boolean process(BonusQuestionClickedEvent event);

    boolean process(FetchNewsFeedEvent event);

    boolean process(FetchCommentariesFeedEvent event);

    boolean process(BannerDemoScreenClickedEvent event);

    boolean process(BannerClickedEvent event);

    boolean process(BannerVerifyCreditCardClickedEvent event);

    boolean process(ShowPreRegistrationPopupEvent event);

    boolean process(ShowQuizPopupEvent event);

    boolean process(RateUsEvent event);

    boolean process(ShowNoDepositPopupEvent event);

    boolean process(DemoToRealSuggestionEvent event);

    boolean process(ShowcaseStartedEvent event);

    boolean process(ShowcaseFinishedEvent event);

    boolean process(ExternalUriEvent event);

    boolean process(OpenContactUsEvent event);

    boolean process(AccountClassificationRequestEvent event);

    boolean process(LeverageRequestEvent event);

    boolean process(ChangePasswordRequestEvent event);

    boolean process(SubscriptionsSettingsRequestEvent event);

    boolean process(SubscriptionServiceRequestEvent event);

    boolean process(MultipleQuizzesPopupEvent event);

    boolean process(OpenFragmentEvent event);

    boolean process(OpenFirstDepositCysecEvent event);

    boolean process(FetchDepositAmountsEvent event);

    boolean process(RequestDepositOpenAmountEvent event);

    boolean process(FetchDepositBonusesEvent event);

    // QuestionMarkDialog event processor
    boolean process(QuestionMarkDialogEvent event);

    // Update user info request
    boolean process(UpdateUserInfoRequestEvent event);

    boolean process(ShowChartPromptEvent event);

    boolean process(OpenUrlEvent event);

    boolean process(RequestInstrumentAlertsEvent event);

    boolean process(QuizNextStepEvent event);

    boolean process(QuizPreviousStepEvent event);

    boolean process(QuizStatusChangedEvent event);

    /**
     * The parameter type is a class nested inside TradingInstrumentsListView, so this interface
     * depends on that view class itself and not only on an event package. Moving or renaming the
     * nested type breaks this declaration and every implementation of it.
     */
    boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event);

    boolean process(SwitchAccountRequestedEvent event);

    boolean process(SpreadRebateRequestEvent event);

    boolean process(BrowseWithdrawalDocumentEvent event);

    boolean process(WithdrawalDocumentUploadedEvent event);

    /**
     * SignUpNextStepEvent and SignUpNextPressedEvent have separate overloads. Which one runs
     * depends only on the class the caller instantiated, so merging them would change which method
     * existing callers reach.
     */
    boolean process(SignUpNextStepEvent event);

    boolean process(SignUpPreviousStepEvent event);

    boolean process(SignUpFinishEvent event);

    boolean process(SignUpNextPressedEvent event);

    /**
     * The withdrawal overloads from here through RevokeMethodActionEvent each take a distinct
     * withdrawal event class. Overloads are chosen by declared type, so a caller holding the event
     * in a variable of a broader type will not reach the matching method here.
     */
    boolean process(OpenWithdrawalHistoryEvent openWithdrawalHistoryEvent);

    boolean process(GetWithdrawalHistoryEvent event);

    boolean process(OpenMakeWithdrawalEvent event);

    boolean process(GetWithdrawalInfoEvent event);

    boolean process(CancelWithdrawalRequestEvent event);

    boolean process(OpenManageWithdrawalEvent event);

    boolean process(SubmitWithdrawalRequestEvent event);

    boolean process(WithdrawalInfoRequestEvent event);

    boolean process(AddMethodActionEvent event);

    boolean process(RevokeMethodActionEvent event);

    boolean process(UpdateActivityTitleEvent event);

    boolean process(ListItemSelectedEvent event);

    @Override
    boolean process(OpenQuestionnaireEvent event);

    @Override
    boolean process(OpenSmsVerificationEvent event);

    boolean process(CosmosSuccessfulLoginEvent event);
}

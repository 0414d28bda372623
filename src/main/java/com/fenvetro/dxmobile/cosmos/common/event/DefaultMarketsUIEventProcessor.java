/*
 * Gives every MarketsUIEventProcessor overload a concrete body, so this class works as a processor
 * as it stands, and a subclass can override only the events it handles. An event reaches these
 * methods from its own processBy, which checks for MarketsUIEventProcessor and calls
 * process(this), so the compiler picks the overload by the event's class; the boolean returned
 * here becomes the result of processBy. Thirty-seven overloads pass the event to the inherited
 * processDefault and return its answer. The other three, for credit card verification, SMS
 * verification and the in-app browser, answer false without calling it. The class keeps no state.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent;
import com.fenvetro.dxmobile.cosmos.events.LoadScreenDataEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;

/**
 * The class is not abstract, so any method added to MarketsUIEventProcessor must also be
 * implemented here, or this class stops compiling.
 */
public class DefaultMarketsUIEventProcessor extends DefaultUIEventProcessor
        implements MarketsUIEventProcessor {

    /**
     * Answers false at once and never calls processDefault, so an OpenCreditCardVerificationEvent
     * counts as unhandled unless a subclass overrides this; the false comes back as that event's
     * processBy result.
     */
    @Override
    public boolean process(OpenCreditCardVerificationEvent event) {
        return false;
    }

    /**
     * The same direct false as the credit card case, again with no call to processDefault.
     */
    @Override
    public boolean process(OpenSmsVerificationEvent event) {
        return false;
    }

    /**
     * The third overload that returns false outright; OpenInAppBrowserEvent is in this package,
     * and an overriding subclass can read its target through getUrl.
     */
    @Override
    public boolean process(OpenInAppBrowserEvent event) { return false; }

    /**
     * From here on, each overload forwards the same event object to processDefault and returns its
     * boolean as it is, adding no logic of its own.
     */
    @Override
    public boolean process(MarketsCloseScreenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MarketsSignUpNextStepEvent event) {
        return processDefault(event);
    }

    /**
     * Overriding one of these delegating methods replaces the handling of that one event only; the
     * rest still fall back to processDefault.
     */
    @Override
    public boolean process(DepositRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CreditCardRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuizEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenWireTransferEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenLeverageSettingsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MarketsSignUpPreviousStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MarketsSignUpFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenFullRegistrationEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SendRecoveryEmailToClientEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MarketsValidateEvent event) {
        return processDefault(event);
    }

    /**
     * An override can branch on getTag(); this default ignores the tag and forwards the whole
     * event.
     */
    @Override
    public boolean process(ChooseDocumentEvent event) {
        return processDefault(event);
    }

    /**
     * PreviewResultEvent, UploadDocumentEvent and OpenUploadDocumentEvent carry no fields of their
     * own, so a handler can react only to which event type arrived.
     */
    @Override
    public boolean process(PreviewResultEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UploadDocumentEvent event) {
        return processDefault(event);
    }

    /**
     * getMethod gives the DocumentsDataHolder.ChooseMethod set when the event was built; this
     * default never reads it.
     */
    @Override
    public boolean process(RetakeFileEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenUploadDocumentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenWithdrawalScreenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(WithdrawalRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(DepositForWithdrawalRequestedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MarketsSignUpNextPressedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenPartialRegistrationEvent event) {
        return processDefault(event);
    }

    /**
     * The Google, Facebook and Apple sign-in overloads are separate methods, so a subclass that
     * wants to handle all three the same way has to override each one.
     */
    @Override
    public boolean process(GoogleSigninEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FacebookSigninEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AppleSigninEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SocialSignUpFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenElectiveProfessionalDescEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenElectiveProfessionalLastPageEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenQuestionnaireEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionnaireRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionnaireNextStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionnairePreviousStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenCustomAmountFragmentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchCompanyLocalizationsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(LoadScreenDataEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionnaireSubmitEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CheckLiveChatGroupEvent event) {
        return processDefault(event);
    }

}

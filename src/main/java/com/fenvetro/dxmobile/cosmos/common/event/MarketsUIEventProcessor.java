/*
 * Declares one process overload per event class, which turns the generic UIEventProcessor into a
 * visitor over these events. Each event's processBy checks that the processor is a
 * MarketsUIEventProcessor, casts it and calls process(this); because this has the event's concrete
 * static type, the compiler picks the matching overload here, so no runtime type switch is needed.
 * An overload's boolean comes back unchanged as the event's processBy result, while a processor of
 * any other type gets false and never reaches this interface. DefaultMarketsUIEventProcessor
 * implements all forty methods.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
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
 * Adding an event class means adding its overload here and an implementation in every concrete
 * implementer; the event's processBy can call only overloads declared on this interface, because
 * it casts to it.
 */
public interface MarketsUIEventProcessor extends UIEventProcessor {
    /**
     * The order of these declarations has no meaning; overloads differ only by their parameter
     * type.
     */
    boolean process(AppleSigninEvent event);
    boolean process(FacebookSigninEvent event);
    boolean process(GoogleSigninEvent event);
    boolean process(MarketsCloseScreenEvent event);
    boolean process(MarketsSignUpFinishEvent event);
    boolean process(MarketsSignUpNextPressedEvent event);
    boolean process(MarketsSignUpNextStepEvent event);
    boolean process(MarketsSignUpPreviousStepEvent event);
    boolean process(MarketsValidateEvent event);
    boolean process(OpenFullRegistrationEvent event);
    boolean process(OpenLeverageSettingsEvent event);
    boolean process(OpenPartialRegistrationEvent event);
    boolean process(OpenQuestionnaireEvent event);
    boolean process(OpenQuizEvent event);
    boolean process(SendRecoveryEmailToClientEvent event);
    boolean process(CreditCardRequestEvent event);
    /**
     * In DefaultMarketsUIEventProcessor this overload and the next answer false outright, while
     * most of the others delegate to processDefault.
     */
    boolean process(OpenCreditCardVerificationEvent event);
    boolean process(OpenSmsVerificationEvent event);
    boolean process(DepositRequestedEvent event);
    boolean process(OpenWireTransferEvent event);
    /**
     * ChooseDocumentEvent passes its tag-bearing instance here, and an implementation reads the
     * tag with getTag.
     */
    boolean process(ChooseDocumentEvent event);
    boolean process(OpenUploadDocumentEvent event);
    boolean process(PreviewResultEvent event);
    /**
     * RetakeFileEvent arrives with the DocumentsDataHolder.ChooseMethod fixed when it was built,
     * which can be read through getMethod.
     */
    boolean process(RetakeFileEvent event);
    boolean process(UploadDocumentEvent event);
    /**
     * OpenInAppBrowserEvent is in this package; its URL is read with getUrl, and the default
     * implementation returns false without using it.
     */
    boolean process(OpenInAppBrowserEvent event);
    boolean process(DepositForWithdrawalRequestedEvent event);
    boolean process(OpenWithdrawalScreenEvent event);
    boolean process(WithdrawalRequestedEvent event);
    boolean process(CheckLiveChatGroupEvent event);
    boolean process(FetchCompanyLocalizationsEvent event);
    boolean process(LoadScreenDataEvent event);
    boolean process(OpenCustomAmountFragmentEvent event);
    boolean process(OpenElectiveProfessionalDescEvent event);
    boolean process(OpenElectiveProfessionalLastPageEvent event);
    boolean process(QuestionnaireNextStepEvent event);
    boolean process(QuestionnairePreviousStepEvent event);
    boolean process(QuestionnaireRequestEvent event);
    boolean process(QuestionnaireSubmitEvent event);
    boolean process(SocialSignUpFinishEvent event);
}

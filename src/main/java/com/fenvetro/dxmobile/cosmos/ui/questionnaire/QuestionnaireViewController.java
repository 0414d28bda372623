/*
 * Drives a paged questionnaire screen. User steps become UI events, and the anonymous processor
 * turns them into server requests or navigation. Page key, answers and questionnaire type live in
 * a data holder kept by the application. Next-step shows a loading indication and either requests
 * the next page or, for multiple quizzes, submits; the response callback hides the indication and
 * shows any error. Between onStart and onStop the controller keeps a keyboard layout listener, a
 * back-press registration and a live-object listener attached.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.action.QuestionnaireRequestAction;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository;
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuestionnaireViewController extends DetailsViewController implements OnBackPressedListener{

    /**
     * Shows and hides the default loading indication; becomeInactive and becomeNotUpToDate read
     * its state so they only toggle it when needed.
     */
    private final IndicationManager indicationManager;

    private KeyboardGlobalLayoutListener keyboardListener;

    /**
     * Resolved lazily through Koin and used only after a successful submit, to clear the session.
     */
    private final Lazy<AuthorizedUserRepository> userRepository = KoinJavaComponent.inject(AuthorizedUserRepository.class);

    public QuestionnaireViewController(Context context) {
        super(context);
        this.indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Fetched from the application on every call rather than cached, so every step reads and
     * writes the same page key, answers and type, which outlive this controller.
     */
    private QuestionnaireDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateQuestionnaireDataHolder((MarketsApplication) getApp());
    }

    /**
     * Holds this controller only between onStart and onStop. Page requests attach it so that
     * becomeInactive and becomeNotUpToDate drive the indication; a request started after onStop
     * passes null instead.
     */
    private LiveObjectListener liveObjectListener = null;

    private void showErrorMessage(ErrorTO errorTO) {
        getApp().getVendorFactory()
                .newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                .setMessage(DynamicStringResourceSupplier.getErrorString(getApp(), errorTO))
                .setDefaultPositiveButton()
                .build()
                .show();
    }

    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(QuestionnaireRequestEvent event) {
            // Sends the current page key, answers and type. The callback hides the indication in
            // every case and shows a dialog only when the response error is non-empty.
            new QuestionnaireRequestAction(getContext(), getPerformer(), new MultiLiveObjectListener() {
                @Override
                public void dataChangedImpl(LiveObject data) {
                    QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) data.getCurrent();
                    hideDefaultIndication();
                    if(!questionnaireResponse.getError().isEmpty()) {
                        showErrorMessage(questionnaireResponse.getError());
                    }
                }
            }.addListener(liveObjectListener), getDataHolder().getPageKey(), getDataHolder().getAnswers(), getDataHolder().getType()).execute();
            return true;
        }

        @Override
        public boolean process(QuestionnairePreviousStepEvent event) {
            // When updatePreviousPage reports false, stored progress is wiped and the screen is
            // closed rather than left on the current page.
            if (!getDataHolder().updatePreviousPage()) {
                getDataHolder().clear();
                getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
            }
            return true;
        }

        @Override
        public boolean process(QuestionnaireNextStepEvent event) {
            // The indication shown here is hidden by the request or submit callback once the
            // response arrives.
            getIndicationManager().showDefaultIndication();
            // Multiple-quiz questionnaires submit on every next step; other types fetch the
            // following page.
            if (getDataHolder().getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
                onEvent(new QuestionnaireSubmitEvent(QuestionnaireViewController.this));
            } else {
                onEvent(new QuestionnaireRequestEvent(QuestionnaireViewController.this));
            }
            return true;
        }

        @Override
        public boolean process(QuestionnaireSubmitEvent event) {
            // Passes null rather than liveObjectListener, so becomeInactive and becomeNotUpToDate
            // are not wired to this request and only the callback below hides the indication.
            new QuestionnaireRequestAction(getContext(), getPerformer(), new MultiLiveObjectListener(){
                @Override
                public void dataChangedImpl(LiveObject data) {
                    QuestionnaireResponse response = (QuestionnaireResponse) data.getCurrent();
                    hideDefaultIndication();
                    // On error the holder and session stay intact, so the user stays on the same
                    // page with the same answers.
                    if(!response.getError().isEmpty()) {
                        showErrorMessage(response.getError());
                        return;
                    }

                    // On success the stored progress and the session are cleared before the
                    // fragment closes.
                    getDataHolder().clear();
                    userRepository.getValue().clearSession();

                    // The popup goes straight to the hosting activity, which must be a
                    // UIConnectorActivity or the cast throws. It carries the score level and
                    // multiple-quiz eligibility from the response.
                    onEvent(new CloseFragmentEvent(QuestionnaireViewController.this, true));
                    ((UIConnectorActivity) getContext()).onEvent(new MultipleQuizzesPopupEvent(QuestionnaireViewController.this,
                            MultipleQuizzesPopupEvent.MultiQuizPopupType.QUIZ_COMPLETED,
                            response.getQuestionnaireHolder().getScoreLevel(),
                            response.getQuestionnaireHolder().isMultipleQuizzesEligible()));
                }
            }.addListener(null), getDataHolder().getPageKey(), getDataHolder().getAnswers(), getDataHolder().getType()).execute();
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ze;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
                new QuestionnairePagerViewHolder(getContext(), view, this)
        };
    }

    @Override
    protected void onStart() {
        // Set before super.onStart, so that a request fired during base start-up already gets this
        // listener.
        liveObjectListener = this;
        super.onStart();
        // A new keyboard listener is created on each start; onStop removes this same instance from
        // the view tree.
        keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
        getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // Registering routes back presses to onBackPressed until onStop unregisters it.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        getApp().hideKeyboard(getView());
        super.onStop();
        liveObjectListener = null;

        getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);

        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The questionnaire processor gets the first try. Anything it does not handle, including
        // events whose processBy returns false, falls through to the base controller.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void becomeInactive(LiveObject data) {
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject data) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected void onNetworkConnected() {
        // Requests a page only when no answers are stored yet, so reconnecting after the user has
        // answered fires no request.
        if (getDataHolder().getAnswers().equals(MapTO.EMPTY)) {
            onEvent(new QuestionnaireRequestEvent(this));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true and so consumes the press. It steps back only when the holder
        // enables the previous button; otherwise back does nothing.
        if (getDataHolder().isPrevStepBtnEnabled()) {
            onEvent(new QuestionnairePreviousStepEvent(this));
        }
        return true;
    }
}

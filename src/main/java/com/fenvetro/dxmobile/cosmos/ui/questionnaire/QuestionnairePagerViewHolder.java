/*
 * Binds questionnaire responses to the screen. Each response without an error replaces the stored
 * answers and pushes its page into the shared data holder, and the first such response also wires
 * up the RecyclerView and submit button. It reacts to data holder changes: UPDATE_PAGE rebuilds
 * the list, scroll position and button label, while SCROLL moves focus or scroll to the first
 * invalid field. Submitting validates through a MarketsValidateEvent answered by its own
 * processor, and only on success fires QuestionnaireNextStepEvent. lastPage decides whether the
 * next elective-professional response opens the closing screen instead of another page.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuestionnairePagerViewHolder extends GenericViewHolder<QuestionnaireResponse> {
    /**
     * Answers a validation request with the result of the data holder's validate, which also
     * records and broadcasts the first error.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(MarketsValidateEvent event) {
            event.setValidationSuccess(getDataHolder().validate());
            return true;
        }
    };

    private final NestedScrollView questionnaireScroll;
    private final RecyclerView questionnaireContainer;
    private final Button submitBtn;
    /**
     * Recomputed from the shown page on each UPDATE_PAGE handled by onEvent; read by
     * setDataFromObject for the next response.
     */
    private boolean lastPage = false;

    @Override
    protected QuestionnaireResponse getObjectFromUpdate(Object data) {
        // Updates of any other type give null.
        return data instanceof QuestionnaireResponse ? (QuestionnaireResponse) data : null;
    }

    @Override
    public void setDataFromObject(QuestionnaireResponse object) {
        // A response with a non-empty error changes nothing on screen or in the holder.
        if (!object.getError().isEmpty()) return;
        // After a final elective-professional page, the incoming response is not shown as a page;
        // the session is cleared and the closing screen is opened.
        if (lastPage && getDataHolder().getType() == QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL) {
            showQuestionnaireLastPage();
        } else {
            // Answers are replaced first, then the page is pushed. The adapter is created only
            // once, after the first page is in the holder, and later responses reuse it.
            updateAnswers(object.getAnswers());
            updateUI(object);
            if (questionnaireContainer.getAdapter() == null) {
                init();
            }
        }
    }

    public QuestionnairePagerViewHolder(Context context, View view, UIEventListener performer) {
        super(context, view, performer);
        questionnaireScroll = (NestedScrollView) view.findViewById(R.id.Kq);
        questionnaireContainer = (RecyclerView) view.findViewById(R.id.Iq);
        submitBtn = (Button) view.findViewById(R.id.Lq);
        // Registers with the data holder, whose UPDATE_PAGE and SCROLL changes are handled in
        // onEvent.
        getDataHolder().addListener(this);
    }

    private void init() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure with nested scrolling off lets the list lay out at full height inside the
        // NestedScrollView, which does all the scrolling.
        layoutManager.setAutoMeasureEnabled(true);
        questionnaireContainer.setLayoutManager(layoutManager);
        questionnaireContainer.setAdapter(new QuestionnaireAdapter(getContext(), getDataHolder()));
        questionnaireContainer.setNestedScrollingEnabled(false);
        questionnaireContainer.setHasFixedSize(false);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is handled directly by this holder's onEvent, where the processor
                // fills in the result, and is not fired to the performer.
                MarketsValidateEvent event = new MarketsValidateEvent(this);
                onEvent(event);
                if (event.isValidationSuccess()) {
                    getPerformer().fireEvent(new QuestionnaireNextStepEvent(this));
                }
            }
        });
    }

    private void showQuestionnaireLastPage() {
        // Cleared first so the next questionnaire starts with no pages, answers or validators.
        getDataHolder().clear();
        getPerformer().fireEvent(new OpenElectiveProfessionalLastPageEvent(this));
    }

    private void updateAnswers(MapTO answers) {
        getDataHolder().updateAnswers(answers);
    }

    private void updateUI(QuestionnaireResponse object) {
        if (getDataHolder().getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
            // For multiple quizzes, the quiz name is stored and the button gets the same label the
            // final page uses.
            getDataHolder().setActiveQuiz(object.getQuestionnaireHolder().getMultipleQuizzesQuizName());
            submitBtn.setText(R.string.RW);
        }
        getDataHolder().updateNextPage(object.getPage());
    }

    protected QuestionnaireDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateQuestionnaireDataHolder(getApp());
    }

    @Override
    public boolean onEvent(final UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dhEvent = (DataHolderChangedEvent) event;
            if (QuestionnaireDataHolder.SCROLL.equals(dhEvent.getDataName())) {
                final View view = getDataHolder().getFirstErrorContainer().getView();
                if (view instanceof EditText) {
                    // Clearing focus first makes requestFocus a real focus change even when the
                    // field already had focus, then the keyboard is shown for it.
                    if (view.isFocused()) {
                        view.clearFocus();
                    }
                    view.requestFocus();
                    getApp().showKeyboard(view);
                } else {
                    // Posted so the scroll view's height and the view's position are read after
                    // layout.
                    questionnaireScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            // we should scroll so that the view will located around the center of screen
                            final int scrollViewHeight = questionnaireScroll.getHeight();
                            // center of error view relative to content
                            int dy = UIUtils.getHitRect(view,
                                    questionnaireScroll).centerY();
                            dy = dy + scrollViewHeight / 2 - scrollViewHeight; // scroll position that puts ViewError at center of Screen
                            // With a 1000 px tall scroll view and an error centred 1800 px into
                            // the content, dy becomes 1800 + 500 - 1000 = 1300, so the error's
                            // centre lands 500 px below the top edge.
                            questionnaireScroll.smoothScrollTo(0, dy);
                        }
                    });
                }
                return true;
            }
            // Page changes are ignored until init has attached the adapter.
            if (QuestionnaireDataHolder.UPDATE_PAGE.equals(dhEvent.getDataName()) &&
                    (questionnaireContainer.getAdapter() != null)) {
                getApp().hideKeyboard(questionnaireContainer);
                // Rows for the new page start at the top; old row views are dropped and rebuilt
                // from the new current page.
                questionnaireScroll.scrollTo(0, 0);
                questionnaireContainer.removeAllViews();
                questionnaireContainer.getAdapter().notifyDataSetChanged();
                questionnaireContainer.invalidate();
                // Taken from the page now shown, so moving back from a final page clears the flag
                // again.
                lastPage = getDataHolder().getCurrentPage().isFinalPage();
                // The final page and the other pages use different submit labels.
                submitBtn.setText(lastPage ? R.string.RW : R.string.QW);
                return true;
            }
        }

        // Events other than data holder changes go to the validation processor, then to the base
        // class.
        return event.processBy(processor) || super.onEvent(event);
    }
}

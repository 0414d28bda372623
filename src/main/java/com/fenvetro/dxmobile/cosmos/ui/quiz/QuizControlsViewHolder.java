/*
 * Drives the quiz footer: previous/next buttons with a row of progress dots on question pages, and
 * a single action button on the final page. It registers itself with the shared QuizDataHolder and
 * redraws whenever the page number or the current page's answer changes. Clicks do not change
 * state here. They fire quiz events through the performer, and the final button's event depends on
 * the quiz status.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fullstory.FS;
import com.ralmetro.android.R;

/*
 * The view holder for page's controls (paging and action button)
 */
public class QuizControlsViewHolder extends SimpleViewHolder {
    private final FrameLayout footerButtonContainer;
    private final Button footerButton;
    private final RelativeLayout pageContainer;
    private final ImageButton nextPageBtn;
    private final ImageButton prevPageBtn;
    private final LinearLayout progressContainer;
    /**
     * One image per question, created once in initProgressContainer(). Its length follows the
     * holder's answers list when the view holder is built.
     */
    private ImageView[] progressItems;

    public QuizControlsViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);

        footerButtonContainer = (FrameLayout) view.findViewById(R.id.Pq);
        footerButton = (Button) view.findViewById(R.id.Oq);
        pageContainer = (RelativeLayout) view.findViewById(R.id.Uq);
        nextPageBtn = (ImageButton) view.findViewById(R.id.Vq);
        prevPageBtn = (ImageButton) view.findViewById(R.id.Xq);
        progressContainer = (LinearLayout) view.findViewById(R.id.Zq);

        // Registering before the first updateControls() means later page and answer changes from
        // the data holder reach onEvent().
        getDataHolder().addListener(this);

        footerButton.setOnClickListener(footerBtnListener);
        nextPageBtn.setOnClickListener(nextPageListener);
        prevPageBtn.setOnClickListener(prevPageListener);

        // The progress images must exist before updateControls(), which sets their drawables on
        // question pages.
        initProgressContainer();
        updateControls(getDataHolder().getQuizStep());
    }

    private void initProgressContainer() {
        // Uses the answers list, which setQuiz() sizes to the question count, so setQuiz() must
        // have run before this view holder is built.
        int progressItemsCount = getDataHolder().getAnswersList().size();
        progressItems = new ImageView[progressItemsCount];
        for (int i = 0; i < progressItemsCount; i++) {
            progressItems[i] = new ImageView(getContext());
            progressItems[i].setImageDrawable(FS.Resources_getDrawable(getContext().getResources(), R.drawable.Ne));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One dimension resource gives the same left and right spacing around each progress
            // image.
            int margin = (int) getContext().getResources().getDimension(R.dimen.a0);
            layoutParams.setMargins(margin, 0, margin, 0);
            progressContainer.addView(progressItems[i], layoutParams);
        }
    }

    private void updateControls(int quizPageStep) {
        // Previous is disabled on the first page only.
        prevPageBtn.setEnabled(quizPageStep != 0);
        // The last view index is the results page, one past the final question. With 5 questions
        // getViewsCount() is 6, so step 5 shows the footer button instead of the paging controls.
        if (quizPageStep == (getDataHolder().getViewsCount() - 1)) {
            pageContainer.setVisibility(View.GONE);
            footerButtonContainer.setVisibility(View.VISIBLE);
            final int footerText;
            // The button label follows quiz status: one text for incomplete, two for complete
            // depending on compliance, and one for any other status.
            if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
                footerText = R.string.O10;
            } else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
                footerText = getDataHolder().isCompliant() ? R.string.HN : R.string.tu;
            } else {
                footerText = R.string.kW;
            }
            footerButton.setText(getApp().getLocalizationManager().getText(footerText));
        } else {
            pageContainer.setVisibility(View.VISIBLE);
            footerButtonContainer.setVisibility(View.GONE);
            // Next stays disabled until the current question has an answer, because a stored value
            // of 0 means none is chosen.
            nextPageBtn.setEnabled(!(getDataHolder().getStepAnswerValue() == 0));
            updateProgressItems(quizPageStep);
        }
    }

    private void updateProgressItems(int quizPageStep) {
        for (int i = 0; i < getDataHolder().getAnswersList().size(); i++) {
            // Images up to and including the current step get one drawable and the rest another.
            // At step 1 of 4, images 0 and 1 use the first drawable and images 2 and 3 the second.
            Drawable drawable = (i <= quizPageStep) ?
                    FS.Resources_getDrawable(getContext().getResources(), R.drawable.Oe) :
                    FS.Resources_getDrawable(getContext().getResources(), R.drawable.Ne);
            progressItems[i].setImageDrawable(drawable);
        }
    }

    private final View.OnClickListener nextPageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPerformer().fireEvent(new QuizNextStepEvent(this));
        }
    };

    private final View.OnClickListener prevPageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPerformer().fireEvent(new QuizPreviousStepEvent(this));
        }
    };

    private final View.OnClickListener footerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An incomplete or complete status fires a status-change event; any other status
            // closes the fragment instead.
            if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE) ||
                    getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
                getPerformer().fireEvent(new QuizStatusChangedEvent(this));
            } else {
                getPerformer().fireEvent(new CloseFragmentEvent(this, true));
            }
        }
    };

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;

            // Only page-number and answer changes matter here; either can change the paging
            // visibility, the next button's state and the progress images.
            if (QuizDataHolder.QUIZ_PAGE_NUMBER_PROPERTY.equals(dataHolderChangedEvent.getDataName()) ||
                    QuizDataHolder.QUIZ_PAGE_UPDATED.equals(dataHolderChangedEvent.getDataName())) {
                updateControls(getDataHolder().getQuizStep());
            }
        }
        return false;
    }
}

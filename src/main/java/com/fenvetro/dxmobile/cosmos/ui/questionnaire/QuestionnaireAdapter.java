/*
 * Turns the questions on the data holder's current page into RecyclerView rows, one row per
 * question, with the kind of row chosen by the question's render style. getItemViewType returns
 * the style's ordinal, and onCreateViewHolder maps that ordinal back to a layout and a holder
 * class. onBindViewHolder then gives each holder its question and this adapter as the answer
 * listener. The adapter keeps no page state of its own: counts and questions are read live from
 * the current page, and answers go straight into the shared data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CheckboxViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CommonViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.EditTextAreaViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.EditTextViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.RadioViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.SpinnerViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.TextViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox.MultiCheckboxViewHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.ralmetro.android.R;

public class QuestionnaireAdapter extends RecyclerView.Adapter<CommonViewHolder> implements QuestionnaireListener {
    private final Context context;
    /**
     * Shared session state; it is the only source of rows, and it is passed to every holder and
     * receives every answer.
     */
    private final QuestionnaireDataHolder dataHolder;

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // A holder is re-initialised on every bind because RecyclerView reuses holders across
        // positions; it gets its question and listener before fillData runs.
        holder.init(getQuestion(position), this);
        holder.fillData();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal produced by getItemViewType. For example, a question styled
        // EDIT_TEXT yields EDIT_TEXT.ordinal() and gets an EditTextViewHolder. Each branch
        // inflates with attachToRoot false because RecyclerView attaches rows itself.
        if (viewType == RenderStyleEnum.LABEL.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.Gh, parent, false);
            return new TextViewHolder(itemView, dataHolder);
        }
        if (viewType == RenderStyleEnum.EDIT_TEXT.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.g3, parent, false);
            return new EditTextViewHolder(itemView, dataHolder);
        }
        if (viewType == RenderStyleEnum.EDIT_TEXT_AREA.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.c3, parent, false);
            return new EditTextAreaViewHolder(itemView, dataHolder);
        }
        if (viewType == RenderStyleEnum.LIST.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ih, parent, false);
            return new SpinnerViewHolder(itemView, dataHolder);
        }
        if (viewType == RenderStyleEnum.CHECKBOX.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.e1, parent, false);
            return new CheckboxViewHolder(itemView, dataHolder);
        }
        if (viewType == RenderStyleEnum.MULTI_CHECKBOX.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pc, parent, false);
            return new MultiCheckboxViewHolder(itemView, dataHolder);
        }
        // Vertical and horizontal radio styles share one layout and one holder class.
        if (viewType == RenderStyleEnum.RADIO.ordinal() ||
                viewType == RenderStyleEnum.HORIZONTAL_RADIO.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.Ge, parent, false);
            return new RadioViewHolder(itemView, dataHolder);
        }
        return null;
    }

    public QuestionnaireAdapter(Context context, QuestionnaireDataHolder dataHolder) {
        this.context = context;
        this.dataHolder = dataHolder;
    }

    @Override
    public int getItemCount() {
        // Reads the current page on every call, so the count follows page pushes and pops made in
        // the data holder once the adapter is notified.
        return dataHolder.getCurrentPage().getQuestions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the ordinal as the view type lets rows of the same style share recycled holders.
        return getQuestion(position).getQuestionRenderStyle().ordinal();
    }

    public QuestionTO getQuestion(int position) {
        // The cast assumes every entry in the current page's question list is a QuestionTO.
        return (QuestionTO) dataHolder.getCurrentPage().getQuestions().get(position);
    }

    @Override
    public void setAnswer(String key, AnswerTO answer) {
        // Called back by rows; stores the answer under the question key and replaces any earlier
        // answer for that key.
        dataHolder.setAnswer(key, answer);
    }
}

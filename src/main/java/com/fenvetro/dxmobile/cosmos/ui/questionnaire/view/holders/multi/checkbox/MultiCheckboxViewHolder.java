/*
 * Shows each option of the question as a check box row in a nested vertical list, rebuilt with a
 * new adapter on every bind. The adapter is an inner class, so its rows read the outer holder's
 * current question and answer. Each toggle goes through toggleOption, which rewrites the whole key
 * list. A count validator, when present, registers the list with the question's minimum and
 * maximum possible answers.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.multi.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.CommonViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators.MultiCheckboxFieldContainer;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

/**
 * Several answers checked among the question's options, one check box row each. The answer holds
 * the keys of the checked options; a count validator bounds how many.
 */
public class MultiCheckboxViewHolder extends CommonViewHolder {

    private final TextView titleView;
    private final RecyclerView optionsView;
    private final TextView errorView;

    public MultiCheckboxViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        titleView = itemView.findViewById(R.id.questionnaire_question_title);
        optionsView = itemView.findViewById(R.id.questionnaire_answers_list);
        errorView = itemView.findViewById(R.id.questionnaire_error);
        // Set once here; fillData only swaps the adapter.
        optionsView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void fillData() {
        titleView.setText(getText(question.getTitleInfo()));
        optionsView.setAdapter(new OptionsAdapter());
        final String error = getValidatorError(ValidatorTypeEnum.MULTIPLE_ANSWERS_COUNT);
        if (error != null) {
            dataHolder.addValidationListener(getKey(), new MultiCheckboxFieldContainer(optionsView, errorView,
                    question.getMinPossibleAnswers(), question.getMaxPossibleAnswers()) {
                @Override
                protected String getError() {
                    return error;
                }
            });
        }
    }

    /**
     * Copies the keys of the answer the data holder returns and removes the option. It then adds
     * the option back only when it is checked, so a key never appears twice. For example, keys [a,
     * b] become [a, b, c] when c is checked and [b] when a is unchecked.
     */
    private void toggleOption(String optionKey, boolean checked) {
        ListTO keys = new ListTO();
        keys.addAll(getAnswer().getAnswerKeys());
        keys.remove(optionKey);
        if (checked) {
            keys.add(optionKey);
        }
        setAnswer(keys, "");
    }

    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.e1, parent, false));
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            final String optionKey = getOptionKey(position);
            // A recycled row still holds the listener for the option it showed before. If that
            // listener stayed, setChecked would toggle the old key, so it is removed first.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(getText(((AnswerOptionTO) question.getOptions().get(position)).getTitleInfo()));
            holder.checkBox.setChecked(getAnswer().getAnswerKeys().contains(optionKey));
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOption(optionKey, isChecked));
        }

        @Override
        public int getItemCount() {
            // Positions match option indexes, which getOptionKey and the title lookup in
            // onBindViewHolder depend on.
            return question.getOptions().size();
        }

        private class OptionViewHolder extends RecyclerView.ViewHolder {
            private final CheckBox checkBox;

            OptionViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.h5);
            }
        }
    }
}

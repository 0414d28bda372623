/*
 * Fills a spinner with the localized titles of the question's options, in option order, and
 * preselects the stored option. The item listener, attached after the adapter and selection, turns
 * a picked position back into that option's key and stores it as the whole answer. This row
 * registers no validator.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer picked from a list. The option shown first is the one answered before, otherwise the
 * first option; every selection is stored as the answer.
 */
public class SpinnerViewHolder extends CommonViewHolder {

    private final TextView titleView;
    private final Spinner spinner;

    public SpinnerViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        titleView = itemView.findViewById(R.id.questionnaire_question_title);
        spinner = itemView.findViewById(R.id.questionnaire_answer_spinner);
    }

    @Override
    public void fillData() {
        titleView.setText(getText(question.getTitleInfo()));
        List<String> titles = new ArrayList<>();
        // Stays 0 when no option key is in the answer. When several match, the last one wins: with
        // the keys of options 1 and 3 stored, option 3 is selected.
        int selection = 0;
        ListTO answerKeys = getAnswer().getAnswerKeys();
        for (int i = 0; i < question.getOptions().size(); i++) {
            titles.add(getText(((AnswerOptionTO) question.getOptions().get(i)).getTitleInfo()));
            if (answerKeys.contains(getOptionKey(i))) {
                selection = i;
            }
        }
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, titles));
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ListTO keys = new ListTO();
                // Titles were added in option order, so the position indexes the options directly.
                keys.add(getOptionKey(position));
                setAnswer(keys, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}

/*
 * Shows a question as a plain label: each bind writes the localized title, or the key's default
 * text, and the row stores no answer and registers no validator.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.ralmetro.android.R;

/**
 * A label: the question's title with no answer.
 */
public class TextViewHolder extends CommonViewHolder {

    private final TextView titleView;

    public TextViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        titleView = itemView.findViewById(R.id.questionnaire_question_title);
    }

    @Override
    public void fillData() {
        titleView.setText(getText(question.getTitleInfo()));
    }
}

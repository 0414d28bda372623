package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;

/**
 * A free text answer over several lines; its layout differs from the single line field only.
 */
public class EditTextAreaViewHolder extends EditTextViewHolder {

    public EditTextAreaViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
    }
}

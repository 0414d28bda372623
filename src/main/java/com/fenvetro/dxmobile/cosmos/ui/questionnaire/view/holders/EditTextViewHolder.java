/*
 * Binds a free text question. fillData shows the title, puts the stored other text in the field
 * and attaches the one shared watcher again, which then stores each edit with empty answer keys.
 * When a not-empty validator exists, the field and error view are registered under the question
 * key, with a check that reports that validator's message.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

/**
 * A free text answer. Every edit is stored as the answer's other text; a question with a not-empty
 * validator registers the field for the page's validation.
 */
public class EditTextViewHolder extends CommonViewHolder {

    private final TextView titleView;
    private final EditText inputView;
    private final TextView errorView;
    /**
     * Kept in a field so the same instance can be removed before the field is filled and added
     * again after it.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            setAnswer(ListTO.EMPTY, s.toString());
        }
    };

    public EditTextViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        titleView = itemView.findViewById(R.id.questionnaire_question_title);
        inputView = itemView.findViewById(R.id.questionnaire_answer_input);
        errorView = itemView.findViewById(R.id.questionnaire_error);
    }

    @Override
    public void fillData() {
        titleView.setText(getText(question.getTitleInfo()));
        // Without this, setText below would run afterTextChanged and store the answer again while
        // the row is being bound.
        inputView.removeTextChangedListener(textWatcher);
        inputView.setText(getAnswer().getOther());
        inputView.addTextChangedListener(textWatcher);
        final String error = getValidatorError(ValidatorTypeEnum.NOT_EMPTY_FIELD);
        if (error != null) {
            dataHolder.addValidationListener(getKey(), new EditTextFieldContainer(inputView, errorView) {
                @Override
                public FieldValueValidator[] getValidators() {
                    return new FieldValueValidator[]{new FieldValueValidator() {
                        @Override
                        public boolean validateValue(String value) {
                            // Only a zero-length value fails: "" shows the error, while a single
                            // space passes.
                            return !value.isEmpty();
                        }

                        @Override
                        public String getErrorString() {
                            return error;
                        }
                    }};
                }
            });
        }
    }
}

/*
 * Binds one check box question. Each fillData restores the check from the stored answer, then
 * attaches a listener that writes a new answer on every toggle. When the question has a not-empty
 * validator, it also registers a validation container.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.CheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

/**
 * A single check box titled by the question. Checked, the answer holds the question's first
 * option; unchecked, it holds none. A question with a not-empty validator must be checked.
 */
public class CheckboxViewHolder extends CommonViewHolder {

    private final CheckBox checkBox;
    private final TextView errorView;

    public CheckboxViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        checkBox = itemView.findViewById(R.id.h5);
        errorView = itemView.findViewById(R.id.questionnaire_error);
    }

    @Override
    public void fillData() {
        // Cleared first, so restoring the check below cannot fire a listener left from an earlier
        // bind and rewrite the answer.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(getText(question.getTitleInfo()));
        checkBox.setChecked(!getAnswer().getAnswerKeys().isEmpty());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ListTO keys = new ListTO();
            // With no options, a checked box still stores an empty key list, the same answer as an
            // unchecked one.
            if (isChecked && !question.getOptions().isEmpty()) {
                keys.add(getOptionKey(0));
            }
            setAnswer(keys, "");
        });
        // Captured by the container below; null means the question has no validator of that type,
        // so nothing is registered.
        final String error = getValidatorError(ValidatorTypeEnum.NOT_EMPTY_FIELD);
        if (error != null) {
            dataHolder.addValidationListener(getKey(), new CheckboxFieldContainer(checkBox, errorView) {
                @Override
                protected String getError() {
                    return error;
                }
            });
        }
    }
}

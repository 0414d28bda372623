/*
 * Wraps a RecyclerView of checkbox rows and an error TextView as a form field that can be
 * validated. The field passes when the number of checked boxes lies between a minimum and a
 * maximum, both inclusive. validate() takes the single validator from getValidators() and runs it.
 * It then either hides the error view or shows it with the text a subclass supplies through
 * getError().
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

/**
 * Field container which can handle multiple selected values and validates it as well
 */
public abstract class MultiCheckboxFieldContainer implements BaseFieldValueContainer<View> {
    private final RecyclerView checkboxFieldsContainer;
    private final TextView errorView;

    /**
     * Inclusive bounds on how many boxes may be checked; with min 1 and max 3, one to three checks
     * pass, while zero or four fail.
     */
    private final int minPossibleAnswers;
    private final int maxPossibleAnswers;

    public MultiCheckboxFieldContainer(RecyclerView checkboxFieldsContainer, TextView error, int minAnsw,
            int maxAnsw) {
        this.checkboxFieldsContainer = checkboxFieldsContainer;
        this.errorView = error;
        this.minPossibleAnswers = minAnsw;
        this.maxPossibleAnswers = maxAnsw;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Subclasses supply the message shown when the checked count falls outside the bounds;
     * getErrorString() asks for it again on each failure.
     */
    protected abstract String getError();

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{
                new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        return getError();
                    }

                    @Override
                    public boolean validateValue(String value) {
                        // The count comes from the row views, not from the value argument. It
                        // walks the adapter's item count and reads each row's checkbox from the
                        // layout manager's child at the same index.
                        int checkedCount = 0;
                        RecyclerView.Adapter adapter = checkboxFieldsContainer.getAdapter();
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            View item = checkboxFieldsContainer.getLayoutManager().getChildAt(i);
                            CheckBox checkBox = (CheckBox) item.findViewById(R.id.h5);
                            checkedCount += checkBox.isChecked() ? 1 : 0;
                        }
                        // Example with min 2 and max 2: exactly two checked boxes return true, and
                        // one or three return false.
                        return checkedCount >= minPossibleAnswers && checkedCount <= maxPossibleAnswers;
                    }
                }
        };
    }

    @Override
    public String getValue() {
        return String.valueOf(checkboxFieldsContainer);
    }

    @Override
    public View getView() {
        return checkboxFieldsContainer;
    }

    @Override
    public void showError(String text) {
        errorView.setText(text);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // Only the first validator is used, and getValidators() builds a new one on every call.
        FieldValueValidator validator = getValidators()[0];
        boolean isValueValid = validator.validateValue(getValue());
        if (isValueValid) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }
        return isValueValid;
    }
}

/*
 * Wraps a RadioGroup and an error TextView as a form field that passes once any button in the
 * group is checked. validate() runs the single validator from getValidators(). It then hides the
 * error view, or shows it with the subclass's getError() text.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public abstract class RadioFieldContainer implements BaseFieldValueContainer<View> {

    private final RadioGroup radioGroup;
    private final TextView errorView;

    public RadioFieldContainer(RadioGroup radioGroup, TextView errorView) {
        this.radioGroup = radioGroup;
        this.errorView = errorView;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Subclasses supply the message displayed when nothing in the group is checked.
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
                        // RadioGroup reports -1 when no button is checked, so any other id means a
                        // choice has been made; the value argument plays no part.
                        return radioGroup.getCheckedRadioButtonId() != -1;
                    }
                }
        };
    }

    @Override
    public String getValue() {
        // The value is the text "true" or "false" for whether a button is checked, not the id of
        // the checked button.
        return String.valueOf(radioGroup.getCheckedRadioButtonId() != -1);
    }

    @Override
    public View getView() {
        return radioGroup;
    }

    @Override
    public void showError(String text) {
        errorView.setText(text);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // Runs the sole validator and shows or hides the error view to match, then returns the
        // same result.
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

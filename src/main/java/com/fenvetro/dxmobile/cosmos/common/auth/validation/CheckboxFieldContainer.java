/*
 * Validates a form field whose value is whether a check box is ticked. The single validator built
 * by getValidators passes only when the box is checked and takes its message from the subclass's
 * getError. validate runs that validator, hiding the error view on success and showing the message
 * on failure. The error view is always hidden with GONE here, with no invisible option.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public abstract class CheckboxFieldContainer implements BaseFieldValueContainer<View> {
    private final TextView errorView;
    private final CheckBox checkBox;

    /**
     * Constructor
     *
     * @param checkBox  {@link CheckBox} instance to be holding the field value
     * @param errorView {@link TextView} instance to be displaying errors
     */
    public CheckboxFieldContainer(final CheckBox checkBox, final TextView errorView) {
        this.checkBox = checkBox;
        this.errorView = errorView;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Supplies the message shown when the box is unticked; it is read each time validation fails,
     * not at construction.
     */
    protected abstract String getError();

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{new FieldValueValidator() {
            @Override
            public String getErrorString() {
                return getError();
            }

            @Override
            public boolean validateValue(String value) {
                // Ignores the string argument and reads the check box directly, so the value
                // passed in does not matter.
                return checkBox.isChecked();
            }
        }};
    }

    @Override
    public String getValue() {
        // Gives "true" or "false", as produced by String.valueOf on the checked state.
        return String.valueOf(checkBox.isChecked());
    }

    @Override
    public View getView() {
        return checkBox;
    }

    @Override
    public void showError(final String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // Builds a fresh validator array on each call and uses only its first entry, so a subclass
        // overriding getValidators must return at least one.
        FieldValueValidator validator = getValidators()[0];
        boolean result = validator.validateValue(getValue());
        if (result) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }
        return result;
    }
}

/*
 * Validation wrapper around a Material TextInputLayout that shows errors through the layout's own
 * error slot rather than a separate view. getValue() trims the inner EditText's text and treats
 * text matching the string resource a50 as empty. Because getValidators() returns an empty array,
 * validate() only clears any shown error and returns true.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

public class CosmosTextInputFieldContainer implements BaseFieldValueContainer<View> {
    private final Context context;
    private final TextInputLayout textInputLayout;

    public CosmosTextInputFieldContainer(Context context, TextInputLayout textInputLayout) {
        this.context = context;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void clearError() {
        // Disabling the error slot hides the message and removes the space it reserved.
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        CharSequence text = textInputLayout.getEditText().getText();
        // Text equal to the a50 resource counts as no input and yields "", as does null text;
        // anything else is returned trimmed.
        return text == null || context.getString(R.string.a50).contentEquals(text) ? "" : text.toString().trim();
    }

    @Override
    public View getView() {
        return textInputLayout;
    }

    @Override
    public void showError(String error) {
        // The error slot is enabled before the text is set so the message has space to appear.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }

    @Override
    public boolean validate() {
        final String value = getValue();
        final FieldValueValidator[] validators = getValidators();
        boolean result = true;
        // The error is cleared before validators run, so a field that passes shows no leftover
        // message.
        clearError();
        for (final FieldValueValidator validator : validators) {
            result = validator.validateValue(value);
            if (!result) {
                showError(validator.getErrorString());
                break;
            }
        }
        return result;
    }

}

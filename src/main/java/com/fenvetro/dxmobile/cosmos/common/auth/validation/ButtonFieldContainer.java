/*
 * Treats a button's label as a form field value, with a separate text view for errors. getValue
 * reads the label, trimmed, and returns an empty string when the label is null or equals the
 * string resource a50. validate clears any shown error, then runs each validator from
 * getValidators in order against that value and shows the first failure's message. clearError and
 * showError only change the error view's text and visibility; the button itself is not restyled.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

public class ButtonFieldContainer implements BaseFieldValueContainer<Button> {
    private final Context context;
    private final Button button;
    private final TextView errorView;
    /**
     * Chooses how clearError hides the error view: true gives GONE, which frees its layout space,
     * and false gives INVISIBLE, which keeps the space reserved.
     */
    private final boolean errorMode;

    /**
     * Defaults errorMode to true, so clearing an error collapses the error view.
     */
    public ButtonFieldContainer(final Context context, final Button button, final TextView errorView) {
        this(context, button, errorView, true);
    }

    /**
     * Constructor
     *
     * @param errorMode true - gone, false - invisible
     */
    public ButtonFieldContainer(final Context context, final Button button, final TextView errorView,
                                final boolean errorMode) {
        this.context = context;
        this.button = button;
        this.errorView = errorView;
        this.errorMode = errorMode;
    }

    @Override
    public Button getView() {
        return button;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(errorMode ? View.GONE : View.INVISIBLE);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        // With no validators, validate returns true and shows no error unless a subclass overrides
        // this method.
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        final CharSequence text = button.getText();
        // the placeholder text counts as no value
        return text == null || context.getString(R.string.a50).equals(text) ? "" : text.toString()
                .trim();
    }

    @Override
    public void showError(final String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        final String value = getValue();
        final FieldValueValidator[] validators = getValidators();

        // Clearing first means a message from an earlier failed run disappears even when every
        // validator now passes.
        clearError();

        boolean valid = true;
        for (final FieldValueValidator validator : validators) {
            valid = validator.validateValue(value);
            if (!valid) {
                showError(validator.getErrorString());
                // Stops at the first failing validator, so only its message is shown.
                return valid;
            }
        }

        return valid;
    }
}

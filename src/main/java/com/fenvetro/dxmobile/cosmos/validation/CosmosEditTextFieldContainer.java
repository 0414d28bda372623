/*
 * Abstract base that binds an EditText to an error TextView and a view whose background signals
 * errors. validate() reads the trimmed text, clears any earlier error, then runs the validators
 * from getValidators() in order. At the first failure it swaps in the error drawable and shows
 * that validator's message. Subclasses supply the validators.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

public abstract class CosmosEditTextFieldContainer implements BaseFieldValueContainer<EditText> {

    /**
     * Captured once in the constructor so clearError() can put back the original background after
     * showError() replaced it.
     */
    private final Drawable defaultBackground;
    private final EditText editText;
    private final TextView errorView;
    private final View backgroundView;
    /**
     * When true, clearError() hides the error view with GONE, so its space collapses. When false
     * it uses INVISIBLE, which keeps the space and stops the layout shifting as errors come and
     * go.
     */
    private final boolean errorMode;
    private final int errorDrawableId;

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView) {
        this(editText, errorView, true, R.drawable.q);
    }

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode) {
        this(editText, errorView, errorMode, R.drawable.q);
    }

    @Override
    public EditText getView() {
        return editText;
    }

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView, boolean errorMode, int errorDrawableId) {
        // The EditText itself is used as the background view, so error drawables are applied
        // directly to the input.
        this(editText, errorView, editText, errorMode, errorDrawableId);
    }

    public CosmosEditTextFieldContainer(EditText editText, TextView errorView, View backgroundView, boolean errorMode, int errorDrawableId) {
        this.editText = editText;
        this.errorView = errorView;
        this.backgroundView = backgroundView;
        this.errorMode = errorMode;
        this.errorDrawableId = errorDrawableId;
        defaultBackground = backgroundView.getBackground();
    }

    @Override
    public void clearError() {
        backgroundView.setBackgroundDrawable(defaultBackground);
        errorView.setVisibility(errorMode ? View.GONE : View.INVISIBLE);
    }

    @Override
    public String getValue() {
        Editable text = editText.getText();
        // Surrounding whitespace is trimmed, so "  abc " is validated as "abc", and a null
        // Editable is treated as "".
        return text != null ? text.toString().trim() : "";
    }

    @Override
    public void showError(String error) {
        backgroundView.setBackgroundResource(errorDrawableId);
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        final String value = getValue();
        final FieldValueValidator[] validators = getValidators();
        boolean result = true;
        // Any previous error is cleared before the loop, so a field that now passes shows no stale
        // message.
        clearError();
        // Stops at the first failing validator, so only one message shows. With an empty validator
        // array the loop never runs and the result stays true.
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

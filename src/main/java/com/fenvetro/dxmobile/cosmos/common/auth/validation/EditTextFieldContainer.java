package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

/**
 * {@link com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer} implementation for Android EditText views
 */
public abstract class EditTextFieldContainer implements BaseFieldValueContainer<EditText> {
    private final EditText editText;
    private final TextView errorView;
    private final boolean errorMode;
    private final int errorDrawableId;
    /**
     * Captured once at construction so clearError can restore the original background after
     * showError replaced it. A background set on the EditText after construction is lost on the
     * next clearError.
     */
    private final Drawable defaultEditTextBackground;

    /**
     * Constructor
     *
     * @param editText  {@link EditText} instance to be holding the field value
     * @param errorView {@link TextView} instance to be displaying errors
     */
    public EditTextFieldContainer(final EditText editText, final TextView errorView) {
        // By default the error view uses GONE and the error background is R.drawable.q.
        this(editText, errorView, true, R.drawable.q);
    }

    /**
     * Constructor
     *
     * @param editText  {@link EditText} instance to be holding the field value
     * @param errorView {@link TextView} instance to be displaying errors
     * @param errorMode true - gone, false - invisible
     */
    public EditTextFieldContainer(final EditText editText, final TextView errorView, final boolean errorMode) {
        this(editText, errorView, errorMode, R.drawable.q);
    }

    /**
     * Constructor
     *
     * @param editText          {@link EditText} instance to be holding the field value
     * @param errorView         {@link TextView} instance to be displaying errors
     * @param errorMode         true - gone, false - invisible
     * @param errorDrawableRes  error background resource id
     */
    public EditTextFieldContainer(final EditText editText, final TextView errorView, final boolean errorMode,
                                  final int errorDrawableRes) {
        this.editText = editText;
        this.errorView = errorView;
        this.errorMode = errorMode;
        this.errorDrawableId = errorDrawableRes;
        defaultEditTextBackground = editText.getBackground();
    }

    @Override
    public void clearError() {
        editText.setBackgroundDrawable(defaultEditTextBackground);
        errorView.setVisibility(errorMode ? View.GONE : View.INVISIBLE);
    }

    @Override
    public String getValue() {
        final Editable text = editText.getText();
        // Trimmed, so input made only of whitespace counts as an empty value.
        return text != null ? text.toString().trim() : "";
    }

    @Override
    public EditText getView() {
        return editText;
    }

    @Override
    public void showError(final String error) {
        // Replaces the background drawable. Only clearError puts the captured one back.
        editText.setBackgroundResource(errorDrawableId);
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        final String value = getValue();
        final FieldValueValidator[] validators = getValidators();

        // Clearing first means a value that now passes drops both the earlier message and the
        // error background.
        clearError();

        boolean valid = true;
        // Validators run in array order and stop at the first failure, so only that validator's
        // message is shown. With no validators the result is true.
        for (final FieldValueValidator validator : validators) {
            if (!(valid = validator.validateValue(value))) {
                showError(validator.getErrorString());
                return valid;
            }
        }

        return valid;
    }
}

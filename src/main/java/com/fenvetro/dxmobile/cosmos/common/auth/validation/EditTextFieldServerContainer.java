/*
 * Shows a server-side validation result on an edit text field instead of checking the typed text.
 * A caller stores the server's message with setServerValidationResult and then calls validate. An
 * empty or null message counts as valid and clears the error, restoring the edit text's original
 * background. Any other message is shown as the error text with the error background. The
 * constructors without a drawable argument fall back to R.drawable.q.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

public class EditTextFieldServerContainer extends EditTextFieldContainer {
    private final Context context;
    /**
     * Holds the latest server message. It stays null until set, and null passes validation because
     * TextUtils.isEmpty treats it as empty.
     */
    private String serverValidationResult;

    public EditTextFieldServerContainer(final Context context, final EditText editText, final TextView errorView) {
        this(context, editText, errorView, true, R.drawable.q);
    }

    public EditTextFieldServerContainer(final Context context, final EditText editText, final TextView errorView,
                                        final boolean errorMode) {
        this(context, editText, errorView, errorMode, R.drawable.q);
    }

    public EditTextFieldServerContainer(final Context context, final EditText editText, final TextView errorView,
                                        final boolean errorMode, int errorDrawableRes) {
        super(editText, errorView, errorMode, errorDrawableRes);
        this.context = context;
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{new FieldValueValidator() {
            @Override
            public String getErrorString() {
                // The message shown on failure is the stored server message itself, so it is
                // exactly the text the caller passed in.
                return EditTextFieldServerContainer.this.serverValidationResult;
            }

            // valid when the server reported no error
            @Override
            public boolean validateValue(String value) {
                return TextUtils.isEmpty(value);
            }
        }};
    }

    /**
     * Must be called before validate for a new result to count. The value stays until replaced, so
     * pass null or an empty string to clear it.
     */
    public void setServerValidationResult(String serverValidationResult) {
        this.serverValidationResult = serverValidationResult;
    }

    @Override
    public boolean validate() {
        FieldValueValidator validator = getValidators()[0];
        // Checks the stored server message rather than getValue, so whatever the user has typed
        // has no effect on the result.
        boolean result = validator.validateValue(serverValidationResult);
        if (result) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }
        return result;
    }
}

package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.util.Patterns;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * Checks the format of an email address. Length and emptiness are left to their own validators.
 */
public class EmailPatternValidator implements FieldValueValidator {

    private final FieldValidationErrorStringProvider provider;

    public EmailPatternValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getEmailError();
    }

    @Override
    public boolean validateValue(String value) {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}

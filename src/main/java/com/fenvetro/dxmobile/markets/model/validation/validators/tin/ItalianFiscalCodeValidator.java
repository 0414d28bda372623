/*
 * Checks Italian fiscal code text against a fixed shape of six letters followed by ten letters or
 * digits, 16 characters in all, and reports the provider's Italian fiscal code error on failure.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators.tin;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.regex.Pattern;

public class ItalianFiscalCodeValidator implements FieldValueValidator {
    /**
     * Unlike the not-empty pattern, this one also matches empty or whitespace-only text, so
     * validateValue("  ") is true while validateNotEmptyValue("  ") is false.
     */
    private final Pattern ITALIAN_FISCAL_PATTERN = Pattern.compile("^\\s*$|^[a-zA-Z]{6}[a-zA-Z0-9]{10}$");
    private final Pattern ITALIAN_FISCAL_NOT_EMPTY_PATTERN = Pattern.compile("^[a-zA-Z]{6}[a-zA-Z0-9]{10}$");
    private final FieldValidationErrorStringProvider provider;

    public ItalianFiscalCodeValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getItalianFiscalCodeError();
    }

    public boolean validateNotEmptyValue(String text) {
        return ITALIAN_FISCAL_NOT_EMPTY_PATTERN.matcher(text).matches();
    }

    @Override
    public boolean validateValue(String text) {
        return ITALIAN_FISCAL_PATTERN.matcher(text).matches();
    }
}

/*
 * Accepts a value only if it consists wholly of Han characters, and reports failure with the
 * provider's Chinese error message.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.regex.Pattern;

public class ChinisePatternValidator implements FieldValueValidator {

    /**
     * matches() requires the entire string to fit, so 1 to 50 Han characters pass, while an empty
     * string, 51 characters, or any Latin letter or space fails; a null value throws.
     */
    private final Pattern CHINESE_PATTERN = Pattern.compile("[\\p{Han}]{1,50}");

    private final FieldValidationErrorStringProvider provider;

    public ChinisePatternValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getChineseError();
    }

    @Override
    public boolean validateValue(String value) {
        return CHINESE_PATTERN.matcher(value).matches();
    }
}

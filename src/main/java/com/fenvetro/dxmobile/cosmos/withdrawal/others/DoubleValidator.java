/*
 * Accepts a value only when Double.parseDouble can parse it, turning a NumberFormatException into
 * false.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class DoubleValidator implements FieldValueValidator {

    @Override
    public boolean validateValue(String value) {
        try {
            // Only NumberFormatException is caught; parseDouble also accepts text such as "NaN" or
            // "1e3".
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public String getErrorString() {
        return "";
    }
}

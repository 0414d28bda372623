/*
 * Checks one field value and supplies the message shown on failure.
 */
package com.fenvetro.dxmobile.markets.model.validation;

public interface FieldValueValidator {

    boolean validateValue(String fieldValue);
    String getErrorString();

}

/*
 * A form field that exposes its value, validators and error display.
 */
package com.fenvetro.dxmobile.markets.model.validation;

public interface FieldValueContainer {

    String getValue();
    void showError(String error);
    void clearError();
    boolean validate();
    FieldValueValidator[] getValidators();

}

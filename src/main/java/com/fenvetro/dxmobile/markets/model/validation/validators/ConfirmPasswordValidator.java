/*
 * Passes only when the entry equals the value the password container holds at the moment of
 * validation, so a later password edit changes the result.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class ConfirmPasswordValidator implements FieldValueValidator {

  private final FieldValueContainer password;
  private final FieldValidationErrorStringProvider provider;

  public ConfirmPasswordValidator(FieldValidationErrorStringProvider provider, FieldValueContainer password) {
    this.password = password;
    this.provider = provider;
  }

  @Override
  public String getErrorString() {
    return provider.getConfirmPasswordError();
  }

  @Override
  public boolean validateValue(String value) {
    // A null entry fails, and so does any entry when the password value is null, because equals
    // then returns false.
    return value != null && value.equals(password.getValue());
  }

}

/*
 * Accepts a field of education entry of 1 to 100 characters, and on failure returns the provider's
 * field of education error text.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class FieldOfEducationValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 1;
  private static final int SIZE_MAX = 100;

  public FieldOfEducationValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getFieldOfEducationError();
  }
}

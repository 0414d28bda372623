/*
 * Accepts a bank name of 1 to 31 characters, and its error text is the provider's generic size
 * message built from those same bounds.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class BankNameValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 1;
  private static final int SIZE_MAX = 31;

  public BankNameValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getCustomSizeError(SIZE_MIN, SIZE_MAX);
  }
}

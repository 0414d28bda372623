/*
 * Accepts withdrawal field values of 1 to 50 characters, a lower minimum than the base default of
 * 2, with the provider's withdrawal size error text.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class WithdrawalSizeValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 1;
  private static final int SIZE_MAX = 50;

  public WithdrawalSizeValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getWithdrawalSizeError();
  }
}

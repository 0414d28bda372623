/*
 * Same null-or-empty check as EmptyValueValidator, but the failure message comes from the
 * provider's withdrawal-specific empty value text for that field.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class WithdrawalEmptyValueValidator extends EmptyValueValidator {

  public WithdrawalEmptyValueValidator(FieldValidationErrorStringProvider provider, String fieldName) {
    super(provider, fieldName);
  }

  @Override
  public String getErrorString() {
    return provider.getWithdrawalEmptyValueError(fieldName);
  }
}

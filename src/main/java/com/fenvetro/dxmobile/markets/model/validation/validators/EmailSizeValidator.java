/*
 * Checks only the length of an email entry, 3 to 60 characters, not its format, and reports
 * failure with the provider's email size error.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class EmailSizeValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 3;
  private static final int SIZE_MAX = 60;

  public EmailSizeValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getEmailSizeError();
  }
}

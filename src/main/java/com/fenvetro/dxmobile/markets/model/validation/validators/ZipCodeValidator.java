/*
 * Accepts a zip code of 1 to 20 characters of any kind, since only length is checked, and reports
 * failure with the provider's zip code error.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class ZipCodeValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 1;
  private static final int SIZE_MAX = 20;

  public ZipCodeValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getZipCodeError();
  }
}

/*
 * Checks an amount string: it must parse as a number above zero and below 10e7 (one hundred
 * million), have a digit before any point and at most two after it, and be 1 to 11 characters
 * long.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class AmountValidator extends ValueSizeValidator {
  private static final int SIZE_MIN = 1;
  private static final int SIZE_MAX = 11;
  private static final double MAX_VALUE = 10e7;
  private static final int MAX_DIGITS_AFTER_POINT = 2;
  private String value = "";

  public AmountValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getAmountError(value);
  }

  @Override
  public boolean validateValue(String value) {
    // Kept so getErrorString can pass the most recently checked text to the provider, so call
    // validateValue first.
    this.value = value;
    try {
      String[] resultString = value.split("\\.");
      double resultNumber = Double.parseDouble(value);
      if (Double.isNaN(resultNumber) || resultNumber <= 0 || resultNumber >= MAX_VALUE) {
        return false;
      }
      // For example, "12.345" splits into "12" and "345", and three fractional digits fail.
      if (resultString.length == 2) {
        if (resultString[0].length() == 0) {
          return false;
        }
        if (resultString[1].length() > MAX_DIGITS_AFTER_POINT) {
          return false;
        }
      }
    } catch (RuntimeException e) {
      // A null value or unparsable text throws above and counts as invalid.
      return false;
    }
    return super.validateValue(value);
  }
}

/*
 * Length check that many validators here extend: a value passes when its character count lies
 * within inclusive bounds, 2 and 50 by default, and subclasses mostly just fix the bounds and the
 * error text.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class ValueSizeValidator implements FieldValueValidator {

  private static final int DEFAULT_SIZE_MIN = 2;
  private static final int DEFAULT_SIZE_MAX = 50;

  protected final FieldValidationErrorStringProvider provider;
  private final int minSize;
  private final int maxSize;

  public ValueSizeValidator(FieldValidationErrorStringProvider provider) {
    this(provider, DEFAULT_SIZE_MIN, DEFAULT_SIZE_MAX);
  }

  public ValueSizeValidator(FieldValidationErrorStringProvider provider, int minSize, int maxSize) {
    this.provider = provider;
    this.minSize = minSize;
    this.maxSize = maxSize;
  }

  @Override
  public String getErrorString() {
    return provider.getCustomSizeError(minSize, maxSize);
  }

  public int getMaxSize() {
    return maxSize;
  }

  public int getMinSize() {
    return minSize;
  }

  @Override
  public boolean validateValue(String value) {
    if (value == null) {
      return false;
    }
    // length() counts UTF-16 units, so a character outside the basic plane counts as two.
    final int length = value.length();
    // Bounds are inclusive: with 1 and 20, lengths 1 and 20 pass while 0 and 21 fail.
    return length >= minSize && length <= maxSize;
  }
}

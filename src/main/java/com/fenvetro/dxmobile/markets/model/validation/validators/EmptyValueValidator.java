/*
 * Fails for null or zero-length text and passes anything else, whitespace included; the field name
 * is handed to the provider to build the message.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class EmptyValueValidator implements FieldValueValidator {

  protected final FieldValidationErrorStringProvider provider;
  /**
   * Protected so subclasses can build their own messages for the same field.
   */
  protected final String fieldName;

  public EmptyValueValidator(FieldValidationErrorStringProvider provider, String fieldName) {
    this.provider = provider;
    this.fieldName = fieldName;
  }

  @Override
  public String getErrorString() {
    return provider.getEmptyValueError(fieldName);
  }

  @Override
  public boolean validateValue(String value) {
    return value != null && value.length() != 0;
  }
}

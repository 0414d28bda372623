/*
 * Accepts comments of up to 2000 characters, including an empty one because the minimum is zero,
 * while null still fails the inherited length check.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class CommentValidator extends ValueSizeValidator {

  private static final int SIZE_MIN = 0;
  private static final int SIZE_MAX = 2000;

  public CommentValidator(FieldValidationErrorStringProvider provider) {
    super(provider, SIZE_MIN, SIZE_MAX);
  }

  @Override
  public String getErrorString() {
    return provider.getCommentError();
  }
}

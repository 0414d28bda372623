/*
 * Makes the promo code optional: text that TextUtils.isEmpty treats as empty passes, and anything
 * else must fit the length bounds, which default to 2 to 50 characters.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class PromoCodeValueSizeValidator extends ValueSizeValidator {

  public PromoCodeValueSizeValidator(FieldValidationErrorStringProvider provider) {
    super(provider);
  }

  public PromoCodeValueSizeValidator(FieldValidationErrorStringProvider provider, int minSize, int maxSize) {
    super(provider, minSize, maxSize);
  }

  @Override
  public String getErrorString() {
    // The message quotes the actual bounds, so it stays correct when the three-argument
    // constructor sets custom ones.
    return provider.getPromoCodeTextSizeError(getMinSize(), getMaxSize());
  }

  @Override
  public boolean validateValue(String value) {
    if (TextUtils.isEmpty(value)) {
      return true;
    }

    return super.validateValue(value);
  }
}

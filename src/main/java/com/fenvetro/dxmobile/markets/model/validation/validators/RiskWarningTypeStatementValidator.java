/*
 * Checks that the user retyped a given risk warning statement: the entry loses the listed
 * punctuation and quote marks, is lowercased, then must equal the stored text.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class RiskWarningTypeStatementValidator implements FieldValueValidator {
  public static final String REPLACE_SYMBOLS = "[.,\"“”«»„“]";
  private final String riskWarningText;
  private final FieldValidationErrorStringProvider provider;

  public RiskWarningTypeStatementValidator(FieldValidationErrorStringProvider provider, String riskWarningText) {
    this.riskWarningText = riskWarningText;
    this.provider = provider;
  }
  @Override
  public String getErrorString() {
    return provider.getRiskWarningTypeStatementError();
  }

  @Override
  public boolean validateValue(String value) {
    // The stored text is compared as given, so it must already be lowercase and free of those
    // symbols, or no entry can match.
    return value != null && value.replaceAll(REPLACE_SYMBOLS,"").toLowerCase().equals(riskWarningText);
  }
}

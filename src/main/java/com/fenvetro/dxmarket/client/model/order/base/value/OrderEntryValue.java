/*
 * Holds one editable order figure as a LongDecimal long and keeps its error and warning text in
 * step with two ParameterRuleChecker objects, one per direction. Each change goes through
 * updateValueWithDependencies. It stores the value, pushes a six-slot parameter array built from
 * it and the resolver into both checkers, and sets the error from the direction's checker. It then
 * resets each registered dependent value to its checker's default. Until a validated step or input
 * arrives, refresh keeps replacing the value with the checker default, and reset restores that
 * mode.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;

public class OrderEntryValue {

  private static final int PARAMS_COUNT = 6;
  /**
   * Direction codes double as indexes into checkers and into each dependent rule pair, so any
   * direction other than 0 or 1 throws ArrayIndexOutOfBoundsException.
   */
  public static final int BUY = 0;
  public static final int SELL = 1;

  /**
   * These lists are parallel and filled only by addDependentValue: entry i of dependantRules is
   * the checker pair used to re-derive entry i of dependantValues.
   */
  private final ArrayList dependantValues = new ArrayList();
  private final ArrayList dependantRules = new ArrayList();
  private final ParameterRuleChecker[] checkers;

  private final OrderEntryValueListener valueListener;
  private final OrderEntryValueParamsResolver resolver;

  private long value = 1L;

  private String error = "";
  private String warning = "";
  private boolean editable = true;
  /**
   * This stays true until a validated step or input; while it is true, refresh overwrites value
   * with the direction's default.
   */
  private boolean awaitDefault = true;

  private double minOrderIncrement;
  private double minOrderSize;
  private double precisionStep;

  protected int precision;

  private boolean manuallyChanged = false;

  public OrderEntryValue(ParameterRuleChecker checker, int valuePrecision, int stepPrecision, OrderEntryValueListener valueListener,
                         OrderEntryValueParamsResolver resolver) {
    this(checker, checker, valuePrecision, stepPrecision, valueListener, resolver);
  }

  public OrderEntryValue(ParameterRuleChecker checker1, ParameterRuleChecker checker2, OrderEntryValueListener valueListener,
                         OrderEntryValueParamsResolver resolver) {
    // Precision 0 and step precision 0, so precisionStep starts at 1.
    this(checker1, checker2, 0, 0, valueListener, resolver);
  }

  public OrderEntryValue(ParameterRuleChecker checker1, ParameterRuleChecker checker2, int valuePrecision, int stepPrecision,
                         OrderEntryValueListener valueListener, OrderEntryValueParamsResolver resolver) {
    checkers = new ParameterRuleChecker[]{checker1, checker2};
    setPrecision(valuePrecision);
    setStepPrecision(stepPrecision);
    this.valueListener = valueListener;
    this.resolver = resolver;
  }

  private static String bounds(ParameterRuleChecker checker) {
    String first = checker.getFirstViolatedBoundString();
    String second = checker.getSecondViolatedBoundString();
    // Prefers the first violated bound, falls back to the second, and yields an empty string when
    // neither is reported.
    return first != null ? first : second != null ? second : "";
  }

  private static ValueValidationResult validateValue(double value, String regex, int precision) {
    String val = LongDecimal.toString(LongDecimal.compose(value, precision, precision));
    return validateValue(val, regex, precision);
  }

  private static ValueValidationResult validateValue(String value, String regex, int precision) {
    ValueValidationResult result = new ValueValidationResult();

    // Null or blank input counts as valid and maps to the long 1, the same value a new instance
    // starts with.
    if (value != null && !value.trim().isEmpty()) {
      if (value.trim().matches(regex)) {
        result.validated = true;
        try {
          double valueDouble = Double.parseDouble(value);
          long lv = LongDecimal.compose(valueDouble, precision, precision);
          result.value = lv;
        } catch (NumberFormatException e) {
          result.value = 1L;
        }
      }
    } else {
      result.value = 1L;
      result.validated = true;
    }
    return result;
  }

  private long[] buildParams() {
    // Slot layout read by the checkers: 0 own value, 1 parent price, 2 offset, 3 price, 4 pl, 5
    // quantity. Every call fetches these fresh from the resolver.
    long[] params = new long[PARAMS_COUNT];
    params[0] = value;
    params[1] = resolver.resolveParentPrice();
    params[2] = resolver.resolveOffset();
    params[3] = resolver.resolvePrice();
    params[4] = resolver.resolvePl();
    params[5] = resolver.resolveQuantity();
    return params;
  }

  public void addDependentValue(OrderEntryValue dv, ParameterRuleChecker checker1, ParameterRuleChecker checker2) {
    dependantValues.add(dv);
    dependantRules.add(new ParameterRuleChecker[]{checker1, checker2});
  }

  public void appendError(String append) {
    // Joins the addition with a single space, and listeners hear only if the text actually
    // changes.
    doUpdateError(error + ' ' + append);
  }

  public void appendWarning(String append) {
    String newWarning = warning == null ? "" : warning;
    // A non-empty warning gets the addition on a new line; otherwise the addition replaces it,
    // with null becoming empty.
    if (!TextUtils.isEmpty(warning)) {
      if (!TextUtils.isEmpty(append)) {
        newWarning += '\n' + append;
      }
    } else {
      newWarning = append == null ? "" : append;
    }
    doUpdateWarning(newWarning);
  }

  private void checkError(ParameterRuleChecker checker) {
    // An empty string means the checker accepts the current params; otherwise the resolver's
    // ErrorBuilder phrases the message from the violated bound.
    String newError = checker.checkBounds() ? "" : resolver.resolveErrorBuilder().buildErrorWithBounds(this, bounds(checker));
    doUpdateError(newError);
  }

  private void doUpdateError(String newError) {
    if (!error.equals(newError)) {
      error = newError;
      valueListener.errorUpdated(error);
    }
  }

  private void doUpdateParams() {
    for (int i = 0; i < checkers.length; i++) {
      checkers[i].setParams(buildParams(), precision);
    }
  }

  private void doUpdateWarning(String newWarning) {
    if (!warning.equals(newWarning)) {
      warning = newWarning;
      valueListener.warningUpdated(warning);
    }
  }

  public void doSetValue(long value) {
    this.value = value;
    doUpdateParams();
  }

  public long getDecimalValue() {
    return value;
  }

  protected long getDefaultValue(int direction) {
    // Params are pushed first so the default reflects the resolver's current figures.
    doUpdateParams();
    return checkers[direction].getDefaultValue();
  }

  public ArrayList getDependantRules() {
    return dependantRules;
  }

  public ArrayList getDependantValues() {
    return dependantValues;
  }

  public String getError() {
    return error;
  }

  public double getMinOrderIncrement() {
    return minOrderIncrement;
  }

  private boolean shouldUseMinOrderSize(double value) {
    return minOrderIncrement < minOrderSize && value < minOrderSize;
  }

  protected double getOrderIncrement(double value, boolean up) {
    double increment = getStepIncrement(value);
    if (shouldUseMinOrderSize(value)) {
      // Turns the step into the distance to the minimum size. With minOrderSize 10,
      // minOrderIncrement 1 and value 3 the step is 7, so stepping up lands exactly on 10.
      increment -= value;
    }
    // A zero increment, as when both settings are 0, falls back to precisionStep.
    return increment != 0 ? increment : precisionStep;
  }

  public double getNextQuantityValue(int direction, boolean up) {
    double value = LongDecimal.toDouble(this.value);
    double orderIncrement = getOrderIncrement(value, up);
    double newValue = up ? value + orderIncrement : value - orderIncrement;
    double val = normalizeValue(newValue, orderIncrement);

    return val;
  }

  private double getStepIncrement(double value) {
    if (shouldUseMinOrderSize(value)) {
      return minOrderSize;
    }
    return minOrderIncrement;
  }

  public String getWarning() {
    return warning;
  }

  public boolean hasError() {
    return error != null && error.length() > 0;
  }

  public boolean isEditable() {
    return editable;
  }

  public boolean isManuallyChanged() {
    return manuallyChanged;
  }

  protected double normalizeValue(double value, double orderIncrement) {
    double increment = getStepIncrement(value);
    // IEEEremainder rounds the quotient to the nearest integer, so this snaps to the nearest
    // multiple: 7.3 with increment 0.5 gives remainder -0.2 and a result of 7.5.
    value = value - Math.IEEEremainder(value, increment != 0 ? increment : orderIncrement);
    return value;
  }

  public void refresh(int direction) {
    long newValue = value;
    if (awaitDefault) {
      newValue = getDefaultValue(direction);
    }
    // This is compared before updating, so valueUpdated fires only when the default actually moved
    // the value, while errors and dependents are refreshed every time.
    boolean updateExternally = newValue != value;
    updateValueWithDependencies(direction, newValue);
    if (updateExternally) {
      valueListener.valueUpdated(getDecimalValue());
    }
  }

  public void reset() {
    // The value itself stays; the next refresh replaces it with the direction's default.
    awaitDefault = true;
    doUpdateError("");
    doUpdateWarning("");
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public void setManuallyChanged(boolean manuallyChanged) {
    this.manuallyChanged = manuallyChanged;
  }

  public void setMinOrderIncrement(double minOrderIncrement) {
    this.minOrderIncrement = minOrderIncrement;
  }

  public void setMinOrderSize(double minOrderSize) {
    this.minOrderSize = minOrderSize;
  }

  public void setPrecision(int precision) {
    this.precision = precision;
  }

  public void setStepPrecision(int stepPrecision) {
    precisionStep = Math.pow(10, -stepPrecision);
  }

  public void step(int direction, boolean up, String regex) {
    double value = LongDecimal.toDouble(this.value);
    double orderIncrement = getOrderIncrement(value, up);
    double newValue = up ? value + orderIncrement : value - orderIncrement;
    double val = normalizeValue(newValue, orderIncrement);

    // The snapped value is formatted back to text and must still match the regex; if it does not,
    // nothing changes and no listener is called.
    ValueValidationResult validationResult = validateValue(val, regex, precision);
    if (validationResult.validated) {
      awaitDefault = false;
      long composed = LongDecimal.compose(val, precision, precision);
      updateValueWithDependencies(direction, composed);
      // Unlike typed input, a step always sends valueUpdated, even when the value is unchanged.
      valueListener.valueUpdated(getDecimalValue());
    }
  }

  public boolean setNewValueFromInput(int direction, String value, String regex) {
    return setNewValueFromInput(direction, value, regex, null);
  }

  protected void updateValueWithDependencies(int direction, long value) {
    doSetValue(value);
    checkError(checkers[direction]);
    for (int i = 0; i < dependantValues.size(); i++) {
      OrderEntryValue dependantValue = (OrderEntryValue)dependantValues.get(i);
      ParameterRuleChecker[] dependantCheckers = (ParameterRuleChecker[])dependantRules.get(i);
      for (int j = 0; j < dependantCheckers.length; j++) {
        // Both checkers of the pair get the dependent's current params before the direction's
        // checker supplies its default.
        dependantCheckers[j].setParams(dependantValue.buildParams(), dependantValue.precision);
      }
      // Dependents are updated one level deep: updateByDependency does not walk the dependent's
      // own dependents.
      dependantValue.updateByDependency(dependantCheckers[direction]);
    }
  }

  private void updateByDependency(ParameterRuleChecker checker) {
    long defaultValue = checker.getDefaultValue();
    doSetValue(defaultValue);
    valueListener.valueUpdated(getDecimalValue());
    checker.setParams(buildParams(), precision);
    checkError(checker);
  }

  public boolean setNewValueFromInput(int direction, String value, String regex, ValueValidationResult validationResult) {
    // A result supplied by the caller skips regex validation entirely.
    ValueValidationResult result = validationResult != null ? validationResult : validateValue(value, regex, precision);

    if (result.validated) {
      awaitDefault = false;
      // No valueUpdated is sent for this value, only error changes; dependents still send theirs.
      updateValueWithDependencies(direction, result.value);
    }
    return result.validated;
  }
}

package com.fenvetro.dxmarket.api.order.validation;

public interface ParameterRuleChecker {
    int VIOLATED_BOUNDS_CALCULATED = 0; // bounds are calculated
    /**
     * Makes the recorded violation show the right-hand expression as text.
     */
    int VIOLATED_BOUNDS_UNCHANGED = 1; // bounds are string representations of the bound expressions.

    /**
     * False if any non-empty bound fails; both bounds are always evaluated.
     */
    boolean checkBounds();

    long getDefaultValue();

    String getFirstViolatedBoundString();

    String getSecondViolatedBoundString();

    /**
     * Tells the rule which parameters participate
     * in the rule to calculate the default value and/or to check bounds.
     *
     * @param params the values of all parameters of the order at the time of calculation
     * @param prec the precision of the parameters
     */
    void setParams(long[] params, int prec);
    /**
     * Null is rejected; setting a rule clears earlier violation strings.
     */
    void setRule(ParameterRuleTO rule);
    void setViolatedBoundsMode(int mode);
}

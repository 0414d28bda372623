/*
 * Evaluates a ParameterRuleTO against one order's parameter values. setRule and setParams load
 * state; checkBounds then tests each non-empty bound, and getDefaultValue computes the default
 * expression. parseTokens walks an expression and feeds each token to a visitor:
 * CalculateTokenVisitor yields a double and StringTokenVisitor yields text. A failed bound leaves
 * a message fragment in violatedBounds, which the two getters read back; it is cleared whenever
 * the rule or the params change.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.LongDecimal;

public class BinaryParameterRuleChecker implements ParameterRuleChecker {
    private double[] params; // parameter values
    private int prec; // precision (values in params are all with the same precision)
    private int violatedBoundsMode = VIOLATED_BOUNDS_CALCULATED;
    private String[] violatedBounds = new String[2]; // strings to put in error messages
    private ParameterRuleTO rule = ParameterRuleTO.EMPTY;

    private String toStr(ParameterRuleExpressionTO expr) {
        return (String) parseTokens(expr, new StringTokenVisitor(new StringBuilder(), params, prec));
    }

    /**
     * Gives the sign as text; quit is generic so it can stand in a String-typed branch, and it
     * throws for an unknown sign.
     */
    private static String toStr(int sign) {
        return sign == ParameterRuleBoundTO.SIGN_L ? "<" :
               sign == ParameterRuleBoundTO.SIGN_G ? ">" :
               sign == ParameterRuleBoundTO.SIGN_LoE ? "<=" :
               sign == ParameterRuleBoundTO.SIGN_GoE ? ">=" :
               quit("Illegal sign");
    }

    private double calcExpr(ParameterRuleExpressionTO expr) {
        return (double) parseTokens(expr, new CalculateTokenVisitor(params));
    }

    private static boolean check(double left, double right, int sign) {
        return sign == ParameterRuleBoundTO.SIGN_L ? left < right :
               sign == ParameterRuleBoundTO.SIGN_G ? left > right :
               sign == ParameterRuleBoundTO.SIGN_LoE ? left <= right :
               sign == ParameterRuleBoundTO.SIGN_GoE ? left >= right :
               quit("Illegal sign");
    }

    /**
     * ind picks the violatedBounds slot. Trace: for var0 < 10 with var0 = 12, check(12, 10,
     * SIGN_L) is false, so in calculated mode the slot gets "<", a space and 10 rendered through
     * LongDecimal at prec.
     */
    private boolean checkBound(ParameterRuleBoundTO bound, int ind) {
        double valR = calcExpr(bound.getExpressionRight());
        double valL = calcExpr(bound.getExpressionLeft());
        boolean succ = check(valL, valR, bound.getBoundSign());
        if (!succ) {
            String vs = violatedBoundsMode == VIOLATED_BOUNDS_CALCULATED ? LongDecimal.toString(LongDecimal.compose(valR, prec, prec)) :
                    toStr(bound.getExpressionRight());
            violatedBounds[ind] = toStr(bound.getBoundSign()) + " " + vs;
        }
        return succ;
    }

    /**
     * Always throws; the type parameter lets one call fit any expression type.
     */
    private static <R> R quit(String msg) {
        throw new IllegalStateException(msg);
    }

    private static Object parseTokens(ParameterRuleExpressionTO expr, TokenVisitor visitor) {
        LongListTO values = expr.getValues();
        IntListTO tokens = expr.getTokens();
        // A malformed or empty expression yields the visitor's empty value instead of being
        // walked. For calculation that value is NaN, and every comparison with NaN is false, so
        // such a bound fails.
        if (values.size() != tokens.size() || tokens.size() == 0)
            return visitor.getEmptyValue();
        for (int i = 0; i < tokens.size(); ++i) {
            int token = tokens.getInt(i);
            long value = values.getLong(i);
            // Token codes other than 1, 2 and 3 are skipped.
            switch (token) {
                case 1: // operation
                    visitor.visitOperation((int) value);
                    break;
                case 2: // value
                    visitor.visitValue(value);
                    break;
                case 3: // variable
                    visitor.visitVariable((int) value);
                    break;
            }
        }
        return visitor.getResult();
    }

    private void resetBounds() {
        for (int i = 0; i < violatedBounds.length; i++) {
            violatedBounds[i] = null;
        }
    }

    public boolean checkBounds() {
        boolean result = true;
        ParameterRuleBoundTO bound = rule.getFirstBound();
        // An EMPTY bound is not evaluated and counts as satisfied.
        if (!ParameterRuleBoundTO.EMPTY.equals(bound))
            result = checkBound(bound, 0);
        bound = rule.getSecondBound();
        if (!ParameterRuleBoundTO.EMPTY.equals(bound))
            result = result & checkBound(bound, 1);
        return result;
    }

    public long getDefaultValue() {
        double value = calcExpr(rule.getDefaultExpression());
        // The double result is turned back into a LongDecimal at the same precision as the params.
        return LongDecimal.compose(value, prec, prec);
    }

    public String getFirstViolatedBoundString() {
        return violatedBounds[0];
    }

    public String getSecondViolatedBoundString() {
        return violatedBounds[1];
    }

    public void setParams(long[] params, int prec) {
        this.prec = prec;
        // Params are converted to doubles once here; prec is kept to convert results back later.
        this.params = new double[params.length];
        for (int i = 0; i < params.length; i++) {
            this.params[i] = LongDecimal.toDouble(params[i]);
        }
        resetBounds();
    }

    public void setRule(ParameterRuleTO rule) {
        if (rule == null)
            throw new IllegalArgumentException("Rule can't be null");
        this.rule = rule;
        resetBounds();
    }

    public void setViolatedBoundsMode(int mode) {
        violatedBoundsMode = mode;
    }
}

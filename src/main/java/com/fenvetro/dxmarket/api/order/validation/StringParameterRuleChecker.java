/*
 * Evaluates space-separated postfix expressions over a numeric parameter array, and uses them to
 * check up to two bounds of a ParameterRuleTO and to compute its default value. Callers set the
 * rule and the parameters first; both setters clear earlier violation texts. checkBounds splits
 * each bound into a left expression, a comparison and a right expression, and evaluates both sides
 * on one instance-wide stack. When a bound fails, it stores a text for that bound, which the
 * getters return. Inside expressions, true is 1 and false is -1, and any positive number counts as
 * true.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

public class StringParameterRuleChecker implements ParameterRuleChecker {
    /**
     * Internal codes that checkBound maps the rule's comparison text to and that check dispatches
     * on; checkBound uses -1 for an unrecognised comparison, which makes check throw.
     */
    private static final int SIGN_LESS = 1;
    private static final int SIGN_GREATER = 2;
    private static final int SIGN_LESS_OR_EQUAL = 3;
    private static final int SIGN_GREATER_OR_EQUAL = 4;

    /**
     * 0 reports a failed bound by its right-hand value composed and formatted with prec; any other
     * value reports the right-hand expression text as written.
     */
    private int violatedBoundsMode = 0;
    /**
     * Slot 0 holds the first bound's failure text and slot 1 the second's; a slot stays null until
     * its bound fails and is cleared only by resetBounds, not by a later success.
     */
    private String[] violatedBounds = new String[2];

    /**
     * Evaluation stack shared by every calcExpr call, with sp at its top and -1 when empty, so
     * concurrent calls on one instance would interfere.
     */
    private double[] stack = new double[10];
    private int sp = -1;

    /**
     * Null until setParams runs, so any expression containing a $PARAM$ variable must only be
     * evaluated after that call.
     */
    private double[] params;
    private int prec;

    private ParameterRuleTO rule = ParameterRuleTO.EMPTY;

    /**
     * Logical not maps any positive x to -1 and zero or negative x to 1, keeping the 1/-1 truth
     * encoding.
     */
    private double doOperation(String name, double x) {
        double res;
        if (name.equals("!"))
            res = x > 0 ? -1 : 1;
        else if (name.equals("abs"))
            res = Math.abs(x);
        else
            throw new IllegalArgumentException("Illegal operation: " + name);
        return res;
    }

    // x is the top of the stack (right operand), y the element below it (left operand)
    private double doOperation(String name, double x, double y) {
        // Operators read left to right in the postfix text: for "a b <=" x is b and y is a, so the
        // result is 1 when a <= b; likewise "a b -" gives a - b and "a b /" gives a / b.
        double res;
        if (name.equals("+"))
            res = x + y;
        else if (name.equals("-"))
            res = y - x;
        else if (name.equals("*"))
            res = x * y;
        else if (name.equals("/"))
            res = y / x;
        else if (name.equals("<="))
            res = x >= y ? 1 : -1;
        else if (name.equals(">="))
            res = x <= y ? 1 : -1;
        else if (name.equals("<"))
            res = x > y ? 1 : -1;
        else if (name.equals(">"))
            res = x < y ? 1 : -1;
        else if (name.equals("=="))
            res = Double.compare(x, y) == 0 ? 1 : -1;
        else if (name.equals("&&"))
            res = x > 0 && y > 0 ? 1 : -1;
        else if (name.equals("||"))
            res = x > 0 || y > 0 ? 1 : -1;
        else
            throw new IllegalArgumentException("Illegal operation: " + name);
        return res;
    }

    /**
     * Operands arrive as else-value (x), then-value (y), condition (z), so "c t e if" yields t
     * when c > 0; e.g. "1 5 7 if" gives 5 and "-1 5 7 if" gives 7.
     */
    private double doOperation(String name, double x, double y, double z) {
        double res;
        if (name.equals("if"))
            res = z > 0 ? y : x;
        else
            throw new IllegalArgumentException("Illegal operation: " + name);
        return res;
    }

    private double calcExpr(String expr) {
        // A blank expression yields NaN, and every comparison in check involving NaN is false, so
        // a blank side makes its bound fail.
        if (expr.trim().length() == 0) {
            return Double.NaN;
        }
        // Resetting sp discards anything left by an earlier evaluation that threw partway through.
        sp = -1;
        // split it
        String[] tokens = expr.split(" ");

        // iterate over tokens
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];

            // determine token category and dispatch as appropriate
            if (isVar(token))
                push(fromVar(token));
            else if (isUnaryOperation(token))
                push(doOperation(token, pop()));
            else if (isBinaryOperation(token))
                push(doOperation(token, pop(), pop()));
            else if (isTernaryOperation(token))
                push(doOperation(token, pop(), pop(), pop()));
            else
                push(Double.parseDouble(token));
        }
        double res = pop();
        // Leftover operands mean the text was not a single postfix term, e.g. "1 2" leaves 1
        // behind after 2 is popped.
        if (sp >= 0) {
            throw new IllegalStateException("Impossible state: stack is not empty");
        }
        return res;
    }

    private boolean check(double v1, double v2, int sign) {
        if (sign == SIGN_LESS)
            return v1 < v2;
        else if (sign == SIGN_GREATER)
            return v1 > v2;
        else if (sign == SIGN_LESS_OR_EQUAL)
            return v1 <= v2;
        else if (sign == SIGN_GREATER_OR_EQUAL)
            return v1 >= v2;
        else
            throw new IllegalStateException("Illegal sign");
    }

    /**
     * rule must have at least three ';'-separated parts, e.g. "$PARAM$0;<=;100". The right side is
     * evaluated before the left, and an unknown comparison throws from check only after both sides
     * are computed.
     */
    private boolean checkBound(String rule, int boundIndex) {
        String[] bound = rule.split(";");
        String expr1 = bound[0];
        String op = bound[1];
        String expr2 = bound[2];

        int sign;
        if (op.equals("<"))
            sign = SIGN_LESS;
        else if (op.equals(">"))
            sign = SIGN_GREATER;
        else if (op.equals(">="))
            sign = SIGN_GREATER_OR_EQUAL;
        else if (op.equals("<="))
            sign = SIGN_LESS_OR_EQUAL;
        else
            sign = -1;

        double v2 = calcExpr(expr2);
        boolean success = check(calcExpr(expr1), v2, sign);
        if (!success) {
            String violatedStr;
            if (violatedBoundsMode == 0) {
                // e.g. with params[0] = 150 the rule above fails and this slot gets "<= " followed
                // by 100 composed and formatted with prec.
                violatedStr = LongDecimal.toString(LongDecimal.compose(v2, prec, prec));
            } else {
                violatedStr = expr2;
            }
            violatedBounds[boundIndex] = op + " " + violatedStr;
        }
        return success;
    }

    private double fromVar(String token) {
        if (token.startsWith("$PARAM$")) {
            // The index follows the seven-character prefix, so "$PARAM$2" reads params[2].
            int index = Integer.parseInt(token.substring(7));
            return params[index];
        }
        throw new IllegalArgumentException("Unsupported variable: " + token);
    }

    private boolean isBinaryOperation(String token) {
        return token.equals("+") || token.equals("-") || token.equals("*") || token.equals("/")
                || token.equals("<=") || token.equals(">=")
                || token.equals("<") || token.equals(">") || token.equals("==")
                || token.equals("&&") || token.equals("||");

    }

    private boolean isTernaryOperation(String token) {
        return token.equals("if");
    }

    private boolean isUnaryOperation(String token) {
        return token.equals("!") || token.equals("abs");
    }

    private boolean isVar(String token) {
        return token.startsWith("$PARAM$");
    }

    /**
     * Pops the element at the top of the stack.
     *
     * @return Element at the top of the stack.
     */
    private double pop() {
        // With sp at -1 this indexes -1 and throws ArrayIndexOutOfBoundsException, which is how an
        // expression with too few operands, such as "1 +", surfaces.
        return stack[sp--];
    }

    /**
     * Pushes the specified element onto the stack.
     *
     * @param item Object to push.
     */
    private void push(double item) {
        // Grows by half when full: 10 slots, then 15, then 22. All existing entries are copied
        // across before the push.
        if (sp + 1 == stack.length) {
            double[] oldStack = stack;
            stack = new double[stack.length * 3 / 2];
            System.arraycopy(oldStack, 0, stack, 0, oldStack.length);
        }
        stack[++sp] = item;
    }

    private void resetBounds() {
        for (int i = 0; i < violatedBounds.length; i++) {
            violatedBounds[i] = null;
        }
    }

    // ----------------------- Public API ---------------------------------

    @Override
    public boolean checkBounds() {
        String firstBoundRule = rule.firstBoundRule;
        boolean res = true;
        // An empty rule string means the bound is absent and counts as met.
        if (firstBoundRule.length() > 0)
            res = checkBound(firstBoundRule, 0);

        String secondBoundRule = rule.secondBoundRule;
        if (secondBoundRule.length() > 0)
            res = res & checkBound(secondBoundRule, 1);
        return res;
    }

    @Override
    public long getDefaultValue() {
        // The default expression goes through the same evaluator, so it may reference the
        // parameters given to setParams.
        double v = calcExpr(rule.defaultExpression);
        return LongDecimal.compose(v, prec, prec);

    }

    @Override
    public String getFirstViolatedBoundString() {
        return violatedBounds[0];
    }

    @Override
    public String getSecondViolatedBoundString() {
        return violatedBounds[1];
    }

    @Override
    public void setParams(long[] values, int prec) {
        this.prec = prec;
        params = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            params[i] = LongDecimal.toDouble(values[i]);
        }
        // Violation texts describe the previous parameters, so they are cleared.
        resetBounds();
    }

    @Override
    public void setRule(ParameterRuleTO rule) {
        if (rule == null) {
            throw new IllegalArgumentException("Rule can't be null");
        }
        this.rule = rule;
        resetBounds();
    }

    @Override
    public void setViolatedBoundsMode(int violatedBoundsMode) {
        this.violatedBoundsMode = violatedBoundsMode;
    }
}

/*
 * Builds a ParameterRuleTO one part at a time. begin picks the first bound, the second bound or
 * the default, and value, var and doOp then append tokens in postfix order. For a bound, sign
 * closes the left expression and stores the bound, and the tokens added after it become the right
 * expression when end is called. The default takes no sign. The fields current and afterSign track
 * that progress, while tokens and values are parallel lists with one entry per token. build hands
 * out the finished rule and starts a fresh one.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.IntListTO;

public class BinaryParameterRuleBuilder implements ParameterRuleBuilder {
    private ParameterRuleTO rule = new ParameterRuleTO();

    /**
     * Zero means no part is open; otherwise it holds the FIRST_BOUND, SECOND_BOUND or DEFAULT code
     * passed to begin.
     */
    private int current = 0;
    private boolean afterSign = false;
    private LongListTO values = new LongListTO();
    private IntListTO tokens = new IntListTO();


    public ParameterRuleBuilder doOp(String code) {
        throw new IllegalStateException("Only string ops are supported");
    }

    public ParameterRuleBuilder sign(String sign) {
        throw new IllegalStateException("Only int signs are supported");
    }

    public ParameterRuleBuilder doOp(int op) {
        checkWorking();
        // Codes 1, 2 and 3 are the token kinds the checker's parseTokens dispatches on, and the
        // values entry at the same index carries the operand.
        tokens.addInt(1); // operation token
        values.addLong(op);
        return this;
    }

    public ParameterRuleBuilder sign(int sign) {
        checkWorking();
        if (afterSign)
            throw new IllegalStateException("Can't add more than one sign");
        // A default is a single expression with no comparison, so a sign there is refused.
        if (current == DEFAULT)
            throw new IllegalStateException("Can't add sign to default value");

        ParameterRuleBoundTO bound = new ParameterRuleBoundTO();
        bound.setBoundSign(sign);
        // Everything appended since begin becomes the left side; e.g.
        // begin(FIRST_BOUND).var(0).sign(SIGN_L).value(10).end() yields var0 < 10.
        bound.setExpressionLeft(buildExpression());
        if (current == FIRST_BOUND)
            rule.setFirstBound(bound);
        else
            rule.setSecondBound(bound);

        afterSign = true;
        return this;
    }

    private ParameterRuleExpressionTO buildExpression() {
        ParameterRuleExpressionTO result = new ParameterRuleExpressionTO();
        result.setTokens(tokens);
        result.setValues(values);

        // Fresh lists so later appends do not extend the expression just stored.
        tokens = new IntListTO();
        values = new LongListTO();
        return result;
    }



    private void checkWorking() {
        if (current == 0) {
            throw new IllegalStateException("Begin must be called first");
        }
    }

    private static String entity(int what) {
        return what == FIRST_BOUND ? "FirstBound" :
               what == SECOND_BOUND ? "SecondBound" :
               what == DEFAULT ? "Default" : "unknown" + what;
    }

    @Override
    public ParameterRuleBuilder begin(int what) {
        if (current > 0)
            throw new IllegalStateException("Already working on " + entity(current));
        // A part can be begun only while it still equals its EMPTY instance, so no part is filled
        // twice within one rule.
        if (what == FIRST_BOUND && !rule.getFirstBound().equals(ParameterRuleBoundTO.EMPTY) ||
            what == SECOND_BOUND && !rule.getSecondBound().equals(ParameterRuleBoundTO.EMPTY) ||
            what == DEFAULT && !rule.getDefaultExpression().equals(ParameterRuleExpressionTO.EMPTY))
            throw new IllegalStateException(entity(what) + " is already set");
        current = what;
        return this;
    }


    @Override public ParameterRuleTO build() {
        if (current > 0)
            throw new IllegalStateException("end() should be called first");
        ParameterRuleTO result = rule;
        // The rule is frozen and then replaced, so the returned object stays unchanged while the
        // builder starts the next rule.
        result.setReadOnly();
        rule = new ParameterRuleTO();
        return result;
    }

    public void end() {
        checkWorking();
        if (!afterSign) {
            // A bound with no sign has no comparison, so ending it is refused; DEFAULT needs no
            // sign.
            if (current < DEFAULT)
                throw new IllegalStateException("Sign hasn't been set to " + entity(current));
        }
        if (current == FIRST_BOUND)
            rule.getFirstBound().setExpressionRight(buildExpression());
        else if (current == SECOND_BOUND)
            rule.getSecondBound().setExpressionRight(buildExpression());
        else if (current == DEFAULT)
            rule.setDefaultExpression(buildExpression());
        // Clearing both flags lets the next begin call open another part.
        current = 0;
        afterSign = false;
    }


    public ParameterRuleBuilder value(double constant) {
        checkWorking();
        tokens.addInt(2); // value token
        values.addDouble(constant);
        return this;
    }


    public ParameterRuleBuilder var(int varIndex) {
        checkWorking();
        tokens.addInt(3); // variable token
        values.addLong(varIndex);
        return this;
    }
}

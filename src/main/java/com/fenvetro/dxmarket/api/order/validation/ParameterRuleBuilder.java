package com.fenvetro.dxmarket.api.order.validation;

/**
 * Per part: begin, postfix tokens, sign (bounds only), more tokens, end. Call build after all
 * parts are closed.
 */
public interface ParameterRuleBuilder {
    int FIRST_BOUND = 1;
    int SECOND_BOUND = 2;
    /**
     * The default part is one expression with no comparison sign.
     */
    int DEFAULT = 3;

    /**
     * Starts building the given part of the rule
     *
     */
    ParameterRuleBuilder begin(int what);

    /**
     * Builds a rule
     * @return rule
     */
    ParameterRuleTO build();

    /**
     * Postfix: an operation's operands must already be in the expression.
     */
    ParameterRuleBuilder doOp(int op);

    /**
     * End some expression
     */
    void end();

    /**
     * Puts comparison sign
     *
     */
    ParameterRuleBuilder sign(int sign);

    /**
     * Put decimal constant value in rule expression
     *
     * @param constant value
     */
    ParameterRuleBuilder value(double constant);

    /**
     * Put variable to the rule expression
     *
     * @param varIndex index of the variable. Indexing begins from 0
     */
    ParameterRuleBuilder var(int varIndex);
}

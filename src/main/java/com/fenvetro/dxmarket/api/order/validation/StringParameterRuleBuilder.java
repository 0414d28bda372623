/*
 * Builds a ParameterRuleTO by recording tokens as text, one entity at a time. A caller picks an
 * entity with begin (1 first bound, 2 second bound, 3 default), appends tokens with var, value,
 * doOp and sign, then calls end. end joins the tokens into a string and stores it in the matching
 * text field of the rule. build then marks the rule read-only, returns it and starts a fresh one.
 * The fields current, tokens and signIndex carry the in-progress entity between calls, and only
 * end clears them.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.util.ArrayList;

public class StringParameterRuleBuilder implements ParameterRuleBuilder {
    private ParameterRuleTO rule = new ParameterRuleTO();
    // 0 means no entity is being built; 1 = first bound, 2 = second bound, 3 = default
    private int current = 0;
    /**
     * Holds the token strings for the entity being built, in call order.
     */
    private ArrayList tokens = new ArrayList();
    /**
     * This is the position in tokens of the single comparison sign, or -1 when the entity has
     * none.
     */
    private int signIndex = -1;

    private void checkWorking() {
        if (current == 0) {
            throw new IllegalStateException("Begin must be called first");
        }
    }

    /**
     * These names are used in error messages; any other number gives "unknown" followed by the
     * number, such as "unknown7".
     */
    private static String entity(int type) {
        switch (type) {
            case 1:
                return "FirstBound";
            case 2:
                return "SecondBound";
            case 3:
                return "Default";
        }
        return "unknown" + type;
    }

    public ParameterRuleBuilder begin(int current) {
        if (this.current > 0) {
            throw new IllegalStateException("Already working on " + entity(this.current));
        }
        // An entity counts as set only if its stored text is non-empty, so an entity ended with no
        // tokens stores "" and can be begun again.
        if (current == 1 && rule.firstBoundRule.length() > 0 ||
                current == 2 && rule.secondBoundRule.length() > 0 ||
                current == 3 && rule.defaultExpression.length() > 0) {
            throw new IllegalStateException(entity(current) + " is already set");
        }
        this.current = current;
        return this;
    }

    /**
     * Call this after end. current, tokens and signIndex are not touched here, so an unfinished
     * entity would carry over into the new rule.
     */
    public ParameterRuleTO build() {
        ParameterRuleTO rules = rule;
        rules.setReadOnly();
        rule = new ParameterRuleTO();
        return rules;
    }

    public ParameterRuleBuilder doOp(int opcode) {
        String token;

        // The opcode is mapped before checkWorking runs, so an unknown opcode fails with
        // "Unsupported operation" even when no entity has been begun.
        switch (opcode) {
            case ParameterRuleExpressionTO.OP_NOT:
                token = ParameterRuleTO.STR_OP_NOT;
                break;
            case ParameterRuleExpressionTO.OP_ABS:
                token = ParameterRuleTO.STR_OP_ABS;
                break;
            case ParameterRuleExpressionTO.OP_PLUS:
                token = ParameterRuleTO.STR_OP_PLUS;
                break;
            case ParameterRuleExpressionTO.OP_MINUS:
                token = ParameterRuleTO.STR_OP_MINUS;
                break;
            case ParameterRuleExpressionTO.OP_MUL:
                token = ParameterRuleTO.STR_OP_MUL;
                break;
            case ParameterRuleExpressionTO.OP_DIV:
                token = ParameterRuleTO.STR_OP_DIV;
                break;
            case ParameterRuleExpressionTO.OP_EQ:
                token = ParameterRuleTO.STR_OP_EQ;
                break;
            case ParameterRuleExpressionTO.OP_AND:
                token = ParameterRuleTO.STR_OP_AND;
                break;
            case ParameterRuleExpressionTO.OP_OR:
                token = ParameterRuleTO.STR_OP_OR;
                break;
            case ParameterRuleExpressionTO.OP_LESS:
                token = ParameterRuleTO.STR_OP_LESS;
                break;
            case ParameterRuleExpressionTO.OP_MORE:
                token = ParameterRuleTO.STR_OP_MORE;
                break;
            case ParameterRuleExpressionTO.OP_LESS_EQ:
                token = ParameterRuleTO.STR_OP_LESS_EQ;
                break;
            case ParameterRuleExpressionTO.OP_MORE_EQ:
                token = ParameterRuleTO.STR_OP_MORE_EQ;
                break;
            case ParameterRuleExpressionTO.OP_IF:
                token = ParameterRuleTO.STR_OP_IF;
                break;
            default:
                throw new IllegalStateException("Unsupported operation");
        }
        checkWorking();
        tokens.add(token);
        return this;
    }

    public void end() {
        checkWorking();

        // A sign is allowed only in the two bounds, and the default rejects one. Throwing here
        // leaves current, tokens and signIndex as they were.
        if (signIndex >= 0 && current > 2) {
            throw new IllegalStateException("Bound expression is invalid for " + entity(current));
        }

        StringBuilder builder = new StringBuilder();

        // For example, begin(1), var(0), sign(3), value(1.5) gives the tokens "$PARAM$0", "<=",
        // "1.5" with signIndex 1. These join to "$PARAM$0 ;<=;1.5 ", trailing space included.
        for (int i = 0; i < tokens.size(); i++) {
            if (i == signIndex) {
                builder.append(ParameterRuleTO.DELIM);
            }
            builder.append(tokens.get(i));
            if (i == signIndex) {
                builder.append(ParameterRuleTO.DELIM);
            } else {
                builder.append(ParameterRuleTO.EXPR_DELIM);
            }
        }

        if (current == 1) {
            rule.setFirstBoundRule(builder.toString());
        } else if (current == 2) {
            rule.setSecondBoundRule(builder.toString());
        } else if (current == 3) {
            rule.setDefaultExpression(builder.toString());
        }
        current = 0;
        tokens.clear();
        signIndex = -1;
    }

    public ParameterRuleBuilder sign(int signType) {
        String token;
        switch (signType) {
            case 1:
                token = ParameterRuleTO.L_STR;
                break;
            case 2:
                token = ParameterRuleTO.G_STR;
                break;
            case 3:
                token = ParameterRuleTO.LoE_STR;
                break;
            case 4:
                token = ParameterRuleTO.GoE_STR;
                break;
            default:
                throw new IllegalStateException("Invalid sign");
        }
        checkWorking();

        if (signIndex >= 0) {
            throw new IllegalStateException("Can't add more than one sign");
        }
        tokens.add(token);
        // Records the index of the token just appended; end uses it to wrap that token in DELIM.
        signIndex = tokens.size() - 1;
        return this;
    }

    public ParameterRuleBuilder value(double value) {
        checkWorking();
        // Double.toString writes whole numbers with a fraction, so 100 becomes "100.0".
        tokens.add(Double.toString(value));
        return this;
    }

    public ParameterRuleBuilder var(int var) {
        checkWorking();
        String token = ParameterRuleTO.PARAM_VAR + var;
        tokens.add(token);
        return this;
    }
}

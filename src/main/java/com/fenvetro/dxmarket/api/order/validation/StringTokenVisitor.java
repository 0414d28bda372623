/*
 * Turns an expression token stream back into space-separated text, appending each literal,
 * parameter and operator to a builder supplied by the caller. A parameter reference is written as
 * its current numeric value composed with prec, so the resulting text has no variables. getResult
 * returns everything appended so far.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

class StringTokenVisitor implements TokenVisitor {
    private final StringBuilder sb;
    private final double[] params;
    private final int prec;

    /**
     * Stores the caller's builder and array references, so appends land directly in that builder.
     */
    public StringTokenVisitor(StringBuilder sb, double[] params, int prec) {
        this.sb = sb;
        this.params = params;
        this.prec = prec;
    }

    @Override
    public Object getEmptyValue() {
        return "";
    }

    @Override
    public Object getResult() {
        return sb.toString();
    }

    @Override
    public void visitOperation(int token) {
        String operationName;
        // the upper 16 bits of an opcode hold its operand count
        switch (token) {
            // e.g. 131073 is 2 * 65536 + 1, a two-operand opcode, while 196613 is 3 * 65536 + 5,
            // the three-operand if.
            case 131073:
                operationName = "+";
                break;
            case 131074:
                operationName = "-";
                break;
            case 131075:
                operationName = "*";
                break;
            case 131076:
                operationName = "/";
                break;
            case 65546:
                operationName = "abs";
                break;
            case 65543:
                operationName = "!";
                break;
            case 196613:
                operationName = "if";
                break;
            case 131083:
                operationName = "<";
                break;
            case 131084:
                operationName = ">";
                break;
            case 131085:
                operationName = "<=";
                break;
            case 131086:
                operationName = ">=";
                break;
            case 131078:
                operationName = "eq";
                break;
            case 131080:
                operationName = "and";
                break;
            case 131081:
                operationName = "or";
                break;
            // Any unlisted opcode gives an empty name, so only the separating space is appended.
            default:
                operationName = "";
        }
        sb.append(operationName).append(' ');
    }

    @Override
    public void visitValue(long value) {
        sb.append(LongDecimal.toString(value)).append(' ');
    }

    @Override
    public void visitVariable(int index) {
        // Parameters print as the value composed with prec, not as their index.
        sb.append(LongDecimal.toString(LongDecimal.compose(params[index], prec, prec))).append(' ');
    }
}

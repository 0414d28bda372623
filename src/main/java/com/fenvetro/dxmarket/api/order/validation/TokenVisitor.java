/*
 * Receives expression tokens one at a time (literals, parameter indexes, opcodes) and then yields
 * an accumulated result.
 */
package com.fenvetro.dxmarket.api.order.validation;

interface TokenVisitor {
    Object getEmptyValue();

    Object getResult();

    void visitOperation(int token);

    void visitValue(long value);

    void visitVariable(int index);
}

/*
 * Evaluates a postfix token sequence on a growable stack of doubles. Values and variables are
 * pushed; each operation pops one, two or three operands and pushes its result. Logical results
 * are encoded as 1 for true and -1 for false, and an operand counts as true only when it is above
 * zero. getResult expects exactly one value left.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.LongDecimal;

class CalculateTokenVisitor implements TokenVisitor {
    private double[] stack = new double[10];
    private int head = -1;
    private final double[] params;

    private double doOperation(int op, double val) {
        switch (op) {
            case 65546: // abs
                return Math.abs(val);
            case 65543: // not
                // Any positive value maps to -1; zero, negatives and NaN map to 1.
                return val > 0? -1 : 1;
            default:
                throw new IllegalArgumentException("Illegal operation: " + op);
        }
    }

    // operands arrive in pop order: the right one first, then the left one
    private double doOperation(int op, double right, double left) {
        switch (op) {
            case 131073: // add
                return left + right;
            case 131074: // subtract
                return left - right;
            case 131075: // multiply
                return left * right;
            case 131076: // divide
                return left / right;
            case 131078: // equal
                // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
                return Double.compare(left, right) == 0? 1 : -1;
            case 131080: // and
                return left > 0 && right > 0? 1 : -1;
            case 131081: // or
                return left > 0 || right > 0? 1 : -1;
            case 131083: // less
                return left < right? 1 : -1;
            case 131084: // greater
                return left > right? 1 : -1;
            case 131085: // less or equal
                return left <= right? 1 : -1;
            case 131086: // greater or equal
                return left >= right? 1 : -1;
            default:
                throw new IllegalArgumentException("Illegal operation: " + op);
        }
    }

    private double doOperation(int op, double op1, double op2, double op3) {
        switch (op) {
            case 196613: // if
                // op3 was pushed first and so is popped last: it is the condition. For the
                // sequence 1, 5, 7 the result is 5, and with 0 in place of 1 it is 7.
                return op3 > 0? op2 : op1;
            default:
                throw new IllegalArgumentException("Illegal operation: " + op);
        }
    }

    public CalculateTokenVisitor(double[] params) {
        this.params = params;
    }

    private double pop() {
        return stack[head--];
    }

    private void push(double value) {
        if (head + 1 == stack.length) {
            double[] oldStack = stack;
            // Grows by half while keeping the existing entries, e.g. 10 to 15 to 22 slots.
            stack = new double[oldStack.length * 3 / 2]; // grow stack
            System.arraycopy(oldStack, 0, stack, 0, oldStack.length);
        }
        stack[++head] = value;
    }

    public Object getEmptyValue() {
        return Double.NaN;
    }

    public Object getResult() {
        double res = pop();
        // A leftover value means the sequence pushed more operands than its operations consumed.
        if (head >= 0) {
            throw new IllegalStateException("Impossible state: stack is not empty");
        }
        return res;
    }

    public void visitOperation(int operation) {
        // the upper bits of an operation code hold its arity
        switch (operation & ~0xffff) {
            // Masking keeps the arity field: 65546 (abs) gives 65536 and one operand, 131073 (add)
            // gives 131072 and two, 196613 (if) gives 196608 and three.
            case 65536:
                push(doOperation(operation, pop()));
                break;
            case 131072:
                push(doOperation(operation, pop(), pop()));
                break;
            case 196608:
                push(doOperation(operation, pop(), pop(), pop()));
                break;
            default: throw new IllegalStateException("Wrong operation " + operation);
        }
    }

    public void visitValue(long value) {
        push(LongDecimal.toDouble(value));
    }

    public void visitVariable(int varInd) {
        // varInd indexes the params array given to the constructor; an index outside it throws.
        push(params[varInd]);
    }
}

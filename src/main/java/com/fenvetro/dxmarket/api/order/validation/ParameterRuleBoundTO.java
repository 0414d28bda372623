package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * One comparison "left sign right" within a parameter rule, exchanged as a diffable, serializable
 * transfer object.
 */
public class ParameterRuleBoundTO extends DiffableObject implements CustomSerializable {
    /**
     * A new bound has sign 0, which matches none of these; checking it throws "Illegal sign".
     */
    public static final int SIGN_L = 1;
    public static final int SIGN_G = 2;
    public static final int SIGN_LoE = 3;
    public static final int SIGN_GoE = 4;

    /**
     * Shared read-only marker for an unset bound. Builders and checkers detect an unset bound with
     * equals against it, and getEmptyInstance returns it.
     */
    public static final ParameterRuleBoundTO EMPTY = new ParameterRuleBoundTO();
    static {
        EMPTY.setReadOnly();
    }

    private int boundSign;
    /**
     * Both sides start as the shared empty expression rather than null.
     */
    private ParameterRuleExpressionTO expressionLeft = ParameterRuleExpressionTO.EMPTY;
    private ParameterRuleExpressionTO expressionRight = ParameterRuleExpressionTO.EMPTY;

    public ParameterRuleBoundTO() {}

    /**
     * Copies this instance into result
     *
     * @param result - bound transfer object to copy in to
     */
    protected void copySelf(ParameterRuleBoundTO result) {
        super.copySelf(result);
        // Expressions are copied by reference, so a clone shares expression objects with the
        // original.
        result.expressionLeft = expressionLeft;
        result.boundSign = boundSign;
        result.expressionRight = expressionRight;
    }

    /**
     * Returns a clone of this instance
     *
     * @return clone of this instance
     */
    protected Object cloneInternal() {
        ParameterRuleBoundTO result = new ParameterRuleBoundTO();
        copySelf(result);
        return result;
    }

    /**
     * Produces in-place value delta between this and given arguments
     * using {@link DiffableObject#diff diff} function.
     *
     * @param arg - argument to diff with
     */
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        // Field-by-field delta against arg; patchImpl below applies the same fields in the same
        // way.
        ParameterRuleBoundTO a = (ParameterRuleBoundTO) arg;
        boundSign = Util.diff(boundSign, a.boundSign);
        expressionLeft = (ParameterRuleExpressionTO) Util.diff(expressionLeft, a.expressionLeft);
        expressionRight = (ParameterRuleExpressionTO) Util.diff(expressionRight, a.expressionRight);
    }

    /**
     * Indicates whether some other object is &quot;equal to&quot; this one.
     *
     * @param o - reference object with which to compare
     * @return <code>true</code> if o was equals to this
     */
    public boolean equals(Object o) {
        // The cast below assumes super.equals returned false for objects of other classes.
        if (!super.equals(o))
            return false;
        ParameterRuleBoundTO ot = (ParameterRuleBoundTO) o;
        if (boundSign != ot.boundSign)
            return false;
        if (expressionLeft != null ? !expressionLeft.equals(ot.expressionLeft) : ot.expressionLeft != null)
            return false;
        //noinspection SimplifiableIfStatement
        if (expressionRight != null ? !expressionRight.equals(ot.expressionRight) : ot.expressionRight != null)
            return false;

        return true;
    }

    /**
     *
     * @return binary comparison sign
     */
    public int getBoundSign() {
        return boundSign;
    }

    /**
     * @return empty parameter bound to
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    /**
     * @return left expression object
     */
    public ParameterRuleExpressionTO getExpressionLeft() {
        return expressionLeft;
    }

    /**
     * @return right expression object
     */
    public ParameterRuleExpressionTO getExpressionRight() {
        return expressionRight;
    }

    /**
     * Calculates hash code for this bound object
     *
     * @return hash code
     */
    public int hashCode() {
        int result;
        result = super.hashCode();
        // Uses the same fields as equals; keep the two in step when adding a field.
        result = 31 * result + (boundSign);
        result = 31 * result + (expressionLeft != null ? expressionLeft.hashCode() : 0);
        result = 31 * result + (expressionRight != null ? expressionRight.hashCode() : 0);
        return result;
    }

    /**
     * Patches this object using values from argument retaining 'dirty bits' of the argument.
     *
     * @param arg - value to patch this instance with
     */
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        ParameterRuleBoundTO a = (ParameterRuleBoundTO) arg;
        boundSign = Util.patch(boundSign, a.boundSign);
        expressionLeft = (ParameterRuleExpressionTO) Util.patch(expressionLeft, a.expressionLeft);
        expressionRight = (ParameterRuleExpressionTO) Util.patch(expressionRight, a.expressionRight);
    }

    /**
     * Read & deserialize this record from given input stream
     *
     * @param in - incoming stream to read from
     * @throws java.io.IOException if something happens during IO processing
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 68 cannot carry this class; writeSelf applies the same limit.
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Read order must mirror writeSelf: sign, left expression, right expression.
        boundSign = in.readCompactInt();
        expressionLeft = (ParameterRuleExpressionTO) in.readCustomSerializable();
        expressionRight = (ParameterRuleExpressionTO) in.readCustomSerializable();
    }

    /**
     * Sets binary comparison sign
     */
    public void setBoundSign(int boundSign) {
        checkReadOnly();
        this.boundSign = boundSign;
    }

    /**
     * Sets a left expression
     *
     * @param expressionLeft - expression transfer object
     */
    public void setExpressionLeft(ParameterRuleExpressionTO expressionLeft) {
        checkReadOnly();
        checkIfNull(expressionLeft);
        this.expressionLeft = expressionLeft;
    }

    /**
     * Sets a right expression
     *
     * @param expressionRight - expression transfer object
     */
    public void setExpressionRight(ParameterRuleExpressionTO expressionRight) {
        checkReadOnly();
        checkIfNull(expressionRight);
        this.expressionRight = expressionRight;
    }

    /**
     * If it was not set already, makes this object and both its expressions immutable.
     *
     * @return <code>true</code> if immutable changed successfully
     */
    public boolean setReadOnly() {
        // Expressions are frozen only on the first successful transition. Since clones share
        // expressions, freezing one bound also freezes the expressions its clones hold.
        boolean success = super.setReadOnly();
        if (success) {
            expressionLeft.setReadOnly();
            expressionRight.setReadOnly();
        }
        return success;
    }

    /**
     * Returns string representation of this bound
     *
     * @return string representation of this bound
     */
    public String toString() {
        return "ParameterRuleBoundTO{" +
                "boundSign=" + boundSign + ", " +
                "expressionLeft=" + expressionLeft + ", " +
                "expressionRight=" + expressionRight + ", " +
                super.toString() +
                "}";
    }

    /**
     * Serialize this record to given output stream
     *
     * @param out - outgoing stream to send record to
     * @throws java.io.IOException if something happens during IO processing
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCompactInt(boundSign);
        out.writeCustomSerializable(expressionLeft);
        out.writeCustomSerializable(expressionRight);
    }
}

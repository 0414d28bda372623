/*
 * Holds an expression as two lists, integer tokens and long values, and plugs into the
 * DiffableObject machinery for cloning, diff/patch, equality, read-only marking and versioned
 * custom serialization. Operator codes pack an arity class in the high 16 bits and an operator
 * number in the low 16 bits. Every new instance starts with the shared empty lists. The read-only
 * EMPTY instance is what getEmptyInstance returns. Reading and writing need protocol version 68 or
 * higher and move tokens before values, after the superclass fields.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParameterRuleExpressionTO extends DiffableObject implements CustomSerializable {

    /**
     * Arity classes occupy the high half of an opcode, so opcode & MASK_OP_TYPE yields the class:
     * for OP_IF, 0x30005 & 0xffff0000 is 0x30000, which is _OP_TERNARY.
     */
    public static final int _OP_UNARY = 0x10000;
    public static final int _OP_BINARY = 0x20000;
    public static final int _OP_TERNARY = 0x30000;
    public static final int MASK_OP_TYPE = 0xffff0000;

    /**
     * Token kind codes; their high half is empty, so none of them equals any OP_ constant below.
     */
    public static final int TOKEN_OP = 1;
    public static final int TOKEN_VALUE = 2;
    public static final int TOKEN_VARIABLE = 3;

    /**
     * The low numbers 1 through 14 are each used by exactly one operator across the unary, binary
     * and ternary groups, so the low half alone also tells operators apart.
     */
    public static final int OP_NOT = _OP_UNARY | 7;
    public static final int OP_ABS = _OP_UNARY | 10;

    public static final int OP_PLUS = _OP_BINARY | 1;
    public static final int OP_MINUS = _OP_BINARY | 2;
    public static final int OP_MUL = _OP_BINARY | 3;
    public static final int OP_DIV = _OP_BINARY | 4;
    public static final int OP_EQ = _OP_BINARY | 6;
    public static final int OP_AND = _OP_BINARY | 8;
    public static final int OP_OR = _OP_BINARY | 9;
    public static final int OP_LESS = _OP_BINARY | 11;
    public static final int OP_MORE = _OP_BINARY | 12;
    public static final int OP_LESS_EQ = _OP_BINARY | 13;
    public static final int OP_MORE_EQ = _OP_BINARY | 14;

    public static final int OP_IF = _OP_TERNARY | 5;

    private LongListTO values;

    private IntListTO tokens;

    /**
     * Both lists start at the shared empty instances rather than null, because setReadOnly calls
     * through them without a null check.
     */
    public ParameterRuleExpressionTO() {
        values = LongListTO.EMPTY;
        tokens = IntListTO.EMPTY;
    }

    public IntListTO getTokens() {
        return tokens;
    }

    public LongListTO getValues() {
        return values;
    }

    public void setTokens(IntListTO tokens) {
        checkReadOnly();
        checkIfNull(tokens);
        this.tokens = tokens;
    }

    public void setValues(LongListTO values) {
        checkReadOnly();
        checkIfNull(values);
        this.values = values;
    }

    protected Object cloneInternal() {
        ParameterRuleExpressionTO result = new ParameterRuleExpressionTO();
        copySelf(result);
        return result;
    }

    /**
     * Fields are copied by reference, so the clone shares the same list objects as this instance.
     */
    protected void copySelf(ParameterRuleExpressionTO res) {
        super.copySelf(res);
        res.values = this.values;
        res.tokens = this.tokens;
    }

    /**
     * Each field is replaced by Util.diff of its current value against the matching field of base.
     * base must be a ParameterRuleExpressionTO or the cast throws ClassCastException. patchImpl
     * mirrors this with Util.patch in the same order.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ParameterRuleExpressionTO oldObj = (ParameterRuleExpressionTO)base;
        this.tokens = (IntListTO)Util.diff(this.tokens, oldObj.tokens);
        this.values = (LongListTO)Util.diff(this.values, oldObj.values);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast assumes super.equals already returned false for any object not of this class.
        ParameterRuleExpressionTO obj = (ParameterRuleExpressionTO)o;
        if (this.tokens != null ? !this.tokens.equals(obj.tokens) : obj.tokens != null) {
            return false;
        }
        if (this.values != null ? !this.values.equals(obj.values) : obj.values != null) {
            return false;
        }
        return (true);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        // Folds the same two fields that equals compares, with multiplier 31, so equal objects get
        // equal hashes.
        int result = 31 * super.hashCode() + (this.tokens != null ? this.tokens.hashCode() : 0);
        result = 31 * result + (this.values != null ? this.values.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ParameterRuleExpressionTO oldObj = (ParameterRuleExpressionTO)base;
        this.tokens = (IntListTO)Util.patch(this.tokens, oldObj.tokens);
        this.values = (LongListTO)Util.patch(this.values, oldObj.values);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // writeSelf uses the same threshold of 68 and the same field order, tokens then values, so
        // the two methods must change together.
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        tokens = (IntListTO)in.readCustomSerializable();
        values = (LongListTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The lists are marked read-only only when the superclass call returns true, and that same
        // result is returned to the caller.
        if (super.setReadOnly()) {
            tokens.setReadOnly();
            values.setReadOnly();
            return (true);
        } else {
            return (false);
        }
    }

    public String toString() {
        return "ParameterRuleExpressionTO{" +
            "tokens=" + tokens +
            ", " + "values=" + values +
            ", " + super.toString() +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(tokens);
        out.writeCustomSerializable(values);
    }

    /**
     * The static block below runs after this field is assigned, so EMPTY exists before setReadOnly
     * is called on it.
     */
    public static final ParameterRuleExpressionTO EMPTY = new ParameterRuleExpressionTO();

    static {
        EMPTY.setReadOnly();
    }
}

/*
 * Abstract base for order validation params that carry a quantity; it adds a quantity rule and a
 * flag for whether the quantity may be edited on top of the superclass fields. Setters run the
 * read-only check, freezing passes down into the rule, and diff, patch, equals, hashCode, toString
 * and the stream format each run the superclass step first and then handle these two fields.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class SizedOrderValidationParamsTO extends OrderValidationParamsTO implements CustomSerializable {

    /**
     * Starts as the shared empty rule, and setQuantityRule rejects null.
     */
    private ParameterRuleTO quantityRule = ParameterRuleTO.EMPTY;
    private boolean quantityEditable = false;

    public ParameterRuleTO getQuantityRule() {
        return quantityRule;
    }

    public void setQuantityRule(ParameterRuleTO quantityRule) {
        checkReadOnly();
        checkIfNull(quantityRule);
        this.quantityRule = quantityRule;
    }

    public boolean isQuantityEditable() {
        return quantityEditable;
    }

    public void setQuantityEditable(boolean quantityEditable) {
        checkReadOnly();
        this.quantityEditable = quantityEditable;
    }

    /**
     * Freezes the rule only when the superclass call returns true; copySelf shares the rule with
     * copies, so freezing either side freezes it for both.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            quantityRule.setReadOnly();
            return true;
        }
        return false;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Meant to be called from subclass copySelf chains; the rule is copied by reference.
     */
    protected void copySelf(SizedOrderValidationParamsTO clone) {
        super.copySelf(clone);
        clone.quantityRule = quantityRule;
        clone.quantityEditable = quantityEditable;
    }

    /**
     * Only the rule goes through Util.patch; quantityEditable is left as it is, and diffImpl below
     * treats it the same way.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        SizedOrderValidationParamsTO that = (SizedOrderValidationParamsTO) diff;
        quantityRule = (ParameterRuleTO) Util.patch(quantityRule, that.quantityRule);
    }


    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        SizedOrderValidationParamsTO that = (SizedOrderValidationParamsTO) o;
        quantityRule = (ParameterRuleTO) Util.diff(quantityRule, that.quantityRule);
    }

    /**
     * Depends on super.equals to rule out objects that cannot be cast here.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SizedOrderValidationParamsTO that = (SizedOrderValidationParamsTO) o;
        if (quantityEditable != that.quantityEditable) return false;
        if (quantityRule != null ? !quantityRule.equals(that.quantityRule) : that.quantityRule != null) return false;
        return true;
    }

    /**
     * Extends the superclass hash with the flag and then the rule, which are the same two fields
     * that equals compares.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (quantityEditable ? 1 : 0);
        result = 31 * result + (quantityRule != null ? quantityRule.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "SizedOrderValidationParamsTO{" +
                "quantityEditable=" + quantityEditable + ", " +
                "quantityRule=" + quantityRule + ", " +
                super.toString() +
                "}";
    }

    /**
     * Reads in the order writeSelf writes, the flag first and then the rule; a protocol version
     * below 39 throws before the superclass reads anything.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        quantityEditable = in.readBoolean();
        quantityRule = (ParameterRuleTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeBoolean(quantityEditable);
        out.writeCustomSerializable(quantityRule);
    }



}

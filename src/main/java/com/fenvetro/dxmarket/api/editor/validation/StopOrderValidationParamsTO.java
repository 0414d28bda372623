/*
 * Holds the trailing-related validation settings for stop orders: a flag for whether trailing is
 * on by default, a flag for whether that default may be switched, and three ParameterRuleTO rules
 * for the trailing value and for the slave buy and sell prices. It extends
 * PricedOrderValidationParamsTO. Its copy, diff, patch, equality, hashing and stream methods first
 * delegate to the superclass and then handle the five fields declared here. Stream input and
 * output use a fixed field order and work only at protocol version 39 or later. When setReadOnly
 * succeeds it also freezes the nested rules, and a shared EMPTY instance is frozen this way at
 * class load.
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

public class StopOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block at the end of the class
     * creates it and sets it read-only, so every caller gets the same frozen instance.
     */
    public static final StopOrderValidationParamsTO EMPTY;

    private boolean defaultTrailingModeEnabled;
    /**
     * This rule and the other two start as ParameterRuleTO.EMPTY, and their setters pass the
     * argument to checkIfNull before storing it.
     */
    private ParameterRuleTO slaveBuyPriceRuleOfTrailing;
    private ParameterRuleTO slaveSellPriceRuleOfTrailing;
    private boolean trailingModeSwitchable;
    private ParameterRuleTO trailingValueRule;

    /**
     * Constructor for empty instances.
     */
    public StopOrderValidationParamsTO() {
        // All three rules need a value here because setReadOnly calls setReadOnly on each of them,
        // and a null field there would throw a NullPointerException.
        slaveBuyPriceRuleOfTrailing = slaveSellPriceRuleOfTrailing = trailingValueRule = ParameterRuleTO.EMPTY;
    }

    /**
     * Builds a fresh instance through the no-arg constructor, then lets copySelf fill in both the
     * inherited state and this class's fields.
     */
    protected Object cloneInternal() {
        StopOrderValidationParamsTO tmp = new StopOrderValidationParamsTO();
        copySelf(tmp);
        return tmp;
    }

    /**
     * The three rule objects are assigned by reference, so the clone shares them with the source;
     * the two flags are primitives and are copied by value.
     */
    protected void copySelf(StopOrderValidationParamsTO to) {
        super.copySelf(to);
        to.defaultTrailingModeEnabled = defaultTrailingModeEnabled;
        to.slaveBuyPriceRuleOfTrailing = slaveBuyPriceRuleOfTrailing;
        to.slaveSellPriceRuleOfTrailing = slaveSellPriceRuleOfTrailing;
        to.trailingModeSwitchable = trailingModeSwitchable;
        to.trailingValueRule = trailingValueRule;
    }

    /**
     * Only the three rule fields go through Util.diff against the matching fields of from, and the
     * two boolean flags keep this instance's values. The cast expects from to be a
     * StopOrderValidationParamsTO and throws ClassCastException for any other type.
     */
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        StopOrderValidationParamsTO ifrom = (StopOrderValidationParamsTO) from;
        slaveBuyPriceRuleOfTrailing = (ParameterRuleTO) Util.diff(this.slaveBuyPriceRuleOfTrailing, ifrom.slaveBuyPriceRuleOfTrailing);
        slaveSellPriceRuleOfTrailing = (ParameterRuleTO) Util.diff(this.slaveSellPriceRuleOfTrailing, ifrom.slaveSellPriceRuleOfTrailing);
        trailingValueRule = (ParameterRuleTO) Util.diff(this.trailingValueRule, ifrom.trailingValueRule);
    }

    /**
     * Fields are compared in the same order that hashCode mixes them. Each rule uses a null-safe
     * test in which two nulls count as equal. The cast depends on super.equals having already
     * returned true for o.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        StopOrderValidationParamsTO that = (StopOrderValidationParamsTO) o;
        if (this.defaultTrailingModeEnabled != that.defaultTrailingModeEnabled) {
            return false;
        }
        ParameterRuleTO slaveBuyPriceRuleOfTrailing = this.slaveBuyPriceRuleOfTrailing;
        ParameterRuleTO thatslaveBuyPriceRuleOfTrailing = that.slaveBuyPriceRuleOfTrailing;
        if (slaveBuyPriceRuleOfTrailing != null ? !slaveBuyPriceRuleOfTrailing.equals(thatslaveBuyPriceRuleOfTrailing) : thatslaveBuyPriceRuleOfTrailing != null) {
            return false;
        }
        ParameterRuleTO slaveSellPriceRuleOfTrailing = this.slaveSellPriceRuleOfTrailing;
        ParameterRuleTO thatslaveSellPriceRuleOfTrailing = that.slaveSellPriceRuleOfTrailing;
        if (slaveSellPriceRuleOfTrailing != null ? !slaveSellPriceRuleOfTrailing.equals(thatslaveSellPriceRuleOfTrailing) : thatslaveSellPriceRuleOfTrailing != null) {
            return false;
        }
        if (this.trailingModeSwitchable != that.trailingModeSwitchable) {
            return false;
        }
        ParameterRuleTO trailingValueRule = this.trailingValueRule;
        ParameterRuleTO thattrailingValueRule = that.trailingValueRule;
        if (trailingValueRule != null ? !trailingValueRule.equals(thattrailingValueRule) : thattrailingValueRule != null) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns rule applied to value of slave price of buy trailing order.
     * @return value of field slaveBuyPriceRuleOfTrailing
     */
    public ParameterRuleTO getSlaveBuyPriceRuleOfTrailing() {
        return slaveBuyPriceRuleOfTrailing;
    }

    /**
     * Returns rule applied to value of slave price of sell trailing order.
     * @return value of field slaveSellPriceRuleOfTrailing
     */
    public ParameterRuleTO getSlaveSellPriceRuleOfTrailing() {
        return slaveSellPriceRuleOfTrailing;
    }

    /**
     * Returns rule applied to trailing value.
     * @return value of field trailingValueRule
     */
    public ParameterRuleTO getTrailingValueRule() {
        return trailingValueRule;
    }

    /**
     * Each field is folded into the running value with factor 31, booleans as 1 or 0 and null
     * rules as 0; for example, with super.hashCode() equal to 2 and defaultTrailingModeEnabled
     * true, the first step gives 31 * 2 + 1 = 63.
     */
    public int hashCode() {
        int result = 31 * super.hashCode() + (defaultTrailingModeEnabled ? 1 : 0);
        ParameterRuleTO slaveBuyPriceRuleOfTrailing = this.slaveBuyPriceRuleOfTrailing;
        result = 31 * result + (slaveBuyPriceRuleOfTrailing != null ? slaveBuyPriceRuleOfTrailing.hashCode() : 0);
        ParameterRuleTO slaveSellPriceRuleOfTrailing = this.slaveSellPriceRuleOfTrailing;
        result = 31 * result + (slaveSellPriceRuleOfTrailing != null ? slaveSellPriceRuleOfTrailing.hashCode() : 0);
        result = 31 * result + (trailingModeSwitchable ? 1 : 0);
        ParameterRuleTO trailingValueRule = this.trailingValueRule;
        result = 31 * result + (trailingValueRule != null ? trailingValueRule.hashCode() : 0);
        return result;
    }

    /**
     * Returns whether trailing mode is enabled by default (false, if field is not set)
     * @return value of field defaultTrailingModeEnabled
     */
    public boolean isDefaultTrailingModeEnabled() {
        return defaultTrailingModeEnabled;
    }

    /**
     * Returns whether parameter defaultTrailingModeEnabled that is default value for placed trailing order is able to change or not.
     * @return value of field trailingModeSwitchable
     */
    public boolean isTrailingModeSwitchable() {
        return trailingModeSwitchable;
    }

    /**
     * Mirrors diffImpl: the same three rule fields go through Util.patch, and the boolean flags
     * are left unchanged.
     */
    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        StopOrderValidationParamsTO ifrom = (StopOrderValidationParamsTO) from;
        slaveBuyPriceRuleOfTrailing = (ParameterRuleTO) Util.patch(this.slaveBuyPriceRuleOfTrailing, ifrom.slaveBuyPriceRuleOfTrailing);
        slaveSellPriceRuleOfTrailing = (ParameterRuleTO) Util.patch(this.slaveSellPriceRuleOfTrailing, ifrom.slaveSellPriceRuleOfTrailing);
        trailingValueRule = (ParameterRuleTO) Util.patch(this.trailingValueRule, ifrom.trailingValueRule);
    }

    /**
     * Reads in exactly the order writeSelf writes: inherited state, defaultTrailingModeEnabled,
     * buy rule, sell rule, trailingModeSwitchable, then the trailing value rule. Changing the
     * order on only one side would misalign every later field in the stream.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 39 have no layout for this class and go to the else branch; for example,
        // version 38 ends in InvalidObjectException.
        if (protocolVersion >= 39) {
            super.readSelf(in);
            defaultTrailingModeEnabled = in.readBoolean();
            slaveBuyPriceRuleOfTrailing = (ParameterRuleTO) in.readCustomSerializable();
            slaveSellPriceRuleOfTrailing = (ParameterRuleTO) in.readCustomSerializable();
            trailingModeSwitchable = in.readBoolean();
            trailingValueRule = (ParameterRuleTO) in.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    /**
     * Sets whether trailing mode is enabled by default.
     */
    public void setDefaultTrailingModeEnabled(boolean defaultTrailingModeEnabled) {
        // The read-only check comes before the assignment. The other setters keep the same order,
        // and the three rule setters also call checkIfNull.
        checkReadOnly();
        this.defaultTrailingModeEnabled = defaultTrailingModeEnabled;
    }

    /**
     * The nested rules are frozen only when the superclass call returns true; otherwise this
     * method returns false and leaves the rules as they are.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            slaveBuyPriceRuleOfTrailing.setReadOnly();
            slaveSellPriceRuleOfTrailing.setReadOnly();
            trailingValueRule.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets rule applied to value of slave price of buy trailing order.
     */
    public void setSlaveBuyPriceRuleOfTrailing(ParameterRuleTO slaveBuyPriceRuleOfTrailing) {
        checkReadOnly();
        checkIfNull(slaveBuyPriceRuleOfTrailing);
        this.slaveBuyPriceRuleOfTrailing = slaveBuyPriceRuleOfTrailing;
    }

    /**
     * Sets rule applied to value of slave price of sell trailing order.
     */
    public void setSlaveSellPriceRuleOfTrailing(ParameterRuleTO slaveSellPriceRuleOfTrailing) {
        checkReadOnly();
        checkIfNull(slaveSellPriceRuleOfTrailing);
        this.slaveSellPriceRuleOfTrailing = slaveSellPriceRuleOfTrailing;
    }

    /**
     * Sets whether parameter defaultTrailingModeEnabled that is default value for placed trailing order is able to change or not.
     */
    public void setTrailingModeSwitchable(boolean trailingModeSwitchable) {
        checkReadOnly();
        this.trailingModeSwitchable = trailingModeSwitchable;
    }

    /**
     * Sets rule applied to trailing value.
     */
    public void setTrailingValueRule(ParameterRuleTO trailingValueRule) {
        checkReadOnly();
        checkIfNull(trailingValueRule);
        this.trailingValueRule = trailingValueRule;
    }

    public String toString() {
        return "StopOrderValidationParamsTO{" +
                "defaultTrailingModeEnabled=" + defaultTrailingModeEnabled +
                ", " + "slaveBuyPriceRuleOfTrailing=" + slaveBuyPriceRuleOfTrailing +
                ", " + "slaveSellPriceRuleOfTrailing=" + slaveSellPriceRuleOfTrailing +
                ", " + "trailingModeSwitchable=" + trailingModeSwitchable +
                ", " + "trailingValueRule=" + trailingValueRule +
                ", " + super.toString() +
                "}";
    }

    /**
     * Writes the inherited state first and then this class's fields in the order readSelf expects;
     * like readSelf, it rejects protocol versions below 39 with InvalidObjectException.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 39) {
            super.writeSelf(out);
            out.writeBoolean(defaultTrailingModeEnabled);
            out.writeCustomSerializable(slaveBuyPriceRuleOfTrailing);
            out.writeCustomSerializable(slaveSellPriceRuleOfTrailing);
            out.writeBoolean(trailingModeSwitchable);
            out.writeCustomSerializable(trailingValueRule);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    static {
        // Static initializers run in textual order, so EMPTY is built after the declarations
        // above. Its setReadOnly call, when the superclass part succeeds, also reaches its three
        // ParameterRuleTO.EMPTY rules.
        EMPTY = new StopOrderValidationParamsTO();
        EMPTY.setReadOnly();
    }
}

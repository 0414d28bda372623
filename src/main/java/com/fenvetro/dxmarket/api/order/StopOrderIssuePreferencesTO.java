/*
 * Adds stop-order settings on top of the simple price preferences: a stop type, a trail rule and a
 * trailing value. A shared EMPTY instance is frozen at class load and returned by getEmptyInstance
 * as the baseline object. cloneInternal builds a new instance and fills it through the copySelf
 * chain. Serialization adds fields by protocol version: trailingValue from 11, stopType from 35
 * and trailRule from 36.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class StopOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
    /**
     * Created before the static block runs, so it starts with every field default and is then
     * frozen below.
     */
    public static final StopOrderIssuePreferencesTO EMPTY = new StopOrderIssuePreferencesTO();
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;
    private ParameterRuleTO trailRule = ParameterRuleTO.EMPTY;
    private long trailingValue;

    static {
        // Freezing EMPTY also freezes StopTypeEnum.DEFAULT and ParameterRuleTO.EMPTY through the
        // setReadOnly chain, because those objects are its default field values.
        EMPTY.setReadOnly();
    }
    
    public StopTypeEnum getStopType() {
        return stopType;
    }

    public ParameterRuleTO getTrailRule() {
        return trailRule;
    }

    public long getTrailingValue() {
        return trailingValue;
    }

    /**
     * Adds the stop-specific objects to the parent's freeze, again only on the first successful
     * call.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            stopType.setReadOnly();
            trailRule.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Unlike setTrailRule, this setter makes no checkIfNull call.
     */
    public void setStopType(StopTypeEnum stopType) {
        checkReadOnly();
        this.stopType = stopType;
    }

    public void setTrailRule(ParameterRuleTO trailRule) {
        checkReadOnly();
        checkIfNull(trailRule);
        this.trailRule = trailRule;
    }

    public void setTrailingValue(long trailingValue) {
        checkReadOnly();
        this.trailingValue = trailingValue;
    }

    protected Object cloneInternal() {
        StopOrderIssuePreferencesTO clone = new StopOrderIssuePreferencesTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Overloads the parent's copySelf. The super call resolves to the
     * SimpleOrderIssuePreferencesTO version, so parent fields are copied before the three stop
     * fields. The trail rule is shared by reference.
     */
    protected void copySelf(StopOrderIssuePreferencesTO copy) {
        super.copySelf(copy);
        copy.stopType = stopType;
        copy.trailingValue = trailingValue;
        copy.trailRule = trailRule;
    }

    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        StopOrderIssuePreferencesTO target = (StopOrderIssuePreferencesTO) diff;
        stopType = (StopTypeEnum) Util.diff(stopType, target.stopType);
        trailRule = (ParameterRuleTO) Util.diff(trailRule, target.trailRule);
        trailingValue = Util.diff(trailingValue, target.trailingValue);
    }

    /**
     * Returns the shared frozen instance instead of a new one, so every caller gets the same
     * object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        StopOrderIssuePreferencesTO that = (StopOrderIssuePreferencesTO) o;
        if (stopType != null ? !stopType.equals(that.stopType) : that.stopType != null) {
            return false;
        }
        if (trailRule != null ? !trailRule.equals(that.trailRule) : that.trailRule != null) {
            return false;
        }
        if (trailingValue != that.trailingValue) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
        result = 31 * result + (trailRule != null ? trailRule.hashCode() : 0);
        // Same 32-bit truncation as the parent's price hash.
        result = 31 * result + (int) trailingValue;
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        StopOrderIssuePreferencesTO target = (StopOrderIssuePreferencesTO) diff;
        stopType = (StopTypeEnum) Util.patch(stopType, target.stopType);
        trailRule = (ParameterRuleTO) Util.patch(trailRule, target.trailRule);
        trailingValue = Util.patch(trailingValue, target.trailingValue);
    }

    /**
     * Gates are checked in the same order writeSelf uses. With version 20, only trailingValue is
     * read after the parent fields. stopType then stays DEFAULT and trailRule stays EMPTY on a
     * fresh instance.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        super.readSelf(in);
        if (v >= 35) {
            stopType = (StopTypeEnum) in.readCustomSerializable();
        }
        if (v >= 36) {
            trailRule = (ParameterRuleTO) in.readCustomSerializable();
        }
        if (v >= 11) {
            trailingValue = in.readCompactLong();
        }
    }

    public String toString() {
        return new StringBuffer()
                .append("StopOrderIssuePreferencesTO").append("{")
                .append("stopType").append("=").append(String.valueOf(stopType)).append(", ")
                .append("trailRule").append("=").append(String.valueOf(trailRule)).append(", ")
                .append("trailingValue").append("=").append(trailingValue).append(", ")
                .append(super.toString()).append("}")
                .toString();
    }

    /**
     * The version thresholds here must match readSelf exactly, because the stream has no field
     * markers.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);
        if (v >= 35) {
            out.writeCustomSerializable(stopType);
        }
        if (v >= 36) {
            out.writeCustomSerializable(trailRule);
        }
        if (v >= 11) {
            out.writeCompactLong(trailingValue);
        }
    }
}

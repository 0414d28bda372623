/*
 * Holds validation settings for an order that carries an attached stop-loss and take-profit: one
 * nested params object for the main order, one for each attachment, and a default flag and a
 * toggle flag for each side. Setters run the read-only check first, and freezing passes down into
 * the three nested objects. Cloning copies fields by reference, so the nested params stay shared
 * between the original and the clone. The diff and patch hooks work only on the nested objects,
 * through Util, while equals, hashCode, toString and the binary stream format cover every field
 * after the superclass has handled its own.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProtectedOrderValidationParamsTO extends OrderValidationParamsTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; it is built with the default field values
     * below and set read-only right after construction, before any other code can reach it.
     */
    public static final ProtectedOrderValidationParamsTO EMPTY;
    static {
        EMPTY = new ProtectedOrderValidationParamsTO();
        EMPTY.setReadOnly();
    }

    /**
     * The two default flags and the two toggle flags are independent booleans; nothing in this
     * class ties a toggle to its default.
     */
    private boolean defaultStopLossEnabled;             // = false
    private boolean defaultTakeProfitEnabled;           // = false
    /**
     * Each nested params field starts as its type's shared EMPTY instance, and the setters reject
     * null; readSelf, however, assigns these fields straight from the stream without that check.
     */
    private StopAttachOrderValidationParamsTO stopLossParams = StopAttachOrderValidationParamsTO.EMPTY; // != null
    private LimitAttachOrderValidationParamsTO takeProfitParams = LimitAttachOrderValidationParamsTO.EMPTY; // != null
    /**
     * Typed as the priced base so any priced order params can be set; the default is the
     * market-order empty instance.
     */
    private PricedOrderValidationParamsTO orderParams = MarketOrderValidationParamsTO.EMPTY; // != null
    private boolean stopLossToggleEnabled;              // = false
    private boolean takeProfitToggleEnabled;            // = false

    public boolean isDefaultStopLossEnabled() {
        return defaultStopLossEnabled;
    }

    public boolean isDefaultTakeProfitEnabled() {
        return defaultTakeProfitEnabled;
    }

    public StopAttachOrderValidationParamsTO getStopLossParams() {
        return stopLossParams;
    }

    public LimitAttachOrderValidationParamsTO getTakeProfitParams() {
        return takeProfitParams;
    }

    public PricedOrderValidationParamsTO getOrderParams() {
        return orderParams;
    }

    public void setDefaultStopLossEnabled(boolean defaultStopLossEnabled) {
        checkReadOnly();
        this.defaultStopLossEnabled = defaultStopLossEnabled;
    }

    public void setDefaultTakeProfitEnabled(boolean defaultTakeProfitEnabled) {
        checkReadOnly();
        this.defaultTakeProfitEnabled = defaultTakeProfitEnabled;
    }

    /**
     * Both checks run before the assignment, so if either throws, the old value stays in place;
     * the other setters follow the same order.
     */
    public void setStopLossParams(StopAttachOrderValidationParamsTO stopLossParams) {
        checkReadOnly();
        checkIfNull(stopLossParams);
        this.stopLossParams = stopLossParams;
    }

    public void setTakeProfitParams(LimitAttachOrderValidationParamsTO takeProfitParams) {
        checkReadOnly();
        checkIfNull(takeProfitParams);
        this.takeProfitParams = takeProfitParams;
    }

    public void setOrderParams(PricedOrderValidationParamsTO orderParams) {
        checkReadOnly();
        checkIfNull(orderParams);
        this.orderParams = orderParams;
    }

    public boolean isStopLossToggleEnabled() {
        return stopLossToggleEnabled;
    }

    public void setStopLossToggleEnabled(boolean stopLossToggleEnabled) {
        checkReadOnly();
        this.stopLossToggleEnabled = stopLossToggleEnabled;
    }

    public boolean isTakeProfitToggleEnabled() {
        return takeProfitToggleEnabled;
    }

    public void setTakeProfitToggleEnabled(boolean takeProfitToggleEnabled) {
        checkReadOnly();
        this.takeProfitToggleEnabled = takeProfitToggleEnabled;
    }

    /**
     * Passes the freeze down only when the superclass call returns true; because clones share the
     * nested objects, freezing a clone also freezes the nested params of the object it was copied
     * from.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            orderParams.setReadOnly();
            stopLossParams.setReadOnly();
            takeProfitParams.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh instance and fills it through copySelf, which lets the superclass copy its
     * own fields first.
     */
    protected Object cloneInternal() {
        ProtectedOrderValidationParamsTO clone = new ProtectedOrderValidationParamsTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(ProtectedOrderValidationParamsTO clone) {
        super.copySelf(clone);
        // Plain reference assignments: the three nested params objects are shared, not copied.
        clone.orderParams = orderParams;
        clone.takeProfitToggleEnabled = takeProfitToggleEnabled;
        clone.defaultTakeProfitEnabled = defaultTakeProfitEnabled;
        clone.takeProfitParams = takeProfitParams;
        clone.stopLossToggleEnabled = stopLossToggleEnabled;
        clone.defaultStopLossEnabled = defaultStopLossEnabled;
        clone.stopLossParams = stopLossParams;
    }

    /**
     * After the superclass diff, each nested params field is replaced by Util.diff against the
     * matching field of o; the four boolean flags are not touched here.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        ProtectedOrderValidationParamsTO that = (ProtectedOrderValidationParamsTO) o;
        orderParams = (PricedOrderValidationParamsTO) Util.diff(orderParams, that.orderParams);
        stopLossParams = (StopAttachOrderValidationParamsTO) Util.diff(stopLossParams, that.stopLossParams);
        takeProfitParams = (LimitAttachOrderValidationParamsTO) Util.diff(takeProfitParams, that.takeProfitParams);
    }

    /**
     * Mirrors diffImpl: each nested field is replaced by Util.patch of its current value with the
     * matching field of diff, after the superclass patches its own fields.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        ProtectedOrderValidationParamsTO that = (ProtectedOrderValidationParamsTO) diff;
        orderParams = (PricedOrderValidationParamsTO) Util.patch(orderParams, that.orderParams);
        stopLossParams = (StopAttachOrderValidationParamsTO) Util.patch(stopLossParams, that.stopLossParams);
        takeProfitParams = (LimitAttachOrderValidationParamsTO) Util.patch(takeProfitParams, that.takeProfitParams);
    }
    /**
     * Relies on super.equals to reject anything that cannot be cast below, then compares the four
     * flags by value and the three nested params by equals.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        ProtectedOrderValidationParamsTO that = (ProtectedOrderValidationParamsTO) o;

        if (defaultStopLossEnabled != that.defaultStopLossEnabled) return false;
        if (defaultTakeProfitEnabled != that.defaultTakeProfitEnabled) return false;
        if (orderParams != null ? !orderParams.equals(that.orderParams) : that.orderParams != null) return false;
        if (stopLossParams != null ? !stopLossParams.equals(that.stopLossParams) : that.stopLossParams != null) return false;
        if (stopLossToggleEnabled != that.stopLossToggleEnabled) return false;
        if (takeProfitParams != null ? !takeProfitParams.equals(that.takeProfitParams) : that.takeProfitParams != null) return false;
        if (takeProfitToggleEnabled != that.takeProfitToggleEnabled) return false;

        return true;
    }

    /**
     * Folds the same seven fields that equals compares, multiplying by 31 at each step and
     * starting from the superclass hash; a true flag adds 1 and a false one 0, so with a
     * superclass hash h and defaultStopLossEnabled true the first step gives 31*h + 1.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (defaultStopLossEnabled ? 1 : 0);
        result = 31 * result + (defaultTakeProfitEnabled ? 1 : 0);
        result = 31 * result + (orderParams != null ? orderParams.hashCode() : 0);
        result = 31 * result + (stopLossParams != null ? stopLossParams.hashCode() : 0);
        result = 31 * result + (stopLossToggleEnabled ? 1 : 0);
        result = 31 * result + (takeProfitParams != null ? takeProfitParams.hashCode() : 0);
        result = 31 * result + (takeProfitToggleEnabled ? 1 : 0);
        return result;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Versions below 39 are rejected before super.writeSelf, so a failed call writes none of
        // this object's data.
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // Wire order after the superclass is: the two default flags, order params, stop-loss
        // params, stop-loss toggle, take-profit params, take-profit toggle; readSelf must read in
        // exactly this order.
        out.writeBoolean(defaultStopLossEnabled);
        out.writeBoolean(defaultTakeProfitEnabled);
        out.writeCustomSerializable(orderParams);
        out.writeCustomSerializable(stopLossParams);
        out.writeBoolean(stopLossToggleEnabled);
        out.writeCustomSerializable(takeProfitParams);
        out.writeBoolean(takeProfitToggleEnabled);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Fields are assigned directly in writeSelf's order, bypassing the setters' read-only and
        // null checks; each cast throws ClassCastException if the stream holds another type at
        // that spot.
        super.readSelf(in);
        defaultStopLossEnabled = in.readBoolean();
        defaultTakeProfitEnabled = in.readBoolean();
        orderParams = (PricedOrderValidationParamsTO) in.readCustomSerializable();
        stopLossParams = (StopAttachOrderValidationParamsTO) in.readCustomSerializable();
        stopLossToggleEnabled = in.readBoolean();
        takeProfitParams = (LimitAttachOrderValidationParamsTO) in.readCustomSerializable();
        takeProfitToggleEnabled = in.readBoolean();
    }

    /**
     * Returns the shared EMPTY instance, not a new object, so callers get the same instance every
     * time.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String toString() {
        return "ProtectedOrderValidationParamsTO{" +
                "defaultStopLossEnabled=" + defaultStopLossEnabled + ", " +
                "defaultTakeProfitEnabled=" + defaultTakeProfitEnabled + ", " +
                "orderParams=" + orderParams + ", " +
                "stopLossParams=" + stopLossParams + ", " +
                "stopLossToggleEnabled=" + stopLossToggleEnabled + ", " +
                "takeProfitParams=" + takeProfitParams + ", " +
                "takeProfitToggleEnabled=" + takeProfitToggleEnabled + ", " +
                super.toString() +
                "}";
    }

}

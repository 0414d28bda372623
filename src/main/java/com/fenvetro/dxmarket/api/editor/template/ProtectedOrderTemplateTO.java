/*
 * Holds a compound order as three separate parts, a priced main order template plus stop-loss and
 * take-profit attachment templates, along with flags that switch insurance and each attachment on.
 * Cloning goes through copySelf, delta updates of the nested templates go through diffImpl and
 * patchImpl, and the wire format goes through readSelf and writeSelf. Each of these delegates to
 * the superclass first, so inherited fields are handled before this class's own. The shared EMPTY
 * instance and the EMPTY templates used as field defaults are frozen, so every setter guards with
 * checkReadOnly, and setReadOnly passes the freeze down to the nested templates.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A template representing compound order model (including attached orders stuff) in uncomposed form.
 *
 */
public class ProtectedOrderTemplateTO extends OrderTemplateTO implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block freezes it right after
     * construction, so any setter called on it runs into the checkReadOnly guard.
     */
    public static final ProtectedOrderTemplateTO EMPTY = new ProtectedOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    //begin properties
    private boolean isInsuranceEnabled;
    private boolean stopLossEnabled;
    private boolean takeProfitEnabled;
    /**
     * Nested templates start as the frozen EMPTY instances of their own types rather than null, so
     * setReadOnly and toString can use them at once; the setters pass any replacement through
     * checkIfNull.
     */
    private PricedOrderTemplateTO orderTemplate = MarketOrderTemplateTO.EMPTY;
    private LimitAttachOrderTemplateTO takeProfitTemplate = LimitAttachOrderTemplateTO.EMPTY;
    private StopAttachOrderTemplateTO stopLossTemplate = StopAttachOrderTemplateTO.EMPTY;
    //end properties

    @Override
    protected Object cloneInternal() {
        ProtectedOrderTemplateTO clone = new ProtectedOrderTemplateTO();
        // copySelf fills the fresh instance from this one, with superclass fields first, so the
        // clone has the exact runtime type ProtectedOrderTemplateTO.
        copySelf(clone);
        return clone;
    }

    @Override
    public OrderValidationParamsTO constructParams() {
        return new ProtectedOrderValidationParamsTO();
    }

    protected void copySelf(ProtectedOrderTemplateTO clone) {
        super.copySelf(clone);
        // Nested templates are copied by reference, not cloned, so the clone and the original
        // share the same template objects until one of them is replaced through a setter.
        clone.orderTemplate = orderTemplate;
        clone.takeProfitEnabled = takeProfitEnabled;
        clone.takeProfitTemplate = takeProfitTemplate;
        clone.stopLossEnabled = stopLossEnabled;
        clone.stopLossTemplate = stopLossTemplate;
        clone.isInsuranceEnabled = isInsuranceEnabled;
    }

    @Override
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        ProtectedOrderTemplateTO other = (ProtectedOrderTemplateTO) o;
        // Each nested template is replaced by the result of Util.diff against the matching
        // template of the other object, then cast back to its declared type; patchImpl undoes this
        // with Util.patch in the same field order.
        orderTemplate = (PricedOrderTemplateTO) Util.diff(orderTemplate, other.orderTemplate);
        stopLossTemplate = (StopAttachOrderTemplateTO) Util.diff(stopLossTemplate, other.stopLossTemplate);
        takeProfitTemplate = (LimitAttachOrderTemplateTO) Util.diff(takeProfitTemplate, other.takeProfitTemplate);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        ProtectedOrderTemplateTO that = (ProtectedOrderTemplateTO) o;
        if (isInsuranceEnabled != that.isInsuranceEnabled)
            return false;
        if (orderTemplate != null ? !orderTemplate.equals(that.orderTemplate) : that.orderTemplate != null)
            return false;
        if (stopLossEnabled != that.stopLossEnabled)
            return false;
        if (stopLossTemplate != null ? !stopLossTemplate.equals(that.stopLossTemplate) : that.stopLossTemplate != null)
            return false;
        if (takeProfitEnabled != that.takeProfitEnabled)
            return false;
        return takeProfitTemplate != null ? takeProfitTemplate.equals(that.takeProfitTemplate) : that.takeProfitTemplate == null;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public PricedOrderTemplateTO getOrderTemplate() {
        return orderTemplate;
    }

    public StopAttachOrderTemplateTO getStopLossTemplate() {
        return stopLossTemplate;
    }

    public LimitAttachOrderTemplateTO getTakeProfitTemplate() {
        return takeProfitTemplate;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in as 31 * result + part, with flags counted as 1 or 0; for
        // example, a superclass hash of 2 with insurance on gives 31 * 2 + 1 = 63 after this step.
        result = 31 * result + (isInsuranceEnabled ? 1 : 0);
        result = 31 * result + (orderTemplate != null ? orderTemplate.hashCode() : 0);
        result = 31 * result + (stopLossEnabled ? 1 : 0);
        result = 31 * result + (stopLossTemplate != null ? stopLossTemplate.hashCode() : 0);
        result = 31 * result + (takeProfitEnabled ? 1 : 0);
        result = 31 * result + (takeProfitTemplate != null ? takeProfitTemplate.hashCode() : 0);
        return result;
    }

    public boolean isInsuranceEnabled() {
        return isInsuranceEnabled;
    }

    public boolean isStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean isTakeProfitEnabled() {
        return takeProfitEnabled;
    }

    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        ProtectedOrderTemplateTO other = (ProtectedOrderTemplateTO) o;
        // Applies a delta made by diffImpl: each nested template is rebuilt by Util.patch from the
        // current value and the other object's value.
        orderTemplate = (PricedOrderTemplateTO) Util.patch(orderTemplate, other.orderTemplate);
        stopLossTemplate = (StopAttachOrderTemplateTO) Util.patch(stopLossTemplate, other.stopLossTemplate);
        takeProfitTemplate = (LimitAttachOrderTemplateTO) Util.patch(takeProfitTemplate, other.takeProfitTemplate);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 39 are rejected on both read and write, so this type can never
        // be exchanged with peers that speak an older protocol.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The insurance flag is on the wire only from version 110 on; at version 100 it is
        // skipped, and isInsuranceEnabled keeps the value the instance already had, which is false
        // for a freshly constructed one. The reads must follow writeSelf field for field.
        if (version >= 110)
            isInsuranceEnabled = in.readBoolean();
        orderTemplate = (PricedOrderTemplateTO) in.readCustomSerializable();
        stopLossEnabled = in.readBoolean();
        stopLossTemplate = (StopAttachOrderTemplateTO) in.readCustomSerializable();
        takeProfitEnabled = in.readBoolean();
        takeProfitTemplate = (LimitAttachOrderTemplateTO) in.readCustomSerializable();
    }

    public void setInsuranceEnabled(boolean insuranceEnabled) {
        checkReadOnly();
        isInsuranceEnabled = insuranceEnabled;
    }

    public void setOrderTemplate(PricedOrderTemplateTO orderTemplate) {
        checkReadOnly();
        checkIfNull(orderTemplate);
        this.orderTemplate = orderTemplate;
    }

    @Override
    public boolean setReadOnly() {
        // The nested templates are frozen only when super.setReadOnly returns true, and that same
        // result is passed back to the caller.
        if (super.setReadOnly()) {
            orderTemplate.setReadOnly();
            stopLossTemplate.setReadOnly();
            takeProfitTemplate.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setStopLossEnabled(boolean stopLossEnabled) {
        checkReadOnly();
        this.stopLossEnabled = stopLossEnabled;
    }

    public void setStopLossTemplate(StopAttachOrderTemplateTO stopLossTemplate) {
        checkReadOnly();
        checkIfNull(stopLossTemplate);
        this.stopLossTemplate = stopLossTemplate;
    }

    public void setTakeProfitEnabled(boolean takeProfitEnabled) {
        checkReadOnly();
        this.takeProfitEnabled = takeProfitEnabled;
    }

    public void setTakeProfitTemplate(LimitAttachOrderTemplateTO takeProfitTemplate) {
        checkReadOnly();
        checkIfNull(takeProfitTemplate);
        this.takeProfitTemplate = takeProfitTemplate;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("ProtectedOrderTemplateTO{");
        sb.append("isInsuranceEnabled=").append(isInsuranceEnabled).append(", ");
        sb.append("orderTemplate=").append(orderTemplate).append(", ");
        sb.append("stopLossEnabled=").append(stopLossEnabled).append(", ");
        sb.append("stopLossTemplate=").append(stopLossTemplate).append(", ");
        sb.append("takeProfitEnabled=").append(takeProfitEnabled).append(", ");
        sb.append("takeProfitTemplate=").append(takeProfitTemplate).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // Double dispatch: passing this selects the visitor overload for ProtectedOrderTemplateTO.
        visitor.visit(this);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // The flag is written under the same version condition that readSelf checks, so both sides
        // agree on whether it is present.
        if (version >= 110)
            out.writeBoolean(isInsuranceEnabled);
        out.writeCustomSerializable(orderTemplate);
        out.writeBoolean(stopLossEnabled);
        out.writeCustomSerializable(stopLossTemplate);
        out.writeBoolean(takeProfitEnabled);
        out.writeCustomSerializable(takeProfitTemplate);
    }
}

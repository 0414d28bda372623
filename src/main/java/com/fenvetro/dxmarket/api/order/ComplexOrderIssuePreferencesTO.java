/*
 * Combines a parent simple order-issue preference with stop-loss and take-profit preferences, each
 * paired with an active flag. The reference fields default to the EMPTY instances of the
 * market-order, take-profit and stop-loss preference types. Unlike the basket objects, the setters
 * for these references pass the argument to checkIfNull instead of mapping null to a default.
 * Clone copies references and both flags, diff and patch combine the three references through
 * Util, and equals and hashCode cover all five fields. The stream format needs protocol 36 or
 * above: superclass state, parent, stop loss, its flag, take profit, then its flag.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.attached.StopLossPreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.TakeProfitPreferencesTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ComplexOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
    private SimpleOrderIssuePreferencesTO parent;
    private boolean stopLossActive;
    private boolean takeProfitActive;
    private TakeProfitPreferencesTO takeProfit;
    private StopLossPreferencesTO stopLoss;
    /**
     * Private, so code outside this class reaches it only through getEmptyInstance.
     */
    private static final ComplexOrderIssuePreferencesTO EMPTY = new ComplexOrderIssuePreferencesTO();

    public ComplexOrderIssuePreferencesTO() {
        // The declared type is SimpleOrderIssuePreferencesTO, so any subtype's instance, such as
        // this market-order default, may be held here.
        this.parent = MarketOrderIssuePreferencesTO.EMPTY;
        this.takeProfit = TakeProfitPreferencesTO.EMPTY;
        this.stopLoss = StopLossPreferencesTO.EMPTY;
    }

    static {
        // Freezing also reaches the three default references through setReadOnly below.
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        ComplexOrderIssuePreferencesTO to = new ComplexOrderIssuePreferencesTO();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(ComplexOrderIssuePreferencesTO to) {
        super.copySelf(to);
        // Parent, stop loss and take profit are shared with the clone by reference, while the two
        // flags are copied by value.
        to.parent = this.parent;
        to.takeProfitActive = this.takeProfitActive;
        to.takeProfit = this.takeProfit;
        to.stopLossActive = this.stopLossActive;
        to.stopLoss = this.stopLoss;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        ComplexOrderIssuePreferencesTO to = (ComplexOrderIssuePreferencesTO)object;
        // Each reference is replaced by Util.diff of this and the other value, cast back to its
        // declared type.
        this.parent = (SimpleOrderIssuePreferencesTO) Util.diff(this.parent, to.parent);
        this.stopLoss = (StopLossPreferencesTO) Util.diff(this.stopLoss, to.stopLoss);
        this.takeProfit = (TakeProfitPreferencesTO) Util.diff(this.takeProfit, to.takeProfit);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            ComplexOrderIssuePreferencesTO to = (ComplexOrderIssuePreferencesTO)object;
            // Fields are compared in the same order they are written to the stream: parent, stop
            // loss, its flag, take profit, its flag.
            if (this.parent != null) {
                if (!this.parent.equals(to.parent)) {
                    return false;
                }
            } else if (to.parent != null) {
                return false;
            }

            if (this.stopLoss != null) {
                if (!this.stopLoss.equals(to.stopLoss)) {
                    return false;
                }
            } else if (to.stopLoss != null) {
                return false;
            }

            // A flag mismatch fails before take profit is compared.
            if (this.stopLossActive != to.stopLossActive) {
                return false;
            } else {
                if (this.takeProfit != null) {
                    if (!this.takeProfit.equals(to.takeProfit)) {
                        return false;
                    }
                } else if (to.takeProfit != null) {
                    return false;
                }

                return this.takeProfitActive == to.takeProfitActive;
            }
        }
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public SimpleOrderIssuePreferencesTO getParent() {
        return this.parent;
    }

    public StopLossPreferencesTO getStopLoss() {
        return this.stopLoss;
    }

    public TakeProfitPreferencesTO getTakeProfit() {
        return this.takeProfit;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.parent != null ? this.parent.hashCode() : 0);
        result = 31 * result + (this.stopLoss != null ? this.stopLoss.hashCode() : 0);
        // Each flag adds 1 when true and 0 when false, so toggling stopLossActive changes the
        // hash.
        result = 31 * result + (this.stopLossActive ? 1 : 0);
        result = 31 * result + (this.takeProfit != null ? this.takeProfit.hashCode() : 0);
        result = 31 * result + (this.takeProfitActive ? 1 : 0);
        return result;
    }

    public boolean isStopLossActive() {
        return this.stopLossActive;
    }

    public boolean isTakeProfitActive() {
        return this.takeProfitActive;
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        ComplexOrderIssuePreferencesTO to = (ComplexOrderIssuePreferencesTO)object;
        // Patches the same three references as diffImpl, in the same order.
        this.parent = (SimpleOrderIssuePreferencesTO) Util.patch(this.parent, to.parent);
        this.stopLoss = (StopLossPreferencesTO) Util.patch(this.stopLoss, to.stopLoss);
        this.takeProfit = (TakeProfitPreferencesTO) Util.patch(this.takeProfit, to.takeProfit);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocols below 36 are refused on read, and the same cutoff applies in writeSelf.
        if (version < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // The parent's runtime type comes from the stream, so it may be a limit or market
            // preference or another subtype; reads must follow writeSelf's order.
            this.parent = (SimpleOrderIssuePreferencesTO)in.readCustomSerializable();
            this.stopLoss = (StopLossPreferencesTO)in.readCustomSerializable();
            this.stopLossActive = in.readBoolean();
            this.takeProfit = (TakeProfitPreferencesTO)in.readCustomSerializable();
            this.takeProfitActive = in.readBoolean();
        }
    }

    public void setParent(SimpleOrderIssuePreferencesTO parent) {
        this.checkReadOnly();
        // Null is passed to checkIfNull before it is stored, rather than being replaced by a
        // default.
        this.checkIfNull(parent);
        this.parent = parent;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The three references are frozen only when the superclass call reports true.
            this.parent.setReadOnly();
            this.stopLoss.setReadOnly();
            this.takeProfit.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setStopLoss(StopLossPreferencesTO stopLoss) {
        this.checkReadOnly();
        this.checkIfNull(stopLoss);
        this.stopLoss = stopLoss;
    }

    public void setStopLossActive(boolean stopLossActive) {
        // Flags use checkReadOnly too, so a frozen instance keeps both flags as they are.
        this.checkReadOnly();
        this.stopLossActive = stopLossActive;
    }

    public void setTakeProfit(TakeProfitPreferencesTO takeProfit) {
        this.checkReadOnly();
        this.checkIfNull(takeProfit);
        this.takeProfit = takeProfit;
    }

    public void setTakeProfitActive(boolean takeProfitActive) {
        this.checkReadOnly();
        this.takeProfitActive = takeProfitActive;
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("ComplexOrderIssuePreferencesTO").append('{');
        b.append("parent=").append(this.parent).append(", ");
        b.append("stopLoss=").append(this.stopLoss).append(", ");
        b.append("stopLossActive=").append(this.stopLossActive).append(", ");
        b.append("takeProfit=").append(this.takeProfit).append(", ");
        b.append("takeProfitActive=").append(this.takeProfitActive).append(", ");
        b.append(super.toString());
        b.append('}');
        return b.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            // Each flag is written right after its preference object, matching the order in
            // readSelf.
            out.writeCustomSerializable(this.parent);
            out.writeCustomSerializable(this.stopLoss);
            out.writeBoolean(this.stopLossActive);
            out.writeCustomSerializable(this.takeProfit);
            out.writeBoolean(this.takeProfitActive);
        }
    }
}

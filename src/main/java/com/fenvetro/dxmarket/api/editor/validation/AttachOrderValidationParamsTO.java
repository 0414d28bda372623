/*
 * Holds the validation rules and two flags for an attached order, on top of the priced-order
 * parameters of its superclass, and carries them through copying, equality, diff and patch, and
 * versioned binary streams. Fourteen ParameterRuleTO fields start as ParameterRuleTO.EMPTY and are
 * replaced through setters that run checkReadOnly and checkIfNull before assigning. The overrides
 * that involve the superclass handle its state before their own fields, except toString, which
 * appends the superclass text last. readSelf and writeSelf must list fields in the same order with
 * the same protocol guards, and setReadOnly freezes every rule object once the superclass call
 * succeeds.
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

public abstract class AttachOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {
    /**
     * plRule and the eight slave rules whose names contain Pl are written and read only when the
     * stream protocol is 43 or higher. The other five rules travel for every protocol from 39 on.
     */
    private ParameterRuleTO plRule;
    /**
     * Both flags start false, take part in equals, hashCode and both stream methods, and are
     * copied by copySelf. diffImpl and patchImpl touch only the rule fields, so these two flags do
     * not pass through Util.diff or Util.patch here.
     */
    private boolean priceOffsetEditable;
    private boolean priceOffsetMasterByDefault;
    private ParameterRuleTO priceOffsetRule;
    /**
     * The twelve slave rules cover every combination of Buy or Sell, a leading name among Offset,
     * Pl and Price, and a different one after Of. Older streams carry only the four that pair
     * Offset with Price.
     */
    private ParameterRuleTO slaveBuyOffsetRuleOfPl;
    private ParameterRuleTO slaveBuyOffsetRuleOfPrice;
    private ParameterRuleTO slaveBuyPlRuleOfOffset;
    private ParameterRuleTO slaveBuyPlRuleOfPrice;
    private ParameterRuleTO slaveBuyPriceRuleOfOffset;
    private ParameterRuleTO slaveBuyPriceRuleOfPl;
    private ParameterRuleTO slaveSellOffsetRuleOfPl;
    private ParameterRuleTO slaveSellOffsetRuleOfPrice;
    private ParameterRuleTO slaveSellPlRuleOfOffset;
    private ParameterRuleTO slaveSellPlRuleOfPrice;
    private ParameterRuleTO slaveSellPriceRuleOfOffset;
    private ParameterRuleTO slaveSellPriceRuleOfPl;

    /**
     * Seeding every rule with ParameterRuleTO.EMPTY keeps the fields non-null from the start,
     * which setReadOnly needs because it calls each rule without a null check. On a fresh object,
     * it is also the value a rule keeps when readSelf skips it for a protocol below 43.
     */
    public AttachOrderValidationParamsTO() {
        this.plRule = ParameterRuleTO.EMPTY;
        this.priceOffsetRule = ParameterRuleTO.EMPTY;
        this.slaveBuyOffsetRuleOfPl = ParameterRuleTO.EMPTY;
        this.slaveBuyOffsetRuleOfPrice = ParameterRuleTO.EMPTY;
        this.slaveBuyPlRuleOfOffset = ParameterRuleTO.EMPTY;
        this.slaveBuyPlRuleOfPrice = ParameterRuleTO.EMPTY;
        this.slaveBuyPriceRuleOfOffset = ParameterRuleTO.EMPTY;
        this.slaveBuyPriceRuleOfPl = ParameterRuleTO.EMPTY;
        this.slaveSellOffsetRuleOfPl = ParameterRuleTO.EMPTY;
        this.slaveSellOffsetRuleOfPrice = ParameterRuleTO.EMPTY;
        this.slaveSellPlRuleOfOffset = ParameterRuleTO.EMPTY;
        this.slaveSellPlRuleOfPrice = ParameterRuleTO.EMPTY;
        this.slaveSellPriceRuleOfOffset = ParameterRuleTO.EMPTY;
        this.slaveSellPriceRuleOfPl = ParameterRuleTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies the superclass state first, then assigns each rule reference and both flags to dest.
     * The rule objects are shared rather than duplicated, so a rule made read-only through either
     * object is read-only as seen from the other.
     */
    protected void copySelf(AttachOrderValidationParamsTO dest) {
        super.copySelf(dest);
        dest.priceOffsetRule = priceOffsetRule;
        dest.plRule = plRule;
        dest.slaveBuyOffsetRuleOfPrice = slaveBuyOffsetRuleOfPrice;
        dest.slaveSellOffsetRuleOfPrice = slaveSellOffsetRuleOfPrice;
        dest.slaveBuyOffsetRuleOfPl = slaveBuyOffsetRuleOfPl;
        dest.slaveSellOffsetRuleOfPl = slaveSellOffsetRuleOfPl;
        dest.slaveBuyPriceRuleOfOffset = slaveBuyPriceRuleOfOffset;
        dest.slaveSellPriceRuleOfOffset = slaveSellPriceRuleOfOffset;
        dest.slaveBuyPriceRuleOfPl = slaveBuyPriceRuleOfPl;
        dest.slaveSellPriceRuleOfPl = slaveSellPriceRuleOfPl;
        dest.slaveBuyPlRuleOfPrice = slaveBuyPlRuleOfPrice;
        dest.slaveSellPlRuleOfPrice = slaveSellPlRuleOfPrice;
        dest.slaveBuyPlRuleOfOffset = slaveBuyPlRuleOfOffset;
        dest.slaveSellPlRuleOfOffset = slaveSellPlRuleOfOffset;
        dest.priceOffsetEditable = priceOffsetEditable;
        dest.priceOffsetMasterByDefault = priceOffsetMasterByDefault;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // The superclass part is diffed first, then each of the fourteen rules is replaced by
        // Util.diff of its current value against the matching rule of base. The cast throws
        // ClassCastException if base is some other DiffableObject.
        super.diffImpl(base);
        AttachOrderValidationParamsTO other = (AttachOrderValidationParamsTO) base;
        plRule = (ParameterRuleTO) Util.diff(plRule, other.plRule);
        priceOffsetRule = (ParameterRuleTO) Util.diff(priceOffsetRule, other.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) Util.diff(slaveBuyOffsetRuleOfPl, other.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) Util.diff(slaveBuyOffsetRuleOfPrice, other.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) Util.diff(slaveBuyPlRuleOfOffset, other.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) Util.diff(slaveBuyPlRuleOfPrice, other.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) Util.diff(slaveBuyPriceRuleOfOffset, other.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) Util.diff(slaveBuyPriceRuleOfPl, other.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) Util.diff(slaveSellOffsetRuleOfPl, other.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) Util.diff(slaveSellOffsetRuleOfPrice, other.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) Util.diff(slaveSellPlRuleOfOffset, other.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) Util.diff(slaveSellPlRuleOfPrice, other.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) Util.diff(slaveSellPriceRuleOfOffset, other.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) Util.diff(slaveSellPriceRuleOfPl, other.slaveSellPriceRuleOfPl);
    }

    @Override
    public boolean equals(Object object) {
        // These locals only hold one field at a time while the long boolean chain below compares
        // it, so each field is read once.
        ParameterRuleTO priceOffsetRule;
        ParameterRuleTO slaveBuyOffsetRuleOfPl;
        ParameterRuleTO slaveBuyOffsetRuleOfPrice;
        ParameterRuleTO slaveBuyPlRuleOfOffset;
        ParameterRuleTO slaveBuyPlRuleOfPrice;
        ParameterRuleTO slaveBuyPriceRuleOfOffset;
        ParameterRuleTO slaveBuyPriceRuleOfPl;
        ParameterRuleTO slaveSellOffsetRuleOfPl;
        ParameterRuleTO slaveSellOffsetRuleOfPrice;
        ParameterRuleTO slaveSellPlRuleOfOffset;
        ParameterRuleTO slaveSellPlRuleOfPrice;
        ParameterRuleTO slaveSellPriceRuleOfOffset;
        ParameterRuleTO slaveSellPriceRuleOfPl;
        // The cast below runs only after super.equals has returned true, so superclass fields are
        // always checked before any field of this class.
        if (!super.equals(object)) {
            return false;
        }
        AttachOrderValidationParamsTO other = (AttachOrderValidationParamsTO) object;
        ParameterRuleTO plRule = this.plRule;
        // A null rule equals only a null rule; otherwise ParameterRuleTO.equals decides.
        if (plRule != null ? !plRule.equals(other.plRule) : other.plRule != null) {
            return false;
        }
        // The chain compares the two flags, then priceOffsetRule, then the twelve slave rules in
        // Buy-then-Sell order, and stops at the first mismatch. Each rule uses the same null-safe
        // test as plRule.
        return this.priceOffsetEditable == other.priceOffsetEditable && this.priceOffsetMasterByDefault == other.priceOffsetMasterByDefault && ((priceOffsetRule = this.priceOffsetRule) != null ? priceOffsetRule.equals(other.priceOffsetRule) : other.priceOffsetRule == null) && ((slaveBuyOffsetRuleOfPl = this.slaveBuyOffsetRuleOfPl) != null ? slaveBuyOffsetRuleOfPl.equals(other.slaveBuyOffsetRuleOfPl) : other.slaveBuyOffsetRuleOfPl == null) && ((slaveBuyOffsetRuleOfPrice = this.slaveBuyOffsetRuleOfPrice) != null ? slaveBuyOffsetRuleOfPrice.equals(other.slaveBuyOffsetRuleOfPrice) : other.slaveBuyOffsetRuleOfPrice == null) && ((slaveBuyPlRuleOfOffset = this.slaveBuyPlRuleOfOffset) != null ? slaveBuyPlRuleOfOffset.equals(other.slaveBuyPlRuleOfOffset) : other.slaveBuyPlRuleOfOffset == null) && ((slaveBuyPlRuleOfPrice = this.slaveBuyPlRuleOfPrice) != null ? slaveBuyPlRuleOfPrice.equals(other.slaveBuyPlRuleOfPrice) : other.slaveBuyPlRuleOfPrice == null) && ((slaveBuyPriceRuleOfOffset = this.slaveBuyPriceRuleOfOffset) != null ? slaveBuyPriceRuleOfOffset.equals(other.slaveBuyPriceRuleOfOffset) : other.slaveBuyPriceRuleOfOffset == null) && ((slaveBuyPriceRuleOfPl = this.slaveBuyPriceRuleOfPl) != null ? slaveBuyPriceRuleOfPl.equals(other.slaveBuyPriceRuleOfPl) : other.slaveBuyPriceRuleOfPl == null) && ((slaveSellOffsetRuleOfPl = this.slaveSellOffsetRuleOfPl) != null ? slaveSellOffsetRuleOfPl.equals(other.slaveSellOffsetRuleOfPl) : other.slaveSellOffsetRuleOfPl == null) && ((slaveSellOffsetRuleOfPrice = this.slaveSellOffsetRuleOfPrice) != null ? slaveSellOffsetRuleOfPrice.equals(other.slaveSellOffsetRuleOfPrice) : other.slaveSellOffsetRuleOfPrice == null) && ((slaveSellPlRuleOfOffset = this.slaveSellPlRuleOfOffset) != null ? slaveSellPlRuleOfOffset.equals(other.slaveSellPlRuleOfOffset) : other.slaveSellPlRuleOfOffset == null) && ((slaveSellPlRuleOfPrice = this.slaveSellPlRuleOfPrice) != null ? slaveSellPlRuleOfPrice.equals(other.slaveSellPlRuleOfPrice) : other.slaveSellPlRuleOfPrice == null) && ((slaveSellPriceRuleOfOffset = this.slaveSellPriceRuleOfOffset) != null ? slaveSellPriceRuleOfOffset.equals(other.slaveSellPriceRuleOfOffset) : other.slaveSellPriceRuleOfOffset == null) && ((slaveSellPriceRuleOfPl = this.slaveSellPriceRuleOfPl) != null ? slaveSellPriceRuleOfPl.equals(other.slaveSellPriceRuleOfPl) : other.slaveSellPriceRuleOfPl == null);
    }

    public ParameterRuleTO getPlRule() {
        return this.plRule;
    }

    public ParameterRuleTO getPriceOffsetRule() {
        return this.priceOffsetRule;
    }

    public ParameterRuleTO getSlaveBuyOffsetRuleOfPl() {
        return this.slaveBuyOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveBuyOffsetRuleOfPrice() {
        return this.slaveBuyOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfOffset() {
        return this.slaveBuyPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfPrice() {
        return this.slaveBuyPlRuleOfPrice;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfOffset() {
        return this.slaveBuyPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfPl() {
        return this.slaveBuyPriceRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPl() {
        return this.slaveSellOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPrice() {
        return this.slaveSellOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfOffset() {
        return this.slaveSellPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfPrice() {
        return this.slaveSellPlRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfOffset() {
        return this.slaveSellPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfPl() {
        return this.slaveSellPriceRuleOfPl;
    }

    @Override
    public int hashCode() {
        // Each field folds into the result by multiplying by 31 and adding its hash, and a flag
        // adds 1 or 0. Example: with super.hashCode() 1, plRule hash 2, editable true and master
        // false, the steps are 1*31+2=33, 33*31+1=1024, 1024*31+0=31744, and then 31744*31 before
        // priceOffsetRule is added. Intermediate values wrap on int overflow.
        ParameterRuleTO plRule = this.plRule;
        int result = ((((((super.hashCode() * 31) + (plRule != null ? plRule.hashCode() : 0)) * 31) + (this.priceOffsetEditable ? 1 : 0)) * 31) + (this.priceOffsetMasterByDefault ? 1 : 0)) * 31;
        ParameterRuleTO priceOffsetRule = this.priceOffsetRule;
        // The fields hashed here are exactly the ones compared in equals, so two objects that
        // equals accepts give the same hash, provided the superclass pair agrees too.
        result = (result + (priceOffsetRule != null ? priceOffsetRule.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyOffsetRuleOfPl = this.slaveBuyOffsetRuleOfPl;
        result = (result + (slaveBuyOffsetRuleOfPl != null ? slaveBuyOffsetRuleOfPl.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyOffsetRuleOfPrice = this.slaveBuyOffsetRuleOfPrice;
        result = (result + (slaveBuyOffsetRuleOfPrice != null ? slaveBuyOffsetRuleOfPrice.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyPlRuleOfOffset = this.slaveBuyPlRuleOfOffset;
        result = (result + (slaveBuyPlRuleOfOffset != null ? slaveBuyPlRuleOfOffset.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyPlRuleOfPrice = this.slaveBuyPlRuleOfPrice;
        result = (result + (slaveBuyPlRuleOfPrice != null ? slaveBuyPlRuleOfPrice.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyPriceRuleOfOffset = this.slaveBuyPriceRuleOfOffset;
        result = (result + (slaveBuyPriceRuleOfOffset != null ? slaveBuyPriceRuleOfOffset.hashCode() : 0)) * 31;
        ParameterRuleTO slaveBuyPriceRuleOfPl = this.slaveBuyPriceRuleOfPl;
        result = (result + (slaveBuyPriceRuleOfPl != null ? slaveBuyPriceRuleOfPl.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellOffsetRuleOfPl = this.slaveSellOffsetRuleOfPl;
        result = (result + (slaveSellOffsetRuleOfPl != null ? slaveSellOffsetRuleOfPl.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellOffsetRuleOfPrice = this.slaveSellOffsetRuleOfPrice;
        result = (result + (slaveSellOffsetRuleOfPrice != null ? slaveSellOffsetRuleOfPrice.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellPlRuleOfOffset = this.slaveSellPlRuleOfOffset;
        result = (result + (slaveSellPlRuleOfOffset != null ? slaveSellPlRuleOfOffset.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellPlRuleOfPrice = this.slaveSellPlRuleOfPrice;
        result = (result + (slaveSellPlRuleOfPrice != null ? slaveSellPlRuleOfPrice.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellPriceRuleOfOffset = this.slaveSellPriceRuleOfOffset;
        result = (result + (slaveSellPriceRuleOfOffset != null ? slaveSellPriceRuleOfOffset.hashCode() : 0)) * 31;
        ParameterRuleTO slaveSellPriceRuleOfPl = this.slaveSellPriceRuleOfPl;
        // The last rule is added without a trailing multiply by 31, which ends the chain.
        return result + (slaveSellPriceRuleOfPl != null ? slaveSellPriceRuleOfPl.hashCode() : 0);
    }

    public boolean isPriceOffsetEditable() {
        return this.priceOffsetEditable;
    }

    public boolean isPriceOffsetMasterByDefault() {
        return this.priceOffsetMasterByDefault;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        // This mirrors diffImpl: the superclass is patched first, then each rule becomes
        // Util.patch of its current value and the matching rule of base, and the flags are left as
        // they are.
        super.patchImpl(base);
        AttachOrderValidationParamsTO other = (AttachOrderValidationParamsTO) base;
        plRule = (ParameterRuleTO) Util.patch(plRule, other.plRule);
        priceOffsetRule = (ParameterRuleTO) Util.patch(priceOffsetRule, other.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) Util.patch(slaveBuyOffsetRuleOfPl, other.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) Util.patch(slaveBuyOffsetRuleOfPrice, other.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) Util.patch(slaveBuyPlRuleOfOffset, other.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) Util.patch(slaveBuyPlRuleOfPrice, other.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) Util.patch(slaveBuyPriceRuleOfOffset, other.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) Util.patch(slaveBuyPriceRuleOfPl, other.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) Util.patch(slaveSellOffsetRuleOfPl, other.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) Util.patch(slaveSellOffsetRuleOfPrice, other.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) Util.patch(slaveSellPlRuleOfOffset, other.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) Util.patch(slaveSellPlRuleOfPrice, other.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) Util.patch(slaveSellPriceRuleOfOffset, other.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) Util.patch(slaveSellPriceRuleOfPl, other.slaveSellPriceRuleOfPl);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // A protocol below 39 skips every read and falls through to the InvalidObjectException at
        // the end, so nothing is consumed from the stream.
        int protocol = in.getProtocolVersion();
        if (protocol >= 39) {
            // Superclass data must be read first, because writeSelf writes it before any field of
            // this class.
            super.readSelf(in);
            // Rules guarded by version 43 are absent from older protocol streams
            if (protocol >= 43) {
                // The value read is cast, so a serializable of another type in this position
                // throws ClassCastException.
                this.plRule = (ParameterRuleTO) in.readCustomSerializable();
            }
            // The flags come directly after plRule at protocol 43 and above, or directly after the
            // superclass data below 43.
            this.priceOffsetEditable = in.readBoolean();
            this.priceOffsetMasterByDefault = in.readBoolean();
            // For protocols 39 to 42, the stream after the two flags holds exactly five rules in
            // this order: priceOffsetRule, slaveBuyOffsetRuleOfPrice, slaveBuyPriceRuleOfOffset,
            // slaveSellOffsetRuleOfPrice and slaveSellPriceRuleOfOffset. At protocol 43 and above,
            // the other eight slave rules are interleaved between them.
            this.priceOffsetRule = (ParameterRuleTO) in.readCustomSerializable();
            if (protocol >= 43) {
                this.slaveBuyOffsetRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
            }
            this.slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
            if (protocol >= 43) {
                this.slaveBuyPlRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
            }
            if (protocol >= 43) {
                this.slaveBuyPlRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
            }
            // Reading this rule unguarded between two guarded ones means a reader that mistook the
            // protocol version would shift every later field, so the guards must stay aligned with
            // writeSelf.
            this.slaveBuyPriceRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
            if (protocol >= 43) {
                this.slaveBuyPriceRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
            }
            if (protocol >= 43) {
                this.slaveSellOffsetRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
            }
            this.slaveSellOffsetRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
            if (protocol >= 43) {
                this.slaveSellPlRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
            }
            if (protocol >= 43) {
                this.slaveSellPlRuleOfPrice = (ParameterRuleTO) in.readCustomSerializable();
            }
            this.slaveSellPriceRuleOfOffset = (ParameterRuleTO) in.readCustomSerializable();
            if (protocol >= 43) {
                this.slaveSellPriceRuleOfPl = (ParameterRuleTO) in.readCustomSerializable();
            }
            // The early return keeps the exception below for unsupported protocols only.
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
    }

    public void setPlRule(ParameterRuleTO plRule) {
        checkReadOnly();
        // The field is assigned only after checkReadOnly and checkIfNull have both returned, so if
        // either throws, the previous rule stays in place. Every rule setter in this class follows
        // the same order.
        checkIfNull(plRule);
        this.plRule = plRule;
    }

    public void setPriceOffsetEditable(boolean priceOffsetEditable) {
        // Flag setters run only the read-only check, because a primitive boolean cannot be null.
        checkReadOnly();
        this.priceOffsetEditable = priceOffsetEditable;
    }

    public void setPriceOffsetMasterByDefault(boolean priceOffsetMasterByDefault) {
        checkReadOnly();
        this.priceOffsetMasterByDefault = priceOffsetMasterByDefault;
    }

    public void setPriceOffsetRule(ParameterRuleTO priceOffsetRule) {
        checkReadOnly();
        checkIfNull(priceOffsetRule);
        this.priceOffsetRule = priceOffsetRule;
    }

    @Override
    public boolean setReadOnly() {
        // If the superclass call returns false, this method returns false without touching the
        // rules. Otherwise it freezes all fourteen rules and returns true.
        if (!super.setReadOnly()) {
            return false;
        }
        // Each rule is dereferenced directly, so this relies on the fields being non-null: the
        // constructor stores EMPTY, and every setter runs checkIfNull before storing.
        this.plRule.setReadOnly();
        this.priceOffsetRule.setReadOnly();
        this.slaveBuyOffsetRuleOfPl.setReadOnly();
        this.slaveBuyOffsetRuleOfPrice.setReadOnly();
        this.slaveBuyPlRuleOfOffset.setReadOnly();
        this.slaveBuyPlRuleOfPrice.setReadOnly();
        this.slaveBuyPriceRuleOfOffset.setReadOnly();
        this.slaveBuyPriceRuleOfPl.setReadOnly();
        this.slaveSellOffsetRuleOfPl.setReadOnly();
        this.slaveSellOffsetRuleOfPrice.setReadOnly();
        this.slaveSellPlRuleOfOffset.setReadOnly();
        this.slaveSellPlRuleOfPrice.setReadOnly();
        this.slaveSellPriceRuleOfOffset.setReadOnly();
        this.slaveSellPriceRuleOfPl.setReadOnly();
        return true;
    }

    /**
     * The twelve slave setters below repeat the checkReadOnly, checkIfNull, assign sequence of
     * setPlRule, each for its own field.
     */
    public void setSlaveBuyOffsetRuleOfPl(ParameterRuleTO slaveBuyOffsetRuleOfPl) {
        checkReadOnly();
        checkIfNull(slaveBuyOffsetRuleOfPl);
        this.slaveBuyOffsetRuleOfPl = slaveBuyOffsetRuleOfPl;
    }

    public void setSlaveBuyOffsetRuleOfPrice(ParameterRuleTO slaveBuyOffsetRuleOfPrice) {
        checkReadOnly();
        checkIfNull(slaveBuyOffsetRuleOfPrice);
        this.slaveBuyOffsetRuleOfPrice = slaveBuyOffsetRuleOfPrice;
    }

    public void setSlaveBuyPlRuleOfOffset(ParameterRuleTO slaveBuyPlRuleOfOffset) {
        checkReadOnly();
        checkIfNull(slaveBuyPlRuleOfOffset);
        this.slaveBuyPlRuleOfOffset = slaveBuyPlRuleOfOffset;
    }

    public void setSlaveBuyPlRuleOfPrice(ParameterRuleTO slaveBuyPlRuleOfPrice) {
        checkReadOnly();
        checkIfNull(slaveBuyPlRuleOfPrice);
        this.slaveBuyPlRuleOfPrice = slaveBuyPlRuleOfPrice;
    }

    public void setSlaveBuyPriceRuleOfOffset(ParameterRuleTO slaveBuyPriceRuleOfOffset) {
        checkReadOnly();
        checkIfNull(slaveBuyPriceRuleOfOffset);
        this.slaveBuyPriceRuleOfOffset = slaveBuyPriceRuleOfOffset;
    }

    public void setSlaveBuyPriceRuleOfPl(ParameterRuleTO slaveBuyPriceRuleOfPl) {
        checkReadOnly();
        checkIfNull(slaveBuyPriceRuleOfPl);
        this.slaveBuyPriceRuleOfPl = slaveBuyPriceRuleOfPl;
    }

    public void setSlaveSellOffsetRuleOfPl(ParameterRuleTO slaveSellOffsetRuleOfPl) {
        checkReadOnly();
        checkIfNull(slaveSellOffsetRuleOfPl);
        this.slaveSellOffsetRuleOfPl = slaveSellOffsetRuleOfPl;
    }

    public void setSlaveSellOffsetRuleOfPrice(ParameterRuleTO slaveSellOffsetRuleOfPrice) {
        checkReadOnly();
        checkIfNull(slaveSellOffsetRuleOfPrice);
        this.slaveSellOffsetRuleOfPrice = slaveSellOffsetRuleOfPrice;
    }

    public void setSlaveSellPlRuleOfOffset(ParameterRuleTO slaveSellPlRuleOfOffset) {
        checkReadOnly();
        checkIfNull(slaveSellPlRuleOfOffset);
        this.slaveSellPlRuleOfOffset = slaveSellPlRuleOfOffset;
    }

    public void setSlaveSellPlRuleOfPrice(ParameterRuleTO slaveSellPlRuleOfPrice) {
        checkReadOnly();
        checkIfNull(slaveSellPlRuleOfPrice);
        this.slaveSellPlRuleOfPrice = slaveSellPlRuleOfPrice;
    }

    public void setSlaveSellPriceRuleOfOffset(ParameterRuleTO slaveSellPriceRuleOfOffset) {
        checkReadOnly();
        checkIfNull(slaveSellPriceRuleOfOffset);
        this.slaveSellPriceRuleOfOffset = slaveSellPriceRuleOfOffset;
    }

    /**
     * This is the last slave setter. The four rule setters for Offset-and-Price pairings are the
     * only slave setters whose values reach streams older than protocol 43.
     */
    public void setSlaveSellPriceRuleOfPl(ParameterRuleTO slaveSellPriceRuleOfPl) {
        checkReadOnly();
        checkIfNull(slaveSellPriceRuleOfPl);
        this.slaveSellPriceRuleOfPl = slaveSellPriceRuleOfPl;
    }

    @Override
    public String toString() {
        // All sixteen fields of this class are listed first, each rule through its own toString,
        // and the superclass text is appended last inside the braces.
        return "AttachOrderValidationParamsTO{plRule=" + this.plRule + ", priceOffsetEditable=" + this.priceOffsetEditable + ", priceOffsetMasterByDefault=" + this.priceOffsetMasterByDefault + ", priceOffsetRule=" + this.priceOffsetRule + ", slaveBuyOffsetRuleOfPl=" + this.slaveBuyOffsetRuleOfPl + ", slaveBuyOffsetRuleOfPrice=" + this.slaveBuyOffsetRuleOfPrice + ", slaveBuyPlRuleOfOffset=" + this.slaveBuyPlRuleOfOffset + ", slaveBuyPlRuleOfPrice=" + this.slaveBuyPlRuleOfPrice + ", slaveBuyPriceRuleOfOffset=" + this.slaveBuyPriceRuleOfOffset + ", slaveBuyPriceRuleOfPl=" + this.slaveBuyPriceRuleOfPl + ", slaveSellOffsetRuleOfPl=" + this.slaveSellOffsetRuleOfPl + ", slaveSellOffsetRuleOfPrice=" + this.slaveSellOffsetRuleOfPrice + ", slaveSellPlRuleOfOffset=" + this.slaveSellPlRuleOfOffset + ", slaveSellPlRuleOfPrice=" + this.slaveSellPlRuleOfPrice + ", slaveSellPriceRuleOfOffset=" + this.slaveSellPriceRuleOfOffset + ", slaveSellPriceRuleOfPl=" + this.slaveSellPriceRuleOfPl + ", " + super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // For a protocol below 39 nothing is written and the method ends in
        // InvalidObjectException, so the stream receives no partial record of this object.
        int protocol = out.getProtocolVersion();
        if (protocol >= 39) {
            // Superclass data goes first, matching the first read in readSelf.
            super.writeSelf(out);
            if (protocol >= 43) {
                // The writes that follow define the layout readSelf expects. Any new field needs
                // the same position and the same protocol guard in both methods, or every later
                // field is misread.
                out.writeCustomSerializable(this.plRule);
            }
            out.writeBoolean(this.priceOffsetEditable);
            out.writeBoolean(this.priceOffsetMasterByDefault);
            // For protocols 39 to 42 this is the first rule written after the two flags, and only
            // four more rules follow it.
            out.writeCustomSerializable(this.priceOffsetRule);
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveBuyOffsetRuleOfPl);
            }
            out.writeCustomSerializable(this.slaveBuyOffsetRuleOfPrice);
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveBuyPlRuleOfOffset);
            }
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveBuyPlRuleOfPrice);
            }
            out.writeCustomSerializable(this.slaveBuyPriceRuleOfOffset);
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveBuyPriceRuleOfPl);
            }
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveSellOffsetRuleOfPl);
            }
            out.writeCustomSerializable(this.slaveSellOffsetRuleOfPrice);
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveSellPlRuleOfOffset);
            }
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveSellPlRuleOfPrice);
            }
            // This rule is written for every supported protocol. Only slaveSellPriceRuleOfPl, at
            // protocol 43 or higher, comes after it.
            out.writeCustomSerializable(this.slaveSellPriceRuleOfOffset);
            if (protocol >= 43) {
                out.writeCustomSerializable(this.slaveSellPriceRuleOfPl);
            }
            return;
        }
        // Reached only when the protocol is below 39, with the same message readSelf uses for that
        // case.
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
    }
}

/*
 * Holds the figures computed for an order being edited, such as prices, quantities, margin,
 * commissions, and profit or loss at the stop-loss and take-profit levels, along with an error or
 * warning object per input, and carries them over a versioned binary stream. Instances are filled
 * through setters, each of which calls checkReadOnly before writing; setReadOnly can then freeze
 * the instance together with its nested error, commission and time-in-force objects. cloneInternal
 * and copySelf make field-by-field copies, and diffImpl and patchImpl pass fields through
 * Util.diff and Util.patch against another instance of this class. writeSelf and readSelf must
 * visit fields in the same order and under the same version guards, so a change to one needs the
 * matching change in the other. The shared EMPTY instance is frozen once when the class loads, and
 * getEmptyInstance returns it.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.dxmarket.api.CommissionDetailsTO;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Reference-typed fields start as ErrorTO.EMPTY, CommissionDetailsTO.EMPTY or
 * OrderExpirationEnum.UNDEFINED rather than null. This lets setReadOnly and writeSelf call into
 * them on a freshly constructed instance without a null check.
 */
public class OrderEditValidationResultTO extends DiffableObject implements CustomSerializable {
    
    /**
     * equals, hashCode, toString, diffImpl, patchImpl and both stream methods visit fields in
     * alphabetical order of name, not in this declaration order. A new field is easiest to place
     * correctly by following that alphabetical sequence in each method.
     */
    private long closeCommission;
    private CommissionDetailsTO commissionDetailsTO;
    private long convertRate;
    private ErrorTO entryError = ErrorTO.EMPTY;
    private long entryPrice;
    private long expireAt;
    private long gsl;
    private ErrorTO gtdOrderWarning = ErrorTO.EMPTY;
    private boolean isGslEnabled;
    private boolean isProposeNewDeposit;
    private long marketPrice;
    private long openCommission;
    private long pl;
    private long positionExpiration;
    private long quantity;
    private long remainingQuantity;
    private long requiredMargin;
    private long requiredMarginInAccQty;
    private long spreadAndFee;
    private long stopLossPL;
    private long stopLossPrice;
    private long takeProfitPL;
    private long takeProfitPrice;
    private long valueOfPurchasedSecurities;
    private long valueOfPurchasedSecuritiesInAccQty;
    private ErrorTO marketError = ErrorTO.EMPTY;
    private ErrorTO stopLossError = ErrorTO.EMPTY;
    /**
     * Defaults to true, unlike the other booleans, which start false. readSelf overwrites it for
     * every accepted protocol version, so the default only matters for locally built instances.
     */
    private boolean stopLossToggleEnabled = true;
    private ErrorTO stopLossWarning = ErrorTO.EMPTY;
    private ErrorTO takeProfitError = ErrorTO.EMPTY;
    /**
     * Defaults to true like stopLossToggleEnabled; it is also read unconditionally from the
     * stream, so a deserialized value never keeps this default.
     */
    private boolean takeProfitToggleEnabled = true;
    private ErrorTO takeProfitWarning = ErrorTO.EMPTY;
    /**
     * Written and read only from protocol version 145, so an instance read from an older stream
     * keeps this false.
     */
    private boolean tieredMarginEnabled = false;
    /**
     * Written and read only from protocol version 174; older streams leave it UNDEFINED.
     * setTimeInForce also maps null back to this value.
     */
    private OrderExpirationEnum timeInForce = OrderExpirationEnum.UNDEFINED;
    /**
     * Shared instance with all defaults. It is created before the static block below runs, so it
     * is briefly mutable during class initialization and frozen right after.
     */
    public static final OrderEditValidationResultTO EMPTY = new OrderEditValidationResultTO();
    
    static {
        // Freezes EMPTY and, through the setReadOnly override, its nested EMPTY error and
        // commission objects and UNDEFINED. Any later setter called on EMPTY goes through
        // checkReadOnly.
        EMPTY.setReadOnly();
    }
    
    /**
     * Leaves every numeric field at zero and every boolean at false except the two toggles, which
     * start true.
     */
    public OrderEditValidationResultTO() {
        super();
        // Set here rather than at the declaration. It has the same effect: commissionDetailsTO is
        // non-null before setReadOnly or writeSelf can reach it.
        commissionDetailsTO = CommissionDetailsTO.EMPTY;
    }
    
    /**
     * Builds a fresh default instance and lets copySelf overwrite its state, so a clone starts
     * mutable whatever the read-only state of the source, unless the base copySelf carries that
     * state over.
     */
    @Override
    protected Object cloneInternal() {
        OrderEditValidationResultTO cloned = new OrderEditValidationResultTO();
        copySelf(cloned);
        return cloned;
    }
    
    /**
     * super.copySelf runs first so the base-class state is copied before the fields declared here.
     * Reference fields are assigned, not cloned, so the copy and the source point at the same
     * ErrorTO, CommissionDetailsTO and enum objects. Freezing one instance with setReadOnly
     * therefore also freezes the nested objects seen by the other.
     */
    protected void copySelf(OrderEditValidationResultTO cloned) {
        super.copySelf(cloned);
        cloned.marketPrice = this.marketPrice;
        cloned.quantity = this.quantity;
        cloned.pl = this.pl;
        cloned.valueOfPurchasedSecurities = this.valueOfPurchasedSecurities;
        cloned.valueOfPurchasedSecuritiesInAccQty = this.valueOfPurchasedSecuritiesInAccQty;
        cloned.isProposeNewDeposit = this.isProposeNewDeposit;
        cloned.requiredMargin = this.requiredMargin;
        cloned.requiredMarginInAccQty = this.requiredMarginInAccQty;
        cloned.convertRate = this.convertRate;
        cloned.spreadAndFee = this.spreadAndFee;
        cloned.isGslEnabled = this.isGslEnabled;
        cloned.gsl = this.gsl;
        cloned.positionExpiration = this.positionExpiration;
        cloned.marketError = this.marketError;
        cloned.entryPrice = this.entryPrice;
        cloned.entryError = this.entryError;
        cloned.stopLossPrice = this.stopLossPrice;
        cloned.stopLossPL = this.stopLossPL;
        cloned.stopLossError = this.stopLossError;
        cloned.takeProfitPrice = this.takeProfitPrice;
        cloned.takeProfitPL = this.takeProfitPL;
        cloned.takeProfitError = this.takeProfitError;
        cloned.takeProfitToggleEnabled = this.takeProfitToggleEnabled;
        cloned.stopLossToggleEnabled = this.stopLossToggleEnabled;
        cloned.stopLossWarning = this.stopLossWarning;
        cloned.takeProfitWarning = this.takeProfitWarning;
        cloned.tieredMarginEnabled = this.tieredMarginEnabled;
        cloned.remainingQuantity = this.remainingQuantity;
        cloned.expireAt = this.expireAt;
        cloned.timeInForce = this.timeInForce;
        cloned.gtdOrderWarning = this.gtdOrderWarning;
        cloned.openCommission = this.openCommission;
        cloned.closeCommission = this.closeCommission;
        cloned.commissionDetailsTO = this.commissionDetailsTO;
    }
    
    /**
     * Overwrites this instance's fields in place with the result of Util.diff against the matching
     * field of arg, so after the call this object holds the diff rather than its old values. The
     * cast throws ClassCastException if arg is another DiffableObject type. Object results are
     * cast back to the field type, which fails if Util.diff returns something else.
     */
    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        // Accesses the other instance's private fields directly, which Java allows within the same
        // class.
        OrderEditValidationResultTO that = (OrderEditValidationResultTO) arg;
        closeCommission = Util.diff(closeCommission, that.closeCommission);
        commissionDetailsTO = (CommissionDetailsTO) Util.diff(commissionDetailsTO, that.commissionDetailsTO);
        convertRate = Util.diff(convertRate, that.convertRate);
        entryError = (ErrorTO) Util.diff(entryError, that.entryError);
        entryPrice = Util.diff(entryPrice, that.entryPrice);
        expireAt = Util.diff(expireAt, that.expireAt);
        gsl = Util.diff(gsl, that.gsl);
        gtdOrderWarning = (ErrorTO) Util.diff(gtdOrderWarning, that.gtdOrderWarning);
        marketError = (ErrorTO) Util.diff(marketError, that.marketError);
        marketPrice = Util.diff(marketPrice, that.marketPrice);
        openCommission = Util.diff(openCommission, that.openCommission);
        pl = Util.diff(pl, that.pl);
        positionExpiration = Util.diff(positionExpiration, that.positionExpiration);
        quantity = Util.diff(quantity, that.quantity);
        remainingQuantity = Util.diff(remainingQuantity, that.remainingQuantity);
        requiredMargin = Util.diff(requiredMargin, that.requiredMargin);
        requiredMarginInAccQty = Util.diff(requiredMarginInAccQty, that.requiredMarginInAccQty);
        spreadAndFee = Util.diff(spreadAndFee, that.spreadAndFee);
        stopLossError = (ErrorTO) Util.diff(stopLossError, that.stopLossError);
        stopLossPL = Util.diff(stopLossPL, that.stopLossPL);
        stopLossPrice = Util.diff(stopLossPrice, that.stopLossPrice);
        stopLossWarning = (ErrorTO) Util.diff(stopLossWarning, that.stopLossWarning);
        takeProfitError = (ErrorTO) Util.diff(takeProfitError, that.takeProfitError);
        takeProfitPL = Util.diff(takeProfitPL, that.takeProfitPL);
        takeProfitPrice = Util.diff(takeProfitPrice, that.takeProfitPrice);
        takeProfitWarning = (ErrorTO) Util.diff(takeProfitWarning, that.takeProfitWarning);
        timeInForce = (OrderExpirationEnum) Util.diff(timeInForce, that.timeInForce);
        valueOfPurchasedSecurities = Util.diff(valueOfPurchasedSecurities, that.valueOfPurchasedSecurities);
        valueOfPurchasedSecuritiesInAccQty = Util.diff(valueOfPurchasedSecuritiesInAccQty, that.valueOfPurchasedSecuritiesInAccQty);
    }
    
    /**
     * The cast after super.equals relies on the base check already having returned false for
     * objects of other types; otherwise it throws ClassCastException. Reference fields are
     * compared null-safely because readSelf assigns stream results straight into them, bypassing
     * the setters' null replacement.
     */
    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        // From here each field is checked in turn, and the first mismatch returns false without
        // checking the rest.
        OrderEditValidationResultTO that = (OrderEditValidationResultTO) object;
        if (this.closeCommission != that.closeCommission) {
            return false;
        }
        // A null on one side and a non-null on the other counts as unequal; nulls on both sides
        // count as equal.
        if (this.commissionDetailsTO != null ? !this.commissionDetailsTO.equals(that.commissionDetailsTO) : that.commissionDetailsTO != null) {
            return false;
        }
        if (this.convertRate != that.convertRate) {
            return false;
        }
        if (this.entryError != null ? !this.entryError.equals(that.entryError) : that.entryError != null) {
            return false;
        }
        if (this.entryPrice != that.entryPrice) {
            return false;
        }
        if (this.expireAt != that.expireAt) {
            return false;
        }
        if (this.gsl != that.gsl) {
            return false;
        }
        if (this.gtdOrderWarning != null ? !this.gtdOrderWarning.equals(that.gtdOrderWarning) : that.gtdOrderWarning != null) {
            return false;
        }
        if (this.isGslEnabled != that.isGslEnabled) {
            return false;
        }
        if (this.isProposeNewDeposit != that.isProposeNewDeposit) {
            return false;
        }
        if (this.marketError != null ? !this.marketError.equals(that.marketError) : that.marketError != null) {
            return false;
        }
        if (this.marketPrice != that.marketPrice) {
            return false;
        }
        if (this.openCommission != that.openCommission) {
            return false;
        }
        if (this.pl != that.pl) {
            return false;
        }
        if (this.positionExpiration != that.positionExpiration) {
            return false;
        }
        if (this.quantity != that.quantity) {
            return false;
        }
        if (this.remainingQuantity != that.remainingQuantity) {
            return false;
        }
        if (this.requiredMargin != that.requiredMargin) {
            return false;
        }
        if (this.requiredMarginInAccQty != that.requiredMarginInAccQty) {
            return false;
        }
        if (this.spreadAndFee != that.spreadAndFee) {
            return false;
        }
        if (this.stopLossError != null ? !this.stopLossError.equals(that.stopLossError) : that.stopLossError != null) {
            return false;
        }
        if (this.stopLossPL != that.stopLossPL) {
            return false;
        }
        if (this.stopLossPrice != that.stopLossPrice) {
            return false;
        }
        if (this.stopLossToggleEnabled != that.stopLossToggleEnabled) {
            return false;
        }
        if (this.stopLossWarning != null ? !this.stopLossWarning.equals(that.stopLossWarning) : that.stopLossWarning != null) {
            return false;
        }
        if (this.takeProfitError != null ? !this.takeProfitError.equals(that.takeProfitError) : that.takeProfitError != null) {
            return false;
        }
        if (this.takeProfitPL != that.takeProfitPL) {
            return false;
        }
        if (this.takeProfitPrice != that.takeProfitPrice) {
            return false;
        }
        if (this.takeProfitToggleEnabled != that.takeProfitToggleEnabled) {
            return false;
        }
        if (this.takeProfitWarning != null ? !this.takeProfitWarning.equals(that.takeProfitWarning) : that.takeProfitWarning != null) {
            return false;
        }
        if (this.tieredMarginEnabled != that.tieredMarginEnabled) {
            return false;
        }
        if (this.timeInForce != null ? !this.timeInForce.equals(that.timeInForce) : that.timeInForce != null) {
            return false;
        }
        if (this.valueOfPurchasedSecurities != that.valueOfPurchasedSecurities) {
            return false;
        }
        // The last field's comparison is returned directly, so an instance equals another only if
        // all checks above passed.
        return this.valueOfPurchasedSecuritiesInAccQty == that.valueOfPurchasedSecuritiesInAccQty;
    }
    
    public long getCloseCommission() {
        return this.closeCommission;
    }
    
    public CommissionDetailsTO getCommissionDetailsTO() {
        return this.commissionDetailsTO;
    }
    
    public long getConvertRate() {
        return this.convertRate;
    }
    
    /**
     * Returns the shared frozen EMPTY rather than a new instance, so callers must not expect to be
     * able to modify the result.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    public ErrorTO getEntryError() {
        return this.entryError;
    }
    
    public long getEntryPrice() {
        return this.entryPrice;
    }
    
    public long getExpireAt() {
        return this.expireAt;
    }
    
    public long getGsl() {
        return this.gsl;
    }
    
    public ErrorTO getGtdOrderWarning() {
        return this.gtdOrderWarning;
    }
    
    public ErrorTO getMarketError() {
        return this.marketError;
    }
    
    public long getMarketPrice() {
        return this.marketPrice;
    }
    
    public long getOpenCommission() {
        return this.openCommission;
    }
    
    public long getPl() {
        return this.pl;
    }
    
    public long getPositionExpiration() {
        return this.positionExpiration;
    }
    
    public long getQuantity() {
        return this.quantity;
    }
    
    public long getRemainingQuantity() {
        return this.remainingQuantity;
    }
    
    public long getRequiredMargin() {
        return this.requiredMargin;
    }
    
    public long getRequiredMarginInAccQty() {
        return this.requiredMarginInAccQty;
    }
    
    public long getSpreadAndFee() {
        return this.spreadAndFee;
    }
    
    public ErrorTO getStopLossError() {
        return this.stopLossError;
    }
    
    public long getStopLossPL() {
        return this.stopLossPL;
    }
    
    public long getStopLossPrice() {
        return this.stopLossPrice;
    }
    
    public ErrorTO getStopLossWarning() {
        return this.stopLossWarning;
    }
    
    public ErrorTO getTakeProfitError() {
        return this.takeProfitError;
    }
    
    public long getTakeProfitPL() {
        return this.takeProfitPL;
    }
    
    public long getTakeProfitPrice() {
        return this.takeProfitPrice;
    }
    
    public ErrorTO getTakeProfitWarning() {
        return this.takeProfitWarning;
    }
    
    public OrderExpirationEnum getTimeInForce() {
        return this.timeInForce;
    }
    
    public long getValueOfPurchasedSecurities() {
        return this.valueOfPurchasedSecurities;
    }
    
    public long getValueOfPurchasedSecuritiesInAccQty() {
        return this.valueOfPurchasedSecuritiesInAccQty;
    }
    
    /**
     * Folds the same fields as equals into the base hash with the usual multiply-by-31 pattern.
     * Objects that are equal under equals therefore get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Casting a long to int keeps only its low 32 bits. For example, 4294967297L and 1L both
        // contribute 1, so values that differ only above bit 31 collide, while equality is still
        // decided by equals.
        result = 31 * result + (int) this.closeCommission;
        // Null contributes 0, mirroring the null-safe comparison in equals.
        result = 31 * result +
                (this.commissionDetailsTO != null ? this.commissionDetailsTO.hashCode() : 0);
        result = 31 * result + (int) this.convertRate;
        result = 31 * result + (this.entryError != null ? this.entryError.hashCode() : 0);
        result = 31 * result + (int) this.entryPrice;
        result = 31 * result + (int) this.expireAt;
        result = 31 * result + (int) this.gsl;
        result = 31 * result + (this.gtdOrderWarning != null ? this.gtdOrderWarning.hashCode() : 0);
        // Booleans contribute 1 or 0 rather than Boolean.hashCode values; this is consistent with
        // equals because only the bit matters.
        result = 31 * result + (this.isGslEnabled ? 1 : 0);
        result = 31 * result + (this.isProposeNewDeposit ? 1 : 0);
        result = 31 * result + (this.marketError != null ? this.marketError.hashCode() : 0);
        result = 31 * result + (int) this.marketPrice;
        result = 31 * result + (int) this.openCommission;
        result = 31 * result + (int) this.pl;
        result = 31 * result + (int) this.positionExpiration;
        result = 31 * result + (int) this.quantity;
        result = 31 * result + (int) this.remainingQuantity;
        result = 31 * result + (int) this.requiredMargin;
        result = 31 * result + (int) this.requiredMarginInAccQty;
        result = 31 * result + (int) this.spreadAndFee;
        result = 31 * result + (this.stopLossError != null ? this.stopLossError.hashCode() : 0);
        result = 31 * result + (int) this.stopLossPL;
        result = 31 * result + (int) this.stopLossPrice;
        result = 31 * result + (this.stopLossToggleEnabled ? 1 : 0);
        result = 31 * result + (this.stopLossWarning != null ? this.stopLossWarning.hashCode() : 0);
        result = 31 * result + (this.takeProfitError != null ? this.takeProfitError.hashCode() : 0);
        result = 31 * result + (int) this.takeProfitPL;
        result = 31 * result + (int) this.takeProfitPrice;
        result = 31 * result + (this.takeProfitToggleEnabled ? 1 : 0);
        result = 31 * result + (this.takeProfitWarning != null ? this.takeProfitWarning.hashCode() : 0);
        result = 31 * result + (this.tieredMarginEnabled ? 1 : 0);
        // Uses the enum's identity hash, which stays stable within one JVM run but may change
        // between runs.
        result = 31 * result + (this.timeInForce != null ? this.timeInForce.hashCode() : 0);
        result = 31 * result + (int) this.valueOfPurchasedSecurities;
        result = 31 * result + (int) this.valueOfPurchasedSecuritiesInAccQty;
        return result;
    }
    
    public boolean isGslEnabled() {
        return this.isGslEnabled;
    }
    
    public boolean isProposeNewDeposit() {
        return this.isProposeNewDeposit;
    }
    
    public boolean isStopLossToggleEnabled() {
        return this.stopLossToggleEnabled;
    }
    
    public boolean isTakeProfitToggleEnabled() {
        return this.takeProfitToggleEnabled;
    }
    
    public boolean isTieredMarginEnabled() {
        return this.tieredMarginEnabled;
    }
    
    /**
     * Mirror of diffImpl, with the same field list and order. Each field is replaced by Util.patch
     * of its current value and the matching field of arg. The cast fails with ClassCastException
     * when arg is not this class, and super.patchImpl runs first, as in diffImpl.
     */
    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        OrderEditValidationResultTO that = (OrderEditValidationResultTO) arg;
        closeCommission = Util.patch(closeCommission, that.closeCommission);
        commissionDetailsTO = (CommissionDetailsTO) Util.patch(commissionDetailsTO, that.commissionDetailsTO);
        convertRate = Util.patch(convertRate, that.convertRate);
        entryError = (ErrorTO) Util.patch(entryError, that.entryError);
        entryPrice = Util.patch(entryPrice, that.entryPrice);
        expireAt = Util.patch(expireAt, that.expireAt);
        gsl = Util.patch(gsl, that.gsl);
        gtdOrderWarning = (ErrorTO) Util.patch(gtdOrderWarning, that.gtdOrderWarning);
        marketError = (ErrorTO) Util.patch(marketError, that.marketError);
        marketPrice = Util.patch(marketPrice, that.marketPrice);
        openCommission = Util.patch(openCommission, that.openCommission);
        pl = Util.patch(pl, that.pl);
        positionExpiration = Util.patch(positionExpiration, that.positionExpiration);
        quantity = Util.patch(quantity, that.quantity);
        remainingQuantity = Util.patch(remainingQuantity, that.remainingQuantity);
        requiredMargin = Util.patch(requiredMargin, that.requiredMargin);
        requiredMarginInAccQty = Util.patch(requiredMarginInAccQty, that.requiredMarginInAccQty);
        spreadAndFee = Util.patch(spreadAndFee, that.spreadAndFee);
        stopLossError = (ErrorTO) Util.patch(stopLossError, that.stopLossError);
        stopLossPL = Util.patch(stopLossPL, that.stopLossPL);
        stopLossPrice = Util.patch(stopLossPrice, that.stopLossPrice);
        stopLossWarning = (ErrorTO) Util.patch(stopLossWarning, that.stopLossWarning);
        takeProfitError = (ErrorTO) Util.patch(takeProfitError, that.takeProfitError);
        takeProfitPL = Util.patch(takeProfitPL, that.takeProfitPL);
        takeProfitPrice = Util.patch(takeProfitPrice, that.takeProfitPrice);
        takeProfitWarning = (ErrorTO) Util.patch(takeProfitWarning, that.takeProfitWarning);
        timeInForce = (OrderExpirationEnum) Util.patch(timeInForce, that.timeInForce);
        valueOfPurchasedSecurities = Util.patch(valueOfPurchasedSecurities, that.valueOfPurchasedSecurities);
        valueOfPurchasedSecuritiesInAccQty = Util.patch(valueOfPurchasedSecuritiesInAccQty, that.valueOfPurchasedSecuritiesInAccQty);
    }
    
    /**
     * Rejects streams below protocol version 114 before touching any state. It then reads the
     * base-class fields, followed by this class's fields in the exact order writeSelf writes them,
     * skipping fields whose minimum version the stream does not reach.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // The protocol version comes from the stream itself, so a single instance can be read from
        // peers running different versions.
        int version = in.getProtocolVersion();
        if (version < 114) {
            // InvalidObjectException is an IOException subtype, so callers see it through the
            // declared throws clause.
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Base fields must come before this class's fields because writeSelf writes them first.
        super.readSelf(in);
        // Version thresholds here must match writeSelf exactly. For example, with a version 150
        // stream the reads of closeCommission, commissionDetailsTO, expireAt, gtdOrderWarning,
        // openCommission, remainingQuantity and timeInForce are skipped, and those fields keep
        // whatever values the object already held.
        if (version >= 174) {
            this.closeCommission = in.readCompactLong();
        }
        if (version >= 175) {
            // Guarded at 175, one step above closeCommission's 174. A version 174 stream therefore
            // carries closeCommission but not commissionDetailsTO.
            this.commissionDetailsTO = (CommissionDetailsTO) in.readCustomSerializable();
        }
        // Fields read with no version check have been part of the format since version 114, the
        // oldest accepted version.
        this.convertRate = in.readCompactLong();
        // The result is cast and assigned without null replacement, unlike setEntryError. Whatever
        // readCustomSerializable returns ends up in the field.
        this.entryError = (ErrorTO) in.readCustomSerializable();
        this.entryPrice = in.readCompactLong();
        if (version >= 174) {
            this.expireAt = in.readCompactLong();
        }
        // gsl and isGslEnabled share the 118 threshold but are not adjacent in the stream;
        // gtdOrderWarning sits between them from version 174 on.
        if (version >= 118) {
            this.gsl = in.readCompactLong();
        }
        if (version >= 174) {
            this.gtdOrderWarning = (ErrorTO) in.readCustomSerializable();
        }
        if (version >= 118) {
            this.isGslEnabled = in.readBoolean();
        }
        this.isProposeNewDeposit = in.readBoolean();
        this.marketError = (ErrorTO) in.readCustomSerializable();
        this.marketPrice = in.readCompactLong();
        if (version >= 174) {
            this.openCommission = in.readCompactLong();
        }
        this.pl = in.readCompactLong();
        // Streams from 114 to 125 do not carry this value, so positionExpiration stays at its
        // current value, zero for a new instance.
        if (version >= 126) {
            this.positionExpiration = in.readCompactLong();
        }
        this.quantity = in.readCompactLong();
        if (version >= 174) {
            this.remainingQuantity = in.readCompactLong();
        }
        this.requiredMargin = in.readCompactLong();
        // Both in-account-quantity values, this one and valueOfPurchasedSecuritiesInAccQty at the
        // end, start at version 120 together.
        if (version >= 120) {
            this.requiredMarginInAccQty = in.readCompactLong();
        }
        if (version >= 148) {
            this.spreadAndFee = in.readCompactLong();
        }
        this.stopLossError = (ErrorTO) in.readCustomSerializable();
        this.stopLossPL = in.readCompactLong();
        this.stopLossPrice = in.readCompactLong();
        // The toggles are read from every accepted version, so the true defaults never survive
        // deserialization.
        this.stopLossToggleEnabled = in.readBoolean();
        this.stopLossWarning = (ErrorTO) in.readCustomSerializable();
        this.takeProfitError = (ErrorTO) in.readCustomSerializable();
        this.takeProfitPL = in.readCompactLong();
        this.takeProfitPrice = in.readCompactLong();
        this.takeProfitToggleEnabled = in.readBoolean();
        this.takeProfitWarning = (ErrorTO) in.readCustomSerializable();
        if (version >= 145) {
            this.tieredMarginEnabled = in.readBoolean();
        }
        if (version >= 174) {
            // Read as a custom serializable and cast, matching the writeCustomSerializable call in
            // writeSelf.
            this.timeInForce = (OrderExpirationEnum) in.readCustomSerializable();
        }
        this.valueOfPurchasedSecurities = in.readCompactLong();
        if (version >= 120) {
            // Last item of the record. Reading more or fewer items here than writeSelf wrote would
            // shift every later read in the enclosing stream.
            this.valueOfPurchasedSecuritiesInAccQty = in.readCompactLong();
        }
    }
    
    /**
     * Every setter calls checkReadOnly before assigning, so a frozen instance such as EMPTY goes
     * through that check before any field changes.
     */
    public void setCloseCommission(long closeCommission) {
        checkReadOnly();
        this.closeCommission = closeCommission;
    }
    
    /**
     * Null is replaced by CommissionDetailsTO.EMPTY, which keeps the non-null state that
     * setReadOnly and writeSelf call into.
     */
    public void setCommissionDetailsTO(CommissionDetailsTO commissionDetailsTO) {
        checkReadOnly();
        this.commissionDetailsTO = (commissionDetailsTO == null ? CommissionDetailsTO.EMPTY : commissionDetailsTO);
    }
    
    public void setConvertRate(long convertRate) {
        checkReadOnly();
        this.convertRate = convertRate;
    }
    
    /**
     * Error fields go through checkIfNull instead of being mapped to ErrorTO.EMPTY as the warning
     * setters do. Callers wanting "no error" should pass ErrorTO.EMPTY explicitly.
     */
    public void setEntryError(ErrorTO entryError) {
        checkReadOnly();
        checkIfNull(entryError);
        this.entryError = entryError;
    }
    
    public void setEntryPrice(long entryPrice) {
        checkReadOnly();
        this.entryPrice = entryPrice;
    }
    
    public void setExpireAt(long expireAt) {
        checkReadOnly();
        this.expireAt = expireAt;
    }
    
    public void setGsl(long gsl) {
        checkReadOnly();
        this.gsl = gsl;
    }
    
    /**
     * A null warning is mapped to ErrorTO.EMPTY, so getGtdOrderWarning returns EMPTY rather than
     * null after this setter.
     */
    public void setGtdOrderWarning(ErrorTO gtdOrderWarning) {
        checkReadOnly();
        this.gtdOrderWarning = (gtdOrderWarning == null ? ErrorTO.EMPTY : gtdOrderWarning);
    }
    
    /**
     * Writes the isGslEnabled field, the one returned by isGslEnabled().
     */
    public void setIsGsdEnabled(boolean gslEnabled) {
        checkReadOnly();
        this.isGslEnabled = gslEnabled;
    }
    
    /**
     * Same null handling as setEntryError: checked, not replaced.
     */
    public void setMarketError(ErrorTO marketError) {
        checkReadOnly();
        checkIfNull(marketError);
        this.marketError = marketError;
    }
    
    public void setMarketPrice(long marketPrice) {
        checkReadOnly();
        this.marketPrice = marketPrice;
    }
    
    public void setOpenCommission(long openCommission) {
        checkReadOnly();
        this.openCommission = openCommission;
    }
    
    public void setPl(long pl) {
        checkReadOnly();
        this.pl = pl;
    }
    
    public void setPositionExpiration(long positionExpiration) {
        checkReadOnly();
        this.positionExpiration = positionExpiration;
    }
    
    /**
     * Sets the flag returned by isProposeNewDeposit().
     */
    public void setProposeNewDeposit(boolean isProposeNewDeposit) {
        checkReadOnly();
        this.isProposeNewDeposit = isProposeNewDeposit;
    }
    
    public void setQuantity(long quantity) {
        checkReadOnly();
        this.quantity = quantity;
    }
    
    /**
     * Nested objects are frozen only when super.setReadOnly() returns true, and that result is
     * passed on. A call that gets false from the base class leaves the nested objects alone. Every
     * reference field listed must be non-null here, or the call throws NullPointerException.
     */
    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Freezing nested objects matters because copySelf shares them by reference. A frozen
            // parent whose nested errors could still be changed would not really be read-only.
            commissionDetailsTO.setReadOnly();
            entryError.setReadOnly();
            gtdOrderWarning.setReadOnly();
            marketError.setReadOnly();
            stopLossError.setReadOnly();
            stopLossWarning.setReadOnly();
            takeProfitError.setReadOnly();
            takeProfitWarning.setReadOnly();
            // Also called on the enum constant held in timeInForce. Because enum constants are
            // shared singletons, this affects every holder of the same constant.
            timeInForce.setReadOnly();
            return true;
        }
        return false;
    }
    
    public void setRemainingQuantity(long remainingQuantity) {
        checkReadOnly();
        this.remainingQuantity = remainingQuantity;
    }
    
    public void setRequiredMargin(long requiredMargin) {
        checkReadOnly();
        this.requiredMargin = requiredMargin;
    }
    
    public void setRequiredMarginInAccQty(long requiredMarginInAccQty) {
        checkReadOnly();
        this.requiredMarginInAccQty = requiredMarginInAccQty;
    }
    
    public void setSpreadAndFee(long spreadAndFee) {
        checkReadOnly();
        this.spreadAndFee = spreadAndFee;
    }
    
    /**
     * Same null handling as the other error setters: checked, not replaced.
     */
    public void setStopLossError(ErrorTO stopLossError) {
        checkReadOnly();
        checkIfNull(stopLossError);
        this.stopLossError = stopLossError;
    }
    
    public void setStopLossPL(long stopLossPL) {
        checkReadOnly();
        this.stopLossPL = stopLossPL;
    }
    
    public void setStopLossPrice(long stopLossPrice) {
        checkReadOnly();
        this.stopLossPrice = stopLossPrice;
    }
    
    public void setStopLossToggleEnabled(boolean stopLossToggleEnabled) {
        checkReadOnly();
        this.stopLossToggleEnabled = stopLossToggleEnabled;
    }
    
    /**
     * Null becomes ErrorTO.EMPTY, as with the other warning setters.
     */
    public void setStopLossWarning(ErrorTO stopLossWarning) {
        checkReadOnly();
        this.stopLossWarning = (stopLossWarning == null ? ErrorTO.EMPTY : stopLossWarning);
    }
    
    /**
     * Checked rather than replaced, as with the other error setters.
     */
    public void setTakeProfitError(ErrorTO takeProfitError) {
        checkReadOnly();
        checkIfNull(takeProfitError);
        this.takeProfitError = takeProfitError;
    }
    
    public void setTakeProfitPL(long takeProfitPL) {
        checkReadOnly();
        this.takeProfitPL = takeProfitPL;
    }
    
    public void setTakeProfitPrice(long takeProfitPrice) {
        checkReadOnly();
        this.takeProfitPrice = takeProfitPrice;
    }
    
    public void setTakeProfitToggleEnabled(boolean takeProfitToggleEnabled) {
        checkReadOnly();
        this.takeProfitToggleEnabled = takeProfitToggleEnabled;
    }
    
    /**
     * Null becomes ErrorTO.EMPTY, keeping the non-null state that setReadOnly relies on.
     */
    public void setTakeProfitWarning(ErrorTO takeProfitWarning) {
        checkReadOnly();
        this.takeProfitWarning = (takeProfitWarning == null ? ErrorTO.EMPTY : takeProfitWarning);
    }
    
    public void setTieredMarginEnabled(boolean tieredMarginEnabled) {
        checkReadOnly();
        this.tieredMarginEnabled = tieredMarginEnabled;
    }
    
    /**
     * Null becomes OrderExpirationEnum.UNDEFINED, the same value a new instance starts with.
     */
    public void setTimeInForce(OrderExpirationEnum oee) {
        checkReadOnly();
        this.timeInForce = (oee == null ? OrderExpirationEnum.UNDEFINED : oee);
    }
    
    public void setValueOfPurchasedSecurities(long valueOfPurchasedSecurities) {
        checkReadOnly();
        this.valueOfPurchasedSecurities = valueOfPurchasedSecurities;
    }
    
    public void setValueOfPurchasedSecuritiesInAccQty(long valueOfPurchasedSecuritiesInAccQty) {
        checkReadOnly();
        this.valueOfPurchasedSecuritiesInAccQty = valueOfPurchasedSecuritiesInAccQty;
    }
    
    /**
     * Lists every field as name=value in alphabetical order, then appends the base toString inside
     * the same braces. The last field's trailing ", " therefore separates it from the base output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderEditValidationResultTO").append("{");
        builder.append("closeCommission").append("=").append(this.closeCommission).append(", ");
        builder.append("commissionDetailsTO").append("=").append(this.commissionDetailsTO).append(", ");
        builder.append("convertRate").append("=").append(this.convertRate).append(", ");
        builder.append("entryError").append("=").append(this.entryError).append(", ");
        builder.append("entryPrice").append("=").append(this.entryPrice).append(", ");
        builder.append("expireAt").append("=").append(this.expireAt).append(", ");
        builder.append("gsl").append("=").append(this.gsl).append(", ");
        builder.append("gtdOrderWarning").append("=").append(this.gtdOrderWarning).append(", ");
        builder.append("isGslEnabled").append("=").append(this.isGslEnabled).append(", ");
        builder.append("isProposeNewDeposit").append("=").append(this.isProposeNewDeposit).append(", ");
        builder.append("marketError").append("=").append(this.marketError).append(", ");
        builder.append("marketPrice").append("=").append(this.marketPrice).append(", ");
        builder.append("openCommission").append("=").append(this.openCommission).append(", ");
        builder.append("pl").append("=").append(this.pl).append(", ");
        builder.append("positionExpiration").append("=").append(this.positionExpiration).append(", ");
        builder.append("quantity").append("=").append(this.quantity).append(", ");
        builder.append("remainingQuantity").append("=").append(this.remainingQuantity).append(", ");
        builder.append("requiredMargin").append("=").append(this.requiredMargin).append(", ");
        builder.append("requiredMarginInAccQty").append("=").append(this.requiredMarginInAccQty).append(", ");
        builder.append("spreadAndFee").append("=").append(this.spreadAndFee).append(", ");
        builder.append("stopLossError").append("=").append(this.stopLossError).append(", ");
        builder.append("stopLossPL").append("=").append(this.stopLossPL).append(", ");
        builder.append("stopLossPrice").append("=").append(this.stopLossPrice).append(", ");
        builder.append("stopLossToggleEnabled").append("=").append(this.stopLossToggleEnabled).append(", ");
        builder.append("stopLossWarning").append("=").append(this.stopLossWarning).append(", ");
        builder.append("takeProfitError").append("=").append(this.takeProfitError).append(", ");
        builder.append("takeProfitPL").append("=").append(this.takeProfitPL).append(", ");
        builder.append("takeProfitPrice").append("=").append(this.takeProfitPrice).append(", ");
        builder.append("takeProfitToggleEnabled").append("=").append(this.takeProfitToggleEnabled).append(", ");
        builder.append("takeProfitWarning").append("=").append(this.takeProfitWarning).append(", ");
        builder.append("tieredMarginEnabled").append("=").append(this.tieredMarginEnabled).append(", ");
        builder.append("timeInForce").append("=").append(this.timeInForce).append(", ");
        builder.append("valueOfPurchasedSecurities").append("=").append(this.valueOfPurchasedSecurities).append(", ");
        builder.append("valueOfPurchasedSecuritiesInAccQty").append("=").append(this.valueOfPurchasedSecuritiesInAccQty).append(", ");
        // Base state is printed last here, although writeSelf and readSelf handle it first.
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }
    
    /**
     * Mirror of readSelf. It refuses versions below 114, writes base fields first, then this
     * class's fields in alphabetical order, each under the same minimum version readSelf checks.
     * Any new field needs the same threshold in both methods, or readers will misalign.
     */
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // The version is taken from the output stream, so one instance can be written differently
        // to peers on different protocol versions.
        int version = out.getProtocolVersion();
        if (version < 114) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // Fields gated at 174 or 175 are simply omitted for older peers. Their values are lost in
        // transit, and the reader keeps its own current value.
        if (version >= 174) {
            out.writeCompactLong(this.closeCommission);
        }
        if (version >= 175) {
            // Written only from version 175, one step after closeCommission, matching the guard in
            // readSelf.
            out.writeCustomSerializable(this.commissionDetailsTO);
        }
        out.writeCompactLong(this.convertRate);
        out.writeCustomSerializable(this.entryError);
        out.writeCompactLong(this.entryPrice);
        if (version >= 174) {
            out.writeCompactLong(this.expireAt);
        }
        if (version >= 118) {
            out.writeCompactLong(this.gsl);
        }
        if (version >= 174) {
            out.writeCustomSerializable(this.gtdOrderWarning);
        }
        if (version >= 118) {
            out.writeBoolean(this.isGslEnabled);
        }
        // Unconditional writes form the base layout accepted from version 114 on.
        out.writeBoolean(this.isProposeNewDeposit);
        out.writeCustomSerializable(this.marketError);
        out.writeCompactLong(this.marketPrice);
        if (version >= 174) {
            out.writeCompactLong(this.openCommission);
        }
        out.writeCompactLong(this.pl);
        if (version >= 126) {
            out.writeCompactLong(this.positionExpiration);
        }
        out.writeCompactLong(this.quantity);
        if (version >= 174) {
            out.writeCompactLong(this.remainingQuantity);
        }
        out.writeCompactLong(this.requiredMargin);
        if (version >= 120) {
            out.writeCompactLong(this.requiredMarginInAccQty);
        }
        // Version 148 gates spreadAndFee alone, between the 120-gated requiredMarginInAccQty and
        // the unconditional stopLossError.
        if (version >= 148) {
            out.writeCompactLong(this.spreadAndFee);
        }
        out.writeCustomSerializable(this.stopLossError);
        out.writeCompactLong(this.stopLossPL);
        out.writeCompactLong(this.stopLossPrice);
        out.writeBoolean(this.stopLossToggleEnabled);
        out.writeCustomSerializable(this.stopLossWarning);
        out.writeCustomSerializable(this.takeProfitError);
        out.writeCompactLong(this.takeProfitPL);
        out.writeCompactLong(this.takeProfitPrice);
        out.writeBoolean(this.takeProfitToggleEnabled);
        out.writeCustomSerializable(this.takeProfitWarning);
        // Written from version 145, so older readers never see a tiered margin setting and keep
        // false.
        if (version >= 145) {
            out.writeBoolean(this.tieredMarginEnabled);
        }
        if (version >= 174) {
            // Enum written as a custom serializable; for versions below 174, a reader falls back
            // to its own current value, UNDEFINED on a new instance.
            out.writeCustomSerializable(this.timeInForce);
        }
        out.writeCompactLong(this.valueOfPurchasedSecurities);
        if (version >= 120) {
            // Final item, matching the last read in readSelf.
            out.writeCompactLong(this.valueOfPurchasedSecuritiesInAccQty);
        }
    }
}

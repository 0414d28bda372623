/*
 * Holds one trading order as a transfer object that can be cloned, compared, diffed, patched,
 * frozen and written to or read from a versioned binary stream. Reference fields start at shared
 * empty sentinels, and setters swap a null argument for that sentinel after checkReadOnly, so a
 * frozen object is never changed by a setter. copySelf, equals, hashCode and toString each visit
 * the same set of fields; diffImpl and patchImpl pair fields the same way with Util.diff and
 * Util.patch. readSelf must read fields in exactly the order and under exactly the version tests
 * that writeSelf writes them, since each read consumes the stream in sequence. Attached stop-loss
 * and take-profit orders are held as plain transfer objects, and their getters turn anything that
 * is not an order into EMPTY.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Order
 */
public class OrderTO extends DiffableObject implements CustomSerializable {
    /**
     * Placeholder stored in stopLoss and takeProfit when no attached order exists. It must be
     * declared before EMPTY: static fields initialize in textual order, so building EMPTY reads it
     * through the field initializers. If the order were swapped, EMPTY would get null attached
     * orders and the setReadOnly call below would throw NullPointerException.
     */
    private static final TransferObject ATTACHED_EMPTY = ErrorTO.EMPTY;
    /**
     * Shared sentinel returned by getEmptyInstance and by the attached-order getters when no real
     * order is present.
     */
    public static final OrderTO EMPTY = new OrderTO();

    static {
        // Freezes the shared sentinel so its setters fail their checkReadOnly guard; setReadOnly
        // also freezes its nested sentinels.
        EMPTY.setReadOnly();
    }

    private int accountId; // id of the account that owns the order
    private boolean canHaveAttachedOrders; // defines whether order can have attached orders
    private long closedTime; // time of the closing order in which order changed status to cancelled or executed
    private long convertRate; // convert rate to account currency
    private long createdTime; // time of creation of the order
    private boolean editable; // defines whether order can be edited
    private OrderExpirationEnum expirationEnum = OrderExpirationEnum.UNDEFINED; // expiration type of the order
    private long expiredAt; // expire order time
    private long floatingProfitLoss; // profit/loss on order
    private InstrumentTO instrument = InstrumentTO.EMPTY; // corresponding instrument
    /**
     * Insurance details for the order, defaulting to the shared empty insurance state; it is on
     * the stream only from protocol version 112.
     */
    private InsuranceStateTO insuranceState = InsuranceStateTO.EMPTY;
    private String ocoCode = ""; // OCO code for pair of orders
    private String orderId = ""; // token identifying order
    private String parentOrderId = ""; // parent order id
    private String positionCode = ""; // unique ID of the position related to the particular order
    private PositionEffectEnum positionEffect = PositionEffectEnum.UNDEFINED; // position effect
    private String positionId = ""; // position id
    private long price; // price of the order
    private long priceOffset; // price offset for trailing stop orders
    private long remainingSize; // remaining size
    private long requiredMargin; // margin required to place the order
    private long requiredMarginInAccQty; // margin required to place the order in account currency
    private int size; // size of the order
    private int sizePrecision; // precision of size of the order
    private OrderStatusEnum status = OrderStatusEnum.UNDEFINED; // status of the order
    /**
     * Typed as TransferObject rather than OrderTO so it can hold either a real attached order or
     * the ATTACHED_EMPTY placeholder, which is not an order.
     */
    private TransferObject stopLoss = OrderTO.ATTACHED_EMPTY; // attached stop-loss order
    private StopTypeEnum stopTypeEnum = StopTypeEnum.DEFAULT; // stop order type
    private TransferObject takeProfit = OrderTO.ATTACHED_EMPTY; // attached take-profit order
    private int trailingPips; // pips for trailing stop price
    private OrderTypeEnum type = OrderTypeEnum.UNDEFINED; // type of the order

    public boolean canHaveAttachedOrders() {
        return canHaveAttachedOrders;
    }

    /**
     * Builds a fresh, writable instance and fills it through copySelf, so the clone starts
     * unfrozen even when this object is read-only.
     */
    @Override
    protected Object cloneInternal() {
        OrderTO c = new OrderTO();
        copySelf(c);
        return c;
    }

    /**
     * Shallow copy: nested objects such as instrument, insuranceState, stopLoss and takeProfit are
     * shared by reference, not duplicated. A field added to the class must also be added here, or
     * clones silently lose it. The base class copies its own state first.
     */
    protected void copySelf(OrderTO retval) {
        super.copySelf(retval);
        retval.status = status;
        retval.type = type;
        retval.positionEffect = positionEffect;
        retval.instrument = instrument;
        retval.insuranceState = insuranceState;
        retval.size = size;
        retval.remainingSize = remainingSize;
        retval.sizePrecision = sizePrecision;
        retval.price = price;
        retval.priceOffset = priceOffset;
        retval.accountId = accountId;
        retval.orderId = orderId;
        retval.parentOrderId = parentOrderId;
        retval.ocoCode = ocoCode;
        retval.expirationEnum = expirationEnum;
        retval.trailingPips = trailingPips;
        retval.positionCode = positionCode;
        retval.positionId = positionId;
        retval.floatingProfitLoss = floatingProfitLoss;
        retval.createdTime = createdTime;
        retval.closedTime = closedTime;
        retval.editable = editable;
        retval.canHaveAttachedOrders = canHaveAttachedOrders;
        retval.requiredMargin = requiredMargin;
        retval.requiredMarginInAccQty = requiredMarginInAccQty;
        retval.convertRate = convertRate;
        retval.stopTypeEnum = stopTypeEnum;
        retval.takeProfit = takeProfit;
        retval.stopLoss = stopLoss;
        retval.expiredAt = expiredAt;
    }

    /**
     * Replaces each listed field with Util.diff of its own value and the matching value in from,
     * after the base class handles its state. The cast means from must be an OrderTO, or a
     * ClassCastException is thrown. Reference results come back as Object and are cast to the
     * field type.
     */
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        OrderTO f = (OrderTO)from;
        this.accountId = Util.diff(this.accountId, f.accountId);
        this.closedTime = Util.diff(this.closedTime, f.closedTime);
        this.convertRate = Util.diff(this.convertRate, f.convertRate);
        this.createdTime = Util.diff(this.createdTime, f.createdTime);
        this.expirationEnum = (OrderExpirationEnum)Util.diff(this.expirationEnum, f.expirationEnum);
        this.expiredAt = Util.diff(this.expiredAt, f.expiredAt);
        this.floatingProfitLoss = Util.diff(this.floatingProfitLoss, f.floatingProfitLoss);
        this.instrument = (InstrumentTO)Util.diff(this.instrument, f.instrument);
        this.insuranceState = (InsuranceStateTO)Util.diff(this.insuranceState, f.insuranceState);
        this.ocoCode = (String)Util.diff(this.ocoCode, f.ocoCode);
        this.orderId = (String)Util.diff(this.orderId, f.orderId);
        this.parentOrderId = (String)Util.diff(this.parentOrderId, f.parentOrderId);
        this.positionCode = (String)Util.diff(this.positionCode, f.positionCode);
        this.positionEffect = (PositionEffectEnum)Util.diff(this.positionEffect, f.positionEffect);
        this.positionId = (String)Util.diff(this.positionId, f.positionId);
        this.price = Util.diff(this.price, f.price);
        this.priceOffset = Util.diff(this.priceOffset, f.priceOffset);
        this.remainingSize = Util.diff(this.remainingSize, f.remainingSize);
        this.requiredMargin = Util.diff(this.requiredMargin, f.requiredMargin);
        this.requiredMarginInAccQty = Util.diff(this.requiredMarginInAccQty, f.requiredMarginInAccQty);
        this.size = Util.diff(this.size, f.size);
        this.sizePrecision = Util.diff(this.sizePrecision, f.sizePrecision);
        this.status = (OrderStatusEnum)Util.diff(this.status, f.status);
        this.stopLoss = Util.diff(this.stopLoss, f.stopLoss);
        this.stopTypeEnum = (StopTypeEnum)Util.diff(this.stopTypeEnum, f.stopTypeEnum);
        this.takeProfit = Util.diff(this.takeProfit, f.takeProfit);
        this.trailingPips = Util.diff(this.trailingPips, f.trailingPips);
        this.type = (OrderTypeEnum)Util.diff(this.type, f.type);
    }

    /**
     * Runs the field checks only after super.equals has accepted o, then compares each field in
     * turn. Primitives use !=, and reference fields treat two nulls as equal. Any field compared
     * here must also feed hashCode to keep equal objects hashing alike.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderTO that = (OrderTO)o;
        if (accountId != that.accountId) return false;
        if (canHaveAttachedOrders != that.canHaveAttachedOrders) return false;
        if (closedTime != that.closedTime) return false;
        if (convertRate != that.convertRate) return false;
        if (createdTime != that.createdTime) return false;
        if (editable != that.editable) return false;
        if (expirationEnum != null ? !expirationEnum.equals(that.expirationEnum) : that.expirationEnum != null) return false;
        if (expiredAt != that.expiredAt) return false;
        if (floatingProfitLoss != that.floatingProfitLoss) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (insuranceState != null ? !insuranceState.equals(that.insuranceState) : that.insuranceState != null) return false;
        if (ocoCode != null ? !ocoCode.equals(that.ocoCode) : that.ocoCode != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) return false;
        if (positionCode != null ? !positionCode.equals(that.positionCode) : that.positionCode != null) return false;
        if (positionEffect != null ? !positionEffect.equals(that.positionEffect) : that.positionEffect != null) return false;
        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) return false;
        if (price != that.price) return false;
        if (priceOffset != that.priceOffset) return false;
        if (remainingSize != that.remainingSize) return false;
        if (requiredMargin != that.requiredMargin) return false;
        if (requiredMarginInAccQty != that.requiredMarginInAccQty) return false;
        if (size != that.size) return false;
        if (sizePrecision != that.sizePrecision) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
        if (stopTypeEnum != null ? !stopTypeEnum.equals(that.stopTypeEnum) : that.stopTypeEnum != null) return false;
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
        if (trailingPips != that.trailingPips) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return true;
    }

    /**
     * Turns a size into display text, dropping the sign through abs. When signedSize is not the
     * raw value 1 and the lot size is a multiple of 1000, it scales by thousands and appends "K".
     * For example, a lot size of 100000 and a size converting to 2.5 gives 2.5 × 100 = 250, so
     * "250K". Otherwise it multiplies by the full lot size: a size of 0.3 with a lot size of 1500
     * gives "450". Math.rint rounds ties to even, so 12.5 becomes 12.
     */
    public String formatSize(long signedSize) {
        // The cast to long drops any fractional part of the instrument's lot size before the
        // modulo test.
        long lotSize = (long)LongDecimal.toDouble(instrument.getLotSize());
        // A lot size of 0 also passes the modulo test, which yields "0K". Because the lot size is
        // a multiple of 1000 in this branch, lotSize / 1000 divides exactly.
        if (LongDecimal.compare(signedSize, 1) != 0 && lotSize % 1000 == 0) {
            return new StringBuffer().append(String.valueOf((long)Math.rint(LongDecimal.toDouble(LongDecimal.abs(signedSize)) * (lotSize / 1000)))).append("K").toString();
        } else
            return String.valueOf((long)Math.rint(LongDecimal.toDouble(LongDecimal.abs(signedSize)) * lotSize));
    }

    public int getAccountId() {
        return accountId;
    }

    public long getClosedTime() {
        return closedTime;
    }

    public long getConvertRate() {
        return convertRate;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Gives the frozen shared sentinel as this type's empty instance.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderExpirationEnum getExpirationEnum() {
        return expirationEnum;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public long getFloatingProfitLoss() {
        return floatingProfitLoss;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public InsuranceStateTO getInsuranceState() {
        return insuranceState;
    }

    public String getOcoCode() {
        return ocoCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public PositionEffectEnum getPositionEffect() {
        return positionEffect;
    }

    public String getPositionId() {
        return positionId;
    }

    public long getPrice() {
        return price;
    }

    public long getPriceOffset() {
        return priceOffset;
    }

    public long getRemainingSize() {
        return remainingSize;
    }

    public long getRequiredMargin() {
        return requiredMargin;
    }

    public long getRequiredMarginInAccQty() {
        return requiredMarginInAccQty;
    }

    public int getSize() {
        return size;
    }

    public int getSizePrecision() {
        return sizePrecision;
    }

    public OrderStatusEnum getStatus() {
        return status;
    }

    /**
     * A null or a placeholder in the field fails instanceof, so callers receive EMPTY rather than
     * null or a non-order object.
     */
    public OrderTO getStopLoss() {
        return this.stopLoss instanceof OrderTO ? (OrderTO)this.stopLoss : OrderTO.EMPTY;
    }

    public StopTypeEnum getStopTypeEnum() {
        return stopTypeEnum;
    }

    /**
     * Same mapping as getStopLoss: anything that is not an OrderTO, including null, comes back as
     * EMPTY.
     */
    public OrderTO getTakeProfit() {
        return this.takeProfit instanceof OrderTO ? (OrderTO)this.takeProfit : OrderTO.EMPTY;
    }

    public int getTrailingPips() {
        return trailingPips;
    }

    public OrderTypeEnum getType() {
        return type;
    }

    /**
     * Combines the same fields that equals compares, using the usual multiply-by-31 fold. Long
     * fields are cast to int, which keeps only their low 32 bits. Values that differ only in the
     * high bits, such as 5 and 2^32 + 5, therefore hash alike; that is allowed because they are
     * still unequal under equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (canHaveAttachedOrders ? 1 : 0);
        result = 31 * result + (int)closedTime;
        result = 31 * result + (int)convertRate;
        result = 31 * result + (int)createdTime;
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + (expirationEnum != null ? expirationEnum.hashCode() : 0);
        result = 31 * result + (int)expiredAt;
        result = 31 * result + (int)floatingProfitLoss;
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (insuranceState != null ? insuranceState.hashCode() : 0);
        result = 31 * result + (ocoCode != null ? ocoCode.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        result = 31 * result + (positionCode != null ? positionCode.hashCode() : 0);
        result = 31 * result + (positionEffect != null ? positionEffect.hashCode() : 0);
        result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
        result = 31 * result + (int)price;
        result = 31 * result + (int)priceOffset;
        result = 31 * result + (int)remainingSize;
        result = 31 * result + (int)requiredMargin;
        result = 31 * result + (int)requiredMarginInAccQty;
        result = 31 * result + size;
        result = 31 * result + sizePrecision;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (stopTypeEnum != null ? stopTypeEnum.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = 31 * result + trailingPips;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * An order counts as attached when its positionCode is non-empty. The default "" gives false.
     */
    public boolean isAttached() {
        if (this.positionCode != null && this.positionCode.length() > 0) return true;
        return false;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Reverse of diffImpl: folds each field of diff into this object with Util.patch, pairing the
     * same fields in the same way. diff must be an OrderTO or the cast throws. Keep this field
     * list in step with diffImpl.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderTO diff0 = (OrderTO)diff;
        this.accountId = Util.patch(this.accountId, diff0.accountId);
        this.closedTime = Util.patch(this.closedTime, diff0.closedTime);
        this.convertRate = Util.patch(this.convertRate, diff0.convertRate);
        this.createdTime = Util.patch(this.createdTime, diff0.createdTime);
        this.expirationEnum = (OrderExpirationEnum)Util.patch(this.expirationEnum, diff0.expirationEnum);
        this.expiredAt = Util.patch(this.expiredAt, diff0.expiredAt);
        this.floatingProfitLoss = Util.patch(this.floatingProfitLoss, diff0.floatingProfitLoss);
        this.instrument = (InstrumentTO)Util.patch(this.instrument, diff0.instrument);
        this.insuranceState = (InsuranceStateTO)Util.patch(this.insuranceState, diff0.insuranceState);
        this.ocoCode = (String)Util.patch(this.ocoCode, diff0.ocoCode);
        this.orderId = (String)Util.patch(this.orderId, diff0.orderId);
        this.parentOrderId = (String)Util.patch(this.parentOrderId, diff0.parentOrderId);
        this.positionCode = (String)Util.patch(this.positionCode, diff0.positionCode);
        this.positionEffect = (PositionEffectEnum)Util.patch(this.positionEffect, diff0.positionEffect);
        this.positionId = (String)Util.patch(this.positionId, diff0.positionId);
        this.price = Util.patch(this.price, diff0.price);
        this.priceOffset = Util.patch(this.priceOffset, diff0.priceOffset);
        this.remainingSize = Util.patch(this.remainingSize, diff0.remainingSize);
        this.requiredMargin = Util.patch(this.requiredMargin, diff0.requiredMargin);
        this.requiredMarginInAccQty = Util.patch(this.requiredMarginInAccQty, diff0.requiredMarginInAccQty);
        this.size = Util.patch(this.size, diff0.size);
        this.sizePrecision = Util.patch(this.sizePrecision, diff0.sizePrecision);
        this.status = (OrderStatusEnum)Util.patch(this.status, diff0.status);
        this.stopLoss = Util.patch(this.stopLoss, diff0.stopLoss);
        this.stopTypeEnum = (StopTypeEnum)Util.patch(this.stopTypeEnum, diff0.stopTypeEnum);
        this.takeProfit = Util.patch(this.takeProfit, diff0.takeProfit);
        this.trailingPips = Util.patch(this.trailingPips, diff0.trailingPips);
        this.type = (OrderTypeEnum)Util.patch(this.type, diff0.type);
    }

    /**
     * The protocol version comes from the stream. Each gated field is read only at or above its
     * version. A skipped field keeps its current value, which in a new instance is its initializer
     * default. For example, at version 30, closedTime and editable are read, but convertRate (163)
     * and priceOffset (36) are not.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int _protocolVersion = in.getProtocolVersion();
        super.readSelf(in);
        this.accountId = in.readCompactInt();
        // The base class state comes first on the stream, so it is read here before any field of
        // this class.
        if (_protocolVersion >= 42) this.canHaveAttachedOrders = in.readBoolean();
        if (_protocolVersion >= 28) this.closedTime = in.readCompactLong();
        // Versions from -27 up to 5 carry an extra string at this position. It is read only to
        // keep later fields aligned and is then discarded.
        if (_protocolVersion < 6 && _protocolVersion >= -27) {
            in.readString(); // legacy field, skipped
        }
        if (_protocolVersion >= 163) this.convertRate = in.readCompactLong();
        if (_protocolVersion >= 23) this.createdTime = in.readCompactLong();
        if (_protocolVersion >= 28) this.editable = in.readBoolean();
        // Read as a generic serializable and cast, so a stream that holds another type here throws
        // ClassCastException.
        this.expirationEnum = (OrderExpirationEnum)in.readCustomSerializable();
        if (_protocolVersion >= 174) this.expiredAt = in.readCompactLong();
        if (_protocolVersion >= 129) this.floatingProfitLoss = in.readCompactLong();
        this.instrument = (InstrumentTO)in.readCustomSerializable();
        if (_protocolVersion >= 112) this.insuranceState = (InsuranceStateTO)in.readCustomSerializable();
        this.ocoCode = in.readString();
        // From version 6 the stream carries orderId and parentOrderId. Below that, down to -27, a
        // legacy string sits between ocoCode and price in their place. At version 5 the order is
        // ocoCode, then a discarded string, then price.
        if (_protocolVersion >= 6) this.orderId = in.readString();
        if (_protocolVersion < 6 && _protocolVersion >= -27) {
            in.readString(); // legacy field, skipped
        }
        if (_protocolVersion >= 6) this.parentOrderId = in.readString();
        if (_protocolVersion >= 19) this.positionCode = in.readString();
        if (_protocolVersion >= 129) this.positionEffect = (PositionEffectEnum)in.readCustomSerializable();
        if (_protocolVersion >= 117) this.positionId = in.readString();
        this.price = in.readCompactLong();
        if (_protocolVersion >= 36) this.priceOffset = in.readCompactLong();
        if (_protocolVersion >= 174) this.remainingSize = in.readCompactLong();
        if (_protocolVersion >= 163) this.requiredMargin = in.readCompactLong();
        if (_protocolVersion >= 163) this.requiredMarginInAccQty = in.readCompactLong();
        this.size = in.readCompactInt();
        if (_protocolVersion >= 121) this.sizePrecision = in.readCompactInt();
        this.status = (OrderStatusEnum)in.readCustomSerializable();
        // The three attached-order fields arrive together from version 35. stopLoss and takeProfit
        // are read as TransferObject, so either a real order or the placeholder type can come
        // back.
        if (_protocolVersion >= 35) this.stopLoss = (TransferObject)in.readCustomSerializable();
        if (_protocolVersion >= 35) this.stopTypeEnum = (StopTypeEnum)in.readCustomSerializable();
        if (_protocolVersion >= 35) this.takeProfit = (TransferObject)in.readCustomSerializable();
        this.trailingPips = in.readCompactInt();
        this.type = (OrderTypeEnum)in.readCustomSerializable();
    }

    /**
     * Every setter calls checkReadOnly before writing, so a frozen instance such as EMPTY is
     * protected from changes through setters.
     */
    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setCanHaveAttachedOrders(boolean canHaveAttachedOrders) {
        checkReadOnly();
        this.canHaveAttachedOrders = canHaveAttachedOrders;
    }

    public void setClosedTime(long closedTime) {
        checkReadOnly();
        this.closedTime = closedTime;
    }

    public void setConvertRate(long convertRate) {
        checkReadOnly();
        this.convertRate = convertRate;
    }

    public void setCreatedTime(long createdTime) {
        checkReadOnly();
        this.createdTime = createdTime;
    }

    public void setEditable(boolean editable) {
        checkReadOnly();
        this.editable = editable;
    }

    /**
     * A null argument resets the field to UNDEFINED, so setReadOnly, which calls a method on this
     * field, does not meet a null from this path.
     */
    public void setExpirationEnum(OrderExpirationEnum expirationEnum) {
        checkReadOnly();
        this.expirationEnum = expirationEnum != null ? expirationEnum : OrderExpirationEnum.UNDEFINED;
    }

    public void setExpiredAt(long expiredAt) {
        checkReadOnly();
        this.expiredAt = expiredAt;
    }

    public void setFloatingProfitLoss(long floatingProfitLoss) {
        checkReadOnly();
        this.floatingProfitLoss = floatingProfitLoss;
    }

    /**
     * A null argument falls back to the empty instrument. formatSize reads the lot size through
     * this field, so it must stay non-null.
     */
    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        this.instrument = instrument != null ? instrument : InstrumentTO.EMPTY;
    }

    public void setInsuranceState(InsuranceStateTO insuranceState) {
        checkReadOnly();
        this.insuranceState = insuranceState != null ? insuranceState : InsuranceStateTO.EMPTY;
    }

    /**
     * The string setters store "" for null, matching the field defaults that isAttached and equals
     * rely on.
     */
    public void setOcoCode(String ocoCode) {
        checkReadOnly();
        this.ocoCode = ocoCode != null ? ocoCode : "";
    }

    public void setOrderId(String orderId) {
        checkReadOnly();
        this.orderId = orderId != null ? orderId : "";
    }

    public void setParentOrderId(String parentOrderId) {
        checkReadOnly();
        this.parentOrderId = parentOrderId != null ? parentOrderId : "";
    }

    public void setPositionCode(String positionCode) {
        checkReadOnly();
        this.positionCode = positionCode != null ? positionCode : "";
    }

    public void setPositionEffect(PositionEffectEnum positionEffect) {
        checkReadOnly();
        this.positionEffect = positionEffect != null ? positionEffect : PositionEffectEnum.UNDEFINED;
    }

    public void setPositionId(String positionId) {
        checkReadOnly();
        this.positionId = positionId != null ? positionId : "";
    }

    public void setPrice(long price) {
        checkReadOnly();
        this.price = price;
    }

    public void setPriceOffset(long priceOffset) {
        checkReadOnly();
        this.priceOffset = priceOffset;
    }

    /**
     * Freezes the nested objects only when super.setReadOnly returns true; otherwise it leaves
     * them untouched and returns false. Every nested field is dereferenced here, so none may be
     * null at this point. Because copySelf shares nested objects, freezing one order also freezes
     * the nested objects that its clones see.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            expirationEnum.setReadOnly();
            instrument.setReadOnly();
            insuranceState.setReadOnly();
            positionEffect.setReadOnly();
            status.setReadOnly();
            stopLoss.setReadOnly();
            stopTypeEnum.setReadOnly();
            takeProfit.setReadOnly();
            type.setReadOnly();
            return true;
        } else
            return false;
    }

    public void setRemainingSize(long remainingSize) {
        checkReadOnly();
        this.remainingSize = remainingSize;
    }

    public void setRequiredMargin(long requiredMargin) {
        checkReadOnly();
        this.requiredMargin = requiredMargin;
    }

    public void setRequiredMarginInAccQty(long requiredMarginInAccQty) {
        checkReadOnly();
        this.requiredMarginInAccQty = requiredMarginInAccQty;
    }

    public void setSize(int size) {
        checkReadOnly();
        this.size = size;
    }

    public void setSizePrecision(int sizePrecision) {
        checkReadOnly();
        this.sizePrecision = sizePrecision;
    }

    public void setStatus(OrderStatusEnum status) {
        checkReadOnly();
        this.status = status != null ? status : OrderStatusEnum.UNDEFINED;
    }

    /**
     * A null argument, or one equal to EMPTY, stores the placeholder instead. As a result,
     * getStopLoss returns EMPTY for an order that matches the empty one.
     */
    public void setStopLoss(OrderTO stopLoss) {
        checkReadOnly();
        if (stopLoss != null && !stopLoss.equals(OrderTO.EMPTY))
            this.stopLoss = stopLoss;
        else
            this.stopLoss = OrderTO.ATTACHED_EMPTY;
    }

    /**
     * A null argument maps to DEFAULT rather than UNDEFINED, matching this field's initializer.
     */
    public void setStopTypeEnum(StopTypeEnum stopTypeEnum) {
        checkReadOnly();
        this.stopTypeEnum = stopTypeEnum != null ? stopTypeEnum : StopTypeEnum.DEFAULT;
    }

    /**
     * Same rule as setStopLoss: a null argument or an EMPTY-equal order becomes the placeholder.
     */
    public void setTakeProfit(OrderTO takeProfit) {
        checkReadOnly();
        if (takeProfit != null && !takeProfit.equals(OrderTO.EMPTY))
            this.takeProfit = takeProfit;
        else
            this.takeProfit = OrderTO.ATTACHED_EMPTY;
    }

    public void setTrailingPips(int trailingPips) {
        checkReadOnly();
        this.trailingPips = trailingPips;
    }

    public void setType(OrderTypeEnum type) {
        checkReadOnly();
        this.type = type != null ? type : OrderTypeEnum.UNDEFINED;
    }

    /**
     * Lists the fields alphabetically as name=value pairs, then appends the base class text before
     * the closing brace. The result looks like "OrderTO{accountId=…, …, type=…, base}".
     */
    public String toString() {
        return new StringBuffer().append("OrderTO").append('{').append("accountId").append('=').append(String.valueOf(accountId)).append(',').append(' ').append("canHaveAttachedOrders").append('=').append(String.valueOf(canHaveAttachedOrders)).append(',').append(' ').append("closedTime").append('=').append(String.valueOf(closedTime)).append(',').append(' ').append("convertRate").append('=').append(String.valueOf(convertRate)).append(',').append(' ').append("createdTime").append('=').append(String.valueOf(createdTime)).append(',').append(' ').append("editable").append('=').append(String.valueOf(editable)).append(',').append(' ').append("expirationEnum").append('=').append(String.valueOf(expirationEnum)).append(',').append(' ').append("expiredAt").append('=').append(String.valueOf(expiredAt)).append(',').append(' ').append("floatingProfitLoss").append('=').append(String.valueOf(floatingProfitLoss)).append(',').append(' ').append("instrument").append('=').append(String.valueOf(instrument)).append(',').append(' ').append("insuranceState").append('=').append(String.valueOf(insuranceState)).append(',').append(' ').append("ocoCode").append('=').append(String.valueOf(ocoCode)).append(',').append(' ').append("orderId").append('=').append(String.valueOf(orderId)).append(',').append(' ').append("parentOrderId").append('=').append(String.valueOf(parentOrderId)).append(',').append(' ').append("positionCode").append('=').append(String.valueOf(positionCode)).append(',').append(' ').append("positionEffect").append('=').append(String.valueOf(positionEffect)).append(',').append(' ').append("positionId").append('=').append(String.valueOf(positionId)).append(',').append(' ').append("price").append('=').append(String.valueOf(price)).append(',').append(' ').append("priceOffset").append('=').append(String.valueOf(priceOffset)).append(',').append(' ').append("remainingSize").append('=').append(String.valueOf(remainingSize)).append(',').append(' ').append("requiredMargin").append('=').append(String.valueOf(requiredMargin)).append(',').append(' ').append("requiredMarginInAccQty").append('=').append(String.valueOf(requiredMarginInAccQty)).append(',').append(' ').append("size").append('=').append(String.valueOf(size)).append(',').append(' ').append("sizePrecision").append('=').append(String.valueOf(sizePrecision)).append(',').append(' ').append("status").append('=').append(String.valueOf(status)).append(',').append(' ').append("stopLoss").append('=').append(String.valueOf(stopLoss)).append(',').append(' ').append("stopTypeEnum").append('=').append(String.valueOf(stopTypeEnum)).append(',').append(' ').append("takeProfit").append('=').append(String.valueOf(takeProfit)).append(',').append(' ').append("trailingPips").append('=').append(String.valueOf(trailingPips)).append(',').append(' ').append("type").append('=').append(String.valueOf(type)).append(',').append(' ').append(super.toString()).append('}').toString();
    }

    /**
     * Mirror of readSelf: writes fields in the same order under the same tests on the output
     * stream's protocol version. Any change here must be made in readSelf as well, or later fields
     * will be misread. For example, at version 35 the attached orders and the stop type are
     * written, but priceOffset (36) is not.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int _protocolVersion = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCompactInt(this.accountId);
        if (_protocolVersion >= 42) out.writeBoolean(this.canHaveAttachedOrders);
        if (_protocolVersion >= 28) out.writeCompactLong(this.closedTime);
        if (_protocolVersion < 6 && _protocolVersion >= -27) {
            // For versions -27 to 5, writes an empty string where older readers expect a string,
            // so that later fields land at the expected offsets.
            out.writeString(""); // legacy field, written empty
        }
        if (_protocolVersion >= 163) out.writeCompactLong(this.convertRate);
        if (_protocolVersion >= 23) out.writeCompactLong(this.createdTime);
        if (_protocolVersion >= 28) out.writeBoolean(this.editable);
        out.writeCustomSerializable(this.expirationEnum);
        if (_protocolVersion >= 174) out.writeCompactLong(this.expiredAt);
        if (_protocolVersion >= 129) out.writeCompactLong(this.floatingProfitLoss);
        out.writeCustomSerializable(this.instrument);
        if (_protocolVersion >= 112) out.writeCustomSerializable(this.insuranceState);
        out.writeString(this.ocoCode);
        if (_protocolVersion >= 6) out.writeString(this.orderId);
        if (_protocolVersion < 6 && _protocolVersion >= -27) {
            // Second legacy position for versions below 6. It keeps price and the fields after it
            // aligned for readers of those versions.
            out.writeString(""); // legacy field, written empty
        }
        if (_protocolVersion >= 6) out.writeString(this.parentOrderId);
        if (_protocolVersion >= 19) out.writeString(this.positionCode);
        if (_protocolVersion >= 129) out.writeCustomSerializable(this.positionEffect);
        if (_protocolVersion >= 117) out.writeString(this.positionId);
        out.writeCompactLong(this.price);
        if (_protocolVersion >= 36) out.writeCompactLong(this.priceOffset);
        if (_protocolVersion >= 174) out.writeCompactLong(this.remainingSize);
        if (_protocolVersion >= 163) out.writeCompactLong(this.requiredMargin);
        if (_protocolVersion >= 163) out.writeCompactLong(this.requiredMarginInAccQty);
        out.writeCompactInt(this.size);
        if (_protocolVersion >= 121) out.writeCompactInt(this.sizePrecision);
        out.writeCustomSerializable(this.status);
        // The attached-order fields go out as custom serializables. A placeholder is written as
        // its own type, which readSelf accepts because it reads these fields as TransferObject.
        if (_protocolVersion >= 35) out.writeCustomSerializable(this.stopLoss);
        if (_protocolVersion >= 35) out.writeCustomSerializable(this.stopTypeEnum);
        if (_protocolVersion >= 35) out.writeCustomSerializable(this.takeProfit);
        out.writeCompactInt(this.trailingPips);
        out.writeCustomSerializable(this.type);
    }
}

/*
 * Carries one order notification: its order type and side, identifiers, symbol and instrument
 * names, and amount, price, stop-loss, take-profit and profit/loss figures held as longs. Each
 * part of the NotificationEntityTO contract is handed to the superclass first and then extended
 * with these twelve fields: copying into a fresh instance for clone, diff and patch through Util
 * field by field, equality and hashing, and versioned binary read and write. Setters go through
 * checkReadOnly before changing anything, and setReadOnly also reaches the two enum fields. A
 * shared, frozen EMPTY instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderNotificationEntityTO extends NotificationEntityTO implements CustomSerializable {
    /**
     * Holds the declared field defaults (empty strings, zero longs, BUY and UNKNOWN) and is frozen
     * by the static block below; getEmptyInstance hands out this one shared object.
     */
    public static final OrderNotificationEntityTO EMPTY = new OrderNotificationEntityTO();
    private long amount;
    /**
     * String fields start as empty strings, and the setters turn null into "", so these fields
     * keep that non-null form when set through them.
     */
    private String id = "";
    private String instrumentName = "";
    private String lotName = "";
    private long price;
    private long profitLoss;
    private String positionCode = "";
    private long stopLoss;
    private String symbol = "";
    private long takeProfit;
    private OrderOperationEnum orderSide = OrderOperationEnum.BUY;
    private OrderTypeNotificationEnum orderType = OrderTypeNotificationEnum.UNKNOWN;

    static {
        // Runs after EMPTY is assigned; because EMPTY still holds the default enums, this also
        // calls setReadOnly on the shared OrderOperationEnum.BUY and
        // OrderTypeNotificationEnum.UNKNOWN constants.
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        // Builds a blank instance and lets copySelf fill in both the superclass state and the
        // subclass fields.
        OrderNotificationEntityTO clone = new OrderNotificationEntityTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Copies references, not contents, so the strings and the enum objects end up shared between
     * the two instances; for the strings this is harmless because they are immutable.
     */
    protected void copySelf(OrderNotificationEntityTO that) {
        super.copySelf(that);
        that.orderType = this.orderType;
        that.orderSide = this.orderSide;
        that.id = this.id;
        that.symbol = this.symbol;
        that.instrumentName = this.instrumentName;
        that.lotName = this.lotName;
        that.amount = this.amount;
        that.price = this.price;
        that.stopLoss = this.stopLoss;
        that.takeProfit = this.takeProfit;
        that.positionCode = this.positionCode;
        that.profitLoss = this.profitLoss;
    }

    /**
     * Replaces every field of this object with Util.diff of its own value and the other object's
     * value, after the superclass has handled its own fields; patchImpl walks the same field list.
     */
    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        // The argument must be an OrderNotificationEntityTO; any other DiffableObject makes this
        // cast throw ClassCastException.
        OrderNotificationEntityTO that = (OrderNotificationEntityTO)diff;
        this.amount = Util.diff(this.amount, that.amount);
        this.id = (String)Util.diff(this.id, that.id);
        this.instrumentName = (String)Util.diff(this.instrumentName, that.instrumentName);
        this.lotName = (String)Util.diff(this.lotName, that.lotName);
        this.orderSide = (OrderOperationEnum)Util.diff(this.orderSide, that.orderSide);
        this.orderType = (OrderTypeNotificationEnum)Util.diff(this.orderType, that.orderType);
        this.positionCode = (String)Util.diff(this.positionCode, that.positionCode);
        this.price = Util.diff(this.price, that.price);
        this.profitLoss = Util.diff(this.profitLoss, that.profitLoss);
        this.stopLoss = Util.diff(this.stopLoss, that.stopLoss);
        this.symbol = (String)Util.diff(this.symbol, that.symbol);
        this.takeProfit = Util.diff(this.takeProfit, that.takeProfit);
    }

    /**
     * Compares the same twelve fields that hashCode mixes, so equal objects hash alike; the
     * superclass check runs first and its result gates everything else.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // Reached only when super.equals returned true; if that method accepted an object of
            // another class, this cast would throw ClassCastException.
            OrderNotificationEntityTO other = (OrderNotificationEntityTO)obj;
            if (this.amount != other.amount) {
                return false;
            } else {
                // Null-aware comparison: two null ids match, but one null and one non-null do not;
                // the same pattern repeats for each reference field below.
                if (this.id != null) {
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                } else if (other.id != null) {
                    return false;
                }

                if (this.instrumentName != null) {
                    if (!this.instrumentName.equals(other.instrumentName)) {
                        return false;
                    }
                } else if (other.instrumentName != null) {
                    return false;
                }

                if (this.lotName != null) {
                    if (!this.lotName.equals(other.lotName)) {
                        return false;
                    }
                } else if (other.lotName != null) {
                    return false;
                }

                if (this.orderSide != null) {
                    if (!this.orderSide.equals(other.orderSide)) {
                        return false;
                    }
                } else if (other.orderSide != null) {
                    return false;
                }

                if (this.orderType != null) {
                    if (!this.orderType.equals(other.orderType)) {
                        return false;
                    }
                } else if (other.orderType != null) {
                    return false;
                }

                if (this.positionCode != null) {
                    if (!this.positionCode.equals(other.positionCode)) {
                        return false;
                    }
                } else if (other.positionCode != null) {
                    return false;
                }

                // The remaining numeric fields are primitives, so plain != is enough.
                if (this.price != other.price) {
                    return false;
                } else if (this.profitLoss != other.profitLoss) {
                    return false;
                } else if (this.stopLoss != other.stopLoss) {
                    return false;
                } else {
                    if (this.symbol != null) {
                        if (!this.symbol.equals(other.symbol)) {
                            return false;
                        }
                    } else if (other.symbol != null) {
                        return false;
                    }

                    // takeProfit is the last field checked, so once every other field has matched,
                    // its comparison decides the result.
                    return this.takeProfit == other.takeProfit;
                }
            }
        }
    }

    public long getAmount() {
        return this.amount;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getId() {
        return this.id;
    }

    public String getInstrumentName() {
        return this.instrumentName;
    }

    public String getLotName() {
        return this.lotName;
    }

    public OrderOperationEnum getOrderSide() {
        return this.orderSide;
    }

    public OrderTypeNotificationEnum getOrderType() {
        return this.orderType;
    }

    public String getPositionCode() {
        return this.positionCode;
    }

    public long getPrice() {
        return this.price;
    }

    public long getProfitLoss() {
        return this.profitLoss;
    }

    public long getStopLoss() {
        return this.stopLoss;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public long getTakeProfit() {
        return this.takeProfit;
    }

    /**
     * Standard 31-multiplier mix seeded with the superclass hash, over the fields equals compares.
     */
    public int hashCode() {
        int result = super.hashCode();
        // Casting a long to int keeps only its low 32 bits, so amounts 5 and 4294967301 (2^32 + 5)
        // contribute the same value; this loses spread, but equal objects still hash equal.
        result = 31 * result + (int)this.amount;
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.instrumentName != null ? this.instrumentName.hashCode() : 0);
        result = 31 * result + (this.lotName != null ? this.lotName.hashCode() : 0);
        result = 31 * result + (this.orderSide != null ? this.orderSide.hashCode() : 0);
        result = 31 * result + (this.orderType != null ? this.orderType.hashCode() : 0);
        result = 31 * result + (this.positionCode != null ? this.positionCode.hashCode() : 0);
        result = 31 * result + (int)this.price;
        result = 31 * result + (int)this.profitLoss;
        result = 31 * result + (int)this.stopLoss;
        result = 31 * result + (this.symbol != null ? this.symbol.hashCode() : 0);
        result = 31 * result + (int)this.takeProfit;
        return result;
    }

    /**
     * Mirror of diffImpl: each field becomes Util.patch of its current value and the diff's value.
     * A new field has to be added here, in diffImpl, and in copySelf, equals, hashCode, readSelf
     * and writeSelf.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OrderNotificationEntityTO that = (OrderNotificationEntityTO)diff;
        this.amount = Util.patch(this.amount, that.amount);
        this.id = (String)Util.patch(this.id, that.id);
        this.instrumentName = (String)Util.patch(this.instrumentName, that.instrumentName);
        this.lotName = (String)Util.patch(this.lotName, that.lotName);
        this.orderSide = (OrderOperationEnum)Util.patch(this.orderSide, that.orderSide);
        this.orderType = (OrderTypeNotificationEnum)Util.patch(this.orderType, that.orderType);
        this.positionCode = (String)Util.patch(this.positionCode, that.positionCode);
        this.price = Util.patch(this.price, that.price);
        this.profitLoss = Util.patch(this.profitLoss, that.profitLoss);
        this.stopLoss = Util.patch(this.stopLoss, that.stopLoss);
        this.symbol = (String)Util.patch(this.symbol, that.symbol);
        this.takeProfit = Util.patch(this.takeProfit, that.takeProfit);
    }

    /**
     * Reads the fields in exactly the order writeSelf writes them, alphabetical after the
     * superclass part; reordering one side alone would shift every later value.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // A stream reporting a protocol version below 195 is rejected with InvalidObjectException
        // before the superclass part is read, the same gate as in writeSelf.
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            this.amount = in.readCompactLong();
            this.id = in.readString();
            this.instrumentName = in.readString();
            this.lotName = in.readString();
            // The enums come back as whatever object readCustomSerializable produces, cast to the
            // expected type; a different type in the stream throws ClassCastException.
            this.orderSide = (OrderOperationEnum)in.readCustomSerializable();
            this.orderType = (OrderTypeNotificationEnum)in.readCustomSerializable();
            this.positionCode = in.readString();
            this.price = in.readCompactLong();
            this.profitLoss = in.readCompactLong();
            this.stopLoss = in.readCompactLong();
            this.symbol = in.readString();
            this.takeProfit = in.readCompactLong();
        }
    }

    /**
     * Each setter calls checkReadOnly before touching a field, so a frozen instance such as EMPTY
     * goes through that check first.
     */
    public void setAmount(long amount) {
        this.checkReadOnly();
        this.amount = amount;
    }

    public void setId(String id) {
        this.checkReadOnly();
        // null is stored as an empty string, the same state the field initializer gives.
        this.id = id == null ? "" : id;
    }

    public void setInstrumentName(String instrumentName) {
        this.checkReadOnly();
        this.instrumentName = instrumentName == null ? "" : instrumentName;
    }

    public void setLotName(String lotName) {
        this.checkReadOnly();
        this.lotName = lotName == null ? "" : lotName;
    }

    public void setOrderSide(OrderOperationEnum orderSide) {
        this.checkReadOnly();
        // Unlike the string setters, this one stores null as given.
        this.orderSide = orderSide;
    }

    public void setOrderType(OrderTypeNotificationEnum orderType) {
        this.checkReadOnly();
        this.orderType = orderType;
    }

    public void setPositionCode(String positionCode) {
        this.checkReadOnly();
        this.positionCode = positionCode == null ? "" : positionCode;
    }

    public void setPrice(long price) {
        this.checkReadOnly();
        this.price = price;
    }

    public void setProfitLoss(long profitLoss) {
        this.checkReadOnly();
        this.profitLoss = profitLoss;
    }

    /**
     * Freezes the two enum fields only when the superclass call returns true; otherwise nothing
     * more happens and false is passed back.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The enum objects may be shared constants, so freezing them here affects every other
            // holder of the same object.
            this.orderSide.setReadOnly();
            this.orderType.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setStopLoss(long stopLoss) {
        this.checkReadOnly();
        this.stopLoss = stopLoss;
    }

    public void setSymbol(String symbol) {
        this.checkReadOnly();
        this.symbol = symbol == null ? "" : symbol;
    }

    public void setTakeProfit(long takeProfit) {
        this.checkReadOnly();
        this.takeProfit = takeProfit;
    }

    public String toString() {
        // EMPTY gets a fixed label instead of a field dump, so it can be told apart from a blank
        // instance with the same values.
        return this == EMPTY ? "OrderNotificationEntityTO#EMPTY" : "OrderNotificationEntityTO{orderType=" + this.orderType + ", orderSide=" + this.orderSide + ", id='" + this.id + '\'' + ", symbol='" + this.symbol + '\'' + ", amount=" + this.amount + ", price=" + this.price + ", stopLoss=" + this.stopLoss + ", takeProfit=" + this.takeProfit + ", positionCode='" + this.positionCode + '\'' + ", profitLoss=" + this.profitLoss + '}';
    }

    /**
     * Writes the superclass part first, then the twelve fields in the order readSelf expects:
     * longs use compact encoding, strings use writeString and the enums use
     * writeCustomSerializable.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCompactLong(this.amount);
            out.writeString(this.id);
            out.writeString(this.instrumentName);
            out.writeString(this.lotName);
            out.writeCustomSerializable(this.orderSide);
            out.writeCustomSerializable(this.orderType);
            out.writeString(this.positionCode);
            out.writeCompactLong(this.price);
            out.writeCompactLong(this.profitLoss);
            out.writeCompactLong(this.stopLoss);
            out.writeString(this.symbol);
            out.writeCompactLong(this.takeProfit);
        }
    }
}

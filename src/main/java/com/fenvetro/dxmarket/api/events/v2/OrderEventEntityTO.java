/*
 * Carries one client order event: order type and side, identifiers, symbol, amount, prices,
 * stop-loss and take-profit levels, profit/loss, open and close times and a share link, on top of
 * the fields ClientEventEntityTO holds. String fields start as empty strings, and their setters
 * turn null into an empty string; the enum fields start as UNKNOWN and BUY. diffImpl, patchImpl,
 * equals, hashCode, readSelf and writeSelf each call the superclass first and then walk the same
 * sixteen fields in alphabetical order. writeSelf and readSelf must produce and consume them in
 * identical order under identical protocol-version checks. Every setter calls the inherited
 * checkReadOnly before assigning, and the static initializer applies setReadOnly to the shared
 * EMPTY instance.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEventEntityTO extends ClientEventEntityTO implements CustomSerializable {
    /**
     * Shared blank instance, returned by getEmptyInstance and matched by identity in toString;
     * freezing it here goes through the overridden setReadOnly, so it also calls setReadOnly on
     * the UNKNOWN and BUY constants it references.
     */
    public static final OrderEventEntityTO EMPTY = new OrderEventEntityTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTypeEventEnum orderType;

    private OrderOperationEnum orderSide;

    private String id;

    private String symbol;

    private long amount;

    private long openPrice;

    private long price;

    private long stopLoss;

    private long takeProfit;

    private String positionCode;

    private long profitLoss;

    private long openTime;

    private long closeTime;

    private String shareTradeLink;

    private String instrumentName;

    private String lotName;

    /**
     * Defaults keep every String field non-null, so a fresh instance can be written by writeSelf
     * and compared in equals without special cases.
     */
    public OrderEventEntityTO() {
        orderType = OrderTypeEventEnum.UNKNOWN;
        orderSide = OrderOperationEnum.BUY;
        id = "";
        symbol = "";
        instrumentName = "";
        lotName = "";
        positionCode = "";
        shareTradeLink = "";
    }

    /**
     * Builds a blank instance and copies all fields into it through copySelf, so the clone shares
     * the same String and enum references as the source.
     */
    protected Object cloneInternal() {
        OrderEventEntityTO clone = new OrderEventEntityTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Casting to ClientEventEntityTO selects the superclass overload so inherited fields are
     * copied first; a field added to this class must also be added here and in diffImpl,
     * patchImpl, equals, hashCode, readSelf and writeSelf.
     */
    protected void copySelf(OrderEventEntityTO clone) {
        super.copySelf((ClientEventEntityTO) clone);
        clone.orderType = orderType;
        clone.orderSide = orderSide;
        clone.id = id;
        clone.symbol = symbol;
        clone.instrumentName = instrumentName;
        clone.lotName = lotName;
        clone.amount = amount;
        clone.openPrice = openPrice;
        clone.price = price;
        clone.stopLoss = stopLoss;
        clone.takeProfit = takeProfit;
        clone.positionCode = positionCode;
        clone.profitLoss = profitLoss;
        clone.openTime = openTime;
        clone.closeTime = closeTime;
        clone.shareTradeLink = shareTradeLink;
    }

    /**
     * Replaces each field with Util.diff of its own value and the matching field of object, after
     * the superclass has done the same. object must be an OrderEventEntityTO, or the cast throws
     * ClassCastException. patchImpl applies Util.patch to exactly these fields, so the two lists
     * must change together.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);

        OrderEventEntityTO baseObject = (OrderEventEntityTO) object;
        amount = Util.diff(amount, baseObject.amount);
        closeTime = Util.diff(closeTime, baseObject.closeTime);
        id = (String) Util.diff(id, baseObject.id);
        instrumentName = (String) Util.diff(instrumentName, baseObject.instrumentName);
        lotName = (String) Util.diff(lotName, baseObject.lotName);
        openPrice = Util.diff(openPrice, baseObject.openPrice);
        openTime = Util.diff(openTime, baseObject.openTime);
        orderSide = (OrderOperationEnum) Util.diff(orderSide, baseObject.orderSide);
        orderType = (OrderTypeEventEnum) Util.diff(orderType, baseObject.orderType);
        positionCode = (String) Util.diff(positionCode, baseObject.positionCode);
        price = Util.diff(price, baseObject.price);
        profitLoss = Util.diff(profitLoss, baseObject.profitLoss);
        shareTradeLink = (String) Util.diff(shareTradeLink, baseObject.shareTradeLink);
        stopLoss = Util.diff(stopLoss, baseObject.stopLoss);
        symbol = (String) Util.diff(symbol, baseObject.symbol);
        takeProfit = Util.diff(takeProfit, baseObject.takeProfit);
    }

    /**
     * The cast is reached only after super.equals has returned true; the null-tolerant checks on
     * String and enum fields still matter because setOrderSide and setOrderType accept null.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderEventEntityTO that = (OrderEventEntityTO) o;
        if (amount != that.amount) return false;
        if (closeTime != that.closeTime) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (instrumentName != null ? !instrumentName.equals(that.instrumentName) : that.instrumentName != null)
            return false;
        if (lotName != null ? !lotName.equals(that.lotName) : that.lotName != null) return false;
        if (openPrice != that.openPrice) return false;
        if (openTime != that.openTime) return false;
        if (orderSide != null ? !orderSide.equals(that.orderSide) : that.orderSide != null) return false;
        if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) return false;
        if (positionCode != null ? !positionCode.equals(that.positionCode) : that.positionCode != null) return false;
        if (price != that.price) return false;
        if (profitLoss != that.profitLoss) return false;
        if (shareTradeLink != null ? !shareTradeLink.equals(that.shareTradeLink) : that.shareTradeLink != null)
            return false;
        if (stopLoss != that.stopLoss) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        if (takeProfit != that.takeProfit) return false;
        return true;
    }

    public long getAmount() {
        return amount;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getId() {
        return id;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getLotName() {
        return lotName;
    }

    public long getOpenPrice() {
        return openPrice;
    }

    public long getOpenTime() {
        return openTime;
    }

    public OrderOperationEnum getOrderSide() {
        return orderSide;
    }

    public OrderTypeEventEnum getOrderType() {
        return orderType;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public long getPrice() {
        return price;
    }

    public long getProfitLoss() {
        return profitLoss;
    }

    public String getShareTradeLink() {
        return shareTradeLink;
    }

    public long getStopLoss() {
        return stopLoss;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTakeProfit() {
        return takeProfit;
    }

    /**
     * Each step multiplies the running value by 31 and adds one field's term; (int) keeps only the
     * low 32 bits of a long, so amount values 4294967296 and 0 both add 0. Fields that equals
     * compares equal therefore always give equal terms.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (amount);
        result = 31 * result + (int) (closeTime);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (instrumentName != null ? instrumentName.hashCode() : 0);
        result = 31 * result + (lotName != null ? lotName.hashCode() : 0);
        result = 31 * result + (int) (openPrice);
        result = 31 * result + (int) (openTime);
        result = 31 * result + (orderSide != null ? orderSide.hashCode() : 0);
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        result = 31 * result + (positionCode != null ? positionCode.hashCode() : 0);
        result = 31 * result + (int) (price);
        result = 31 * result + (int) (profitLoss);
        result = 31 * result + (shareTradeLink != null ? shareTradeLink.hashCode() : 0);
        result = 31 * result + (int) (stopLoss);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (int) (takeProfit);
        return result;
    }

    /**
     * Mirrors diffImpl field for field, feeding each current value and the matching field of
     * object through Util.patch after the superclass has patched its own fields.
     */
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);

        OrderEventEntityTO baseObject = (OrderEventEntityTO) object;
        amount = Util.patch(amount, baseObject.amount);
        closeTime = Util.patch(closeTime, baseObject.closeTime);
        id = (String) Util.patch(id, baseObject.id);
        instrumentName = (String) Util.patch(instrumentName, baseObject.instrumentName);
        lotName = (String) Util.patch(lotName, baseObject.lotName);
        openPrice = Util.patch(openPrice, baseObject.openPrice);
        openTime = Util.patch(openTime, baseObject.openTime);
        orderSide = (OrderOperationEnum) Util.patch(orderSide, baseObject.orderSide);
        orderType = (OrderTypeEventEnum) Util.patch(orderType, baseObject.orderType);
        positionCode = (String) Util.patch(positionCode, baseObject.positionCode);
        price = Util.patch(price, baseObject.price);
        profitLoss = Util.patch(profitLoss, baseObject.profitLoss);
        shareTradeLink = (String) Util.patch(shareTradeLink, baseObject.shareTradeLink);
        stopLoss = Util.patch(stopLoss, baseObject.stopLoss);
        symbol = (String) Util.patch(symbol, baseObject.symbol);
        takeProfit = Util.patch(takeProfit, baseObject.takeProfit);
    }

    /**
     * Streams below protocol 191 are rejected outright. Fields added later are read only when the
     * stream's version carries them. At version 193, for example, the stream holds amount, id,
     * instrumentName, lotName, orderSide, orderType, positionCode, price, profitLoss, stopLoss,
     * symbol and takeProfit. closeTime, openPrice, openTime and shareTradeLink then keep whatever
     * this instance already held, which is 0 or an empty string on a fresh object.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 191) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        amount = in.readCompactLong();
        if (protocolVersion >= 196) {
            closeTime = in.readCompactLong();
        }
        id = in.readString();
        if (protocolVersion >= 192) {
            instrumentName = in.readString();
        }
        if (protocolVersion >= 192) {
            lotName = in.readString();
        }
        if (protocolVersion >= 196) {
            openPrice = in.readCompactLong();
        }
        if (protocolVersion >= 196) {
            openTime = in.readCompactLong();
        }
        // The enum fields travel as nested CustomSerializable objects and are cast back, so a
        // stream holding some other type at this position throws ClassCastException.
        orderSide = (OrderOperationEnum) in.readCustomSerializable();
        orderType = (OrderTypeEventEnum) in.readCustomSerializable();
        positionCode = in.readString();
        price = in.readCompactLong();
        profitLoss = in.readCompactLong();
        if (protocolVersion >= 196) {
            shareTradeLink = in.readString();
        }
        stopLoss = in.readCompactLong();
        symbol = in.readString();
        takeProfit = in.readCompactLong();
    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setCloseTime(long closeTime) {
        checkReadOnly();
        this.closeTime = closeTime;
    }

    /**
     * Like every String setter here, null is stored as an empty string, which keeps writeString
     * and toString from ever seeing null through this path.
     */
    public void setId(String id) {
        checkReadOnly();
        this.id = id == null ? "" : id;
    }

    public void setInstrumentName(String instrumentName) {
        checkReadOnly();
        this.instrumentName = instrumentName == null ? "" : instrumentName;
    }

    public void setLotName(String lotName) {
        checkReadOnly();
        this.lotName = lotName == null ? "" : lotName;
    }

    public void setOpenPrice(long openPrice) {
        checkReadOnly();
        this.openPrice = openPrice;
    }

    public void setOpenTime(long openTime) {
        checkReadOnly();
        this.openTime = openTime;
    }

    /**
     * Unlike the String setters, null is stored as given; setReadOnly later dereferences orderSide
     * and orderType, so both must be non-null by then.
     */
    public void setOrderSide(OrderOperationEnum orderSide) {
        checkReadOnly();
        this.orderSide = orderSide;
    }

    public void setOrderType(OrderTypeEventEnum orderType) {
        checkReadOnly();
        this.orderType = orderType;
    }

    public void setPositionCode(String positionCode) {
        checkReadOnly();
        this.positionCode = positionCode == null ? "" : positionCode;
    }

    public void setPrice(long price) {
        checkReadOnly();
        this.price = price;
    }

    public void setProfitLoss(long profitLoss) {
        checkReadOnly();
        this.profitLoss = profitLoss;
    }

    /**
     * Freezes the two enum references only when the superclass reports that it switched to
     * read-only; they are shared constants, so this call also sets read-only on those constant
     * objects.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            orderSide.setReadOnly();
            orderType.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setShareTradeLink(String shareTradeLink) {
        checkReadOnly();
        this.shareTradeLink = shareTradeLink == null ? "" : shareTradeLink;
    }

    public void setStopLoss(long stopLoss) {
        checkReadOnly();
        this.stopLoss = stopLoss;
    }

    public void setSymbol(String symbol) {
        checkReadOnly();
        this.symbol = symbol == null ? "" : symbol;
    }

    public void setTakeProfit(long takeProfit) {
        checkReadOnly();
        this.takeProfit = takeProfit;
    }

    /**
     * The EMPTY check is by identity, so a separate but equal blank instance prints its full field
     * list; instrumentName and lotName are not printed.
     */
    public String toString() {
        if (this == EMPTY) {
            return "OrderEventEntityTO#EMPTY";
        }
        return "OrderEventEntityTO{" +
                "orderType=" + orderType +
                ", orderSide=" + orderSide +
                ", id='" + id + '\'' +
                ", symbol='" + symbol + '\'' +
                ", amount=" + amount +
                ", openPrice=" + openPrice +
                ", price=" + price +
                ", stopLoss=" + stopLoss +
                ", takeProfit=" + takeProfit +
                ", positionCode='" + positionCode + '\'' +
                ", profitLoss=" + profitLoss +
                ", openTime=" + openTime +
                ", closeTime=" + closeTime +
                ", shareTradeLink=" + shareTradeLink +
                '}';
    }

    /**
     * Writes exactly the sequence readSelf expects, under the same version thresholds: 192 adds
     * instrumentName and lotName, and 196 adds closeTime, openPrice, openTime and shareTradeLink.
     * Any reordering or change of threshold here must be matched in readSelf, or every later field
     * is read from the wrong position.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 191) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactLong(amount);
        if (protocolVersion >= 196) {
            out.writeCompactLong(closeTime);
        }
        out.writeString(id);
        if (protocolVersion >= 192) {
            out.writeString(instrumentName);
        }
        if (protocolVersion >= 192) {
            out.writeString(lotName);
        }
        if (protocolVersion >= 196) {
            out.writeCompactLong(openPrice);
        }
        if (protocolVersion >= 196) {
            out.writeCompactLong(openTime);
        }
        out.writeCustomSerializable(orderSide);
        out.writeCustomSerializable(orderType);
        out.writeString(positionCode);
        out.writeCompactLong(price);
        out.writeCompactLong(profitLoss);
        if (protocolVersion >= 196) {
            out.writeString(shareTradeLink);
        }
        out.writeCompactLong(stopLoss);
        out.writeString(symbol);
        out.writeCompactLong(takeProfit);
    }
}

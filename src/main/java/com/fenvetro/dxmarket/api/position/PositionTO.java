/*
 * Holds one trading position as a transfer object that can be copied, compared, diffed against or
 * patched from another instance, and written to or read from a versioned binary stream. All twenty
 * fields appear in copySelf, diffImpl, patchImpl, equals, hashCode, readSelf and writeSelf, so
 * adding or removing a field means changing all seven together. Object fields start as shared
 * EMPTY instances, and setters turn null into those instances or an empty string. A shared
 * read-only EMPTY instance is the type's empty value, and setReadOnly freezes the nested objects
 * along with the position.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class PositionTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared empty value returned by getEmptyInstance; the static block marks it read-only as soon
     * as the class loads, before any caller can reach it.
     */
    public static final PositionTO EMPTY = new PositionTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Builds a fresh instance and fills it through copySelf, so the clone gets both the base-class
     * state and every field below.
     */
    protected Object cloneInternal() {
        PositionTO result = new PositionTO();
        copySelf(result);
        return result;
    }

    /**
     * Shallow copy: nested objects such as instrument, attachedOrders, stopLoss and takeProfit are
     * shared by reference with the source rather than cloned.
     */
    protected void copySelf(PositionTO object) {
        super.copySelf(object);
        object.accountId = accountId;
        object.code = code;
        object.instrument = instrument;
        object.quantity = quantity;
        object.remainingQuantity = remainingQuantity;
        object.quantityPrecision = quantityPrecision;
        object.price = price;
        object.currentPrice = currentPrice;
        object.fpl = fpl;
        object.margin = margin;
        object.changeTime = changeTime;
        object.grossPL = grossPL;
        object.totalPL = totalPL;
        object.minCoreIncrement = minCoreIncrement;
        object.minOrderSize = minOrderSize;
        object.openCommission = openCommission;
        object.attachedOrders = attachedOrders;
        object.takeProfit = takeProfit;
        object.stopLoss = stopLoss;
        object.insurance = insurance;
    }

    /**
     * Replaces each field with the result of Util.diff on this object's value and the other
     * position's value; object results need casts back to the field type, and the field list must
     * match patchImpl so a diff can be applied back.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        PositionTO pos = (PositionTO) object;
        accountId = Util.diff(accountId, pos.accountId);
        attachedOrders = (ListTO) Util.diff(attachedOrders, pos.attachedOrders);
        changeTime = Util.diff(changeTime, pos.changeTime);
        code = (String) Util.diff(code, pos.code);
        currentPrice = Util.diff(currentPrice, pos.currentPrice);
        fpl = Util.diff(fpl, pos.fpl);
        grossPL = Util.diff(grossPL, pos.grossPL);
        instrument = (InstrumentTO) Util.diff(instrument, pos.instrument);
        insurance = (PositionInsuranceTO) Util.diff(insurance, pos.insurance);
        margin = Util.diff(margin, pos.margin);
        minCoreIncrement = Util.diff(minCoreIncrement, pos.minCoreIncrement);
        minOrderSize = Util.diff(minOrderSize, pos.minOrderSize);
        openCommission = Util.diff(openCommission, pos.openCommission);
        price = Util.diff(price, pos.price);
        quantity = Util.diff(quantity, pos.quantity);
        quantityPrecision = Util.diff(quantityPrecision, pos.quantityPrecision);
        remainingQuantity = Util.diff(remainingQuantity, pos.remainingQuantity);
        stopLoss = (OrderTO) Util.diff(stopLoss, pos.stopLoss);
        takeProfit = (OrderTO) Util.diff(takeProfit, pos.takeProfit);
        totalPL = Util.diff(totalPL, pos.totalPL);
    }

    /**
     * Runs only after super.equals has accepted o, which the cast below relies on; object fields
     * use a null-safe test where two nulls count as equal, and primitives are compared by value.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        PositionTO that = (PositionTO) o;
        return accountId == that.accountId &&
            !(attachedOrders != null ?
            !attachedOrders.equals(that.attachedOrders) :
            that.attachedOrders != null) &&
            changeTime == that.changeTime &&
            !(code != null ?
            !code.equals(that.code) :
            that.code != null) &&
            currentPrice == that.currentPrice &&
            fpl == that.fpl &&
            grossPL == that.grossPL &&
            !(instrument != null ?
            !instrument.equals(that.instrument) :
            that.instrument != null) &&
            !(insurance != null ?
            !insurance.equals(that.insurance) :
            that.insurance != null) &&
            margin == that.margin &&
            minCoreIncrement == that.minCoreIncrement &&
            minOrderSize == that.minOrderSize &&
            openCommission == that.openCommission &&
            price == that.price &&
            quantity == that.quantity &&
            quantityPrecision == that.quantityPrecision &&
            remainingQuantity == that.remainingQuantity &&
            !(stopLoss != null ?
            !stopLoss.equals(that.stopLoss) :
            that.stopLoss != null) &&
            !(takeProfit != null ?
            !takeProfit.equals(that.takeProfit) :
            that.takeProfit != null) &&
            totalPL == that.totalPL;
    }

    /**
     * Renders a quantity scaled by the instrument's lot size, taking the absolute value so the
     * sign is dropped; instrument starts as InstrumentTO.EMPTY, so its lot size is read even when
     * no instrument was set.
     */
    public String formatQuantity(long quantity) {
        // The cast to long drops any fractional part of the lot size before the modulo test below.
        long lotSize = (long) LongDecimal.toDouble(instrument.getLotSize());
        // lot sizes that are multiples of 1000 are shown in thousands with a "K" suffix
        if (LongDecimal.compare(quantity, 1L) != 0 && lotSize % 1000L == 0L) {
            // lotSize / 1000L divides exactly because this branch requires a multiple of 1000; for
            // example, a lot size of 10000 and a quantity converting to 2.5 gives 2.5 * 10 = 25.0,
            // returned as "25.0K" because Math.rint yields a double, and a lot size of 0 also
            // passes the test and gives "0.0K".
            double res = LongDecimal.toDouble(LongDecimal.abs(quantity)) * (lotSize / 1000L);
            return new StringBuffer()
                .append(String.valueOf(Math.rint(res)))
                .append("K")
                .toString();
        } else {
            // Here the raw quantity is multiplied by the lot size as a long before conversion,
            // unlike the branch above, which converts first and then multiplies.
            double res = LongDecimal.toDouble(LongDecimal.abs(quantity) * lotSize);
            return String.valueOf(Math.rint(res));
        }
    }

    public int getAccountId() {
        return accountId;
    }

    public ListTO getAttachedOrders() {
        return attachedOrders;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getCode() {
        return code;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getFpl() {
        return fpl;
    }

    /**
     * Returns Gross P/L of the PositionTO object.
     *
     * @return gross P/L
     */
    public long getGrossPL() {
        return grossPL;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public PositionInsuranceTO getInsurance() {
        return insurance;
    }

    public long getMargin() {
        return margin;
    }

    /**
     * Returns Minimum Core Increment of this PositionTO object.
     * @return minCoreIncrement
     */
    public long getMinCoreIncrement() {
        return minCoreIncrement;
    }

    /**
     * Returns Minimum Order Size of this PositionTO object.
     * @return minOrderSize
     */
    public long getMinOrderSize() {
        return minOrderSize;
    }

    public long getOpenCommission() {
        return openCommission;
    }

    public long getPrice() {
        return price;
    }

    public long getQuantity() {
        return quantity;
    }

    public int getQuantityPrecision() {
        return quantityPrecision;
    }

    public long getRemainingQuantity() {
        return remainingQuantity;
    }

    public OrderTO getStopLoss() {
        return stopLoss;
    }

    public OrderTO getTakeProfit() {
        return takeProfit;
    }

    public long getTotalPL() {
        return totalPL;
    }

    /**
     * Combines the same twenty fields that equals compares, so equal positions hash equally.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (attachedOrders != null ? attachedOrders.hashCode() : 0);
        // Casting a long to int keeps only its low 32 bits; this affects only how values spread
        // across hash buckets, because equals still compares the full longs.
        result = 31 * result + (int) changeTime;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (int) currentPrice;
        result = 31 * result + (int) fpl;
        result = 31 * result + (int) grossPL;
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (insurance != null ? insurance.hashCode() : 0);
        result = 31 * result + (int) margin;
        result = 31 * result + (int) minCoreIncrement;
        result = 31 * result + (int) minOrderSize;
        result = 31 * result + (int) openCommission;
        result = 31 * result + (int) price;
        result = 31 * result + (int) quantity;
        result = 31 * result + quantityPrecision;
        result = 31 * result + (int) remainingQuantity;
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = 31 * result + (int) totalPL;
        return result;
    }

    /**
     * Applies a diff made by diffImpl, running Util.patch on each field in the same order and with
     * the same casts.
     */
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        PositionTO pos = (PositionTO) object;
        accountId = Util.patch(accountId, pos.accountId);
        attachedOrders = (ListTO) Util.patch(attachedOrders, pos.attachedOrders);
        changeTime = Util.patch(changeTime, pos.changeTime);
        code = (String) Util.patch(code, pos.code);
        currentPrice = Util.patch(currentPrice, pos.currentPrice);
        fpl = Util.patch(fpl, pos.fpl);
        grossPL = Util.patch(grossPL, pos.grossPL);
        instrument = (InstrumentTO) Util.patch(instrument, pos.instrument);
        insurance = (PositionInsuranceTO) Util.patch(insurance, pos.insurance);
        margin = Util.patch(margin, pos.margin);
        minCoreIncrement = Util.patch(minCoreIncrement, pos.minCoreIncrement);
        minOrderSize = Util.patch(minOrderSize, pos.minOrderSize);
        openCommission = Util.patch(openCommission, pos.openCommission);
        price = Util.patch(price, pos.price);
        quantity = Util.patch(quantity, pos.quantity);
        quantityPrecision = Util.patch(quantityPrecision, pos.quantityPrecision);
        remainingQuantity = Util.patch(remainingQuantity, pos.remainingQuantity);
        stopLoss = (OrderTO) Util.patch(stopLoss, pos.stopLoss);
        takeProfit = (OrderTO) Util.patch(takeProfit, pos.takeProfit);
        totalPL = Util.patch(totalPL, pos.totalPL);
    }

    /**
     * Fields are read in the same order writeSelf writes them, and each version check must match
     * the one in writeSelf, or every later field is read from the wrong bytes.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The protocol version is taken from the stream, so the same code reads data from peers on
        // older versions.
        int version = in.getProtocolVersion();
        super.readSelf(in);
        accountId = in.readCompactInt();
        // When the stream's version is below a threshold, that field is not read and keeps its
        // current value, which in a new instance is the initializer default of EMPTY or 0.
        if (version >= 38) {
            attachedOrders = (ListTO) in.readCustomSerializable();
        }
        if (version >= 28) {
            changeTime = in.readCompactLong();
        }
        code = in.readString();
        currentPrice = in.readCompactLong();
        fpl = in.readCompactLong();
        // grossPL, minCoreIncrement and minOrderSize share threshold 158; openCommission,
        // remainingQuantity and totalPL each have their own threshold.
        if (version >= 158) {
            grossPL = in.readCompactLong();
        }
        instrument = (InstrumentTO) in.readCustomSerializable();
        if (version >= 110) {
            insurance = (PositionInsuranceTO) in.readCustomSerializable();
        }
        if (version >= 7) {
            margin = in.readCompactLong();
        }
        if (version >= 158) {
            minCoreIncrement = in.readCompactLong();
        }
        if (version >= 158) {
            minOrderSize = in.readCompactLong();
        }
        if (version >= 175) {
            openCommission = in.readCompactLong();
        }
        price = in.readCompactLong();
        quantity = in.readCompactLong();
        if (version >= 121) {
            quantityPrecision = in.readCompactInt();
        }
        if (version >= 174) {
            remainingQuantity = in.readCompactLong();
        }
        if (version >= 35) {
            stopLoss = (OrderTO) in.readCustomSerializable();
        }
        if (version >= 35) {
            takeProfit = (OrderTO) in.readCustomSerializable();
        }
        if (version >= 182) {
            totalPL = in.readCompactLong();
        }
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setAttachedOrders(ListTO attachedOrders) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, which keeps the field non-null for setReadOnly and the other
        // methods that call it directly.
        this.attachedOrders = attachedOrders != null ? attachedOrders : ListTO.EMPTY;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setCode(String code) {
        checkReadOnly();
        // Null is stored as an empty string, matching the initializer default.
        this.code = code != null ? code : "";
    }

    public void setCurrentPrice(long currentPrice) {
        checkReadOnly();
        this.currentPrice = currentPrice;
    }

    public void setFpl(long fpl) {
        checkReadOnly();
        this.fpl = fpl;
    }

    public void setGrossPL(long grossPl) {
        checkReadOnly();
        this.grossPL = grossPl;
    }

    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        // Null becomes InstrumentTO.EMPTY, so formatQuantity and setReadOnly always have an object
        // to call.
        this.instrument = instrument != null ? instrument : InstrumentTO.EMPTY;
    }

    public void setInsurance(PositionInsuranceTO insurance) {
        checkReadOnly();
        this.insurance = insurance != null ? insurance : PositionInsuranceTO.EMPTY;
    }

    public void setMargin(long margin) {
        checkReadOnly();
        this.margin = margin;
    }

    public void setMinCoreIncrement(long minCoreIncrement) {
        checkReadOnly();
        this.minCoreIncrement = minCoreIncrement;
    }

    public void setMinOrderSize(long minOrderSize) {
        checkReadOnly();
        this.minOrderSize = minOrderSize;
    }

    public void setOpenCommission(long openCommission) {
        checkReadOnly();
        this.openCommission = openCommission;
    }

    public void setPrice(long price) {
        checkReadOnly();
        this.price = price;
    }

    public void setQuantity(long quantity) {
        checkReadOnly();
        this.quantity = quantity;
    }

    public void setQuantityPrecision(int quantityPrecision) {
        checkReadOnly();
        this.quantityPrecision = quantityPrecision;
    }

    /**
     * Freezes the nested objects only when super.setReadOnly returns true; the nested fields start
     * as EMPTY instances and the setters replace null with them, so each call here has an object
     * to act on.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            attachedOrders.setReadOnly();
            instrument.setReadOnly();
            insurance.setReadOnly();
            stopLoss.setReadOnly();
            takeProfit.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRemainingQuantity(long remainingQuantity) {
        checkReadOnly();
        this.remainingQuantity = remainingQuantity;
    }

    public void setStopLoss(OrderTO stopLoss) {
        checkReadOnly();
        // Null becomes OrderTO.EMPTY; takeProfit uses the same default.
        this.stopLoss = stopLoss != null ? stopLoss : OrderTO.EMPTY;
    }

    public void setTakeProfit(OrderTO takeProfit) {
        checkReadOnly();
        this.takeProfit = takeProfit != null ? takeProfit : OrderTO.EMPTY;
    }

    public void setTotalPL(long totalPL) {
        checkReadOnly();
        this.totalPL = totalPL;
    }

    /**
     * Prints the instrument followed by only five numeric fields, each formatted with
     * LongDecimal.toString.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(instrument);
        buffer.append("{price=");
        buffer.append(LongDecimal.toString(price));
        buffer.append(",quantity=");
        buffer.append(LongDecimal.toString(quantity));
        buffer.append(",currentPrice=");
        buffer.append(LongDecimal.toString(currentPrice));
        buffer.append("remainingQuantity=");
        buffer.append(LongDecimal.toString(remainingQuantity));
        buffer.append("fpl=");
        buffer.append(LongDecimal.toString(fpl));
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Writes with the same field order and the same version thresholds as readSelf, so a reader on
     * the same protocol version finds each field where it expects it.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        if (version >= 38) {
            out.writeCustomSerializable(attachedOrders);
        }
        if (version >= 28) {
            out.writeCompactLong(changeTime);
        }
        out.writeString(code);
        out.writeCompactLong(currentPrice);
        out.writeCompactLong(fpl);
        if (version >= 158) {
            out.writeCompactLong(grossPL);
        }
        out.writeCustomSerializable(instrument);
        if (version >= 110) {
            out.writeCustomSerializable(insurance);
        }
        if (version >= 7) {
            out.writeCompactLong(margin);
        }
        if (version >= 158) {
            out.writeCompactLong(minCoreIncrement);
        }
        if (version >= 158) {
            out.writeCompactLong(minOrderSize);
        }
        if (version >= 175) {
            out.writeCompactLong(openCommission);
        }
        out.writeCompactLong(price);
        out.writeCompactLong(quantity);
        if (version >= 121) {
            out.writeCompactInt(quantityPrecision);
        }
        if (version >= 174) {
            out.writeCompactLong(remainingQuantity);
        }
        if (version >= 35) {
            out.writeCustomSerializable(stopLoss);
        }
        if (version >= 35) {
            out.writeCustomSerializable(takeProfit);
        }
        if (version >= 182) {
            out.writeCompactLong(totalPL);
        }
    }

    /**
     * Fields are declared in alphabetical order, which diffImpl, patchImpl, equals, hashCode and
     * the stream methods also follow.
     */
    private int accountId;
    private ListTO attachedOrders;
    private long changeTime;
    private String code;
    private long currentPrice;
    private long fpl;
    private long grossPL;
    private InstrumentTO instrument;
    private PositionInsuranceTO insurance;
    private long margin;
    private long minCoreIncrement;
    private long minOrderSize;
    private long openCommission;
    private long price;
    private long quantity;
    private int quantityPrecision;
    private long remainingQuantity;
    private OrderTO stopLoss;
    private OrderTO takeProfit;
    private long totalPL;
    {
        // Gives object fields non-null defaults when an instance is created; numeric fields start
        // at 0.
        code = "";
        instrument = InstrumentTO.EMPTY;
        attachedOrders = ListTO.EMPTY;
        stopLoss = OrderTO.EMPTY;
        takeProfit = OrderTO.EMPTY;
        insurance = PositionInsuranceTO.EMPTY;
    }
}

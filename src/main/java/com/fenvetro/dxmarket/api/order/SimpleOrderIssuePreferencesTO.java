/*
 * Holds the price-related settings for issuing an order: an operation (BUY by default), a price
 * kept as a LongDecimal-composed long, a price error text, and separate price rules for buying and
 * selling. Every setter calls checkReadOnly before assigning. setReadOnly then freezes the nested
 * rules and operation as well. Subclasses extend copySelf, diffImpl, patchImpl, readSelf and
 * writeSelf, and each of these calls super first, so parent fields always come first. On the wire,
 * the two rule fields exist only from protocol version 36.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public abstract class SimpleOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
    private ParameterRuleTO buyPriceRule = ParameterRuleTO.EMPTY;
    private OrderOperationEnum operation = OrderOperationEnum.BUY;
    /**
     * Starts at the LongDecimal composition of 0.0 rather than a literal, so the default uses the
     * same encoding as any price passed to setPrice.
     */
    private long price = LongDecimal.compose(0.0D);
    private String priceError = "";
    private ParameterRuleTO sellPriceRule = ParameterRuleTO.EMPTY;

    public ParameterRuleTO getBuyPriceRule() { return buyPriceRule; }
    public OrderOperationEnum getOperation() { return operation; }
    public long getPrice() { return price; }
    public String getPriceError() { return priceError; }
    public ParameterRuleTO getSellPriceRule() { return sellPriceRule; }

    public void setBuyPriceRule(ParameterRuleTO buyPriceRule) {
        checkReadOnly();
        checkIfNull(buyPriceRule);
        this.buyPriceRule = buyPriceRule;
    }

    public void setOperation(OrderOperationEnum operation) {
        checkReadOnly();
        checkIfNull(operation);
        this.operation = operation;
    }

    public void setPrice(long price) {
        checkReadOnly();
        this.price = price;
    }

    public void setPriceError(String priceError) {
        checkReadOnly();
        checkIfNull(priceError);
        this.priceError = priceError;
    }

    /**
     * Cascades only when the superclass reports a state change, so a second call returns false
     * without touching the nested objects. priceError and price need no freezing because a String
     * and a primitive cannot be changed in place.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            buyPriceRule.setReadOnly();
            operation.setReadOnly();
            sellPriceRule.setReadOnly();
            return true;
        }
        return false;
    }

    public void setSellPriceRule(ParameterRuleTO sellPriceRule) {
        checkReadOnly();
        checkIfNull(sellPriceRule);
        this.sellPriceRule = sellPriceRule;
    }

    /**
     * Concrete subclasses replace this with a real copy, as StopOrderIssuePreferencesTO does by
     * creating a new instance and calling copySelf.
     */
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Copies references, so the original and the copy share the same ParameterRuleTO and operation
     * objects.
     */
    protected void copySelf(SimpleOrderIssuePreferencesTO copy) {
        super.copySelf(copy);
        copy.priceError = priceError;
        copy.price = price;
        copy.operation = operation;
        copy.buyPriceRule = buyPriceRule;
        copy.sellPriceRule = sellPriceRule;
    }

    /**
     * Replaces each field with the Util.diff result against the same field of the target. Fields
     * are visited in the same order as patchImpl, after the superclass fields.
     */
    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        SimpleOrderIssuePreferencesTO target = (SimpleOrderIssuePreferencesTO) diff;
        buyPriceRule = (ParameterRuleTO) Util.diff(buyPriceRule, target.buyPriceRule);
        operation = (OrderOperationEnum) Util.diff(operation, target.operation);
        price = Util.diff(price, target.price);
        priceError = (String) Util.diff(priceError, target.priceError);
        sellPriceRule = (ParameterRuleTO) Util.diff(sellPriceRule, target.sellPriceRule);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // Reached only after super.equals has returned true for o. Fields are compared null-safely
        // even though the setters pass every object value through checkIfNull.
        SimpleOrderIssuePreferencesTO that = (SimpleOrderIssuePreferencesTO) o;
        if (buyPriceRule != null ? !buyPriceRule.equals(that.buyPriceRule) : that.buyPriceRule != null) {
            return false;
        }
        if (operation != null ? !operation.equals(that.operation) : that.operation != null) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        if (priceError != null ? !priceError.equals(that.priceError) : that.priceError != null) {
            return false;
        }
        if (sellPriceRule != null ? !sellPriceRule.equals(that.sellPriceRule) : that.sellPriceRule != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (buyPriceRule != null ? buyPriceRule.hashCode() : 0);
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        // The cast keeps only the low 32 bits, so prices that differ only above bit 31 hash the
        // same. For example, 0x100000005 and 5 both contribute 5.
        result = 31 * result + (int) price;
        result = 31 * result + (priceError != null ? priceError.hashCode() : 0);
        result = 31 * result + (sellPriceRule != null ? sellPriceRule.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        SimpleOrderIssuePreferencesTO target = (SimpleOrderIssuePreferencesTO) diff;
        buyPriceRule = (ParameterRuleTO) Util.patch(buyPriceRule, target.buyPriceRule);
        operation = (OrderOperationEnum) Util.patch(operation, target.operation);
        price = Util.patch(price, target.price);
        priceError = (String) Util.patch(priceError, target.priceError);
        sellPriceRule = (ParameterRuleTO) Util.patch(sellPriceRule, target.sellPriceRule);
    }

    /**
     * The version is read before anything else because it decides which fields are present. Reads
     * mirror writeSelf field for field. At version 35 the stream holds the superclass fields, then
     * operation, price and priceError. Both rules then keep their current values, which are
     * ParameterRuleTO.EMPTY on a fresh instance.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        super.readSelf(in);
        if (v >= 36) {
            buyPriceRule = (ParameterRuleTO) in.readCustomSerializable();
        }
        operation = (OrderOperationEnum) in.readCustomSerializable();
        price = in.readCompactLong();
        priceError = in.readString();
        if (v >= 36) {
            sellPriceRule = (ParameterRuleTO) in.readCustomSerializable();
        }
    }

    public String toString() {
        return new StringBuffer()
                .append("SimpleOrderIssuePreferencesTO").append("{")
                .append("buyPriceRule").append("=").append(String.valueOf(buyPriceRule)).append(", ")
                .append("operation").append("=").append(String.valueOf(operation)).append(", ")
                .append("price").append("=").append(price).append(", ")
                .append("priceError").append("=").append(String.valueOf(priceError)).append(", ")
                .append("sellPriceRule").append("=").append(String.valueOf(sellPriceRule)).append(", ")
                .append(super.toString()).append("}")
                .toString();
    }

    /**
     * Must write in exactly the order readSelf reads. Any field added here needs the same version
     * gate on both sides, or older peers would misread every field after it.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);
        if (v >= 36) {
            out.writeCustomSerializable(buyPriceRule);
        }
        out.writeCustomSerializable(operation);
        out.writeCompactLong(price);
        out.writeString(priceError);
        if (v >= 36) {
            out.writeCustomSerializable(sellPriceRule);
        }
    }
}

/*
 * Holds the data an order editor needs to validate an order change: amounts and increments, lot
 * and order-size limits, available accounts and expirations, quote, position, insurance offer,
 * validation parameters and the validation result. Object-valued fields start as shared EMPTY
 * singletons, and six of the seven object setters swap null for such a singleton, so setReadOnly
 * can freeze nested objects without null checks. Copying, diff/patch and equality go through the
 * DiffableObject hooks. readSelf and writeSelf must read and write the same fields in the same
 * order under the same protocol-version gates.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.validation.MarketOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Inherits read-only state and the diff/patch/serialization framework from DiffableObject; each
 * protected hook here calls its super version first so inherited state is handled before this
 * class's fields.
 */
public class OrderValidationDetailsTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default instance, built and frozen in the static block and returned by
     * getEmptyInstance; any setter call on it passes through checkReadOnly.
     */
    public static final OrderValidationDetailsTO EMPTY;

    private long amount;

    private long amountIncrement;

    /**
     * Serialized only from protocol 121; readSelf leaves it untouched below that, so a freshly
     * constructed instance keeps zero.
     */
    private int amountPrecision;

    private ListTO availableAccounts;

    private ListTO availableExpirations;

    /**
     * Serialized only from protocol 114, together with validationResult.
     */
    private long convertRate;

    /**
     * Serialized only from protocol 110; an older stream leaves the EMPTY default in place on a
     * fresh instance.
     */
    private InstrumentInsuranceOfferTO insuranceOffer;

    private long lotSize;

    /**
     * Serialized only from protocol 172, as is minOrderSize.
     */
    private long maxOrderSize;

    /**
     * Serialized from protocol 41, two versions after the class's minimum supported version of 39.
     */
    private int minIncrement;

    private long minOrderSize;

    private boolean orderTypeEditable;

    /**
     * Declared as the general params type, but the constructor defaults it to
     * MarketOrderValidationParamsTO.EMPTY.
     */
    private OrderValidationParamsTO orderValidation;

    /**
     * Serialized only from protocol 111.
     */
    private PositionTO position;

    private QuoteTO quote;

    private OrderEditValidationResultTO validationResult;

    /**
     * Fills every object field except availableAccounts/availableExpirations individually;
     * setReadOnly and toString later dereference these fields, so a new instance has to start with
     * non-null values.
     */
    public OrderValidationDetailsTO() {
        this.quote = QuoteTO.EMPTY;
        // The chained assignment makes both list fields refer to the same ListTO.EMPTY instance
        // until a setter replaces one.
        this.availableAccounts = this.availableExpirations = ListTO.EMPTY;
        this.insuranceOffer = InstrumentInsuranceOfferTO.EMPTY;
        this.position = PositionTO.EMPTY;
        this.orderValidation = MarketOrderValidationParamsTO.EMPTY;
        this.validationResult = OrderEditValidationResultTO.EMPTY;
    }

    /**
     * Builds an unfrozen instance and copies into it, so the clone can be changed even when this
     * object is read-only.
     */
    protected Object cloneInternal() {
        OrderValidationDetailsTO orderValidationDetails = new OrderValidationDetailsTO();
        this.copySelf(orderValidationDetails);
        return orderValidationDetails;
    }

    /**
     * Shallow copy: primitives are copied by value, but quote, lists, insurance offer, position,
     * validation params and result are shared by reference with the source, so a change to a
     * nested object shows up in both.
     */
    protected void copySelf(OrderValidationDetailsTO to) {
        super.copySelf(to);
        to.quote = this.quote;
        to.availableAccounts = this.availableAccounts;
        to.availableExpirations = this.availableExpirations;
        to.amount = this.amount;
        to.amountIncrement = this.amountIncrement;
        to.lotSize = this.lotSize;
        to.convertRate = this.convertRate;
        to.minIncrement = this.minIncrement;
        to.amountPrecision = this.amountPrecision;
        to.minOrderSize = this.minOrderSize;
        to.maxOrderSize = this.maxOrderSize;
        to.insuranceOffer = this.insuranceOffer;
        to.position = this.position;
        to.orderValidation = this.orderValidation;
        to.validationResult = this.validationResult;
        to.orderTypeEditable = this.orderTypeEditable;
    }

    /**
     * Replaces each field it handles with Util.diff of this object's value and the other object's
     * value; the cast throws ClassCastException if obj is not an OrderValidationDetailsTO.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        OrderValidationDetailsTO orderValidationDetails = (OrderValidationDetailsTO) obj;
        this.amount = Util.diff(this.amount, orderValidationDetails.amount);
        this.amountIncrement = Util.diff(this.amountIncrement, orderValidationDetails.amountIncrement);
        this.amountPrecision = Util.diff(this.amountPrecision, orderValidationDetails.amountPrecision);
        this.availableAccounts = (ListTO) Util.diff(this.availableAccounts, orderValidationDetails.availableAccounts);
        this.availableExpirations = (ListTO) Util.diff(this.availableExpirations, orderValidationDetails.availableExpirations);
        this.convertRate = Util.diff(this.convertRate, orderValidationDetails.convertRate);
        this.insuranceOffer = (InstrumentInsuranceOfferTO) Util.diff(this.insuranceOffer, orderValidationDetails.insuranceOffer);
        this.lotSize = Util.diff(this.lotSize, orderValidationDetails.lotSize);
        this.maxOrderSize = Util.diff(this.maxOrderSize, orderValidationDetails.maxOrderSize);
        this.minIncrement = Util.diff(this.minIncrement, orderValidationDetails.minIncrement);
        this.minOrderSize = Util.diff(this.minOrderSize, orderValidationDetails.minOrderSize);
        this.orderValidation = (OrderValidationParamsTO) Util.diff(this.orderValidation, orderValidationDetails.orderValidation);
        this.position = (PositionTO) Util.diff(this.position, orderValidationDetails.position);
        this.quote = (QuoteTO) Util.diff(this.quote, orderValidationDetails.quote);
        this.validationResult = (OrderEditValidationResultTO) Util.diff(this.validationResult, orderValidationDetails.validationResult);
    }

    /**
     * The cast below assumes super.equals has already returned false for anything that is not this
     * type; object fields are compared null-safely, where two nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        OrderValidationDetailsTO that = (OrderValidationDetailsTO) obj;
        if (this.amount != that.amount) {
            return false;
        }
        if (this.amountIncrement != that.amountIncrement) {
            return false;
        }
        if (this.amountPrecision != that.amountPrecision) {
            return false;
        }
        if (this.availableAccounts != null ? !this.availableAccounts.equals(that.availableAccounts) : that.availableAccounts != null) {
            return false;
        }
        if (this.availableExpirations != null ? !this.availableExpirations.equals(that.availableExpirations) : that.availableExpirations != null) {
            return false;
        }
        if (this.convertRate != that.convertRate) {
            return false;
        }
        if (this.insuranceOffer != null ? !this.insuranceOffer.equals(that.insuranceOffer) : that.insuranceOffer != null) {
            return false;
        }
        if (this.lotSize != that.lotSize) {
            return false;
        }
        if (this.maxOrderSize != that.maxOrderSize) {
            return false;
        }
        if (this.minIncrement != that.minIncrement) {
            return false;
        }
        if (this.minOrderSize != that.minOrderSize) {
            return false;
        }
        if (this.orderTypeEditable != that.orderTypeEditable) {
            return false;
        }
        if (this.orderValidation != null ? !this.orderValidation.equals(that.orderValidation) : that.orderValidation != null) {
            return false;
        }
        if (this.position != null ? !this.position.equals(that.position) : that.position != null) {
            return false;
        }
        if (this.quote != null ? !this.quote.equals(that.quote) : that.quote != null) {
            return false;
        }
        if (this.validationResult != null ? !this.validationResult.equals(that.validationResult) : that.validationResult != null) {
            return false;
        }
        return true;
    }

    public long getAmount() {
        return this.amount;
    }

    public long getAmountIncrement() {
        return this.amountIncrement;
    }

    public int getAmountPrecision() {
        return this.amountPrecision;
    }

    public ListTO getAvailableAccounts() {
        return this.availableAccounts;
    }

    public ListTO getAvailableExpirations() {
        return this.availableExpirations;
    }

    public long getConvertRate() {
        return this.convertRate;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return this.insuranceOffer;
    }

    public long getLotSize() {
        return this.lotSize;
    }

    public long getMaxOrderSize() {
        return this.maxOrderSize;
    }

    public int getMinIncrement() {
        return this.minIncrement;
    }

    public long getMinOrderSize() {
        return this.minOrderSize;
    }

    public OrderValidationParamsTO getOrderValidation() {
        return this.orderValidation;
    }

    public PositionTO getPosition() {
        return this.position;
    }

    public QuoteTO getQuote() {
        return this.quote;
    }

    public OrderEditValidationResultTO getValidationResult() {
        return this.validationResult;
    }

    /**
     * Uses the same sixteen fields as equals, so equal objects hash alike. Longs are cast to int
     * and keep only their low 32 bits: an amount of 4294967301 (2^32 + 5) adds the same 5 as an
     * amount of 5.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (int) this.amount;
        result = result * 31 + (int) this.amountIncrement;
        result = result * 31 + this.amountPrecision;
        result = result * 31 + (this.availableAccounts != null ? this.availableAccounts.hashCode() : 0);
        result = result * 31 + (this.availableExpirations != null ? this.availableExpirations.hashCode() : 0);
        result = result * 31 + (int) this.convertRate;
        result = result * 31 + (this.insuranceOffer != null ? this.insuranceOffer.hashCode() : 0);
        result = result * 31 + (int) this.lotSize;
        result = result * 31 + (int) this.maxOrderSize;
        result = result * 31 + this.minIncrement;
        result = result * 31 + (int) this.minOrderSize;
        // Booleans contribute 1 or 0.
        result = result * 31 + (this.orderTypeEditable ? 1 : 0);
        result = result * 31 + (this.orderValidation != null ? this.orderValidation.hashCode() : 0);
        result = result * 31 + (this.position != null ? this.position.hashCode() : 0);
        result = result * 31 + (this.quote != null ? this.quote.hashCode() : 0);
        return result * 31 + (this.validationResult != null ? this.validationResult.hashCode() : 0);
    }

    public boolean isOrderTypeEditable() {
        return this.orderTypeEditable;
    }

    /**
     * Counterpart of diffImpl: merges the other object's values into this one field by field with
     * Util.patch.
     */
    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        OrderValidationDetailsTO orderValidationDetails = (OrderValidationDetailsTO) obj;
        this.amount = Util.patch(this.amount, orderValidationDetails.amount);
        this.amountIncrement = Util.patch(this.amountIncrement, orderValidationDetails.amountIncrement);
        this.amountPrecision = Util.patch(this.amountPrecision, orderValidationDetails.amountPrecision);
        this.availableAccounts = (ListTO) Util.patch(this.availableAccounts, orderValidationDetails.availableAccounts);
        this.availableExpirations = (ListTO) Util.patch(this.availableExpirations, orderValidationDetails.availableExpirations);
        this.convertRate = Util.patch(this.convertRate, orderValidationDetails.convertRate);
        this.insuranceOffer = (InstrumentInsuranceOfferTO) Util.patch(this.insuranceOffer, orderValidationDetails.insuranceOffer);
        this.lotSize = Util.patch(this.lotSize, orderValidationDetails.lotSize);
        this.maxOrderSize = Util.patch(this.maxOrderSize, orderValidationDetails.maxOrderSize);
        this.minIncrement = Util.patch(this.minIncrement, orderValidationDetails.minIncrement);
        this.minOrderSize = Util.patch(this.minOrderSize, orderValidationDetails.minOrderSize);
        this.orderValidation = (OrderValidationParamsTO) Util.patch(this.orderValidation, orderValidationDetails.orderValidation);
        this.position = (PositionTO) Util.patch(this.position, orderValidationDetails.position);
        this.quote = (QuoteTO) Util.patch(this.quote, orderValidationDetails.quote);
        this.validationResult = (OrderEditValidationResultTO) Util.patch(this.validationResult, orderValidationDetails.validationResult);
    }

    /**
     * Reads fields in exactly the order writeSelf writes them. A gated field is read only when the
     * stream's version reaches its gate. At version 100, for example, it reads amount,
     * amountIncrement, both lists, lotSize, minIncrement, orderTypeEditable, orderValidation and
     * quote, and skips amountPrecision, convertRate, insuranceOffer, maxOrderSize, minOrderSize,
     * position and validationResult.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams older than version 39 are rejected outright rather than partly read.
        if (protocolVersion >= 39) {
            super.readSelf(in);
            if (protocolVersion >= 88) {
                // amount and amountIncrement share the 88 gate but are tested separately, matching
                // writeSelf.
                this.amount = in.readCompactLong();
            }
            if (protocolVersion >= 88) {
                this.amountIncrement = in.readCompactLong();
            }
            if (protocolVersion >= 121) {
                this.amountPrecision = in.readCompactInt();
            }
            // The two lists, lotSize, orderTypeEditable, orderValidation and quote have no gate
            // beyond 39 and are always read.
            this.availableAccounts = (ListTO) in.readCustomSerializable();
            this.availableExpirations = (ListTO) in.readCustomSerializable();
            if (protocolVersion >= 114) {
                this.convertRate = in.readCompactLong();
            }
            if (protocolVersion >= 110) {
                // A value of another type in the stream makes this cast throw ClassCastException.
                this.insuranceOffer = (InstrumentInsuranceOfferTO) in.readCustomSerializable();
            }
            this.lotSize = in.readCompactLong();
            if (protocolVersion >= 172) {
                this.maxOrderSize = in.readCompactLong();
            }
            if (protocolVersion >= 41) {
                this.minIncrement = in.readCompactInt();
            }
            if (protocolVersion >= 172) {
                this.minOrderSize = in.readCompactLong();
            }
            this.orderTypeEditable = in.readBoolean();
            this.orderValidation = (OrderValidationParamsTO) in.readCustomSerializable();
            if (protocolVersion >= 111) {
                this.position = (PositionTO) in.readCustomSerializable();
            }
            this.quote = (QuoteTO) in.readCustomSerializable();
            if (protocolVersion >= 114) {
                this.validationResult = (OrderEditValidationResultTO) in.readCustomSerializable();
            }
        } else {
            // Same message as writeSelf, so either direction reports an unsupported version the
            // same way.
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    /**
     * Every setter calls checkReadOnly before assigning, so a frozen instance is checked before
     * any field changes.
     */
    public void setAmount(long amount) {
        this.checkReadOnly();
        this.amount = amount;
    }

    public void setAmountIncrement(long amountIncrement) {
        this.checkReadOnly();
        this.amountIncrement = amountIncrement;
    }

    public void setAmountPrecision(int amountPrecision) {
        this.checkReadOnly();
        this.amountPrecision = amountPrecision;
    }

    public void setAvailableAccounts(ListTO availableAccounts) {
        this.checkReadOnly();
        // Null becomes the empty list, which keeps the field non-null for setReadOnly, toString
        // and the null-tolerant equals.
        if (availableAccounts == null) {
            availableAccounts = ListTO.EMPTY;
        }

        this.availableAccounts = availableAccounts;
    }

    public void setAvailableExpirations(ListTO availableExpirations) {
        this.checkReadOnly();
        if (availableExpirations == null) {
            availableExpirations = ListTO.EMPTY;
        }

        this.availableExpirations = availableExpirations;
    }

    public void setConvertRate(long convertRate) {
        this.checkReadOnly();
        this.convertRate = convertRate;
    }

    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        this.checkReadOnly();
        // Null is swapped for the EMPTY offer for the same reason as the list setters.
        if (insuranceOffer == null) {
            insuranceOffer = InstrumentInsuranceOfferTO.EMPTY;
        }

        this.insuranceOffer = insuranceOffer;
    }

    public void setLotSize(long lotSize) {
        this.checkReadOnly();
        this.lotSize = lotSize;
    }

    public void setMaxOrderSize(long maxOrderSize) {
        this.checkReadOnly();
        this.maxOrderSize = maxOrderSize;
    }

    public void setMinIncrement(int minIncrement) {
        this.checkReadOnly();
        this.minIncrement = minIncrement;
    }

    public void setMinOrderSize(long minOrderSize) {
        this.checkReadOnly();
        this.minOrderSize = minOrderSize;
    }

    public void setOrderTypeEditable(boolean orderTypeEditable) {
        this.checkReadOnly();
        this.orderTypeEditable = orderTypeEditable;
    }

    public void setOrderValidation(OrderValidationParamsTO orderValidation) {
        this.checkReadOnly();
        // Unlike the other object setters, this one does not substitute an EMPTY value; the
        // argument goes through checkIfNull instead.
        this.checkIfNull(orderValidation);
        this.orderValidation = orderValidation;
    }

    public void setPosition(PositionTO position) {
        this.checkReadOnly();
        // Null becomes PositionTO.EMPTY.
        if (position == null) {
            position = PositionTO.EMPTY;
        }

        this.position = position;
    }

    public void setQuote(QuoteTO quote) {
        this.checkReadOnly();
        // Null becomes QuoteTO.EMPTY.
        if (quote == null) {
            quote = QuoteTO.EMPTY;
        }

        this.quote = quote;
    }

    /**
     * Freezes nested objects only when super.setReadOnly() returns true; otherwise nothing more is
     * done and false is returned. The cascade calls a method on each nested object, so it depends
     * on those fields being non-null.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Primitive fields need no freezing; only the seven object fields are cascaded, shared
            // EMPTY singletons included.
            this.availableAccounts.setReadOnly();
            this.availableExpirations.setReadOnly();
            this.insuranceOffer.setReadOnly();
            this.orderValidation.setReadOnly();
            this.position.setReadOnly();
            this.quote.setReadOnly();
            this.validationResult.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setValidationResult(OrderEditValidationResultTO validationResult) {
        this.checkReadOnly();
        // Null becomes OrderEditValidationResultTO.EMPTY.
        if (validationResult == null) {
            validationResult = OrderEditValidationResultTO.EMPTY;
        }

        this.validationResult = validationResult;
    }

    public String toString() {
        // Lists fields in alphabetical order, the same order as equals and hashCode, and puts the
        // superclass's string last inside the braces.
        StringBuffer sb = new StringBuffer("OrderValidationDetailsTO{");
        sb.append("amount=");
        sb.append(this.amount);
        sb.append(", ");
        sb.append("amountIncrement=");
        sb.append(this.amountIncrement);
        sb.append(", ");
        sb.append("amountPrecision=");
        sb.append(this.amountPrecision);
        sb.append(", ");
        sb.append("availableAccounts=");
        sb.append(this.availableAccounts);
        sb.append(", ");
        sb.append("availableExpirations=");
        sb.append(this.availableExpirations);
        sb.append(", ");
        sb.append("convertRate=");
        sb.append(this.convertRate);
        sb.append(", ");
        sb.append("insuranceOffer=");
        sb.append(this.insuranceOffer);
        sb.append(", ");
        sb.append("lotSize=");
        sb.append(this.lotSize);
        sb.append(", ");
        sb.append("maxOrderSize=");
        sb.append(this.maxOrderSize);
        sb.append(", ");
        sb.append("minIncrement=");
        sb.append(this.minIncrement);
        sb.append(", ");
        sb.append("minOrderSize=");
        sb.append(this.minOrderSize);
        sb.append(", ");
        sb.append("orderTypeEditable=");
        sb.append(this.orderTypeEditable);
        sb.append(", ");
        sb.append("orderValidation=");
        sb.append(this.orderValidation);
        sb.append(", ");
        sb.append("position=");
        sb.append(this.position);
        sb.append(", ");
        sb.append("quote=");
        sb.append(this.quote);
        sb.append(", ");
        sb.append("validationResult=");
        sb.append(this.validationResult);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirror of readSelf: every field's position and version gate must match there, or a reader at
     * the same version would misread every later field. An older peer receives fewer fields: at
     * version 111, for instance, amountPrecision, convertRate, maxOrderSize, minOrderSize and
     * validationResult are left out, while insuranceOffer and position are written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Versions below 39 throw InvalidObjectException instead of writing.
        if (protocolVersion >= 39) {
            super.writeSelf(out);
            if (protocolVersion >= 88) {
                out.writeCompactLong(this.amount);
            }
            if (protocolVersion >= 88) {
                out.writeCompactLong(this.amountIncrement);
            }
            if (protocolVersion >= 121) {
                out.writeCompactInt(this.amountPrecision);
            }
            out.writeCustomSerializable(this.availableAccounts);
            out.writeCustomSerializable(this.availableExpirations);
            if (protocolVersion >= 114) {
                out.writeCompactLong(this.convertRate);
            }
            if (protocolVersion >= 110) {
                out.writeCustomSerializable(this.insuranceOffer);
            }
            // lotSize is written at every supported version, between the insurance offer and the
            // size limits.
            out.writeCompactLong(this.lotSize);
            if (protocolVersion >= 172) {
                out.writeCompactLong(this.maxOrderSize);
            }
            if (protocolVersion >= 41) {
                out.writeCompactInt(this.minIncrement);
            }
            if (protocolVersion >= 172) {
                out.writeCompactLong(this.minOrderSize);
            }
            // The boolean, the validation params and the quote are written at every supported
            // version.
            out.writeBoolean(this.orderTypeEditable);
            out.writeCustomSerializable(this.orderValidation);
            if (protocolVersion >= 111) {
                out.writeCustomSerializable(this.position);
            }
            out.writeCustomSerializable(this.quote);
            if (protocolVersion >= 114) {
                out.writeCustomSerializable(this.validationResult);
            }
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    static {
        // Runs after the constructor is usable; freezing here also freezes the nested EMPTY
        // objects that the new instance points to.
        EMPTY = new OrderValidationDetailsTO();
        EMPTY.setReadOnly();
    }
}

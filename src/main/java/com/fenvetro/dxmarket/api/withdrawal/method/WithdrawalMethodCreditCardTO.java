/*
 * Carries the data for a credit-card withdrawal: an amount, a comment and a name as strings, plus
 * a nested CreditCardTO, on top of the state kept by AbstractWithdrawalMethodTO. Every operation
 * first delegates to the superclass and then handles the four own fields in one fixed order. This
 * applies to cloning through cloneInternal and copySelf, to diff and patch through Util, to
 * equality and hashing, and to wire serialization. Setters call checkReadOnly before assigning,
 * and setReadOnly also calls setReadOnly on the nested card.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodCreditCardTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Shared blank instance returned by getEmptyInstance; it is created and made read-only in the
     * static block at the end of the class.
     */
    public static final WithdrawalMethodCreditCardTO EMPTY;

    private String amount = "";
    private String comment = "";
    /**
     * Starts as the shared CreditCardTO.EMPTY rather than null; setReadOnly calls setReadOnly on
     * whatever card is held here.
     */
    private CreditCardTO creditCardTO = CreditCardTO.EMPTY;
    private String name = "";

    @Override
    protected Object cloneInternal() {
        // A fresh default instance is created and then overwritten by copySelf, so the clone ends
        // up with this object's base state and all four fields.
        WithdrawalMethodCreditCardTO clone = new WithdrawalMethodCreditCardTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(WithdrawalMethodCreditCardTO clone) {
        // Base state is copied first; the three strings are shared rather than copied, which is
        // enough because Java strings are immutable.
        super.copySelf(clone);
        clone.amount = amount;
        clone.comment = comment;
        // The clone receives its own copy of this CreditCardTO instance.
        clone.creditCardTO = creditCardTO == null ? null : (CreditCardTO) creditCardTO.clone();
        clone.name = name;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast assumes base is a WithdrawalMethodCreditCardTO; any other type raises
        // ClassCastException.
        WithdrawalMethodCreditCardTO dBase = (WithdrawalMethodCreditCardTO) base;
        amount = (String) Util.diff(this.amount, dBase.amount);
        comment = (String) Util.diff(this.comment, dBase.comment);
        creditCardTO = (CreditCardTO) Util.diff(this.creditCardTO, dBase.creditCardTO);
        name = (String) Util.diff(this.name, dBase.name);
    }

    @Override
    public boolean equals(Object thatObj) {
        if (!super.equals(thatObj)) {
            return false;
        }
        // Reached only after super.equals returned true for thatObj, and the cast relies on that.
        WithdrawalMethodCreditCardTO that = (WithdrawalMethodCreditCardTO) thatObj;
        // Null-tolerant comparison: two nulls count as equal, a null and a non-null do not; the
        // same pattern repeats for each field.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (creditCardTO != null ? !creditCardTO.equals(that.creditCardTO) : that.creditCardTO != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public CreditCardTO getCreditCard() {
        return creditCardTO;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.CREDIT_CARD;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal objects hash alike; with
        // superclass hash s, all three strings "" (hash 0) and card hash c, the result is 923521 *
        // s + 31 * c in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (creditCardTO != null ? creditCardTO.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        // Mirrors diffImpl field for field, passing each current value and the base value to
        // Util.patch.
        WithdrawalMethodCreditCardTO dBase = (WithdrawalMethodCreditCardTO) base;
        amount = (String) Util.patch(this.amount, dBase.amount);
        comment = (String) Util.patch(this.comment, dBase.comment);
        creditCardTO = (CreditCardTO) Util.patch(this.creditCardTO, dBase.creditCardTO);
        name = (String) Util.patch(this.name, dBase.name);
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch: the visitor overload taking WithdrawalMethodCreditCardTO is chosen at
        // compile time and its result is returned unchanged.
        return visitor.prepareDetails(this);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Protocol versions below 70 are rejected before anything is read, so the stream is left
        // untouched; version 70 or higher reads the full layout.
        if (ver < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        // Order must match writeSelf exactly: base state, amount, comment, card, name.
        super.readSelf(stream);
        amount = stream.readString();
        comment = stream.readString();
        creditCardTO = (CreditCardTO) stream.readCustomSerializable();
        name = stream.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setCreditCard(CreditCardTO creditCardTO) {
        checkReadOnly();
        checkIfNull(creditCardTO);
        this.creditCardTO = creditCardTO;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Only when the superclass returns true is the nested card frozen too; a false result
            // returns false and leaves the card as is.
            creditCardTO.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "WithdrawalMethodCreditCardTO{" +
                "amount=" + amount + ", " +
                "comment=" + comment + ", " +
                "creditCardTO=" + creditCardTO + ", " +
                "name=" + name + ", " +
                super.toString() +
                "}";
    }

    @Override
    public void writeSelf(CustomOutputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Same gate as readSelf, so writing and reading accept the same protocol versions.
        if (ver < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(stream);
        stream.writeString(amount);
        stream.writeString(comment);
        // The card goes out as a nested serializable object, matching readCustomSerializable on
        // the read side.
        stream.writeCustomSerializable(creditCardTO);
        stream.writeString(name);
    }

    static {
        EMPTY = new WithdrawalMethodCreditCardTO();
        // Freezing EMPTY here also calls setReadOnly on the CreditCardTO.EMPTY held in its card
        // field.
        EMPTY.setReadOnly();
    }
}

/*
 * Carries the data for a withdrawal of method WithdrawalMethodEnum.GLOBEPAY: amount, comment and
 * email strings that start empty, on top of AbstractWithdrawalMethodTO's state. Clone, diff,
 * patch, equality, hashing and serialization each delegate to the superclass first and then handle
 * amount, comment and email in that order. Serialization requires protocol version 136 or higher.
 * Each setter calls checkReadOnly and passes its value to checkIfNull before assigning it.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodGlobepayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Public shared blank instance, also returned by getEmptyInstance; it is created and made
     * read-only in the static block at the end.
     */
    public static final WithdrawalMethodGlobepayTO EMPTY;

    private String amount = "";
    private String comment = "";
    private String email = "";

    @Override
    protected Object cloneInternal() {
        // Fresh default instance, then copySelf overwrites the base state and all three fields;
        // the strings are shared because they are immutable.
        WithdrawalMethodGlobepayTO clone = new WithdrawalMethodGlobepayTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(WithdrawalMethodGlobepayTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.comment = comment;
        clone.email = email;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast assumes base is this exact type; each field takes the Util.diff result of its
        // own value and the base's value.
        WithdrawalMethodGlobepayTO dBase = (WithdrawalMethodGlobepayTO) base;
        this.amount = (String) Util.diff(this.amount, dBase.amount);
        this.comment = (String) Util.diff(this.comment, dBase.comment);
        this.email = (String) Util.diff(this.email, dBase.email);
    }

    @Override
    public boolean equals(Object thatObj) {
        if (!super.equals(thatObj)) {
            return false;
        }
        // Reached only after super.equals returned true; amount, comment and email are then
        // compared null-tolerantly.
        WithdrawalMethodGlobepayTO that = (WithdrawalMethodGlobepayTO) thatObj;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        return email != null ? email.equals(that.email) : that.email == null;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.GLOBEPAY;
    }

    @Override
    public int hashCode() {
        // Fields are hashed in the order equals uses; with all three strings empty, the result is
        // 29791 (31^3) times the superclass hash.
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        // Mirrors diffImpl through Util.patch in the same field order.
        WithdrawalMethodGlobepayTO dBase = (WithdrawalMethodGlobepayTO) base;
        this.amount = (String) Util.patch(this.amount, dBase.amount);
        this.comment = (String) Util.patch(this.comment, dBase.comment);
        this.email = (String) Util.patch(this.email, dBase.email);
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch to the visitor overload for this type; its result is returned unchanged.
        return visitor.prepareDetails(this);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Versions below 136 throw before any read; otherwise the order base, amount, comment,
        // email must match writeSelf.
        if (ver < 136)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readSelf(stream);
        amount = stream.readString();
        comment = stream.readString();
        email = stream.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        // checkReadOnly runs first, then the value goes to checkIfNull, and only then is it
        // assigned; the other two setters follow the same sequence.
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setEmail(String email) {
        checkReadOnly();
        checkIfNull(email);
        this.email = email;
    }

    @Override
    public String toString() {
        // The own fields come first, and the superclass's toString is embedded before the closing
        // brace.
        return "WithdrawalMethodGlobepayTO{" +
                "amount=" + amount + ", " +
                "comment=" + comment + ", " +
                "email=" + email + ", " +
                super.toString() +
                "}";
    }

    @Override
    public void writeSelf(CustomOutputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Same gate as readSelf, so both directions accept the same protocol versions.
        if (ver < 136)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(stream);
        stream.writeString(amount);
        stream.writeString(comment);
        stream.writeString(email);
    }

    static {
        EMPTY = new WithdrawalMethodGlobepayTO();
        // Frozen so that the single shared EMPTY can be handed out by getEmptyInstance.
        EMPTY.setReadOnly();
    }
}

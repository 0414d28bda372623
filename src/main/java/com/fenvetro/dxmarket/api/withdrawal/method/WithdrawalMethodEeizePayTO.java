/*
 * Carries the data for a withdrawal of method WithdrawalMethodEnum.EEZIE_PAY: an amount and a
 * comment as strings that start empty, on top of AbstractWithdrawalMethodTO's state. Clone, diff,
 * patch, equality, hashing and serialization each call the superclass first and then handle the
 * two fields in the order amount, comment. Serialization needs protocol version 193 or higher, and
 * the setters replace null with an empty string.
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

public class WithdrawalMethodEeizePayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Private shared blank instance, reachable only through getEmptyInstance and made read-only in
     * the static block at the end.
     */
    private static final WithdrawalMethodEeizePayTO EMPTY;

    /**
     * Amount
     */
    private String amount = "";
    /**
     * Comment
     */
    private String comment = "";


    @Override
    protected Object cloneInternal() {
        // Fresh default instance, then copySelf fills in the base state and both fields.
        WithdrawalMethodEeizePayTO clone = new WithdrawalMethodEeizePayTO();
        this.copySelf(clone);
        return clone;
    }

    protected void copySelf(WithdrawalMethodEeizePayTO clone) {
        super.copySelf(clone);
        clone.amount = this.amount;
        clone.comment = this.comment;

    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast assumes base is this exact type; each field takes the Util.diff result of its
        // own value and the base's value.
        WithdrawalMethodEeizePayTO dBase = (WithdrawalMethodEeizePayTO) base;
        this.amount = (String) Util.diff(this.amount, dBase.amount);
        this.comment = (String) Util.diff(this.comment, dBase.comment);
    }

    public boolean equals(Object thatObj) {
        if (!super.equals(thatObj)) {
            return false;
        } else {
            // Reached only after super.equals returned true; amount and comment are compared
            // null-tolerantly, so two nulls count as equal.
            WithdrawalMethodEeizePayTO that = (WithdrawalMethodEeizePayTO) thatObj;
            if (this.amount != null ? !this.amount.equals(that.amount) : that.amount != null) {
                return false;
            } else {
                return this.comment != null ? this.comment.equals(that.comment) : that.comment == null;
            }
        }
    }

    public String getAmount() {
        return this.amount;
    }

    public String getComment() {
        return this.comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.EEZIE_PAY;
    }

    public int hashCode() {
        // With both strings empty (hash 0), the result is 961 times the superclass hash, since
        // each step multiplies by 31 and adds 0.
        int result = super.hashCode();
        result = 31 * result + (this.amount != null ? this.amount.hashCode() : 0);
        result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        // Mirrors diffImpl through Util.patch in the same field order.
        WithdrawalMethodEeizePayTO dBase = (WithdrawalMethodEeizePayTO) base;
        this.amount = (String) Util.patch(this.amount, dBase.amount);
        this.comment = (String) Util.patch(this.comment, dBase.comment);
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch to the visitor overload for this type; its result is returned unchanged.
        return visitor.prepareDetails(this);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Versions below 193 throw before anything is read; from 193 on the layout is base,
        // amount, comment, matching writeSelf.
        if (ver < 193) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        } else {
            super.readSelf(stream);
            this.amount = stream.readString();
            this.comment = stream.readString();

        }
    }

    public void setAmount(String amount) {
        this.checkReadOnly();
        // Null is stored as "", so this setter never stores null; checkReadOnly runs first, and
        // setComment does the same.
        this.amount = amount == null ? "" : amount;
    }

    public void setComment(String comment) {
        this.checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public String toString() {
        return "WithdrawalMethodEeizePayTO{amount=" + this.amount + ", " +
                "comment=" + this.comment + ", " +
                 super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Same gate as readSelf, so writing and reading accept the same protocol versions.
        if (ver < 193) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        } else {
            super.writeSelf(stream);
            stream.writeString(this.amount);
            stream.writeString(this.comment);
        }
    }

    static {
        EMPTY = new WithdrawalMethodEeizePayTO();
        // Frozen so that the shared EMPTY can be returned by every getEmptyInstance call.
        EMPTY.setReadOnly();
    }
}

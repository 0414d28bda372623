/*
 * Holds the Neteller withdrawal fields of a withdrawal request (amount, Neteller id, name and
 * comment, all strings) on top of the shared state in AbstractWithdrawalMethodTO. Each operation
 * calls the superclass first and then handles the four local fields: copying for clones, diffing
 * and patching against another instance, equality, hashing, and binary reading and writing.
 * readSelf and writeSelf must handle the fields in the same order, and both refuse protocol
 * versions below 70. A shared read-only EMPTY instance is the empty value, and prepareDetails
 * hands the object to the visitor overload for this type.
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

/**
 * Details of WithdrawalRequest for Neteller
 */

public class WithdrawalMethodNetellerTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Shared blank instance returned by getEmptyInstance. The static block builds it with the
     * empty-string defaults and marks it read-only, so every caller gets the same object.
     */
    public static final WithdrawalMethodNetellerTO EMPTY;
    static {
        EMPTY = new WithdrawalMethodNetellerTO();
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String netellerId = "";
    private String name = "";
    private String comment = "";

    public WithdrawalMethodNetellerTO() {}

    protected Object cloneInternal() {
        WithdrawalMethodNetellerTO clone = new WithdrawalMethodNetellerTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Strings are immutable, so sharing the references with the clone is enough. super.copySelf
     * copies the inherited part first.
     */
    protected void copySelf(WithdrawalMethodNetellerTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.netellerId = netellerId;
        clone.name = name;
        clone.comment = comment;
    }

    /**
     * Replaces each local field with Util.diff of its own value and the base's value, after the
     * superclass has diffed its part. The cast means base must be a WithdrawalMethodNetellerTO, or
     * a ClassCastException is thrown.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodNetellerTO b = (WithdrawalMethodNetellerTO)base;
        amount = (String)Util.diff(amount, b.amount);
        comment = (String)Util.diff(comment, b.comment);
        name = (String)Util.diff(name, b.name);
        netellerId = (String)Util.diff(netellerId, b.netellerId);
    }

    public boolean equals(Object obj) {
        // The cast below relies on super.equals having already returned true for obj. The field
        // checks then count two nulls as equal.
        if (!super.equals(obj)) return false;
        WithdrawalMethodNetellerTO other = (WithdrawalMethodNetellerTO)obj;
        if (amount != null ? !amount.equals(other.amount) : other.amount != null) return false;
        if (comment != null ? !comment.equals(other.comment) : other.comment != null) return false;
        if (name != null ? !name.equals(other.name) : other.name != null) return false;
        if (netellerId != null ? !netellerId.equals(other.netellerId) : other.netellerId != null) return false;
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.NETELLER;
    }

    public String getName() {
        return name;
    }

    public String getNetellerId() {
        return netellerId;
    }

    /**
     * Mixes the same four fields that equals compares into the superclass hash with multiplier 31,
     * so equal objects get equal hashes. A null field adds 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (netellerId != null ? netellerId.hashCode() : 0);
        return result;
    }

    /**
     * Inverse step to diffImpl: each of the same four fields becomes Util.patch of its current
     * value and the matching field of diff, after the superclass patch.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodNetellerTO d = (WithdrawalMethodNetellerTO)diff;
        amount = (String)Util.patch(amount, d.amount);
        comment = (String)Util.patch(comment, d.comment);
        name = (String)Util.patch(name, d.name);
        netellerId = (String)Util.patch(netellerId, d.netellerId);
    }

    /**
     * Double dispatch: the visitor overload for WithdrawalMethodNetellerTO is picked from the
     * static type of this, and its result is returned unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * A stream at protocol version 69 fails with InvalidObjectException before anything is read,
     * while 70 and above proceed. The read order (superclass, amount, comment, name, netellerId)
     * must match writeSelf exactly, or values land in the wrong fields.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        amount = in.readString();
        comment = in.readString();
        name = in.readString();
        netellerId = in.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        // Unlike the other method classes, a null is not replaced by an empty string here. The
        // value goes through checkIfNull before it is stored.
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    public void setNetellerId(String netellerId) {
        checkReadOnly();
        checkIfNull(netellerId);
        this.netellerId = netellerId;
    }

    public String toString() {
        return "WithdrawalMethodNetellerTO{" + 
            "amount=" + amount + ", " +
            "comment=" + comment + ", " +
            "name=" + name + ", " +
            "netellerId=" + netellerId + ", " +
            super.toString() +
            "}";
    }

    /**
     * Writes the superclass part and then the four strings in the order readSelf expects. The
     * version check runs before anything is written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(name);
        out.writeString(netellerId);
    }
}

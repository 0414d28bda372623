/*
 * Holds PayPal withdrawal data (amount, email, name and comment strings) in addition to the state
 * kept by AbstractWithdrawalMethodTO. Copying, diffing, patching, equality, hashing and stream I/O
 * all call the superclass first and then handle the four local fields. Outside copySelf they go in
 * the order amount, comment, email, name. The setters store an empty string in place of null.
 * Serialization is refused below protocol version 115, and a public read-only EMPTY instance is
 * the value getEmptyInstance hands out.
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
 * Details of WithdrawalRequest for PayPal
 */

public class WithdrawalMethodPayPalTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Public shared blank instance, frozen by setReadOnly in the static block. Code using EMPTY
     * directly and code calling getEmptyInstance see the same object.
     */
    public static final WithdrawalMethodPayPalTO EMPTY;
    static {
        EMPTY = new WithdrawalMethodPayPalTO();
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String email = "";
    private String name = "";
    private String comment = "";

    public WithdrawalMethodPayPalTO() {}

    protected Object cloneInternal() {
        WithdrawalMethodPayPalTO clone = new WithdrawalMethodPayPalTO();
        copySelf(clone);
        return clone;
    }

    /**
     * The superclass part is copied first. The four strings are immutable and can be shared by
     * reference, so the order of the assignments below does not matter.
     */
    protected void copySelf(WithdrawalMethodPayPalTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.email = email;
        clone.name = name;
        clone.comment = comment;
    }

    /**
     * Overwrites each local field with Util.diff of its value and base's, after super.diffImpl.
     * base must be a WithdrawalMethodPayPalTO, or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodPayPalTO b = (WithdrawalMethodPayPalTO)base;
        amount = (String)Util.diff(amount, b.amount);
        comment = (String)Util.diff(comment, b.comment);
        email = (String)Util.diff(email, b.email);
        name = (String)Util.diff(name, b.name);
    }

    public boolean equals(Object obj) {
        // The cast relies on super.equals having already returned true for obj. A pair of nulls
        // counts as equal.
        if (!super.equals(obj)) return false;
        WithdrawalMethodPayPalTO other = (WithdrawalMethodPayPalTO)obj;
        if (amount != null ? !amount.equals(other.amount) : other.amount != null) return false;
        if (comment != null ? !comment.equals(other.comment) : other.comment != null) return false;
        if (email != null ? !email.equals(other.email) : other.email != null) return false;
        if (name != null ? !name.equals(other.name) : other.name != null) return false;
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return email;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.PAY_PAL;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike. With all four fields empty each
     * step adds 0, so the result is super.hashCode() times 31 four times, that is times 923521,
     * with int overflow wrapping.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Each of the four fields becomes Util.patch of its current value and the diff's matching
     * field. This mirrors diffImpl, and the superclass patch runs first.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodPayPalTO d = (WithdrawalMethodPayPalTO)diff;
        amount = (String)Util.patch(amount, d.amount);
        comment = (String)Util.patch(comment, d.comment);
        email = (String)Util.patch(email, d.email);
        name = (String)Util.patch(name, d.name);
    }

    /**
     * Double dispatch: the visitor overload for WithdrawalMethodPayPalTO is selected from the type
     * of this, and its return value is passed back unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Streams below protocol version 115 fail with InvalidObjectException before anything is read;
     * 114 fails and 115 reads. The fields must come off in writeSelf's order (superclass, amount,
     * comment, email, name).
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 115)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        amount = in.readString();
        comment = in.readString();
        email = in.readString();
        name = in.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        this.amount = amount != null ? amount : "";
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment != null ? comment : "";
    }

    /**
     * A null email is stored as "", so the getter returns an empty string rather than null after
     * setEmail(null).
     */
    public void setEmail(String email) {
        checkReadOnly();
        this.email = email != null ? email : "";
    }

    public void setName(String name) {
        checkReadOnly();
        this.name = name != null ? name : "";
    }

    public String toString() {
        return "WithdrawalMethodPayPalTO{" + 
            "amount=" + amount + ", " +
            "comment=" + comment + ", " +
            "email=" + email + ", " +
            "name=" + name + ", " +
            super.toString() +
            "}";
    }

    /**
     * The version check precedes any write. The string order here defines the layout that readSelf
     * relies on.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 115)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
        out.writeString(email);
        out.writeString(name);
    }
}

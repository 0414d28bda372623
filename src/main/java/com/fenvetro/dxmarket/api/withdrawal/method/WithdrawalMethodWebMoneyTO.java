/*
 * Holds four string fields for a WebMoney withdrawal, which getMethod reports as WEB_MONEY, and
 * supports copying, equality, hashing, diff/patch and custom streaming. A shared read-only EMPTY
 * instance serves as the empty value, and each setter checks read-only state and null before it
 * assigns. diffImpl, patchImpl, equals, hashCode, readSelf and writeSelf handle the parent's state
 * first. They then walk amount, comment, name and webMoneyId in that order. Both stream methods
 * refuse protocol versions below 70.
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

public class WithdrawalMethodWebMoneyTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Returned by getEmptyInstance and made read-only in the static block below, so the one
     * instance can be handed out freely while its setters still pass through checkReadOnly.
     */
    public static final WithdrawalMethodWebMoneyTO EMPTY = new WithdrawalMethodWebMoneyTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Declaration order differs from the order used everywhere else (amount, comment, name,
     * webMoneyId). Reordering these declarations therefore does not touch the stream format.
     */
    private String amount = "";
    private String webMoneyId = "";
    private String name = "";
    private String comment = "";

    protected Object cloneInternal() {
        WithdrawalMethodWebMoneyTO target = new WithdrawalMethodWebMoneyTO();
        copySelf(target);
        return target;
    }

    /**
     * Copies the parent's state first, then assigns all four fields by reference.
     */
    protected void copySelf(WithdrawalMethodWebMoneyTO target) {
        super.copySelf(target);
        target.amount = amount;
        target.webMoneyId = webMoneyId;
        target.name = name;
        target.comment = comment;
    }

    /**
     * Each field becomes Util.diff of its value and the same field of d1, in the order patchImpl
     * uses. d1 is cast without a check and must be this type.
     */
    protected void diffImpl(DiffableObject d1) {
        super.diffImpl(d1);
        WithdrawalMethodWebMoneyTO base = (WithdrawalMethodWebMoneyTO) d1;
        this.amount = (String) Util.<String>diff(this.amount, base.amount);
        this.comment = (String) Util.<String>diff(this.comment, base.comment);
        this.name = (String) Util.<String>diff(this.name, base.name);
        this.webMoneyId = (String) Util.<String>diff(this.webMoneyId, base.webMoneyId);
    }

    public boolean equals(Object d1) {
        if (!super.equals(d1)) {
            return false;
        }
        // Reached only when super.equals is true. Fields are compared in a null-aware way, so null
        // matches null.
        WithdrawalMethodWebMoneyTO other = (WithdrawalMethodWebMoneyTO) d1;
        if (this.amount != null ? !this.amount.equals(other.amount) : (other.amount != null)) {
            return false;
        }
        if (this.comment != null ? !this.comment.equals(other.comment) : (other.comment != null)) {
            return false;
        }
        if (this.name != null ? !this.name.equals(other.name) : (other.name != null)) {
            return false;
        }
        if (this.webMoneyId != null ? !this.webMoneyId.equals(other.webMoneyId) : (other.webMoneyId != null)) {
            return false;
        }
        return true;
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
        return WithdrawalMethodEnum.WEB_MONEY;
    }

    public String getName() {
        return this.name;
    }

    public String getWebMoneyId() {
        return this.webMoneyId;
    }

    /**
     * Example: with a parent hash of 2 and amount "1" (hash 49), the first step yields 2*31+49 =
     * 111. Each later field multiplies by 31 again before adding its own hash, with null counting
     * as 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + ((this.amount != null) ? this.amount.hashCode() : 0);
        result = result * 31 + ((this.comment != null) ? this.comment.hashCode() : 0);
        result = result * 31 + ((this.name != null) ? this.name.hashCode() : 0);
        return result * 31 + ((this.webMoneyId != null) ? this.webMoneyId.hashCode() : 0);
    }

    /**
     * After the parent, applies Util.patch field by field against d1, in the same order diffImpl
     * used.
     */
    protected void patchImpl(DiffableObject d1) {
        super.patchImpl(d1);
        WithdrawalMethodWebMoneyTO base = (WithdrawalMethodWebMoneyTO) d1;
        this.amount = (String) Util.<String>patch(this.amount, base.amount);
        this.comment = (String) Util.<String>patch(this.comment, base.comment);
        this.name = (String) Util.<String>patch(this.name, base.name);
        this.webMoneyId = (String) Util.<String>patch(this.webMoneyId, base.webMoneyId);
    }

    /**
     * Passes this to the visitor so the WebMoney overload runs, and returns its result as is.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // A version below 70, such as 69, fails here before any data is consumed.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // This order must match writeSelf exactly; a mismatch puts values into the wrong fields.
        this.amount = in.readString();
        this.comment = in.readString();
        this.name = in.readString();
        this.webMoneyId = in.readString();
    }

    public void setAmount(String amount) {
        // Read-only check first, then null check. The field is assigned only if both return
        // normally, and the other setters repeat this.
        checkReadOnly();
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

    public void setWebMoneyId(String webMoneyId) {
        checkReadOnly();
        checkIfNull(webMoneyId);
        this.webMoneyId = webMoneyId;
    }

    public String toString() {
        return "WithdrawalMethodWebMoneyTO{amount=" + this.amount + ", comment=" + this.comment + ", name=" + this.name + ", webMoneyId=" + this.webMoneyId + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same lower bound as readSelf, so nothing is written for a version that could not read it
        // back.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeString(this.amount);
        out.writeString(this.comment);
        out.writeString(this.name);
        out.writeString(this.webMoneyId);
    }
}

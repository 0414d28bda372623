/*
 * Holds four text fields (amount, phone, beneficiary name, comment) on top of what
 * AbstractWithdrawalMethodTO carries, and reports ASTRO_PAY as its method. Setters turn null into
 * an empty string instead of rejecting it. diff, patch, equals, hashCode, toString, copySelf and
 * both stream methods all walk the four fields in alphabetical order, which differs from the order
 * they are declared in. prepareDetails passes this object to a WithdrawalDetailsVisitor so the
 * visitor's overload for this class produces the result. Streaming is refused for any protocol
 * version below 196.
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

@SuppressWarnings("serial")
public class WithdrawalMethodAstroPayTO
    extends AbstractWithdrawalMethodTO
    implements CustomSerializable
{
    /**
     * Private here, unlike the request and response types, so other code reaches this baseline
     * only through getEmptyInstance; the static block freezes it right after construction.
     */
    private static final WithdrawalMethodAstroPayTO EMPTY = new WithdrawalMethodAstroPayTO();

    static {
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String phone = "";
    private String beneficiaryName = "";
    private String comment = "";

    public void setAmount(String amount) {
        checkReadOnly();
        // Null is stored as an empty string, so setAmount(null) and setAmount("") leave objects
        // that are equal and hash the same.
        this.amount = amount != null ? amount : "";
    }

    public void setPhone(String phone) {
        checkReadOnly();
        this.phone = phone != null ? phone : "";
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        this.beneficiaryName = beneficiaryName != null ? beneficiaryName : "";
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment != null ? comment : "";
    }

    /**
     * A supertype declares this getter, so code that holds only the supertype can still read the
     * amount of this method.
     */
    @Override
    public String getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.ASTRO_PAY;
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch: the compiler picks the visitor overload taking
        // WithdrawalMethodAstroPayTO from the static type of this, so each subclass needs its own
        // copy of this one-line body to reach its own overload.
        return visitor.prepareDetails(this);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        WithdrawalMethodAstroPayTO o = (WithdrawalMethodAstroPayTO)delta;
        // Fields here go in alphabetical order rather than declaration order, the same order
        // patchImpl, equals, hashCode and the stream methods use.
        amount = (String)Util.diff(amount, o.amount);
        beneficiaryName = (String)Util.diff(beneficiaryName, o.beneficiaryName);
        comment = (String)Util.diff(comment, o.comment);
        phone = (String)Util.diff(phone, o.phone);
    }

    @Override
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        WithdrawalMethodAstroPayTO o = (WithdrawalMethodAstroPayTO)delta;
        amount = (String)Util.patch(amount, o.amount);
        beneficiaryName = (String)Util.patch(beneficiaryName, o.beneficiaryName);
        comment = (String)Util.patch(comment, o.comment);
        phone = (String)Util.patch(phone, o.phone);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalMethodAstroPayTO that = (WithdrawalMethodAstroPayTO)o;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (beneficiaryName != null ? !beneficiaryName.equals(that.beneficiaryName) : that.beneficiaryName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // swapping the contents of two fields, such as comment and phone, normally gives a
        // different result.
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("WithdrawalMethodAstroPayTO");
        sb.append("{amount=").append(amount);
        sb.append(", beneficiaryName=").append(beneficiaryName);
        sb.append(", comment=").append(comment);
        sb.append(", phone=").append(phone);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalMethodAstroPayTO copy = new WithdrawalMethodAstroPayTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalMethodAstroPayTO copy) {
        super.copySelf(copy);
        copy.amount = amount;
        copy.beneficiaryName = beneficiaryName;
        copy.comment = comment;
        copy.phone = phone;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The check runs before super.readSelf, so for a version such as 195 the exception is
        // raised before any of this object's state is read.
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Values come off the stream in the order writeSelf puts them on: amount, beneficiaryName,
        // comment, phone. They are assigned straight to the fields, so the setters' null-to-empty
        // mapping is not applied here.
        amount = in.readString();
        beneficiaryName = in.readString();
        comment = in.readString();
        phone = in.readString();
     }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // This order is the wire format; moving any line here without the matching line in
        // readSelf would put each value into the wrong field on the reading side.
        out.writeString(amount);
        out.writeString(beneficiaryName);
        out.writeString(comment);
        out.writeString(phone);
     }

}

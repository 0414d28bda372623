/*
 * Holds four text fields (amount, pixKey, civil id number, comment) in addition to the state of
 * AbstractWithdrawalMethodTO, and reports BITOLO as its method. Every setter maps null to an empty
 * string, so values given through setters are never stored as null. The diff, patch, equality,
 * hash, text, copy and stream code handles the fields alphabetically: amount, civilIdNumber,
 * comment, pixKey. prepareDetails routes this object to the visitor overload for this class.
 * Either stream direction throws InvalidObjectException for protocol versions below 196.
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
public class WithdrawalMethodBitoloTO
    extends AbstractWithdrawalMethodTO
    implements CustomSerializable
{
    /**
     * Kept private; callers obtain it through getEmptyInstance, and it is made read-only in the
     * static block once built.
     */
    private static final WithdrawalMethodBitoloTO EMPTY = new WithdrawalMethodBitoloTO();

    static {
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String pixKey = "";
    private String civilIdNumber = "";
    private String comment = "";

    public void setAmount(String amount) {
        checkReadOnly();
        // A null argument becomes an empty string here rather than going through checkIfNull, so
        // this class accepts null where the card request's setDummy does not.
        this.amount = amount != null ? amount : "";
    }

    public void setPixKey(String pixKey) {
        checkReadOnly();
        this.pixKey = pixKey != null ? pixKey : "";
    }

    public void setCivilIdNumber(String civilIdNumber) {
        checkReadOnly();
        this.civilIdNumber = civilIdNumber != null ? civilIdNumber : "";
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment != null ? comment : "";
    }

    /**
     * Overrides a getter declared by a supertype, letting code that sees only that supertype read
     * this method's amount.
     */
    @Override
    public String getAmount() {
        return amount;
    }

    public String getPixKey() {
        return pixKey;
    }

    public String getCivilIdNumber() {
        return civilIdNumber;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        // Returns a fixed constant that depends only on the class, never on the fields set on the
        // instance.
        return WithdrawalMethodEnum.BITOLO;
    }

    @Override
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // The overload on the visitor is chosen at compile time from the static type
        // WithdrawalMethodBitoloTO, which is why this body cannot live once in the superclass.
        return visitor.prepareDetails(this);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        WithdrawalMethodBitoloTO o = (WithdrawalMethodBitoloTO)delta;
        // Alphabetical order here matches patchImpl and the stream methods, not the declaration
        // order, in which pixKey comes second.
        amount = (String)Util.diff(amount, o.amount);
        civilIdNumber = (String)Util.diff(civilIdNumber, o.civilIdNumber);
        comment = (String)Util.diff(comment, o.comment);
        pixKey = (String)Util.diff(pixKey, o.pixKey);
    }

    @Override
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        WithdrawalMethodBitoloTO o = (WithdrawalMethodBitoloTO)delta;
        amount = (String)Util.patch(amount, o.amount);
        civilIdNumber = (String)Util.patch(civilIdNumber, o.civilIdNumber);
        comment = (String)Util.patch(comment, o.comment);
        pixKey = (String)Util.patch(pixKey, o.pixKey);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalMethodBitoloTO that = (WithdrawalMethodBitoloTO)o;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (civilIdNumber != null ? !civilIdNumber.equals(that.civilIdNumber) : that.civilIdNumber != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (pixKey != null ? !pixKey.equals(that.pixKey) : that.pixKey != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The running value is multiplied by 31 at each step, so the result depends on field order
        // as well as field contents; equal objects still hash alike because equals checks the same
        // four fields.
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (civilIdNumber != null ? civilIdNumber.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (pixKey != null ? pixKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("WithdrawalMethodBitoloTO");
        sb.append("{amount=").append(amount);
        sb.append(", civilIdNumber=").append(civilIdNumber);
        sb.append(", comment=").append(comment);
        sb.append(", pixKey=").append(pixKey);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalMethodBitoloTO copy = new WithdrawalMethodBitoloTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalMethodBitoloTO copy) {
        super.copySelf(copy);
        copy.amount = amount;
        copy.civilIdNumber = civilIdNumber;
        copy.comment = comment;
        copy.pixKey = pixKey;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Checked before super.readSelf, so an old stream, for example one at version 150, fails
        // before this object's state is read.
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Reading order must mirror writeSelf: amount, civilIdNumber, comment, pixKey. Results are
        // assigned directly, so the setters' null-to-empty rule does not apply to values read
        // here.
        amount = in.readString();
        civilIdNumber = in.readString();
        comment = in.readString();
        pixKey = in.readString();
     }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // The write order defines the wire layout that readSelf expects, so any change here needs
        // the matching change there.
        out.writeString(amount);
        out.writeString(civilIdNumber);
        out.writeString(comment);
        out.writeString(pixKey);
     }

}

package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Submit a withdrawal.
 */
public class SubmitWithdrawalRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Shared default instance, frozen in the static block below. getEmptyInstance returns it and
     * isEmpty compares against it, so it must never be changed.
     */
    public static final SubmitWithdrawalRequest EMPTY = new SubmitWithdrawalRequest();
    
    static {
        EMPTY.setReadOnly();
    }
    
    /**
     * String fields start as "" and the setters turn null into "". An object built only through
     * setters therefore holds no null strings.
     */
    private String accountId = "";
    private long amount;
    private int paymentMethodId;
    private String targetCurrencyCode = "";
    
    public SubmitWithdrawalRequest() {
    }
    
    /**
     * Copies this object.
     */
    protected Object cloneInternal() {
        SubmitWithdrawalRequest copy = new SubmitWithdrawalRequest();
        copySelf(copy);
        return copy;
    }
    
    /**
     * Copies this object to destination.
     */
    protected void copySelf(SubmitWithdrawalRequest dest) {
        // Superclass state is copied first. The strings are shared with the copy, which is
        // harmless because they are immutable.
        super.copySelf(dest);
        dest.accountId = accountId;
        dest.targetCurrencyCode = targetCurrencyCode;
        dest.amount = amount;
        dest.paymentMethodId = paymentMethodId;
    }
    
    /**
     * Produces difference between that and base as this.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // Base must be a SubmitWithdrawalRequest; any other type fails this cast with
        // ClassCastException.
        SubmitWithdrawalRequest baseObject = (SubmitWithdrawalRequest) base;
        accountId = (String) Util.diff(accountId, baseObject.accountId);
        amount = Util.diff(amount, baseObject.amount);
        paymentMethodId = Util.diff(paymentMethodId, baseObject.paymentMethodId);
        targetCurrencyCode = (String) Util.diff(targetCurrencyCode, baseObject.targetCurrencyCode);
    }
    
    /**
     * Returns true if the specified object is equal to this object.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // Reached only after super.equals accepted o. If o is of another class, this cast throws
        // ClassCastException.
        SubmitWithdrawalRequest that = (SubmitWithdrawalRequest) o;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) {
            return false;
        }
        if (amount != that.amount) {
            return false;
        }
        if (paymentMethodId != that.paymentMethodId) {
            return false;
        }
        if (targetCurrencyCode != null ? !targetCurrencyCode.equals(that.targetCurrencyCode) : that.targetCurrencyCode != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Get the account ID.
     */
    public String getAccountId() {
        return accountId;
    }
    
    /**
     * Get the amount to be withdrawn.
     */
    public long getAmount() {
        return amount;
    }
    
    /**
     * Returns an empty instance of this object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    /**
     * Get the payment method ID.
     */
    public int getPaymentMethodId() {
        return paymentMethodId;
    }
    
    /**
     * Get the target currency code.
     */
    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }
    
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        // The cast keeps only the low 32 bits of amount, so 1 and 4294967297 (2^32 + 1) add the
        // same term. Equal objects still hash alike, and equals still tells these apart.
        result = 31 * result + (int) amount;
        result = 31 * result + paymentMethodId;
        result = 31 * result + (targetCurrencyCode != null ? targetCurrencyCode.hashCode() : 0);
        return result;
    }
    
    /**
     * Returns true if this object is empty (represents default values of all fields).
     *
     * Note that (x.isEmpty() == x.equals(x.getEmptyInstance()) and there is always no need to invoke this method.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }
    
    /**
     * Applies difference stored as custom object to this object.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        SubmitWithdrawalRequest diffObject = (SubmitWithdrawalRequest) diff;
        accountId = (String) Util.patch(accountId, diffObject.accountId);
        amount = Util.patch(amount, diffObject.amount);
        paymentMethodId = Util.patch(paymentMethodId, diffObject.paymentMethodId);
        targetCurrencyCode = (String) Util.patch(targetCurrencyCode, diffObject.targetCurrencyCode);
    }
    
    /**
     * Reads this object from a custom input stream.
     *
     * @see CustomInputStream
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 121 are refused. The read order here must match writeSelf exactly, or
        // every later field is misread.
        int v = in.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.readSelf(in);
        accountId = in.readString();
        amount = in.readCompactLong();
        // Since v is at least 121 here, this branch runs only for 121 and 122. Those versions
        // carry an extra string after amount.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: read and discarded
            in.readString();
        }
        // For 121 and 122, paymentMethodId is absent from the stream and keeps its current value,
        // which is 0 on a new object.
        if (v >= 123) {
            paymentMethodId = in.readCompactInt();
        }
        targetCurrencyCode = in.readString();
    }
    
    /**
     * Set the account ID.
     */
    public void setAccountId(String value) {
        // The read-only check comes before the assignment so that frozen instances such as EMPTY
        // stay unchanged.
        checkReadOnly();
        accountId = value == null ? "" : value;
    }
    
    /**
     * Set the amount to be withdrawn.
     */
    public void setAmount(long value) {
        checkReadOnly();
        amount = value;
    }
    
    /**
     * Set the payment method ID.
     */
    public void setPaymentMethodId(int value) {
        checkReadOnly();
        paymentMethodId = value;
    }
    
    /**
     * Set the target currency code.
     */
    public void setTargetCurrencyCode(String value) {
        checkReadOnly();
        targetCurrencyCode = value == null ? "" : value;
    }
    
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("SubmitWithdrawalRequest{");
        result.append("accountId=").append(accountId);
        result.append(", ");
        result.append("amount=").append(amount);
        result.append(", ");
        result.append("paymentMethodId=").append(paymentMethodId);
        result.append(", ");
        result.append("targetCurrencyCode=").append(targetCurrencyCode);
        result.append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }
    
    /**
     * Writes this object to a custom output stream.
     *
     * @see CustomOutputStream
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.writeSelf(out);
        out.writeString(accountId);
        out.writeCompactLong(amount);
        // Mirrors readSelf. Versions 121 and 122 get an empty string in the legacy slot so their
        // readers stay aligned, and paymentMethodId is not sent to them.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: written as empty
            out.writeString("");
        }
        if (v >= 123) {
            out.writeCompactInt(paymentMethodId);
        }
        out.writeString(targetCurrencyCode);
    }
}

/*
 * Carries the answer to a deposit-amounts request: the offered deposit amounts, ATM options,
 * default, minimum and maximum amounts, an error indicator and the request being answered. Each
 * mutator calls checkReadOnly first, and setReadOnly passes the frozen state down to the nested
 * list, error and request objects. Copying, diffing, patching, equality, hashing and printing all
 * walk the same field set, mostly in alphabetical order. readSelf and writeSelf must stay in step
 * field by field, with the same order and the same protocol-version gates, or a stream written by
 * one side cannot be read by the other.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DepositAmountsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Starts as the shared empty request; changeRequest replaces it with the object returned by
     * change().
     */
    private DepositAmountsRequest request = DepositAmountsRequest.EMPTY;

    private ErrorTO error = ErrorTO.EMPTY;
    private ListTO depositAmounts = ListTO.EMPTY;
    private ListTO atmOptions = ListTO.EMPTY;
    private int defaultAmount;
    private int maxAmount;
    private int minAmount;
    /**
     * Shared reference instance returned by getEmptyInstance and compared against by isEmpty; the
     * static block below freezes it.
     */
    public static final DepositAmountsResponse EMPTY = new DepositAmountsResponse();
    
    static {
        // Through the setReadOnly override, freezing EMPTY also freezes the empty ATM list, amount
        // list, error and request it points to.
        EMPTY.setReadOnly();
    }

    /**
     * Returns change request.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The read-only check comes first, so a frozen response rejects the call before the
        // request is swapped; storing the result means getChangeRequest later returns the same
        // object.
        return request = (DepositAmountsRequest)request.change();
    }

    protected Object cloneInternal() {
        // Uses the public no-arg constructor and then fills the new object from this one through
        // copySelf.
        DepositAmountsResponse obj = new DepositAmountsResponse();
        copySelf(obj);
        return obj;
    }

    /**
     * Shallow copy: the nested lists, error and request are shared between the two objects, not
     * duplicated, while the int amounts are copied by value.
     */
    protected void copySelf(DepositAmountsResponse obj) {
        super.copySelf(obj);
        obj.request = request;
        obj.error = error;
        obj.depositAmounts = depositAmounts;
        obj.atmOptions = atmOptions;
        obj.defaultAmount = defaultAmount;
        obj.maxAmount = maxAmount;
        obj.minAmount = minAmount;
    }

    /**
     * Runs the superclass part first, then replaces each field with Util.diff of this value and
     * the other object's value, one field at a time.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        DepositAmountsResponse that = (DepositAmountsResponse)obj;
        this.atmOptions = (ListTO)Util.diff(this.atmOptions, that.atmOptions);
        this.defaultAmount = Util.diff(this.defaultAmount, that.defaultAmount);
        this.depositAmounts = (ListTO)Util.diff(this.depositAmounts, that.depositAmounts);
        this.error = (ErrorTO)Util.diff(this.error, that.error);
        this.maxAmount = Util.diff(this.maxAmount, that.maxAmount);
        this.minAmount = Util.diff(this.minAmount, that.minAmount);
        this.request = (DepositAmountsRequest)Util.diff(this.request, that.request);
    }

    /**
     * Superclass state is compared first; reference fields are compared null-safely with equals
     * and the int amounts with ==, stopping at the first difference.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        DepositAmountsResponse that = (DepositAmountsResponse)obj;
        if (this.atmOptions != null ? !this.atmOptions.equals(that.atmOptions) : that.atmOptions != null) {
            return false;
        }
        if (this.defaultAmount != that.defaultAmount) {
            return false;
        }
        if (this.depositAmounts != null ? !this.depositAmounts.equals(that.depositAmounts) : that.depositAmounts != null) {
            return false;
        }
        if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
            return false;
        }
        if (this.maxAmount != that.maxAmount) {
            return false;
        }
        if (this.minAmount != that.minAmount) {
            return false;
        }
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
            return false;
        }
        return true;
    }

    /**
     * Returns mandatory list of atm options.
     */
    public ListTO getAtmOptions() {
        return atmOptions;
    }

    /**
     * Returns read-only change request.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Returns mandatory default amount of deposit.
     */
    public int getDefaultAmount() {
        return defaultAmount;
    }

    /**
     * Returns mandatory list of deposit amounts.
     */
    public ListTO getDepositAmounts() {
        return depositAmounts;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns mandatory error indicator.
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Returns mandatory max deposit amount.
     */
    public int getMaxAmount() {
        return maxAmount;
    }

    /**
     * Returns mandatory min deposit amount.
     */
    public int getMinAmount() {
        return minAmount;
    }

    /**
     * Folds the fields into the superclass hash with the multiply-by-31 scheme, in the same field
     * order as equals; for example, a superclass hash of 1, a null atmOptions (0) and
     * defaultAmount 5 give 1*31+0=31, then 31*31+5=966. Overflow wraps silently as int arithmetic.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (atmOptions != null ? atmOptions.hashCode() : 0);
        result = result * 31 + defaultAmount;
        result = result * 31 + (depositAmounts != null ? depositAmounts.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + maxAmount;
        result = result * 31 + minAmount;
        result = result * 31 + (request != null ? request.hashCode() : 0);
        return result;
    }

    /**
     * True when every field and the superclass state equal those of EMPTY, so a response whose
     * fields were set back to their defaults also counts as empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        DepositAmountsResponse that = (DepositAmountsResponse)obj;
        this.atmOptions = (ListTO)Util.patch(this.atmOptions, that.atmOptions);
        this.defaultAmount = Util.patch(this.defaultAmount, that.defaultAmount);
        this.depositAmounts = (ListTO)Util.patch(this.depositAmounts, that.depositAmounts);
        this.error = (ErrorTO)Util.patch(this.error, that.error);
        this.maxAmount = Util.patch(this.maxAmount, that.maxAmount);
        this.minAmount = Util.patch(this.minAmount, that.minAmount);
        this.request = (DepositAmountsRequest)Util.patch(this.request, that.request);
    }

    /**
     * Streams below version 122 are rejected before anything is read; from 143 on the ATM options
     * come first, while older streams leave atmOptions at its current value, which is ListTO.EMPTY
     * on a freshly built object.
     */
    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        if (protocolVersion < 122) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(cis);
        if (protocolVersion >= 143) {
            atmOptions = (ListTO)cis.readCustomSerializable();
        }
        // The order of these reads must match writeSelf exactly, since the stream carries values
        // without field names.
        defaultAmount = cis.readCompactInt();
        depositAmounts = (ListTO)cis.readCustomSerializable();
        error = (ErrorTO)cis.readCustomSerializable();
        maxAmount = cis.readCompactInt();
        minAmount = cis.readCompactInt();
        request = (DepositAmountsRequest)cis.readCustomSerializable();
    }

    /**
     * Sets mandatory list of atm options.
     */
    public void setAtmOptions(ListTO atmOptions) {
        checkReadOnly();
        // A null argument is stored as ListTO.EMPTY, so after this setter the getter returns a
        // non-null list.
        this.atmOptions = atmOptions == null ? ListTO.EMPTY : atmOptions;
    }

    /**
     * Sets mandatory default amount of deposit.
     */
    public void setDefaultAmount(int defaultAmount) {
        checkReadOnly();
        this.defaultAmount = defaultAmount;
    }

    /**
     * Sets mandatory list of deposit amounts.
     */
    public void setDepositAmounts(ListTO depositAmounts) {
        checkReadOnly();
        this.depositAmounts = depositAmounts == null ? ListTO.EMPTY : depositAmounts;
    }

    /**
     * Sets mandatory error indicator.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    /**
     * Sets mandatory max deposit amount.
     */
    public void setMaxAmount(int maxAmount) {
        checkReadOnly();
        this.maxAmount = maxAmount;
    }

    /**
     * Sets mandatory min deposit amount.
     */
    public void setMinAmount(int minAmount) {
        checkReadOnly();
        this.minAmount = minAmount;
    }

    /**
     * Marks this object as read-only, so that modification operations are no longer allowed.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only when the superclass call returns true; otherwise nothing
        // else is touched and false is returned.
        if (super.setReadOnly()) {
            this.atmOptions.setReadOnly();
            this.depositAmounts.setReadOnly();
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets change request.
     */
    public void setRequest(DepositAmountsRequest request) {
        this.request = request;
    }

    /**
     * Prints the own fields first and appends the superclass text inside the same braces.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositAmountsResponse{");
        sb.append("atmOptions=").append(atmOptions).append(", ");
        sb.append("defaultAmount=").append(defaultAmount).append(", ");
        sb.append("depositAmounts=").append(depositAmounts).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("maxAmount=").append(maxAmount).append(", ");
        sb.append("minAmount=").append(minAmount).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirrors readSelf: the same 122 minimum, ATM options only from 143, then the remaining fields
     * in the same order.
     */
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        if (protocolVersion < 122) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(cos);
        if (protocolVersion >= 143) {
            cos.writeCustomSerializable(atmOptions);
        }
        cos.writeCompactInt(defaultAmount);
        cos.writeCustomSerializable(depositAmounts);
        cos.writeCustomSerializable(error);
        cos.writeCompactInt(maxAmount);
        cos.writeCompactInt(minAmount);
        cos.writeCustomSerializable(request);
    }
}

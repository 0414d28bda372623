/*
 * Holds the reply to a deposit URL request: the URL, amount limits as text, a list of deposit
 * bonuses, an error and the originating request, which getChangeRequest hands to the
 * UpdateResponse machinery. Setters replace null with "" or the matching EMPTY object, so readers
 * normally see non-null values. Copying, diffing and patching work through the same seven fields.
 * writeSelf and readSelf stream those fields in one fixed order, and which of them are present
 * depends on the protocol version. A shared EMPTY instance is frozen at class load and serves as
 * the baseline returned by getEmptyInstance.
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

public class DepositUrlResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * EMPTY is built by the no-arg constructor, so every field still holds its default ("" or the
     * nested EMPTY) when the static block below freezes it.
     */
    public static final DepositUrlResponseTO EMPTY = new DepositUrlResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    //request
    private DepositUrlRequestTO request = DepositUrlRequestTO.EMPTY;

    /**
     * Amounts are carried as text rather than numbers; the setters store a null argument as "".
     */
    private String amount = "";
    private String depositUrl = "";
    private String minAmount = "";
    private String maxAmount = "";

    private ListTO depositBonusesList = ListTO.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;

    public void setRequest(DepositUrlRequestTO depositUrlRequestTO) {
        request = depositUrlRequestTO;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        checkReadOnly();
        this.amount = amount == null ? "" : amount;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(String depositUrl) {
        checkReadOnly();
        this.depositUrl = depositUrl == null ? "" : depositUrl;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        checkReadOnly();
        this.minAmount = minAmount == null ? "" : minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        checkReadOnly();
        this.maxAmount = maxAmount == null ? "" : maxAmount;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        // Falls back to ErrorTO.EMPTY instead of null, so setReadOnly can call
        // errorTO.setReadOnly() without a null check; setDepositBonusesList does the same with
        // ListTO.EMPTY.
        errorTO = value == null ? ErrorTO.EMPTY : value;
    }

    public ListTO getDepositBonusesList() {
        return depositBonusesList;
    }

    public void setDepositBonusesList(ListTO value) {
        checkReadOnly();
        depositBonusesList = value == null ? ListTO.EMPTY : value;
    }

    /**
     * Returns the stored request as it is, without calling change() as changeRequest does.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    // ----------------------------------------------
    // ------------ low-level implementation --------
    // ----------------------------------------------

    public DepositUrlResponseTO() {
    }

    /**
     * Calls change() on the current request and stores the result back into the field, so later
     * getChangeRequest calls return the changed request; the cast requires change() to yield a
     * DepositUrlRequestTO.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (DepositUrlRequestTO) request.change();
    }

    /**
     * Assigns references rather than copying them, so the target shares the request, error and
     * bonus list objects with this instance.
     */
    protected void copySelf(DepositUrlResponseTO t) {
        super.copySelf(t);

        t.request = request;
        t.amount = amount;
        t.depositUrl = depositUrl;
        t.minAmount = minAmount;
        t.maxAmount = maxAmount;

	    t.errorTO = errorTO;
        t.depositBonusesList = depositBonusesList;
    }

    /**
     * Each field is replaced by what Util.diff returns for its current value and the value in
     * nextObj; patchImpl applies Util.patch to the same seven fields in the same order.
     */
    protected void diffImpl(DiffableObject nextObj) {
        super.diffImpl(nextObj);
        request = (DepositUrlRequestTO) Util.diff(request, ((DepositUrlResponseTO) nextObj).request);

        amount = (String) Util.diff(amount, ((DepositUrlResponseTO) nextObj).amount);
        depositUrl = (String) Util.diff(depositUrl, ((DepositUrlResponseTO) nextObj).depositUrl);
        minAmount = (String) Util.diff(minAmount, ((DepositUrlResponseTO) nextObj).minAmount);
        maxAmount = (String) Util.diff(maxAmount, ((DepositUrlResponseTO) nextObj).maxAmount);

        errorTO = (ErrorTO) Util.diff(errorTO, ((DepositUrlResponseTO) nextObj).errorTO);
        depositBonusesList = (ListTO) Util.diff(depositBonusesList, ((DepositUrlResponseTO) nextObj).depositBonusesList);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject nextObj) {
        super.patchImpl(nextObj);
        request = (DepositUrlRequestTO) Util.patch(request, ((DepositUrlResponseTO) nextObj).request);

        amount = (String) Util.patch(amount, ((DepositUrlResponseTO) nextObj).amount);
        depositUrl = (String) Util.patch(depositUrl, ((DepositUrlResponseTO) nextObj).depositUrl);
        minAmount = (String) Util.patch(minAmount, ((DepositUrlResponseTO) nextObj).minAmount);
        maxAmount = (String) Util.patch(maxAmount, ((DepositUrlResponseTO) nextObj).maxAmount);

        errorTO = (ErrorTO) Util.patch(errorTO, ((DepositUrlResponseTO) nextObj).errorTO);
        depositBonusesList = (ListTO) Util.patch(depositBonusesList, ((DepositUrlResponseTO) nextObj).depositBonusesList);
    }

    /**
     * Creates a fresh instance and fills it through copySelf, so the clone shares its nested
     * objects with this one.
     */
    protected Object cloneInternal() {
        DepositUrlResponseTO result = new DepositUrlResponseTO();
        copySelf(result);
        return result;
    }

    /**
     * The nested objects are frozen only when the superclass call returns true; otherwise the
     * method returns false and leaves request, errorTO and depositBonusesList as they are.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }

        depositBonusesList.setReadOnly();
        errorTO.setReadOnly();
        request.setReadOnly();

        return true;
    }

    /**
     * Mixes the superclass hash with each field in alphabetical order using the usual 31
     * multiplier; a null field contributes 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (depositBonusesList != null ? depositBonusesList.hashCode() : 0);
        result = 31 * result + (depositUrl != null ? depositUrl.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (maxAmount != null ? maxAmount.hashCode() : 0);
        result = 31 * result + (minAmount != null ? minAmount.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    /**
     * The cast is reached only after super.equals returns true; the method then compares the same
     * seven fields that hashCode mixes, which keeps the two methods consistent.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        DepositUrlResponseTO that = (DepositUrlResponseTO) o;

        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (depositBonusesList != null ? !depositBonusesList.equals(that.depositBonusesList) : that.depositBonusesList != null) {
            return false;
        }
        if (depositUrl != null ? !depositUrl.equals(that.depositUrl) : that.depositUrl != null) {
            return false;
        }

        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) {
            return false;
        }

        if (maxAmount != null ? !maxAmount.equals(that.maxAmount) : that.maxAmount != null) {
            return false;
        }
        if (minAmount != null ? !minAmount.equals(that.minAmount) : that.minAmount != null) {
            return false;
        }

        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }

        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositUrlResponseTO{");

        sb.append("amount=").append(amount).append(", ");
        sb.append("depositBonusesList=").append(depositBonusesList).append(", ");
        sb.append("depositUrl=").append(depositUrl).append(", ");

        sb.append("errorTO=").append(errorTO).append(", ");

        sb.append("maxAmount=").append(maxAmount).append(", ");
        sb.append("minAmount=").append(minAmount).append(", ");

        sb.append("request=").append(request).append(", ");

        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }


    /**
     * Protocol versions below 95 are rejected with InvalidObjectException before anything is
     * written. After the superclass state, a field is written only for versions that carry it:
     * depositBonusesList needs 97, and amount, maxAmount and minAmount need 109. At version 100,
     * for example, the stream holds the super state, the bonus list, depositUrl, errorTO and
     * request.
     */
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }


        super.writeSelf(customOutputStream);

        if (protocolVersion >= 109) {
            customOutputStream.writeString(amount);
        }
        if (protocolVersion >= 97) {
            customOutputStream.writeCustomSerializable(depositBonusesList);
        }
        // depositUrl, errorTO and request are written for every accepted version.
        customOutputStream.writeString(depositUrl);
        customOutputStream.writeCustomSerializable(errorTO);

        if (protocolVersion >= 109) {
            customOutputStream.writeString(maxAmount);
        }
        if (protocolVersion >= 109) {
            customOutputStream.writeString(minAmount);
        }

        customOutputStream.writeCustomSerializable(request);

    }

    /**
     * Must read exactly what writeSelf wrote for the same protocol version, in the same order. A
     * field skipped for an older version keeps its current value, which on a new instance is "" or
     * ListTO.EMPTY.
     */
    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }


        super.readSelf(customInputStream);

        if (protocolVersion >= 109) {
            // Values read here are assigned directly, without the null-to-default mapping that the
            // setters apply.
            amount = customInputStream.readString();
        }
        if (protocolVersion >= 97) {
            depositBonusesList = (ListTO) customInputStream.readCustomSerializable();
        }
        depositUrl = customInputStream.readString();

        errorTO = (ErrorTO) customInputStream.readCustomSerializable();

        if (protocolVersion >= 109) {
            maxAmount = customInputStream.readString();
        }
        if (protocolVersion >= 109) {
            minAmount = customInputStream.readString();
        }

        // The cast requires the stream to hold a DepositUrlRequestTO at this position.
        request = (DepositUrlRequestTO) customInputStream.readCustomSerializable();

    }
}

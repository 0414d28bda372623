/*
 * Carries one first-deposit bonus offer: a bonus amount and a minimum amount as longs, a deposit
 * URL, a type constant and a banner flag. Instances can be cloned, compared, diffed against or
 * patched from another instance through the DiffableObject hooks, and written to or read from a
 * versioned binary stream. writeSelf and readSelf must emit and consume the fields in the same
 * order under the same protocol thresholds, or every later field on the stream is misread. A
 * shared read-only EMPTY instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FirstDepositBonusTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block marks it read-only at class
     * load, and each setter calls checkReadOnly before writing.
     */
    public static final FirstDepositBonusTO EMPTY = new FirstDepositBonusTO();

    static {
        FirstDepositBonusTO.EMPTY.setReadOnly();
    }

    private long amount;
    private long minimumAmount;
    /**
     * These defaults keep the string and the type non-null on a new instance, in line with the
     * null checks in their setters.
     */
    private String depositUrl = "";
    private FirstDepositTypeEnum firstDepositType = FirstDepositTypeEnum.NORMAL;
    private boolean bannerActive = false;

    public FirstDepositBonusTO() {
    }

    protected Object cloneInternal() {
        FirstDepositBonusTO result = new FirstDepositBonusTO();
        // The copy shares the depositUrl string and the type constant by reference; the other
        // three fields are primitives.
        copySelf(result);
        return result;
    }

    protected void copySelf(FirstDepositBonusTO target) {
        super.copySelf(target);
        target.amount = amount;
        target.minimumAmount = minimumAmount;
        target.depositUrl = depositUrl;
        target.firstDepositType = firstDepositType;
        target.bannerActive = bannerActive;
    }

    protected void diffImpl(DiffableObject x) {
        super.diffImpl(x);
        FirstDepositBonusTO _x = (FirstDepositBonusTO)x;
        // Only amount, depositUrl, firstDepositType and minimumAmount go through Util.diff here,
        // and patchImpl handles the same four in the same order.
        amount = Util.diff(amount, _x.amount);
        depositUrl = (String)Util.diff(depositUrl, _x.depositUrl);
        firstDepositType = (FirstDepositTypeEnum)Util.diff(firstDepositType, _x.firstDepositType);
        minimumAmount = Util.diff(minimumAmount, _x.minimumAmount);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast runs only after super.equals has returned true for o.
        FirstDepositBonusTO _x = (FirstDepositBonusTO)o;

        if (amount != _x.amount) return false;
        if (bannerActive != _x.bannerActive) return false;
        if (depositUrl != null ? !depositUrl.equals(_x.depositUrl) : _x.depositUrl != null) return false;
        if (firstDepositType != null ? !firstDepositType.equals(_x.firstDepositType) : _x.firstDepositType != null) return false;
        if (minimumAmount != _x.minimumAmount) return false;
        return true;
    }

    public long getAmount() {
        return amount;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public DiffableObject getEmptyInstance() {
        return FirstDepositBonusTO.EMPTY;
    }

    public FirstDepositTypeEnum getFirstDepositType() {
        return firstDepositType;
    }

    public long getMinimumAmount() {
        return minimumAmount;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Casting the long keeps only its low 32 bits, so amounts that differ only above bit 31
        // hash alike while equals still tells them apart.
        result = 31 * result + (int)amount;
        result = 31 * result + (bannerActive ? 1 : 0);
        result = 31 * result + ((depositUrl != null ?  depositUrl.hashCode(): 0));
        result = 31 * result + ((firstDepositType != null ?  firstDepositType.hashCode(): 0));
        result = 31 * result + (int)minimumAmount;
        return result;
    }

    public boolean isBannerActive() {
        return bannerActive;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        FirstDepositBonusTO _x = (FirstDepositBonusTO)x;
        amount = Util.patch(amount, _x.amount);
        depositUrl = (String)Util.patch(depositUrl, _x.depositUrl);
        firstDepositType = (FirstDepositTypeEnum)Util.patch(firstDepositType, _x.firstDepositType);
        minimumAmount = Util.patch(minimumAmount, _x.minimumAmount);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        // Protocols below 59 cannot carry this object at all; writeSelf applies the same cut-off.
        if (protocol < 59)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.readSelf(in);
        amount = in.readCompactLong();
        // Fields added in later protocols are read only when the stream's version has them. At
        // protocol 70, for example, amount, depositUrl, firstDepositType and minimumAmount are
        // read, and bannerActive keeps its current value, which is false on a new instance.
        if (protocol >= 97) bannerActive = in.readBoolean();
        if (protocol >= 64) depositUrl = in.readString();
        if (protocol >= 64) firstDepositType = (FirstDepositTypeEnum) in.readCustomSerializable();
        minimumAmount = in.readCompactLong();

    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setBannerActive(boolean bannerActive) {
        checkReadOnly();
        this.bannerActive = bannerActive;
    }

    public void setDepositUrl(String depositUrl) {
        checkReadOnly();
        checkIfNull(depositUrl);
        this.depositUrl = depositUrl;
    }

    public void setFirstDepositType(FirstDepositTypeEnum firstDepositType) {
        checkReadOnly();
        checkIfNull(firstDepositType);
        this.firstDepositType = firstDepositType;
    }

    public void setMinimumAmount(long minimumAmount) {
        checkReadOnly();
        this.minimumAmount = minimumAmount;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The type constant is locked only when the superclass call returns true; with the
            // default value this marks the shared NORMAL constant read-only.
            firstDepositType.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "FirstDepositBonusTO{" +
                "amount=" + LongDecimal.toDouble(amount) +
                " min=" + LongDecimal.toDouble(minimumAmount) +
                " depositUrl=" + depositUrl +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol < 59)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.writeSelf(out);
        out.writeCompactLong(amount);
        // Must stay in step with readSelf: amount, then bannerActive from protocol 97, then
        // depositUrl and type from 64, then minimumAmount.
        if (protocol >= 97) out.writeBoolean(bannerActive);
        if (protocol >= 64) out.writeString(depositUrl);
        if (protocol >= 64) out.writeCustomSerializable(firstDepositType);
        out.writeCompactLong(minimumAmount);

    }
}

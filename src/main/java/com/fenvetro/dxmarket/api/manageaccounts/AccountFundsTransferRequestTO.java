/*
 * Describes one funds transfer: an amount in a currency, moved from one platform account id to
 * another, plus a loseBonuses flag. It supports cloning by reference copy, field-by-field equals
 * and hashCode, diff and patch through Util, and a read-only freeze that also freezes the
 * currency. The two account ids default to the empty string and currency defaults to
 * CurrencyTO.EMPTY, both in the constructor and in the setters when given null. Serialization
 * needs protocol 150 or later and carries loseBonuses only from 155 on.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountFundsTransferRequestTO extends DiffableObject implements CustomSerializable {
    /**
     * Stored and sent as given, 0 by default; the class applies no scale or range check.
     */
    private long amount;
    private CurrencyTO currency;
    private String fromPlatformAccountId;
    private boolean loseBonuses;
    private String toPlatformAccountId;
    /**
     * Default instance returned by getEmptyInstance, created and frozen in the static block.
     */
    public static AccountFundsTransferRequestTO EMPTY;

    public AccountFundsTransferRequestTO() {
        this.fromPlatformAccountId = "";
        this.toPlatformAccountId = "";
        this.amount = 0;
        this.currency = CurrencyTO.EMPTY;
        this.loseBonuses = false;
    }

    protected Object cloneInternal() {
        AccountFundsTransferRequestTO r = new AccountFundsTransferRequestTO();
        this.copySelf(r);
        return r;
    }

    protected void copySelf(AccountFundsTransferRequestTO r) {
        super.copySelf(r);
        r.fromPlatformAccountId = this.fromPlatformAccountId;
        r.toPlatformAccountId = this.toPlatformAccountId;
        r.amount = this.amount;
        r.currency = this.currency;
        r.loseBonuses = this.loseBonuses;
    }

    /**
     * Runs amount, currency and the two account ids through Util.diff after the superclass fields;
     * patchImpl handles the same four fields in the same order with Util.patch.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AccountFundsTransferRequestTO r = (AccountFundsTransferRequestTO)object;
        this.amount = Util.diff(this.amount, r.amount);
        this.currency = (CurrencyTO)Util.diff(this.currency, r.currency);
        this.fromPlatformAccountId = (String)Util.diff(this.fromPlatformAccountId, r.fromPlatformAccountId);
        this.toPlatformAccountId = (String)Util.diff(this.toPlatformAccountId, r.toPlatformAccountId);
    }

    /**
     * amount and loseBonuses compare by value; for the object fields, two nulls count as equal and
     * a null never equals a non-null.
     */
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            AccountFundsTransferRequestTO that = (AccountFundsTransferRequestTO)object;
            if (this.amount != that.amount) {
                return false;
            } else {
                if (this.currency != null) {
                    if (!this.currency.equals(that.currency)) {
                        return false;
                    }
                } else if (that.currency != null) {
                    return false;
                }

                if (this.fromPlatformAccountId != null) {
                    if (!this.fromPlatformAccountId.equals(that.fromPlatformAccountId)) {
                        return false;
                    }
                } else if (that.fromPlatformAccountId != null) {
                    return false;
                }

                if (this.loseBonuses != that.loseBonuses) {
                    return false;
                } else {
                    if (this.toPlatformAccountId != null) {
                        if (!this.toPlatformAccountId.equals(that.toPlatformAccountId)) {
                            return false;
                        }
                    } else if (that.toPlatformAccountId != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public long getAmount() {
        return this.amount;
    }

    public CurrencyTO getCurrency() {
        return this.currency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFromPlatformAccountId() {
        return this.fromPlatformAccountId;
    }

    public String getToPlatformAccountId() {
        return this.toPlatformAccountId;
    }

    /**
     * (int)amount keeps the low 32 bits, so amounts 5 and 4294967301 contribute the same;
     * loseBonuses adds 1 when true and 0 when false.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (int)this.amount;
        result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        result = result * 31 + (this.fromPlatformAccountId != null ? this.fromPlatformAccountId.hashCode() : 0);
        result = result * 31 + (this.loseBonuses ? 1 : 0);
        result = result * 31 + (this.toPlatformAccountId != null ? this.toPlatformAccountId.hashCode() : 0);
        return result;
    }

    public boolean isLoseBonuses() {
        return this.loseBonuses;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AccountFundsTransferRequestTO r = (AccountFundsTransferRequestTO)object;
        this.amount = Util.patch(this.amount, r.amount);
        this.currency = (CurrencyTO)Util.patch(this.currency, r.currency);
        this.fromPlatformAccountId = (String)Util.patch(this.fromPlatformAccountId, r.fromPlatformAccountId);
        this.toPlatformAccountId = (String)Util.patch(this.toPlatformAccountId, r.toPlatformAccountId);
    }

    /**
     * Fields are read in the order writeSelf sends them. Streams at versions 150 to 154 carry no
     * loseBonuses, so it keeps its current value there, which is false on a freshly constructed
     * instance.
     */
    public void readSelf(CustomInputStream is) throws IOException {
        int protocolVersion = is.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.readSelf(is);
            this.amount = is.readCompactLong();
            this.currency = (CurrencyTO)is.readCustomSerializable();
            this.fromPlatformAccountId = is.readString();
            // Reading the boolean from an older stream would consume the bytes that begin
            // toPlatformAccountId.
            if (protocolVersion >= 155) {
                this.loseBonuses = is.readBoolean();
            }

            this.toPlatformAccountId = is.readString();
        }
    }

    public void setAmount(long amount) {
        this.checkReadOnly();
        this.amount = amount;
    }

    public void setCurrency(CurrencyTO currency) {
        this.checkReadOnly();
        currency = currency != null ? currency : CurrencyTO.EMPTY;
        this.currency = currency;
    }

    public void setFromPlatformAccountId(String fromPlatformAccountId) {
        this.checkReadOnly();
        fromPlatformAccountId = fromPlatformAccountId != null ? fromPlatformAccountId : "";
        this.fromPlatformAccountId = fromPlatformAccountId;
    }

    public void setLoseBonuses(boolean loseBonuses) {
        this.checkReadOnly();
        this.loseBonuses = loseBonuses;
    }

    /**
     * Freezes currency only when the superclass freeze succeeds; the Strings are immutable and the
     * primitives need no freeze.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        } else {
            this.currency.setReadOnly();
            return true;
        }
    }

    public void setToPlatformAccountId(String toPlatformAccountId) {
        this.checkReadOnly();
        toPlatformAccountId = toPlatformAccountId != null ? toPlatformAccountId : "";
        this.toPlatformAccountId = toPlatformAccountId;
    }

    public String toString() {
        return "AccountFundsTransferRequestTO{amount=" + this.amount + ", " + "currency=" + String.valueOf(this.currency) + ", " + "fromPlatformAccountId=" + String.valueOf(this.fromPlatformAccountId) + ", " + "loseBonuses=" + this.loseBonuses + ", " + "toPlatformAccountId=" + String.valueOf(this.toPlatformAccountId) + ", " + super.toString() + "}";
    }

    /**
     * Uses the same gates as readSelf: below 150 it throws, and the boolean goes out only at 155
     * and above, between the two account ids, so each version sees the layout its reader expects.
     */
    public void writeSelf(CustomOutputStream os) throws IOException {
        int protocolVersion = os.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.writeSelf(os);
            os.writeCompactLong(this.amount);
            os.writeCustomSerializable(this.currency);
            os.writeString(this.fromPlatformAccountId);
            if (protocolVersion >= 155) {
                os.writeBoolean(this.loseBonuses);
            }

            os.writeString(this.toPlatformAccountId);
        }
    }

    static {
        EMPTY = new AccountFundsTransferRequestTO();
        EMPTY.setReadOnly();
    }
}

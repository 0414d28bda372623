/*
 * Carries the data for a crypto withdrawal: amount, comment, wallet id, currency name and name,
 * all strings that start empty, on top of AbstractWithdrawalMethodTO's state. Each operation calls
 * the superclass first and then handles these five fields. This covers cloning via cloneInternal
 * and copySelf, diff and patch through Util, equals and hashCode, and wire serialization. The wire
 * layout depends on protocol version: below 177 serialization throws, and the wallet id and
 * currency name are written and read only from 179 on. Setters turn null into an empty string
 * instead of passing it through.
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

public class WithdrawalMethodCryptoTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Private, so other classes reach the shared blank instance only through getEmptyInstance; it
     * is built and made read-only in the static block at the end.
     */
    private static final WithdrawalMethodCryptoTO EMPTY;

    /**
     * Amount
     */
    private String amount = "";
    /**
     * Comment
     */
    private String comment = "";
    /**
     * Crypto wallet Id
     */
    private String cryptoWalletId = "";
    /**
     * Crypto Сurrency Name
     */
    private String cryptoСurrencyName = "";
    /**
     * Name
     */
    private String name = "";


    @Override
    protected Object cloneInternal() {
        // Fresh default instance, then copySelf overwrites the base state and all five fields.
        WithdrawalMethodCryptoTO clone = new WithdrawalMethodCryptoTO();
        this.copySelf(clone);
        return clone;
    }

    protected void copySelf(WithdrawalMethodCryptoTO clone) {
        // Superclass state is copied first; the five strings are assigned directly, and their
        // order has no effect.
        super.copySelf(clone);
        clone.amount = this.amount;
        clone.name = this.name;
        clone.comment = this.comment;
        clone.cryptoСurrencyName = this.cryptoСurrencyName;
        clone.cryptoWalletId = this.cryptoWalletId;

    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast assumes base has this exact type; each field then takes the Util.diff result of
        // its own value and the base's value.
        WithdrawalMethodCryptoTO dBase = (WithdrawalMethodCryptoTO) base;
        this.amount = (String) Util.diff(this.amount, dBase.amount);
        this.comment = (String) Util.diff(this.comment, dBase.comment);
        this.cryptoWalletId = (String) Util.diff(this.cryptoWalletId, dBase.cryptoWalletId);
        this.cryptoСurrencyName = (String) Util.diff(this.cryptoСurrencyName, dBase.cryptoСurrencyName);
        this.name = (String) Util.diff(this.name, dBase.name);
    }

    public boolean equals(Object thatObj) {
        if (!super.equals(thatObj)) {
            return false;
        } else {
            // The cast is reached only after super.equals returned true; the five fields are then
            // compared null-tolerantly in the same order hashCode uses.
            WithdrawalMethodCryptoTO that = (WithdrawalMethodCryptoTO) thatObj;
            if (this.amount != null ? !this.amount.equals(that.amount) : that.amount != null) {
                return false;
            } else if (this.comment != null ? !this.comment.equals(that.comment) : that.comment != null) {
                return false;
            } else if (this.cryptoWalletId != null ? !this.cryptoWalletId.equals(that.cryptoWalletId) : that.cryptoWalletId != null) {
                return false;
            } else if (this.cryptoСurrencyName != null ? !this.cryptoСurrencyName.equals(that.cryptoСurrencyName) : that.cryptoСurrencyName != null) {
                return false;
            } else {
                return this.name != null ? this.name.equals(that.name) : that.name == null;
            }
        }
    }

    public String getAmount() {
        return this.amount;
    }

    public String getComment() {
        return this.comment;
    }

    public String getCryptoWalletId() {
        return this.cryptoWalletId;
    }

    public String getCryptoСurrencyName() {
        return this.cryptoСurrencyName;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.CRYPTO;
    }

    public String getName() {
        return this.name;
    }

    public int hashCode() {
        // Same fields and order as equals; with all five strings empty (hash 0) the result is 31^5
        // times the superclass hash, that is 28629151 * s in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (this.amount != null ? this.amount.hashCode() : 0);
        result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
        result = 31 * result + (this.cryptoWalletId != null ? this.cryptoWalletId.hashCode() : 0);
        result = 31 * result + (this.cryptoСurrencyName != null ? this.cryptoСurrencyName.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        // Mirrors diffImpl field for field via Util.patch.
        WithdrawalMethodCryptoTO dBase = (WithdrawalMethodCryptoTO) base;
        this.amount = (String) Util.patch(this.amount, dBase.amount);
        this.comment = (String) Util.patch(this.comment, dBase.comment);
        this.cryptoWalletId = (String) Util.patch(this.cryptoWalletId, dBase.cryptoWalletId);
        this.cryptoСurrencyName = (String) Util.patch(this.cryptoСurrencyName, dBase.cryptoСurrencyName);
        this.name = (String) Util.patch(this.name, dBase.name);
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // Double dispatch to the visitor overload for this type; its result is returned unchanged.
        return visitor.prepareDetails(this);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Versions below 177 are rejected before anything is read. At 177 or 178 only amount,
        // comment and name are read, and the wallet id and currency name keep the values this
        // object already had. From 179 on, all five are read.
        if (ver < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        } else {
            // Read order must match writeSelf: base, amount, comment, then the two fields gated at
            // 179, then name.
            super.readSelf(stream);
            this.amount = stream.readString();
            this.comment = stream.readString();
            if (ver >= 179) {
                this.cryptoWalletId = stream.readString();
            }

            if (ver >= 179) {
                this.cryptoСurrencyName = stream.readString();
            }

            // Name comes last on both sides whether or not the gated pair was present.
            this.name = stream.readString();
        }
    }

    public void setAmount(String amount) {
        this.checkReadOnly();
        // Null is stored as "", so this setter never stores null; checkReadOnly runs before the
        // assignment, and the other four setters follow the same pattern.
        this.amount = amount == null ? "" : amount;
    }

    public void setComment(String comment) {
        this.checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public void setCryptoWalletId(String cryptoWalletId) {
        this.checkReadOnly();
        this.cryptoWalletId = cryptoWalletId == null ? "" : cryptoWalletId;
    }

    public void setCryptoСurrencyName(String cryptoСurrencyName) {
        this.checkReadOnly();
        this.cryptoСurrencyName = cryptoСurrencyName == null ? "" : cryptoСurrencyName;
    }

    public void setName(String name) {
        this.checkReadOnly();
        this.name = name == null ? "" : name;
    }

    public String toString() {
        return "WithdrawalMethodCryptoTO{amount=" + this.amount + ", " +
                "comment=" + this.comment + ", " +
                "cryptoWalletId=" + this.cryptoWalletId + ", " +
                "cryptoСurrencyName=" + this.cryptoСurrencyName + ", " +
                "name=" + this.name + ", " +
                 super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int ver = stream.getProtocolVersion();
        // Same gate as readSelf: below 177 nothing is written.
        if (ver < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        } else {
            super.writeSelf(stream);
            stream.writeString(this.amount);
            stream.writeString(this.comment);
            // At 177 or 178 the wallet id and currency name are left out of the stream. For
            // example, version 178 writes base, amount, comment and name only, and the reader
            // skips the same pair at that version.
            if (ver >= 179) {
                stream.writeString(this.cryptoWalletId);
            }

            if (ver >= 179) {
                stream.writeString(this.cryptoСurrencyName);
            }

            stream.writeString(this.name);
        }
    }

    static {
        EMPTY = new WithdrawalMethodCryptoTO();
        // Frozen so that the one shared EMPTY serves every getEmptyInstance call.
        EMPTY.setReadOnly();
    }
}

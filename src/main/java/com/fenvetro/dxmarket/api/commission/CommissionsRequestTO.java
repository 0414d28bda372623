/*
 * Carries a commission request as a ChangeRequest that can be copied, diffed, patched, compared
 * and serialized. The request holds an account id, an amount, a charging method, a symbol and a
 * dummy string. Every setter first calls checkReadOnly, and the three object-valued setters turn
 * null into ChargingMethodEnum.UNDEFINED or an empty string, matching the field defaults. EMPTY
 * holds all those defaults, is frozen at class load, and isEmpty compares against it by value.
 * readSelf and writeSelf must keep the same field order after the superclass part.
 */
package com.fenvetro.dxmarket.api.commission;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommissionsRequestTO extends ChangeRequest implements CustomSerializable {

    /*EMPTY CONSTANT*/
    public final static CommissionsRequestTO EMPTY = new CommissionsRequestTO();

    static {
        // Marks the shared default read-only, which through setReadOnly below also freezes its
        // UNDEFINED charging method.
        EMPTY.setReadOnly();
    }

    /*OBJECT OVERRIDE METHODS*/
    protected Object cloneInternal() {
        final CommissionsRequestTO that = new CommissionsRequestTO();
        copySelf(that);
        return that;
    }

    protected void copySelf(final CommissionsRequestTO that) {
        super.copySelf(that);
        // Copies references, so the clone shares the same ChargingMethodEnum instance and String
        // objects with this one.
        that.chargingMethod = this.chargingMethod;
        that.amount = this.amount;
        that.symbol = this.symbol;
        that.accountId = this.accountId;
        that.dummy = this.dummy;
    }

    protected void diffImpl(final DiffableObject obj) {
        super.diffImpl(obj);
        final CommissionsRequestTO that = (CommissionsRequestTO) obj;
        // Each field goes through Util.diff paired with the same field of obj; patchImpl below
        // walks the same fields in the same order with Util.patch.
        this.accountId = Util.diff(this.accountId, that.accountId);
        this.amount = Util.diff(this.amount, that.amount);
        this.chargingMethod = (ChargingMethodEnum)Util.diff(this.chargingMethod, that.chargingMethod);
        this.dummy = (String)Util.diff(this.dummy, that.dummy);
        this.symbol = (String)Util.diff(this.symbol, that.symbol);
    }

    protected void patchImpl(final DiffableObject obj) {
        super.patchImpl(obj);
        final CommissionsRequestTO that = (CommissionsRequestTO) obj;
        this.accountId = Util.patch(this.accountId, that.accountId);
        this.amount = Util.patch(this.amount, that.amount);
        this.chargingMethod = (ChargingMethodEnum)Util.patch(this.chargingMethod, that.chargingMethod);
        this.dummy = (String)Util.patch(this.dummy, that.dummy);
        this.symbol = (String)Util.patch(this.symbol, that.symbol);
    }

    public boolean equals(final Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final CommissionsRequestTO that = (CommissionsRequestTO) obj;
        boolean result = true;
        // Primitive fields compare with ==, and each object field counts as equal when both sides
        // are null or equals returns true.
        result = (result && (this.accountId == that.accountId));
        result = (result && (this.amount == that.amount));
        result = (result && ((this.chargingMethod == null) ? (that.chargingMethod == null) : this.chargingMethod.equals(that.chargingMethod)));
        result = (result && ((this.dummy == null) ? (that.dummy == null) : this.dummy.equals(that.dummy)));
        result = (result && ((this.symbol == null) ? (that.symbol == null) : this.symbol.equals(that.symbol)));
        return result;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        // The cast keeps only the low 32 bits of amount, so 4294967301 (2^32 + 5) contributes 5
        // just as 5 does; equal objects still get equal hashes.
        result = 31 * result + (int) amount;
        result = 31 * result + ((chargingMethod != null) ? chargingMethod.hashCode() : 0);
        result = 31 * result + ((dummy != null) ? dummy.hashCode() : 0);
        result = 31 * result + ((symbol != null) ? symbol.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CommissionsRequestTO");
        buffer.append('{');
        buffer.append("accountId=").append(accountId).append(", ");
        buffer.append("amount=").append(amount).append(", ");
        buffer.append("chargingMethod=").append(chargingMethod).append(", ");
        buffer.append("dummy=").append(dummy).append(", ");
        buffer.append("symbol=").append(symbol).append(", ");
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    /*GETTERS*/
    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public ChargingMethodEnum getChargingMethod() {
        return chargingMethod;
    }

    public String getDummy() {
        return dummy;
    }

    public String getSymbol() {
        return symbol;
    }

    /*SETTERS*/
    public void setAccountId(final int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setAmount(final long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setChargingMethod(final ChargingMethodEnum newValue) {
        checkReadOnly();
        // Null becomes UNDEFINED instead of being stored, so getChargingMethod returns a non-null
        // value after any call to this setter.
        chargingMethod = (newValue == null) ? ChargingMethodEnum.UNDEFINED : newValue;
    }

    public void setDummy(final String newValue) {
        checkReadOnly();
        dummy = (newValue == null) ? "" : newValue;
    }

    public void setSymbol(final String newValue) {
        checkReadOnly();
        symbol = (newValue == null) ? "" : newValue;
    }

    /*FIELDS*/
    private int accountId = 0;
    private long amount = 0;
    private ChargingMethodEnum chargingMethod = ChargingMethodEnum.UNDEFINED;
    private String dummy = "";
    private String symbol = "";

    /*INTERFACE METHODS*/
    public DiffableObject getEmptyInstance() {
        return CommissionsRequestTO.EMPTY;
    }

    public boolean isEmpty() {
        // True when every field, and whatever super.equals checks, matches EMPTY: account id 0,
        // amount 0, UNDEFINED method and empty strings.
        return this.equals(CommissionsRequestTO.EMPTY);
    }

    /*CustomSerializable implementation */
    private static final int BASE_VERSION = 175;

    public void readSelf(final CustomInputStream dis) throws IOException {
        int version = dis.getProtocolVersion();
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(dis);
        // Fields are read in exactly the order writeSelf writes them (accountId, amount,
        // chargingMethod, dummy, symbol) after the superclass data; reordering only one of the two
        // methods misaligns every later field.
        accountId = dis.readCompactInt();
        amount = dis.readCompactLong();
        chargingMethod = (com.fenvetro.dxmarket.api.commission.ChargingMethodEnum) dis.readCustomSerializable();
        dummy = dis.readString();
        symbol = dis.readString();
    }

    public void writeSelf(final CustomOutputStream dos) throws IOException {
        int version = dos.getProtocolVersion();
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(dos);
        dos.writeCompactInt(accountId);
        dos.writeCompactLong(amount);
        dos.writeCustomSerializable(chargingMethod);
        dos.writeString(dummy);
        dos.writeString(symbol);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Runs only when the superclass call returns true, and then also marks the referenced
            // charging-method constant read-only before reporting true.
            chargingMethod.setReadOnly();
            return true;
        }
        return false;
    }
}

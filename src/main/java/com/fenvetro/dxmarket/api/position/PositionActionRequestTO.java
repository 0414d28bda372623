/*
 * Carries one action request on a position: the action, account id, instrument, position code and
 * quantity. A shared read-only EMPTY instance supplies the defaults, and every setter calls
 * checkReadOnly before changing a field. diffImpl, patchImpl, equals and hashCode all cover the
 * same five fields. readSelf and writeSelf must move those fields in one matching order, and
 * quantity is on the wire only from protocol version 158. setReadOnly also freezes the nested
 * action and instrument.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionActionRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Returned by getEmptyInstance and compared against in isEmpty; frozen by the static block
     * right after creation.
     */
    public static final PositionActionRequestTO EMPTY = new PositionActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Every default is a non-null empty value, so a newly built request equals EMPTY field by
     * field.
     */
    private PositionActionEnum action = PositionActionEnum.UNDEFINED;
    private int accountId = 0;
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private String positionCode = "";
    private long quantity = 0;

    //CustomSerializable logic


    protected Object cloneInternal() {
        PositionActionRequestTO to = new PositionActionRequestTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies references, so the clone shares the action, instrument and string objects instead of
     * duplicating them.
     */
    protected void copySelf(PositionActionRequestTO to) {
        super.copySelf(to);
        to.action = action;
        to.accountId = accountId;
        to.instrument = instrument;
        to.positionCode = positionCode;
        to.quantity = quantity;
    }

    /**
     * Applies Util.diff to each field against the matching field of other and keeps the result;
     * patchImpl mirrors this with Util.patch over the same fields.
     */
    protected void diffImpl(DiffableObject otherObject) {
        super.diffImpl(otherObject);
        PositionActionRequestTO other = (PositionActionRequestTO) otherObject;
        accountId = Util.diff(accountId, other.accountId);
        action = (PositionActionEnum) Util.diff(action, other.action);
        instrument = (InstrumentTO) Util.diff(instrument, other.instrument);
        positionCode = (String) Util.diff(positionCode, other.positionCode);
        quantity = Util.diff(quantity, other.quantity);
    }


    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        PositionActionRequestTO other = (PositionActionRequestTO) obj;
        if (accountId != other.accountId) return false;
        if (action != null ? !action.equals(other.action) : other.action != null) return false;
        if (instrument != null ? !instrument.equals(other.instrument) : other.instrument != null) return false;
        if (positionCode != null ? !positionCode.equals(other.positionCode) : other.positionCode != null) return false;
        if (quantity != other.quantity) return false;
        return true;
    }

    public int getAccountId() {
        return accountId;
    }

    public PositionActionEnum getAction() {
        return action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public long getQuantity() {
        return quantity;
    }

    /**
     * The cast keeps only the low 32 bits of quantity, so 4294967301 (2^32 + 5) adds 5. Equal
     * objects still hash equally, because equals compares the full long.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (positionCode != null ? positionCode.hashCode() : 0);
        result = 31 * result + (int) quantity;
        return result;
    }

    /**
     * True for any request whose fields all match the defaults, not only for the EMPTY instance
     * itself.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject otherObject) {
        super.patchImpl(otherObject);
        PositionActionRequestTO other = (PositionActionRequestTO) otherObject;
        accountId = Util.patch(accountId, other.accountId);
        action = (PositionActionEnum) Util.patch(action, other.action);
        instrument = (InstrumentTO) Util.patch(instrument, other.instrument);
        positionCode = (String) Util.patch(positionCode, other.positionCode);
        quantity = Util.patch(quantity, other.quantity);
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Must follow the writeSelf order exactly: account id, action, instrument, position code,
        // then quantity.
        accountId = in.readCompactInt();
        action = (PositionActionEnum) in.readCustomSerializable();
        instrument = (InstrumentTO) in.readCustomSerializable();
        positionCode = in.readString();
        // Below version 158 the stream holds no quantity, so the field keeps its current value, 0
        // on a new instance. At version 100, for example, reading stops after the position code.
        if (version >= 158) quantity = in.readCompactLong();
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setAction(PositionActionEnum action) {
        checkReadOnly();
        checkIfNull(action);
        this.action = action;
    }

    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        checkIfNull(instrument);
        this.instrument = instrument;
    }

    public void setPositionCode(String positionCode) {
        checkReadOnly();
        checkIfNull(positionCode);
        this.positionCode = positionCode;
    }

    public void setQuantity(long quantity) {
        checkReadOnly();
        this.quantity = quantity;
    }

    /**
     * Nested objects are frozen only when the base call reports a change, so a second call does
     * nothing. positionCode and the primitive fields need no freezing.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            action.setReadOnly();
            instrument.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "PositionActionRequestTO{" +
                "accountId=" + accountId + ", " +
                "action=" + action + ", " +
                "instrument=" + instrument + ", " +
                "positionCode=" + positionCode + ", " +
                "quantity=" + quantity + ", " +
                super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactInt(accountId);
        out.writeCustomSerializable(action);
        out.writeCustomSerializable(instrument);
        out.writeString(positionCode);
        // This guard mirrors the one in readSelf, so both sides agree on whether quantity is
        // present.
        if (version >= 158) out.writeCompactLong(quantity);
    }
}

/*
 * Holds a card id and a string field as a change request that can be diffed against another
 * instance, patched from one, compared, cloned, and written to or read from a custom binary
 * stream. A shared read-only EMPTY instance is the baseline returned by getEmptyInstance and the
 * target isEmpty compares against. Each setter calls checkReadOnly before touching its field.
 * readSelf and writeSelf must stay in step field by field, with the card id present on the wire
 * only from protocol version 93.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("serial")
public class UserCreditCardsRequestTO
    extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Shared baseline for getEmptyInstance and isEmpty; the static block below freezes it with
     * setReadOnly right after it is built.
     */
    public static final UserCreditCardsRequestTO EMPTY = new UserCreditCardsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private long creditCardId;
    private String dummy = "";

    public void setCreditCardId(long creditCardId) {
        checkReadOnly();
        this.creditCardId = creditCardId;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Unlike the id, the string goes through checkIfNull before it is stored, and the field
        // starts non-null.
        checkIfNull(dummy);

        this.dummy = dummy;
    }

    public long getCreditCardId() {
        return creditCardId;
    }

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        UserCreditCardsRequestTO o = (UserCreditCardsRequestTO)delta;
        creditCardId = Util.diff(creditCardId, o.creditCardId);
        dummy = (String)Util.diff(dummy, o.dummy);
    }

    @Override
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        UserCreditCardsRequestTO o = (UserCreditCardsRequestTO)delta;
        creditCardId = Util.patch(creditCardId, o.creditCardId);
        dummy = (String)Util.patch(dummy, o.dummy);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        UserCreditCardsRequestTO that = (UserCreditCardsRequestTO)o;
        if (creditCardId != that.creditCardId) {
            return false;
        }
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        // Compares against EMPTY with the full equals, superclass state included, so a request
        // whose id was set back to 0 and whose string is back at its starting value still counts
        // as empty.
        return equals(EMPTY);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so ids 0 and 1L << 32 add the same amount to the
        // hash; equals still tells them apart because it compares the full long.
        result = 31 * result + (int)creditCardId;
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UserCreditCardsRequestTO");
        sb.append("{creditCardId=").append(creditCardId);
        sb.append(", dummy=").append(dummy);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    @Override
    protected Object cloneInternal() {
        UserCreditCardsRequestTO copy = new UserCreditCardsRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(UserCreditCardsRequestTO copy) {
        super.copySelf(copy);
        copy.creditCardId = creditCardId;
        copy.dummy = dummy;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Protocol versions 70 to 92 carry no card id, so the field keeps whatever value it
        // already had, which is 0 on a newly built instance.
        if (version >= 93) {
          creditCardId = in.readCompactLong();
        }
        dummy = in.readString();
     }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        // At versions below 93 the id is simply not written, so an id set on the sending side does
        // not reach a reader using, for example, version 80; the string is still written in both
        // cases.
        if (version >= 93) {
          out.writeCompactLong(creditCardId);
        }
        out.writeString(dummy);
     }

}

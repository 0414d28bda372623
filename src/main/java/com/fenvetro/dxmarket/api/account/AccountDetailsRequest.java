/*
 * Mutable request describing an account details subscription through an action, a force flag and a
 * timestamp, with equality, hashing, diff/patch and stream encoding over those fields. Setters
 * guard with checkReadOnly, and setReadOnly freezes the nested action too. EMPTY is frozen by the
 * static block at the end, which runs after the EMPTY field initializer because static
 * initializers run in text order.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Represents request to get details for the given Account
 */
public class AccountDetailsRequest extends ChangeRequest implements CustomSerializable {
    public static final AccountDetailsRequest EMPTY = new AccountDetailsRequest();

    private boolean force = false;

    /**
     * Defaults to SUBSCRIBE, so a fresh request is a subscription and isActionRequest returns
     * false.
     */
    private AccountDetailsActionEnum action = AccountDetailsActionEnum.SUBSCRIBE;

    private long timestamp = 0;

    protected Object cloneInternal() {
        AccountDetailsRequest c = new AccountDetailsRequest();
        copySelf(c);
        return c;
    }

    /**
     * Copies field references, so the clone and the original share the same action constant.
     */
    protected void copySelf(AccountDetailsRequest that) {
        super.copySelf(that);
        that.force = this.force;
        that.action = this.action;
        that.timestamp = this.timestamp;
    }

    public AccountDetailsActionEnum getAction() {
        return action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAction(AccountDetailsActionEnum action) {
        checkReadOnly();
        this.action = action;
    }

    public void setForce(boolean force) {
        checkReadOnly();
        this.force = force;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "AccountDetailsRequest{" + "action=" + action + ", " +
                "force=" + force + ", " +
                "timestamp=" + timestamp + ", " +
                super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;

        // The cast throws ClassCastException if super.equals accepts an object of another class.
        AccountDetailsRequest that = (AccountDetailsRequest) obj;

        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (force != that.force) return false;
        if (timestamp != that.timestamp) return false;


        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (force ? 1 : 0);
        // Only the low 32 bits of timestamp are hashed, so 0x100000005L and 5L give the same
        // contribution of 5.
        result = 31 * result + (int) timestamp;


        return result;
    }

    /**
     * Returns true for any action other than SUBSCRIBE, so OUT yields true.
     */
    public boolean isActionRequest() {
        return !AccountDetailsActionEnum.SUBSCRIBE.equals(action);
    }

    /**
     * A request with SUBSCRIBE, force false and timestamp 0, whose base state equals that of
     * EMPTY, counts as empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public boolean isForce() {
        return force;
    }


    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Runs only when super.setReadOnly returns true. Action must be non-null here, because
            // setAction does not replace null.
            action.setReadOnly();

            return true;
        }
        return false;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AccountDetailsRequest that = (AccountDetailsRequest) base;
        // Each field is replaced by its difference from the base as computed by Util.diff;
        // patchImpl below feeds the same fields to Util.patch.
        this.action = (AccountDetailsActionEnum) Util.diff(this.action, that.action);
        this.timestamp = Util.diff(this.timestamp, that.timestamp);

    }

    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        AccountDetailsRequest that = (AccountDetailsRequest) delta;
        this.action = (AccountDetailsActionEnum) Util.patch(this.action, that.action);
        this.timestamp = Util.patch(this.timestamp, that.timestamp);

    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);

        // Fields are read in the order writeSelf writes them: action, then force, then timestamp.
        // Changing one side without the other misreads the stream.
        action = (AccountDetailsActionEnum) in.readCustomSerializable();
        force = in.readBoolean();
        timestamp = in.readCompactLong();

    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);

        out.writeCustomSerializable(action);
        out.writeBoolean(force);
        out.writeCompactLong(timestamp);

    }


    static {
        EMPTY.setReadOnly();
    }

}

/*
 * Represents an account configurations change request whose only own field is a timestamp, added
 * to the ChangeRequest base state. Clone, diff, patch, equals and the stream methods follow the
 * pattern of the other requests: superclass first, then the timestamp. Its shared EMPTY instance
 * is made read-only as soon as the class loads. Both stream directions reject protocol versions
 * below 177.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Incremental update request for account configurations
 */
public class AccountConfigurationsRequest extends ChangeRequest implements CustomSerializable {
    public static final AccountConfigurationsRequest EMPTY = new AccountConfigurationsRequest();

    static {
        // The static block runs right after EMPTY is built, freezing the shared instance that
        // isEmpty compares against and getEmptyInstance hands out.
        EMPTY.setReadOnly();
    }

    /**
     * Zero is the default, so a request with timestamp 0 and base state matching EMPTY counts as
     * empty.
     */
    private long timestamp = 0L;

    @Override
    protected Object cloneInternal() {
        AccountConfigurationsRequest accountconfigurationsrequest = new AccountConfigurationsRequest();
        copySelf(accountconfigurationsrequest);
        return accountconfigurationsrequest;
    }

    protected void copySelf(AccountConfigurationsRequest accountconfigurationsrequest) {
        super.copySelf(accountconfigurationsrequest);
        accountconfigurationsrequest.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        AccountConfigurationsRequest accountconfigurationsrequest = (AccountConfigurationsRequest) arg;
        // Timestamp is reduced against the other request's value through Util.diff after the
        // superclass has diffed its part; patchImpl mirrors this with Util.patch.
        timestamp = Util.diff(timestamp, accountconfigurationsrequest.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountConfigurationsRequest accountconfigurationsrequest = (AccountConfigurationsRequest) o;
        if (timestamp != accountconfigurationsrequest.timestamp)
            return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        // Only the low 32 bits of timestamp reach the hash, so equal objects still hash equally
        // while values that differ only above bit 31 collide.
        i = i * 31 + (int) timestamp;
        return i;
    }

    @Override
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        AccountConfigurationsRequest accountconfigurationsrequest = (AccountConfigurationsRequest) arg;
        timestamp = Util.patch(timestamp, accountconfigurationsrequest.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int i = in.getProtocolVersion();
        // The floor here is 177, higher than the live chat classes' 148, and writeSelf applies the
        // same check so both directions agree.
        if (i < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.readSelf(in);
        // Timestamp is read after the base state, matching the order writeSelf uses.
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long changefeedid) {
        // checkReadOnly runs first, the same guard that protects the frozen EMPTY instance from
        // being changed through this setter.
        checkReadOnly();
        timestamp = changefeedid;
    }

    @Override
    public String toString() {
        return "AccountConfigurationsRequest{" + "timestamp=" + timestamp
               + ", " + super.toString()
               + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int i = out.getProtocolVersion();
        if (i < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }
}

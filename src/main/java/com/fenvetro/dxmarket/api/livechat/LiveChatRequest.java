/*
 * Carries a live chat change request: a group id and a timestamp layered on top of the
 * ChangeRequest base state. Instances can be cloned, diffed against and patched from another
 * instance, compared, and written to or read from custom streams. Each of these calls the
 * superclass first and then handles the two fields in the same order. Serialization is refused
 * below protocol version 148 on both read and write.
 */
package com.fenvetro.dxmarket.api.livechat;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Incremental update request for live chat
 */
public class LiveChatRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Shared default instance, returned by getEmptyInstance and used by isEmpty as the reference
     * value for an unchanged request.
     */
    public static final LiveChatRequest EMPTY = new LiveChatRequest();

    private int group_id;
    private long timestamp;

    @Override
    protected Object cloneInternal() {
        LiveChatRequest livechatrequest = new LiveChatRequest();
        // copySelf fills in the new instance's base state and both fields, so the clone equals
        // this object.
        copySelf(livechatrequest);
        return livechatrequest;
    }

    protected void copySelf(LiveChatRequest livechatrequest) {
        super.copySelf(livechatrequest);
        livechatrequest.group_id = group_id;
        livechatrequest.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        LiveChatRequest livechatrequest = (LiveChatRequest) arg;
        // Each field is reduced against the other request's field through Util.diff, after the
        // superclass has diffed its own state; patchImpl mirrors this with Util.patch.
        group_id = Util.diff(group_id, livechatrequest.group_id);
        timestamp = Util.diff(timestamp, livechatrequest.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast is reached only after super.equals has returned true for o.
        LiveChatRequest livechatrequest = (LiveChatRequest) o;
        if (group_id != livechatrequest.group_id)
            return false;
        if (timestamp != livechatrequest.timestamp)
            return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getGroupId() {
        return group_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + group_id;
        // Only the low 32 bits of timestamp take part, so timestamps 5 and 0x100000005 add the
        // same amount to the hash.
        i = i * 31 + (int) timestamp;
        return i;
    }

    @Override
    public boolean isEmpty() {
        // Empty means equal to a default instance: group id 0, timestamp 0, and base state
        // matching EMPTY's.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        LiveChatRequest livechatrequest = (LiveChatRequest) arg;
        group_id = Util.patch(group_id, livechatrequest.group_id);
        timestamp = Util.patch(timestamp, livechatrequest.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int i = in.getProtocolVersion();
        // Reading and writing share this version floor, so a stream below 148 fails on either side
        // instead of carrying a layout the other end would read differently.
        if (i < 148) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.readSelf(in);
        // Field order must match writeSelf: base state, then group id, then timestamp.
        group_id = in.readCompactInt();
        timestamp = in.readCompactLong();
    }

    public void setGroupId(int groupid) {
        // Setters go through checkReadOnly before they change anything, so a frozen instance is
        // guarded on every mutation path shown here.
        checkReadOnly();
        group_id = groupid;
    }

    public void setTimestamp(long changefeedid) {
        checkReadOnly();
        timestamp = changefeedid;
    }

    @Override
    public String toString() {
        return "LiveChatRequest{" + "groupId=" + group_id
               + ", " + "timestamp=" + timestamp
               + ", " + super.toString()
               + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int i = out.getProtocolVersion();
        if (i < 148) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.writeSelf(out);
        out.writeCompactInt(group_id);
        out.writeCompactLong(timestamp);
    }
}

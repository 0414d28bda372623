/*
 * Holds a live chat update response: whether chat is active, an error, the request it answers, and
 * a timestamp, on top of UpdateResponse base state. The embedded LiveChatRequest is exposed as the
 * change request, and changeRequest swaps it for its changed copy. Diff and patch run the
 * superclass first and then error, request and timestamp, while clone, equals, hashCode and the
 * stream methods also cover the active flag. setReadOnly freezes the embedded error and request
 * together with the response, and both stream directions need protocol version 148 or later.
 */
package com.fenvetro.dxmarket.api.livechat;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Incremental update response for live chat
 */
public class LiveChatResponse extends UpdateResponse implements CustomSerializable {
    public static final LiveChatResponse EMPTY = new LiveChatResponse();
    private boolean active = false; // is live chat active
    /**
     * Starts as ErrorTO.EMPTY rather than null, and setError substitutes EMPTY for a null
     * argument, so the setter never leaves it null.
     */
    private ErrorTO error = ErrorTO.EMPTY; // error for live chat
    /**
     * Each new response starts with its own request instance; clones, however, share it with their
     * source (see copySelf).
     */
    private LiveChatRequest request = new LiveChatRequest();
    private long timestamp;

    @Override
    public ChangeRequest changeRequest() {
        // The result of request.change() replaces the stored request before it is returned, so
        // later getChangeRequest calls see the same object the caller edits.
        return request = (LiveChatRequest) request.change();
    }

    @Override
    protected Object cloneInternal() {
        LiveChatResponse livechatresponse = new LiveChatResponse();
        copySelf(livechatresponse);
        return livechatresponse;
    }

    protected void copySelf(LiveChatResponse livechatresponse) {
        super.copySelf(livechatresponse);
        // Only references are copied, so the clone and this response share the same request and
        // error objects.
        livechatresponse.request = request;
        livechatresponse.error = error;
        livechatresponse.timestamp = timestamp;
        livechatresponse.active = active;
    }

    @Override
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        LiveChatResponse livechatresponse = (LiveChatResponse) arg;
        // Nested error and request are diffed through Util.diff after the superclass's state, and
        // each result is cast back to its field type.
        error = (ErrorTO) Util.diff(error, livechatresponse.error);
        request = (LiveChatRequest) Util.diff(request, livechatresponse.request);
        timestamp = Util.diff(timestamp, livechatresponse.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        LiveChatResponse livechatresponse = (LiveChatResponse) o;
        if (active != livechatresponse.active) {
            return false;
        }
        // Null-tolerant comparison: two null errors count as equal, while a null on only one side
        // makes the responses differ.
        if (error == null ? livechatresponse.error != null : !error.equals(livechatresponse.error)) {
            return false;
        }
        if (request == null ? livechatresponse.request != null : !request.equals(livechatresponse.request)) {
            return false;
        }
        if (timestamp != livechatresponse.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (active ? 1 : 0);
        i = i * 31 + (error != null ? error.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        // As in the request, only the low 32 bits of timestamp feed the hash.
        i = i * 31 + (int) timestamp;
        return i;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        LiveChatResponse livechatresponse = (LiveChatResponse) arg;
        error = (ErrorTO) Util.patch(error, livechatresponse.error);
        request = (LiveChatRequest) Util.patch(request, livechatresponse.request);
        timestamp = Util.patch(timestamp, livechatresponse.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int i = in.getProtocolVersion();
        if (i < 148) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.readSelf(in);
        // Read order must mirror writeSelf exactly: base state, active, error, request, timestamp.
        active = in.readBoolean();
        error = (ErrorTO) in.readCustomSerializable();
        request = (LiveChatRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public void setActive(boolean flag) {
        checkReadOnly();
        active = flag;
    }

    public void setError(ErrorTO errorto) {
        checkReadOnly();
        error = errorto != null ? errorto : ErrorTO.EMPTY;
    }

    @Override
    public boolean setReadOnly() {
        // The nested error and request are frozen only when super.setReadOnly returns true; a
        // false result is passed back without touching them.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setRequest(LiveChatRequest livechatrequest) {
        checkReadOnly();
        // The argument passes through checkIfNull before it replaces the stored request.
        checkIfNull(livechatrequest);
        request = livechatrequest;
    }

    public void setTimestamp(long time) {
        checkReadOnly();
        timestamp = time;
    }

    @Override
    public String toString() {
        return "LiveChatResponse{"
            + "active=" + active + ", "
            + "error=" + error + ", "
            + "request=" + request + ", "
            + "timestamp=" + timestamp + ", "
            + super.toString()
            + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int i = out.getProtocolVersion();
        // Same version floor as readSelf and LiveChatRequest, so the response and its embedded
        // request accept the same stream versions.
        if (i < 148) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        }
        super.writeSelf(out);
        out.writeBoolean(active);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);

    }
}

/*
 * Response to a settings request, carrying an error, the request it answers and a map of settings.
 * It supports value equality, cloning, diff and patch field by field, and freezing into a
 * read-only state. Serialization handles error, request and settings in that order after the
 * superclass fields. It requires protocol version 142 or later. changeRequest swaps in the result
 * of request.change() and returns it, while getChangeRequest returns the current request
 * unchanged.
 */
package com.fenvetro.dxmarket.api.platform.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PlatformSettingsResponse extends UpdateResponse implements CustomSerializable {

    public static final PlatformSettingsResponse EMPTY;

    static {
        EMPTY = new PlatformSettingsResponse();
        EMPTY.setReadOnly();
    }

    // ======== Fields ========
    private PlatformSettingsRequest request = PlatformSettingsRequest.EMPTY;
    /**
     * Like the other fields, starts as its type's EMPTY instance rather than null.
     */
    private ErrorTO error = ErrorTO.EMPTY;
    private MapTO settings = MapTO.EMPTY;

    // ======== Interface implementations ========

    @Override
    public ChangeRequest changeRequest() {
        // The returned object is the one now stored, so edits a caller makes to it show up in this
        // response's request.
        request = (PlatformSettingsRequest) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        PlatformSettingsResponse clone = new PlatformSettingsResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * Shallow copy: the clone shares the error, request and settings references.
     */
    protected void copySelf(PlatformSettingsResponse other) {
        super.copySelf(other);
        other.request = request;
        other.error = error;
        other.settings = settings;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        PlatformSettingsResponse o = (PlatformSettingsResponse) other;
        // Fields are diffed in the order error, request, settings; patchImpl follows the same
        // order.
        error = (ErrorTO) Util.diff(error, o.error);
        request = (PlatformSettingsRequest) Util.diff(request, o.request);
        settings = (MapTO) Util.diff(settings, o.settings);
    }

    @Override
    public boolean equals(Object other) {
        // The cast relies on super.equals having already rejected objects of other types.
        if (!super.equals(other)) return false;
        PlatformSettingsResponse o = (PlatformSettingsResponse) other;
        return (error != null ? error.equals(o.error) : o.error == null)
                && (request != null ? request.equals(o.request) : o.request == null)
                && (settings != null ? settings.equals(o.settings) : o.settings == null);
    }

    @Override
    public ChangeRequest getChangeRequest() {
        // Unlike changeRequest, this returns the stored request without calling change().
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public MapTO getSettings() {
        return settings;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        PlatformSettingsResponse o = (PlatformSettingsResponse) other;
        error = (ErrorTO) Util.patch(error, o.error);
        request = (PlatformSettingsRequest) Util.patch(request, o.request);
        settings = (MapTO) Util.patch(settings, o.settings);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects old protocols before reading; the order error, request, settings must match
        // writeSelf, not the field declaration order.
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.readSelf(in);
        error = (ErrorTO) in.readCustomSerializable();
        request = (PlatformSettingsRequest) in.readCustomSerializable();
        settings = (MapTO) in.readCustomSerializable();
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        error = value == null ? ErrorTO.EMPTY : value;
    }

    @Override
    public boolean setReadOnly() {
        // Freezes all three nested objects, but only when this call switched the response to
        // read-only.
        if (!super.setReadOnly()) return false;
        error.setReadOnly();
        request.setReadOnly();
        settings.setReadOnly();
        return true;
    }

    public void setRequest(PlatformSettingsRequest value) {
        checkReadOnly();
        // Null is replaced by PlatformSettingsRequest.EMPTY, like the other setters.
        request = value == null ? PlatformSettingsRequest.EMPTY : value;
    }

    public void setSettings(MapTO value) {
        checkReadOnly();
        // Null becomes MapTO.EMPTY, as in setError and setRequest.
        settings = value == null ? MapTO.EMPTY : value;
    }

    @Override
    public String toString() {
        return "PlatformSettingsResponse{" +
                "error=" + error +
                ", request=" + request +
                ", settings=" + settings +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Writes error, request, settings after the superclass fields, the same order readSelf
        // expects.
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(settings);
    }
}

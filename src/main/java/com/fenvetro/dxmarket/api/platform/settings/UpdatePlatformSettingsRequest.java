/*
 * Change request that carries a map of settings updates. It supports value equality, cloning, diff
 * and patch, and freezing into a read-only state. Serialization writes the superclass fields
 * followed by the map, and it refuses protocol versions below 142. The shared read-only EMPTY
 * instance backs getEmptyInstance and is what isEmpty compares against.
 */
package com.fenvetro.dxmarket.api.platform.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdatePlatformSettingsRequest extends ChangeRequest implements CustomSerializable {

    public static final UpdatePlatformSettingsRequest EMPTY;

    static {
        // Frozen at class load, so setUpdates on the shared EMPTY instance goes through
        // checkReadOnly.
        EMPTY = new UpdatePlatformSettingsRequest();
        EMPTY.setReadOnly();
    }

    // ======== Fields ========
    private MapTO updates = MapTO.EMPTY;

    // ======== Interface implementations ========

    @Override
    protected Object cloneInternal() {
        UpdatePlatformSettingsRequest clone = new UpdatePlatformSettingsRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * Shallow copy: the clone gets the same MapTO reference.
     */
    protected void copySelf(UpdatePlatformSettingsRequest other) {
        super.copySelf(other);
        other.updates = updates;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        UpdatePlatformSettingsRequest o = (UpdatePlatformSettingsRequest) other;
        // updates becomes whatever Util.diff returns for this and the other map; patchImpl uses
        // Util.patch the same way.
        updates = (MapTO) Util.diff(updates, o.updates);
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) return false;
        // The cast is reached only after super.equals accepted other, so it depends on
        // super.equals rejecting other types.
        UpdatePlatformSettingsRequest o = (UpdatePlatformSettingsRequest) other;
        return (updates != null ? updates.equals(o.updates) : o.updates == null);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MapTO getUpdates() {
        return updates;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (updates != null ? updates.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // A fresh instance with an empty map equals EMPTY by value and so counts as empty.
        return this.equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        UpdatePlatformSettingsRequest o = (UpdatePlatformSettingsRequest) other;
        updates = (MapTO) Util.patch(updates, o.updates);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects old protocols before reading anything; the superclass fields must be read before
        // the map, as writeSelf writes them.
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.readSelf(in);
        updates = (MapTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        // The map is frozen only when this call actually made the request read-only.
        updates.setReadOnly();
        return true;
    }

    public void setUpdates(MapTO value) {
        checkReadOnly();
        // Null becomes MapTO.EMPTY, so setUpdates never stores null.
        updates = value == null ? MapTO.EMPTY : value;
    }

    @Override
    public String toString() {
        return "UpdatePlatformSettingsRequest{" +
                "updates=" + updates +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same version check as readSelf, applied before anything is written.
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(updates);
    }
}

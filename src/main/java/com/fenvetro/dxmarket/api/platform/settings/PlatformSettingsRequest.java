/*
 * Change request that carries a list of settings plus a timestamp, with value equality, cloning,
 * diff and patch, and freezing into a read-only state. Serialization writes and reads the
 * superclass fields, then the list, then the timestamp, in that order. It refuses protocol
 * versions below 142. The shared read-only EMPTY instance is what getEmptyInstance returns and
 * what isEmpty compares against.
 */
package com.fenvetro.dxmarket.api.platform.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PlatformSettingsRequest extends ChangeRequest implements CustomSerializable {

    public static final PlatformSettingsRequest EMPTY;

    static {
        // Frozen at class load, so setters on the shared EMPTY instance go through checkReadOnly.
        EMPTY = new PlatformSettingsRequest();
        EMPTY.setReadOnly();
    }

    // ======== Fields ========
    private ListTO settingList = ListTO.EMPTY;
    private long timestamp;

    // ======== Interface implementations ========

    @Override
    protected Object cloneInternal() {
        PlatformSettingsRequest clone = new PlatformSettingsRequest();
        copySelf(clone);
        return clone;
    }

    /**
     * Shallow copy: the clone gets the same ListTO reference as this request.
     */
    protected void copySelf(PlatformSettingsRequest other) {
        super.copySelf(other);
        other.settingList = settingList;
        other.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        // Each field is replaced by what Util.diff returns for this and the other value; patchImpl
        // applies Util.patch to the same fields.
        PlatformSettingsRequest o = (PlatformSettingsRequest) other;
        settingList = (ListTO) Util.diff(settingList, o.settingList);
        timestamp = Util.diff(timestamp, o.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        // The cast is reached only when super.equals accepted other, so it relies on super.equals
        // rejecting objects of other types.
        if (!super.equals(other)) return false;
        PlatformSettingsRequest o = (PlatformSettingsRequest) other;
        return (settingList != null ? settingList.equals(o.settingList) : o.settingList == null)
                && timestamp == o.timestamp;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getSettingList() {
        return settingList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (settingList != null ? settingList.hashCode() : 0);
        // Only the low 32 bits of the timestamp count, so timestamps 0 and 4294967296 contribute
        // the same value.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    public boolean isEmpty() {
        // A fresh instance with an empty list and timestamp 0 equals EMPTY by value and so counts
        // as empty.
        return this.equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        PlatformSettingsRequest o = (PlatformSettingsRequest) other;
        settingList = (ListTO) Util.patch(settingList, o.settingList);
        timestamp = Util.patch(timestamp, o.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects old protocols before reading anything; the read order must stay identical to
        // writeSelf.
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.readSelf(in);
        settingList = (ListTO) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    @Override
    public boolean setReadOnly() {
        // The nested list is frozen only when this call actually switched the request to
        // read-only.
        if (!super.setReadOnly()) return false;
        settingList.setReadOnly();
        return true;
    }

    public void setSettingList(ListTO value) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, so setSettingList never stores null.
        settingList = value == null ? ListTO.EMPTY : value;
    }

    public void setTimestamp(long value) {
        checkReadOnly();
        timestamp = value;
    }

    @Override
    public String toString() {
        return "PlatformSettingsRequest{" +
                "settingList=" + settingList +
                ", timestamp=" + timestamp +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writes superclass fields, then the list, then the compact timestamp, matching readSelf.
        int version = out.getProtocolVersion();
        if (version < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(settingList);
        out.writeCompactLong(timestamp);
    }
}

/*
 * Holds one time zone entry as three values: an id string, a display offset string and an offset
 * in milliseconds. The strings default to empty and the setters turn null into an empty string.
 * Clone, diff, patch, equals and hashCode cover the same three fields after the DiffableObject
 * base. readSelf and writeSelf use a fixed order (display offset, id, millis) and only for
 * protocol versions 142 and up. The EMPTY instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeZoneTO extends DiffableObject implements CustomSerializable {
    public static final TimeZoneTO EMPTY = new TimeZoneTO();

    private String zoneId = "";
    private String zoneDisplayOffset = "";
    private long zoneMillisOffset = 0;

    @Override
    protected Object cloneInternal() {
        TimeZoneTO copy = new TimeZoneTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Strings are immutable, so copying the references gives the clone values that cannot change
     * under it.
     */
    protected void copySelf(TimeZoneTO timeZoneTO) {
        super.copySelf(timeZoneTO);
        timeZoneTO.zoneId = zoneId;
        timeZoneTO.zoneDisplayOffset = zoneDisplayOffset;
        timeZoneTO.zoneMillisOffset = zoneMillisOffset;
    }

    @Override
    protected void diffImpl(DiffableObject diffable) {
        super.diffImpl(diffable);
        TimeZoneTO timeZoneTO = (TimeZoneTO) diffable;
        zoneDisplayOffset = (String) Util.diff(zoneDisplayOffset, timeZoneTO.zoneDisplayOffset);
        zoneId = (String) Util.diff(zoneId, timeZoneTO.zoneId);
        zoneMillisOffset = Util.diff(zoneMillisOffset, timeZoneTO.zoneMillisOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        TimeZoneTO that = (TimeZoneTO) o;
        // Null-safe comparisons are needed because readSelf assigns the strings straight from the
        // stream, bypassing the setters.
        if (zoneDisplayOffset != null ? !zoneDisplayOffset.equals(that.zoneDisplayOffset) : that.zoneDisplayOffset != null) return false;
        if (zoneId != null ? !zoneId.equals(that.zoneId) : that.zoneId != null) return false;
        if (zoneMillisOffset != that.zoneMillisOffset) return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getZoneDisplayOffset() {
        return zoneDisplayOffset;
    }

    public String getZoneId() {
        return zoneId;
    }

    public long getZoneMillisOffset() {
        return zoneMillisOffset;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (zoneDisplayOffset != null ? zoneDisplayOffset.hashCode() : 0);
        result = 31 * result + (zoneId != null ? zoneId.hashCode() : 0);
        // An offset of 3600000 ms passes through the cast unchanged. Only values beyond the int
        // range lose their high bits; for example, 4294967296 adds 0.
        result = 31 * result + (int) zoneMillisOffset;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject patch) {
        super.patchImpl(patch);
        TimeZoneTO timeZoneTO = (TimeZoneTO) patch;
        // Applies the patch field by field through Util.patch, the counterpart of diffImpl, after
        // the base class has patched its own fields.
        zoneDisplayOffset = (String) Util.patch(zoneDisplayOffset, timeZoneTO.zoneDisplayOffset);
        zoneId = (String) Util.patch(zoneId, timeZoneTO.zoneId);
        zoneMillisOffset = Util.patch(zoneMillisOffset, timeZoneTO.zoneMillisOffset);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            super.readSelf(in);
            // The display offset is read before the id, matching writeSelf. Swapping either side
            // would put each string into the other's field.
            zoneDisplayOffset = in.readString();
            zoneId = in.readString();
            zoneMillisOffset = in.readCompactLong();
        }
    }

    public void setZoneDisplayOffset(String zoneDisplayOffset) {
        checkReadOnly();
        // null becomes an empty string, keeping the same default that equals and hashCode compare
        // against.
        this.zoneDisplayOffset = zoneDisplayOffset == null ? "" : zoneDisplayOffset;
    }

    public void setZoneId(String zoneId) {
        checkReadOnly();
        this.zoneId = zoneId == null ? "" : zoneId;
    }

    public void setZoneMillisOffset(long zoneMillisOffset) {
        checkReadOnly();
        // There is no range check, so any long is accepted, including negative offsets.
        this.zoneMillisOffset = zoneMillisOffset;
    }

    public String toString() {
        return "TimeZoneTO{" +
            "zoneDisplayOffset=" + zoneDisplayOffset + ", " +
            "zoneId=" + zoneId + ", " +
            "zoneMillisOffset=" + zoneMillisOffset + ", " +
            super.toString() +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            super.writeSelf(out);
            // Same order as readSelf: display offset, id, then millis as a compact long.
            out.writeString(zoneDisplayOffset);
            out.writeString(zoneId);
            out.writeCompactLong(zoneMillisOffset);
        }
    }
}

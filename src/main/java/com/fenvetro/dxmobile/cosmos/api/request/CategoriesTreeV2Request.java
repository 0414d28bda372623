/*
 * Carries a timestamp and a trending-category string in a change request that supports clone,
 * diff, patch, equality, hashing and custom-stream serialization. The class is refused below
 * protocol version 177; the timestamp is sent from 177 on and the category string only from 190,
 * so writeSelf and readSelf must apply the same version test to keep the stream aligned. EMPTY,
 * locked in the static block, is the default that isEmpty compares with.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoriesTreeV2Request extends ChangeRequest implements CustomSerializable {
    public static final CategoriesTreeV2Request EMPTY = new CategoriesTreeV2Request();

    /**
     * No initializer, so it starts at Java's default 0, which is also EMPTY's value.
     */
    private long timestamp;
    /**
     * The field starts as "", but setTrendingNowCategory stores null as given.
     */
    private String trendingNowCategory = "";

    public CategoriesTreeV2Request() {
    }

    protected void copySelf(CategoriesTreeV2Request target) {
        super.copySelf(target);
        target.timestamp = timestamp;
        target.trendingNowCategory = trendingNowCategory;
    }

    protected Object cloneInternal() {
        CategoriesTreeV2Request result = new CategoriesTreeV2Request();
        copySelf(result);
        return result;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        CategoriesTreeV2Request base = (CategoriesTreeV2Request) _base;
        // Both fields go through Util.diff after the superclass diff; the long overload needs no
        // cast, the string one does.
        this.timestamp = Util.diff(this.timestamp, base.timestamp);
        this.trendingNowCategory = (String) Util.diff(this.trendingNowCategory, base.trendingNowCategory);
    }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        CategoriesTreeV2Request diff = (CategoriesTreeV2Request) _diff;
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
        this.trendingNowCategory = (String) Util.patch(this.trendingNowCategory, diff.trendingNowCategory);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        CategoriesTreeV2Request t = (CategoriesTreeV2Request) obj;
        if (this.timestamp != t.timestamp) {
            return false;
        }
        if (this.trendingNowCategory != null ? !this.trendingNowCategory.equals(t.trendingNowCategory) : t.trendingNowCategory != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // The cast keeps the low 32 bits, so a timestamp of 4294967296 (2^32) adds 0, the same as
        // a timestamp of 0.
        h = h * 31 + (int)this.timestamp;
        h = h * 31 + (this.trendingNowCategory != null ? this.trendingNowCategory.hashCode() : 0);
        return h;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTrendingNowCategory() {
        return trendingNowCategory;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public void setTrendingNowCategory(String trendingNowCategory) {
        checkReadOnly();
        this.trendingNowCategory = trendingNowCategory;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // writeCompactLong is paired with readCompactLong in readSelf, and the two must stay
        // matched.
        out.writeCompactLong(this.timestamp);
        // Streams at versions 177 to 189 carry only the timestamp.
        if (protocolVersion >= 190) {
            out.writeString(this.trendingNowCategory);
        }
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.timestamp = in.readCompactLong();
        // At versions 177 to 189 nothing is read for the category, so it keeps its prior value,
        // which is "" on a new instance.
        if (protocolVersion >= 190) {
            this.trendingNowCategory = in.readString();
        }
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("CategoriesTreeV2Request{");
        // print self fields
        buf.append("timestamp=").append(this.timestamp).append(", ");
        buf.append("trendingNowCategory=").append(String.valueOf(this.trendingNowCategory)).append(", ");
        // print super fields
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    static {
        // make EMPTY object read-only
        EMPTY.setReadOnly();
    }
}

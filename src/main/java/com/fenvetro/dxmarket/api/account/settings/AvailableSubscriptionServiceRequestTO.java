/*
 * Carries a change request for subscription settings: a consent flag, two maps and a timestamp,
 * built on ChangeRequest's clone, diff, patch and read-only machinery. Setters replace null with
 * the matching EMPTY constant, so they never store null. A frozen EMPTY instance is the reference
 * for isEmpty and getEmptyInstance. readSelf and writeSelf must visit fields in the same order,
 * and both make two fields depend on the stream's protocol version.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AvailableSubscriptionServiceRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen in the static block because it is shared, both as getEmptyInstance's result and as
     * the default request in the response type.
     */
    public static final AvailableSubscriptionServiceRequestTO EMPTY = new AvailableSubscriptionServiceRequestTO();
    static { EMPTY.setReadOnly(); }

    private BooleanTO marketingConsent = BooleanTO.EMPTY;
    private MapTO subscriptions = MapTO.EMPTY;
    private MapTO subscriptionsMap = MapTO.EMPTY;
    private long timestamp = 0;

    @Override
    protected Object cloneInternal() {
        AvailableSubscriptionServiceRequestTO obj = new AvailableSubscriptionServiceRequestTO(); copySelf(obj); return obj;
    }

    /**
     * Copies field references only, so the clone and this instance share the same nested BooleanTO
     * and MapTO objects.
     */
    protected void copySelf(AvailableSubscriptionServiceRequestTO clone) {
        super.copySelf(clone);
        clone.marketingConsent = marketingConsent;
        clone.subscriptions = subscriptions;
        clone.subscriptionsMap = subscriptionsMap;
        clone.timestamp = timestamp;
    }

    /**
     * The superclass goes first, then each field becomes Util.diff of its own value against the
     * other's; o must be this type or the cast fails.
     */
    @Override protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AvailableSubscriptionServiceRequestTO another = (AvailableSubscriptionServiceRequestTO)o;
        marketingConsent = (BooleanTO)Util.diff(marketingConsent, another.marketingConsent);
        subscriptions = (MapTO)Util.diff(subscriptions, another.subscriptions);
        subscriptionsMap = (MapTO)Util.diff(subscriptionsMap, another.subscriptionsMap);
        timestamp = Util.diff(timestamp, another.timestamp);
    }

    @Override public boolean equals(Object o) {
        // A false from the superclass returns before the cast below is reached; the field checks
        // then allow null on either side.
        if (!super.equals(o))
            return false;
        AvailableSubscriptionServiceRequestTO that = (AvailableSubscriptionServiceRequestTO)o;
        if (marketingConsent != null ? !marketingConsent.equals(that.marketingConsent) : that.marketingConsent != null)
            return false;
        if (subscriptions != null ? !subscriptions.equals(that.subscriptions) : that.subscriptions != null)
            return false;
        if (subscriptionsMap != null ? !subscriptionsMap.equals(that.subscriptionsMap) : that.subscriptionsMap != null)
            return false;
        if (timestamp != that.timestamp)
            return false;
        return true;
    }

    @Override public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public BooleanTO getMarketingConsent() {
        return marketingConsent;
    }

    public MapTO getSubscriptions() {
        return subscriptions;
    }

    public MapTO getSubscriptionsMap() {
        return subscriptionsMap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (marketingConsent != null ? marketingConsent.hashCode() : 0);
        result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
        result = 31 * result + (subscriptionsMap != null ? subscriptionsMap.hashCode() : 0);
        // The cast keeps only the low 32 bits, e.g. 4294967301 (2^32 + 5) adds 5, so timestamps
        // that differ only in high bits hash alike while equals still separates them.
        result = 31 * result + (int)timestamp;
        return result;
    }

    @Override public boolean isEmpty() {
        // Empty means equal to EMPTY in superclass state and all four fields, so even a timestamp
        // of 1 makes the request non-empty.
        return equals(EMPTY);
    }

    @Override protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AvailableSubscriptionServiceRequestTO another = (AvailableSubscriptionServiceRequestTO)o;
        marketingConsent = (BooleanTO)Util.patch(marketingConsent, another.marketingConsent);
        subscriptions = (MapTO)Util.patch(subscriptions, another.subscriptions);
        subscriptionsMap = (MapTO)Util.patch(subscriptionsMap, another.subscriptionsMap);
        timestamp = Util.patch(timestamp, another.timestamp);
    }

    @Override public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 169 are rejected; at 169 only marketingConsent and subscriptionsMap
        // follow the superclass data, and 170 and above add subscriptions between them and
        // timestamp at the end.
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        marketingConsent = (BooleanTO)in.readCustomSerializable();
        // At 169 this read and the timestamp read are skipped, so both fields keep their current
        // values, MapTO.EMPTY and 0 on a new instance.
        if (version >= 170) subscriptions = (MapTO)in.readCustomSerializable();
        subscriptionsMap = (MapTO)in.readCustomSerializable();
        if (version >= 170) timestamp = in.readCompactLong();
    }

    public void setMarketingConsent(BooleanTO aMarketingConsent) {
        checkReadOnly();
        marketingConsent = aMarketingConsent != null ? aMarketingConsent : BooleanTO.EMPTY;
    }

    @Override public boolean setReadOnly() {
        // When the superclass returns false the nested values are left alone; otherwise each
        // nested object is frozen too, and clones share those same objects.
        if (!super.setReadOnly())
            return false;
        marketingConsent.setReadOnly();
        subscriptions.setReadOnly();
        subscriptionsMap.setReadOnly();
        return true;
    }

    public void setSubscriptions(MapTO aSubscriptions) {
        checkReadOnly();
        subscriptions = aSubscriptions != null ? aSubscriptions : MapTO.EMPTY;
    }

    public void setSubscriptionsMap(MapTO aSubscriptionsMap) {
        checkReadOnly();
        subscriptionsMap = aSubscriptionsMap != null ? aSubscriptionsMap : MapTO.EMPTY;
    }

    public void setTimestamp(long aTimestamp) {
        checkReadOnly();
        timestamp = aTimestamp;
    }

    @Override public String toString() {
        return "AvailableSubscriptionServiceRequestTO{" +
               "marketingConsent=" + marketingConsent + ", " +
               "subscriptions=" + subscriptions + ", " +
               "subscriptionsMap=" + subscriptionsMap + ", " +
               "timestamp=" + timestamp + ", " +
               super.toString() +
               "}";
    }

    /**
     * Must write in exactly the order readSelf reads, with the same version conditions, or every
     * later field in the stream is misaligned.
     */
    @Override public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(marketingConsent);
        if (version >= 170) out.writeCustomSerializable(subscriptions);
        out.writeCustomSerializable(subscriptionsMap);
        if (version >= 170) out.writeCompactLong(timestamp);
    }
}

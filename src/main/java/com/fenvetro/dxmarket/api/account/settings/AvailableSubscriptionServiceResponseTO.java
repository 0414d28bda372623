/*
 * Carries the reply to the subscription settings request: the request itself, the consent flag,
 * the two maps and an ErrorTO, on top of UpdateResponse's clone, diff, patch and read-only
 * machinery. Setters replace null with the matching EMPTY constant, and a frozen EMPTY instance is
 * returned by getEmptyInstance. changeRequest swaps the held request for the result of its
 * change() and returns it, while getChangeRequest returns the held request as is. readSelf and
 * writeSelf share one field order and skip error and subscriptions below protocol version 170.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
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

public class AvailableSubscriptionServiceResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * The static block makes it read-only; if the superclass agrees, that also calls setReadOnly
     * on each nested EMPTY default it holds.
     */
    public static final AvailableSubscriptionServiceResponseTO EMPTY = new AvailableSubscriptionServiceResponseTO();
    static { EMPTY.setReadOnly(); }

    /**
     * Starts as the shared read-only request EMPTY; changeRequest reassigns it from
     * request.change() rather than editing it through setters.
     */
    private AvailableSubscriptionServiceRequestTO request = AvailableSubscriptionServiceRequestTO.EMPTY;
    private BooleanTO marketingConsent = BooleanTO.EMPTY;
    private MapTO subscriptions = MapTO.EMPTY;
    private MapTO subscriptionsMap = MapTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    @Override public ChangeRequest changeRequest() {
        // Assigning before returning means later getChangeRequest, equals, hashCode and
        // serialization calls all see the object change() returned; the cast assumes change()
        // returns this request type.
        return request = (AvailableSubscriptionServiceRequestTO)request.change();
    }

    @Override protected Object cloneInternal() {
        AvailableSubscriptionServiceResponseTO obj = new AvailableSubscriptionServiceResponseTO(); copySelf(obj); return obj;
    }

    /**
     * Copies references, so the clone shares the nested request and other nested values with this
     * instance.
     */
    protected void copySelf(AvailableSubscriptionServiceResponseTO clone) {
        super.copySelf(clone);
        clone.request = request;
        clone.marketingConsent = marketingConsent;
        clone.subscriptions = subscriptions;
        clone.subscriptionsMap = subscriptionsMap;
        clone.error = error;
    }

    /**
     * Fields are handled in alphabetical order here and in patchImpl, unlike the stream order;
     * each call uses only its own field, so the order does not change the result.
     */
    @Override protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AvailableSubscriptionServiceResponseTO another = (AvailableSubscriptionServiceResponseTO)o;
        error = (ErrorTO)Util.diff(error, another.error);
        marketingConsent = (BooleanTO)Util.diff(marketingConsent, another.marketingConsent);
        request = (AvailableSubscriptionServiceRequestTO)Util.diff(request, another.request);
        subscriptions = (MapTO)Util.diff(subscriptions, another.subscriptions);
        subscriptionsMap = (MapTO)Util.diff(subscriptionsMap, another.subscriptionsMap);
    }

    @Override public boolean equals(Object o) {
        // A false from the superclass returns before the cast; each field is then compared with
        // null allowed on either side.
        if (!super.equals(o))
            return false;
        AvailableSubscriptionServiceResponseTO that = (AvailableSubscriptionServiceResponseTO)o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (marketingConsent != null ? !marketingConsent.equals(that.marketingConsent) : that.marketingConsent != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (subscriptions != null ? !subscriptions.equals(that.subscriptions) : that.subscriptions != null)
            return false;
        if (subscriptionsMap != null ? !subscriptionsMap.equals(that.subscriptionsMap) : that.subscriptionsMap != null)
            return false;
        return true;
    }

    @Override public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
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

    /**
     * Combines the superclass hash with the five fields in the same order as equals, using 0 for a
     * null field, so equal responses hash alike.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (marketingConsent != null ? marketingConsent.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
        result = 31 * result + (subscriptionsMap != null ? subscriptionsMap.hashCode() : 0);
        return result;
    }

    @Override protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AvailableSubscriptionServiceResponseTO another = (AvailableSubscriptionServiceResponseTO)o;
        error = (ErrorTO)Util.patch(error, another.error);
        marketingConsent = (BooleanTO)Util.patch(marketingConsent, another.marketingConsent);
        request = (AvailableSubscriptionServiceRequestTO)Util.patch(request, another.request);
        subscriptions = (MapTO)Util.patch(subscriptions, another.subscriptions);
        subscriptionsMap = (MapTO)Util.patch(subscriptionsMap, another.subscriptionsMap);
    }

    @Override public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Below 169 is rejected; a 169 stream holds the superclass data, marketingConsent, request
        // and subscriptionsMap, and 170 and above add error first and subscriptions before
        // subscriptionsMap.
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Skipped at 169, leaving error at its current value, ErrorTO.EMPTY on a new instance.
        if (version >= 170) error = (ErrorTO)in.readCustomSerializable();
        marketingConsent = (BooleanTO)in.readCustomSerializable();
        request = (AvailableSubscriptionServiceRequestTO)in.readCustomSerializable();
        if (version >= 170) subscriptions = (MapTO)in.readCustomSerializable();
        subscriptionsMap = (MapTO)in.readCustomSerializable();
    }

    public void setError(ErrorTO anError) {
        checkReadOnly();
        error = anError != null ? anError : ErrorTO.EMPTY;
    }

    public void setMarketingConsent(BooleanTO aMarketingConsent) {
        checkReadOnly();
        marketingConsent = aMarketingConsent != null ? aMarketingConsent : BooleanTO.EMPTY;
    }

    @Override public boolean setReadOnly() {
        // Stops without touching nested values when the superclass returns false; otherwise
        // freezes each nested object, the held request included.
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        marketingConsent.setReadOnly();
        request.setReadOnly();
        subscriptions.setReadOnly();
        subscriptionsMap.setReadOnly();
        return true;
    }

    public void setRequest(AvailableSubscriptionServiceRequestTO aRequest) {
        checkReadOnly();
        // A null request becomes the shared read-only EMPTY, which changeRequest will then pass
        // through change().
        request = aRequest != null ? aRequest : AvailableSubscriptionServiceRequestTO.EMPTY;
    }

    public void setSubscriptions(MapTO aSubscriptions) {
        checkReadOnly();
        subscriptions = aSubscriptions != null ? aSubscriptions : MapTO.EMPTY;
    }

    public void setSubscriptionsMap(MapTO aSubscriptionsMap) {
        checkReadOnly();
        subscriptionsMap = aSubscriptionsMap != null ? aSubscriptionsMap : MapTO.EMPTY;
    }

    @Override public String toString() {
        return "AvailableSubscriptionServiceResponseTO{" +
               "error=" + error + ", " +
               "marketingConsent=" + marketingConsent + ", " +
               "request=" + request + ", " +
               "subscriptions=" + subscriptions + ", " +
               "subscriptionsMap=" + subscriptionsMap + ", " +
               super.toString() +
               "}";
    }

    @Override public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 169)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // Write order and the version 170 conditions on error and subscriptions must match
        // readSelf exactly; otherwise every later field is read misaligned.
        if (version >= 170) out.writeCustomSerializable(error);
        out.writeCustomSerializable(marketingConsent);
        out.writeCustomSerializable(request);
        if (version >= 170) out.writeCustomSerializable(subscriptions);
        out.writeCustomSerializable(subscriptionsMap);
    }
}

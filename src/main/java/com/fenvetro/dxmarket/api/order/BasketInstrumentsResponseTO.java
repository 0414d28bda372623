/*
 * Answers a basket instruments request with two maps and the request it answers, and supports
 * clone, diff, patch, equality, freezing and stream transfer. changeRequest swaps the held request
 * for the result of that request's change() call and hands it back, so callers edit the request
 * through this response. All three references start as EMPTY instances, and the setters map null
 * back to them. The stream format needs protocol 123 or above. The baskets map is only on the wire
 * from protocol 129, so reader and writer must use the same version.
 */
package com.fenvetro.dxmarket.api.order;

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

public class BasketInstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
    private MapTO basketInstruments;
    private MapTO baskets;
    private BasketInstrumentsRequestTO request;
    /**
     * Created before the static block runs, so its fields already hold the EMPTY defaults when it
     * is frozen.
     */
    public static final BasketInstrumentsResponseTO EMPTY = new BasketInstrumentsResponseTO();

    public BasketInstrumentsResponseTO() {
        // Defaults are set in the constructor, so every instance, EMPTY included, starts with
        // non-null references for setReadOnly to freeze.
        this.basketInstruments = MapTO.EMPTY;
        this.baskets = MapTO.EMPTY;
        this.request = BasketInstrumentsRequestTO.EMPTY;
    }

    static {
        EMPTY.setReadOnly();
    }

    public ChangeRequest changeRequest() {
        // A frozen response refuses to swap in a new request here.
        this.checkReadOnly();
        // The result of change() is cast back to the concrete request type and stored, so later
        // getChangeRequest calls return the same object the caller edits.
        this.request = (BasketInstrumentsRequestTO)this.request.change();
        return this.request;
    }

    @Override
    protected Object cloneInternal() {
        BasketInstrumentsResponseTO to = new BasketInstrumentsResponseTO();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(BasketInstrumentsResponseTO to) {
        super.copySelf(to);
        // References are shared with the clone, not copied.
        to.request = this.request;
        to.basketInstruments = this.basketInstruments;
        to.baskets = this.baskets;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        BasketInstrumentsResponseTO to = (BasketInstrumentsResponseTO)object;
        // Each map and the request are replaced by Util.diff of this and the other value, cast
        // back to their field types.
        this.basketInstruments = (MapTO) Util.diff(this.basketInstruments, to.basketInstruments);
        this.baskets = (MapTO) Util.diff(this.baskets, to.baskets);
        this.request = (BasketInstrumentsRequestTO) Util.diff(this.request, to.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            BasketInstrumentsResponseTO to = (BasketInstrumentsResponseTO)object;
            // Null is checked on each field because readSelf can store whatever the stream yields.
            if (this.basketInstruments != null) {
                if (!this.basketInstruments.equals(to.basketInstruments)) {
                    return false;
                }
            } else if (to.basketInstruments != null) {
                return false;
            }

            if (this.baskets != null) {
                if (!this.baskets.equals(to.baskets)) {
                    return false;
                }
            } else if (to.baskets != null) {
                return false;
            }

            if (this.request != null) {
                if (!this.request.equals(to.request)) {
                    return false;
                }
            } else if (to.request != null) {
                return false;
            }

            // Reached only when all three fields match, after the superclass check.
            return true;
        }
    }

    public MapTO getBasketInstruments() {
        return this.basketInstruments;
    }

    public MapTO getBaskets() {
        return this.baskets;
    }

    public ChangeRequest getChangeRequest() {
        return this.request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.basketInstruments != null ? this.basketInstruments.hashCode() : 0);
        result = 31 * result + (this.baskets != null ? this.baskets.hashCode() : 0);
        // Combines the superclass hash with the three fields in the same order equals checks them.
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        BasketInstrumentsResponseTO to = (BasketInstrumentsResponseTO)object;
        this.basketInstruments = (MapTO) Util.patch(this.basketInstruments, to.basketInstruments);
        this.baskets = (MapTO) Util.patch(this.baskets, to.baskets);
        // Patches the same three fields as diffImpl, in the same order.
        this.request = (BasketInstrumentsRequestTO) Util.patch(this.request, to.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            this.basketInstruments = (MapTO)in.readCustomSerializable();
            // At protocols 123 to 128 the baskets map is not read and keeps its current value,
            // which is MapTO.EMPTY on a freshly built instance; at 129 or above it sits between
            // the instruments map and the request.
            if (version >= 129) {
                this.baskets = (MapTO)in.readCustomSerializable();
            }

            // The request is always read last, after the optional baskets map.
            this.request = (BasketInstrumentsRequestTO)in.readCustomSerializable();
        }
    }

    public void setBasketInstruments(MapTO basketInstruments) {
        this.checkReadOnly();
        this.basketInstruments = basketInstruments == null ? MapTO.EMPTY : basketInstruments;
    }

    public void setBasketInstrumentsRequest(BasketInstrumentsRequestTO request) {
        this.checkReadOnly();
        // Null is replaced with the shared empty request, so changeRequest always has an object to
        // call change() on.
        this.request = request == null ? BasketInstrumentsRequestTO.EMPTY : request;
    }

    public void setBaskets(MapTO baskets) {
        this.checkReadOnly();
        this.baskets = baskets == null ? MapTO.EMPTY : baskets;
    }

    public boolean setReadOnly() {
        // The maps and the request are frozen only when the superclass call reports true.
        if (super.setReadOnly()) {
            this.basketInstruments.setReadOnly();
            this.baskets.setReadOnly();
            this.request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("BasketInstrumentsResponseTO").append('{');
        b.append("basketInstruments=").append(this.basketInstruments).append(", ");
        b.append("baskets=").append(this.baskets).append(", ");
        b.append("request=").append(this.request).append(", ");
        b.append(super.toString());
        b.append('}');
        return b.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(this.basketInstruments);
            // Must use the same 129 cutoff as readSelf, or a peer reading the request would
            // consume the baskets bytes instead.
            if (version >= 129) {
                out.writeCustomSerializable(this.baskets);
            }

            out.writeCustomSerializable(this.request);
        }
    }
}

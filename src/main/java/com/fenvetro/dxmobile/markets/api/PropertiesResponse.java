/*
 * Pairs a PropertiesRequest with a MapTO result as an update response, using a read-only EMPTY
 * instance as the shared default. getChangeRequest exposes the request field, and changeRequest
 * replaces that field with a changed copy. After the superclass, diff, patch, equality, hashing
 * and both stream methods each handle the map before the request. Serialization refuses protocol
 * versions below 109, and setReadOnly carries the flag into both the map and the request.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class PropertiesResponse extends UpdateResponse
    implements CustomSerializable
{
    public static final PropertiesResponse EMPTY = new PropertiesResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only PropertiesRequest.EMPTY until setPropertiesRequest,
     * changeRequest, readSelf or patchImpl replaces it.
     */
    private PropertiesRequest request = PropertiesRequest.EMPTY;

    private MapTO properties = MapTO.EMPTY;

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Takes the request through getChangeRequest and calls change() on it. The result is cast
        // back to PropertiesRequest, stored in the field and returned, so later calls to
        // getChangeRequest see the new object.
        return request = (PropertiesRequest)getChangeRequest().change();
    }

    protected Object cloneInternal() {
        PropertiesResponse clone = new PropertiesResponse();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(PropertiesResponse clone) {
        super.copySelf(clone);
        // References are copied, so the clone shares the map and request objects with this
        // instance.
        clone.request = this.request;
        clone.properties = this.properties;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        PropertiesResponse base = (PropertiesResponse)_base;
        // The map is handled before the request here, in patchImpl and on the stream.
        this.properties = (MapTO)Util.diff(this.properties, base.properties);
        this.request = (PropertiesRequest)Util.diff(this.request, base.request);
    }

    /**
     * Returns <code>true</code> if this object is field-by-field equal to specified <code>obj</code>.
     */

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        PropertiesResponse o = (PropertiesResponse)obj;
        if (properties != null ? !properties.equals(o.properties) : o.properties != null) return false;
        if (request != null ? !request.equals(o.request) : o.request != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MapTO getProperties() {
        return properties;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        PropertiesResponse base = (PropertiesResponse)_base;
        this.properties = (MapTO)Util.patch(this.properties, base.properties);
        this.request = (PropertiesRequest)Util.patch(this.request, base.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protcolVersion = in.getProtocolVersion();
        // A stream at version 108 or lower throws InvalidObjectException before the superclass
        // data is read.
        if(protcolVersion < 109) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.readSelf(in);
        // Read order must mirror writeSelf: superclass data, map, then request.
        this.properties = (MapTO)in.readCustomSerializable();
        this.request = (PropertiesRequest)in.readCustomSerializable();
    }

    public void setProperties(MapTO properties) {
        checkReadOnly();
        // Null becomes MapTO.EMPTY, so setReadOnly and toString have an object to work with.
        if (properties == null) properties = MapTO.EMPTY;
        this.properties = properties;
    }

    public void setPropertiesRequest(PropertiesRequest propertiesRequest) {
        checkReadOnly();
        // Unlike setProperties, a null request is not swapped for a default; it is passed to
        // checkIfNull instead.
        checkIfNull(propertiesRequest);
        this.request = propertiesRequest;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both children become read-only only when the superclass call returns true.
            properties.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PropertiesResponse").append('{');
        sb.append("properties=").append(properties);
        sb.append(", ");
        sb.append("request=").append(request);
        sb.append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protcolVersion = out.getProtocolVersion();
        if(protcolVersion < 109) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.writeSelf(out);
        // The map must go first, matching the order readSelf expects.
        out.writeCustomSerializable(properties);
        out.writeCustomSerializable(request);
    }
}

/*
 * Describes a free-form call as a service name, request path, body text and a parameter map,
 * carried as a ChangeRequest. Every field has a non-null default, and each setter restores that
 * default when given null. Diff, patch, equality and hashing delegate to the superclass and then
 * walk the fields in the same alphabetical order used on the wire. The stream format depends on
 * protocol version: below 132 the class cannot be written or read, and the service name is present
 * only from version 140.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FreeFormRequest extends ChangeRequest implements CustomSerializable {

	public static final FreeFormRequest EMPTY = new FreeFormRequest();
	static {
		EMPTY.setReadOnly();
	}

	/**
	 * String fields default to the empty string and params to MapTO.EMPTY, so EMPTY and a freshly
	 * built instance compare equal until a field is set.
	 */
	private String serviceName = "";
	private String requestPath = "";
	private String body = "";
	private MapTO params = MapTO.EMPTY;

	protected Object cloneInternal() {
		FreeFormRequest __tmp_obj = new FreeFormRequest();
		copySelf(__tmp_obj);
		return __tmp_obj;
	}

	/**
	 * Only references are copied, so a clone and its source share one params map.
	 */
	protected void copySelf(FreeFormRequest __tmp_data) {
		super.copySelf(__tmp_data);
		__tmp_data.serviceName = serviceName;
		__tmp_data.requestPath = requestPath;
		__tmp_data.body = body;
		__tmp_data.params = params;
	}

	protected void diffImpl(DiffableObject __tmp_obj) {
		super.diffImpl(__tmp_obj);
		FreeFormRequest __tmp_data = (FreeFormRequest) __tmp_obj;
		// Fields are handled as body, params, requestPath, serviceName here and in patchImpl,
		// equals and hashCode; a new field should take the same position in each.
		body = (String)Util.diff(body, __tmp_data.body);
		params = (MapTO)Util.diff(params, __tmp_data.params);
		requestPath = (String)Util.diff(requestPath, __tmp_data.requestPath);
		serviceName = (String)Util.diff(serviceName, __tmp_data.serviceName);
	}

	public boolean equals(Object __tmp_data) {
		if(!super.equals(__tmp_data)) return false;
		FreeFormRequest other = (FreeFormRequest) __tmp_data;
		if( body != null ? !body.equals(other.body) : other.body != null ) return false;
		if( params != null ? !params.equals(other.params) : other.params != null ) return false;
		if( requestPath != null ? !requestPath.equals(other.requestPath) : other.requestPath != null ) return false;
		if( serviceName != null ? !serviceName.equals(other.serviceName) : other.serviceName != null ) return false;
		return true;
	}

	public String getBody() {
		return body;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public MapTO getParams() {
		return params;
	}

	public String getRequestPath() {
		return requestPath;
	}

	public String getServiceName() {
		return serviceName;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = hash*31 + (body != null ? body.hashCode() : 0);
		hash = hash*31 + (params != null ? params.hashCode() : 0);
		hash = hash*31 + (requestPath != null ? requestPath.hashCode() : 0);
		hash = hash*31 + (serviceName != null ? serviceName.hashCode() : 0);
		return hash;
	}

	public boolean isEmpty() {
		// Compares from the EMPTY side and is true only when every field, inherited ones included,
		// equals its default.
		return EMPTY.equals(this);
	}

	protected void patchImpl(DiffableObject __tmp_obj) {
		super.patchImpl(__tmp_obj);
		FreeFormRequest __tmp_data = (FreeFormRequest) __tmp_obj;
		body = (String)Util.patch(body, __tmp_data.body);
		params = (MapTO)Util.patch(params, __tmp_data.params);
		requestPath = (String)Util.patch(requestPath, __tmp_data.requestPath);
		serviceName = (String)Util.patch(serviceName, __tmp_data.serviceName);
	}

	public void readSelf(CustomInputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		// Streams below version 132 cannot carry this class at all, so nothing is read.
		if(132 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.readSelf(__dx_stream);
		body = __dx_stream.readString();
		params = (MapTO)__dx_stream.readCustomSerializable();
		requestPath = __dx_stream.readString();
		// Example: at protocol version 135, body, params and requestPath are read but serviceName
		// is not, so it keeps its current value, the empty string on a fresh instance.
		if(140 <= build)
				serviceName = __dx_stream.readString();
	}

	public void setBody(String value) {
		checkReadOnly();
		// Null becomes the empty string, so the field equals its default rather than holding null.
		body = value != null ? value : "";
	}

	public void setParams(MapTO value) {
		checkReadOnly();
		params = value != null ? value : MapTO.EMPTY;
	}

	public boolean setReadOnly() {
		if(super.setReadOnly()) {
			// Only params needs locking here; the String fields are immutable.
			params.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequestPath(String value) {
		checkReadOnly();
		requestPath = value != null ? value : "";
	}

	public void setServiceName(String value) {
		checkReadOnly();
		serviceName = value != null ? value : "";
	}

	public String toString() {
        return new StringBuffer()
        .append("FreeFormRequest").append("{")
        .append("body=").append(body)
        .append(", ").append("params=").append(params)
        .append(", ").append("requestPath=").append(requestPath)
        .append(", ").append("serviceName=").append(serviceName)
        .append(", ").append(super.toString())
        .append("}").toString();
	}

	public void writeSelf(CustomOutputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		if(132 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.writeSelf(__dx_stream);
		// Write order must match readSelf exactly: body, params, requestPath, then the optional
		// service name.
		__dx_stream.writeString(body);
		__dx_stream.writeCustomSerializable(params);
		__dx_stream.writeString(requestPath);
		// Must use the same 140 threshold as readSelf, or a reader at versions 132 to 139 would
		// meet a trailing service name it does not expect, and vice versa.
		if(140 <= build)
				__dx_stream.writeString(serviceName);
	}

}

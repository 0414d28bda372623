/*
 * Defines the response to the full-registration request, which carries an error, the registration
 * data, a list of pages and the originating request. Each of these starts as its type's EMPTY
 * instance. Diff, patch, equals, hashCode, toString and the stream methods call the UpdateResponse
 * version first and then visit the four fields in the same order: error, data, pages, request.
 * Setters call checkReadOnly first, and setReadOnly passes the freeze down to the four children.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GetFullRegistrationResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Private sentinel returned by getEmptyInstance. Its static block freezes it, and through
	 * setReadOnly that also freezes the EMPTY children it holds.
	 */
	private static final GetFullRegistrationResponse EMPTY = new GetFullRegistrationResponse();

    static {
        EMPTY.setReadOnly();
    }

	// fields
	
	private GetFullRegistrationRequest request = GetFullRegistrationRequest.EMPTY;

	private ErrorTO errorTO = ErrorTO.EMPTY;
	
	private ListTO pages = ListTO.EMPTY;

	private FullRegistrationDataTO fullRegistrationDataTO = FullRegistrationDataTO.EMPTY;

	// constructor
	
	public GetFullRegistrationResponse() {
		
	}

	// implementation
	
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Replaces the held request with whatever request.change() returns and hands back that
        // same object, so the caller's edits land on the instance this response now holds. The
        // checkReadOnly call comes first and guards this on a frozen response.
        request = (GetFullRegistrationRequest) request.change();
        return request;
    }

    protected Object cloneInternal() {
    	GetFullRegistrationResponse clone = new GetFullRegistrationResponse();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(GetFullRegistrationResponse clone) {
        super.copySelf(clone);
        // Only references are copied, so the clone shares the same child objects as this response.
        clone.request = request;
		clone.errorTO = errorTO;
		clone.pages = pages;
		clone.fullRegistrationDataTO = fullRegistrationDataTO;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        GetFullRegistrationResponse gfr = (GetFullRegistrationResponse) obj;
        // Each child is replaced by what Util.diff returns for this value and the other response's
        // value, after the superclass diff; patchImpl walks the same fields with Util.patch.
        errorTO = (ErrorTO) Util.diff(errorTO, gfr.errorTO);
		fullRegistrationDataTO = (FullRegistrationDataTO) Util.diff(fullRegistrationDataTO, gfr.fullRegistrationDataTO);
		pages = (ListTO) Util.diff(pages, gfr.pages);
        request = (GetFullRegistrationRequest) Util.diff(request, gfr.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        GetFullRegistrationResponse gfr = (GetFullRegistrationResponse) o;
        if (errorTO != null ? !errorTO.equals(gfr.errorTO) : gfr.errorTO != null) return false;
		if (fullRegistrationDataTO != null ? !fullRegistrationDataTO.equals(gfr.fullRegistrationDataTO) : gfr.fullRegistrationDataTO != null) return false;
		if (pages != null ? !pages.equals(gfr.pages) : gfr.pages != null) return false;
		if (request != null ? !request.equals(gfr.request) : gfr.request != null) return false;
        return true;
    }

	public ChangeRequest getChangeRequest() {
        return request;
	}

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

	public ErrorTO getError() {
		return errorTO;
	}

	public FullRegistrationDataTO getFullRegistrationDataTO() {
		return fullRegistrationDataTO;
	}

	public ListTO getPages() {
		return pages;
	}
	
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (fullRegistrationDataTO != null ? fullRegistrationDataTO.hashCode() : 0);
		result = 31 * result + (pages != null ? pages.hashCode() : 0);
		// Fields are mixed in the same order that equals compares them, so equal responses get
		// equal hashes.
		result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        GetFullRegistrationResponse gfr = (GetFullRegistrationResponse) obj;
        errorTO = (ErrorTO) Util.patch(errorTO, gfr.errorTO);
		fullRegistrationDataTO = (FullRegistrationDataTO) Util.patch(fullRegistrationDataTO, gfr.fullRegistrationDataTO);
		pages = (ListTO) Util.patch(pages, gfr.pages);
        request = (GetFullRegistrationRequest) Util.patch(request, gfr.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {

        int version = in.getProtocolVersion();
        // Versions below 129 fail before any bytes are read from the stream.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);

        // The read order must match writeSelf exactly (error, data, pages, request); reordering
        // only one side shifts every later field.
        errorTO = (ErrorTO) in.readCustomSerializable();
		fullRegistrationDataTO = (FullRegistrationDataTO) in.readCustomSerializable();
		pages = (ListTO) in.readCustomSerializable();
        request = (GetFullRegistrationRequest) in.readCustomSerializable();
    }

	public void setError(ErrorTO error) {
		checkReadOnly();
		// Null falls back to ErrorTO.EMPTY, so this setter never stores null.
		this.errorTO = error == null ? ErrorTO.EMPTY : error;
	}

	public void setFullRegistrationDataTO(FullRegistrationDataTO fullRegistrationDataTO) {
		checkReadOnly();
		this.fullRegistrationDataTO = fullRegistrationDataTO == null ? FullRegistrationDataTO.EMPTY : fullRegistrationDataTO;
	}

	public void setPages(ListTO pages) {
		checkReadOnly();
		this.pages = pages == null ? ListTO.EMPTY : pages;
	}

    public boolean setReadOnly() {
        // Children are frozen only when super.setReadOnly() returns true; otherwise nothing is
        // passed down and false is returned.
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
			fullRegistrationDataTO.setReadOnly();
			pages.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

	public void setRequest(GetFullRegistrationRequest request) {
        checkReadOnly();
        // Unlike the other setters, this one does not replace null with an EMPTY default; the
        // value is passed to checkIfNull first.
        checkIfNull(request);
        this.request = request;
	}

	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GetFullRegistrationResponse{");
        sb.append("errorTO=").append(errorTO);
		sb.append(", fullRegistrationDataTO=").append(fullRegistrationDataTO);
		sb.append(", pages=").append(pages);
		sb.append(", request=").append(request);
        sb.append(", ").append(super.toString());
        sb.append("}");
    	return sb.toString();
	}

    public void writeSelf(CustomOutputStream out) throws IOException {

        int version = out.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);

        // Written after the superclass fields, in the order that readSelf expects.
        out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(fullRegistrationDataTO);
		out.writeCustomSerializable(pages);
        out.writeCustomSerializable(request);
    }
}

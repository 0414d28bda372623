/*
 * Holds the outcome of an add-method call: the request that was submitted plus an error object,
 * both starting as shared EMPTY instances. Instances can be cloned, compared, diffed and patched
 * field by field against an older instance of the same class, and frozen with setReadOnly. They
 * are written to or read from a custom stream only when the stream's protocol version is 193 or
 * higher. Setters run checkReadOnly first and turn null into the matching EMPTY value.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddHelp2PayMethodResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared prototype returned by getEmptyInstance; the static block freezes it, so a setter
     * called on it fails its checkReadOnly step.
     */
    public static final AddHelp2PayMethodResponse EMPTY = new AddHelp2PayMethodResponse();

    static {
        EMPTY.setReadOnly();
    }

    private AddHelp2PayMethodRequest request = AddHelp2PayMethodRequest.EMPTY;

	private ErrorTO error = ErrorTO.EMPTY;

    public ChangeRequest changeRequest() {
        // Replaces the held request with whatever request.change() returns and hands that same
        // object back, so later edits go to the object this response now holds; the cast fails if
        // change() yields another type.
        return request = (AddHelp2PayMethodRequest)request.change();
    }

	protected Object cloneInternal() {
		AddHelp2PayMethodResponse cloned = new AddHelp2PayMethodResponse();
		copySelf(cloned);
		return cloned;
	}

	protected void copySelf(AddHelp2PayMethodResponse cloned) {
		// Only references are copied, so the clone and this response share the same request and
		// error objects.
		super.copySelf(cloned);
		cloned.request = request;
		cloned.error = error;
	}

	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		AddHelp2PayMethodResponse old = (AddHelp2PayMethodResponse) oldObject;
		// Each field is overwritten by the result of Util.diff with the old instance's field,
		// error first and then request.
		error = (ErrorTO) Util.diff(error, old.error);
		request = (AddHelp2PayMethodRequest) Util.diff(request, old.request);
	}

	public boolean equals(Object other) {
		if (!super.equals(other))
			return false;
		AddHelp2PayMethodResponse that = (AddHelp2PayMethodResponse)other;
		if (!(error != null ? error.equals(that.error) : that.error == null)) {
			return false;
		}
		if (!(request != null ? request.equals(that.request) : that.request == null)) {
			return false;
		}
		return true;
	}

    public ChangeRequest getChangeRequest() {
        return request;
    }

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

    public AddHelp2PayMethodRequest getRequest() {
        return request;
    }

	public int hashCode() {
		int result = super.hashCode();
		// Folds super's hash with each field using the factor 31, over the same fields equals
		// compares, so equal responses get equal hashes.
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject oldObject) {
		super.patchImpl(oldObject);
		AddHelp2PayMethodResponse old = (AddHelp2PayMethodResponse) oldObject;
		error = (ErrorTO) Util.patch(error, old.error);
		request = (AddHelp2PayMethodRequest) Util.patch(request, old.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// The check runs before super.readSelf, so a stream below version 193 fails with
		// InvalidObjectException before anything is consumed; fields are read in the same order
		// writeSelf writes them, error then request.
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(in);
		error = (ErrorTO) in.readCustomSerializable();
		request = (AddHelp2PayMethodRequest) in.readCustomSerializable();
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = error != null ? error : ErrorTO.EMPTY;
	}

    public boolean setReadOnly() {
		if (!super.setReadOnly())
			return false;
		// Reached only when super.setReadOnly returned true; both nested objects are then frozen
		// as well.
		error.setReadOnly();
		request.setReadOnly();
		return true;
	}

    public void setRequest(AddHelp2PayMethodRequest request) {
        checkReadOnly();
        // A null request is stored as AddHelp2PayMethodRequest.EMPTY instead of being rejected.
        this.request = request != null ? request : AddHelp2PayMethodRequest.EMPTY;
    }

	public String toString() {
		return "AddHelp2PayMethodResponse{" +
			"error=" + error + ", " +
			"request=" + request + ", " +
			super.toString() +
		"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		// Super state goes out first, then error, then request, matching the order readSelf
		// expects.
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}

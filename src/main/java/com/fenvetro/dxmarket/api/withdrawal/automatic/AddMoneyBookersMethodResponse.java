/*
 * Pairs an AddMoneyBookersMethodRequest with an error object, both starting as frozen EMPTY
 * instances. It uses the same clone, diff, patch, equality and read-only machinery as the Help2Pay
 * response, but streams at protocol version 123 or higher. Unlike that class, setRequest passes
 * null to checkIfNull instead of substituting EMPTY, while setError still maps null to
 * ErrorTO.EMPTY.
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

public class AddMoneyBookersMethodResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Frozen shared prototype handed out by getEmptyInstance.
     */
    public static final AddMoneyBookersMethodResponse EMPTY = new AddMoneyBookersMethodResponse();

    static {
        EMPTY.setReadOnly();
    }

    private AddMoneyBookersMethodRequest request = AddMoneyBookersMethodRequest.EMPTY;

	private ErrorTO error = ErrorTO.EMPTY;

    public ChangeRequest changeRequest() {
        // Stores whatever request.change() returns and returns it, so edits through the returned
        // object act on the request this response holds.
        return request = (AddMoneyBookersMethodRequest)request.change();
    }

	protected Object cloneInternal() {
		AddMoneyBookersMethodResponse cloned = new AddMoneyBookersMethodResponse();
		copySelf(cloned);
		return cloned;
	}

	protected void copySelf(AddMoneyBookersMethodResponse cloned) {
		// Copies references only, so clone and original share the request and error objects.
		super.copySelf(cloned);
		cloned.request = request;
		cloned.error = error;
	}

	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		AddMoneyBookersMethodResponse old = (AddMoneyBookersMethodResponse) oldObject;
		// error is diffed before request; each field takes Util.diff's result against the old
		// instance.
		error = (ErrorTO) Util.diff(error, old.error);
		request = (AddMoneyBookersMethodRequest) Util.diff(request, old.request);
	}

	public boolean equals(Object other) {
		if (!super.equals(other))
			return false;
		AddMoneyBookersMethodResponse that = (AddMoneyBookersMethodResponse)other;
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

    public AddMoneyBookersMethodRequest getRequest() {
        return request;
    }

	public int hashCode() {
		int result = super.hashCode();
		// Combines super's hash with error then request using the factor 31, matching the fields
		// equals checks.
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject oldObject) {
		super.patchImpl(oldObject);
		AddMoneyBookersMethodResponse old = (AddMoneyBookersMethodResponse) oldObject;
		error = (ErrorTO) Util.patch(error, old.error);
		request = (AddMoneyBookersMethodRequest) Util.patch(request, old.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// A stream below version 123 is refused before super state is read.
		if (protocolVersion < 123) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(in);
		// Reads error then request, the order writeSelf writes them.
		error = (ErrorTO) in.readCustomSerializable();
		request = (AddMoneyBookersMethodRequest) in.readCustomSerializable();
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = error != null ? error : ErrorTO.EMPTY;
	}

    public boolean setReadOnly() {
		if (!super.setReadOnly())
			return false;
		// Runs only when super.setReadOnly returned true, freezing the nested error and request as
		// well.
		error.setReadOnly();
		request.setReadOnly();
		return true;
	}

    /**
     * It is an error if it equals to <code>null</code>.
     */
    public void setRequest(AddMoneyBookersMethodRequest request) {
        checkReadOnly();
        // The field is assigned only after both checkReadOnly and checkIfNull return.
        checkIfNull(request);
        this.request = request;
    }

	public String toString() {
		return "AddMoneyBookersMethodResponse{" +
			"error=" + error + ", " +
			"request=" + request + ", " +
			super.toString() +
		"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 123) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(out);
		// Written after super state, in the order readSelf reads back.
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}

/*
 * Defines a change request for fetching full registration data, with one string field on top of
 * the ChangeRequest state. Each framework hook (clone, diff, patch, equals, hashCode, stream read
 * and write) first calls the superclass version and then handles dummy. A shared read-only EMPTY
 * instance is the baseline for isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GetFullRegistrationRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared sentinel that the static block freezes; the response class also uses it as the
     * default value of its request field.
     */
    public static final GetFullRegistrationRequest EMPTY = new GetFullRegistrationRequest();

    static {
        EMPTY.setReadOnly();
    }

	// fields
	
	private String dummy = "";

	// constructor
	
	public GetFullRegistrationRequest() {
		
	}

	// implementation
	
    protected Object cloneInternal() {
    	GetFullRegistrationRequest clone = new GetFullRegistrationRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(GetFullRegistrationRequest clone) {
        super.copySelf(clone);
        clone.dummy = dummy;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        GetFullRegistrationRequest gfr = (GetFullRegistrationRequest) obj;
		// Util.diff compares this value with the other request's value, and its result replaces
		// the field after the superclass has diffed its own state.
		dummy = (String) Util.diff(dummy, gfr.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        GetFullRegistrationRequest gfr = (GetFullRegistrationRequest) o;
		if (dummy != null ? !dummy.equals(gfr.dummy) : gfr.dummy != null) return false;
        return true;
    }

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
       // Empty means equal to EMPTY, so superclass state counts as well as dummy.
       return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        GetFullRegistrationRequest gfr = (GetFullRegistrationRequest) obj;
		dummy = (String) Util.patch(dummy, gfr.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {

        int version = in.getProtocolVersion();
        // Versions below 129 are refused before anything is read, so the stream is left untouched.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);

        // This read must come after super.readSelf, in the same order that writeSelf writes.
        dummy = in.readString();
    }

	public void setDummy(String dummy) {
		checkReadOnly();
		// Null is stored as an empty string, so this setter never leaves the field null.
		this.dummy = dummy == null ? "" : dummy;
	}

	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GetFullRegistrationRequest{");
        sb.append("dummy=").append(dummy);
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

        out.writeString(dummy);
    }
}

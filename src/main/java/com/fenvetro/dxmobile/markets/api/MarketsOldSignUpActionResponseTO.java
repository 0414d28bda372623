/*
 * Holds the reply to one action, meaning an error kept both as text and as an ErrorTO, a lead id
 * and user data, together with the request it answers, as an UpdateResponse that can be cloned,
 * diffed, patched, compared, frozen and streamed. The constructor gives every object field a
 * non-null empty value, so setReadOnly, equals and the stream methods can use them without null
 * checks. The shared EMPTY instance is frozen once in a static block and handed out by
 * getEmptyInstance. readSelf and writeSelf must read and write the fields in the same order,
 * behind the same protocol-version gates.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class MarketsOldSignUpActionResponseTO extends UpdateResponse implements CustomSerializable{
	/**
	 * The request this response answers; changeRequest swaps it for the object returned by
	 * change(), and getChangeRequest exposes it.
	 */
	private MarketsOldSignUpActionRequestTO request;
	
	private ErrorTO errorTO;
	/**
	 * Plain-text copy of the error; setError keeps it equal to errorTO.getMessage(). It is
	 * streamed at every supported version, while errorTO is streamed only from version 70, so
	 * older peers get just this text.
	 */
	private String error;
	private String leadId;
	private UserDataTO userData;
	
	/**
	 * Private and frozen; only getEmptyInstance hands it out.
	 */
	private static final MarketsOldSignUpActionResponseTO EMPTY = new MarketsOldSignUpActionResponseTO();
	
	static {
		EMPTY.setReadOnly();
	}
	
	public MarketsOldSignUpActionResponseTO(){
		request = MarketsOldSignUpActionRequestTO.EMPTY;
		
		errorTO = ErrorTO.EMPTY;
		error = "";
		leadId = "";
		userData = UserDataTO.EMPTY;
	}
	
	@Override
	public ChangeRequest changeRequest() {
		// Stores the object returned by change() back into the field before returning it, so edits
		// made through the returned request land on the object this response holds.
		checkReadOnly();
		return request = (MarketsOldSignUpActionRequestTO) request.change();
	}
	
	@SuppressWarnings("all")
	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public void setSignUpActionRequest(MarketsOldSignUpActionRequestTO request){
		this.request = request;
	}
	
	@Override
	protected Object cloneInternal() {
		MarketsOldSignUpActionResponseTO cl = new MarketsOldSignUpActionResponseTO();
		copySelf(cl);
		return cl;
	}
	
	/**
	 * Copies references only, so the clone and the original share the same request, ErrorTO and
	 * UserDataTO objects.
	 */
	protected void copySelf(MarketsOldSignUpActionResponseTO cl) {
		super.copySelf(cl);
		cl.request = request;
		cl.errorTO = errorTO;
		cl.error = error;
		cl.leadId = leadId;
		cl.userData = userData;
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	@Override
	protected void diffImpl(DiffableObject to) {
		super.diffImpl(to);
		MarketsOldSignUpActionResponseTO toSignUpActionResponse = (MarketsOldSignUpActionResponseTO) to;
		// Runs after super.diffImpl, so each field is diffed only once the base state has been
		// handled; patchImpl below follows the same order.
		error = (String) Util.diff(error, toSignUpActionResponse.error);
		errorTO = (ErrorTO)Util.diff(errorTO, toSignUpActionResponse.errorTO);
		leadId = (String)Util.diff(leadId, toSignUpActionResponse.leadId);
		request = (MarketsOldSignUpActionRequestTO)Util.diff(request, toSignUpActionResponse.request);
		userData = (UserDataTO)Util.diff(userData, toSignUpActionResponse.userData);
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if(!super.equals(obj))
			return false;
		MarketsOldSignUpActionResponseTO other = (MarketsOldSignUpActionResponseTO)obj;
	
		if (error != null ? !error.equals(other.error) : other.error != null) return false;
		if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
		if (leadId != null ? !leadId.equals(other.leadId) : other.leadId != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
		if (userData != null ? !userData.equals(other.userData) : other.userData != null) return false;
		
		return true;
	}
	
	
	@Override
	public int hashCode() {
		// Starts from the base hash and folds in each field in the order equals compares them,
		// multiplying by 31 at each step and adding 0 for a null field.
		int hash = super.hashCode();
	
		hash = hash * 31 + (error == null ? 0 : error.hashCode());		
		hash = hash * 31 + (errorTO == null ? 0 : errorTO.hashCode());		
		hash = hash * 31 + (leadId == null ? 0 : leadId.hashCode());		
		hash = hash * 31 + (request == null ? 0 : request.hashCode());		
		hash = hash * 31 + (userData == null ? 0 : userData.hashCode());
		
		return hash;
	}
	
	@Override
	protected void patchImpl(DiffableObject to) {
		super.patchImpl(to);
		MarketsOldSignUpActionResponseTO toSignUpActionResponse = (MarketsOldSignUpActionResponseTO)to;
		error = (String)Util.patch(error, toSignUpActionResponse.error);
		errorTO = (ErrorTO)Util.patch(errorTO, toSignUpActionResponse.errorTO);
		leadId = (String)Util.patch(leadId, toSignUpActionResponse.leadId);
		request = (MarketsOldSignUpActionRequestTO)Util.patch(request, toSignUpActionResponse.request);
		userData = (UserDataTO)Util.patch(userData, toSignUpActionResponse.userData);
	}
	
	
	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		// Versions below 51 are rejected outright. Each later gate skips a field the peer does not
		// send; at version 65, for example, the stream yields error, leadId, request and userData,
		// and errorTO keeps its current value, which is ErrorTO.EMPTY on a fresh instance.
		int version = in.getProtocolVersion();
		if (version < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		error = in.readString();
		if (version >= 70){
			errorTO = (ErrorTO)in.readCustomSerializable();
		} 
		if (version >= 61){
			leadId = in.readString();
		}
		// The request is read after the gated fields errorTO and leadId, so its position in the
		// stream depends on the version; the reader and the writer must use the same version.
		request = (MarketsOldSignUpActionRequestTO)in.readCustomSerializable();
		if (version >= 64){
			userData = (UserDataTO)in.readCustomSerializable();
		}
	}
	
	@Override
	public boolean setReadOnly() {
		if (!super.setReadOnly())
			return false;
		// Nested objects are frozen only when the base call returns true; when it returns false
		// this method returns false without touching them.
		errorTO.setReadOnly();
		request.setReadOnly();
		userData.setReadOnly();
		return true;
	}
	
    public ErrorTO getError() {
		return errorTO;
	}

    /**
     * Rejects null through checkIfNull, then copies the ErrorTO's message into the text field so
     * the two stay in step.
     */
    public void setError(ErrorTO error){
    	checkReadOnly();
    	checkIfNull(error);
    	this.errorTO = error;
		this.error = this.errorTO.getMessage();
    }
    
	public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String value) {
        checkReadOnly();
        checkIfNull(value);
        this.leadId = value;
    }
    
    public UserDataTO getUserData() {
        return userData;
    }

    public void setUserData(UserDataTO userData){
    	checkReadOnly();
    	checkIfNull(userData);
    	this.userData = userData;
    }
	@Override
	public String toString() {
        return "MarketsOldSignUpActionResponseTO{" +
			"error=" + String.valueOf(error) + ", " +
            "errorTO=" + String.valueOf(errorTO) + ", " +
           	"leadId=" + String.valueOf(leadId) + ", " +
            "request=" + String.valueOf(request) + ", " +
            "userData=" + String.valueOf(userData) + ", " +
             super.toString() + "}";
	}
    
	
	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		// Mirrors readSelf field for field and gate for gate. Changing the order or a version
		// threshold here without the same change there misaligns every later field in the stream.
		int version = out.getProtocolVersion();
		if (version < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeString(error);
		if (version >= 70){
			out.writeCustomSerializable(errorTO);
		}
		if (version >= 61){
			out.writeString(leadId);
		}
		out.writeCustomSerializable(request);
		if (version >= 64){
			out.writeCustomSerializable(userData);
		}
	}
	
}

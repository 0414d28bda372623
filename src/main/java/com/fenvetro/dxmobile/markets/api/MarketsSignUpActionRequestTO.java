/*
 * Wraps one MarketsSignUpTO as a ChangeRequest that can be cloned, diffed, patched, compared,
 * frozen and streamed. The constructor starts the field at MarketsSignUpTO.EMPTY so it is never
 * null. EMPTY is frozen in a static block and serves both as the diff baseline and as the
 * reference for isEmpty. Streaming needs protocol version 74 or later and writes the base state
 * first, then the single field.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketsSignUpActionRequestTO extends ChangeRequest implements CustomSerializable {
	private MarketsSignUpTO signUpTO;
	
	public static final MarketsSignUpActionRequestTO EMPTY = new MarketsSignUpActionRequestTO();

	static {
		EMPTY.setReadOnly();
	}

	public MarketsSignUpActionRequestTO() {
		signUpTO = MarketsSignUpTO.EMPTY;
	}

	@Override
	protected Object cloneInternal() {
		MarketsSignUpActionRequestTO cl = new MarketsSignUpActionRequestTO();
		copySelf(cl);
		return cl;
	}
	
	protected void copySelf(MarketsSignUpActionRequestTO cl) {
		super.copySelf(cl);
		// Shares the MarketsSignUpTO reference with the clone instead of copying it.
		cl.signUpTO = signUpTO;
		
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	protected void diffImpl(DiffableObject to) {
		super.diffImpl(to);
		MarketsSignUpActionRequestTO toSignUpActionRequest = (MarketsSignUpActionRequestTO) to;
		signUpTO = (MarketsSignUpTO)Util.diff(signUpTO, toSignUpActionRequest.signUpTO);
	}
	
	public boolean equals(Object obj) {
		if(!super.equals(obj))
			return false;
		MarketsSignUpActionRequestTO other = (MarketsSignUpActionRequestTO)obj;
		if (signUpTO != null ? !signUpTO.equals(other.signUpTO) : other.signUpTO != null) return false;
		
		return true;
	}
	
    public int hashCode() {
        int hash = super.hashCode();
        
        hash = hash * 31 + (signUpTO == null ? 0 : signUpTO.hashCode());
        
        return hash;
    }

    public boolean isEmpty() {
    	// Compares by value, so a fresh instance whose field still holds the default counts as
    	// empty only when super.equals also matches EMPTY's base state.
    	return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject to) {
    	super.patchImpl(to);
    	MarketsSignUpActionRequestTO toSignUpActionRequest = (MarketsSignUpActionRequestTO)to;
    	signUpTO = (MarketsSignUpTO)Util.patch(signUpTO, toSignUpActionRequest.signUpTO);
    }
    
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 74 throw InvalidObjectException before anything is consumed from the
        // stream.
        if (version < 74)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        signUpTO = (MarketsSignUpTO) in.readCustomSerializable();
    }
    
	@Override
	public boolean setReadOnly() {
		if (!super.setReadOnly())
			return false;
		// Freezing cascades to the wrapped object only when the base call reports success.
		signUpTO.setReadOnly();
		return true;
	}
    
    public MarketsSignUpTO getSignUpTO() {
		return signUpTO;
	}

	public void setSignUpTO(MarketsSignUpTO signUpTo) {
		checkReadOnly();
		// checkIfNull runs before the assignment, so a null argument leaves the current value in
		// place.
		checkIfNull(signUpTo);
		this.signUpTO = signUpTo;
	}
	
    public String toString() {
        return "MarketsSignUpActionRequestTO{" +
                "signUpTO=" + String.valueOf(signUpTO) + ", " +
                 super.toString() + "}";
    }
    
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 74)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(signUpTO);
    }
}

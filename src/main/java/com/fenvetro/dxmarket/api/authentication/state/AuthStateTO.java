/*
 * Records whether a session is authenticated as a small int state and dispatches on it through
 * visitBy to an AuthStateVisitor. A new instance holds state 0, which is neither known value. Each
 * setter stores one of the two constants and then freezes the object, so the state is chosen once.
 * Like its sibling types, it overrides the DiffableObject clone, diff, patch and equality hooks.
 * From protocol 31 on, it streams the state as a compact int after superclass state.
 */
package com.fenvetro.dxmarket.api.authentication.state;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthStateTO extends DiffableObject
	implements CustomSerializable {
	/**
	 * Frozen with state 0, so visiting it fails.
	 */
	public static final AuthStateTO EMPTY;
	private static final int NOT_AUTHENTICATED = 1;
	private static final int AUTHENTICATED = 2;
	
	static {
		EMPTY =new AuthStateTO();
		EMPTY.setReadOnly();
	}
	
	/**
	 * Stays 0 until a setter runs; 1 and 2 are the only values visitBy accepts.
	 */
	private int state;
	
	protected Object cloneInternal() {
		AuthStateTO clone = new AuthStateTO();
		copySelf(clone);
		return clone;
	}
	
	protected void copySelf(AuthStateTO target) {
		super.copySelf(target);
		target.state = state;
	}
	
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		AuthStateTO diffObject = (AuthStateTO) base;
		this.state = Util.diff(state, diffObject.state);
	}
	
	public boolean equals(Object basePattern) {
		if(super.equals(basePattern)) {
			AuthStateTO other = (AuthStateTO) basePattern;
			return state == other.state;
		} else {
			return false;
		}
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public int hashCode() {
		int hash = super.hashCode();
		hash *= 31;
		// The state is added as is, so a superclass hash of 0 with AUTHENTICATED gives 2.
		hash += state;
		return hash;
	}
	
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		AuthStateTO diffObject = (AuthStateTO) diff;
		state = Util.patch(state, diffObject.state);
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		int protocol = in.getProtocolVersion();
		if(protocol < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
		}
		super.readSelf(in);
		state = in.readCompactInt();
	}
	
	public void setAuthenticated() {
		checkReadOnly();
		state = AUTHENTICATED;
		// Freezes right away, so a second setter call meets checkReadOnly on a read-only object.
		setReadOnly();
	}
	
	public void setNotAuthenticated() {
		checkReadOnly();
		state = NOT_AUTHENTICATED;
		setReadOnly();
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("AuthStateTO").append("{");
		result.append("state").append("=").append(state).append(", ");
		result.append(super.toString());
		result.append("}");
		return result.toString();
	}
	
	public void visitBy(AuthStateVisitor visitor) {
		switch (state) {
		case NOT_AUTHENTICATED: {
			visitor.processNotAuthenticated();
			break;
		}
		case AUTHENTICATED: {
			visitor.processAuthenticated();
			break;
		}
		// Reached for state 0 (a new or EMPTY instance) or for any streamed value other than 1 and
		// 2.
		default: {
			throw new IllegalStateException("AuthStateTO.visit() error: Invalid or EMPTY object with state = " + state);
		}
		}
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocol = out.getProtocolVersion();
		if(protocol < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
		}
		super.writeSelf(out);
		out.writeCompactInt(state);
	}
	
	
}

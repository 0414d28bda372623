/*
 * Holds the outcome of a login: the request it answers, an error message and ErrorTO, a success
 * flag, the user's public and internal ids, and a secret. As an UpdateResponse it exposes its
 * request through getChangeRequest, and changeRequest gives callers an editable one. Copy, diff,
 * patch, equality and streaming walk these fields, and errorTO is on the stream only from protocol
 * version 70. The static EMPTY instance is frozen at class load along with its nested request and
 * error.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class LoginResponseTO extends UpdateResponse implements CustomSerializable {
	/**
	 * Defaults to the shared read-only LoginRequestTO.EMPTY, which is why changeRequest swaps it
	 * out before handing it to a caller.
	 */
	private LoginRequestTO request = LoginRequestTO.EMPTY; // ChangeRequest 
	private ErrorTO errorTO = ErrorTO.EMPTY;
	/**
	 * Plain-text copy of errorTO's message, kept in step by setError.
	 */
	private String error = "";
	private boolean successful;
	private long publicId; // Public ID of the current user 
	private long userId; // Internal ID of the current user 
	private String secret = ""; // Secret of the current user 
	public static final LoginResponseTO EMPTY = new LoginResponseTO();
	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Replaces request with the result of request.change() and returns that object, so a caller's
	 * edits land on this response's request field.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		request = (LoginRequestTO)request.change();
		return request;
	}

	protected Object cloneInternal() {
		LoginResponseTO clone = new LoginResponseTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Shallow copy: the clone shares the same request and errorTO references.
	 */
	protected void copySelf(LoginResponseTO to) {
		super.copySelf(to);
		to.request = this.request;
		to.errorTO = this.errorTO;
		to.error = this.error;
		to.successful = this.successful;
		to.publicId = this.publicId;
		to.userId = this.userId;
		to.secret = this.secret;
	}

	/**
	 * Base diff first, then each listed field is replaced with Util.diff against the other
	 * response; patchImpl applies the same fields in the same order.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		LoginResponseTO to = (LoginResponseTO)object;
		error = (String)Util.diff(error, to.error);
		errorTO = (ErrorTO)Util.diff(errorTO, to.errorTO);
		publicId = Util.diff(publicId, to.publicId);
		request = (LoginRequestTO)Util.diff(request, to.request);
		secret = (String)Util.diff(secret, to.secret);
		userId = Util.diff(userId, to.userId);
	}

	public boolean equals(Object object) {
		if (!super.equals(object))
			return false;
		LoginResponseTO loginResponseTO = (LoginResponseTO)object;
		if (error != null ? !error.equals(loginResponseTO.error) : loginResponseTO.error != null)
			return false;
		if (errorTO != null ? !errorTO.equals(loginResponseTO.errorTO) : loginResponseTO.errorTO != null)
			return false;
		if (publicId != loginResponseTO.publicId)
			return false;
		if (request != null ? !request.equals(loginResponseTO.request) : loginResponseTO.request != null)
			return false;
		if (secret != null ? !secret.equals(loginResponseTO.secret) : loginResponseTO.secret != null)
			return false;
		if (successful != loginResponseTO.successful)
			return false;
		if (userId != loginResponseTO.userId)
			return false;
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

	public long getPublicId() {
		return publicId;
	}

	public LoginRequestTO getRequest() {
		return request;
	}

	public String getSecret() {
		return secret;
	}

	public long getUserId() {
		return userId;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		// The long ids are narrowed with an int cast that keeps only the low 32 bits, e.g.
		// publicId 4294967301 (2^32 + 5) contributes 5.
		result = 31 * result + (int)(this.publicId);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + (secret != null ? secret.hashCode() : 0);
		result = 31 * result + (successful ? 1 : 0);
		result = 31 * result + (int)(this.userId);
		return result;
	}

	public boolean isSuccessful() {
		return successful;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		LoginResponseTO to = (LoginResponseTO)object;
		error = (String)Util.patch(error, to.error);
		errorTO = (ErrorTO)Util.patch(errorTO, to.errorTO);
		publicId = Util.patch(publicId, to.publicId);
		request = (LoginRequestTO)Util.patch(request, to.request);
		secret = (String)Util.patch(secret, to.secret);
		userId = Util.patch(userId, to.userId);
	}

	/**
	 * Reads the base fields, then error, errorTO, publicId, request, secret, successful and
	 * userId. errorTO is read only at version 70 or higher; below that it keeps its prior value,
	 * which is ErrorTO.EMPTY on a fresh object.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		error = in.readString();
		if (protocolVersion >= 70)
			errorTO = (ErrorTO)in.readCustomSerializable();
		publicId = in.readCompactLong();
		request = (LoginRequestTO)in.readCustomSerializable();
		secret = in.readString();
		successful = in.readBoolean();
		userId = in.readCompactLong();
	}

	/**
	 * Sets both forms of the error at once, taking the string from errorTO.getMessage().
	 */
	public void setError(ErrorTO errorTO) {
		checkReadOnly();
		checkIfNull(errorTO);
		this.error = errorTO.getMessage();
		this.errorTO = errorTO;
	}

	public void setPublicId(long publicId) {
		checkReadOnly();
		this.publicId = publicId;
	}

	/**
	 * The nested errorTO and request are frozen only when super.setReadOnly() returns true.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			errorTO.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(LoginRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public void setSecret(String secret) {
		checkReadOnly();
		checkIfNull(secret);
		this.secret = secret;
	}

	public void setSuccessful(boolean successful) {
		checkReadOnly();
		this.successful = successful;
	}

	public void setUserId(long userId) {
		checkReadOnly();
		this.userId = userId;
	}

	public String toString() {
		return "LoginResponseTO{" + "error=" + error + ", " + 
                "errorTO=" + errorTO + ", " + 
                "publicId=" + publicId + ", " + 
                "request=" + request + ", " + 
                "secret=" + secret + ", " + 
                "successful=" + successful + ", " + 
                "userId=" + userId + ", " +
                super.toString() + '}';
	}

	/**
	 * Mirrors readSelf's order and version check, so a stream written at version 69 has no errorTO
	 * and reads back correctly only at a version below 70.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeString(error);
		if (protocolVersion >= 70)
			out.writeCustomSerializable(errorTO);
		out.writeCompactLong(publicId);
		out.writeCustomSerializable(request);
		out.writeString(secret);
		out.writeBoolean(successful);
		out.writeCompactLong(userId);
	}
}

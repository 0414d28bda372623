/*
 * Carries the result of a client classification: the classification, a questionnaire status with
 * extra status info, an error, and the classification request it relates to. Each object field
 * starts at a non-null default (an UNKNOWN enum value or a type's EMPTY instance), and setters map
 * null back to that default, except setRequest, which hands the value to checkIfNull. Copy, diff,
 * patch, equals, hashCode and serialization each run the base class step and then handle the five
 * fields; readSelf and writeSelf use the same field order, which must stay in step. setReadOnly
 * freezes the fields along with the object, and each property setter and changeRequest calls
 * checkReadOnly first.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Client classification response.
 */
public class AccountClassificationResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Private, unlike the request's EMPTY, so other code reaches it only through getEmptyInstance;
	 * the static block below must stay after this line so that EMPTY is already assigned when it
	 * is frozen.
	 */
	private final static AccountClassificationResponse EMPTY = new AccountClassificationResponse();

	//=======================================
	//=== Constructors ======================
	//=======================================

	public AccountClassificationResponse() {
		super();
	}

	static {
		EMPTY.setReadOnly();
	}

	//=======================================
	//=== Main class structure ==============
	//=======================================


	private ClientClassificationEnum classification = ClientClassificationEnum.UNKNOWN; //Client classification
	private QuestionnaireStatusEnum status = QuestionnaireStatusEnum.UNKNOWN; //Status
	private InfoItemTO statusInfo = InfoItemTO.EMPTY; // Additional information about status
	private AccountClassificationRequest request = AccountClassificationRequest.EMPTY; // Classification request
	private ErrorTO errorTO = ErrorTO.EMPTY;

	/**
	 * Returns open change request for current object.
	 */

	public ChangeRequest changeRequest() {
		checkReadOnly();
		// Calls change on the current request and stores the result back in the field, so later
		// getChangeRequest calls return that same object; the read-only check comes first so that
		// a frozen response keeps its request.
		return request = (AccountClassificationRequest)request.change();
	}

	protected Object cloneInternal() {
		AccountClassificationResponse c = new AccountClassificationResponse();
		copySelf(c);
		return c;
	}

	protected void copySelf(AccountClassificationResponse c) {
		// Shallow copy: the clone refers to the same field objects as this response, so any
		// mutable field object changed through one is seen by the other.
		super.copySelf(c);
		c.classification = classification;
		c.status = status;
		c.statusInfo = statusInfo;
		c.request = request;
		c.errorTO = errorTO;
	}

	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		// Casts prev to this class, then overwrites each field in place with Util.diff of its own
		// value and prev's; the order differs from the declarations, but each field is handled
		// exactly once.
		AccountClassificationResponse p = (AccountClassificationResponse)prev;
		classification = (ClientClassificationEnum) Util.diff(classification, p.classification);
		errorTO = (ErrorTO) Util.diff(errorTO, p.errorTO);
		request = (AccountClassificationRequest) Util.diff(request, p.request);
		status = (QuestionnaireStatusEnum) Util.diff(status, p.status);
		statusInfo = (InfoItemTO) Util.diff(statusInfo, p.statusInfo);
	}

	public boolean equals(Object o) {
		// After the base check, the five fields are compared with null tolerance; hashCode mixes
		// the same five fields, so equal objects hash alike.
		if (!super.equals(o)) return false;
		AccountClassificationResponse t = (AccountClassificationResponse)o;
		if (classification == null ? t.classification != null : !classification.equals(t.classification)) return false;
		if (errorTO == null ? t.errorTO != null : !errorTO.equals(t.errorTO)) return false;
		if (request == null ? t.request != null : !request.equals(t.request)) return false;
		if (status == null ? t.status != null : !status.equals(t.status)) return false;
		if (statusInfo == null ? t.statusInfo != null : !statusInfo.equals(t.statusInfo)) return false;
		return true;
	}

	
	/**
	 * Returns current open change request related with this response.
	 */
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public ClientClassificationEnum getClientClassification() {
		return classification;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return errorTO;
	}

	public QuestionnaireStatusEnum getStatus() {
		return status;
	}

	public InfoItemTO getStatusInfo() {
		return statusInfo;
	}

	
	public int hashCode() {
		// Each step multiplies by 31 and adds the next field's hash, or 0 for null: with base hash
		// b and field hashes c, e, r, s, i the result is ((((b*31+c)*31+e)*31+r)*31+s)*31+i,
		// wrapping on int overflow.
		int h = super.hashCode();
		h = h * 31 + (classification == null ? 0 : classification.hashCode());
		h = h * 31 + (errorTO == null ? 0 : errorTO.hashCode());
		h = h * 31 + (request == null ? 0 : request.hashCode());
		h = h * 31 + (status == null ? 0 : status.hashCode());
		h = h * 31 + (statusInfo == null ? 0 : statusInfo.hashCode());
		return h;
	}

	protected void patchImpl(DiffableObject delta) {
		super.patchImpl(delta);
		// Applies the delta to each field through Util.patch, mirroring diffImpl field by field; a
		// delta of another class fails at the cast.
		AccountClassificationResponse d = (AccountClassificationResponse)delta;
		classification = (ClientClassificationEnum) Util.patch(classification, d.classification);
		errorTO = (ErrorTO) Util.patch(errorTO, d.errorTO);
		request = (AccountClassificationRequest) Util.patch(request, d.request);
		status = (QuestionnaireStatusEnum) Util.patch(status, d.status);
		statusInfo = (InfoItemTO) Util.patch(statusInfo, d.statusInfo);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 131 are refused before reading; the fields then come in the order
		// classification, error, request, status, statusInfo, which writeSelf must match exactly.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Each value is read as a CustomSerializable and cast, so a stream holding a different
		// type at this position throws ClassCastException.
		classification = (ClientClassificationEnum) in.readCustomSerializable();
		errorTO = (ErrorTO) in.readCustomSerializable();
		request = (AccountClassificationRequest) in.readCustomSerializable();
		status = (QuestionnaireStatusEnum) in.readCustomSerializable();
		statusInfo = (InfoItemTO) in.readCustomSerializable();
	}

	/**
	 * Optional classified client.
	 */
	public void setClientClassification(ClientClassificationEnum classification) {
		checkReadOnly();
		this.classification = classification == null ? ClientClassificationEnum.UNKNOWN : classification;
	}

	public void setError(ErrorTO errorTO) {
		checkReadOnly();
		this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
	}

	public boolean setReadOnly() {
		// Fields are frozen only when the base call returns true; otherwise nothing else is
		// touched and false is passed on.
		if (super.setReadOnly()) {
			classification.setReadOnly();
			errorTO.setReadOnly();
			request.setReadOnly();
			status.setReadOnly();
			statusInfo.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setRequest(AccountClassificationRequest request) {
		checkReadOnly();
		// Unlike the other setters, null is not replaced with a default here; it is handed to
		// checkIfNull instead.
		checkIfNull(request);
		this.request = request;
	}

	public void setStatus(QuestionnaireStatusEnum status) {
		checkReadOnly();
		this.status = status == null ? QuestionnaireStatusEnum.UNKNOWN : status;
	}

	public void setStatusInfo(InfoItemTO statusInfo) {
		checkReadOnly();
		this.statusInfo = statusInfo == null ? InfoItemTO.EMPTY : statusInfo;
	}

	
	public String toString() {
		return "AccountClassificationResponse{"
				+ "clientClassification=" + classification
				+ ", " + "errorTO=" + errorTO
				+ ", " + "request=" + request
				+ ", " + "status=" + status
				+ ", " + "statusInfo=" + statusInfo
				+ ", " + super.toString()
				+ "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Same version rule as readSelf; the write order below sets the stream layout that
		// readSelf reads back.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(classification);
		out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(request);
		out.writeCustomSerializable(status);
		out.writeCustomSerializable(statusInfo);
	}
}

/*
 * Serializable update response that pairs a MarketsSignUpTO with the SignUpInfoRequest it answers.
 * Both fields start as the EMPTY instances of their types. Clone, diff, patch, equality, hashing
 * and stream I/O cover the superclass state and then both fields, in a fixed order. changeRequest
 * swaps the stored request for the result of request.change(), and getChangeRequest returns
 * whatever is currently stored. setReadOnly extends freezing to both nested objects. readSelf must
 * consume fields in the same order that writeSelf emits them.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpInfoResponse extends UpdateResponse implements CustomSerializable {

  public static final SignUpInfoResponse EMPTY = new SignUpInfoResponse();
  static {
    EMPTY.setReadOnly();
  }

  private MarketsSignUpTO marketsSignUpTO;
  private SignUpInfoRequest request;
  public SignUpInfoResponse() {
    // Both fields default to shared EMPTY instances, so they are non-null from construction and
    // the setReadOnly cascade can call into them.
    request = SignUpInfoRequest.EMPTY;
    marketsSignUpTO = MarketsSignUpTO.EMPTY;
  }

  // ----------------------------------- derived methods ------------------
  public ChangeRequest changeRequest() {
    // The cast requires change() to return a SignUpInfoRequest. The field is overwritten, so later
    // getChangeRequest calls return the new object.
    return request = (SignUpInfoRequest) request.change();
  }

  protected Object cloneInternal() {
    SignUpInfoResponse sm = new SignUpInfoResponse();
    copySelf(sm);
    return sm;
  }

  protected void copySelf(SignUpInfoResponse sm) {
    super.copySelf(sm);
    // References are copied, not cloned, so the copy shares both nested objects with the original.
    sm.request = request;
    sm.marketsSignUpTO = marketsSignUpTO;
  }

  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    SignUpInfoResponse sm = (SignUpInfoResponse) obj;
    marketsSignUpTO = (MarketsSignUpTO) Util.diff(marketsSignUpTO, sm.marketsSignUpTO);
    // Each field is replaced by Util.diff of its value against obj's, in the same order that
    // patchImpl uses.
    request = (SignUpInfoRequest) Util.diff(request, sm.request);
  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    SignUpInfoResponse sm = (SignUpInfoResponse) obj;
    marketsSignUpTO = (MarketsSignUpTO) Util.patch(marketsSignUpTO, sm.marketsSignUpTO);
    request = (SignUpInfoRequest) Util.patch(request, sm.request);
  }

  public boolean equals(Object o) {
    if (!super.equals(o))
      return false;
    SignUpInfoResponse sm = (SignUpInfoResponse) o;
    if (marketsSignUpTO != null ? !marketsSignUpTO.equals(sm.marketsSignUpTO) : sm.marketsSignUpTO != null) return false;
    if (request != null ? !request.equals(sm.request) : sm.request != null) return false;
    return true;
  }

  public ChangeRequest getChangeRequest() {
    return request;
  }

  public MarketsSignUpTO getMarketsSignUpTO() {
    return marketsSignUpTO;
  }

  public boolean isEmpty() {
    return equals(EMPTY);
  }

  public int hashCode() {
    int _c0 = super.hashCode();
    int _c1 = _c0 * 31;
    int _c2 = marketsSignUpTO != null ? marketsSignUpTO.hashCode() : 0;
    // The result is (31 * superHash + toHash) * 31 + requestHash; for example, hashes 1, 2 and 3
    // give (31 + 2) * 31 + 3 = 1026.
    int _c3 = (_c1 + _c2) * 31;
    int _c4 = request != null ? request.hashCode() : 0;
    return _c3 + _c4;
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int pv = in.getProtocolVersion();
    // Versions below 104 throw before any field is read, matching the check in writeSelf.
    if (pv < 104)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
    super.readSelf(in);
    marketsSignUpTO = (MarketsSignUpTO) in.readCustomSerializable();
    // The order must mirror writeSelf: superclass state, then marketsSignUpTO, then request. The
    // casts require the stream to yield those types.
    request = (SignUpInfoRequest) in.readCustomSerializable();
  }

  public void setMarketsSignUpTO(MarketsSignUpTO marketsSignUpTO) {
    checkReadOnly();
    checkIfNull(marketsSignUpTO);
    this.marketsSignUpTO = marketsSignUpTO;
  }

  public boolean setReadOnly() {
    boolean modified = super.setReadOnly();
    // The nested objects are frozen only when the superclass call returns true; otherwise they are
    // left as they are and false is returned.
    if (modified) {
      marketsSignUpTO.setReadOnly();
      request.setReadOnly();
    }
    return modified;
  }

  public void setRequest(SignUpInfoRequest request) {
    // The read-only check comes before the null check, so a frozen response rejects any change
    // first.
    checkReadOnly();
    checkIfNull(request);
    this.request = request;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("SignUpInfoResponse{");
    sb.append("marketsSignUpTO=").append(marketsSignUpTO);
    sb.append(", ").append("request=").append(request);
    sb.append(", ").append(super.toString());
    sb.append("}");
    return sb.toString();
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int pv = out.getProtocolVersion();
    if (pv < 104)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
    super.writeSelf(out);
    // The writing order here must match the reading order in readSelf.
    out.writeCustomSerializable(marketsSignUpTO);
    out.writeCustomSerializable(request);
  }
}

/*
 * Serializable change request that carries a single string field. Cloning, diffing, patching,
 * equality, hashing and stream I/O each run the superclass step first and then handle that field.
 * A shared read-only EMPTY instance is the reference for isEmpty and getEmptyInstance. readSelf
 * and writeSelf must handle the superclass state and the string in the same order.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpInfoRequest extends ChangeRequest implements CustomSerializable {

  /**
   * Shared instance, frozen at class load. isEmpty compares against it and getEmptyInstance
   * returns it, so it must stay unmodified.
   */
  public static final SignUpInfoRequest EMPTY = new SignUpInfoRequest();
  static {
    EMPTY.setReadOnly();
  }

  private String dummy;
  
  public SignUpInfoRequest() {
    // Starts as a non-null string, so equals, hashCode and writeString have a value from the
    // outset.
    dummy = "";
  }

  // ----------------------------------- derived methods ------------------
  protected Object cloneInternal() {
    SignUpInfoRequest sm = new SignUpInfoRequest();
    copySelf(sm);
    return sm;
  }

  protected void copySelf(SignUpInfoRequest sm) {
    super.copySelf(sm);
    // A String reference is shared with the copy rather than duplicated.
    sm.dummy = dummy;
  }

  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    SignUpInfoRequest sm = (SignUpInfoRequest) obj;
    // The superclass fields are handled first, then dummy is replaced by Util.diff of its own
    // value against obj's.
    dummy = (String) Util.diff(dummy, sm.dummy);
  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    SignUpInfoRequest sm = (SignUpInfoRequest) obj;
    dummy = (String) Util.patch(dummy, sm.dummy);
  }

  public boolean equals(Object o) {
    if (!super.equals(o))
      return false;
    SignUpInfoRequest sm = (SignUpInfoRequest) o;
    if (dummy != null ? !dummy.equals(sm.dummy) : sm.dummy != null) return false;
    return true;
  }

  public String getDummy() {
    return dummy;
  }

  public boolean isEmpty() {
    return equals(EMPTY);
  }

  public int hashCode() {
    int _c0 = super.hashCode();
    // The result is 31 * superHash + dummyHash; for example, with a super hash of 2 and a dummy
    // hash of 5 it returns 67.
    int _c1 = _c0 * 31;
    int _c2 = dummy != null ? dummy.hashCode() : 0;
    return _c1 + _c2;
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int pv = in.getProtocolVersion();
    // Protocol versions below 104 are rejected before anything is read. For example, 103 throws
    // and 104 proceeds; writeSelf applies the same check.
    if (pv < 104)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
    super.readSelf(in);
    // Must follow the order in writeSelf: superclass state, then the string.
    dummy = in.readString();
  }

  public void setDummy(String dummy) {
    // The read-only check runs before the null check, so a frozen instance such as EMPTY refuses
    // the change first.
    checkReadOnly();
    checkIfNull(dummy);
    this.dummy = dummy;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("SignUpInfoRequest{");
    sb.append("dummy=").append(dummy);
    sb.append(", ").append(super.toString());
    sb.append("}");
    return sb.toString();
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int pv = out.getProtocolVersion();
    if (pv < 104)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
    super.writeSelf(out);
    out.writeString(dummy);
  }
}

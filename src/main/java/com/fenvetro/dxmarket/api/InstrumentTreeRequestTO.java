/*
 * Requests the instrument tree for a category path as a ChangeRequest that carries two string
 * fields, dummy and path. Both are serialized after the superclass part, dummy first, and only at
 * protocol version 8 or later; older versions get InvalidObjectException on both read and write. A
 * shared read-only EMPTY instance backs getEmptyInstance and isEmpty.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for instruments tree
 */
public class InstrumentTreeRequestTO extends ChangeRequest implements CustomSerializable {
  /**
   * Marked read-only right after creation, so the setters' checkReadOnly applies to this shared
   * instance.
   */
  public static final InstrumentTreeRequestTO EMPTY = new InstrumentTreeRequestTO();
  static  {
    EMPTY.setReadOnly();
  }
  private String dummy = "";
  /**
   * path of category
   */
  private String path = "";
  protected Object cloneInternal() {
    InstrumentTreeRequestTO obj = new InstrumentTreeRequestTO();
    copySelf(obj);
    return obj;
  }
  /**
   * Both fields are Strings, which are immutable, so sharing the references gives dest independent
   * values.
   */
  protected void copySelf(InstrumentTreeRequestTO dest) {
    super.copySelf(dest);
    dest.path = this.path;
    dest.dummy = this.dummy;
  }
  /**
   * Util.diff is applied to each field against prev's value; prev must be an
   * InstrumentTreeRequestTO for the cast to succeed.
   */
  protected void diffImpl(DiffableObject prev) {
    super.diffImpl(prev);
    InstrumentTreeRequestTO prevObject = (InstrumentTreeRequestTO) prev;
    this.dummy =
        (String) Util.diff(dummy, prevObject.dummy);
    this.path =
        (String) Util.diff(path, prevObject.path);
  }
  /**
   * Null-safe comparison of dummy and path after the superclass check; hashCode mixes the same two
   * fields.
   */
  public boolean equals(Object other) {
    if (!super.equals(other)) {
      return false;
    }
    InstrumentTreeRequestTO another = (InstrumentTreeRequestTO) other;
    if (dummy != null ? !dummy.equals(another.dummy) : another.dummy != null) {
      return false;
    }
    if (path != null ? !path.equals(another.path) : another.path != null) {
      return false;
    }
    return true;
  }
  public String getDummy() {
    return dummy;
  }
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }
  public String getPath() {
    return path;
  }
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
    result = 31 * result + (path != null ? path.hashCode() : 0);
    return result;
  }
  /**
   * True only when the superclass part and both strings equal those of the shared EMPTY instance.
   */
  public boolean isEmpty() {
    return equals(EMPTY);
  }
  /**
   * Util.patch on each field, in the same order as diffImpl.
   */
  protected void patchImpl(DiffableObject prev) {
    super.patchImpl(prev);
    InstrumentTreeRequestTO prevObject = (InstrumentTreeRequestTO) prev;
    this.dummy =
        (String) Util.patch(dummy, prevObject.dummy);
    this.path =
        (String) Util.patch(path, prevObject.path);
  }
  /**
   * Reads dummy and then path, the order writeSelf writes them; below version 8 it reads nothing
   * and throws InvalidObjectException.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion >= 8) {
      super.readSelf(in);
      this.dummy =
          in.readString();
      this.path =
          in.readString();
    } else {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
  }
  public void setDummy(String dummy) {
    checkReadOnly();
    checkIfNull(dummy);
    this.dummy = dummy;
  }
  public void setPath(String path) {
    checkReadOnly();
    checkIfNull(path);
    this.path = path;
  }
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("InstrumentTreeRequestTO").append("{");
    result.append("dummy=").append(String.valueOf(dummy));
    result.append(", ").append("path=").append(String.valueOf(path));
    result.append(", ").append(super.toString());
    result.append("}");
    return result.toString();
  }
  /**
   * Mirror of readSelf: the same version floor, with dummy written before path.
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion >= 8) {
      super.writeSelf(out);
      out.writeString(this.dummy);
      out.writeString(this.path);
    } else {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
  }
}

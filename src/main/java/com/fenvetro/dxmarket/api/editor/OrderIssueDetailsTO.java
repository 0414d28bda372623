/*
 * Holds the identifier given to an order by an issue request, as a diffable, serializable value
 * with a frozen, shared EMPTY instance. Every override calls the superclass step first and then
 * handles issuedOrderId. Copy, equality, hashing, diff, patch and the stream layout therefore
 * extend the inherited ones by exactly this one string. Serialization in either direction refuses
 * protocol versions below 39.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Details about results of order issue request.
 */
public class OrderIssueDetailsTO extends DiffableObject implements CustomSerializable {
  /**
   * This shared default is frozen in the static block, and getEmptyInstance returns it as the
   * empty baseline for diffs.
   */
  public static final OrderIssueDetailsTO EMPTY = new OrderIssueDetailsTO();

  static {
    EMPTY.setReadOnly();
  }

  /**
   * The field starts as "" rather than null.
   */
  private String issuedOrderId = "";

  // --------------------- getters and setters

  /**
   * Returns identifier which is assigned to resulted order.
   *
   * @return resulted order identifier.
   */
  public String getIssuedOrderId() {
    return issuedOrderId;
  }

  public void setIssuedOrderId(String issuedOrderId) {
    // The read-only check comes first, so a frozen instance rejects the call before the value is
    // checked for null.
    checkReadOnly();
    checkIfNull(issuedOrderId);
    this.issuedOrderId = issuedOrderId;
  }

  // --------------------- object implementation

  @Override
  protected Object cloneInternal() {
    OrderIssueDetailsTO cloned = new OrderIssueDetailsTO();
    copySelf(cloned);
    return cloned;
  }

  protected void copySelf(OrderIssueDetailsTO cloned) {
    super.copySelf(cloned);
    // The superclass copies its own state first, then the id string is carried over.
    cloned.issuedOrderId = issuedOrderId;
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;

    // The cast runs only after super.equals has accepted o.
    OrderIssueDetailsTO that = (OrderIssueDetailsTO) o;

    if (issuedOrderId != null ? !issuedOrderId.equals(that.issuedOrderId) : that.issuedOrderId != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (issuedOrderId != null ? issuedOrderId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderIssueDetailsTO{" +
        "issuedOrderId=" + issuedOrderId +
        ", " + super.toString() +
        '}';
  }

  // --------------------- object.diffable api

  @Override
  protected void diffImpl(DiffableObject diff) {
    super.diffImpl(diff);
    OrderIssueDetailsTO o = (OrderIssueDetailsTO) diff;
    // The field is overwritten with the Util.diff result, so after this call the object holds the
    // difference against diff, not its own id.
    this.issuedOrderId = (String) Util.diff(this.issuedOrderId, o.issuedOrderId);
  }

  @Override
  protected void patchImpl(DiffableObject diff) {
    super.patchImpl(diff);
    OrderIssueDetailsTO o = (OrderIssueDetailsTO) diff;
    // Util.patch combines the current id with the one from diff, and the result replaces the
    // stored id.
    this.issuedOrderId = (String) Util.patch(this.issuedOrderId, o.issuedOrderId);
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  // ---------------------- serialization

  public OrderIssueDetailsTO() {
  }

  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    // Protocol versions below 39 fail before super.writeSelf, so nothing reaches the stream.
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeSelf(out);
    out.writeString(issuedOrderId);
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readSelf(in);
    // The read order mirrors writeSelf: inherited fields first, then the id string.
    issuedOrderId = in.readString();
  }
}

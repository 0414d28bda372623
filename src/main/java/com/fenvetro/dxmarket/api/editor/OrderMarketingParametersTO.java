/*
 * Carries a list of coupon ids for an order as a diffable, serializable value. The setter refuses
 * changes once the object is read-only and passes the list through checkIfNull, and freezing the
 * object also freezes the list. Each override runs the superclass step before handling the list,
 * so clone, equality, hashing, diff, patch and the stream layout extend the inherited ones by one
 * field. Streams below protocol 243 are rejected in both directions.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Marketing parameters of an order, holding brokerage campaign coupons.
 */
public class OrderMarketingParametersTO extends DiffableObject implements CustomSerializable {
  /**
   * This shared default is frozen in the static block, and getEmptyInstance returns it as the
   * baseline for diffs.
   */
  public static final OrderMarketingParametersTO EMPTY = new OrderMarketingParametersTO();

  static {
    EMPTY.setReadOnly();
  }

  /**
   * Every instance starts with the shared ListTO.EMPTY list.
   */
  private ListTO couponIds = ListTO.EMPTY;

  // --------------------- getters and setters

  /**
   * Returns list of brokerage campaign coupons for order.
   * @return coupons for order.
   */
  public ListTO getCouponIds() {
    return couponIds;
  }

  /**
   * Sets list of brokerage campaign coupons for order.
   * @param couponIds new coupon ids list
   */
  public void setCouponIds(ListTO couponIds) {
    checkReadOnly();
    // The read-only check runs before checkIfNull, so a frozen instance fails first on its frozen
    // state.
    checkIfNull(couponIds);
    this.couponIds = couponIds;
  }

  // --------------------- object imlementation

  @Override
  protected Object cloneInternal() {
    OrderMarketingParametersTO cloned = new OrderMarketingParametersTO();
    copySelf(cloned);
    return cloned;
  }

  protected void copySelf(OrderMarketingParametersTO cloned) {
    super.copySelf(cloned);
    // The list is assigned by reference, so the clone and the original share one ListTO instance.
    cloned.couponIds = couponIds;
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    OrderMarketingParametersTO that = (OrderMarketingParametersTO) o;
    // The cast runs only after super.equals has accepted o.
    if (couponIds != null ? !couponIds.equals(that.couponIds) : that.couponIds != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (couponIds != null ? couponIds.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderMarketingParametersTO{" +
        "couponIds=" + couponIds +
        ", " + super.toString() +
        '}';
  }

  // --------------------- object.diffable api

  @Override
  protected void diffImpl(DiffableObject diff) {
    super.diffImpl(diff);
    OrderMarketingParametersTO o = (OrderMarketingParametersTO) diff;
    // The list is replaced by the Util.diff result, so after this call the object holds the
    // difference against diff.
    this.couponIds = (ListTO) Util.diff(this.couponIds, o.couponIds);
  }

  @Override
  protected void patchImpl(DiffableObject diff) {
    super.patchImpl(diff);
    OrderMarketingParametersTO o = (OrderMarketingParametersTO) diff;
    // Util.patch merges the current list with the one from diff, and the result becomes the stored
    // list.
    this.couponIds = (ListTO) Util.patch(this.couponIds, o.couponIds);
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  @Override
  public boolean setReadOnly() {
    // The list is frozen before the superclass call, whatever that call returns, so even a repeat
    // call reaches couponIds.setReadOnly. For EMPTY, this freezes ListTO.EMPTY itself.
    couponIds.setReadOnly();
    return super.setReadOnly();
  }

  // ---------------------- serialization
  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    // The version is checked before super.writeSelf, so a rejected stream receives no bytes.
    if (version < 243) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeSelf(out);
    out.writeCustomSerializable(couponIds);
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if (version < 243) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readSelf(in);
    // The cast assumes the stream holds a ListTO here, after the inherited fields, in the order
    // writeSelf used.
    couponIds = (ListTO) in.readCustomSerializable();
  }

  public OrderMarketingParametersTO() {
  }
}

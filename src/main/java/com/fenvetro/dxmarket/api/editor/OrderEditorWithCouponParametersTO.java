/*
 * Extends the order editor parameters with a fast-issue flag, a list of coupon ids and a coupon id
 * string. Each override of clone, equality, hashing, diff, patch, freezing and serialization runs
 * the superclass step first and then handles these fields. A shared, frozen EMPTY instance is the
 * baseline for isEmpty and the empty instance used for diffs. Setters refuse changes once the
 * object is read-only, and they store empty values instead of null. Streams below protocol 244 are
 * rejected, and the coupon string is on the wire only from protocol 246, so the stream layout
 * depends on the version.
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
 * Order editor parameters extended with brokerage campaign coupons and a fast issue flag.
 */
public class OrderEditorWithCouponParametersTO extends OrderEditorParametersTO implements CustomSerializable {
  /**
   * This shared default is frozen in the static block below, and both isEmpty and getEmptyInstance
   * refer to it.
   */
  public static final OrderEditorWithCouponParametersTO EMPTY = new OrderEditorWithCouponParametersTO();

  static {
    EMPTY.setReadOnly();
  }

  private boolean isFastIssue = false;
  private String couponIdsStr = "";
  private ListTO couponIds = ListTO.EMPTY;

  // --------------------- getters and setters

  /**
   * Returns whether these editor parameters are used as fast issue parameters.
   */
  public boolean isFastIssue() {
    return isFastIssue;
  }

  public void setFastIssue(boolean fastIssue) {
    checkReadOnly();
    isFastIssue = fastIssue;
  }

  /**
   * Returns list of brokerage campaign coupons for order.
   * @return coupons for order.
   */
  public ListTO getCouponIds() {
    return couponIds;
  }

  /**
   * Sets list of brokerage campaign coupons for order.
   */
  public void setCouponIds(ListTO couponIds) {
    checkReadOnly();
    // A null argument is stored as ListTO.EMPTY, so this setter never leaves the field null.
    this.couponIds = couponIds == null ? ListTO.EMPTY : couponIds;
  }

  /**
   * Returns string that contains brokerage campaign coupon id for order.
   */
  public String getCouponIdsStr() {
    return couponIdsStr;
  }

  /**
   * Sets string that contains brokerage campaign coupon id for order.
   */
  public void setCouponIdsStr(String couponIdsStr) {
    checkReadOnly();
    this.couponIdsStr = couponIdsStr == null ? "" : couponIdsStr;
  }

  // --------------------- methods

  public boolean isEmpty() {
    // Because the check uses equals against EMPTY, an instance whose fields were set back to their
    // defaults (empty list, empty string, false) still counts as empty, provided the inherited
    // fields also match.
    return equals(EMPTY);
  }

  // --------------------- object imlementation

  @Override
  protected Object cloneInternal() {
    OrderEditorWithCouponParametersTO cloned = new OrderEditorWithCouponParametersTO();
    copySelf(cloned);
    return cloned;
  }

  /**
   * The list is assigned by reference, so the clone and the original share one ListTO instance.
   */
  protected void copySelf(OrderEditorWithCouponParametersTO cloned) {
    super.copySelf(cloned);
    cloned.isFastIssue = isFastIssue;
    cloned.couponIdsStr = couponIdsStr;
    cloned.couponIds = couponIds;
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    // The cast runs only after super.equals has accepted o.
    OrderEditorWithCouponParametersTO that = (OrderEditorWithCouponParametersTO) o;
    if (couponIds != null ? !couponIds.equals(that.couponIds) : that.couponIds != null) return false;
    if (couponIdsStr != null ? !couponIdsStr.equals(that.couponIdsStr) : that.couponIdsStr != null) return false;
    if (isFastIssue != that.isFastIssue) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mixes in the same three fields that equals compares, each step multiplying the running
    // result by 31.
    result = 31 * result + (couponIds != null ? couponIds.hashCode() : 0);
    result = 31 * result + (couponIdsStr != null ? couponIdsStr.hashCode() : 0);
    result = 31 * result + (isFastIssue ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderEditorWithCouponParametersTO{" +
        "couponIds=" + couponIds +
        ", couponIdsStr=" + couponIdsStr +
        ", isFastIssue=" + isFastIssue +
        ", " + super.toString() +
        '}';
  }

  // --------------------- object.diffable api

  @Override
  protected void diffImpl(DiffableObject diff) {
    super.diffImpl(diff);
    OrderEditorWithCouponParametersTO o = (OrderEditorWithCouponParametersTO) diff;
    // Each coupon field is replaced by the Util.diff result, so after this call the object holds
    // the difference against diff rather than its own values.
    this.couponIds = (ListTO) Util.diff(this.couponIds, o.couponIds);
    this.couponIdsStr = (String) Util.diff(this.couponIdsStr, o.couponIdsStr);
  }

  @Override
  protected void patchImpl(DiffableObject diff) {
    super.patchImpl(diff);
    OrderEditorWithCouponParametersTO o = (OrderEditorWithCouponParametersTO) diff;
    this.couponIds = (ListTO) Util.patch(this.couponIds, o.couponIds);
    this.couponIdsStr = (String) Util.patch(this.couponIdsStr, o.couponIdsStr);
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  @Override
  public boolean setReadOnly() {
    // The coupon list is frozen only when the superclass reports that it changed state, so a
    // repeat call skips the list and returns false. For EMPTY, this call reaches ListTO.EMPTY
    // itself.
    if (super.setReadOnly()) {
      couponIds.setReadOnly();
      return true;
    }
    return false;
  }

  // ---------------------- serialization
  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    // The check runs before super.writeSelf, so a rejected version writes nothing.
    if (version < 244) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeSelf(out);
    out.writeCustomSerializable(couponIds);
    // From 246 on, the string sits between the list and the flag. Readers at 244 or 245 skip it
    // and keep the field's current value, which is "" on a new instance.
    if (version >= 246) {
      out.writeString(couponIdsStr);
    }
    // The flag is written last, and readSelf must use the same order: inherited fields, then the
    // list, then the string if the version allows, then the flag.
    out.writeBoolean(isFastIssue);
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if (version < 244) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readSelf(in);
    // The cast assumes the stream holds a ListTO at this position, as written by writeSelf.
    couponIds = (ListTO) in.readCustomSerializable();
    if (version >= 246) {
      couponIdsStr = in.readString();
    }
    isFastIssue = in.readBoolean();
  }

  public OrderEditorWithCouponParametersTO() {
  }
}

/*
 * Carries an order-editor validation request, adding an order target and a sendRules flag to the
 * fields of AbstractOrderEditorRequestTO. A shared read-only EMPTY instance is the default value
 * and the reference that isEmpty compares against. Setters pass through checkReadOnly first, and
 * setReadOnly freezes the order target along with the request. Stream reading and writing append
 * the two fields after the superclass data, each gated by the protocol version so that both sides
 * agree on the layout.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderValidationRequestTO extends AbstractOrderEditorRequestTO
    implements CustomSerializable {
  /**
   * Made read-only right after creation in the static block below. Its orderTarget is the shared
   * OrderTargetEnum.UNDEFINED constant, so that constant is frozen too.
   */
  public static final OrderValidationRequestTO EMPTY = new OrderValidationRequestTO();

  static {
    EMPTY.setReadOnly();
  }

  private OrderTargetEnum orderTarget;
  private boolean sendRules;

  public OrderValidationRequestTO() {
    this.orderTarget = OrderTargetEnum.UNDEFINED;
    this.sendRules = false;
  }

  protected Object cloneInternal() {
    OrderValidationRequestTO obj = new OrderValidationRequestTO();
    copySelf(obj);

    return obj;
  }

  /**
   * Copies field references, not the objects, so the clone shares the same enum value as the
   * source.
   */
  protected void copySelf(OrderValidationRequestTO obj) {
    super.copySelf(obj);
    obj.orderTarget = this.orderTarget;
    obj.sendRules = this.sendRules;
  }

  protected void diffImpl(DiffableObject rhs) {
    super.diffImpl(rhs);

    OrderValidationRequestTO tgt = (OrderValidationRequestTO)rhs;
    this.orderTarget = (OrderTargetEnum)Util.diff(orderTarget, tgt.orderTarget);
  }

  public boolean equals(Object obj) {
    if (!super.equals(obj)) return false;

    OrderValidationRequestTO val = (OrderValidationRequestTO)obj;

    return
        ((orderTarget==null) ? (val.orderTarget==null) : orderTarget.equals(val.orderTarget)) &&
        sendRules == val.sendRules;

  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public OrderTargetEnum getOrderTarget() {
    return this.orderTarget;
  }

  public int hashCode() {
    int result = super.hashCode();

    result = result * 31 + ((orderTarget!=null) ? orderTarget.hashCode() : 0);
    result = result * 31 + (sendRules ? 1 : 0);
    return result;
  }

  public boolean isActionRequest() {
    return false;
  }

  public boolean isEmpty() {
    return equals(EMPTY);
  }

  public boolean isSendRules() {
    return this.sendRules;
  }

  protected void patchImpl(DiffableObject rhs) {
    super.patchImpl(rhs);

    OrderValidationRequestTO tgt = (OrderValidationRequestTO)rhs;
    orderTarget = (OrderTargetEnum)Util.patch(orderTarget, tgt.orderTarget);
  }

  /**
   * Reads in the same order as writeSelf: superclass data, then orderTarget from version 37, then
   * sendRules from version 36. At version 36 only sendRules is read, and orderTarget keeps its
   * current value, which is UNDEFINED on a freshly constructed object. Below 36 neither field is
   * read.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int protoVer = in.getProtocolVersion();

    super.readSelf(in);

    if (protoVer >= 37) {
      orderTarget = (OrderTargetEnum)in.readCustomSerializable();
    }

    if (protoVer >= 36) {
      sendRules = in.readBoolean();
    }

  }

  public void setOrderTarget(final OrderTargetEnum orderTarget) {
    checkReadOnly();
    // Null is rejected so that setReadOnly can call orderTarget.setReadOnly() without a null
    // check.
    checkIfNull(orderTarget);

    this.orderTarget = orderTarget;

  }

  public boolean setReadOnly() {
    // The order target is frozen only when the superclass reports true. A false result leaves it
    // untouched.
    if (super.setReadOnly()) {
      orderTarget.setReadOnly();

      return true;
    }

    return false;
  }

  public void setSendRules(final boolean sendRules) {
    checkReadOnly();

    this.sendRules = sendRules;

  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderValidationRequestTO");
    sb.append('{');
    sb.append("orderTarget=");
    sb.append(String.valueOf(orderTarget));
    sb.append(", ");
    sb.append("sendRules=");
    sb.append(sendRules);
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');

    return sb.toString();
  }

  /**
   * These version gates must match readSelf exactly, or the reader will mis-parse every field that
   * follows.
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protoVer = out.getProtocolVersion();

    super.writeSelf(out);

    if (protoVer >= 37) {
      out.writeCustomSerializable(orderTarget);
    }

    if (protoVer >= 36) {
      out.writeBoolean(sendRules);
    }

  }


}

/*
 * A request object whose only field of its own is the string dummy, which starts empty and cannot
 * be set to null through its setter. A read-only EMPTY instance is the default and the reference
 * that isEmpty compares against. The string is written to and read from the stream after the
 * ChangeRequest superclass data, with no protocol-version gate. It takes part in equals, hashCode,
 * diff and patch.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrdersRequestTO extends ChangeRequest implements CustomSerializable {
  public static final OrdersRequestTO EMPTY = new OrdersRequestTO();

  static {
    EMPTY.setReadOnly();
  }

  private String dummy;

  public OrdersRequestTO() {
    this.dummy = "";
  }

  protected Object cloneInternal() {
    OrdersRequestTO obj = new OrdersRequestTO();
    copySelf(obj);

    return obj;
  }

  protected void copySelf(OrdersRequestTO obj) {
    super.copySelf(obj);
    obj.dummy = this.dummy;
  }

  protected void diffImpl(DiffableObject rhs) {
    super.diffImpl(rhs);

    OrdersRequestTO tgt = (OrdersRequestTO)rhs;
    this.dummy = (String)Util.diff(dummy, tgt.dummy);
  }

  public boolean equals(Object obj) {
    if (!super.equals(obj)) return false;

    OrdersRequestTO val = (OrdersRequestTO)obj;

    return
        ((dummy==null) ? (val.dummy==null) : dummy.equals(val.dummy));

  }

  public String getDummy() {
    return this.dummy;
  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public int hashCode() {
    int result = super.hashCode();

    result = result * 31 + ((dummy!=null) ? dummy.hashCode() : 0);
    return result;
  }

  public boolean isEmpty() {
    return equals(EMPTY);
  }

  protected void patchImpl(DiffableObject rhs) {
    super.patchImpl(rhs);

    OrdersRequestTO tgt = (OrdersRequestTO)rhs;
    dummy = (String)Util.patch(dummy, tgt.dummy);
  }

  /**
   * Reads the string after the superclass data, the same order writeSelf uses. There is no version
   * check, so every stream must carry this field.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    super.readSelf(in);

    dummy = in.readString();
  }

  public void setDummy(final String dummy) {
    checkReadOnly();
    checkIfNull(dummy);

    this.dummy = dummy;

  }

  /**
   * Adds nothing to the superclass's freezing, since the only field of its own is an immutable
   * String.
   */
  public boolean setReadOnly() {
    if (super.setReadOnly()) {


      return true;
    }

    return false;
  }

  /**
   * Prints only a fixed label, without dummy or any superclass fields.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderRequestTO");

    return sb.toString();
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    super.writeSelf(out);

    out.writeString(dummy);
  }

}

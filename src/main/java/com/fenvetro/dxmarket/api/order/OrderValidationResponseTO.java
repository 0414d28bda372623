/*
 * Holds the reply to an order validation: an accounts list, a lot size, a quote and the request it
 * answers, on top of the data in AbstractOrderEditorResponseTO. Each object field starts at its
 * type's shared EMPTY instance, and setters reject null values and read-only state. Diffing and
 * patching go field by field through Util. setReadOnly freezes the three nested objects together
 * with this one. writeSelf and readSelf share one field order and one set of protocol-version
 * gates, so a stream written at a given version is read back with the same layout.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderValidationResponseTO extends AbstractOrderEditorResponseTO
    implements CustomSerializable {
  /**
   * Private, unlike the request's EMPTY, so outside code reaches it only through getEmptyInstance.
   */
  private static final OrderValidationResponseTO EMPTY = new OrderValidationResponseTO();

  static {
    EMPTY.setReadOnly();
  }

  private ListTO accounts;
  private long lotSize;
  private QuoteTO quote;
  private OrderValidationRequestTO request;

  public OrderValidationResponseTO() {
    this.accounts = ListTO.EMPTY;
    this.quote = QuoteTO.EMPTY;
    this.request = OrderValidationRequestTO.EMPTY;
    this.lotSize = 0;
  }

  /**
   * Replaces the stored request with the result of request.change() and returns that new object,
   * so later edits go to the replacement. checkReadOnly runs first because the field is
   * reassigned.
   */
  public ChangeRequest changeRequest() {
    checkReadOnly();
    this.request = (OrderValidationRequestTO)request.change();

    return request;
  }

  protected Object cloneInternal() {
    OrderValidationResponseTO obj = new OrderValidationResponseTO();
    copySelf(obj);

    return obj;
  }

  /**
   * Shallow copy: the clone shares the accounts, quote and request objects with this instance.
   */
  protected void copySelf(OrderValidationResponseTO obj) {
    super.copySelf(obj);
    obj.accounts = this.accounts;
    obj.quote = this.quote;
    obj.request = this.request;
    obj.lotSize = this.lotSize;
  }

  protected void diffImpl(DiffableObject rhs) {
    super.diffImpl(rhs);

    OrderValidationResponseTO tgt = (OrderValidationResponseTO)rhs;
    this.accounts = (ListTO)Util.diff(accounts, tgt.accounts);
    this.lotSize = Util.diff(lotSize, tgt.lotSize);
    this.quote = (QuoteTO)Util.diff(quote, tgt.quote);
    this.request = (OrderValidationRequestTO)Util.diff(request, tgt.request);
  }

  public boolean equals(Object obj) {
    if (!super.equals(obj)) return false;

    OrderValidationResponseTO val = (OrderValidationResponseTO)obj;

    return
        ((accounts==null) ? (val.accounts==null) : accounts.equals(val.accounts)) &&
        lotSize == val.lotSize &&
        ((quote==null) ? (val.quote==null) : quote.equals(val.quote)) &&
        ((request==null) ? (val.request==null) : request.equals(val.request));

  }

  /**
   * The K branch is chosen by this object's stored lotSize, while the text is built from the
   * argument. If the stored value converts to a multiple of 1000, the argument's absolute
   * converted value is truncated and given a K suffix, so 2500.0 gives "2500K". Otherwise a whole
   * value prints without decimals (3.0 gives "3") and a fractional value prints as a double (2.5
   * gives "2.5"). Math.abs drops the sign in both branches.
   */
  public String formatLotSize(long lotSize) {
    double lotSizeD = Math.abs(LongDecimal.toDouble(lotSize));
    long kLotSize = (long)LongDecimal.toDouble(this.lotSize);

    if (kLotSize % 1000 == 0) {
      long kLotSizeShort = (long)lotSizeD;

      return String.valueOf(kLotSizeShort) + "K";
    }      else {
      // The int cast truncates, so the difference below is zero only for whole values within int
      // range. Larger values print through the double branch.
      int lotSizeInt = (int)lotSizeD;

      if (lotSizeD - lotSizeInt == 0) {
        return String.valueOf(lotSizeInt);
      }
      else {
        return String.valueOf(lotSizeD);
      }
    }

  }

  public ListTO getAccounts() {
    return this.accounts;
  }

  public ChangeRequest getChangeRequest() {
    return this.request;
  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public long getLotSize() {
    return this.lotSize;
  }

  public QuoteTO getQuote() {
    return this.quote;
  }

  public int hashCode() {
    int result = super.hashCode();

    result = result * 31 + ((accounts!=null) ? accounts.hashCode() : 0);
    // Casting to int keeps only the low 32 bits of lotSize. Equal objects still hash alike,
    // because equals compares the full value.
    result = result * 31 + (int)lotSize;
    result = result * 31 + ((quote!=null) ? quote.hashCode() : 0);
    result = result * 31 + ((request!=null) ? request.hashCode() : 0);
    return result;
  }

  protected void patchImpl(DiffableObject rhs) {
    super.patchImpl(rhs);

    OrderValidationResponseTO tgt = (OrderValidationResponseTO)rhs;
    accounts = (ListTO)Util.patch(accounts, tgt.accounts);
    lotSize = Util.patch(lotSize, tgt.lotSize);
    quote = (QuoteTO)Util.patch(quote, tgt.quote);
    request = (OrderValidationRequestTO)Util.patch(request, tgt.request);
  }

  /**
   * Accounts are read from version 11 and lotSize from version 15, while quote and request are
   * read at every version. At version 12, for example, accounts is read but lotSize keeps its
   * prior value, which is 0 on a new object.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int protoVer = in.getProtocolVersion();

    super.readSelf(in);

    if (protoVer >= 11) {
      accounts = (ListTO)in.readCustomSerializable();
    }

    if (protoVer >= 15) {
      lotSize = in.readCompactLong();
    }

    quote = (QuoteTO)in.readCustomSerializable();
    request = (OrderValidationRequestTO)in.readCustomSerializable();
  }

  public void setAccounts(final ListTO accounts) {
    checkReadOnly();
    checkIfNull(accounts);

    this.accounts = accounts;

  }

  public void setLotSize(final long lotSize) {
    checkReadOnly();

    this.lotSize = lotSize;

  }

  public void setOrderValidationRequest(final OrderValidationRequestTO request) {
    checkReadOnly();
    checkIfNull(request);

    this.request = request;

  }

  public void setQuote(final QuoteTO quote) {
    checkReadOnly();
    checkIfNull(quote);

    this.quote = quote;

  }

  public boolean setReadOnly() {
    // The nested objects are frozen only when the superclass call returns true. This relies on the
    // fields being non-null, which the constructor and the null-checking setters maintain.
    if (super.setReadOnly()) {
      accounts.setReadOnly();
      quote.setReadOnly();
      request.setReadOnly();

      return true;
    }

    return false;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderValidationResponseTO");
    sb.append('{');
    sb.append("accounts=");
    sb.append(String.valueOf(accounts));
    sb.append(", ");
    sb.append("lotSize=");
    sb.append(lotSize);
    sb.append(", ");
    sb.append("quote=");
    sb.append(String.valueOf(quote));
    sb.append(", ");
    sb.append("request=");
    sb.append(String.valueOf(request));
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');

    return sb.toString();
  }

  /**
   * Field order and version gates mirror readSelf. Changing one without the other shifts every
   * field that follows.
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protoVer = out.getProtocolVersion();

    super.writeSelf(out);

    if (protoVer >= 11) {
      out.writeCustomSerializable(accounts);
    }

    if (protoVer >= 15) {
      out.writeCompactLong(lotSize);
    }

    out.writeCustomSerializable(quote);
    out.writeCustomSerializable(request);
  }

}

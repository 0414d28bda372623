/*
 * Describes a paging request with an int limit and an int offset, both zero by default, built on
 * the ChangeRequest base. It uses the same clone, diff, patch, equality and version-checked
 * streaming as the other notification objects. isEmpty tests equality with the frozen shared EMPTY
 * instance.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationRequestTO
  extends ChangeRequest
  implements CustomSerializable
{
  /**
   * The static block at the end of the class freezes this instance, and NotificationResponseTO
   * starts its request field at it.
   */
  public static final NotificationRequestTO EMPTY = new NotificationRequestTO();
  private int limit;
  private int offset;
  
  protected Object cloneInternal()
  {
    NotificationRequestTO to = new NotificationRequestTO();
    copySelf(to);
    return to;
  }
  
  /**
   * Both fields are primitives, so after super.copySelf carries the base-class state, the copy
   * holds independent values.
   */
  protected void copySelf(NotificationRequestTO to)
  {
    super.copySelf(to);
    to.limit = this.limit;
    to.offset = this.offset;
  }
  
  /**
   * limit and offset each become what Util.diff returns for this request's and the other request's
   * value; patchImpl mirrors this with Util.patch.
   */
  protected void diffImpl(DiffableObject object)
  {
    super.diffImpl(object);
    NotificationRequestTO to = (NotificationRequestTO)object;
    this.limit = Util.diff(this.limit, to.limit);
    this.offset = Util.diff(this.offset, to.offset);
  }
  
  public boolean equals(Object o)
  {
    if (!super.equals(o)) {
      return false;
    }
    NotificationRequestTO to = (NotificationRequestTO)o;
    if (this.limit != to.limit) {
      return false;
    }
    return this.offset == to.offset;
  }
  
  public DiffableObject getEmptyInstance()
  {
    return EMPTY;
  }
  
  public int getLimit()
  {
    return this.limit;
  }
  
  public int getOffset()
  {
    return this.offset;
  }
  
  /**
   * With a base hash h, limit 10 and offset 5, the result is (31*h + 10)*31 + 5 = 961h + 315; int
   * overflow wraps silently.
   */
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + this.limit;
    result = 31 * result + this.offset;
    return result;
  }
  
  /**
   * True only when equals(EMPTY) holds, which needs limit 0, offset 0 and base-class state equal
   * to EMPTY's; a request with limit 20 and offset 0 is not empty.
   */
  public boolean isEmpty()
  {
    return equals(EMPTY);
  }
  
  protected void patchImpl(DiffableObject object)
  {
    super.patchImpl(object);
    NotificationRequestTO to = (NotificationRequestTO)object;
    this.limit = Util.patch(this.limit, to.limit);
    this.offset = Util.patch(this.offset, to.offset);
  }
  
  public void readSelf(CustomInputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(stream);
    // Reads limit before offset, both as compact ints, matching writeSelf.
    this.limit = stream.readCompactInt();
    this.offset = stream.readCompactInt();
  }
  
  /**
   * There is no range check: zero or negative values are stored as given once checkReadOnly
   * passes.
   */
  public void setLimit(int limit)
  {
    checkReadOnly();
    this.limit = limit;
  }
  
  public void setOffset(int offset)
  {
    checkReadOnly();
    this.offset = offset;
  }
  
  public String toString()
  {
    if (this == EMPTY) {
      return "NotificationRequestTO#EMPTY";
    }
    return "NotificationRequestTO{limit=" + this.limit + ", offset='" + this.offset + '\'' + '}';
  }
  
  public void writeSelf(CustomOutputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(stream);
    // Writes limit then offset, the order readSelf reads them back.
    stream.writeCompactInt(this.limit);
    stream.writeCompactInt(this.offset);
  }
  
  static
  {
    EMPTY.setReadOnly();
  }
}

/*
 * Carries a notification reason as two strings, a code and a description, which both start as
 * empty strings. It uses the same DiffableObject pattern of clone, diff, patch, equality and
 * version-checked streaming as the other notification objects. Setters turn null into an empty
 * string, and the static block at the end of the class freezes the shared EMPTY instance.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationReasonTO
  extends DiffableObject
  implements CustomSerializable
{
  /**
   * getEmptyInstance returns this instance, and NotificationMessageTO uses it as its default
   * reason; the static block below freezes it.
   */
  public static final NotificationReasonTO EMPTY = new NotificationReasonTO();
  private String code = "";
  private String description = "";
  
  protected Object cloneInternal()
  {
    NotificationReasonTO to = new NotificationReasonTO();
    copySelf(to);
    return to;
  }
  
  /**
   * Strings are immutable, so sharing the same string references between the copy and the original
   * is enough.
   */
  protected void copySelf(NotificationReasonTO to)
  {
    super.copySelf(to);
    to.code = this.code;
    to.description = this.description;
  }
  
  /**
   * Each string becomes what Util.diff returns for this reason's and the other reason's value;
   * patchImpl reverses this with Util.patch on the same two fields.
   */
  protected void diffImpl(DiffableObject object)
  {
    super.diffImpl(object);
    NotificationReasonTO to = (NotificationReasonTO)object;
    this.code = ((String)Util.diff(this.code, to.code));
    this.description = ((String)Util.diff(this.description, to.description));
  }
  
  public boolean equals(Object o)
  {
    // The cast below runs only after super.equals has returned true; both strings are then
    // compared null-safely.
    if (!super.equals(o)) {
      return false;
    }
    NotificationReasonTO to = (NotificationReasonTO)o;
    if (this.code != null ? !this.code.equals(to.code) : to.code != null) {
      return false;
    }
    if (this.description != null ? !this.description.equals(to.description) : to.description != null) {
      return false;
    }
    return true;
  }
  
  public String getCode()
  {
    return this.code;
  }
  
  public String getDescription()
  {
    return this.description;
  }
  
  public DiffableObject getEmptyInstance()
  {
    return EMPTY;
  }
  
  /**
   * With a base hash h, code "A" (hash 65) and an empty description (hash 0), the result is (31*h
   * + 65)*31 + 0 = 961h + 2015.
   */
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.code != null ? this.code.hashCode() : 0);
    result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
    return result;
  }
  
  protected void patchImpl(DiffableObject object)
  {
    super.patchImpl(object);
    NotificationReasonTO to = (NotificationReasonTO)object;
    this.code = ((String)Util.patch(this.code, to.code));
    this.description = ((String)Util.patch(this.description, to.description));
  }
  
  public void readSelf(CustomInputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(stream);
    // Reads code before description, the same order writeSelf uses.
    this.code = stream.readString();
    this.description = stream.readString();
  }
  
  public void setCode(String code)
  {
    checkReadOnly();
    // checkReadOnly runs before the assignment, and null becomes "", so getCode does not return
    // null after this setter.
    this.code = (code != null ? code : "");
  }
  
  public void setDescription(String description)
  {
    checkReadOnly();
    // Same null-to-empty rule as setCode, applied after the read-only check.
    this.description = (description != null ? description : "");
  }
  
  public String toString()
  {
    // The shared EMPTY prints a fixed label; every other instance prints both strings in single
    // quotes.
    if (this == EMPTY) {
      return "NotificationReasonTO#EMPTY";
    }
    return "NotificationReasonTO{code='" + this.code + '\'' + ", description='" + this.description + '\'' + '}';
  }
  
  public void writeSelf(CustomOutputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(stream);
    stream.writeString(this.code);
    stream.writeString(this.description);
  }
  
  static
  {
    EMPTY.setReadOnly();
  }
}

/*
 * Pairs a list of notification messages with the NotificationRequestTO it answers, as an
 * UpdateResponse. Both fields start at their shared EMPTY instances, and the setters turn null
 * back into EMPTY, so setReadOnly and toString can always dereference them. changeRequest replaces
 * the stored request with the object returned by its change() call and hands that object back;
 * getChangeRequest returns whichever request is current. Clone, diff, patch, equality and
 * version-checked streaming follow the same per-field pattern as the other notification objects.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationResponseTO
  extends UpdateResponse
  implements CustomSerializable
{
  /**
   * Shared template, frozen by the static block at the end of the class.
   */
  public static final NotificationResponseTO EMPTY = new NotificationResponseTO();
  private NotificationRequestTO request;
  private ListTO messages;
  
  /**
   * Starts from the shared empty instances rather than null, because toString and setReadOnly
   * dereference both fields.
   */
  public NotificationResponseTO()
  {
    this.request = NotificationRequestTO.EMPTY;
    this.messages = ListTO.EMPTY;
  }
  
  /**
   * checkReadOnly runs before the field is touched. The request is then replaced by the result of
   * change(), and that same object is returned, so later getChangeRequest calls see it.
   */
  public ChangeRequest changeRequest()
  {
    checkReadOnly();
    this.request = ((NotificationRequestTO)this.request.change());
    return this.request;
  }
  
  protected Object cloneInternal()
  {
    NotificationResponseTO to = new NotificationResponseTO();
    copySelf(to);
    return to;
  }
  
  /**
   * Copies references, so the clone and the original share the same request and message list.
   */
  protected void copySelf(NotificationResponseTO to)
  {
    super.copySelf(to);
    to.request = this.request;
    to.messages = this.messages;
  }
  
  /**
   * Each field becomes what Util.diff returns for this response's and the other response's value;
   * patchImpl applies Util.patch to the same two fields.
   */
  protected void diffImpl(DiffableObject object)
  {
    super.diffImpl(object);
    NotificationResponseTO to = (NotificationResponseTO)object;
    this.messages = ((ListTO)Util.diff(this.messages, to.messages));
    this.request = ((NotificationRequestTO)Util.diff(this.request, to.request));
  }
  
  public boolean equals(Object o)
  {
    if (!super.equals(o)) {
      return false;
    }
    NotificationResponseTO to = (NotificationResponseTO)o;
    if (this.messages != null ? !this.messages.equals(to.messages) : to.messages != null) {
      return false;
    }
    if (this.request != null ? !this.request.equals(to.request) : to.request != null) {
      return false;
    }
    return true;
  }
  
  public ChangeRequest getChangeRequest()
  {
    return this.request;
  }
  
  public DiffableObject getEmptyInstance()
  {
    return EMPTY;
  }
  
  public ListTO getMessages()
  {
    return this.messages;
  }
  
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.messages != null ? this.messages.hashCode() : 0);
    result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
    return result;
  }
  
  protected void patchImpl(DiffableObject object)
  {
    super.patchImpl(object);
    NotificationResponseTO to = (NotificationResponseTO)object;
    this.messages = ((ListTO)Util.patch(this.messages, to.messages));
    this.request = ((NotificationRequestTO)Util.patch(this.request, to.request));
  }
  
  public void readSelf(CustomInputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(stream);
    // Messages are read before the request, matching the order writeSelf uses.
    this.messages = ((ListTO)stream.readCustomSerializable());
    this.request = ((NotificationRequestTO)stream.readCustomSerializable());
  }
  
  public void setMessages(ListTO to)
  {
    checkReadOnly();
    this.messages = (to != null ? to : ListTO.EMPTY);
  }
  
  /**
   * Freezes the message list and the request only when super.setReadOnly() returns true.
   */
  public boolean setReadOnly()
  {
    if (super.setReadOnly())
    {
      this.messages.setReadOnly();
      this.request.setReadOnly();
      return true;
    }
    return false;
  }
  
  public void setRequest(NotificationRequestTO request)
  {
    checkReadOnly();
    // Null becomes NotificationRequestTO.EMPTY, keeping toString's getId call and setReadOnly's
    // cascade off null.
    this.request = (request != null ? request : NotificationRequestTO.EMPTY);
  }
  
  public String toString()
  {
    if (this == EMPTY) {
      return "NotificationResponseTO#EMPTY";
    }
    // Prints only the request's id instead of the whole request.
    return "NotificationResponseTO{requestId=" + this.request.getId() + ", messages=" + this.messages + '}';
  }
  
  public void writeSelf(CustomOutputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(stream);
    stream.writeCustomSerializable(this.messages);
    stream.writeCustomSerializable(this.request);
  }
  
  static
  {
    EMPTY.setReadOnly();
  }
}

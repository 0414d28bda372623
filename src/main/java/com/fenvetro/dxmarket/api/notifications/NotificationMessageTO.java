/*
 * Holds one notification: a timestamp, an entity type, an action type, a reason, and the entity's
 * old and new states, all in a DiffableObject that can be cloned, diffed, patched, frozen and
 * streamed. Reference fields start at shared EMPTY or UNKNOWN values, and the entity and reason
 * setters turn null back into EMPTY. The per-field methods copySelf, diffImpl, equals, hashCode,
 * patchImpl, readSelf and writeSelf all walk the same six fields, so a new field must be added to
 * each of them. The shared EMPTY instance is frozen after the class finishes its static setup.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationMessageTO
  extends DiffableObject
  implements CustomSerializable
{
  /**
   * getEmptyInstance returns this shared template, and the static block at the end of the class
   * makes it read-only.
   */
  public static final NotificationMessageTO EMPTY = new NotificationMessageTO();
  private long time;
  private NotificationEntityTypeEnum entityType = NotificationEntityTypeEnum.UNKNOWN;
  private NotificationActionTypeEnum actionType = NotificationActionTypeEnum.UNKNOWN;
  private NotificationReasonTO reason = NotificationReasonTO.EMPTY;
  private NotificationEntityTO entityOld;
  private NotificationEntityTO entityNew;
  
  /**
   * Both entity fields start as the one shared NotificationEntityTO.EMPTY, set through a temporary
   * in a chained assignment.
   */
  public NotificationMessageTO()
  {
    NotificationEntityTO emptyEntity;
    this.entityOld = (emptyEntity = NotificationEntityTO.EMPTY);
    this.entityNew = emptyEntity;
  }
  
  protected Object cloneInternal()
  {
    NotificationMessageTO to = new NotificationMessageTO();
    copySelf(to);
    return to;
  }
  
  /**
   * Copies references, not nested objects, so a clone shares its reason and entities with the
   * original; super.copySelf runs first to carry base-class state.
   */
  protected void copySelf(NotificationMessageTO to)
  {
    super.copySelf(to);
    to.entityType = this.entityType;
    to.actionType = this.actionType;
    to.time = this.time;
    to.reason = this.reason;
    to.entityOld = this.entityOld;
    to.entityNew = this.entityNew;
  }
  
  /**
   * Each field is replaced by what Util.diff returns for this value and the other message's value;
   * patchImpl applies Util.patch to the same six fields, so the two must always cover the same
   * set.
   */
  protected void diffImpl(DiffableObject object)
  {
    super.diffImpl(object);
    NotificationMessageTO to = (NotificationMessageTO)object;
    this.actionType = ((NotificationActionTypeEnum)Util.diff(this.actionType, to.actionType));
    this.entityNew = ((NotificationEntityTO)Util.diff(this.entityNew, to.entityNew));
    this.entityOld = ((NotificationEntityTO)Util.diff(this.entityOld, to.entityOld));
    this.entityType = ((NotificationEntityTypeEnum)Util.diff(this.entityType, to.entityType));
    this.reason = ((NotificationReasonTO)Util.diff(this.reason, to.reason));
    this.time = Util.diff(this.time, to.time);
  }
  
  public boolean equals(Object o)
  {
    // The cast below runs only after super.equals has returned true; each reference field is
    // compared null-safely, and time is compared last.
    if (!super.equals(o)) {
      return false;
    }
    NotificationMessageTO to = (NotificationMessageTO)o;
    if (this.actionType != null ? !this.actionType.equals(to.actionType) : to.actionType != null) {
      return false;
    }
    if (this.entityNew != null ? !this.entityNew.equals(to.entityNew) : to.entityNew != null) {
      return false;
    }
    if (this.entityOld != null ? !this.entityOld.equals(to.entityOld) : to.entityOld != null) {
      return false;
    }
    if (this.entityType != null ? !this.entityType.equals(to.entityType) : to.entityType != null) {
      return false;
    }
    if (this.reason != null ? !this.reason.equals(to.reason) : to.reason != null) {
      return false;
    }
    return this.time == to.time;
  }
  
  public NotificationActionTypeEnum getActionType()
  {
    return this.actionType;
  }
  
  public DiffableObject getEmptyInstance()
  {
    return EMPTY;
  }
  
  /**
   * Declared as Object although the field is a NotificationEntityTO, so callers must cast the
   * result.
   */
  public Object getEntityNew()
  {
    return this.entityNew;
  }
  
  public Object getEntityOld()
  {
    return this.entityOld;
  }
  
  public NotificationEntityTypeEnum getEntityType()
  {
    return this.entityType;
  }
  
  public NotificationReasonTO getReason()
  {
    return this.reason;
  }
  
  public long getTime()
  {
    return this.time;
  }
  
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (this.actionType != null ? this.actionType.hashCode() : 0);
    result = 31 * result + (this.entityNew != null ? this.entityNew.hashCode() : 0);
    result = 31 * result + (this.entityOld != null ? this.entityOld.hashCode() : 0);
    result = 31 * result + (this.entityType != null ? this.entityType.hashCode() : 0);
    result = 31 * result + (this.reason != null ? this.reason.hashCode() : 0);
    // Only the low 32 bits of time reach the hash: a time of 4294967297 (2^32 + 1) casts to 1 and
    // hashes the same as a time of 1.
    result = 31 * result + (int)this.time;
    return result;
  }
  
  protected void patchImpl(DiffableObject object)
  {
    super.patchImpl(object);
    NotificationMessageTO to = (NotificationMessageTO)object;
    this.actionType = ((NotificationActionTypeEnum)Util.patch(this.actionType, to.actionType));
    this.entityNew = ((NotificationEntityTO)Util.patch(this.entityNew, to.entityNew));
    this.entityOld = ((NotificationEntityTO)Util.patch(this.entityOld, to.entityOld));
    this.entityType = ((NotificationEntityTypeEnum)Util.patch(this.entityType, to.entityType));
    this.reason = ((NotificationReasonTO)Util.patch(this.reason, to.reason));
    this.time = Util.patch(this.time, to.time);
  }
  
  public void readSelf(CustomInputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(stream);
    // Fields are read in exactly the order writeSelf writes them: action type, new entity, old
    // entity, entity type, reason, then time as a compact long. Reordering only one side misreads
    // every field after the change.
    this.actionType = ((NotificationActionTypeEnum)stream.readCustomSerializable());
    this.entityNew = ((NotificationEntityTO)stream.readCustomSerializable());
    this.entityOld = ((NotificationEntityTO)stream.readCustomSerializable());
    this.entityType = ((NotificationEntityTypeEnum)stream.readCustomSerializable());
    this.reason = ((NotificationReasonTO)stream.readCustomSerializable());
    this.time = stream.readCompactLong();
  }
  
  /**
   * Stores null as given; because setReadOnly calls setReadOnly on this field, the field must be
   * non-null by the time the message is frozen.
   */
  public void setActionType(NotificationActionTypeEnum actionType)
  {
    checkReadOnly();
    this.actionType = actionType;
  }
  
  /**
   * Null becomes NotificationEntityTO.EMPTY, so after this setter the field is not null and
   * setReadOnly can freeze it.
   */
  public void setEntityNew(NotificationEntityTO to)
  {
    checkReadOnly();
    this.entityNew = (to != null ? to : NotificationEntityTO.EMPTY);
  }
  
  public void setEntityOld(NotificationEntityTO to)
  {
    checkReadOnly();
    this.entityOld = (to != null ? to : NotificationEntityTO.EMPTY);
  }
  
  /**
   * Stores null as given; like the action type, this field must be non-null before setReadOnly
   * runs.
   */
  public void setEntityType(NotificationEntityTypeEnum entityType)
  {
    checkReadOnly();
    this.entityType = entityType;
  }
  
  /**
   * Freezes nested objects only when super.setReadOnly() returns true, and then calls setReadOnly
   * on all five reference fields, which must therefore be non-null. Time is a primitive and needs
   * no freezing.
   */
  public boolean setReadOnly()
  {
    if (super.setReadOnly())
    {
      this.actionType.setReadOnly();
      this.entityNew.setReadOnly();
      this.entityOld.setReadOnly();
      this.entityType.setReadOnly();
      this.reason.setReadOnly();
      return true;
    }
    return false;
  }
  
  /**
   * Null becomes NotificationReasonTO.EMPTY, which keeps the reason field usable by setReadOnly
   * and toString.
   */
  public void setReason(NotificationReasonTO to)
  {
    checkReadOnly();
    this.reason = (to != null ? to : NotificationReasonTO.EMPTY);
  }
  
  public void setTime(long time)
  {
    checkReadOnly();
    this.time = time;
  }
  
  public String toString()
  {
    // The identity check gives the shared EMPTY a fixed label instead of its field values.
    if (this == EMPTY) {
      return "NotificationMessageTO#EMPTY";
    }
    return "NotificationMessageTO{entityType=" + this.entityType + ", actionType=" + this.actionType + ", time=" + this.time + ", reason=" + this.reason + ", entityOld=" + this.entityOld + ", entityNew=" + this.entityNew + '}';
  }
  
  public void writeSelf(CustomOutputStream stream)
    throws IOException
  {
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    // After the version check and the base-class state, fields are written in the order readSelf
    // reads them back.
    super.writeSelf(stream);
    stream.writeCustomSerializable(this.actionType);
    stream.writeCustomSerializable(this.entityNew);
    stream.writeCustomSerializable(this.entityOld);
    stream.writeCustomSerializable(this.entityType);
    stream.writeCustomSerializable(this.reason);
    stream.writeCompactLong(this.time);
  }
  
  /**
   * Runs after every other static initializer of the class and freezes EMPTY, so any setter called
   * on it passes through checkReadOnly against a frozen object.
   */
  static
  {
    EMPTY.setReadOnly();
  }
}

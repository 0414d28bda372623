/*
 * Defines four shared constants, UNKNOWN, ORDER, PRICE_ALERT and MARGIN_CALL, each with a name and
 * an ordinal held by BaseEnum. The static block registers each constant in a name table and in a
 * list indexed by ordinal. Lookup by ordinal goes through that list. Cloning and streaming pass to
 * the BaseEnum superclass after a protocol-version check.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class NotificationEntityTypeEnum
  extends BaseEnum
  implements CustomSerializable
{
  /**
   * Both registries are declared above the static block because static initializers run in textual
   * order; moved below it, they would still be null when the constants are registered.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * A constant's position here equals its ordinal only because the constants are added in ordinal
   * order 0, 1, 2, 3.
   */
  private static final Vector LIST_BY_ID = new Vector();
  public static final NotificationEntityTypeEnum UNKNOWN;
  public static final NotificationEntityTypeEnum ORDER;
  public static final NotificationEntityTypeEnum PRICE_ALERT;
  public static final NotificationEntityTypeEnum MARGIN_CALL;
  
  static
  {
    UNKNOWN = new NotificationEntityTypeEnum("UNKNOWN", 0);
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);
    ORDER = new NotificationEntityTypeEnum("ORDER", 1);
    MAP_BY_NAME.put("ORDER", ORDER);
    LIST_BY_ID.addElement(ORDER);
    PRICE_ALERT = new NotificationEntityTypeEnum("PRICE_ALERT", 2);
    MAP_BY_NAME.put("PRICE_ALERT", PRICE_ALERT);
    LIST_BY_ID.addElement(PRICE_ALERT);
    MARGIN_CALL = new NotificationEntityTypeEnum("MARGIN_CALL", 3);
    MAP_BY_NAME.put("MARGIN_CALL", MARGIN_CALL);
    LIST_BY_ID.addElement(MARGIN_CALL);
  }
  
  private NotificationEntityTypeEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }
  
  /**
   * cloneInternal uses this public no-argument constructor to make a blank instance, which
   * copySelf then fills from BaseEnum state.
   */
  public NotificationEntityTypeEnum() {}
  
  /**
   * Resolves an ordinal by list index, so valueOf(2) returns PRICE_ALERT; for an ordinal outside 0
   * to 3, Vector.elementAt throws ArrayIndexOutOfBoundsException.
   */
  public static NotificationEntityTypeEnum valueOf(int ordinal)
  {
    NotificationEntityTypeEnum entityType = (NotificationEntityTypeEnum)LIST_BY_ID.elementAt(ordinal);
    if (entityType == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return entityType;
  }
  
  protected Object cloneInternal()
  {
    NotificationEntityTypeEnum entityType = new NotificationEntityTypeEnum();
    copySelf(entityType);
    return entityType;
  }
  
  protected void copySelf(NotificationEntityTypeEnum entityType)
  {
    super.copySelf(entityType);
  }
  
  /**
   * Instance form of valueOf: it returns the same shared constant for a given ordinal, whichever
   * instance it is called on.
   */
  public BaseEnum dynValueOf(int ordinal)
  {
    NotificationEntityTypeEnum entityType = (NotificationEntityTypeEnum)LIST_BY_ID.elementAt(ordinal);
    if (entityType == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return entityType;
  }
  
  public void readSelf(CustomInputStream stream)
    throws IOException
  {
    // Streams whose protocol version is below 195 are rejected before anything is read.
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(stream);
  }
  
  public String toString()
  {
    return "NotificationEntityTypeEnum{" + super.toString() + '}';
  }
  
  public void writeSelf(CustomOutputStream stream)
    throws IOException
  {
    // Uses the same version check as readSelf, so writing and reading accept exactly the same
    // versions.
    int protocolVersion = stream.getProtocolVersion();
    if (protocolVersion < 195) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(stream);
  }
}

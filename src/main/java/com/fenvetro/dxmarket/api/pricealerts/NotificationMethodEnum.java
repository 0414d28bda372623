/*
 * A fixed set of notification-method constants, each with a name and an ordinal, registered in a
 * name map and a list ordered by id. Lookups by ordinal use the list position, so each constant is
 * appended in ordinal order. Reading and writing refuse protocol versions below 131 and otherwise
 * delegate to the base enum.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class NotificationMethodEnum extends BaseEnum implements CustomSerializable {
  /**
   * Both registries must be declared above the constants, because static initializers run in
   * textual order and the blocks below would otherwise see null collections.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  private static final Vector LIST_BY_ID = new Vector();

  public static final NotificationMethodEnum UNDEFINED = new NotificationMethodEnum("UNDEFINED",
      0);

  static {
    MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
    // The list index must equal the ordinal, so a new constant needs the next ordinal (5 after
    // WEB_PUSH) and must be appended here in that order.
    LIST_BY_ID.addElement(UNDEFINED);
  }

  public static final NotificationMethodEnum EMAIL = new NotificationMethodEnum("EMAIL",
      1);

  static {
    MAP_BY_NAME.put("EMAIL", EMAIL);
    LIST_BY_ID.addElement(EMAIL);
  }

  public static final NotificationMethodEnum PUSH = new NotificationMethodEnum("PUSH",
      2);

  static {
    MAP_BY_NAME.put("PUSH", PUSH);
    LIST_BY_ID.addElement(PUSH);
  }

  public static final NotificationMethodEnum SMS = new NotificationMethodEnum("SMS",
      3);

  static {
    MAP_BY_NAME.put("SMS", SMS);
    LIST_BY_ID.addElement(SMS);
  }

  public static final NotificationMethodEnum WEB_PUSH = new NotificationMethodEnum("WEB_PUSH",
      4);

  static {
    MAP_BY_NAME.put("WEB_PUSH", WEB_PUSH);
    LIST_BY_ID.addElement(WEB_PUSH);
  }

  /**
   * Internal constructor - use static field rather than create new instances.
   */
  private NotificationMethodEnum(final String name, final int ordinal) {
    super(name, ordinal);
  }

  /**
   * Default constructor for correct deserialization.
   */
  public NotificationMethodEnum() {
  }

  public static NotificationMethodEnum valueOf(int ordinal) {
    // Ordinal 2 gives index 2, which is PUSH; an index outside 0 to 4 makes Vector throw
    // ArrayIndexOutOfBoundsException before the null check runs.
    NotificationMethodEnum result = (NotificationMethodEnum) LIST_BY_ID.elementAt(ordinal);
    if (result == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }

    return result;
  }

  protected Object cloneInternal() {
    // The copy starts from the no-argument constructor and takes its state through copySelf.
    final NotificationMethodEnum copy = new NotificationMethodEnum();
    copySelf(copy);
    return copy;
  }

  protected void copySelf(final NotificationMethodEnum other) {
    super.copySelf(other);
  }

  /**
   * Does the same lookup as valueOf but returns the base type, so it can be called on any
   * instance.
   */
  public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int ordinal) {
    NotificationMethodEnum result = (NotificationMethodEnum) LIST_BY_ID.elementAt(ordinal);
    if (result == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }

    return result;
  }

  public void readSelf(CustomInputStream input) throws IOException {
    final int version = input.getProtocolVersion();
    // The version is checked before anything is read, matching the same check in writeSelf.
    if (version < 131) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol "
          + "version " + version);
    }
    super.readSelf(input);
  }

  public String toString() {
    return "NotificationMethodEnum{" + super.toString() + "}";
  }

  public void writeSelf(CustomOutputStream output) throws IOException {
    final int version = output.getProtocolVersion();
    if (version < 131) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol "
          + "version " + version);
    }
    super.writeSelf(output);
  }
}

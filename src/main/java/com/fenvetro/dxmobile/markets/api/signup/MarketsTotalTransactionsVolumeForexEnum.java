/*
 * Defines a closed set of twelve constants, each built with a name and an integer ordinal that go
 * to BaseEnum. Class initialization fills two registries: a Hashtable keyed by name and a Vector
 * whose index is the ordinal. valueOf and dynValueOf use that Vector to turn a number back into
 * the shared constant. Instances pass through the custom stream protocol via writeSelf and
 * readSelf, which refuse protocol versions below 110 and otherwise hand off to BaseEnum. A public
 * no-argument constructor together with cloneInternal and copySelf lets fresh instances be created
 * and filled from another one.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class MarketsTotalTransactionsVolumeForexEnum extends BaseEnum implements CustomSerializable {
  // === STATIC PART
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * The element at position n must be the constant built with id n, because both lookups read this
   * Vector by position and never compare ids.
   */
  private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals run from 0 to 11 with no gaps, in the same order as the addElement calls below. A
     * new constant needs the next free id and a registration appended at the end, or lookups by
     * number return the wrong constant.
     */
    public static final MarketsTotalTransactionsVolumeForexEnum UNKNOWN = new MarketsTotalTransactionsVolumeForexEnum("UNKNOWN", 0);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_OVER_250K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_OVER_250K", 1);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_50K_TO_250K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_50K_TO_250K", 2);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_5K_TO_50K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_5K_TO_50K", 3);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_5K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_5K", 4);
    public static final MarketsTotalTransactionsVolumeForexEnum NONE = new MarketsTotalTransactionsVolumeForexEnum("NONE", 5);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_500 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_500", 6);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_500_TO_2500 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_500_TO_2500", 7);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_2500_TO_10000 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_2500_TO_10000", 8);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_OVER_10000 = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_OVER_10000", 9);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_1K_TO_50K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_1K_TO_50K", 10);
    public static final MarketsTotalTransactionsVolumeForexEnum VOLUME_TO_1K = new MarketsTotalTransactionsVolumeForexEnum("VOLUME_TO_1K", 11);

  // register every element by name and by ordinal
  static {
    // Java runs static initializers in textual order, so this block must stay after the constant
    // declarations; placed above them, it would register nulls. Each pair keeps the Hashtable key
    // equal to the constructor name and appends in id order. For example, NONE is the sixth
    // element appended, so position 5 holds NONE, matching its id 5.
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);
    MAP_BY_NAME.put("VOLUME_OVER_250K", VOLUME_OVER_250K);
    LIST_BY_ID.addElement(VOLUME_OVER_250K);
    MAP_BY_NAME.put("VOLUME_50K_TO_250K", VOLUME_50K_TO_250K);
    LIST_BY_ID.addElement(VOLUME_50K_TO_250K);
    MAP_BY_NAME.put("VOLUME_5K_TO_50K", VOLUME_5K_TO_50K);
    LIST_BY_ID.addElement(VOLUME_5K_TO_50K);
    MAP_BY_NAME.put("VOLUME_TO_5K", VOLUME_TO_5K);
    LIST_BY_ID.addElement(VOLUME_TO_5K);
    MAP_BY_NAME.put("NONE", NONE);
    LIST_BY_ID.addElement(NONE);
    MAP_BY_NAME.put("VOLUME_TO_500", VOLUME_TO_500);
    LIST_BY_ID.addElement(VOLUME_TO_500);
    MAP_BY_NAME.put("VOLUME_500_TO_2500", VOLUME_500_TO_2500);
    LIST_BY_ID.addElement(VOLUME_500_TO_2500);
    MAP_BY_NAME.put("VOLUME_2500_TO_10000", VOLUME_2500_TO_10000);
    LIST_BY_ID.addElement(VOLUME_2500_TO_10000);
    MAP_BY_NAME.put("VOLUME_OVER_10000", VOLUME_OVER_10000);
    LIST_BY_ID.addElement(VOLUME_OVER_10000);
    MAP_BY_NAME.put("VOLUME_1K_TO_50K", VOLUME_1K_TO_50K);
    LIST_BY_ID.addElement(VOLUME_1K_TO_50K);
    MAP_BY_NAME.put("VOLUME_TO_1K", VOLUME_TO_1K);
    LIST_BY_ID.addElement(VOLUME_TO_1K);
  }

  /**
   * Private, so the listed constants are the only instances given a name and ordinal at
   * construction.
   */
  private MarketsTotalTransactionsVolumeForexEnum(String name, int id) {
    super(name, id);
  }

  /**
   * Return enum by ordinal.
   * @throws IllegalArgumentException if the element stored for the specified ordinal is null.
   */
  public static MarketsTotalTransactionsVolumeForexEnum valueOf(int id) {
    // Vector.elementAt throws ArrayIndexOutOfBoundsException for an id below 0 or above 11, so
    // such ids fail before the null check is reached. valueOf(3) returns the shared
    // VOLUME_5K_TO_50K instance.
    MarketsTotalTransactionsVolumeForexEnum e = (MarketsTotalTransactionsVolumeForexEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  // === IMPLEMENTATION PART
  public MarketsTotalTransactionsVolumeForexEnum() {
    // Gives no name or ordinal here; cloneInternal relies on it, and the instance's state comes
    // afterwards from copySelf or readSelf.
    super();
  }

  /**
   * Returns a new object rather than one of the registered constants, with its state copied from
   * this one through copySelf.
   */
  protected Object cloneInternal() { // NOSONAR
    MarketsTotalTransactionsVolumeForexEnum that = new MarketsTotalTransactionsVolumeForexEnum();
    this.copySelf(that);
    return that;
  }

  /**
   * This class adds no fields, so copying is entirely BaseEnum's copySelf.
   */
  protected void copySelf(MarketsTotalTransactionsVolumeForexEnum that) {
    super.copySelf(that);
  }

  /**
   * Same lookup as the static valueOf, but reached through an instance and typed as BaseEnum. This
   * lets code holding only a BaseEnum map an ordinal back to a constant of this class.
   */
  public BaseEnum dynValueOf(int id) {
    MarketsTotalTransactionsVolumeForexEnum e = (MarketsTotalTransactionsVolumeForexEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    // Versions below 110 are rejected before anything is written. For example, 109 throws
    // InvalidObjectException, which is an IOException, while 110 and higher fall through to
    // BaseEnum.
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }

  /**
   * The same version floor applies on reading and is checked before super.readSelf consumes any
   * bytes, so both directions accept the same versions.
   */
  public void readSelf(CustomInputStream in) throws IOException {    final int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }

  /**
   * Wraps BaseEnum's text in this class name and braces, which tells its output apart from the
   * sibling enum classes.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("MarketsTotalTransactionsVolumeForexEnum{");
        buf.append(super.toString());
    buf.append("}");
    return buf.toString();
  }
}

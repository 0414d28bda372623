/*
 * Declares nine fixed constants with ordinals 0 through 8, each carrying a name and an id handed
 * to BaseEnum. During class initialization, a static block records every constant in a name-keyed
 * Hashtable and an ordinal-indexed Vector. The static valueOf and the instance dynValueOf read the
 * Vector to return the shared constant for a number. Custom-stream serialization goes through
 * writeSelf and readSelf, which throw for protocol versions under 110 and otherwise delegate to
 * BaseEnum. Cloning builds an empty instance with the public constructor and fills it through
 * copySelf.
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

public class MarketsTradeAmountBelowLeverageCommoditiesEnum extends BaseEnum implements CustomSerializable {
  // === STATIC PART
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Indexed by ordinal: position n has to hold the constant whose id is n, since both lookups
   * return whatever sits at that position.
   */
  private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ids must stay contiguous from 0 and follow the order of registration in the static block
     * below. Adding a constant means taking id 9 and appending its registration last.
     */
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum UNKNOWN = new MarketsTradeAmountBelowLeverageCommoditiesEnum("UNKNOWN", 0);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_MORE_THAN_40 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_MORE_THAN_40", 1);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_26_40 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_26_40", 2);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_11_25 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_11_25", 3);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_1_10 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_1_10", 4);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum NONE = new MarketsTradeAmountBelowLeverageCommoditiesEnum("NONE", 5);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_1_25 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_1_25", 6);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_25_100 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_25_100", 7);
    public static final MarketsTradeAmountBelowLeverageCommoditiesEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountBelowLeverageCommoditiesEnum("AMOUNT_MORE_THAN_100", 8);

  // register every element by name and by ordinal
  static {
    // Must follow the constant declarations, because static initializers run top to bottom and
    // earlier placement would store nulls. Each constant's Hashtable key repeats its constructor
    // name. AMOUNT_1_25 is the seventh element appended, so it lands at position 6, equal to its
    // id.
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);
    MAP_BY_NAME.put("AMOUNT_MORE_THAN_40", AMOUNT_MORE_THAN_40);
    LIST_BY_ID.addElement(AMOUNT_MORE_THAN_40);
    MAP_BY_NAME.put("AMOUNT_26_40", AMOUNT_26_40);
    LIST_BY_ID.addElement(AMOUNT_26_40);
    MAP_BY_NAME.put("AMOUNT_11_25", AMOUNT_11_25);
    LIST_BY_ID.addElement(AMOUNT_11_25);
    MAP_BY_NAME.put("AMOUNT_1_10", AMOUNT_1_10);
    LIST_BY_ID.addElement(AMOUNT_1_10);
    MAP_BY_NAME.put("NONE", NONE);
    LIST_BY_ID.addElement(NONE);
    MAP_BY_NAME.put("AMOUNT_1_25", AMOUNT_1_25);
    LIST_BY_ID.addElement(AMOUNT_1_25);
    MAP_BY_NAME.put("AMOUNT_25_100", AMOUNT_25_100);
    LIST_BY_ID.addElement(AMOUNT_25_100);
    MAP_BY_NAME.put("AMOUNT_MORE_THAN_100", AMOUNT_MORE_THAN_100);
    LIST_BY_ID.addElement(AMOUNT_MORE_THAN_100);
  }

  /**
   * Only reachable from the constant declarations above, so no other instance receives a name and
   * ordinal this way.
   */
  private MarketsTradeAmountBelowLeverageCommoditiesEnum(String name, int id) {
    super(name, id);
  }

  /**
   * Return enum by ordinal.
   * @throws IllegalArgumentException if the element stored for the specified ordinal is null.
   */
  public static MarketsTradeAmountBelowLeverageCommoditiesEnum valueOf(int id) {
    // An id outside 0 to 8 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the
    // null check runs. For example, valueOf(8) yields AMOUNT_MORE_THAN_100.
    MarketsTradeAmountBelowLeverageCommoditiesEnum e = (MarketsTradeAmountBelowLeverageCommoditiesEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  // === IMPLEMENTATION PART
  public MarketsTradeAmountBelowLeverageCommoditiesEnum() {
    // Sets no name or ordinal itself; cloneInternal uses it, and the real values arrive later
    // through copySelf or readSelf.
    super();
  }

  /**
   * The copy is a distinct object, not one of the registered constants, with its state taken from
   * this instance via copySelf.
   */
  protected Object cloneInternal() { // NOSONAR
    MarketsTradeAmountBelowLeverageCommoditiesEnum that = new MarketsTradeAmountBelowLeverageCommoditiesEnum();
    this.copySelf(that);
    return that;
  }

  /**
   * With no fields of its own, this class leaves the whole copy to BaseEnum.
   */
  protected void copySelf(MarketsTradeAmountBelowLeverageCommoditiesEnum that) {
    super.copySelf(that);
  }

  /**
   * Instance form of valueOf that returns BaseEnum, so a caller that has only a BaseEnum can
   * resolve an ordinal of this class. Out-of-range ids fail in elementAt as described for valueOf.
   */
  public BaseEnum dynValueOf(int id) {
    MarketsTradeAmountBelowLeverageCommoditiesEnum e = (MarketsTradeAmountBelowLeverageCommoditiesEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    // Writing stops with InvalidObjectException for any version under 110, before BaseEnum writes
    // anything.
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }

  /**
   * The version is checked before super.readSelf touches the stream, so an old protocol fails
   * without consuming this value's data.
   */
  public void readSelf(CustomInputStream in) throws IOException {    final int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }

  /**
   * Prefixes BaseEnum's text with this class name inside braces, so otherwise similar enums print
   * differently.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("MarketsTradeAmountBelowLeverageCommoditiesEnum{");
        buf.append(super.toString());
    buf.append("}");
    return buf.toString();
  }
}

/*
 * Holds nine predefined constants, each with a name and an ordinal from 0 to 8, passed to
 * BaseEnum. The static block indexes every constant twice: once by name in a Hashtable and once by
 * position in a Vector. Resolving a number with valueOf or dynValueOf returns the constant stored
 * at that position. Stream I/O through writeSelf and readSelf is allowed only from protocol
 * version 110 on, with the rest left to BaseEnum. An empty instance from the public constructor,
 * filled via copySelf, backs cloneInternal.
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

public class MarketsTradeAmountBelowLeverageForexEnum extends BaseEnum implements CustomSerializable {
  // === STATIC PART
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Lookups take the element at the requested position, so the constant with id n has to be the
   * n-th element added, counting from zero.
   */
  private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ids form the unbroken range 0 to 8 in registration order. Any new constant needs id 9 and a
     * matching registration appended after the last one.
     */
    public static final MarketsTradeAmountBelowLeverageForexEnum UNKNOWN = new MarketsTradeAmountBelowLeverageForexEnum("UNKNOWN", 0);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_MORE_THAN_40 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_MORE_THAN_40", 1);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_26_40 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_26_40", 2);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_11_25 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_11_25", 3);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_1_10 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_1_10", 4);
    public static final MarketsTradeAmountBelowLeverageForexEnum NONE = new MarketsTradeAmountBelowLeverageForexEnum("NONE", 5);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_1_25 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_1_25", 6);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_25_100 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_25_100", 7);
    public static final MarketsTradeAmountBelowLeverageForexEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountBelowLeverageForexEnum("AMOUNT_MORE_THAN_100", 8);

  // register every element by name and by ordinal
  static {
    // Runs after the constants above exist, since static initialization follows source order;
    // moving the block earlier would add nulls. The name keys repeat the constructor names
    // exactly. NONE, appended sixth, sits at index 5 like its id.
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
   * Private, so only the declarations above create named instances.
   */
  private MarketsTradeAmountBelowLeverageForexEnum(String name, int id) {
    super(name, id);
  }

  /**
   * Return enum by ordinal.
   * @throws IllegalArgumentException if the element stored for the specified ordinal is null.
   */
  public static MarketsTradeAmountBelowLeverageForexEnum valueOf(int id) {
    // An id below 0 or above 8 fails inside Vector.elementAt with ArrayIndexOutOfBoundsException
    // rather than reaching the null check. For example, valueOf(2) gives AMOUNT_26_40.
    MarketsTradeAmountBelowLeverageForexEnum e = (MarketsTradeAmountBelowLeverageForexEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  // === IMPLEMENTATION PART
  public MarketsTradeAmountBelowLeverageForexEnum() {
    // Leaves the name and ordinal to be supplied afterwards by copySelf, as cloneInternal does, or
    // by readSelf.
    super();
  }

  /**
   * Produces a separate object, not a registered constant, and copies this instance's state into
   * it through copySelf.
   */
  protected Object cloneInternal() { // NOSONAR
    MarketsTradeAmountBelowLeverageForexEnum that = new MarketsTradeAmountBelowLeverageForexEnum();
    this.copySelf(that);
    return that;
  }

  /**
   * No fields are declared here, so BaseEnum's copySelf does all the copying.
   */
  protected void copySelf(MarketsTradeAmountBelowLeverageForexEnum that) {
    super.copySelf(that);
  }

  /**
   * Gives code that holds only a BaseEnum the same ordinal-to-constant lookup as the static
   * valueOf.
   */
  public BaseEnum dynValueOf(int id) {
    MarketsTradeAmountBelowLeverageForexEnum e = (MarketsTradeAmountBelowLeverageForexEnum) LIST_BY_ID.elementAt(id);
    if (e != null)
      return e;
    throw new IllegalArgumentException("No element with ordinal: " + id);
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    // A version of 109 or lower throws InvalidObjectException before BaseEnum writes; 110 and
    // higher proceed.
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }

  /**
   * The floor is enforced before super.readSelf reads, so an older stream is refused without
   * consuming this value.
   */
  public void readSelf(CustomInputStream in) throws IOException {    final int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }

  /**
   * Encloses BaseEnum's text in this class name and braces to tell it apart from the sibling
   * enums.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("MarketsTradeAmountBelowLeverageForexEnum{");
        buf.append(super.toString());
    buf.append("}");
    return buf.toString();
  }
}

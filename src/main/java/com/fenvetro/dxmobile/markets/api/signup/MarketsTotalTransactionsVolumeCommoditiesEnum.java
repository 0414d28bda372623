/*
 * Defines twelve fixed constants, UNKNOWN, NONE and ten volume constants, each holding a name and
 * ordinal through BaseEnum. The static block registers them in a name table and in a vector whose
 * index is the ordinal. valueOf and dynValueOf use that vector to map an ordinal from a stream
 * back to the shared constant. Serialization is allowed from protocol version 110 upward, and
 * BaseEnum does the stream work.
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

public class MarketsTotalTransactionsVolumeCommoditiesEnum extends BaseEnum implements CustomSerializable
{
  /**
   * Filled by the static block with each constant under its own name string, next to the ordinal
   * vector.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Index and ordinal agree for all twelve entries, 0 to 11, because the static block appends them
   * in exactly that order.
   */
  private static final Vector LIST_BY_ID = new Vector();

  /**
   * Initialised before the static block runs, which then places it at index 0.
   */
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum UNKNOWN =
    new MarketsTotalTransactionsVolumeCommoditiesEnum("UNKNOWN", 0);
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_OVER_250K;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_50K_TO_250K;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_5K_TO_50K;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_5K;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum NONE;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_500;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_500_TO_2500;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_2500_TO_10000;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_OVER_10000;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_1K_TO_50K;
  public static final MarketsTotalTransactionsVolumeCommoditiesEnum VOLUME_TO_1K;

  private MarketsTotalTransactionsVolumeCommoditiesEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }

  /**
   * valueOf(5) returns NONE and valueOf(11) returns VOLUME_TO_1K; 12 or a negative value makes
   * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check.
   */
  public static MarketsTotalTransactionsVolumeCommoditiesEnum valueOf(int ordinal)
  {
    MarketsTotalTransactionsVolumeCommoditiesEnum mttvce =
      (MarketsTotalTransactionsVolumeCommoditiesEnum) LIST_BY_ID.elementAt(ordinal);
    if (mttvce == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mttvce;
  }

  /**
   * Used by cloneInternal, and the instance it makes is not entered in either table.
   */
  public MarketsTotalTransactionsVolumeCommoditiesEnum()
  {
    
  }

  /**
   * The copy is built from the no-argument constructor and copySelf, so it is a distinct object
   * from the registered constant.
   */
  protected Object cloneInternal()
  {
    MarketsTotalTransactionsVolumeCommoditiesEnum mttvce = new MarketsTotalTransactionsVolumeCommoditiesEnum();
    copySelf(mttvce);
    return mttvce;
  }

  protected void copySelf(MarketsTotalTransactionsVolumeCommoditiesEnum mttvce)
  {
    super.copySelf(mttvce);
  }

  /**
   * Same lookup as valueOf, exposed through the BaseEnum type so code holding any instance can
   * resolve an ordinal.
   */
  public BaseEnum dynValueOf(int ordinal)
  {
    MarketsTotalTransactionsVolumeCommoditiesEnum mttvce =
      (MarketsTotalTransactionsVolumeCommoditiesEnum) LIST_BY_ID.elementAt(ordinal);
    if (mttvce == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mttvce;
  }

  public void readSelf(CustomInputStream customInputStream)
    throws IOException
  {
    int protocolVersion = customInputStream.getProtocolVersion();
    // The limit is 110, lower than the 138 and 139 used by the other answer enums, so this class
    // can be sent at versions those refuse, such as 120.
    if (protocolVersion < 110)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.readSelf(customInputStream);
  }

  public String toString()
  {
    return new StringBuffer().append("MarketsTotalTransactionsVolumeCommoditiesEnum{").append(super.toString()).append("}").toString();
  }

  public void writeSelf(CustomOutputStream customOutputStream)
    throws IOException
  {
    int protocolVersion = customOutputStream.getProtocolVersion();
    // Same check as readSelf, run before BaseEnum writes anything.
    if (protocolVersion < 110)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.writeSelf(customOutputStream);
  }

  /**
   * Ordinals follow registration order: VOLUME_TO_5K is 4, NONE is 5 and VOLUME_TO_500 is 6, so
   * sorting by ordinal does not sort the constants by the amounts in their names.
   */
  static
  {
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);

    VOLUME_OVER_250K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_OVER_250K",
                                                        1);
    MAP_BY_NAME.put("VOLUME_OVER_250K", VOLUME_OVER_250K);
    LIST_BY_ID.addElement(VOLUME_OVER_250K);

    VOLUME_50K_TO_250K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_50K_TO_250K",
                                                        2);
    MAP_BY_NAME.put("VOLUME_50K_TO_250K", VOLUME_50K_TO_250K);
    LIST_BY_ID.addElement(VOLUME_50K_TO_250K);

    VOLUME_5K_TO_50K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_5K_TO_50K", 3);
    MAP_BY_NAME.put("VOLUME_5K_TO_50K", VOLUME_5K_TO_50K);
    LIST_BY_ID.addElement(VOLUME_5K_TO_50K);

    VOLUME_TO_5K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_5K", 4);
    MAP_BY_NAME.put("VOLUME_TO_5K", VOLUME_TO_5K);
    LIST_BY_ID.addElement(VOLUME_TO_5K);

    // Registering NONE anywhere but fifth after UNKNOWN would put its index out of step with its
    // ordinal of 5.
    NONE =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("NONE", 5);
    MAP_BY_NAME.put("NONE", NONE);
    LIST_BY_ID.addElement(NONE);

    VOLUME_TO_500 =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_500", 6);
    MAP_BY_NAME.put("VOLUME_TO_500", VOLUME_TO_500);
    LIST_BY_ID.addElement(VOLUME_TO_500);

    VOLUME_500_TO_2500 =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_500_TO_2500",
                                                        7);
    MAP_BY_NAME.put("VOLUME_500_TO_2500", VOLUME_500_TO_2500);
    LIST_BY_ID.addElement(VOLUME_500_TO_2500);

    VOLUME_2500_TO_10000 =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_2500_TO_10000",
                                                        8);
    MAP_BY_NAME.put("VOLUME_2500_TO_10000", VOLUME_2500_TO_10000);
    LIST_BY_ID.addElement(VOLUME_2500_TO_10000);

    VOLUME_OVER_10000 =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_OVER_10000",
                                                        9);
    MAP_BY_NAME.put("VOLUME_OVER_10000", VOLUME_OVER_10000);
    LIST_BY_ID.addElement(VOLUME_OVER_10000);

    VOLUME_1K_TO_50K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_1K_TO_50K",
                                                        10);
    MAP_BY_NAME.put("VOLUME_1K_TO_50K", VOLUME_1K_TO_50K);
    LIST_BY_ID.addElement(VOLUME_1K_TO_50K);

    // This is the last entry, at index 11; a new constant needs ordinal 12 and must be appended
    // after it.
    VOLUME_TO_1K =
      new MarketsTotalTransactionsVolumeCommoditiesEnum("VOLUME_TO_1K", 11);
    MAP_BY_NAME.put("VOLUME_TO_1K", VOLUME_TO_1K);
    LIST_BY_ID.addElement(VOLUME_TO_1K);
  }
}

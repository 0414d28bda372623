/*
 * Provides three fixed constants, UNKNOWN, FLUCTUATES_TRUE and FLUCTUATES_FALSE, with ordinals 0
 * to 2 kept by BaseEnum. The static block enters each one into a name table and an ordinal-indexed
 * vector. The static valueOf and the instance dynValueOf resolve an ordinal through that vector.
 * Reading and writing need protocol version 139 or later, and the stream handling itself belongs
 * to BaseEnum.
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

public class MarketsStaVolatilityMarketFluctuatesEnum extends BaseEnum implements CustomSerializable
{
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Index equals ordinal only while the static block keeps appending in ordinal order.
   */
  private static final Vector LIST_BY_ID = new Vector();

  public static final MarketsStaVolatilityMarketFluctuatesEnum UNKNOWN =
    new MarketsStaVolatilityMarketFluctuatesEnum("UNKNOWN", 0);
  public static final MarketsStaVolatilityMarketFluctuatesEnum FLUCTUATES_TRUE;
  public static final MarketsStaVolatilityMarketFluctuatesEnum FLUCTUATES_FALSE;

  private MarketsStaVolatilityMarketFluctuatesEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }

  /**
   * valueOf(1) gives FLUCTUATES_TRUE, while valueOf(3) or a negative ordinal throws
   * ArrayIndexOutOfBoundsException from elementAt.
   */
  public static MarketsStaVolatilityMarketFluctuatesEnum valueOf(int ordinal)
  {
    MarketsStaVolatilityMarketFluctuatesEnum msvmfe =
      (MarketsStaVolatilityMarketFluctuatesEnum) LIST_BY_ID.elementAt(ordinal);
    if (msvmfe == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return msvmfe;
  }

  public MarketsStaVolatilityMarketFluctuatesEnum()
  {
    
  }

  /**
   * Copies through the unregistered no-argument constructor and copySelf, so the result is never
   * the same object as a registered constant.
   */
  protected Object cloneInternal()
  {
    MarketsStaVolatilityMarketFluctuatesEnum msvmfe = new MarketsStaVolatilityMarketFluctuatesEnum();
    copySelf(msvmfe);
    return msvmfe;
  }

  protected void copySelf(MarketsStaVolatilityMarketFluctuatesEnum msvmfe)
  {
    super.copySelf(msvmfe);
  }

  public BaseEnum dynValueOf(int ordinal)
  {
    MarketsStaVolatilityMarketFluctuatesEnum msvmfe =
      (MarketsStaVolatilityMarketFluctuatesEnum) LIST_BY_ID.elementAt(ordinal);
    if (msvmfe == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return msvmfe;
  }

  public void readSelf(CustomInputStream customInputStream)
    throws IOException
  {
    int protocolVersion = customInputStream.getProtocolVersion();
    // The limit here is 139, one above the other two answer enums, so version 138 fails with
    // InvalidObjectException for this class.
    if (protocolVersion < 139)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.readSelf(customInputStream);
  }

  public String toString()
  {
    return new StringBuffer().append("MarketsStaVolatilityMarketFluctuatesEnum{").append(super.toString()).append("}").toString();
  }

  public void writeSelf(CustomOutputStream customOutputStream)
    throws IOException
  {
    int protocolVersion = customOutputStream.getProtocolVersion();
    // Same 139 limit as readSelf, checked before delegating to BaseEnum.
    if (protocolVersion < 139)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.writeSelf(customOutputStream);
  }

  /**
   * Each step builds a constant, registers it by name and then appends it, so a new entry needs
   * ordinal 3 and must follow FLUCTUATES_FALSE.
   */
  static
  {
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);

    FLUCTUATES_TRUE =
      new MarketsStaVolatilityMarketFluctuatesEnum("FLUCTUATES_TRUE", 1);
    MAP_BY_NAME.put("FLUCTUATES_TRUE", FLUCTUATES_TRUE);
    LIST_BY_ID.addElement(FLUCTUATES_TRUE);

    FLUCTUATES_FALSE =
      new MarketsStaVolatilityMarketFluctuatesEnum("FLUCTUATES_FALSE", 2);
    MAP_BY_NAME.put("FLUCTUATES_FALSE", FLUCTUATES_FALSE);
    LIST_BY_ID.addElement(FLUCTUATES_FALSE);
  }
}

/*
 * Holds six fixed answer constants, UNKNOWN and five options, each given a name and ordinal
 * through BaseEnum. The static block records every constant in a name table and in a vector whose
 * index is the ordinal. valueOf and dynValueOf read that vector to turn a stored ordinal back into
 * the shared constant. readSelf and writeSelf reject protocol versions below 138 and otherwise
 * delegate to BaseEnum.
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

public class MarketsStaTrueAboutCFDEnum extends BaseEnum implements CustomSerializable
{
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Element i must be the constant with ordinal i, which holds because the static block appends
   * UNKNOWN and then the others in ordinal order.
   */
  private static final Vector LIST_BY_ID = new Vector();

  public static final MarketsStaTrueAboutCFDEnum UNKNOWN =
    new MarketsStaTrueAboutCFDEnum("UNKNOWN", 0);
  public static final MarketsStaTrueAboutCFDEnum COMPLEX_PRODUCTS;
  public static final MarketsStaTrueAboutCFDEnum CARRY_HIGHER_RISK;
  public static final MarketsStaTrueAboutCFDEnum UNDERSTANDING_RISKS;
  public static final MarketsStaTrueAboutCFDEnum ALL_OF_ABOVE;
  public static final MarketsStaTrueAboutCFDEnum BOTH_OF_ABOVE;

  private MarketsStaTrueAboutCFDEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }

  /**
   * For example, valueOf(3) returns UNDERSTANDING_RISKS, the fourth element appended; an ordinal
   * outside 0 to 5 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null
   * check runs.
   */
  public static MarketsStaTrueAboutCFDEnum valueOf(int ordinal)
  {
    MarketsStaTrueAboutCFDEnum mstacfde =
      (MarketsStaTrueAboutCFDEnum) LIST_BY_ID.elementAt(ordinal);
    if (mstacfde == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mstacfde;
  }

  public MarketsStaTrueAboutCFDEnum()
  {
    
  }

  /**
   * The clone comes from the no-argument constructor plus copySelf, so it is a separate object
   * that neither lookup table holds.
   */
  protected Object cloneInternal()
  {
    MarketsStaTrueAboutCFDEnum mstacfde = new MarketsStaTrueAboutCFDEnum();
    copySelf(mstacfde);
    return mstacfde;
  }

  protected void copySelf(MarketsStaTrueAboutCFDEnum mstacfde)
  {
    super.copySelf(mstacfde);
  }

  /**
   * Same lookup as valueOf, reachable from any instance through its BaseEnum type.
   */
  public BaseEnum dynValueOf(int ordinal)
  {
    MarketsStaTrueAboutCFDEnum mstacfde =
      (MarketsStaTrueAboutCFDEnum) LIST_BY_ID.elementAt(ordinal);
    if (mstacfde == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mstacfde;
  }

  public void readSelf(CustomInputStream customInputStream)
    throws IOException
  {
    int protocolVersion = customInputStream.getProtocolVersion();
    // Version 137 throws InvalidObjectException before anything is read, while 138 and above go on
    // to BaseEnum.
    if (protocolVersion < 138)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.readSelf(customInputStream);
  }

  public String toString()
  {
    return new StringBuffer().append("MarketsStaTrueAboutCFDEnum{").append(super.toString()).append("}").toString();
  }

  public void writeSelf(CustomOutputStream customOutputStream)
    throws IOException
  {
    int protocolVersion = customOutputStream.getProtocolVersion();
    if (protocolVersion < 138)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.writeSelf(customOutputStream);
  }

  /**
   * A new constant has to take ordinal 6 and be appended after BOTH_OF_ABOVE, or its vector index
   * will not match its ordinal.
   */
  static
  {
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);

    COMPLEX_PRODUCTS =
      new MarketsStaTrueAboutCFDEnum("COMPLEX_PRODUCTS", 1);
    MAP_BY_NAME.put("COMPLEX_PRODUCTS", COMPLEX_PRODUCTS);
    LIST_BY_ID.addElement(COMPLEX_PRODUCTS);

    CARRY_HIGHER_RISK =
      new MarketsStaTrueAboutCFDEnum("CARRY_HIGHER_RISK", 2);
    MAP_BY_NAME.put("CARRY_HIGHER_RISK", CARRY_HIGHER_RISK);
    LIST_BY_ID.addElement(CARRY_HIGHER_RISK);

    UNDERSTANDING_RISKS =
      new MarketsStaTrueAboutCFDEnum("UNDERSTANDING_RISKS", 3);
    MAP_BY_NAME.put("UNDERSTANDING_RISKS", UNDERSTANDING_RISKS);
    LIST_BY_ID.addElement(UNDERSTANDING_RISKS);

    ALL_OF_ABOVE =
      new MarketsStaTrueAboutCFDEnum("ALL_OF_ABOVE", 4);
    MAP_BY_NAME.put("ALL_OF_ABOVE", ALL_OF_ABOVE);
    LIST_BY_ID.addElement(ALL_OF_ABOVE);

    BOTH_OF_ABOVE =
      new MarketsStaTrueAboutCFDEnum("BOTH_OF_ABOVE", 5);
    MAP_BY_NAME.put("BOTH_OF_ABOVE", BOTH_OF_ABOVE);
    LIST_BY_ID.addElement(BOTH_OF_ABOVE);
  }
}

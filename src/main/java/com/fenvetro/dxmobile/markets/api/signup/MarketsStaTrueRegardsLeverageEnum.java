/*
 * Defines five fixed constants, UNKNOWN plus four options, each carrying a name and ordinal held
 * by BaseEnum. Registration in the static block fills a name table and a vector indexed by
 * ordinal. valueOf and dynValueOf read that vector to map an ordinal from a stream back to the
 * single shared constant. Serialization works only for protocol version 138 or later, and the
 * stream format is left to BaseEnum.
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

public class MarketsStaTrueRegardsLeverageEnum extends BaseEnum implements CustomSerializable
{
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Positional lookup by ordinal, where registration in order 0 to 4 keeps index and ordinal
   * equal.
   */
  private static final Vector LIST_BY_ID = new Vector();

  /**
   * Created in its field initialiser, which runs ahead of the static block, so the block only has
   * to register it at index 0.
   */
  public static final MarketsStaTrueRegardsLeverageEnum UNKNOWN =
    new MarketsStaTrueRegardsLeverageEnum("UNKNOWN", 0);
  public static final MarketsStaTrueRegardsLeverageEnum DERIVATIVE_FIN;
  public static final MarketsStaTrueRegardsLeverageEnum OPTIONS_FUTURES_MARGIN;
  public static final MarketsStaTrueRegardsLeverageEnum BOTH_GAINS_LOSSES;
  public static final MarketsStaTrueRegardsLeverageEnum ALL_OF_ABOVE;

  private MarketsStaTrueRegardsLeverageEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }

  /**
   * valueOf(2) yields OPTIONS_FUTURES_MARGIN, the third element appended; ordinals below 0 or
   * above 4 fail in Vector.elementAt with ArrayIndexOutOfBoundsException.
   */
  public static MarketsStaTrueRegardsLeverageEnum valueOf(int ordinal)
  {
    MarketsStaTrueRegardsLeverageEnum mstrle =
      (MarketsStaTrueRegardsLeverageEnum) LIST_BY_ID.elementAt(ordinal);
    if (mstrle == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mstrle;
  }

  /**
   * Produces an instance that is not registered and gets no name or ordinal here; cloneInternal
   * uses it as the copy target.
   */
  public MarketsStaTrueRegardsLeverageEnum()
  {
    
  }

  protected Object cloneInternal()
  {
    MarketsStaTrueRegardsLeverageEnum mstrle = new MarketsStaTrueRegardsLeverageEnum();
    copySelf(mstrle);
    return mstrle;
  }

  protected void copySelf(MarketsStaTrueRegardsLeverageEnum mstrle)
  {
    super.copySelf(mstrle);
  }

  /**
   * Overrides the BaseEnum hook with the same vector lookup as the static valueOf.
   */
  public BaseEnum dynValueOf(int ordinal)
  {
    MarketsStaTrueRegardsLeverageEnum mstrle =
      (MarketsStaTrueRegardsLeverageEnum) LIST_BY_ID.elementAt(ordinal);
    if (mstrle == null)
    {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return mstrle;
  }

  public void readSelf(CustomInputStream customInputStream)
    throws IOException
  {
    int protocolVersion = customInputStream.getProtocolVersion();
    // Checked before super.readSelf, so version 137 or lower throws InvalidObjectException without
    // reading anything from the stream.
    if (protocolVersion < 138)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.readSelf(customInputStream);
  }

  public String toString()
  {
    return new StringBuffer().append("MarketsStaTrueRegardsLeverageEnum{").append(super.toString()).append("}").toString();
  }

  public void writeSelf(CustomOutputStream customOutputStream)
    throws IOException
  {
    int protocolVersion = customOutputStream.getProtocolVersion();
    // Mirrors the read check, so writing and reading share the 138 limit.
    if (protocolVersion < 138)
    {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.writeSelf(customOutputStream);
  }

  static
  {
    MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
    LIST_BY_ID.addElement(UNKNOWN);

    DERIVATIVE_FIN =
      new MarketsStaTrueRegardsLeverageEnum("DERIVATIVE_FIN", 1);
    MAP_BY_NAME.put("DERIVATIVE_FIN", DERIVATIVE_FIN);
    LIST_BY_ID.addElement(DERIVATIVE_FIN);

    OPTIONS_FUTURES_MARGIN =
      new MarketsStaTrueRegardsLeverageEnum("OPTIONS_FUTURES_MARGIN", 2);
    MAP_BY_NAME.put("OPTIONS_FUTURES_MARGIN", OPTIONS_FUTURES_MARGIN);
    LIST_BY_ID.addElement(OPTIONS_FUTURES_MARGIN);

    BOTH_GAINS_LOSSES =
      new MarketsStaTrueRegardsLeverageEnum("BOTH_GAINS_LOSSES", 3);
    MAP_BY_NAME.put("BOTH_GAINS_LOSSES", BOTH_GAINS_LOSSES);
    LIST_BY_ID.addElement(BOTH_GAINS_LOSSES);

    ALL_OF_ABOVE =
      new MarketsStaTrueRegardsLeverageEnum("ALL_OF_ABOVE", 4);
    MAP_BY_NAME.put("ALL_OF_ABOVE", ALL_OF_ABOVE);
    LIST_BY_ID.addElement(ALL_OF_ABOVE);
  }
}

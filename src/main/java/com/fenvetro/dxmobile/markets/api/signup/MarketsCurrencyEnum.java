/*
 * Defines 42 fixed singleton values, each named by a three-letter code and given an ordinal from 0
 * to 41, and resolves an ordinal to its singleton through a Vector that the static block fills in
 * the same order. Reading and writing through CustomInputStream and CustomOutputStream is allowed
 * only at protocol version 51 or above, and BaseEnum does the actual encoding. Cloning creates a
 * separate instance through the public no-argument constructor and copies the state into it with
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

public class MarketsCurrencyEnum extends BaseEnum implements CustomSerializable {
    /**
     * The ordinals run from 0 to 41 with no gaps, matching the positions the static block assigns
     * in LIST_BY_ID. A new value needs the next free ordinal, 42, and must be appended to the end
     * of the static block.
     */
    public static final MarketsCurrencyEnum UNKNOWN = new MarketsCurrencyEnum("UNKNOWN", 0);
    public static final MarketsCurrencyEnum USD = new MarketsCurrencyEnum("USD", 1);
    public static final MarketsCurrencyEnum EUR = new MarketsCurrencyEnum("EUR", 2);
    public static final MarketsCurrencyEnum GBP = new MarketsCurrencyEnum("GBP", 3);
    public static final MarketsCurrencyEnum CAD = new MarketsCurrencyEnum("CAD", 4);
    public static final MarketsCurrencyEnum JPY = new MarketsCurrencyEnum("JPY", 5);
    public static final MarketsCurrencyEnum AED = new MarketsCurrencyEnum("AED", 6);
    public static final MarketsCurrencyEnum PLN = new MarketsCurrencyEnum("PLN", 7);
    public static final MarketsCurrencyEnum AZN = new MarketsCurrencyEnum("AZN", 8);
    public static final MarketsCurrencyEnum INR = new MarketsCurrencyEnum("INR", 9);
    public static final MarketsCurrencyEnum NZD = new MarketsCurrencyEnum("NZD", 10);
    public static final MarketsCurrencyEnum CUP = new MarketsCurrencyEnum("CUP", 11);
    public static final MarketsCurrencyEnum EGP = new MarketsCurrencyEnum("EGP", 12);
    public static final MarketsCurrencyEnum LBP = new MarketsCurrencyEnum("LBP", 13);
    public static final MarketsCurrencyEnum RMB = new MarketsCurrencyEnum("RMB", 14);
    public static final MarketsCurrencyEnum AUD = new MarketsCurrencyEnum("AUD", 15);
    public static final MarketsCurrencyEnum ILS = new MarketsCurrencyEnum("ILS", 16);
    public static final MarketsCurrencyEnum RON = new MarketsCurrencyEnum("RON", 17);
    public static final MarketsCurrencyEnum CHF = new MarketsCurrencyEnum("CHF", 18);
    public static final MarketsCurrencyEnum CZK = new MarketsCurrencyEnum("CZK", 19);
    public static final MarketsCurrencyEnum DKK = new MarketsCurrencyEnum("DKK", 20);
    public static final MarketsCurrencyEnum RUB = new MarketsCurrencyEnum("RUB", 21);
    public static final MarketsCurrencyEnum BGN = new MarketsCurrencyEnum("BGN", 22);
    public static final MarketsCurrencyEnum HRK = new MarketsCurrencyEnum("HRK", 23);
    public static final MarketsCurrencyEnum CNY = new MarketsCurrencyEnum("CNY", 24);
    public static final MarketsCurrencyEnum MXN = new MarketsCurrencyEnum("MXN", 25);
    public static final MarketsCurrencyEnum CLP = new MarketsCurrencyEnum("CLP", 26);
    public static final MarketsCurrencyEnum ALL = new MarketsCurrencyEnum("ALL", 27);
    public static final MarketsCurrencyEnum NOK = new MarketsCurrencyEnum("NOK", 28);
    public static final MarketsCurrencyEnum SEK = new MarketsCurrencyEnum("SEK", 29);
    public static final MarketsCurrencyEnum HUF = new MarketsCurrencyEnum("HUF", 30);
    public static final MarketsCurrencyEnum BRL = new MarketsCurrencyEnum("BRL", 31);
    public static final MarketsCurrencyEnum ZAR = new MarketsCurrencyEnum("ZAR", 32);
    public static final MarketsCurrencyEnum HKD = new MarketsCurrencyEnum("HKD", 33);
    public static final MarketsCurrencyEnum SGD = new MarketsCurrencyEnum("SGD", 34);
    public static final MarketsCurrencyEnum THB = new MarketsCurrencyEnum("THB", 35);
    public static final MarketsCurrencyEnum TRY = new MarketsCurrencyEnum("TRY", 36);
    public static final MarketsCurrencyEnum KRW = new MarketsCurrencyEnum("KRW", 37);
    public static final MarketsCurrencyEnum SKK = new MarketsCurrencyEnum("SKK", 38);
    public static final MarketsCurrencyEnum CNH = new MarketsCurrencyEnum("CNH", 39);
    public static final MarketsCurrencyEnum LKR = new MarketsCurrencyEnum("LKR", 40);
    public static final MarketsCurrencyEnum COP = new MarketsCurrencyEnum("COP", 41);
    /**
     * MAP_BY_NAME and LIST_BY_ID are created after all the constants, because static initializers
     * run in text order. The static block at the end of the class then registers the already-built
     * constants in both tables.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private MarketsCurrencyEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * This constructor leaves the name and ordinal to be set later. cloneInternal calls it and
     * then fills the new object through copySelf.
     */
    public MarketsCurrencyEnum() {
    }

    public static MarketsCurrencyEnum valueOf(int type) {
        // The ordinal is used directly as an index. For example, valueOf(41) returns COP, while
        // valueOf(42) or any negative value makes elementAt throw ArrayIndexOutOfBoundsException.
        MarketsCurrencyEnum ret = (MarketsCurrencyEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    protected Object cloneInternal() {
        // The clone is a different object from the constant it copies, so comparing the two with
        // == is false.
        MarketsCurrencyEnum ret = new MarketsCurrencyEnum();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(MarketsCurrencyEnum dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int type) {
        // This is the same index lookup as valueOf, reached through an instance and typed as
        // BaseEnum.
        MarketsCurrencyEnum ret = (MarketsCurrencyEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    public void readSelf(CustomInputStream is) throws IOException {
        int protocolVersion = is.getProtocolVersion();
        // At version 50 or below, this throws InvalidObjectException before BaseEnum reads
        // anything. At 51 or later, the read goes ahead.
        if (protocolVersion < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(is);
    }

    public String toString() {
        // The output wraps BaseEnum's text in the class name, with braces around it.
        return "MarketsCurrencyEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        // Writing uses the same threshold of 51 as reading, so every stream that accepts the write
        // can also read the value back.
        int protocolVersion = os.getProtocolVersion();
        if (protocolVersion < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(os);
    }

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        // Each pair of lines registers one constant under its name and appends it to LIST_BY_ID.
        // After this line, UNKNOWN sits at index 0, which matches its ordinal.
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("USD", USD);
        LIST_BY_ID.addElement(USD);
        MAP_BY_NAME.put("EUR", EUR);
        LIST_BY_ID.addElement(EUR);
        MAP_BY_NAME.put("GBP", GBP);
        LIST_BY_ID.addElement(GBP);
        MAP_BY_NAME.put("CAD", CAD);
        LIST_BY_ID.addElement(CAD);
        MAP_BY_NAME.put("JPY", JPY);
        LIST_BY_ID.addElement(JPY);
        MAP_BY_NAME.put("AED", AED);
        LIST_BY_ID.addElement(AED);
        MAP_BY_NAME.put("PLN", PLN);
        LIST_BY_ID.addElement(PLN);
        MAP_BY_NAME.put("AZN", AZN);
        LIST_BY_ID.addElement(AZN);
        MAP_BY_NAME.put("INR", INR);
        LIST_BY_ID.addElement(INR);
        MAP_BY_NAME.put("NZD", NZD);
        LIST_BY_ID.addElement(NZD);
        MAP_BY_NAME.put("CUP", CUP);
        LIST_BY_ID.addElement(CUP);
        MAP_BY_NAME.put("EGP", EGP);
        LIST_BY_ID.addElement(EGP);
        MAP_BY_NAME.put("LBP", LBP);
        LIST_BY_ID.addElement(LBP);
        // RMB is appended at index 14 and CNY later at 24. They are separate constants, so a
        // lookup returns whichever one matches the exact ordinal.
        MAP_BY_NAME.put("RMB", RMB);
        LIST_BY_ID.addElement(RMB);
        MAP_BY_NAME.put("AUD", AUD);
        LIST_BY_ID.addElement(AUD);
        MAP_BY_NAME.put("ILS", ILS);
        LIST_BY_ID.addElement(ILS);
        MAP_BY_NAME.put("RON", RON);
        LIST_BY_ID.addElement(RON);
        MAP_BY_NAME.put("CHF", CHF);
        LIST_BY_ID.addElement(CHF);
        MAP_BY_NAME.put("CZK", CZK);
        LIST_BY_ID.addElement(CZK);
        MAP_BY_NAME.put("DKK", DKK);
        LIST_BY_ID.addElement(DKK);
        MAP_BY_NAME.put("RUB", RUB);
        LIST_BY_ID.addElement(RUB);
        MAP_BY_NAME.put("BGN", BGN);
        LIST_BY_ID.addElement(BGN);
        MAP_BY_NAME.put("HRK", HRK);
        LIST_BY_ID.addElement(HRK);
        // The position in the Vector must keep matching the constructor ordinal here as well: CNY
        // is the twenty-fifth element added, so it is at index 24.
        MAP_BY_NAME.put("CNY", CNY);
        LIST_BY_ID.addElement(CNY);
        MAP_BY_NAME.put("MXN", MXN);
        LIST_BY_ID.addElement(MXN);
        MAP_BY_NAME.put("CLP", CLP);
        LIST_BY_ID.addElement(CLP);
        MAP_BY_NAME.put("ALL", ALL);
        LIST_BY_ID.addElement(ALL);
        MAP_BY_NAME.put("NOK", NOK);
        LIST_BY_ID.addElement(NOK);
        MAP_BY_NAME.put("SEK", SEK);
        LIST_BY_ID.addElement(SEK);
        MAP_BY_NAME.put("HUF", HUF);
        LIST_BY_ID.addElement(HUF);
        MAP_BY_NAME.put("BRL", BRL);
        LIST_BY_ID.addElement(BRL);
        MAP_BY_NAME.put("ZAR", ZAR);
        LIST_BY_ID.addElement(ZAR);
        MAP_BY_NAME.put("HKD", HKD);
        LIST_BY_ID.addElement(HKD);
        MAP_BY_NAME.put("SGD", SGD);
        LIST_BY_ID.addElement(SGD);
        MAP_BY_NAME.put("THB", THB);
        LIST_BY_ID.addElement(THB);
        MAP_BY_NAME.put("TRY", TRY);
        LIST_BY_ID.addElement(TRY);
        MAP_BY_NAME.put("KRW", KRW);
        LIST_BY_ID.addElement(KRW);
        MAP_BY_NAME.put("SKK", SKK);
        LIST_BY_ID.addElement(SKK);
        MAP_BY_NAME.put("CNH", CNH);
        LIST_BY_ID.addElement(CNH);
        MAP_BY_NAME.put("LKR", LKR);
        LIST_BY_ID.addElement(LKR);
        // COP is the last element added, at index 41, so LIST_BY_ID ends with 42 entries and
        // valueOf accepts ordinals 0 to 41.
        MAP_BY_NAME.put("COP", COP);
        LIST_BY_ID.addElement(COP);
    }
}

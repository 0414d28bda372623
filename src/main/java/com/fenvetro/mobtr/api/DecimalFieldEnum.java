/*
 * Builds a fixed registry of named identifiers for numeric fields, assigning ordinals from 1
 * upward in declaration order as the static initializers run. Each constructor call records the
 * new instance in a name table and an ordinal list, and the valueOf overloads read those two
 * tables. Only the name is written by either serialization path. readResolve swaps a
 * standard-deserialized copy for the registered constant of that name, while readSelf only stores
 * the name. Ordinals are capped at Long.SIZE − 1, which is 63; the 56 constants here use ordinals
 * 1 to 56.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Field identifier that represents one number parameter within
 * <code>DecimalFieldSetTO</code>.
 * @see com.fenvetro.mobtr.api.DecimalFieldSetTO
 */
public final class DecimalFieldEnum implements Serializable, CustomSerializable {

    private static final long serialVersionUID = -3978940438573540761L;
    /**
     * Pre-incremented by the constructor, so it always equals the highest ordinal handed out.
     */
    private static int count = 0;
    private static final int MAX_COUNT = Long.SIZE - 1;
    /**
     * Maps each name to its instance. A repeated name would replace the earlier entry while still
     * using up a new ordinal.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index i holds the constant with ordinal i; index 0 holds null.
     */
    private static final Vector LIST_BY_ORDINAL = new Vector();

    // ordinal 0 is reserved, so it must be filled before any constant is created
    static {
        // Without this placeholder, the first constructor call would run insertElementAt(this, 1)
        // on an empty Vector and throw ArrayIndexOutOfBoundsException.
        LIST_BY_ORDINAL.addElement(null);
    }

    /**
     * Declaration order fixes the ordinals: MARK is 1, BID is 2, and so on up to UPL at 56.
     * Reordering or inserting a constant renumbers every constant after it.
     */
    public static final DecimalFieldEnum MARK = new DecimalFieldEnum("MARK");
    public static final DecimalFieldEnum BID = new DecimalFieldEnum("BID");
    public static final DecimalFieldEnum ASK = new DecimalFieldEnum("ASK");
    public static final DecimalFieldEnum LAST = new DecimalFieldEnum("LAST");
    public static final DecimalFieldEnum NET = new DecimalFieldEnum("NET");
    public static final DecimalFieldEnum HIGH = new DecimalFieldEnum("HIGH");
    public static final DecimalFieldEnum LOW = new DecimalFieldEnum("LOW");
    public static final DecimalFieldEnum OPEN = new DecimalFieldEnum("OPEN");
    public static final DecimalFieldEnum CLOSE = new DecimalFieldEnum("CLOSE");
    public static final DecimalFieldEnum HIGH52 = new DecimalFieldEnum("HIGH52");
    public static final DecimalFieldEnum LOW52 = new DecimalFieldEnum("LOW52");
    public static final DecimalFieldEnum YIELD = new DecimalFieldEnum("YIELD");
    public static final DecimalFieldEnum PE = new DecimalFieldEnum("PE");
    public static final DecimalFieldEnum EPS = new DecimalFieldEnum("EPS");
    public static final DecimalFieldEnum BID_SIZE = new DecimalFieldEnum("BID_SIZE");
    public static final DecimalFieldEnum ASK_SIZE = new DecimalFieldEnum("ASK_SIZE");
    public static final DecimalFieldEnum LAST_SIZE = new DecimalFieldEnum("LAST_SIZE");
    public static final DecimalFieldEnum VOLUME = new DecimalFieldEnum("VOLUME");
    public static final DecimalFieldEnum SHARES = new DecimalFieldEnum("SHARES");
    public static final DecimalFieldEnum OPEN_INT = new DecimalFieldEnum("OPEN_INT");
    public static final DecimalFieldEnum VOLATILITY_INDEX = new DecimalFieldEnum("VOLATILITY_INDEX");
    public static final DecimalFieldEnum FRONT_VOLATILITY = new DecimalFieldEnum("FRONT_VOLATILITY");
    public static final DecimalFieldEnum BACK_VOLATILITY = new DecimalFieldEnum("BACK_VOLATILITY");
    public static final DecimalFieldEnum VOLATILITY_DIFFERENCE = new DecimalFieldEnum("VOLATILITY_DIFFERENCE");
    public static final DecimalFieldEnum PUT_CALL_RATIO = new DecimalFieldEnum("PUT_CALL_RATIO");
    public static final DecimalFieldEnum PUT_VOLUME_INDEX = new DecimalFieldEnum("PUT_VOLUME_INDEX");
    public static final DecimalFieldEnum CALL_VOLUME_INDEX = new DecimalFieldEnum("CALL_VOLUME_INDEX");
    public static final DecimalFieldEnum OPTION_VOLUME_INDEX = new DecimalFieldEnum("OPTION_VOLUME_INDEX");
    public static final DecimalFieldEnum QUANTITY = new DecimalFieldEnum("QUANTITY");
    public static final DecimalFieldEnum OPEN_PRICE = new DecimalFieldEnum("OPEN_PRICE");
    public static final DecimalFieldEnum PLANNED_BUY = new DecimalFieldEnum( "PLANNED_BUY" );
    public static final DecimalFieldEnum PLANNED_SELL = new DecimalFieldEnum( "PLANNED_SELL" );
    public static final DecimalFieldEnum CASH = new DecimalFieldEnum("CASH");
    public static final DecimalFieldEnum EQUITY = new DecimalFieldEnum("EQUITY");
    public static final DecimalFieldEnum NET_LIQ = new DecimalFieldEnum("NET_LIQ");
    public static final DecimalFieldEnum DOLLARS_TO_LIQ = new DecimalFieldEnum("DOLLARS_TO_LIQ");
    public static final DecimalFieldEnum STOCK_BP = new DecimalFieldEnum("STOCK_BP");
    public static final DecimalFieldEnum OPTION_BP = new DecimalFieldEnum("OPTION_BP");
    public static final DecimalFieldEnum DTBP = new DecimalFieldEnum("DTBP");
    public static final DecimalFieldEnum PL_OPEN = new DecimalFieldEnum("PL_OPEN");
    public static final DecimalFieldEnum PL_DAY = new DecimalFieldEnum("PL_DAY");
    public static final DecimalFieldEnum PL_YTD = new DecimalFieldEnum("PL_YTD");
    public static final DecimalFieldEnum MARGIN = new DecimalFieldEnum("MARGIN");
    public static final DecimalFieldEnum BETA = new DecimalFieldEnum("BETA");
    public static final DecimalFieldEnum DELTA = new DecimalFieldEnum("DELTA");
    public static final DecimalFieldEnum GAMMA = new DecimalFieldEnum("GAMMA");
    public static final DecimalFieldEnum THETA = new DecimalFieldEnum("THETA");
    public static final DecimalFieldEnum RHO = new DecimalFieldEnum("RHO");
    public static final DecimalFieldEnum VEGA = new DecimalFieldEnum("VEGA");
    public static final DecimalFieldEnum MARKET_CAP = new DecimalFieldEnum("MARKET_CAP");
    public static final DecimalFieldEnum VWAP = new DecimalFieldEnum("VWAP");
    public static final DecimalFieldEnum BP_EFFECT = new DecimalFieldEnum("BP_EFFECT");
    public static final DecimalFieldEnum NET_CHANGE_PERCENT = new DecimalFieldEnum("NET_CHANGE_PERCENT");
    public static final DecimalFieldEnum ITM = new DecimalFieldEnum("ITM");
    public static final DecimalFieldEnum FPL = new DecimalFieldEnum("FPL");
    public static final DecimalFieldEnum UPL = new DecimalFieldEnum("UPL");

    /**
     * Gets the DecimalFieldEnum counts.
     * @return the number of DecimalFieldEnum
     */
    static public int count() {
        // Returns the highest ordinal assigned (56 here) after passing it to the overflow handler.
        CharArrayOverflowHandler.INSTANCE.handle(count);
        return count;
    }

    /**
     * Returns DecimalFieldEnum that is corresponds to the
     * specified READABLE value, or throws runtime exception.
     * @param value field readable name.
     * @return The corresponding DecimalFieldEnum.
     */
    public static final DecimalFieldEnum valueOf(String value) {
        // Hashtable.get throws NullPointerException for a null name. Lookup is exact, including
        // letter case.
        DecimalFieldEnum dfe = (DecimalFieldEnum) MAP_BY_NAME.get(value);
        if (dfe == null) {
            throw new IllegalArgumentException(value);
        }
        return dfe;
    }

    /**
     * Returns DecimalFieldEnum that corresponds to the
     * specified READABLE value, or specified default value.
     * @param value field readable name.
     * @param defaultValue The default DecimalFieldEnum.
     * @return The corresponding DecimalFieldEnum
     */
    public static final DecimalFieldEnum valueOf(String value, DecimalFieldEnum defaultValue) {
        // A null name throws NullPointerException here as well, instead of returning defaultValue.
        DecimalFieldEnum dfe = (DecimalFieldEnum) MAP_BY_NAME.get(value);
        if (dfe == null) {
            return defaultValue;
        }
        return dfe;
    }

    /**
     * Returns DecimalFieldEnum with specified ordinal, or throws runtime exception.
     * @param ordinal The DecimalFieldEnum ordinal.
     * @return The corresponding DecimalFieldEnum
     */
    public static final DecimalFieldEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative ordinal or one
        // above count. Ordinal 0 reaches the null placeholder and throws IllegalArgumentException
        // below.
        DecimalFieldEnum dfe = (DecimalFieldEnum) LIST_BY_ORDINAL.elementAt(ordinal);
        if (dfe == null) {
            throw new IllegalArgumentException("Ordinal: " + ordinal);
        }
        return dfe;
    }

    /**
     * Transient, so standard deserialization leaves it 0 on the copy; the real ordinal comes back
     * only when readResolve returns the registered constant.
     */
    private transient int ordinal;
    private String name;

    /**
     * Creates an unregistered instance with ordinal 0 and a null name, which readSelf can then
     * fill in. It changes neither count nor either table.
     */
    public DecimalFieldEnum() {
    }

    private DecimalFieldEnum(String name) {
        this.ordinal = ++count;
        // The throw happens during class initialization, so it surfaces as
        // ExceptionInInitializerError and the class cannot be used afterwards.
        if (ordinal > MAX_COUNT) {
            throw new IllegalStateException("Only " + MAX_COUNT + " decimal fields can be defined. " +
                                            "Please, update DecimalFieldSetTO class to support more.");
        }
        this.name = name;
        MAP_BY_NAME.put(name, this);
        // Inserting at index ordinal is effectively an append, because the list already holds
        // exactly ordinal entries: the placeholder plus all earlier constants.
        LIST_BY_ORDINAL.insertElementAt(this, ordinal);
    }

    /**
     * Returns the unique ordinal value of this instance.
     * @return The ordinal.
     */
    public final int ordinal() {
        return ordinal;
    }

    /**
     * Returns the name of this DecimalFieldEnum, exactly as it is declared.
     * @return The name.
     */
    public final String name() {
        return name;
    }

    //CustomSerializable interface
    public void readSelf(CustomInputStream is) throws IOException {
        // Only the name is restored. The ordinal keeps its current value, and the instance is not
        // swapped for the registered constant.
        this.name = is.readString();
    }

    //CustomSerializable interface
    public void writeSelf(CustomOutputStream os) throws IOException {
        os.writeString(name);
    }

    /**
     * equals is not overridden, so equality is by identity. Unregistered or unresolved instances
     * all share hash 0.
     */
    public int hashCode() {
        return this.ordinal;
    }

    public String toString() {
        return "DecimalField{" + this.name + "}";
    }

    /** Replaces a deserialized instance with the registered constant of the same name. */
    Object readResolve() {
        // An unknown name keeps the deserialized copy, which has ordinal 0 and appears in neither
        // table.
        DecimalFieldEnum dfe = (DecimalFieldEnum) MAP_BY_NAME.get( this.name );
        return dfe == null ? this : dfe;
    }
}

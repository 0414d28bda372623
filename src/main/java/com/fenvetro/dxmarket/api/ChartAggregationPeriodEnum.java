/*
 * Chart aggregation periods, each a name paired with a length in seconds, kept as a fixed set of
 * shared constants. The constructor registers every new instance by name in MAP_BY_NAME and
 * appends it to VALUES, so the order of VALUES is the order in which the constants are declared.
 * Equality and hashing use only the name, and valueOf and readResolve map a name back to the
 * registered instance. Two wire forms exist: Java serialization, which readResolve canonicalizes,
 * and CustomSerializable, which writes the name and then the value.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class ChartAggregationPeriodEnum implements Serializable, CustomSerializable {
    private static final int DAY_LENGTH = 86400;
    private static final int HOUR_LENGTH = 3600;
    private static final int MINUTE_LENGTH = 60;
    private static final int MONTH_LENGTH = 2592000;
    private static final int WEEK_LENGTH = 604800;
    /**
     * Must stay declared above the constants. Static fields initialize in text order, and
     * otherwise the constructor would add to a null table.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    public static final Vector VALUES = new Vector();
    /**
     * Values are in seconds. For example, HOUR4 is 4 × 3600 = 14400, and MONTH counts 30 days, 30
     * × 86400 = 2592000.
     */
    public static final ChartAggregationPeriodEnum MIN1 = new ChartAggregationPeriodEnum("MIN1", MINUTE_LENGTH);
    public static final ChartAggregationPeriodEnum MIN5 = new ChartAggregationPeriodEnum("MIN5", 300);
    public static final ChartAggregationPeriodEnum MIN10 = new ChartAggregationPeriodEnum("MIN10", 600);
    public static final ChartAggregationPeriodEnum MIN15 = new ChartAggregationPeriodEnum("MIN15", 900);
    public static final ChartAggregationPeriodEnum MIN30 = new ChartAggregationPeriodEnum("MIN30", 1800);
    public static final ChartAggregationPeriodEnum HOUR1 = new ChartAggregationPeriodEnum("HOUR1", 3600);
    public static final ChartAggregationPeriodEnum HOUR2 = new ChartAggregationPeriodEnum("HOUR2", 7200);
    public static final ChartAggregationPeriodEnum HOUR4 = new ChartAggregationPeriodEnum("HOUR4", 14400);
    public static final ChartAggregationPeriodEnum HOUR6 = new ChartAggregationPeriodEnum("HOUR6", 21600);
    public static final ChartAggregationPeriodEnum HOUR8 = new ChartAggregationPeriodEnum("HOUR8", 28800);
    public static final ChartAggregationPeriodEnum DAY = new ChartAggregationPeriodEnum("DAY", 86400);
    public static final ChartAggregationPeriodEnum WEEK = new ChartAggregationPeriodEnum("WEEK", 604800);
    public static final ChartAggregationPeriodEnum MONTH = new ChartAggregationPeriodEnum("MONTH", 2592000);
    private String name;
    private int value;
    public ChartAggregationPeriodEnum() {
    }
    /**
     * Every call registers the instance, even a call from outside this class. A repeated name
     * replaces the MAP_BY_NAME entry but adds a second element to VALUES.
     */
    public ChartAggregationPeriodEnum(String name, int value) {
        this.name = name;
        this.value = value;
        MAP_BY_NAME.put(name, this);
        VALUES.addElement(this);
    }
    public static ChartAggregationPeriodEnum valueOf(String name) {
        ChartAggregationPeriodEnum chartAggregationPeriodEnum = (ChartAggregationPeriodEnum)MAP_BY_NAME.get(name);
        if (chartAggregationPeriodEnum == null)
            throw new IllegalArgumentException(name);
        return chartAggregationPeriodEnum;
    }
    /**
     * Two instances are equal when their names match, whatever their values. An instance whose
     * name is null equals nothing, not even itself.
     */
    public boolean equals(Object other) {
        if (!(other instanceof ChartAggregationPeriodEnum))
            return false;
        String otherName = ((ChartAggregationPeriodEnum)other).name();
        if (otherName != null)
            return otherName.equals(name);
        return false;
    }
    public int getValue() {
        return value;
    }
    public int hashCode() {
        if (name != null)
            return name.hashCode();
        return 0;
    }
    public String name() {
        return name;
    }
    /**
     * Java deserialization calls this to swap the decoded copy for the registered constant of the
     * same name, so identity comparison with the constants keeps working. An unknown name makes
     * the read fail.
     */
    Object readResolve() throws ObjectStreamException {
        ChartAggregationPeriodEnum chartAggregationPeriodEnum = (ChartAggregationPeriodEnum)MAP_BY_NAME.get(name);
        if (chartAggregationPeriodEnum == null)
            throw new InvalidObjectException((new StringBuffer()).append("Unknown ChartAggregationPeriodEnum: ").append(name).toString());
        return chartAggregationPeriodEnum;
    }
    /**
     * Reads the name, then a compact int, in the same order writeSelf writes them. The result is a
     * plain instance that is neither looked up in MAP_BY_NAME nor registered.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        name = in.readString();
        value = in.readCompactInt();
    }
    public String toString() {
        return (new StringBuffer()).append("AggregationPeriod(").append(name).append(", value=").append(value).append(")").toString();
    }
    public void writeSelf(CustomOutputStream out) throws IOException {
        out.writeString(name);
        out.writeCompactInt(value);
    }
}

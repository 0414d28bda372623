/*
 * Chart time ranges, each a name with a count of a unit code, such as MONTH3 = 3 of UNIT_MONTH. As
 * with the aggregation periods, the constructor registers each instance by name and in VALUES, and
 * equality and hashing follow the name. valueOf and readResolve return the registered constant.
 * The custom wire form writes count, name and unit, in that order.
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

public class ChartRangeEnum implements Serializable, CustomSerializable {
    /**
     * These are the unit codes stored in unit, and no code 4 is defined. TODAY and YTD carry
     * UNIT_UNDEFINED, with counts 0 and 1.
     */
    public static final int UNIT_DAY = 2;
    public static final int UNIT_MIN = 1;
    public static final int UNIT_MONTH = 3;
    public static final int UNIT_UNDEFINED = 0;
    public static final int UNIT_YEAR = 5;
    /**
     * Must precede the constants, which register themselves in these collections as they are built
     * during static initialization.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    public static final Vector VALUES = new Vector();
    public static final ChartRangeEnum MIN5 = new ChartRangeEnum("MIN5", 5, 1);
    public static final ChartRangeEnum MIN30 = new ChartRangeEnum("MIN30", 30, 1);
    public static final ChartRangeEnum MIN60 = new ChartRangeEnum("MIN60", 60, 1);
    public static final ChartRangeEnum TODAY = new ChartRangeEnum("TODAY", 0, 0);
    public static final ChartRangeEnum DAY1 = new ChartRangeEnum("DAY1", 1, 2);
    public static final ChartRangeEnum DAY5 = new ChartRangeEnum("DAY5", 5, 2);
    public static final ChartRangeEnum DAY15 = new ChartRangeEnum("DAY15", 15, 2);
    /**
     * A week is expressed in days: count 7 with UNIT_DAY.
     */
    public static final ChartRangeEnum WEEK1 = new ChartRangeEnum("WEEK1", 7, 2);
    public static final ChartRangeEnum MONTH1 = new ChartRangeEnum("MONTH1", 1, 3);
    public static final ChartRangeEnum MONTH3 = new ChartRangeEnum("MONTH3", 3, 3);
    public static final ChartRangeEnum MONTH6 = new ChartRangeEnum("MONTH6", 6, 3);
    public static final ChartRangeEnum YTD = new ChartRangeEnum("YTD", 1, 0);
    public static final ChartRangeEnum YEAR1 = new ChartRangeEnum("YEAR1", 1, 5);
    public static final ChartRangeEnum YEAR5 = new ChartRangeEnum("YEAR5", 5, 5);
    private String name;
    private int count;
    private int unit;
    public ChartRangeEnum() {
    }
    /**
     * Registers every instance it builds. Reusing a name overwrites the map entry but leaves both
     * instances in VALUES.
     */
    public ChartRangeEnum(String name, int count, int unit) {
        this.name = name;
        this.count = count;
        this.unit = unit;
        MAP_BY_NAME.put(name, this);
        VALUES.addElement(this);
    }
    public static ChartRangeEnum valueOf(String name) {
        ChartRangeEnum chartRangeEnum = (ChartRangeEnum)MAP_BY_NAME.get(name);
        if (chartRangeEnum == null)
            throw new IllegalArgumentException(name);
        return chartRangeEnum;
    }
    /**
     * Only the name decides equality, so count and unit are ignored. A null name on the other side
     * gives false.
     */
    public boolean equals(Object other) {
        if (!(other instanceof ChartRangeEnum))
            return false;
        String otherName = ((ChartRangeEnum)other).name();
        if (otherName != null)
            return otherName.equals(name);
        return false;
    }
    public int getCount() {
        return count;
    }
    public int getUnit() {
        return unit;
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
     * Java deserialization replaces the decoded object with the registered constant of that name,
     * or fails if the name is unknown.
     */
    Object readResolve() throws ObjectStreamException {
        ChartRangeEnum chartRangeEnum = (ChartRangeEnum)MAP_BY_NAME.get(name);
        if (chartRangeEnum == null)
            throw new InvalidObjectException((new StringBuffer()).append("Unknown ChartRangeEnum: ").append(name).toString());
        return chartRangeEnum;
    }
    /**
     * The order here is count, name, unit, which differs from ChartAggregationPeriodEnum and must
     * match writeSelf. Changing one without the other misreads the stream.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        count = in.readCompactInt();
        name = in.readString();
        unit = in.readCompactInt();
    }
    public String toString() {
        return (new StringBuffer()).append("ChartRangeEnum(").append(name).append(", count=").append(count).append("unit=").append(unit).append(")").toString();
    }
    public void writeSelf(CustomOutputStream out) throws IOException {
        out.writeCompactInt(count);
        out.writeString(name);
        out.writeCompactInt(unit);
    }
}

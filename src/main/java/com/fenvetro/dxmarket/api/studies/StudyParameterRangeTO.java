/*
 * Describes the allowed values of one study parameter. It holds a name and localized name, a type
 * among RANGE, RANGE_STEP and ENUM, a current value object, from/till/step strings and a
 * delimitedValues string. All string fields start empty and the type starts as ENUM. Freezing this
 * object also freezes the value. Equality and hashing cover every field. The custom stream carries
 * the fields in a fixed order from protocol version 34 on.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyParameterRangeTO extends TransferObject implements CustomSerializable {
    public static final char DELIMITER = '/';
    private String name = "";
    private String localizedName = "";
    /**
     * Holds RANGE (0), RANGE_STEP (1) or ENUM (2). setType accepts any int, so other values are
     * stored as given.
     */
    private int type;
    private StudyParameterTO value;
    public static final int RANGE = 0;
    public static final int RANGE_STEP = 1;
    public static final int ENUM = 2;
    private String from;
    private String till;
    private String delimitedValues;
    private String step;

    public StudyParameterRangeTO() {
        type = ENUM;
        // Starts as the shared StudyParameterTO.EMPTY, so setReadOnly on a new instance calls
        // setReadOnly on that shared object.
        value = StudyParameterTO.EMPTY;
        from = "";
        till = "";
        step = "";
        delimitedValues = "";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        final StudyParameterRangeTO studyParameterRangeTO = (StudyParameterRangeTO) o;

        if (type != studyParameterRangeTO.type) return false;
        if (!delimitedValues.equals(studyParameterRangeTO.delimitedValues)) return false;
        if (!from.equals(studyParameterRangeTO.from)) return false;
        if (!name.equals(studyParameterRangeTO.name)) return false;
        if (!localizedName.equals(studyParameterRangeTO.localizedName)) return false;
        if (!step.equals(studyParameterRangeTO.step)) return false;
        if (!till.equals(studyParameterRangeTO.till)) return false;
        if (!value.equals(studyParameterRangeTO.value)) return false;

        return true;
    }

    public String getDelimitedValues() {
        return delimitedValues;
    }

    public String getFrom() {
        return from;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getName() {
        return name;
    }

    public String getStep() {
        return step;
    }

    public String getTill() {
        return till;
    }

    public int getType() {
        return type;
    }

    public StudyParameterTO getValue() {
        return value;
    }

    public int hashCode() {
        int result;
        result = name.hashCode();
        // Uses multiplier 31 over all eight fields in declaration order. With every string empty,
        // value hash h and type ENUM, the chain is 0, 0, 2, 62+h, and then four more
        // multiplications by 31 give (62+h)*923521, wrapping on int overflow.
        result = 31 * result + localizedName.hashCode();
        result = 31 * result + type;
        result = 31 * result + value.hashCode();
        result = 31 * result + from.hashCode();
        result = 31 * result + till.hashCode();
        result = 31 * result + step.hashCode();
        result = 31 * result + delimitedValues.hashCode();
        return result;
    }

    public void readSelf(final CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Fields are read in name order from delimitedValues to till, then type and value,
        // matching writeSelf. The two orders must stay identical.
        delimitedValues = in.readString();
        from = in.readString();
        localizedName = in.readString();
        name = in.readString();
        step = in.readString();
        till = in.readString();
        type = in.readCompactInt();
        value = (StudyParameterTO) in.readCustomSerializable();
    }

    public void setDelimitedValues(String delimitedValues) {
        checkReadOnly();
        checkIfNull(delimitedValues);
        this.delimitedValues = delimitedValues;
    }

    public void setFrom(String from) {
        checkReadOnly();
        checkIfNull(from);
        this.from = from;
    }

    public void setLocalizedName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.localizedName = name;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    public boolean setReadOnly() {
        // The value is frozen only if this object's own state changed. The returned flag is the
        // value's result rather than a plain true.
        if (super.setReadOnly())
            return value.setReadOnly();
        else
            return false;
    }

    public void setStep(String step) {
        checkReadOnly();
        checkIfNull(step);
        this.step = step;
    }

    public void setTill(String till) {
        checkReadOnly();
        checkIfNull(till);
        this.till = till;
    }

    /**
     * No check against the three type constants is made here.
     */
    public void setType(int type) {
        checkReadOnly();
        this.type = type;
    }

    public void setValue(StudyParameterTO value) {
        checkReadOnly();
        checkIfNull(value);
        this.value = value;
    }

    public String toString() {
        return name +
                "{" +
                "localizedName=" + localizedName +
                ", type=" + type +
                ", from=" + from +
                ", till=" + till +
                ", step=" + step +
                ", delimitedValues=" + delimitedValues +
                ", value=" + value +
                "}\n";
    }

    public void writeSelf(final CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(delimitedValues);
        out.writeString(from);
        out.writeString(localizedName);
        out.writeString(name);
        out.writeString(step);
        out.writeString(till);
        out.writeCompactInt(type);
        out.writeCustomSerializable(value);
    }

    protected void copySelf(StudyParameterRangeTO prototype) {
        super.copySelf(prototype);
        prototype.name = name;
        prototype.localizedName = localizedName;
        prototype.type = type;
        // The clone shares the value reference, while every other field is an immutable String or
        // an int.
        prototype.value = value;
        prototype.from = from;
        prototype.till = till;
        prototype.step = step;
        prototype.delimitedValues = delimitedValues;
    }

    protected Object cloneInternal() {
        StudyParameterRangeTO cloned = new StudyParameterRangeTO();
        copySelf(cloned);
        return cloned;
    }
}

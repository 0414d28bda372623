package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * Enumerated type with user defined values. User of this class has to assign custom ordinal number and
 * optional names to all values (in subclasses).
 */
public abstract class BaseEnum extends
        ComparableTransferObject implements com.fenvetro.mobtr.util.Comparable, CustomSerializable {

    public static final int ENUMS_MAX_NUMBER = 127;

    /**
     * Name of enum instance.
     */
    private String name;

    /**
     * Ordinal of enum instance.
     */
    private int ordinal;

    /**
     * The fields are assigned before setReadOnly, so the instance is frozen in its final state.
     * This is why clone can return this.
     */
    protected BaseEnum(String name, int ordinal) {
        this.ordinal = ordinal;
        this.name = name;
        setReadOnly();
    }

    protected BaseEnum() {
        this.ordinal = 0;
        this.name = "NONAME";
        setReadOnly();
    }

    /**
     * Static, so subclasses cannot override it and must declare their own static valueOf. Calling
     * it on BaseEnum always throws.
     */
    public static BaseEnum valueOf(int ordinal) {
        // should be implemented in subclass
        throw new IllegalStateException("BaseEnum class doesn't support valueOf()");
    }

    public Object clone() {
        // do not need to clone - we are read-only
        return this;
    }

    protected Object cloneInternal() {
        // do not need to clone - we are read-only
        return null;
    }

    /**
     * Orders by ordinal alone, so two constants with equal ordinals and different names compare as
     * 0 but are not equal. A null or non-BaseEnum argument throws ClassCastException.
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof BaseEnum)) {
            throw new ClassCastException("Objects are not Enums");
        }
        return ordinal() - ((BaseEnum)obj).ordinal();
    }

    protected void copySelf(BaseEnum dst) {
        super.copySelf(dst);
        dst.ordinal = ordinal;
        dst.name = name;
    }

    public BaseEnum dynValueOf(int ordinal) {
        // should be implemented in all subclasses
        throw new IllegalStateException("BaseEnum class doesn't support valueOf()");
    }

    /**
     * Equal only for the same runtime class with both the same ordinal and the same name. hashCode
     * uses only the ordinal, which is consistent because equal instances share it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BaseEnum otherEnum = (BaseEnum)obj;
        if (ordinal != otherEnum.ordinal) {
            return false;
        }

        if (!name.equals(otherEnum.name)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return ordinal;
    }

    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    /**
     * Fields must be read in the same order writeSelf writes them: name, then ordinal.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        name = in.readString();
        ordinal = in.readCompactInt();
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("[ ").append(name).append(" ]");
        return result.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(name);
        out.writeCompactInt(ordinal);
    }
}

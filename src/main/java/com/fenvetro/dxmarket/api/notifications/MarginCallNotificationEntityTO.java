/*
 * Carries a margin-call notification's grace time and start time as two longs on top of the
 * NotificationEntityTO state. Cloning, diffing, patching, equality and hashing each run the
 * superclass step first and then handle the two longs. Serialization writes them as compact longs
 * after the superclass fields, and only at protocol version 195 or later. A shared read-only EMPTY
 * instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarginCallNotificationEntityTO
    extends NotificationEntityTO
    implements CustomSerializable
{
    /**
     * Shared frozen instance, marked read-only in the static block; the setters call checkReadOnly
     * before changing any field.
     */
    public static final MarginCallNotificationEntityTO EMPTY;

    static
    {
        EMPTY = new MarginCallNotificationEntityTO();
        EMPTY.setReadOnly();
    }

    private long graceTime;
    private long startTime;

    protected Object cloneInternal()
    {
        MarginCallNotificationEntityTO clone = new MarginCallNotificationEntityTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarginCallNotificationEntityTO copy)
    {
        super.copySelf(copy);
        copy.graceTime = graceTime;
        copy.startTime = startTime;
    }

    /**
     * Replaces each field with Util.diff against the same field of base, turning this object into
     * a delta relative to base; patchImpl reverses this with Util.patch on the same two fields.
     */
    protected void diffImpl(DiffableObject baseObject)
    {
        super.diffImpl(baseObject);
        MarginCallNotificationEntityTO base = (MarginCallNotificationEntityTO) baseObject;
        graceTime = Util.diff(graceTime, base.graceTime);
        startTime = Util.diff(startTime, base.startTime);
    }

    public boolean equals(Object object)
    {
        if (!super.equals(object))
            return false;
        // Reached only when super.equals returned true; an argument of another class would throw
        // ClassCastException at this cast.
        MarginCallNotificationEntityTO other = (MarginCallNotificationEntityTO) object;
        if (graceTime != other.graceTime)
            return false;
        if (startTime != other.startTime)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance()
    {
        return EMPTY;
    }

    public long getGraceTime()
    {
        return graceTime;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public int hashCode()
    {
        int ret = super.hashCode();
        // The int cast keeps only the low 32 bits, so a graceTime of 4294967297 (2^32 + 1) adds 1
        // here.
        ret = ret * 31 + (int) (graceTime);
        ret = ret * 31 + (int) (startTime);
        return ret;
    }

    protected void patchImpl(DiffableObject diffObject)
    {
        super.patchImpl(diffObject);
        MarginCallNotificationEntityTO diff = (MarginCallNotificationEntityTO) diffObject;
        graceTime = Util.patch(graceTime, diff.graceTime);
        startTime = Util.patch(startTime, diff.startTime);
    }

    public void readSelf(CustomInputStream input)
        throws IOException
    {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 195)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.readSelf(input);
        // The order must mirror writeSelf: superclass fields first, then graceTime, then
        // startTime; swapping one side would swap the two values.
        graceTime = input.readCompactLong();
        startTime = input.readCompactLong();
    }

    public void setGraceTime(long graceTime)
    {
        checkReadOnly();
        this.graceTime = graceTime;
    }

    public void setStartTime(long startTime)
    {
        checkReadOnly();
        this.startTime = startTime;
    }

    public String toString()
    {
        // An identity check, so only the shared EMPTY instance prints the fixed label; a separate
        // instance with the same values prints its fields.
        if (this == EMPTY)
            return "MarginCallNotificationEntityTO#EMPTY";
        return new StringBuffer().append("MarginCallNotificationEntityTO{").
            append("graceTime=").append(graceTime).
            append(", startTime=").append(startTime).append('}').toString();
    }

    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        int protocolVersion = output.getProtocolVersion();
        // A version below 195 throws before the superclass writes anything, so a rejected write
        // leaves the stream untouched.
        if (protocolVersion < 195)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.writeSelf(output);
        output.writeCompactLong(graceTime);
        output.writeCompactLong(startTime);
    }
}

package com.fenvetro.dxmarket.api.instruments;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request to subscribe for most fallers and most risers at a particular point of time.
 */
public class MostMoversRequestTO extends ChangeRequest implements CustomSerializable {

    //---------------------------------------------------
    //        Class fields and associated methods
    //---------------------------------------------------

    /**
     * Empty instance for this class.
     */
    public static final MostMoversRequestTO EMPTY = new MostMoversRequestTO();
    static {
        // EMPTY has timestamp 0. Freezing it makes setTimestamp on it fail in checkReadOnly.
        EMPTY.setReadOnly();
    }

    //---------------------------------------------------
    //          Instance fields and associated methods
    //---------------------------------------------------

    private long timestamp;

    public MostMoversRequestTO() {
    }

    @Override
    protected Object cloneInternal() {
        MostMoversRequestTO to = new MostMoversRequestTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(MostMoversRequestTO to) {
        super.copySelf(to);
        // Copies the primitive timestamp after the superclass state.
        to.timestamp = timestamp;
    }

    /**
     * Computes the difference of this object that should be applied to the state of <code>versionObject</code> object
     * to get to the state of this object.
     * The results are saved into this object:
     * this = this - versionObject
     * @param diffableObject the version object.
     */
    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        MostMoversRequestTO to = (MostMoversRequestTO)diffableObject;
        // The result replaces this object's timestamp, so after the call the object holds the
        // difference, not its own value.
        timestamp = Util.diff(timestamp, to.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        MostMoversRequestTO that = (MostMoversRequestTO)obj;
        return timestamp == that.timestamp;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return MostMoversRequestTO.EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of the timestamp feed the hash. For example, timestamps 5 and 5 +
        // 2^32 give the same hash but are not equal.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    public boolean isEmpty() {
        // True when the timestamp is 0 and the superclass state matches that of EMPTY.
        return equals(MostMoversRequestTO.EMPTY);
    }

    /**
     * Computes the effect of applying the difference specified by <code>diffObject</code> object to this object's state.
     * The results are saved into this object:
     * this = this + diffObject
     * @param diffableObject the diff object.
     */
    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        MostMoversRequestTO to = (MostMoversRequestTO)diffableObject;
        // Applies the diff object's timestamp onto the current one. This is the inverse of
        // diffImpl.
        timestamp = Util.patch(timestamp, to.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 235 cannot carry this class. Reading and writing reject them
        // alike.
        if (version < 235)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The timestamp is read as a compact long. This must stay paired with writeCompactLong in
        // writeSelf.
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MostMoversRequestTO{" +
                "timestamp=" + timestamp +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 235)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }
}

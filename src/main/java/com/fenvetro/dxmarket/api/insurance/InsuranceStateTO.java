/*
 * Carries the state of one insurance as a diffable, serializable transfer object: a status
 * constant and two longs, fpl and timeToExpiration. The status holds an InsuranceStatusEnum; the
 * constructor sets it to UNKNOWN, and the setter sets it back to UNKNOWN when given null. equals,
 * hashCode, diff, patch and serialization all call the superclass first. Both reading and writing
 * need protocol version 112 or higher.
 */
package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InsuranceStateTO extends DiffableObject implements CustomSerializable {
    public static final InsuranceStateTO EMPTY = new InsuranceStateTO();
    static {
        InsuranceStateTO.EMPTY.setReadOnly();
    }
    private InsuranceStatusEnum status;
    private long fpl;
    private long timeToExpiration;
    public InsuranceStateTO() {
        super();
        // status never starts as null, which matters because setReadOnly calls status.setReadOnly
        // without a check.
        this.status = InsuranceStatusEnum.UNKNOWN;
    }
    protected Object cloneInternal() {
        InsuranceStateTO clone = new InsuranceStateTO();
        this.copySelf(clone);
        return clone;
    }
    protected void copySelf(final InsuranceStateTO target) {
        super.copySelf(target);
        target.status = this.status;
        target.fpl = this.fpl;
        target.timeToExpiration = this.timeToExpiration;
    }
    protected void diffImpl(final DiffableObject object) {
        super.diffImpl(object);
        final InsuranceStateTO that = (InsuranceStateTO) object;
        // Each field, the longs included, is overwritten in place with Util.diff of the current
        // and the other value; patchImpl handles the same three fields.
        this.fpl = Util.diff(this.fpl, that.fpl);
        this.status = ((InsuranceStatusEnum) Util.diff(this.status, that.status));
        this.timeToExpiration = Util.diff(this.timeToExpiration, that.timeToExpiration);
    }
    public boolean equals(final Object object) {
        if (!super.equals(object)) return false;
        final InsuranceStateTO that = (InsuranceStateTO) object;
        if (this.fpl != that.fpl) return false;
        // The local is typed as BaseEnum, but equals and hashCode still dispatch to the runtime
        // class of the status object.
        final BaseEnum status = this.status;
        if ((status != null) ? (!status.equals(that.status)) : (that.status != null)) return false;
        if (this.timeToExpiration != that.timeToExpiration) return false;
        return true;
    }
    public DiffableObject getEmptyInstance() {
        return InsuranceStateTO.EMPTY;
    }
    public long getFpl() {
        return this.fpl;
    }
    public InsuranceStatusEnum getStatus() {
        return this.status;
    }
    public long getTimeToExpiration() {
        return this.timeToExpiration;
    }
    public int hashCode() {
        int result;
        result = super.hashCode();
        // Only the low 32 bits of each long go into the hash, so fpl values 1 and 4294967297 add
        // the same term.
        result = 31 * result + (int) this.fpl;
        final BaseEnum status = this.status;
        result = 31 * result + ((status != null) ? status.hashCode() : 0);
        result = 31 * result + (int) this.timeToExpiration;
        return result;
    }
    protected void patchImpl(final DiffableObject object) {
        super.patchImpl(object);
        final InsuranceStateTO diff = (InsuranceStateTO) object;
        this.fpl = Util.patch(this.fpl, diff.fpl);
        this.status = ((InsuranceStatusEnum) Util.patch(this.status, diff.status));
        this.timeToExpiration = Util.patch(this.timeToExpiration, diff.timeToExpiration);
    }
    public void readSelf(final CustomInputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        // This type is rejected on any stream below 112, while the offer type only leaves out one
        // flag there.
        if (version < 112) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readSelf(stream);
        this.fpl = stream.readCompactLong();
        // Reads in the order writeSelf wrote: fpl, then the status object, then timeToExpiration.
        this.status = ((InsuranceStatusEnum) stream.readCustomSerializable());
        this.timeToExpiration = stream.readCompactLong();
    }
    public void setFpl(final long fpl) {
        this.checkReadOnly();
        this.fpl = fpl;
    }
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // status normally holds one of the shared enum constants, so this call acts on that
            // shared constant itself.
            this.status.setReadOnly();
            return true;
        }
        return false;
    }
    public void setStatus(final InsuranceStatusEnum status) {
        this.checkReadOnly();
        this.status = ((status == null) ? InsuranceStatusEnum.UNKNOWN : status);
    }
    public void setTimeToExpiration(final long timeToExpiration) {
        this.checkReadOnly();
        this.timeToExpiration = timeToExpiration;
    }
    public String toString() {
        return ((((((new StringBuffer("InsuranceStateTO{")).append("fpl=").append(this.fpl)).append(", ").append("status=").append(this.status)).append(", ").append("timeToExpiration=").append(this.timeToExpiration)).append(", ").append(super.toString())).append("}")).toString();
    }
    public void writeSelf(final CustomOutputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 112) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeSelf(stream);
        stream.writeCompactLong(this.fpl);
        stream.writeCustomSerializable(this.status);
        stream.writeCompactLong(this.timeToExpiration);
    }
}

/*
 * Describes one client event: which kind of entity it concerns, what action happened, when, why,
 * and the entity's state before and after. Every reference field starts at a shared placeholder
 * (EMPTY or UNKNOWN), and the entity and reason setters turn null back into that placeholder. The
 * six fields travel together through copy, diff, patch, equality, hashing and serialization, so a
 * new field has to be added to each of these. Reads and writes follow the same fixed field order
 * and refuse protocol versions below 191.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientEventMessageTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared frozen instance returned by getEmptyInstance; toString recognises it by identity.
     */
    public static final ClientEventMessageTO EMPTY = new ClientEventMessageTO();
    private ClientEventActionTypeEnum actionType = ClientEventActionTypeEnum.UNKNOWN;
    private ClientEventEntityTO entityNew = ClientEventEntityTO.EMPTY;
    private ClientEventEntityTO entityOld = ClientEventEntityTO.EMPTY;
    private ClientEventEntityTypeEnum entityType = ClientEventEntityTypeEnum.UNKNOWN;
    private ClientEventReasonTO reason = ClientEventReasonTO.EMPTY;
    /**
     * Plain long with no placeholder, written in compact form.
     */
    private long time;

    static {
        ClientEventMessageTO.EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        ClientEventMessageTO copy = new ClientEventMessageTO();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(ClientEventMessageTO to) {
        super.copySelf(to);
        // Fields are copied by reference, so a copy shares its entities and reason with the source
        // until a setter replaces them.
        to.entityType = this.entityType;
        to.actionType = this.actionType;
        to.time = this.time;
        to.reason = this.reason;
        to.entityOld = this.entityOld;
        to.entityNew = this.entityNew;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        ClientEventMessageTO other = (ClientEventMessageTO) object;
        // Each reference field goes through Util.diff with the other message's value, and time
        // through the long overload; patchImpl visits the same six fields.
        this.actionType = (ClientEventActionTypeEnum) Util.diff(this.actionType, other.actionType);
        this.entityNew = (ClientEventEntityTO) Util.diff(this.entityNew, other.entityNew);
        this.entityOld = (ClientEventEntityTO) Util.diff(this.entityOld, other.entityOld);
        this.entityType = (ClientEventEntityTypeEnum) Util.diff(this.entityType, other.entityType);
        this.reason = (ClientEventReasonTO) Util.diff(this.reason, other.reason);
        this.time = Util.diff(this.time, other.time);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Fields are compared null-safely in the order action, new entity, old entity, entity
        // type, reason, and the first mismatch ends the check; time is compared last with ==.
        ClientEventMessageTO other = (ClientEventMessageTO) o;
        ClientEventActionTypeEnum thisActionType = this.actionType;
        ClientEventActionTypeEnum otherActionType = other.actionType;
        if (thisActionType != null ? !thisActionType.equals(otherActionType) : otherActionType != null)
            return false;
        ClientEventEntityTO thisEntity = this.entityNew;
        ClientEventEntityTO otherEntity = other.entityNew;
        if (thisEntity != null ? !thisEntity.equals(otherEntity) : otherEntity != null)
            return false;
        thisEntity = this.entityOld;
        otherEntity = other.entityOld;
        if (thisEntity != null ? !thisEntity.equals(otherEntity) : otherEntity != null)
            return false;
        ClientEventEntityTypeEnum thisEntityType = this.entityType;
        ClientEventEntityTypeEnum otherEntityType = other.entityType;
        if (thisEntityType != null ? !thisEntityType.equals(otherEntityType) : otherEntityType != null)
            return false;
        ClientEventReasonTO thisReason = this.reason;
        ClientEventReasonTO otherReason = other.reason;
        if (thisReason != null ? !thisReason.equals(otherReason) : otherReason != null) {
            return false;
        } else {
            long thisTime = this.time;
            long otherTime = other.time;
            return thisTime == otherTime;
        }
    }

    public ClientEventActionTypeEnum getActionType() {
        return this.actionType;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Typed as Object even though the field is a ClientEventEntityTO, so callers cast the result;
     * getEntityOld does the same.
     */
    public Object getEntityNew() {
        return this.entityNew;
    }

    public Object getEntityOld() {
        return this.entityOld;
    }

    public ClientEventEntityTypeEnum getEntityType() {
        return this.entityType;
    }

    public ClientEventReasonTO getReason() {
        return this.reason;
    }

    public long getTime() {
        return this.time;
    }

    public int hashCode() {
        byte prime = 31;
        int result = super.hashCode();
        result *= prime;
        ClientEventActionTypeEnum actionType = this.actionType;
        result += actionType != null ? actionType.hashCode() : 0;
        result *= prime;
        ClientEventEntityTO entityNew = this.entityNew;
        result += entityNew != null ? entityNew.hashCode() : 0;
        result *= prime;
        ClientEventEntityTO entityOld = this.entityOld;
        result += entityOld != null ? entityOld.hashCode() : 0;
        result *= prime;
        ClientEventEntityTypeEnum entityType = this.entityType;
        result += entityType != null ? entityType.hashCode() : 0;
        result *= prime;
        ClientEventReasonTO reason = this.reason;
        result += reason != null ? reason.hashCode() : 0;
        // The cast keeps only the low 32 bits of time, so times 1 and 4294967297 add the same
        // amount; equals still tells them apart.
        result = result * prime + (int) this.time;
        return result;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        ClientEventMessageTO other = (ClientEventMessageTO) object;
        this.actionType = (ClientEventActionTypeEnum) Util.patch(this.actionType, other.actionType);
        this.entityNew = (ClientEventEntityTO) Util.patch(this.entityNew, other.entityNew);
        this.entityOld = (ClientEventEntityTO) Util.patch(this.entityOld, other.entityOld);
        this.entityType = (ClientEventEntityTypeEnum) Util.patch(this.entityType, other.entityType);
        this.reason = (ClientEventReasonTO) Util.patch(this.reason, other.reason);
        this.time = Util.patch(this.time, other.time);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 191)
            throw new InvalidObjectException(
                    (new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        super.readSelf(stream);
        // Field order here must match writeSelf exactly: action, new entity, old entity, entity
        // type, reason, then time; swapping two reads would cast the wrong object.
        this.actionType = (ClientEventActionTypeEnum) stream.readCustomSerializable();
        this.entityNew = (ClientEventEntityTO) stream.readCustomSerializable();
        this.entityOld = (ClientEventEntityTO) stream.readCustomSerializable();
        this.entityType = (ClientEventEntityTypeEnum) stream.readCustomSerializable();
        this.reason = (ClientEventReasonTO) stream.readCustomSerializable();
        this.time = stream.readCompactLong();
    }

    public void setActionType(ClientEventActionTypeEnum actionType) {
        this.checkReadOnly();
        // Stored as given; unlike the entity and reason setters, null is not replaced by a
        // placeholder.
        this.actionType = actionType;
    }

    public void setEntityNew(ClientEventEntityTO entity) {
        this.checkReadOnly();
        // Null becomes the shared EMPTY entity, so this setter never leaves the field null.
        this.entityNew = entity == null ? ClientEventEntityTO.EMPTY : entity;
    }

    public void setEntityOld(ClientEventEntityTO entity) {
        this.checkReadOnly();
        this.entityOld = entity == null ? ClientEventEntityTO.EMPTY : entity;
    }

    public void setEntityType(ClientEventEntityTypeEnum entityType) {
        this.checkReadOnly();
        this.entityType = entityType;
    }

    public boolean setReadOnly() {
        // If the parent does not switch to read-only, the nested objects are left untouched;
        // otherwise each one gets setReadOnly, including enum constants that other messages share.
        if (!super.setReadOnly())
            return false;
        this.actionType.setReadOnly();
        this.entityNew.setReadOnly();
        this.entityOld.setReadOnly();
        this.entityType.setReadOnly();
        this.reason.setReadOnly();
        return true;
    }

    public void setReason(ClientEventReasonTO reason) {
        this.checkReadOnly();
        this.reason = reason == null ? ClientEventReasonTO.EMPTY : reason;
    }

    public void setTime(long time) {
        this.checkReadOnly();
        this.time = time;
    }

    public String toString() {
        // Only the EMPTY instance itself gets the short label; an equal but distinct message
        // prints its fields.
        return this == EMPTY ? "ClientEventMessageTO#EMPTY"
                : (new StringBuffer()).append("ClientEventMessageTO{entityType=").append(this.entityType)
                .append(", actionType=").append(this.actionType).append(", time=").append(this.time)
                .append(", reason=").append(this.reason).append(", entityOld=").append(this.entityOld)
                .append(", entityNew=").append(this.entityNew).append('}').toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Checked before this method writes anything, so a version below 191 puts nothing on the
        // stream.
        if (protocolVersion < 191)
            throw new InvalidObjectException(
                    (new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        super.writeSelf(stream);
        // Writes the same sequence readSelf expects, with time last as a compact long.
        stream.writeCustomSerializable(this.actionType);
        stream.writeCustomSerializable(this.entityNew);
        stream.writeCustomSerializable(this.entityOld);
        stream.writeCustomSerializable(this.entityType);
        stream.writeCustomSerializable(this.reason);
        stream.writeCompactLong(this.time);
    }
}

package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Requests switch to (or rejection of) target account level
 *
 */
public class SwitchAccountLevelRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared read-only default. isEmpty compares against it, so its field values define what an
     * empty request is.
     */
    public static final SwitchAccountLevelRequest EMPTY = new SwitchAccountLevelRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * The defaults, UNDEFINED and false, are exactly what isEmpty treats as empty.
     */
    private AccountLevelEnum targetType = AccountLevelEnum.UNDEFINED;
    private boolean accept = false;

    @Override
    protected Object cloneInternal() {
        SwitchAccountLevelRequest request = new SwitchAccountLevelRequest();
        copySelf(request);
        return request;
    }

    /**
     * Copies the enum reference and the flag; no nested object is duplicated.
     */
    protected void copySelf(SwitchAccountLevelRequest request) {
        super.copySelf(request);
        request.targetType = targetType;
        request.accept = accept;
    }

    /**
     * Only targetType passes through Util.diff; accept keeps this instance's value.
     */
    @Override
    protected void diffImpl(DiffableObject newInstance) {
        super.diffImpl(newInstance);
        SwitchAccountLevelRequest o = (SwitchAccountLevelRequest) newInstance;
        this.targetType = (AccountLevelEnum) Util.diff(targetType, o.targetType);
    }

    /**
     * Also backs isEmpty. Changing which fields are compared changes what counts as an empty
     * request.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SwitchAccountLevelRequest request = (SwitchAccountLevelRequest) o;

        if (accept != request.accept)
            return false;
        return targetType != null ? targetType.equals(request.targetType) : request.targetType == null;
    }

    /**
     * Creates an empty, readonly instance
     *
     * @return Read-only instance that can be used as a constant for comparison
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Status of the target account level: offer, unmanaged, or lower level target (forbidden -- not allowed)
     *
     * @return targetType the classification type of account level
     */
    public AccountLevelEnum getTargetType() {
        return targetType;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (accept ? 1 : 0);
        result = result * 31 + (targetType != null ? targetType.hashCode() : 0);

        return result;
    }

    /**
     * Checks whether request is confirmation (true) or rejection (false) of target account offer
     *
     * @return whether request is confirmation or rejection
     */
    public boolean isAccept() {
        return accept;
    }

    /**
     * Checks whether request is empty. Object is considered empty if all properties have default values
     *
     * @return Whether request is empty
     */
    public boolean isEmpty() {
        // True only when accept is false, targetType equals UNDEFINED, and super.equals also
        // matches EMPTY.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        SwitchAccountLevelRequest d = (SwitchAccountLevelRequest) diffObject;
        targetType = (AccountLevelEnum) Util.patch(targetType, d.targetType);
    }

    /**
     * accept is read before targetType, matching writeSelf. No field depends on a version above
     * 138.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVer = in.getProtocolVersion();

        if (protocolVer < 138) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVer);

        super.readSelf(in);
        accept = in.readBoolean();
        targetType = (AccountLevelEnum) in.readCustomSerializable();
    }

    /**
     * Sets whether request is confirmation (true) or rejection (false) of target account offer
     *
     * @param accept whether request is confirmation or rejection
     */
    public void setAccept(boolean accept) {
        checkReadOnly();
        this.accept = accept;
    }

    /**
     * Freezes targetType only on the first transition to read-only. The field must be non-null at
     * that point.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            targetType.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets status of the target account level: offer, unmanaged, or lower level target (forbidden -- not allowed)
     *
     * @param targetType the classification type of account level
     */
    public void setStatus(AccountLevelEnum targetType) {
        checkReadOnly();
        // null becomes UNDEFINED, so setReadOnly never calls through a null and an unset request
        // still compares equal to EMPTY.
        this.targetType = targetType == null ? AccountLevelEnum.UNDEFINED : targetType;
    }

    public String toString() {
        //@formatter:off
        return "SwitchAccountLevelRequest{" +
                "accept=" + accept + ", " +
                "targetType=" + targetType + ", " +
                super.toString() +
                "}";
        //@formatter:on
    }

    /**
     * The write order must mirror readSelf: the boolean first, then the enum.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVer = out.getProtocolVersion();

        if (protocolVer < 138) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVer);

        super.writeSelf(out);
        out.writeBoolean(accept);
        out.writeCustomSerializable(targetType);
    }
}

/*
 * Holds a bonus approval entry (an id, a bonus value string and a request type) as a diffable
 * object that can be frozen, diffed, patched and streamed. Each setter runs checkReadOnly first,
 * and the two object setters also pass their argument to checkIfNull, while the constructor
 * supplies 0, an empty string and UNDEFINED. readSelf and writeSelf share one field order and a
 * protocol floor of 103. setReadOnly freezes the nested request type only when the superclass
 * freeze succeeds.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusApprovalTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; frozen in the static block right after
     * construction.
     */
    public static final BonusApprovalTO EMPTY = new BonusApprovalTO();

    static {
        EMPTY.setReadOnly();
    }

    private long approvalBonusId;
    private String bonusValue;
    private BonusRequestTypeEnum bonusRequestTypeEnum;

    public BonusApprovalTO() {
        approvalBonusId = 0L;
        bonusValue = "";
        bonusRequestTypeEnum = BonusRequestTypeEnum.UNDEFINED;
    }
	
	protected Object cloneInternal() {
        BonusApprovalTO bonusApprovalTO = new BonusApprovalTO();
        copySelf(bonusApprovalTO);
        return bonusApprovalTO;
    }
	
	/**
	 * Copies references, so the clone shares the same bonusRequestTypeEnum instance.
	 */
	protected void copySelf(BonusApprovalTO bonusApprovalTO) {
        super.copySelf(bonusApprovalTO);
        bonusApprovalTO.approvalBonusId = approvalBonusId;
        bonusApprovalTO.bonusValue = bonusValue;
        bonusApprovalTO.bonusRequestTypeEnum = bonusRequestTypeEnum;
    }

    /**
     * Runs Util.diff per field in the order approvalBonusId, bonusRequestTypeEnum, bonusValue,
     * each result replacing this object's value; patchImpl walks the same order.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        BonusApprovalTO bonusApprovalTO = (BonusApprovalTO)diffableObject;
        approvalBonusId = Util.diff(approvalBonusId, bonusApprovalTO.approvalBonusId);
        bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.diff(bonusRequestTypeEnum, bonusApprovalTO.bonusRequestTypeEnum);
        bonusValue = (String)Util.diff(bonusValue, bonusApprovalTO.bonusValue);
    }

    /**
     * Fields are compared only after super.equals accepts obj; the id is a primitive comparison
     * and the object fields are null-safe.
     */
    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        BonusApprovalTO bonusApprovalTO = (BonusApprovalTO)obj;
        if(approvalBonusId != bonusApprovalTO.approvalBonusId)
            return false;
        if(bonusRequestTypeEnum != null ? !bonusRequestTypeEnum.equals(bonusApprovalTO.bonusRequestTypeEnum) : bonusApprovalTO.bonusRequestTypeEnum != null)
            return false;
        if(bonusValue != null ? !bonusValue.equals(bonusApprovalTO.bonusValue) : bonusApprovalTO.bonusValue != null)
            return false;
        return true;
    }

    public long getApprovalBonusId() {
        return approvalBonusId;
    }

    public BonusRequestTypeEnum getBonusRequestTypeEnum() {
        return bonusRequestTypeEnum;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
	
	 /**
	  * The cast keeps only the low 32 bits of the id, so 4294967297L contributes 1, the same as id
	  * 1, while equals still tells the two apart.
	  */
	 public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (int) approvalBonusId;
        i = i * 31 + (bonusRequestTypeEnum != null ? bonusRequestTypeEnum.hashCode() : 0);
        i = i * 31 + (bonusValue != null ? bonusValue.hashCode() : 0);

        return i;
    }
	

    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        BonusApprovalTO bonusApprovalTO = (BonusApprovalTO)diffableObject;
        approvalBonusId = Util.patch(approvalBonusId, bonusApprovalTO.approvalBonusId);
        bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.patch(bonusRequestTypeEnum, bonusApprovalTO.bonusRequestTypeEnum);
        bonusValue = (String)Util.patch(bonusValue, bonusApprovalTO.bonusValue);
    }

    /**
     * Versions below 103 are refused before reading; after the superclass state the fields arrive
     * as id, request type, value, and this order must stay in step with writeSelf.
     */
    public void readSelf(CustomInputStream custominputstream)
        throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        if(protocolVersion < 103)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readSelf(custominputstream);
        approvalBonusId = custominputstream.readCompactLong();
        bonusRequestTypeEnum = (BonusRequestTypeEnum)custominputstream.readCustomSerializable();
        bonusValue = custominputstream.readString();
    }

    public void setApprovalBonusId(long approvalBonusId) {
        checkReadOnly();
        this.approvalBonusId = approvalBonusId;
    }

    /**
     * Null goes to checkIfNull instead of being replaced by the UNDEFINED default the constructor
     * uses.
     */
    public void setBonusRequestTypeEnum(BonusRequestTypeEnum bonusRequestTypeEnum) {
        checkReadOnly();
        checkIfNull(bonusRequestTypeEnum);
        this.bonusRequestTypeEnum = bonusRequestTypeEnum;
    }

    public void setBonusValue(String bonusValue) {
        checkReadOnly();
        checkIfNull(bonusValue);
        this.bonusValue = bonusValue;
    }

    /**
     * Only the request type has a read-only state of its own to set, and it is frozen only when
     * super.setReadOnly() returns true.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            bonusRequestTypeEnum.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fields are separated by single spaces; e.g. id 5 and value 10 print as
     * BonusApprovalTO{approvalBonusId=5 bonusValue=10 bonusRequestTypeEnum= followed by that
     * object's own text and a closing brace.
     */
    public String toString() {
        return (new StringBuffer()).append("BonusApprovalTO{").append("approvalBonusId=").append(getApprovalBonusId()).append(" ").append("bonusValue=").append(getBonusValue()).append(" ").append("bonusRequestTypeEnum=").append(getBonusRequestTypeEnum()).append("}").toString();
    }

    /**
     * Uses the same 103 floor and the same field order that readSelf expects.
     */
    public void writeSelf(CustomOutputStream customoutputstream)
        throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        if(protocolVersion < 103)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeSelf(customoutputstream);
        customoutputstream.writeCompactLong(approvalBonusId);
        customoutputstream.writeCustomSerializable(bonusRequestTypeEnum);
        customoutputstream.writeString(bonusValue);
    }
}

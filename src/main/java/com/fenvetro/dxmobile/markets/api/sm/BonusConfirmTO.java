/*
 * Holds a bonus confirmation (an id, a currency sign, an amount and a request type) as a diffable,
 * freezable object streamed through the custom serialization layer. The constructor supplies 0, an
 * empty string, 0 and UNDEFINED. The setters run checkReadOnly first, and the two object setters
 * also pass their argument to checkIfNull. copySelf, equals, hashCode, diffImpl, patchImpl and the
 * two stream methods all cover the four fields, and readSelf and writeSelf must keep one field
 * order: alphabetical, not the declaration order that toString follows.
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

public class BonusConfirmTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default for getEmptyInstance, frozen in the static block once built.
     */
    public static final BonusConfirmTO EMPTY = new BonusConfirmTO();

    static {
        EMPTY.setReadOnly();
    }

    private long confirmBonusId;
    private String currencySign;
    private long amount;
    private BonusRequestTypeEnum bonusRequestTypeEnum;

    public BonusConfirmTO() {
        confirmBonusId = 0L;
        currencySign = "";
        amount = 0L;
        bonusRequestTypeEnum = BonusRequestTypeEnum.UNDEFINED;
    }
	
	protected Object cloneInternal() {
        BonusConfirmTO bonusConfirmTO = new BonusConfirmTO();
        copySelf(bonusConfirmTO);
        return bonusConfirmTO;
    }
	
	/**
	 * References are copied, so the clone shares the bonusRequestTypeEnum instance.
	 */
	protected void copySelf(BonusConfirmTO bonusConfirmTO) {
        super.copySelf(bonusConfirmTO);
        bonusConfirmTO.confirmBonusId = confirmBonusId;
        bonusConfirmTO.currencySign = currencySign;
        bonusConfirmTO.amount = amount;
        bonusConfirmTO.bonusRequestTypeEnum = bonusRequestTypeEnum;
    }

    /**
     * Runs Util.diff per field, each result replacing this object's value; the argument must be a
     * BonusConfirmTO for the cast to succeed.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        BonusConfirmTO bonusConfirmTO = (BonusConfirmTO)diffableObject;
        amount = Util.diff(amount, bonusConfirmTO.amount);
        bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.diff(bonusRequestTypeEnum, bonusConfirmTO.bonusRequestTypeEnum);
        confirmBonusId = Util.diff(confirmBonusId, bonusConfirmTO.confirmBonusId);
        currencySign = (String)Util.diff(currencySign, bonusConfirmTO.currencySign);
    }

    /**
     * Fields are compared only once super.equals accepts obj; both longs are primitive comparisons
     * and the two object fields are null-safe.
     */
    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        BonusConfirmTO bonusConfirmTO = (BonusConfirmTO)obj;
        if(amount != bonusConfirmTO.amount)
            return false;
        if(bonusRequestTypeEnum != null ? !bonusRequestTypeEnum.equals(bonusConfirmTO.bonusRequestTypeEnum) : bonusConfirmTO.bonusRequestTypeEnum != null)
            return false;
        if(confirmBonusId != bonusConfirmTO.confirmBonusId)
            return false;
        if(currencySign != null ? !currencySign.equals(bonusConfirmTO.currencySign) : bonusConfirmTO.currencySign != null)
            return false;
        return true;
    }

    public long getAmount() {
        return amount;
    }

    public BonusRequestTypeEnum getBonusRequestTypeEnum() {
        return bonusRequestTypeEnum;
    }

    public long getConfirmBonusId() {
        return confirmBonusId;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
	
	/**
	 * Each long is cast to int, keeping its low 32 bits: an amount of 4294967306L contributes 10,
	 * the same as an amount of 10, so such values hash alike while equals still tells them apart.
	 */
	public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (int) amount;
        i = i * 31 + (bonusRequestTypeEnum != null ? bonusRequestTypeEnum.hashCode() : 0);
        i = i * 31 + (int) confirmBonusId;
        i = i * 31 + (currencySign != null ? currencySign.hashCode() : 0);

        return i;
    }
	
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        BonusConfirmTO bonusConfirmTO = (BonusConfirmTO)diffableObject;
        amount = Util.patch(amount, bonusConfirmTO.amount);
        bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.patch(bonusRequestTypeEnum, bonusConfirmTO.bonusRequestTypeEnum);
        confirmBonusId = Util.patch(confirmBonusId, bonusConfirmTO.confirmBonusId);
        currencySign = (String)Util.patch(currencySign, bonusConfirmTO.currencySign);
    }

    /**
     * The floor here is 229, higher than the 103 in BonusApprovalTO, and lower versions get
     * InvalidObjectException before anything is read. After the superclass state the order is
     * amount, request type, id, currency sign, matching writeSelf.
     */
    public void readSelf(CustomInputStream custominputstream)
        throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        if(protocolVersion < 229)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readSelf(custominputstream);
        amount = custominputstream.readCompactLong();
        bonusRequestTypeEnum = (BonusRequestTypeEnum)custominputstream.readCustomSerializable();
        confirmBonusId = custominputstream.readCompactLong();
        currencySign = custominputstream.readString();
    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setBonusRequestTypeEnum(BonusRequestTypeEnum bonusRequestTypeEnum) {
        checkReadOnly();
        checkIfNull(bonusRequestTypeEnum);
        this.bonusRequestTypeEnum = bonusRequestTypeEnum;
    }

    public void setConfirmBonusId(long confirmBonusId) {
        checkReadOnly();
        this.confirmBonusId = confirmBonusId;
    }

    /**
     * Null goes to checkIfNull rather than being swapped for the empty-string default the
     * constructor uses.
     */
    public void setCurrencySign(String currencySign) {
        checkReadOnly();
        checkIfNull(currencySign);
        this.currencySign = currencySign;
    }

    /**
     * Freezes only the request type, and only when the superclass freeze returns true.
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
     * Prints in declaration order with single spaces, e.g. BonusConfirmTO{confirmBonusId=3
     * currencySign=EUR amount=500 bonusRequestTypeEnum= followed by that object's text and a
     * closing brace.
     */
    public String toString() {
        return (new StringBuffer()).append("BonusConfirmTO{").append("confirmBonusId=").append(getConfirmBonusId()).append(" ").append("currencySign=").append(getCurrencySign()).append(" ").append("amount=").append(getAmount()).append(" ").append("bonusRequestTypeEnum=").append(getBonusRequestTypeEnum()).append("}").toString();
    }

    /**
     * Uses the same 229 floor and field order that readSelf expects; changing one side alone
     * shifts every field that follows.
     */
    public void writeSelf(CustomOutputStream customoutputstream)
        throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        if(protocolVersion < 229)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeSelf(customoutputstream);
        customoutputstream.writeCompactLong(amount);
        customoutputstream.writeCustomSerializable(bonusRequestTypeEnum);
        customoutputstream.writeCompactLong(confirmBonusId);
        customoutputstream.writeString(currencySign);
    }
}

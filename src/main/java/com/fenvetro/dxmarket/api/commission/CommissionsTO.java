/*
 * Holds one commission definition as a DiffableObject: an amount, a name, a fixed-commission
 * currency, a charging method and a commissions model. The object can be cloned, diffed against a
 * base, patched, frozen and streamed. Every override first delegates to the superclass and then
 * handles these five fields, so superclass state always comes first in copies, diffs and the wire
 * format. Setters go through checkReadOnly and turn null into UNDEFINED or an empty string, so
 * objects filled through them keep non-null fields. setReadOnly depends on that when it freezes
 * the two enum values.
 */
package com.fenvetro.dxmarket.api.commission;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommissionsTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance, holding the field defaults declared below.
     */
    public static final CommissionsTO EMPTY = new CommissionsTO();

    private long amount;
    /**
     * Defaults are empty strings and UNDEFINED rather than null, the same values the setters store
     * when given null.
     */
    private String name = "";
    private String fixedCommissionCurrency = "";
    private ChargingMethodEnum chargingMethod = ChargingMethodEnum.UNDEFINED;
    private CommissionsModelEnum commissionsModel = CommissionsModelEnum.UNDEFINED;

    @Override
    protected Object cloneInternal() {
        // Builds a new instance of this exact class and lets copySelf fill in both the superclass
        // fields and this class's own fields.
        CommissionsTO resultObj = new CommissionsTO();
        copySelf(resultObj);
        return resultObj;
    }

    protected void copySelf(CommissionsTO resultObj) {
        super.copySelf(resultObj);
        // Values are copied by reference, so the String and enum objects are shared between the
        // original and the copy.
        resultObj.amount = this.amount;
        resultObj.name = this.name;
        resultObj.fixedCommissionCurrency = this.fixedCommissionCurrency;
        resultObj.chargingMethod = this.chargingMethod;
        resultObj.commissionsModel = this.commissionsModel;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CommissionsTO baseTO = (CommissionsTO)base;
        // Each field is replaced by Util.diff of its own value against the base's value, and
        // patchImpl visits the same five fields with Util.patch.
        amount = Util.diff(amount, baseTO.amount);
        chargingMethod = (ChargingMethodEnum)Util.diff(chargingMethod, baseTO.chargingMethod);
        commissionsModel = (CommissionsModelEnum)Util.diff(commissionsModel, baseTO.commissionsModel);
        fixedCommissionCurrency = (String)Util.diff(fixedCommissionCurrency, baseTO.fixedCommissionCurrency);
        name = (String)Util.diff(name, baseTO.name);
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having already returned true for o.
        CommissionsTO commissionsTO = (CommissionsTO)o;
        if (amount != commissionsTO.amount)
            return false;

        // Null-safe comparisons keep equals from throwing if a field was left null.
        if (chargingMethod != null ? !chargingMethod.equals(commissionsTO.chargingMethod) : commissionsTO.chargingMethod != null)
            return false;

        if (commissionsModel != null ? !commissionsModel.equals(commissionsTO.commissionsModel) : commissionsTO.commissionsModel != null)
            return false;

        if (fixedCommissionCurrency != null ? !fixedCommissionCurrency.equals(commissionsTO.fixedCommissionCurrency) : commissionsTO.fixedCommissionCurrency != null)
            return false;

        return !(name != null ? !name.equals(commissionsTO.name) : commissionsTO.name != null);

    }

    public long getAmount() {
        return amount;
    }

    public ChargingMethodEnum getChargingMethod() {
        return chargingMethod;
    }

    public CommissionsModelEnum getCommissionsModel() {
        return commissionsModel;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFixedCommissionCurrency() {
        return fixedCommissionCurrency;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits of amount. For example, 1 and 4294967297 (2^32
        // + 1) contribute the same value to the hash.
        result = 31 * result + (int) amount;
        result = 31 * result + (chargingMethod != null ? chargingMethod.hashCode() : 0);
        result = 31 * result + (commissionsModel != null ? commissionsModel.hashCode() : 0);
        result = 31 * result + (fixedCommissionCurrency != null ? fixedCommissionCurrency.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        CommissionsTO diffTO = (CommissionsTO)diff;
        amount = Util.patch(amount, diffTO.amount);
        chargingMethod = (ChargingMethodEnum)Util.patch(chargingMethod, diffTO.chargingMethod);
        commissionsModel = (CommissionsModelEnum)Util.patch(commissionsModel, diffTO.commissionsModel);
        fixedCommissionCurrency = (String)Util.patch(fixedCommissionCurrency, diffTO.fixedCommissionCurrency);
        name = (String)Util.patch(name, diffTO.name);
    }

    @Override
    public void readSelf(CustomInputStream cusomtInputStream) throws IOException {
        int protocolVersion = cusomtInputStream.getProtocolVersion();
        // Versions below 175 are rejected before super.readSelf runs or any field is read.
        if (protocolVersion < 175)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cusomtInputStream);
        // Fields are read in the order amount, charging method, commissions model, currency, name.
        // This order must stay identical to writeSelf, or every later field is misread.
        amount = cusomtInputStream.readCompactLong();
        chargingMethod = (ChargingMethodEnum)cusomtInputStream.readCustomSerializable();
        commissionsModel = (CommissionsModelEnum)cusomtInputStream.readCustomSerializable();
        fixedCommissionCurrency = cusomtInputStream.readString();
        name = cusomtInputStream.readString();
    }

    public void setAmount(long amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setChargingMethod(ChargingMethodEnum chargingMethod) {
        checkReadOnly();
        // A null argument becomes UNDEFINED, which keeps the field non-null for setReadOnly.
        this.chargingMethod = chargingMethod == null ? ChargingMethodEnum.UNDEFINED : chargingMethod;
    }

    public void setCommissionsModel(CommissionsModelEnum commissionsModel) {
        checkReadOnly();
        this.commissionsModel = commissionsModel == null ? CommissionsModelEnum.UNDEFINED : commissionsModel;
    }

    public void setFixedCommissionCurrency(String fixedCommissionCurrency) {
        checkReadOnly();
        this.fixedCommissionCurrency = fixedCommissionCurrency == null ? "" : fixedCommissionCurrency;
    }

    public void setName(String name) {
        checkReadOnly();
        this.name = name == null ? "" : name;
    }

    @Override
    public boolean setReadOnly() {
        // The enum values are frozen only when super.setReadOnly returns true; otherwise nothing
        // else changes and false is returned.
        if (super.setReadOnly()) {
            chargingMethod.setReadOnly();
            commissionsModel.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CommissionsTO{" +
            "amount=" + amount + ", " +
            "chargingMethod=" + chargingMethod + ", " +
            "commissionsModel=" + commissionsModel + ", " +
            "fixedCommissionCurrency=" + fixedCommissionCurrency + ", " +
            "name=" + name + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        // Uses the same 175 threshold as readSelf, so an object is only written at versions where
        // it can also be read back.
        if (protocolVersion < 175)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(customOutputStream);
        // The amount uses the compact long encoding, which readSelf reads back with
        // readCompactLong.
        customOutputStream.writeCompactLong(amount);
        customOutputStream.writeCustomSerializable(chargingMethod);
        customOutputStream.writeCustomSerializable(commissionsModel);
        customOutputStream.writeString(fixedCommissionCurrency);
        customOutputStream.writeString(name);
    }
}

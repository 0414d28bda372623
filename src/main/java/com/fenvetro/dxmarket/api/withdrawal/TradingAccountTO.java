/*
 * Holds one trading account's details (identifier, platform type, currency, several amounts, two
 * flags and three lists) in a form that can be copied, compared, hashed, reduced to a
 * field-by-field difference against a base, patched back, and written to or read from a binary
 * stream whose layout depends on the protocol version. A shared read-only EMPTY instance is the
 * default and is what getEmptyInstance returns. Every setter calls checkReadOnly before assigning,
 * and setReadOnly passes the frozen state down to the four object-valued fields. readSelf and
 * writeSelf must handle the same fields in the same order at each version, or the stream goes out
 * of step.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Trading account details.
 */
public class TradingAccountTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default instance returned by getEmptyInstance and compared against as the baseline.
     * The static block below marks it read-only during class initialisation, so no caller can
     * obtain it in a writable state.
     */
    public static TradingAccountTO EMPTY = new TradingAccountTO();
    
    static {
        EMPTY.setReadOnly();
    }
    
    /**
     * Reference fields start as the empty string or an EMPTY constant rather than null, and the
     * setters keep this by replacing null with the same empty value.
     */
    private String accountId = "";
    private String platformType = "";
    private CurrencyTO currency = CurrencyTO.EMPTY;
    private ListTO methods = ListTO.EMPTY;
    private ListTO modifiableTypes = ListTO.EMPTY;
    private boolean isActive;
    private long activeCashBonusAmount;
    private long pendingDepositAmount;
    private ListTO withdrawalCurrencies = ListTO.EMPTY;
    private boolean isCurrentAccount;
    private long amount;
    
    public TradingAccountTO() {
    }
    
    /**
     * Copies this object.
     */
    protected Object cloneInternal() {
        // Starts from a fresh default instance, so any state not handled by the copySelf chain
        // stays at its default in the copy.
        TradingAccountTO copy = new TradingAccountTO();
        copySelf(copy);
        return copy;
    }
    
    /**
     * Copies this object to destination.
     */
    protected void copySelf(TradingAccountTO dest) {
        // Superclass state is copied first, then each field of this class.
        super.copySelf(dest);
        dest.accountId = accountId;
        dest.platformType = platformType;
        // currency and the three lists are assigned by reference, not cloned, so the copy and this
        // object share them; calling setReadOnly on either one later freezes those shared objects
        // for both.
        dest.currency = currency;
        dest.activeCashBonusAmount = activeCashBonusAmount;
        dest.pendingDepositAmount = pendingDepositAmount;
        dest.amount = amount;
        dest.methods = methods;
        dest.modifiableTypes = modifiableTypes;
        dest.withdrawalCurrencies = withdrawalCurrencies;
        dest.isActive = isActive;
        dest.isCurrentAccount = isCurrentAccount;
    }
    
    /**
     * Produces difference between that and base as this.
     */
    protected void diffImpl(DiffableObject base) {
        // Each field is replaced by Util.diff of its own value and the base's value, turning this
        // object into its difference from base. patchImpl walks the same fields in the same order
        // to apply such a difference.
        super.diffImpl(base);
        TradingAccountTO baseObject = (TradingAccountTO) base;
        accountId = (String) Util.diff(accountId, baseObject.accountId);
        activeCashBonusAmount = Util.diff(activeCashBonusAmount, baseObject.activeCashBonusAmount);
        amount = Util.diff(amount, baseObject.amount);
        currency = (CurrencyTO) Util.diff(currency, baseObject.currency);
        methods = (ListTO) Util.diff(methods, baseObject.methods);
        modifiableTypes = (ListTO) Util.diff(modifiableTypes, baseObject.modifiableTypes);
        pendingDepositAmount = Util.diff(pendingDepositAmount, baseObject.pendingDepositAmount);
        platformType = (String) Util.diff(platformType, baseObject.platformType);
        withdrawalCurrencies = (ListTO) Util.diff(withdrawalCurrencies, baseObject.withdrawalCurrencies);
    }
    
    /**
     * Returns true if the specified object is equal to this object.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast runs only after super.equals has returned true for o.
        TradingAccountTO that = (TradingAccountTO) o;
        // Null-safe comparison, since readSelf stores whatever the stream yields and does not go
        // through the null-replacing setters.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) {
            return false;
        }
        if (activeCashBonusAmount != that.activeCashBonusAmount) {
            return false;
        }
        if (amount != that.amount) {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        if (isActive != that.isActive) {
            return false;
        }
        if (isCurrentAccount != that.isCurrentAccount) {
            return false;
        }
        if (methods != null ? !methods.equals(that.methods) : that.methods != null) {
            return false;
        }
        if (modifiableTypes != null ? !modifiableTypes.equals(that.modifiableTypes) : that.modifiableTypes != null) {
            return false;
        }
        if (pendingDepositAmount != that.pendingDepositAmount) {
            return false;
        }
        if (platformType != null ? !platformType.equals(that.platformType) : that.platformType != null) {
            return false;
        }
        if (withdrawalCurrencies != null ? !withdrawalCurrencies.equals(that.withdrawalCurrencies) : that.withdrawalCurrencies != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Get the account ID.
     */
    public String getAccountId() {
        return accountId;
    }
    
    /**
     * Get the active cash bonus amount.
     */
    public long getActiveCashBonusAmount() {
        return activeCashBonusAmount;
    }
    
    /**
     * Get the amount.
     */
    public long getAmount() {
        return amount;
    }
    
    /**
     * Get the currency.
     */
    public CurrencyTO getCurrency() {
        return currency;
    }
    
    /**
     * Returns an empty instance of this object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    /**
     * Get the methods.
     */
    public ListTO getMethods() {
        return methods;
    }
    
    /**
     * Get the modifiable types.
     */
    public ListTO getModifiableTypes() {
        return modifiableTypes;
    }
    
    /**
     * Get the pending deposit amount.
     */
    public long getPendingDepositAmount() {
        return pendingDepositAmount;
    }
    
    /**
     * Get the platform type.
     */
    public String getPlatformType() {
        return platformType;
    }
    
    /**
     * Get the withdrawal currencies.
     */
    public ListTO getWithdrawalCurrencies() {
        return withdrawalCurrencies;
    }
    
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (int) activeCashBonusAmount;
        // Casting a long to int keeps only its low 32 bits, so amounts 1 and 4294967297 (2^32 + 1)
        // both contribute 1; equal objects still hash equally, but such values collide.
        result = 31 * result + (int) amount;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (isActive ? 1 : 0);
        result = 31 * result + (isCurrentAccount ? 1 : 0);
        result = 31 * result + (methods != null ? methods.hashCode() : 0);
        result = 31 * result + (modifiableTypes != null ? modifiableTypes.hashCode() : 0);
        result = 31 * result + (int) pendingDepositAmount;
        result = 31 * result + (platformType != null ? platformType.hashCode() : 0);
        result = 31 * result + (withdrawalCurrencies != null ? withdrawalCurrencies.hashCode() : 0);
        return result;
    }
    
    /**
     * Returns true if trading account is active.
     */
    public boolean isActive() {
        return isActive;
    }
    
    /**
     * Returns true if this account is a current account.
     */
    public boolean isCurrentAccount() {
        return isCurrentAccount;
    }
    
    /**
     * Applies difference stored as custom object to this object.
     */
    protected void patchImpl(DiffableObject diff) {
        // The field set and order match diffImpl, so a difference produced there is applied field
        // by field here, after superclass state is patched.
        super.patchImpl(diff);
        TradingAccountTO diffObject = (TradingAccountTO) diff;
        accountId = (String) Util.patch(accountId, diffObject.accountId);
        activeCashBonusAmount = Util.patch(activeCashBonusAmount, diffObject.activeCashBonusAmount);
        amount = Util.patch(amount, diffObject.amount);
        currency = (CurrencyTO) Util.patch(currency, diffObject.currency);
        methods = (ListTO) Util.patch(methods, diffObject.methods);
        modifiableTypes = (ListTO) Util.patch(modifiableTypes, diffObject.modifiableTypes);
        pendingDepositAmount = Util.patch(pendingDepositAmount, diffObject.pendingDepositAmount);
        platformType = (String) Util.patch(platformType, diffObject.platformType);
        withdrawalCurrencies = (ListTO) Util.patch(withdrawalCurrencies, diffObject.withdrawalCurrencies);
    }
    
    /**
     * Reads this object from a custom input stream.
     *
     * @see CustomInputStream
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 121 are refused outright. From 121 up, the fields read depend on version:
        // at 122, accountId, amount, a discarded string, a discarded boolean and platformType; at
        // 123, accountId, amount, currency, isActive, methods, modifiableTypes, platformType and
        // withdrawalCurrencies; at 124 and above, activeCashBonusAmount follows accountId,
        // isCurrentAccount follows isActive, and pendingDepositAmount comes before platformType.
        // Fields not read at a version keep whatever value this object already holds.
        int v = in.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        // Superclass fields come first in the stream, matching writeSelf.
        super.readSelf(in);
        accountId = in.readString();
        // Present only from version 124 on; at lower versions the field is not in the stream.
        if (v >= 124) {
            activeCashBonusAmount = in.readCompactLong();
        }
        amount = in.readCompactLong();
        if (v >= 123) {
            currency = (CurrencyTO) in.readCustomSerializable();
        }
        // Versions 121 and 122 have a string slot at this point that must be consumed to keep
        // later reads aligned; its value is dropped.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: read and discarded
            in.readString();
        }
        if (v >= 123) {
            isActive = in.readBoolean();
        }
        if (v >= 124) {
            isCurrentAccount = in.readBoolean();
        }
        // The matching boolean slot of versions 121 and 122, consumed and dropped for the same
        // reason.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: read and discarded
            in.readBoolean();
        }
        if (v >= 123) {
            methods = (ListTO) in.readCustomSerializable();
        }
        if (v >= 123) {
            modifiableTypes = (ListTO) in.readCustomSerializable();
        }
        if (v >= 124) {
            pendingDepositAmount = in.readCompactLong();
        }
        // Read at every supported version, after all the version-dependent fields above it.
        platformType = in.readString();
        if (v >= 123) {
            withdrawalCurrencies = (ListTO) in.readCustomSerializable();
        }
    }
    
    /**
     * Set the account ID.
     */
    public void setAccountId(String value) {
        checkReadOnly();
        // A null argument is stored as the empty string.
        accountId = value == null ? "" : value;
    }
    
    /**
     * Set the active cash bonus amount.
     */
    public void setActiveCashBonusAmount(long value) {
        checkReadOnly();
        activeCashBonusAmount = value;
    }
    
    /**
     * Set the amount.
     */
    public void setAmount(long value) {
        checkReadOnly();
        amount = value;
    }
    
    /**
     * Set the currency.
     */
    public void setCurrency(CurrencyTO value) {
        checkReadOnly();
        // A null argument is stored as CurrencyTO.EMPTY.
        currency = value == null ? CurrencyTO.EMPTY : value;
    }
    
    /**
     * Set the is active flag.
     */
    public void setIsActive(boolean value) {
        checkReadOnly();
        isActive = value;
    }
    
    /**
     * Set the is current account flag.
     */
    public void setIsCurrentAccount(boolean value) {
        checkReadOnly();
        isCurrentAccount = value;
    }
    
    /**
     * Set the methods.
     */
    public void setMethods(ListTO value) {
        checkReadOnly();
        // A null argument is stored as ListTO.EMPTY, as in the other list setters.
        methods = value == null ? ListTO.EMPTY : value;
    }
    
    /**
     * Set the modifiable types.
     */
    public void setModifiableTypes(ListTO value) {
        checkReadOnly();
        modifiableTypes = value == null ? ListTO.EMPTY : value;
    }
    
    /**
     * Set the pending deposit amount.
     */
    public void setPendingDepositAmount(long value) {
        checkReadOnly();
        pendingDepositAmount = value;
    }
    
    /**
     * Set the platform type.
     */
    public void setPlatformType(String value) {
        checkReadOnly();
        platformType = value == null ? "" : value;
    }
    
    /**
     * Sets read only status to this object.
     *
     * Once object is read only, it cannot be modified. All references to fields are make read-only, too.
     */
    public boolean setReadOnly() {
        // The state is pushed down to currency and the three lists only when super.setReadOnly
        // returns true, and that boolean is passed back to the caller. Because copySelf shares
        // these objects, freezing here also freezes them in any copy that shares them.
        if (super.setReadOnly()) {
            currency.setReadOnly();
            methods.setReadOnly();
            modifiableTypes.setReadOnly();
            withdrawalCurrencies.setReadOnly();
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Set the withdrawal currencies.
     */
    public void setWithdrawalCurrencies(ListTO value) {
        checkReadOnly();
        withdrawalCurrencies = value == null ? ListTO.EMPTY : value;
    }
    
    public String toString() {
        // Fields appear in the same order as in equals and hashCode, with the superclass text
        // last, inside the braces.
        StringBuffer result = new StringBuffer();
        result.append("TradingAccountTO{");
        result.append("accountId=").append(accountId);
        result.append(", ");
        result.append("activeCashBonusAmount=").append(activeCashBonusAmount);
        result.append(", ");
        result.append("amount=").append(amount);
        result.append(", ");
        result.append("currency=").append(currency);
        result.append(", ");
        result.append("isActive=").append(isActive);
        result.append(", ");
        result.append("isCurrentAccount=").append(isCurrentAccount);
        result.append(", ");
        result.append("methods=").append(methods);
        result.append(", ");
        result.append("modifiableTypes=").append(modifiableTypes);
        result.append(", ");
        result.append("pendingDepositAmount=").append(pendingDepositAmount);
        result.append(", ");
        result.append("platformType=").append(platformType);
        result.append(", ");
        result.append("withdrawalCurrencies=").append(withdrawalCurrencies);
        result.append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }
    
    /**
     * Writes this object to a custom output stream.
     *
     * @see CustomOutputStream
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Mirrors readSelf step for step: the same version cut-offs, the same field order and the
        // same placeholder slots, so that readSelf at the same version stays aligned with what is
        // written here.
        int v = out.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        // Superclass fields are written first, as readSelf expects.
        super.writeSelf(out);
        out.writeString(accountId);
        if (v >= 124) {
            out.writeCompactLong(activeCashBonusAmount);
        }
        out.writeCompactLong(amount);
        if (v >= 123) {
            out.writeCustomSerializable(currency);
        }
        // At versions 121 and 122 an empty string fills the slot that readSelf reads and discards.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: written as empty
            out.writeString("");
        }
        if (v >= 123) {
            out.writeBoolean(isActive);
        }
        if (v >= 124) {
            out.writeBoolean(isCurrentAccount);
        }
        // At versions 121 and 122 a false fills the boolean slot that readSelf reads and discards.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: written as false
            out.writeBoolean(false);
        }
        if (v >= 123) {
            out.writeCustomSerializable(methods);
        }
        if (v >= 123) {
            out.writeCustomSerializable(modifiableTypes);
        }
        if (v >= 124) {
            out.writeCompactLong(pendingDepositAmount);
        }
        // Written at every supported version, after all the version-dependent fields above it.
        out.writeString(platformType);
        if (v >= 123) {
            out.writeCustomSerializable(withdrawalCurrencies);
        }
    }
}

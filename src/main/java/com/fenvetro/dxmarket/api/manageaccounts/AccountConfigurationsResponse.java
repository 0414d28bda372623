/*
 * Holds the reply for account configurations: a list of accounts, a list of available leverages
 * with a default leverage, a ManageAccountsConfigurationTO, two maps (tradingAccountsAtmOptions
 * and tradingAccountsDepositAmounts), an error, and the request it answers. Instances follow the
 * DiffableObject life cycle. They are cloned by copying references and compared and hashed field
 * by field. diffImpl and patchImpl feed the fields through Util, and setReadOnly freezes the
 * object and each child. Setters check read-only state first, and most of them turn null into the
 * matching EMPTY constant. readSelf and writeSelf exchange the superclass data and then every
 * field in one fixed order, and they refuse protocol versions below 177.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountConfigurationsResponse extends UpdateResponse implements CustomSerializable {
    private ListTO accounts;
    private ListTO availableLeverages;
    private ManageAccountsConfigurationTO configuration;
    /**
     * A plain long with 0 as its default; unlike the object fields it has no EMPTY constant to
     * fall back on.
     */
    private long defaultLeverage;
    private ErrorTO error;
    /**
     * Shared default instance returned by getEmptyInstance; the static block at the end of the
     * class builds it and makes it read-only.
     */
    public static final AccountConfigurationsResponse EMPTY;
    private AccountConfigurationsRequest request;
    private MapTO tradingAccountsAtmOptions;
    private MapTO tradingAccountsDepositAmounts;

    /**
     * Every object field starts at its type's EMPTY constant rather than null, which keeps the
     * setReadOnly calls on the children from dereferencing null.
     */
    public AccountConfigurationsResponse() {
        this.configuration = ManageAccountsConfigurationTO.EMPTY;
        this.defaultLeverage = 0;
        // One ListTO.EMPTY reference seeds both accounts and availableLeverages.
        ListTO l = ListTO.EMPTY;
        this.availableLeverages = l;
        this.tradingAccountsDepositAmounts = MapTO.EMPTY;
        this.tradingAccountsAtmOptions = MapTO.EMPTY;
        this.accounts = l;
        this.request = AccountConfigurationsRequest.EMPTY;
        this.error = ErrorTO.EMPTY;
    }

    /**
     * Replaces the held request with whatever its change() returns and hands back that same
     * object, so a later getChangeRequest returns it too.
     */
    public ChangeRequest changeRequest() {
        AccountConfigurationsRequest changed = (AccountConfigurationsRequest)this.request.change();
        this.request = changed;
        return changed;
    }

    /**
     * Builds a fresh default instance and then overwrites all its fields from this one through
     * copySelf.
     */
    protected Object cloneInternal() {
        AccountConfigurationsResponse r = new AccountConfigurationsResponse();
        this.copySelf(r);
        return r;
    }

    /**
     * Copies references, not contents: the copy shares the same lists, maps and child objects with
     * this instance, after the superclass fields are copied.
     */
    protected void copySelf(AccountConfigurationsResponse r) {
        super.copySelf(r);
        r.configuration = this.configuration;
        r.availableLeverages = this.availableLeverages;
        r.defaultLeverage = this.defaultLeverage;
        r.tradingAccountsAtmOptions = this.tradingAccountsAtmOptions;
        r.tradingAccountsDepositAmounts = this.tradingAccountsDepositAmounts;
        r.accounts = this.accounts;
        r.request = this.request;
        r.error = this.error;
    }

    /**
     * Replaces each field, after the superclass fields, with the result of Util.diff on this value
     * and the matching field of object; patchImpl goes through the same fields in the same order
     * with Util.patch. The cast expects object to be an AccountConfigurationsResponse.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AccountConfigurationsResponse r = (AccountConfigurationsResponse)object;
        this.accounts = (ListTO)Util.diff(this.accounts, r.accounts);
        this.availableLeverages = (ListTO)Util.diff(this.availableLeverages, r.availableLeverages);
        this.configuration = (ManageAccountsConfigurationTO)Util.diff(this.configuration, r.configuration);
        this.defaultLeverage = Util.diff(this.defaultLeverage, r.defaultLeverage);
        this.error = (ErrorTO)Util.diff(this.error, r.error);
        this.request = (AccountConfigurationsRequest)Util.diff(this.request, r.request);
        this.tradingAccountsAtmOptions = (MapTO)Util.diff(this.tradingAccountsAtmOptions, r.tradingAccountsAtmOptions);
        this.tradingAccountsDepositAmounts = (MapTO)Util.diff(this.tradingAccountsDepositAmounts, r.tradingAccountsDepositAmounts);
    }

    /**
     * Runs only once super.equals has passed, then stops at the first differing field; two nulls
     * count as equal, a null never equals a non-null, and defaultLeverage compares by value.
     */
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            AccountConfigurationsResponse that = (AccountConfigurationsResponse)object;
            if (this.accounts != null) {
                if (!this.accounts.equals(that.accounts)) {
                    return false;
                }
            } else if (that.accounts != null) {
                return false;
            }

            if (this.availableLeverages != null) {
                if (!this.availableLeverages.equals(that.availableLeverages)) {
                    return false;
                }
            } else if (that.availableLeverages != null) {
                return false;
            }

            if (this.configuration != null) {
                if (!this.configuration.equals(that.configuration)) {
                    return false;
                }
            } else if (that.configuration != null) {
                return false;
            }

            if (this.defaultLeverage != that.defaultLeverage) {
                return false;
            } else {
                if (this.error != null) {
                    if (!this.error.equals(that.error)) {
                        return false;
                    }
                } else if (that.error != null) {
                    return false;
                }

                if (this.request != null) {
                    if (!this.request.equals(that.request)) {
                        return false;
                    }
                } else if (that.request != null) {
                    return false;
                }

                if (this.tradingAccountsAtmOptions != null) {
                    if (!this.tradingAccountsAtmOptions.equals(that.tradingAccountsAtmOptions)) {
                        return false;
                    }
                } else if (that.tradingAccountsAtmOptions != null) {
                    return false;
                }

                if (this.tradingAccountsDepositAmounts != null) {
                    if (!this.tradingAccountsDepositAmounts.equals(that.tradingAccountsDepositAmounts)) {
                        return false;
                    }
                } else if (that.tradingAccountsDepositAmounts != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public ListTO getAccounts() {
        return this.accounts;
    }

    public ListTO getAvailableLeverages() {
        return this.availableLeverages;
    }

    /**
     * Returns the same request field that changeRequest replaces, typed as ChangeRequest.
     */
    public ChangeRequest getChangeRequest() {
        return this.request;
    }

    public ManageAccountsConfigurationTO getConfiguration() {
        return this.configuration;
    }

    public long getDefaultLeverage() {
        return this.defaultLeverage;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return this.error;
    }

    public MapTO getTradingAccountsAtmOptions() {
        return this.tradingAccountsAtmOptions;
    }

    public MapTO getTradingAccountsDepositAmounts() {
        return this.tradingAccountsDepositAmounts;
    }

    /**
     * Starts from the superclass hash and folds in each field in equals order, multiplying by 31
     * each step and using 0 for nulls. The cast keeps only the low 32 bits of defaultLeverage, so
     * 4294967297 (2^32 + 1) contributes 1, the same as a leverage of 1.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.accounts != null ? this.accounts.hashCode() : 0);
        result = result * 31 + (this.availableLeverages != null ? this.availableLeverages.hashCode() : 0);
        result = result * 31 + (this.configuration != null ? this.configuration.hashCode() : 0);
        result = result * 31 + (int)this.defaultLeverage;
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.request != null ? this.request.hashCode() : 0);
        result = result * 31 + (this.tradingAccountsAtmOptions != null ? this.tradingAccountsAtmOptions.hashCode() : 0);
        result = result * 31 + (this.tradingAccountsDepositAmounts != null ? this.tradingAccountsDepositAmounts.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AccountConfigurationsResponse r = (AccountConfigurationsResponse)object;
        this.accounts = (ListTO)Util.patch(this.accounts, r.accounts);
        this.availableLeverages = (ListTO)Util.patch(this.availableLeverages, r.availableLeverages);
        this.configuration = (ManageAccountsConfigurationTO)Util.patch(this.configuration, r.configuration);
        this.defaultLeverage = Util.patch(this.defaultLeverage, r.defaultLeverage);
        this.error = (ErrorTO)Util.patch(this.error, r.error);
        this.request = (AccountConfigurationsRequest)Util.patch(this.request, r.request);
        this.tradingAccountsAtmOptions = (MapTO)Util.patch(this.tradingAccountsAtmOptions, r.tradingAccountsAtmOptions);
        this.tradingAccountsDepositAmounts = (MapTO)Util.patch(this.tradingAccountsDepositAmounts, r.tradingAccountsDepositAmounts);
    }

    /**
     * Version 176 throws InvalidObjectException before any byte is read, and 177 or higher
     * proceeds. The superclass data comes first, then each field in exactly the order writeSelf
     * sends it. Swapping two reads would assign one field's bytes to another or fail the cast.
     */
    public void readSelf(CustomInputStream is) throws IOException {
        int protocolVersion = is.getProtocolVersion();
        if (protocolVersion < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.readSelf(is);
            this.accounts = (ListTO)is.readCustomSerializable();
            this.availableLeverages = (ListTO)is.readCustomSerializable();
            this.configuration = (ManageAccountsConfigurationTO)is.readCustomSerializable();
            this.defaultLeverage = is.readCompactLong();
            this.error = (ErrorTO)is.readCustomSerializable();
            this.request = (AccountConfigurationsRequest)is.readCustomSerializable();
            this.tradingAccountsAtmOptions = (MapTO)is.readCustomSerializable();
            this.tradingAccountsDepositAmounts = (MapTO)is.readCustomSerializable();
        }
    }

    /**
     * Unlike the other object setters, this one does not replace null with an EMPTY constant; the
     * argument goes to checkIfNull before it is stored.
     */
    public void setAccounts(ListTO accounts) {
        this.checkReadOnly();
        this.checkIfNull(accounts);
        this.accounts = accounts;
    }

    public void setAvailableLeverages(ListTO availableLeverages) {
        this.checkReadOnly();
        this.availableLeverages = availableLeverages != null ? availableLeverages : ListTO.EMPTY;
    }

    public void setConfiguration(ManageAccountsConfigurationTO portalConfiguration) {
        this.checkReadOnly();
        portalConfiguration = portalConfiguration != null ? portalConfiguration : ManageAccountsConfigurationTO.EMPTY;
        this.configuration = portalConfiguration;
    }

    /**
     * Any long is accepted, including 0 and negatives; no range check is made.
     */
    public void setDefaultLeverage(long defaultLeverage) {
        this.checkReadOnly();
        this.defaultLeverage = defaultLeverage;
    }

    public void setError(ErrorTO error) {
        this.checkReadOnly();
        error = error != null ? error : ErrorTO.EMPTY;
        this.error = error;
    }

    /**
     * Children are frozen only when super.setReadOnly returns true, and that boolean is passed
     * back; on false nothing below runs. Each line dereferences a field, so all seven object
     * fields must be non-null at this point.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        } else {
            this.accounts.setReadOnly();
            this.availableLeverages.setReadOnly();
            this.configuration.setReadOnly();
            this.error.setReadOnly();
            this.request.setReadOnly();
            this.tradingAccountsAtmOptions.setReadOnly();
            this.tradingAccountsDepositAmounts.setReadOnly();
            return true;
        }
    }

    public void setRequest(AccountConfigurationsRequest request) {
        this.checkReadOnly();
        request = request != null ? request : AccountConfigurationsRequest.EMPTY;
        this.request = request;
    }

    public void setTradingAccountsAtmOptions(MapTO tradingAccountsAtmOptions) {
        this.checkReadOnly();
        tradingAccountsAtmOptions = tradingAccountsAtmOptions != null ? tradingAccountsAtmOptions : MapTO.EMPTY;
        this.tradingAccountsAtmOptions = tradingAccountsAtmOptions;
    }

    public void setTradingAccountsDepositAmounts(MapTO tradingAccountsDepositAmounts) {
        this.checkReadOnly();
        tradingAccountsDepositAmounts = tradingAccountsDepositAmounts != null ? tradingAccountsDepositAmounts : MapTO.EMPTY;
        this.tradingAccountsDepositAmounts = tradingAccountsDepositAmounts;
    }

    public String toString() {
        return "AccountConfigurationsResponse{accounts=" + String.valueOf(this.accounts) + ", " + "availableLeverages=" + String.valueOf(this.availableLeverages) + ", " + "configuration=" + String.valueOf(this.configuration) + ", " + "defaultLeverage=" + this.defaultLeverage + ", " + "error=" + String.valueOf(this.error) + ", " + "request=" + String.valueOf(this.request) + ", " + "tradingAccountsAtmOptions=" + String.valueOf(this.tradingAccountsAtmOptions) + ", " + "tradingAccountsDepositAmounts=" + String.valueOf(this.tradingAccountsDepositAmounts) + ", " + super.toString() + "}";
    }

    /**
     * Mirrors readSelf. Below 177 it throws before writing. Otherwise it writes the superclass
     * data and then the eight fields in the same order, with defaultLeverage as a compact long and
     * the rest as custom serializables.
     */
    public void writeSelf(CustomOutputStream os) throws IOException {
        int protocolVersion = os.getProtocolVersion();
        if (protocolVersion < 177) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.writeSelf(os);
            os.writeCustomSerializable(this.accounts);
            os.writeCustomSerializable(this.availableLeverages);
            os.writeCustomSerializable(this.configuration);
            os.writeCompactLong(this.defaultLeverage);
            os.writeCustomSerializable(this.error);
            os.writeCustomSerializable(this.request);
            os.writeCustomSerializable(this.tradingAccountsAtmOptions);
            os.writeCustomSerializable(this.tradingAccountsDepositAmounts);
        }
    }

    static {
        // The instance is made read-only right after construction, and that call also freezes the
        // EMPTY children it holds.
        EMPTY = new AccountConfigurationsResponse();
        EMPTY.setReadOnly();
    }
}

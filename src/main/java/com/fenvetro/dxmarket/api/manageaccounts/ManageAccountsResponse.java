/*
 * Carries the reply to a manage-accounts request: an account list, leverage choices with a
 * default, a configuration, two maps of per-account options and deposit amounts, the originating
 * request and an error. Setters swap null for the matching EMPTY instance so every reference field
 * stays non-null, which setReadOnly depends on when it freezes each nested object. Cloning,
 * diffing, patching, equality, hashing and stream I/O each walk the same fields, calling the
 * superclass first. readSelf and writeSelf gate fields by protocol version and must keep one
 * shared field order.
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

public class ManageAccountsResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block below makes it read-only as
     * soon as the class loads.
     */
    public static final ManageAccountsResponse EMPTY = new ManageAccountsResponse();

    static {
        EMPTY.setReadOnly();
    }

    private ListTO accounts;
    private ManageAccountsConfigurationTO configuration;
    private ListTO availableLeverages;
    /**
     * A primitive with no null form; 0 is both the constructor default and the value a fresh
     * instance keeps until it is set or read from a stream.
     */
    private long defaultLeverage;
    private MapTO tradingAccountsAtmOptions;
    private MapTO tradingAccountsDepositAmounts;
    private ManageAccountsRequest request;
    private ErrorTO error;

    /**
     * Starts every reference field at its type's EMPTY instance rather than null, the same
     * substitution the setters make.
     */
    public ManageAccountsResponse() {
        accounts = ListTO.EMPTY;
        configuration = ManageAccountsConfigurationTO.EMPTY;
        availableLeverages = ListTO.EMPTY;
        defaultLeverage = 0;
        tradingAccountsDepositAmounts = MapTO.EMPTY;
        tradingAccountsAtmOptions = MapTO.EMPTY;
        request = ManageAccountsRequest.EMPTY;
        error = ErrorTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the held request with the result of change() before returning it, so later
        // getChangeRequest calls see that same object; unlike getChangeRequest, this call alters
        // the response.
        request = (ManageAccountsRequest) request.change();
        return request;
    }

    /**
     * Creates a blank instance and fills it through copySelf, which also runs the superclass copy.
     */
    protected Object cloneInternal() {
        ManageAccountsResponse manageAccountsResponse = new ManageAccountsResponse();
        copySelf(manageAccountsResponse);
        return manageAccountsResponse;
    }

    /**
     * Copies references, not nested contents: the copy and this instance share the same lists,
     * maps, configuration, request and error objects.
     */
    protected void copySelf(ManageAccountsResponse manageAccountsResponse) {
        super.copySelf(manageAccountsResponse);
        manageAccountsResponse.accounts = accounts;
        manageAccountsResponse.configuration = configuration;
        manageAccountsResponse.availableLeverages = availableLeverages;
        manageAccountsResponse.defaultLeverage = defaultLeverage;
        manageAccountsResponse.tradingAccountsAtmOptions = tradingAccountsAtmOptions;
        manageAccountsResponse.tradingAccountsDepositAmounts = tradingAccountsDepositAmounts;
        manageAccountsResponse.request = request;
        manageAccountsResponse.error = error;
    }

    /**
     * After the superclass diff, each field becomes the Util.diff result of its current value and
     * the matching field of the given object; the argument must be a ManageAccountsResponse or the
     * cast fails.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        ManageAccountsResponse manageAccountsResponse = (ManageAccountsResponse) diffableObject;
        this.accounts = (ListTO) Util.diff(accounts, manageAccountsResponse.accounts);
        this.availableLeverages = (ListTO) Util.diff(availableLeverages, manageAccountsResponse.availableLeverages);
        this.configuration = (ManageAccountsConfigurationTO) Util.diff(configuration, manageAccountsResponse.configuration);
        this.defaultLeverage = Util.diff(defaultLeverage, manageAccountsResponse.defaultLeverage);
        this.error = (ErrorTO) Util.diff(error, manageAccountsResponse.error);
        this.request = (ManageAccountsRequest) Util.diff(request, manageAccountsResponse.request);
        this.tradingAccountsAtmOptions = (MapTO) Util.diff(tradingAccountsAtmOptions, manageAccountsResponse.tradingAccountsAtmOptions);
        this.tradingAccountsDepositAmounts = (MapTO) Util.diff(tradingAccountsDepositAmounts, manageAccountsResponse.tradingAccountsDepositAmounts);
    }

    /**
     * Reaches the cast only after super.equals accepted obj, then compares the eight fields one by
     * one, treating two nulls as equal and returning false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ManageAccountsResponse manageAccountsResponse = (ManageAccountsResponse) obj;
        if (accounts != null ? !accounts.equals(manageAccountsResponse.accounts) : manageAccountsResponse.accounts != null) {
            return false;
        }
        if (availableLeverages != null ? !availableLeverages.equals(manageAccountsResponse.availableLeverages) : manageAccountsResponse.availableLeverages != null) {
            return false;
        }
        if (configuration != null ? !configuration.equals(manageAccountsResponse.configuration) : manageAccountsResponse.configuration != null) {
            return false;
        }
        if (defaultLeverage != manageAccountsResponse.defaultLeverage) {
            return false;
        }
        if (error != null ? !error.equals(manageAccountsResponse.error) : manageAccountsResponse.error != null) {
            return false;
        }
        if (request != null ? !request.equals(manageAccountsResponse.request) : manageAccountsResponse.request != null) {
            return false;
        }
        if (tradingAccountsAtmOptions != null ? !tradingAccountsAtmOptions.equals(manageAccountsResponse.tradingAccountsAtmOptions) : manageAccountsResponse.tradingAccountsAtmOptions != null) {
            return false;
        }
        if (tradingAccountsDepositAmounts != null ? !tradingAccountsDepositAmounts.equals(manageAccountsResponse.tradingAccountsDepositAmounts) : manageAccountsResponse.tradingAccountsDepositAmounts != null) {
            return false;
        }
        return true;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public ListTO getAvailableLeverages() {
        return availableLeverages;
    }

    /**
     * Returns the stored request as is; changeRequest is the call that replaces it first.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ManageAccountsConfigurationTO getConfiguration() {
        return configuration;
    }

    public long getDefaultLeverage() {
        return defaultLeverage;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public MapTO getTradingAccountsAtmOptions() {
        return tradingAccountsAtmOptions;
    }

    public MapTO getTradingAccountsDepositAmounts() {
        return tradingAccountsDepositAmounts;
    }

    /**
     * Folds the superclass hash and each field in a fixed order with multiplier 31, a null field
     * adding 0. defaultLeverage is cast to int, keeping only its low 32 bits: 4294967296L (2^32)
     * adds 0, the same as a leverage of 0.
     */
    public int hashCode() {
        int hashCode = (super.hashCode() * 31) + (this.accounts != null ? this.accounts.hashCode() : 0);
        int hashCode2 = (this.availableLeverages != null ? this.availableLeverages.hashCode() : 0) + (hashCode * 31);
        int hashCode3 = ((this.configuration != null ? this.configuration.hashCode() : 0) + (hashCode2 * 31)) * 31 + ((int) this.defaultLeverage);
        int hashCode4 = (this.error != null ? this.error.hashCode() : 0) + (hashCode3 * 31);
        int hashCode5 = ((hashCode4 * 31) + (this.request != null ? this.request.hashCode() : 0)) * 31;
        int i = this.tradingAccountsAtmOptions != null ? this.tradingAccountsAtmOptions.hashCode() : 0;
        int i2 = (hashCode5 + i) * 31;
        int i3 = this.tradingAccountsDepositAmounts != null ? this.tradingAccountsDepositAmounts.hashCode() : 0;
        return i3 + i2;
    }

    /**
     * Mirror of diffImpl: each field is replaced by Util.patch of its current value and the
     * matching field of the given object, after the superclass has patched its own part.
     */
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        ManageAccountsResponse manageAccountsResponse = (ManageAccountsResponse) diffableObject;
        this.accounts = (ListTO) Util.patch(accounts, manageAccountsResponse.accounts);
        this.availableLeverages = (ListTO) Util.patch(availableLeverages, manageAccountsResponse.availableLeverages);
        this.configuration = (ManageAccountsConfigurationTO) Util.patch(configuration, manageAccountsResponse.configuration);
        this.defaultLeverage = Util.patch(defaultLeverage, manageAccountsResponse.defaultLeverage);
        this.error = (ErrorTO) Util.patch(error, manageAccountsResponse.error);
        this.request = (ManageAccountsRequest) Util.patch(request, manageAccountsResponse.request);
        this.tradingAccountsAtmOptions = (MapTO) Util.patch(tradingAccountsAtmOptions, manageAccountsResponse.tradingAccountsAtmOptions);
        this.tradingAccountsDepositAmounts = (MapTO) Util.patch(tradingAccountsDepositAmounts, manageAccountsResponse.tradingAccountsDepositAmounts);
    }

    /**
     * Reads fields in the exact order writeSelf emits them; changing one side alone misaligns
     * every later field. At version 151 the six base fields are read and the two maps keep their
     * current values (MapTO.EMPTY on a freshly constructed instance); from 152 on both maps are
     * read too. Versions below 150 throw InvalidObjectException.
     */
    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            // Superclass fields come first in the stream, ahead of this class's own.
            super.readSelf(customInputStream);
            this.accounts = (ListTO) customInputStream.readCustomSerializable();
            this.availableLeverages = (ListTO) customInputStream.readCustomSerializable();
            this.configuration = (ManageAccountsConfigurationTO) customInputStream.readCustomSerializable();
            // Uses the compact long encoding, matching writeCompactLong in writeSelf.
            this.defaultLeverage = customInputStream.readCompactLong();
            this.error = (ErrorTO) customInputStream.readCustomSerializable();
            this.request = (ManageAccountsRequest) customInputStream.readCustomSerializable();
            if (protocolVersion >= 152) {
                this.tradingAccountsAtmOptions = (MapTO) customInputStream.readCustomSerializable();
            }
            if (protocolVersion >= 152) {
                this.tradingAccountsDepositAmounts = (MapTO) customInputStream.readCustomSerializable();
            }
            return;
        }
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }

    /**
     * Like the other setters, calls checkReadOnly before changing anything and stores the type's
     * EMPTY instance in place of null.
     */
    public void setAccounts(ListTO listTO) {
        checkReadOnly();
        if (listTO == null) {
            listTO = ListTO.EMPTY;
        }
        this.accounts = listTO;
    }

    public void setAvailableLeverages(ListTO listTO) {
        checkReadOnly();
        if (listTO == null) {
            listTO = ListTO.EMPTY;
        }
        this.availableLeverages = listTO;
    }

    public void setConfiguration(ManageAccountsConfigurationTO manageAccountsConfigurationTO) {
        checkReadOnly();
        if (manageAccountsConfigurationTO == null) {
            manageAccountsConfigurationTO = ManageAccountsConfigurationTO.EMPTY;
        }
        this.configuration = manageAccountsConfigurationTO;
    }

    /**
     * No null case for a primitive; any long, including negatives, is stored unchanged.
     */
    public void setDefaultLeverage(long defaultLeverage) {
        checkReadOnly();
        this.defaultLeverage = defaultLeverage;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        if (errorTO == null) {
            errorTO = ErrorTO.EMPTY;
        }
        this.error = errorTO;
    }

    /**
     * Returns false without touching fields when the superclass call reports false; otherwise
     * freezes each nested object too. Every field is dereferenced with no null check, relying on
     * the constructor and setters substituting EMPTY for null.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        this.accounts.setReadOnly();
        this.availableLeverages.setReadOnly();
        this.configuration.setReadOnly();
        this.error.setReadOnly();
        this.request.setReadOnly();
        this.tradingAccountsAtmOptions.setReadOnly();
        this.tradingAccountsDepositAmounts.setReadOnly();
        return true;
    }

    public void setRequest(ManageAccountsRequest manageAccountsRequest) {
        checkReadOnly();
        if (manageAccountsRequest == null) {
            manageAccountsRequest = ManageAccountsRequest.EMPTY;
        }
        this.request = manageAccountsRequest;
    }

    public void setTradingAccountsAtmOptions(MapTO mapTO) {
        checkReadOnly();
        if (mapTO == null) {
            mapTO = MapTO.EMPTY;
        }
        this.tradingAccountsAtmOptions = mapTO;
    }

    public void setTradingAccountsDepositAmounts(MapTO mapTO) {
        checkReadOnly();
        if (mapTO == null) {
            mapTO = MapTO.EMPTY;
        }
        this.tradingAccountsDepositAmounts = mapTO;
    }

    /**
     * Lists this class's fields first, then the superclass's text, inside one pair of braces.
     */
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(256);
        stringBuffer.append("ManageAccountsResponse{");
        stringBuffer.append("accounts=").append(String.valueOf(this.accounts)).append(", ");
        stringBuffer.append("availableLeverages=").append(String.valueOf(this.availableLeverages)).append(", ");
        stringBuffer.append("configuration=").append(String.valueOf(this.configuration)).append(", ");
        stringBuffer.append("defaultLeverage=").append(this.defaultLeverage).append(", ");
        stringBuffer.append("error=").append(String.valueOf(this.error)).append(", ");
        stringBuffer.append("request=").append(String.valueOf(this.request)).append(", ");
        stringBuffer.append("tradingAccountsAtmOptions=").append(String.valueOf(this.tradingAccountsAtmOptions)).append(", ");
        stringBuffer.append("tradingAccountsDepositAmounts=").append(String.valueOf(this.tradingAccountsDepositAmounts)).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Writes the superclass part and then the fields in the order readSelf expects; the two maps
     * are written only from version 152, so a version-151 stream carries six fields after the
     * superclass part.
     */
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            super.writeSelf(customOutputStream);
            customOutputStream.writeCustomSerializable(this.accounts);
            customOutputStream.writeCustomSerializable(this.availableLeverages);
            customOutputStream.writeCustomSerializable(this.configuration);
            customOutputStream.writeCompactLong(this.defaultLeverage);
            customOutputStream.writeCustomSerializable(this.error);
            customOutputStream.writeCustomSerializable(this.request);
            if (protocolVersion >= 152) {
                customOutputStream.writeCustomSerializable(this.tradingAccountsAtmOptions);
            }
            if (protocolVersion >= 152) {
                customOutputStream.writeCustomSerializable(this.tradingAccountsDepositAmounts);
                return;
            }
            return;
        }
        // Any version below 150 is refused rather than written in a partial format.
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
}

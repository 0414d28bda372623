/*
 * Holds one regulation setting: an instrument type, a default currency, a list of currencies and a
 * platform type. Every field starts at an UNDEFINED or EMPTY value and setters swap null for those
 * same defaults, so setReadOnly can freeze each field without null checks. Copy, diff, patch,
 * equality, hashing and stream I/O all walk the four fields, with the stream order fixed as
 * currencies, defaultCurrency, instrumentType, then platformType from version 174.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegulationConfigTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block makes it read-only as soon as
     * the class loads.
     */
    public static RegulationConfigTO EMPTY = new RegulationConfigTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Field defaults match what the setters store for null, so a new instance and one set with
     * nulls hold the same values.
     */
    private TradingAccountInstrumentTypeEnum instrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
    private CurrencyTO defaultCurrency = CurrencyTO.EMPTY;
    private ListTO currencies = ListTO.EMPTY;
    private TradePlatformTypeEnum platformType = TradePlatformTypeEnum.UNDEFINED;

    protected Object cloneInternal() {
        RegulationConfigTO regulationConfigTO = new RegulationConfigTO();
        copySelf(regulationConfigTO);
        return regulationConfigTO;
    }

    /**
     * Shares references with the copy; the currency list and default currency objects are not
     * duplicated.
     */
    protected void copySelf(RegulationConfigTO regulationConfigTO) {
        super.copySelf(regulationConfigTO);
        regulationConfigTO.instrumentType = instrumentType;
        regulationConfigTO.defaultCurrency = defaultCurrency;
        regulationConfigTO.currencies = currencies;
        regulationConfigTO.platformType = platformType;
    }

    /**
     * Each field becomes Util.diff of its own value and the given object's, after the superclass
     * diff; the argument is cast to RegulationConfigTO.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        RegulationConfigTO regulationConfigTO = (RegulationConfigTO) diffableObject;
        this.currencies = (ListTO) Util.diff(currencies, regulationConfigTO.currencies);
        this.defaultCurrency = (CurrencyTO) Util.diff(defaultCurrency, regulationConfigTO.defaultCurrency);
        this.instrumentType = (TradingAccountInstrumentTypeEnum) Util.diff(instrumentType, regulationConfigTO.instrumentType);
        this.platformType = (TradePlatformTypeEnum) Util.diff(platformType, regulationConfigTO.platformType);
    }

    /**
     * Runs the per-field checks only once super.equals accepts obj; two null fields count as equal
     * and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        RegulationConfigTO regulationConfigTO = (RegulationConfigTO) obj;
        if (currencies != null ? !currencies.equals(regulationConfigTO.currencies) : regulationConfigTO.currencies != null) {
            return false;
        }
        if (defaultCurrency != null ? !defaultCurrency.equals(regulationConfigTO.defaultCurrency) : regulationConfigTO.defaultCurrency != null) {
            return false;
        }
        if (instrumentType != null ? !instrumentType.equals(regulationConfigTO.instrumentType) : regulationConfigTO.instrumentType != null) {
            return false;
        }
        if (platformType != null ? !platformType.equals(regulationConfigTO.platformType) : regulationConfigTO.platformType != null) {
            return false;
        }
        return true;
    }

    public ListTO getCurrencies() {
        return currencies;
    }

    public CurrencyTO getDefaultCurrency() {
        return defaultCurrency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public TradingAccountInstrumentTypeEnum getInstrumentType() {
        return instrumentType;
    }

    public TradePlatformTypeEnum getPlatformType() {
        return platformType;
    }

    /**
     * Combines the superclass hash, currencies, defaultCurrency, instrumentType and platformType
     * in that order with multiplier 31; i starts at 0 so a null platformType adds nothing.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (super.hashCode() * 31) + (this.currencies != null ? this.currencies.hashCode() : 0);
        int hashCode2 = ((hashCode * 31) + (this.defaultCurrency != null ? this.defaultCurrency.hashCode() : 0)) * 31;
        int hashCode3 = this.instrumentType != null ? this.instrumentType.hashCode() : 0;
        if (this.platformType != null) {
            i = this.platformType.hashCode();
        }
        return (hashCode2 + hashCode3) * 31 + i;
    }

    /**
     * Counterpart of diffImpl, applying Util.patch field by field after the superclass patch.
     */
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        RegulationConfigTO regulationConfigTO = (RegulationConfigTO) diffableObject;
        this.currencies = (ListTO) Util.patch(currencies, regulationConfigTO.currencies);
        this.defaultCurrency = (CurrencyTO) Util.patch(defaultCurrency, regulationConfigTO.defaultCurrency);
        this.instrumentType = (TradingAccountInstrumentTypeEnum) Util.patch(instrumentType, regulationConfigTO.instrumentType);
        this.platformType = (TradePlatformTypeEnum) Util.patch(platformType, regulationConfigTO.platformType);
    }

    /**
     * Mirrors writeSelf field for field. A version from 150 to 173 reads three fields and leaves
     * platformType as it was, UNDEFINED on a new instance; 174 and up also reads platformType;
     * below 150 throws InvalidObjectException.
     */
    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            super.readSelf(customInputStream);
            this.currencies = (ListTO) customInputStream.readCustomSerializable();
            this.defaultCurrency = (CurrencyTO) customInputStream.readCustomSerializable();
            this.instrumentType = (TradingAccountInstrumentTypeEnum) customInputStream.readCustomSerializable();
            if (protocolVersion >= 174) {
                this.platformType = (TradePlatformTypeEnum) customInputStream.readCustomSerializable();
                return;
            }
            return;
        }
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }

    public void setCurrencies(ListTO listTO) {
        checkReadOnly();
        if (listTO == null) {
            listTO = ListTO.EMPTY;
        }
        this.currencies = listTO;
    }

    public void setDefaultCurrency(CurrencyTO currencyTO) {
        checkReadOnly();
        if (currencyTO == null) {
            currencyTO = CurrencyTO.EMPTY;
        }
        this.defaultCurrency = currencyTO;
    }

    public void setInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentTypeEnum) {
        checkReadOnly();
        if (tradingAccountInstrumentTypeEnum == null) {
            tradingAccountInstrumentTypeEnum = TradingAccountInstrumentTypeEnum.UNDEFINED;
        }
        this.instrumentType = tradingAccountInstrumentTypeEnum;
    }

    public void setPlatformType(TradePlatformTypeEnum tradePlatformTypeEnum) {
        checkReadOnly();
        if (tradePlatformTypeEnum == null) {
            tradePlatformTypeEnum = TradePlatformTypeEnum.UNDEFINED;
        }
        this.platformType = tradePlatformTypeEnum;
    }

    /**
     * Stops and returns false if the superclass call returns false; otherwise also freezes all
     * four fields, none checked for null since defaults and setters never store null.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        this.currencies.setReadOnly();
        this.defaultCurrency.setReadOnly();
        this.instrumentType.setReadOnly();
        this.platformType.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(256);
        stringBuffer.append("RegulationConfigTO{");
        stringBuffer.append("currencies=").append(String.valueOf(this.currencies)).append(", ");
        stringBuffer.append("defaultCurrency=").append(String.valueOf(this.defaultCurrency)).append(", ");
        stringBuffer.append("instrumentType=").append(String.valueOf(this.instrumentType)).append(", ");
        stringBuffer.append("platformType=").append(String.valueOf(this.platformType)).append(", ");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Writes superclass data, then three fields, then platformType only from version 174; readSelf
     * must consume exactly the same sequence for the same version.
     */
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            super.writeSelf(customOutputStream);
            customOutputStream.writeCustomSerializable(this.currencies);
            customOutputStream.writeCustomSerializable(this.defaultCurrency);
            customOutputStream.writeCustomSerializable(this.instrumentType);
            if (protocolVersion >= 174) {
                customOutputStream.writeCustomSerializable(this.platformType);
                return;
            }
            return;
        }
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
}

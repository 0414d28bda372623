/*
 * Holds the parameters for creating a trading account: platform type, instrument type, currency,
 * leverage, a share-dealing consent value and an account type. Reference fields start at EMPTY or
 * UNDEFINED sentinels, and setters turn null into those sentinels, so setReadOnly can call into
 * each one. Copy, diff, patch, equality and hashing run the superclass step first and then cover
 * all six fields. The wire format is versioned: below 150 is refused, consent is carried from 176
 * and the account type from 191. readSelf and writeSelf must keep the same field order.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CreateTradingAccountRequestTO extends DiffableObject implements CustomSerializable {
    /**
     * Assigned and then frozen in the static block; getEmptyInstance returns this shared object.
     */
    public static CreateTradingAccountRequestTO EMPTY;

    private TradePlatformTypeEnum tradePlatformType;
    private TradingAccountInstrumentTypeEnum tradingAccountInstrumentType;
    private CurrencyTO currency;
    private long leverage;
    private BooleanTO shareDealingConsent;
    private TradingAccountTypeEnum tradingAccountTypeEnum;

    static {
        EMPTY = new CreateTradingAccountRequestTO();
        EMPTY.setReadOnly();
    }

    /**
     * Every reference field gets a sentinel and leverage starts at 0, so a fresh object equals
     * EMPTY apart from any superclass state.
     */
    public CreateTradingAccountRequestTO() {
        this.tradePlatformType = TradePlatformTypeEnum.UNDEFINED;
        this.tradingAccountInstrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
        this.currency = CurrencyTO.EMPTY;
        this.leverage = 0;
        this.shareDealingConsent = BooleanTO.EMPTY;
        this.tradingAccountTypeEnum = TradingAccountTypeEnum.UNDEFINED;
    }

    protected Object cloneInternal() {
        CreateTradingAccountRequestTO copy = new CreateTradingAccountRequestTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies all six fields by reference, so the clone shares currency and consent objects with
     * this instance.
     */
    protected void copySelf(CreateTradingAccountRequestTO out) {
        super.copySelf(out);
        out.tradePlatformType = tradePlatformType;
        out.tradingAccountInstrumentType = tradingAccountInstrumentType;
        out.currency = currency;
        out.leverage = leverage;
        out.shareDealingConsent = shareDealingConsent;
        out.tradingAccountTypeEnum = tradingAccountTypeEnum;
    }

    /**
     * Each field becomes Util's diff of its own value against the origin's. Leverage goes through
     * the long form; the other five are cast back to their field types.
     */
    protected void diffImpl(DiffableObject origin) {
        super.diffImpl(origin);
        CreateTradingAccountRequestTO o = (CreateTradingAccountRequestTO)origin;
        currency = (CurrencyTO)Util.diff(currency, o.currency);
        leverage = Util.diff(leverage, o.leverage);
        shareDealingConsent = (BooleanTO)Util.diff(shareDealingConsent, o.shareDealingConsent);
        tradePlatformType = (TradePlatformTypeEnum)Util.diff(tradePlatformType, o.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.diff(tradingAccountInstrumentType, o.tradingAccountInstrumentType);
        tradingAccountTypeEnum = (TradingAccountTypeEnum)Util.diff(tradingAccountTypeEnum, o.tradingAccountTypeEnum);
    }

    /**
     * After super.equals passes, all six fields are compared null-safely, and leverage is compared
     * as a full long.
     */
    public boolean equals(Object o) {
        if(!super.equals(o)) return false;
        CreateTradingAccountRequestTO that = (CreateTradingAccountRequestTO)o;
        if(currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        if(leverage != that.leverage) return false;
        if(shareDealingConsent != null ? !shareDealingConsent.equals(that.shareDealingConsent) : that.shareDealingConsent != null) return false;
        if(tradePlatformType != null ? !tradePlatformType.equals(that.tradePlatformType) : that.tradePlatformType != null) return false;
        if(tradingAccountInstrumentType != null ? !tradingAccountInstrumentType.equals(that.tradingAccountInstrumentType) : that.tradingAccountInstrumentType != null) return false;
        if(tradingAccountTypeEnum != null ? !tradingAccountTypeEnum.equals(that.tradingAccountTypeEnum) : that.tradingAccountTypeEnum != null) return false;
        return true;
    }

    public CurrencyTO getCurrency() {
        return currency;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLeverage() {
        return leverage;
    }

    public BooleanTO getShareDealingConsent() {
        return shareDealingConsent;
    }

    public TradePlatformTypeEnum getTradePlatformType() {
        return tradePlatformType;
    }

    public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentType() {
        return tradingAccountInstrumentType;
    }

    public TradingAccountTypeEnum getTradingAccountTypeEnum() {
        return tradingAccountTypeEnum;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31*result + (currency != null ? currency.hashCode() : 0);
        // The cast keeps only the low 32 bits, so a leverage of 4294967296 adds 0 to the hash,
        // just as 0 does; equals still tells them apart.
        result = 31*result + (int)leverage;
        result = 31*result + (shareDealingConsent != null ? shareDealingConsent.hashCode() : 0);
        result = 31*result + (tradePlatformType != null ? tradePlatformType.hashCode() : 0);
        result = 31*result + (tradingAccountInstrumentType != null ? tradingAccountInstrumentType.hashCode() : 0);
        result = 31*result + (tradingAccountTypeEnum != null ? tradingAccountTypeEnum.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject origin) {
        super.patchImpl(origin);
        CreateTradingAccountRequestTO o = (CreateTradingAccountRequestTO)origin;
        currency = (CurrencyTO)Util.patch(currency, o.currency);
        leverage = Util.patch(leverage, o.leverage);
        shareDealingConsent = (BooleanTO)Util.patch(shareDealingConsent, o.shareDealingConsent);
        tradePlatformType = (TradePlatformTypeEnum)Util.patch(tradePlatformType, o.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.patch(tradingAccountInstrumentType, o.tradingAccountInstrumentType);
        tradingAccountTypeEnum = (TradingAccountTypeEnum)Util.patch(tradingAccountTypeEnum, o.tradingAccountTypeEnum);
    }

    /**
     * Wire order is superclass, currency, leverage, consent, platform type, instrument type,
     * account type. For a stream written at version 180, consent is read but the account type is
     * not, so it keeps its current value, UNDEFINED on a new object.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.readSelf(in);
        currency = (CurrencyTO)in.readCustomSerializable();
        // Compact encoding, paired with writeCompactLong in writeSelf; reading it any other way
        // would shift every field that follows.
        leverage = in.readCompactLong();
        if(protocolVersion >= 176) {
            shareDealingConsent = (BooleanTO)in.readCustomSerializable();
        }
        tradePlatformType = (TradePlatformTypeEnum)in.readCustomSerializable();
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)in.readCustomSerializable();
        if(protocolVersion >= 191) {
            tradingAccountTypeEnum = (TradingAccountTypeEnum)in.readCustomSerializable();
        }
    }

    public void setCurrency(CurrencyTO currency) {
        checkReadOnly();
        this.currency = currency == null ? CurrencyTO.EMPTY : currency;
    }

    /**
     * Unlike the reference setters there is no sentinel substitution; the value is stored as
     * given.
     */
    public void setLeverage(long leverage) {
        checkReadOnly();
        this.leverage = leverage;
    }

    /**
     * Freezes the five reference fields only when the superclass call returns true; leverage is a
     * primitive and needs no step.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            currency.setReadOnly();
            shareDealingConsent.setReadOnly();
            tradePlatformType.setReadOnly();
            tradingAccountInstrumentType.setReadOnly();
            tradingAccountTypeEnum.setReadOnly();
            return true;
        }
        return false;
    }

    public void setShareDealingConsent(BooleanTO shareDealingConsent) {
        checkReadOnly();
        this.shareDealingConsent = shareDealingConsent == null ? BooleanTO.EMPTY : shareDealingConsent;
    }

    /**
     * Null becomes UNDEFINED, as in the two enum setters below, keeping the field callable from
     * setReadOnly.
     */
    public void setTradePlatformType(TradePlatformTypeEnum tradePlatformType) {
        checkReadOnly();
        this.tradePlatformType = tradePlatformType == null ? TradePlatformTypeEnum.UNDEFINED : tradePlatformType;
    }

    public void setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
        checkReadOnly();
        this.tradingAccountInstrumentType = tradingAccountInstrumentType == null ? TradingAccountInstrumentTypeEnum.UNDEFINED : tradingAccountInstrumentType;
    }

    public void setTradingAccountTypeEnum(TradingAccountTypeEnum tradingAccountTypeEnum) {
        checkReadOnly();
        this.tradingAccountTypeEnum = tradingAccountTypeEnum == null ? TradingAccountTypeEnum.UNDEFINED : tradingAccountTypeEnum;
    }

    /**
     * Lists the fields in the same order as the wire format and appends the superclass text last,
     * for example "CreateTradingAccountRequestTO{currency=..., leverage=0, ..., <superclass
     * text>}".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CreateTradingAccountRequestTO").append("{");
        sb.append("currency=").append(String.valueOf(currency)).append(", ");
        sb.append("leverage=").append(leverage).append(", ");
        sb.append("shareDealingConsent=").append(String.valueOf(shareDealingConsent)).append(", ");
        sb.append("tradePlatformType=").append(String.valueOf(tradePlatformType)).append(", ");
        sb.append("tradingAccountInstrumentType=").append(String.valueOf(tradingAccountInstrumentType)).append(", ");
        sb.append("tradingAccountTypeEnum=").append(String.valueOf(tradingAccountTypeEnum)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writes in the order readSelf expects. At version 175 both the consent value and the account
     * type are left out, so a reader at that version gets only four of the six fields.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.writeSelf(out);
        out.writeCustomSerializable(currency);
        out.writeCompactLong(leverage);
        if(protocolVersion >= 176) {
            out.writeCustomSerializable(shareDealingConsent);
        }
        out.writeCustomSerializable(tradePlatformType);
        out.writeCustomSerializable(tradingAccountInstrumentType);
        if(protocolVersion >= 191) {
            out.writeCustomSerializable(tradingAccountTypeEnum);
        }
    }
}

/*
 * Carries an accounts reply: the originating request, two account lists, demo and real platform
 * account ids, a consent flag, two enum classifiers and a long conversion rate. Every
 * object-valued field starts at a shared EMPTY or UNDEFINED value. The setters for request and
 * accounts reject null, and the other object setters swap null for that default. Cloning, diff,
 * patch, equality, hashing and read-only locking each walk all nine fields. Streaming writes the
 * parent first, then the fields in one fixed order, each gated by a minimum protocol version, and
 * readSelf must mirror that order and those thresholds exactly.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Defaults to the read-only AccountsRequestTO.EMPTY and is replaced by changeRequest.
     */
    private AccountsRequestTO request;
    private ListTO accounts;
    private String demoTradingPlatformAccountId;
    private String realTradingPlatformAccountId;
    private BooleanTO shareDealingConsent;
    private TradePlatformTypeEnum tradePlatformType;
    private TradingAccountInstrumentTypeEnum tradingAccountInstrumentType;
    private ListTO tradingAccounts;
    /**
     * Not set in the constructor, so it starts at 0. It is streamed only from protocol 185.
     */
    private long accountCurrencyConversionRateToUSD;

    /**
     * Locked by the static block via the overridden setReadOnly, which also locks the nested
     * defaults it holds.
     */
    public static final AccountsResponseTO EMPTY = new AccountsResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    public AccountsResponseTO() {
        request = AccountsRequestTO.EMPTY;
        accounts = ListTO.EMPTY;
        demoTradingPlatformAccountId = "";
        realTradingPlatformAccountId = "";
        shareDealingConsent = BooleanTO.EMPTY;
        tradePlatformType = TradePlatformTypeEnum.UNDEFINED;
        tradingAccountInstrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
        tradingAccounts = ListTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest()
    {
        // Stores the result of change() back into the field, so getAccountRequest and
        // getChangeRequest then return the same object that this call returns.
        request = (AccountsRequestTO) request.change();
        return request;
    }

    public AccountsRequestTO getAccountRequest()
    {
        return request;
    }

    public void setAccountRequest(AccountsRequestTO accountsRequest)
    {
        checkReadOnly();
        // Null is handed to checkIfNull rather than replaced by AccountsRequestTO.EMPTY, unlike
        // the setters for the optional fields below.
        checkIfNull(accountsRequest);
        request = accountsRequest;
    }

    /**
     * Returns the same field as getAccountRequest, typed as the base ChangeRequest.
     */
    public ChangeRequest getChangeRequest()
    {
        return request;
    }

    public ListTO getAccounts()
    {
        return accounts;
    }

    public void setAccounts(ListTO accountTOList)
    {
        checkReadOnly();
        // Same null handling as setAccountRequest. setTradingAccounts instead falls back to
        // ListTO.EMPTY.
        checkIfNull(accountTOList);
        accounts = accountTOList;
    }

    public String getDemoTradingPlatformAccountId()
    {
        return demoTradingPlatformAccountId;
    }

    public void setDemoTradingPlatformAccountId(String dtpa_id)
    {
        checkReadOnly();
        // Null becomes the empty string, so the field stays non-null and matches the constructor
        // default.
        demoTradingPlatformAccountId = dtpa_id == null ? "" : dtpa_id;
    }

    public String getRealTradingPlatformAccountId()
    {
        return realTradingPlatformAccountId;
    }

    public void setRealTradingPlatformAccountId(String trtpa_id)
    {
        checkReadOnly();
        realTradingPlatformAccountId = trtpa_id == null ? "" : trtpa_id;
    }

    public BooleanTO getShareDealingConsent()
    {
        return shareDealingConsent;
    }

    public void setShareDealingConsent(BooleanTO shareDealingConsent)
    {
        checkReadOnly();
        // Null falls back to BooleanTO.EMPTY, so setReadOnly can call setReadOnly on this field
        // without a null value.
        this.shareDealingConsent = shareDealingConsent == null ? BooleanTO.EMPTY : shareDealingConsent;
    }

    public TradePlatformTypeEnum getTradePlatformType()
    {
        return tradePlatformType;
    }

    public void setTradePlatformType(TradePlatformTypeEnum tradePlatformType)
    {
        checkReadOnly();
        // Null falls back to UNDEFINED, the constructor default.
        this.tradePlatformType = tradePlatformType == null ? TradePlatformTypeEnum.UNDEFINED : tradePlatformType;
    }

    public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentType()
    {
        return tradingAccountInstrumentType;
    }

    public void setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType)
    {
        checkReadOnly();
        this.tradingAccountInstrumentType = tradingAccountInstrumentType == null ? TradingAccountInstrumentTypeEnum.UNDEFINED : tradingAccountInstrumentType;
    }

    public ListTO geTradingAccounts()
    {
        return tradingAccounts;
    }

    public void setTradingAccounts(ListTO tradingAccountsList)
    {
        checkReadOnly();
        // Null falls back to ListTO.EMPTY.
        this.tradingAccounts = tradingAccountsList == null ? ListTO.EMPTY : tradingAccountsList;
    }

    public long getAccountCurrencyConversionRateToUSD()
    {
        return accountCurrencyConversionRateToUSD;
    }

    /**
     * Any long value is accepted; there is no range check beyond checkReadOnly.
     */
    public void setAccountCurrencyConversionRateToUSD(long accountCurrencyConversionRateToUSD)
    {
        checkReadOnly();
        this.accountCurrencyConversionRateToUSD = accountCurrencyConversionRateToUSD;
    }

    /**
     * Assigns each field's reference into obj, so a clone shares its nested request, lists,
     * consent and enum objects with this instance instead of getting copies.
     */
    protected void copySelf(AccountsResponseTO obj) {
        super.copySelf(obj);
        obj.request = request;
        obj.accounts = accounts;
        obj.tradingAccounts = tradingAccounts;
        obj.realTradingPlatformAccountId = realTradingPlatformAccountId;
        obj.demoTradingPlatformAccountId = demoTradingPlatformAccountId;
        obj.accountCurrencyConversionRateToUSD = accountCurrencyConversionRateToUSD;
        obj.tradePlatformType = tradePlatformType;
        obj.tradingAccountInstrumentType = tradingAccountInstrumentType;
        obj.shareDealingConsent = shareDealingConsent;
    }

    protected Object cloneInternal() {
        // The constructor's defaults are overwritten at once by copySelf, so the clone ends with
        // this instance's values.
        AccountsResponseTO obj = new AccountsResponseTO();
        copySelf(obj);
        return obj;
    }

    protected void diffImpl(DiffableObject another_obj) {
        super.diffImpl(another_obj);
        AccountsResponseTO another = (AccountsResponseTO) another_obj;
        // Each of the nine fields is replaced by Util.diff of its current value and the other
        // object's. The order here is alphabetical and has no tie to the stream order.
        accountCurrencyConversionRateToUSD = Util.diff(accountCurrencyConversionRateToUSD, another.accountCurrencyConversionRateToUSD);
        accounts = (ListTO) Util.diff(accounts, another.accounts);
        demoTradingPlatformAccountId = (String) Util.diff(demoTradingPlatformAccountId, another.demoTradingPlatformAccountId);
        realTradingPlatformAccountId = (String)Util.diff(realTradingPlatformAccountId, another.realTradingPlatformAccountId);
        request = (AccountsRequestTO) Util.diff(request, another.request);
        shareDealingConsent = (BooleanTO) Util.diff(shareDealingConsent, another.shareDealingConsent);
        tradePlatformType = (TradePlatformTypeEnum) Util.diff(tradePlatformType, another.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) Util.diff(tradingAccountInstrumentType, another.tradingAccountInstrumentType);
        tradingAccounts = (ListTO) Util.diff(tradingAccounts, another.tradingAccounts);
    }

    protected void patchImpl(DiffableObject change_obj) {
        super.patchImpl(change_obj);
        AccountsResponseTO change = (AccountsResponseTO) change_obj;
        // Mirrors diffImpl field for field, replacing each value with Util.patch of its current
        // value and the change's value.
        accountCurrencyConversionRateToUSD = Util.patch(accountCurrencyConversionRateToUSD, change.accountCurrencyConversionRateToUSD);
        accounts = (ListTO) Util.patch(accounts, change.accounts);
        demoTradingPlatformAccountId = (String) Util.patch(demoTradingPlatformAccountId, change.demoTradingPlatformAccountId);
        realTradingPlatformAccountId = (String)Util.patch(realTradingPlatformAccountId, change.realTradingPlatformAccountId);
        request = (AccountsRequestTO) Util.patch(request, change.request);
        shareDealingConsent = (BooleanTO) Util.patch(shareDealingConsent, change.shareDealingConsent);
        tradePlatformType = (TradePlatformTypeEnum) Util.patch(tradePlatformType, change.tradePlatformType);
        tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) Util.patch(tradingAccountInstrumentType, change.tradingAccountInstrumentType);
        tradingAccounts = (ListTO) Util.patch(tradingAccounts, change.tradingAccounts);
    }

    public boolean equals(Object o) {
        // The cast below runs only after super.equals returns true. The rate is compared with !=
        // because it is a primitive, and the other fields are compared null-safely.
        if (!super.equals(o)) return false;
        AccountsResponseTO obj = (AccountsResponseTO) o;
        if (accountCurrencyConversionRateToUSD != obj.accountCurrencyConversionRateToUSD) return false;
        if (accounts != null ? !accounts.equals(obj.accounts) : obj.accounts != null) return false;
        if (demoTradingPlatformAccountId != null ? !demoTradingPlatformAccountId.equals(obj.demoTradingPlatformAccountId) : obj.demoTradingPlatformAccountId != null) return false;
        if (realTradingPlatformAccountId != null ? !realTradingPlatformAccountId.equals(obj.realTradingPlatformAccountId) : obj.realTradingPlatformAccountId != null) return false;
        if (request != null ? !request.equals(obj.request) : obj.request != null) return false;
        if (shareDealingConsent != null ? !shareDealingConsent.equals(obj.shareDealingConsent) : obj.shareDealingConsent != null) return false;
        if (tradePlatformType != null ? !tradePlatformType.equals(obj.tradePlatformType) : obj.tradePlatformType != null) return false;
        if (tradingAccountInstrumentType != null ? !tradingAccountInstrumentType.equals(obj.tradingAccountInstrumentType) : obj.tradingAccountInstrumentType != null) return false;
        if (tradingAccounts != null ? !tradingAccounts.equals(obj.tradingAccounts) : obj.tradingAccounts != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits of the rate. For example, 5000000000
        // contributes 705032704. The + after 31 is a unary plus, so each step is still 31 * result
        // + term.
        result =  31 * + result + (int)accountCurrencyConversionRateToUSD;
        result =  31 * + result + (accounts != null ? accounts.hashCode() : 0);
        result =  31 * + result + (demoTradingPlatformAccountId != null ? demoTradingPlatformAccountId.hashCode() : 0);
        result =  31 * + result + (realTradingPlatformAccountId != null ? realTradingPlatformAccountId.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (shareDealingConsent != null ? shareDealingConsent.hashCode() : 0);
        result = 31 * result + (tradePlatformType != null ? tradePlatformType.hashCode() : 0);
        result = 31 * result + (tradingAccountInstrumentType != null ? tradingAccountInstrumentType.hashCode() : 0);
        result = 31 * result + (tradingAccounts != null ? tradingAccounts.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Lists the fields in the same alphabetical order as diffImpl, followed by the parent's
        // toString.
        return new StringBuffer().append("AccountsResponseTO{").append("accountCurrencyConversionRateToUSD=").append(accountCurrencyConversionRateToUSD).append(", ").append("accounts=").append(accounts).append(", ").append("demoTradingPlatformAccountId=").append(demoTradingPlatformAccountId).append(", ").append("realTradingPlatformAccountId=").append(realTradingPlatformAccountId).append(", ").append("request=").append(request).append(", ").append("shareDealingConsent=").append(shareDealingConsent).append(", ").append("tradePlatformType=").append(tradePlatformType).append(", ").append("tradingAccountInstrumentType=").append(tradingAccountInstrumentType).append(", ").append("tradingAccounts=").append(tradingAccounts).append(", ").append(super.toString()).append("}").toString();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean setReadOnly() {
        // Nested objects are locked only when the parent call returns true. The strings and the
        // long are left out because they hold no object that can be locked.
        if (super.setReadOnly()) {
            request.setReadOnly();
            accounts.setReadOnly();
            shareDealingConsent.setReadOnly();
            tradePlatformType.setReadOnly();
            tradingAccountInstrumentType.setReadOnly();
            tradingAccounts.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public void writeSelf(CustomOutputStream oos) throws IOException {
        int protocolVersion = oos.getProtocolVersion();
        if (protocolVersion < 12)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(oos);
        {
            // Each optional field goes out only when the stream's protocol version reaches its
            // threshold. At version 160, for example, the stream carries accounts, both ids,
            // request and tradingAccounts, and it skips the rate (185), consent (176) and both
            // enums (173). Accounts and request are written at every accepted version.
            if (protocolVersion >= 185) {
                oos.writeCompactLong(accountCurrencyConversionRateToUSD);
            }
            oos.writeCustomSerializable(accounts);
            if (protocolVersion >= 154) {
                oos.writeString(demoTradingPlatformAccountId);
            }
            if (protocolVersion >= 154) {
                oos.writeString(realTradingPlatformAccountId);
            }
            oos.writeCustomSerializable(request);
            if (protocolVersion >= 176) {
                oos.writeCustomSerializable(shareDealingConsent);
            }
            if (protocolVersion >= 173) {
                oos.writeCustomSerializable(tradePlatformType);
            }
            if (protocolVersion >= 173) {
                oos.writeCustomSerializable(tradingAccountInstrumentType);
            }
            if (protocolVersion >= 152) {
                oos.writeCustomSerializable(tradingAccounts);
            }
        }
    }

    @Override
    public void readSelf(CustomInputStream ois) throws IOException {
        int protocolVersion = ois.getProtocolVersion();
        if (protocolVersion < 12)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // The parent is read before these fields, matching writeSelf.
        super.readSelf(ois);
        {
            // The thresholds and order must match writeSelf, or later fields are read from the
            // wrong position. Fields skipped at a lower version keep the values they already had,
            // which are the constructor defaults on a freshly built instance.
            if (protocolVersion >= 185) {
                accountCurrencyConversionRateToUSD = ois.readCompactLong();
            }
            accounts = (ListTO) ois.readCustomSerializable();
            if (protocolVersion >= 154) {
                demoTradingPlatformAccountId = ois.readString();
            }
            if (protocolVersion >= 154) {
                realTradingPlatformAccountId = ois.readString();
            }
            // Replaces the default request with whatever object the stream yields, cast to
            // AccountsRequestTO.
            request = (AccountsRequestTO) ois.readCustomSerializable();
            if (protocolVersion >= 176) {
                shareDealingConsent = (BooleanTO) ois.readCustomSerializable();
            }
            if (protocolVersion >= 173) {
                tradePlatformType = (TradePlatformTypeEnum) ois.readCustomSerializable();
            }
            if (protocolVersion >= 173) {
                tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum) ois.readCustomSerializable();
            }
            // Below version 152 this list is not on the stream, so the field stays as it was.
            if (protocolVersion >= 152) {
                tradingAccounts = (ListTO) ois.readCustomSerializable();
            }
        }
    }
}

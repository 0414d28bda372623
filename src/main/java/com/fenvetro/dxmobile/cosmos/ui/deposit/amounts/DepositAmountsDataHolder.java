/*
 * Holds the deposit-amounts screen state: fallback amounts and a fallback ATM option list, plus
 * per-account maps keyed by account code. Each getter resolves the account code from
 * tradingAccountId, using the app's current account code when that id is empty. It reads the
 * per-account entry when one exists and otherwise returns the fallback fields. The maps and
 * fallbacks are set before reading, and clearTradingAccount resets the account choice.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dataholders.WatchableDataHolder;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;
import com.fenvetro.dxmobile.markets.api.deposit.RoundedDepositAmountsTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

public class DepositAmountsDataHolder extends WatchableDataHolder {
    /**
     * Fallback amounts, returned only when no per-account RoundedDepositAmountsTO is found for the
     * resolved account.
     */
    private int defaultAmount;
    private int maxAmount;
    private int minAmount;
    private TradingAccountInstrumentTypeEnum tradingAccountInstrumentTypeEnum;
    /**
     * Both maps are keyed by account code. The ATM map holds ListTO values and the deposit map
     * holds RoundedDepositAmountsTO values, as the casts below require.
     */
    private MapTO tradingAccountsAtmOptions;
    private MapTO tradingAccountsDepositAmounts;
    private ListTO depositAmounts;
    private long accountId;
    /**
     * Read once: getLastSelectedPosition returns this value and then resets it to the R.string.m5
     * text.
     */
    private String lastSelectedPosition;
    private String tradingAccountId;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public DepositAmountsDataHolder(final DXMarketApplication app) {
        super(app);
        // These defaults give every getter a value before any setter runs.
        lastSelectedPosition = getApp().getString(R.string.m5);
        depositAmounts = ListTO.EMPTY;
        tradingAccountsAtmOptions = MapTO.EMPTY;
        tradingAccountsDepositAmounts = MapTO.EMPTY;
        tradingAccountId = "";
        accountId = 0L;
    }

    private ListTO getAccountAtmOptionsList() {
        final ListTO application;

        // With no per-account deposit amounts, the fallback list is used even when the ATM map has
        // an entry for this account.
        if (isEmptyTradingAccountsDepositAmounts()) {
            application = getDepositAmounts();
        } else {
            application = (ListTO) tradingAccountsAtmOptions.get(
                    TextUtils.isEmpty(tradingAccountId)
                            ? getApp().getAccount().getAccountCode()
                            : tradingAccountId
            );
        }

        // A missing map key becomes ListTO.EMPTY, so callers get a list rather than null.
        return application == null ? ListTO.EMPTY : application;
    }

    private RoundedDepositAmountsTO getAccountDepositAmounts() {
        final RoundedDepositAmountsTO application;
        final String accountCode = TextUtils.isEmpty(tradingAccountId) ? getApp().getAccount().getAccountCode() : tradingAccountId;

        // With no map set, every account resolves to RoundedDepositAmountsTO.EMPTY.
        if (MapTO.EMPTY.equals(tradingAccountsDepositAmounts)) {
            application = RoundedDepositAmountsTO.EMPTY;
        } else {
            application = (RoundedDepositAmountsTO) tradingAccountsDepositAmounts.get(accountCode);
        }

        return application == null ? RoundedDepositAmountsTO.EMPTY : application;
    }

    /**
     * True when no map is set or the resolved account has no entry. The amount getters and
     * getAccountAtmOptionsList use it to choose between fallback and per-account values.
     */
    private boolean isEmptyTradingAccountsDepositAmounts() {
        return MapTO.EMPTY.equals(tradingAccountsDepositAmounts)
                || RoundedDepositAmountsTO.EMPTY.equals(getAccountDepositAmounts());
    }

    /**
     * With the id emptied, the getters fall back to the app's current account code.
     */
    public void clearTradingAccount() {
        tradingAccountId = "";
        tradingAccountInstrumentTypeEnum = null;
    }

    public boolean depositAmountsScreenAvailable() {
        return !getAccountAtmOptionsList().isEmpty();
    }

    public long getAccountId() {
        return accountId;
    }

    public int getDefaultAmount() {
        // For example, with tradingAccountId empty and a map entry for the current account code,
        // that entry's default is returned and the defaultAmount field is ignored.
        if (isEmptyTradingAccountsDepositAmounts()) {
            return defaultAmount;
        } else {
            return getAccountDepositAmounts().getDefaultAmount();
        }
    }

    /**
     * A position equal to the list size is the extra trailing row and maps to AtmOptionTO.EMPTY.
     * With three options, positions 0 to 2 return the options and 3 returns EMPTY.
     */
    public AtmOptionTO getDepositAmount(final int position) {
        if (MapTO.EMPTY.equals(tradingAccountsDepositAmounts)) {
            return position == getDepositAmounts().size()
                    ? AtmOptionTO.EMPTY
                    : (AtmOptionTO) getDepositAmounts().get(position);
        } else {
            ListTO list = getAccountAtmOptionsList();
            return position == list.size()
                    ? AtmOptionTO.EMPTY
                    : (AtmOptionTO) list.get(position);
        }
    }

    public ListTO getDepositAmounts() {
        return depositAmounts;
    }

    public int getDepositAmountsSize() {
        return getAccountAtmOptionsList().size();
    }

    /**
     * Reading resets the stored value, so a second call returns the R.string.m5 text.
     */
    public String getLastSelectedPosition() {
        final String position = lastSelectedPosition;
        lastSelectedPosition = getApp().getString(R.string.m5);

        return position;
    }

    public int getMaxAmount() {
        if (isEmptyTradingAccountsDepositAmounts()) {
            return maxAmount;
        } else {
            return getAccountDepositAmounts().getMaxAmount();
        }
    }

    public int getMinAmount() {
        if (isEmptyTradingAccountsDepositAmounts()) {
            return minAmount;
        } else {
            return getAccountDepositAmounts().getMinAmount();
        }
    }

    public String getTradingAccountId() {
        return tradingAccountId;
    }

    public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentTypeEnum() {
        return tradingAccountInstrumentTypeEnum;
    }

    public void setAccountId(final long accountId) {
        this.accountId = accountId;
    }

    public void setDefaultAmount(int defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDepositAmounts(final ListTO depositAmounts) {
        this.depositAmounts = depositAmounts;
    }

    public void setLastSelectedPosition(final String lastSelectedPosition) {
        // Empty or null input is stored as the R.string.pS text instead of as given.
        this.lastSelectedPosition = TextUtils.isEmpty(lastSelectedPosition)
                ? getApp().getString(R.string.pS)
                : lastSelectedPosition;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setTradingAccountId(final String tradingAccountId) {
        this.tradingAccountId = tradingAccountId;
    }

    public void setTradingAccountInstrumentTypeEnum(final TradingAccountInstrumentTypeEnum tradingAccountInstrumentTypeEnum) {
        this.tradingAccountInstrumentTypeEnum = tradingAccountInstrumentTypeEnum;
    }

    public void setTradingAccountsAtmOptions(final MapTO tradingAccountsAtmOptions) {
        this.tradingAccountsAtmOptions = tradingAccountsAtmOptions;
    }

    public void setTradingAccountsDepositAmounts(final MapTO tradingAccountsDepositAmounts) {
        this.tradingAccountsDepositAmounts = tradingAccountsDepositAmounts;
    }

}

package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <code>MakeWithdrawalDataHolder</code> is data holder for the "make withdrawal" scenario
 */
public class MakeWithdrawalDataHolder extends DataHolder {

    /**
     * Contains currency to amount value.
     */
    private final Map<CurrencyTO, Double> amountMap = new LinkedHashMap<>();

    private WithdrawalMethodTO method;

    private TradingAccountTO account;

    private CurrencyTO baseCurrency;

    private CurrencyTO currentCurrency;

    public MakeWithdrawalDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Prepare map for all available currencies. All values for all currencies should be the same at first time.
     * @param currencies available currencies
     */
    public void updateAmountForEachCurrencies(ListTO currencies) {
        amountMap.clear();
        // Every element must be a CurrencyTO, or the cast fails with ClassCastException. All
        // amounts start at 0.0, and any earlier entries are dropped.
        for (CurrencyTO currencyTO : (Iterable<CurrencyTO>) currencies) {
            amountMap.put(currencyTO, 0.0d);
        }
    }

    /**
     * Recalculate amount for each currency from the amount in the current currency.
     * @param newWithdrawalAmount current amount for withdrawal
     * @see MakeWithdrawalDataHolder#setBaseCurrency(CurrencyTO)
     */
    public void updateAmountForEachCurrencies(double newWithdrawalAmount) {
        // currentCurrency must be a key in the map; otherwise get() returns null and unboxing it
        // throws NullPointerException. An unchanged amount skips the recalculation.
        if (!amountMap.isEmpty() && amountMap.get(currentCurrency) != newWithdrawalAmount) {
            for (CurrencyTO currencyTO: amountMap.keySet()) {
                // The amount is converted to the base currency, then to each currency's rate. For
                // example, if the current rate is 2.0 and 100 is entered, the base amount is 50,
                // and a currency with rate 3.0 gets 150.
                double newAmount = LongDecimal.toDouble(currencyTO.getConversionRate()) * getBaseCurrencyAmount(newWithdrawalAmount);
                // The current currency keeps the exact value entered, not a converted one.
                if (currencyTO.equals(currentCurrency)) {
                    amountMap.put(currencyTO, newWithdrawalAmount);
                    continue;
                }
                // Every other currency stores the result of WithdrawalUtils.getRoundedDownValue.
                amountMap.put(currencyTO, WithdrawalUtils.getRoundedDownValue(newAmount));
            }
        }
    }

    /**
     * Convert current withdrawal amount to base currency amount, using conversion rate.
     *
     * @param currentAmount amount in current currency
     * @return converted amount
     */
    private double getBaseCurrencyAmount(double currentAmount) {
        // This compares identity, not equals(). Only the same object skips the division by the
        // rate.
        if (currentCurrency == baseCurrency) {
            return currentAmount;
        }
        return currentAmount / LongDecimal.toDouble(currentCurrency.getConversionRate());
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    /*
     * Get current amount for selected currency.
     */
    public double getAmountForCurrentCurrency() {
        // Returns 0.0 when the current currency is null or not in the map.
        if (amountMap.containsKey(currentCurrency)) {
            return amountMap.get(currentCurrency);
        }
        return 0.0d;
    }

    public CurrencyTO getCurrentCurrency() {
        return currentCurrency;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public double getСurrentCurrencyAmount() {
        if (amountMap.containsKey(currentCurrency)) {
            return amountMap.get(currentCurrency);
        }
        return 0d;
    }

    /**
     * Check provided value with model.
     * @param value - value to check
     * @return true if value is valid
     */
    public boolean isAmountValid(double value) {
        // This is an exact double comparison, so the value must match the stored amount bit for
        // bit.
        return getСurrentCurrencyAmount() == value;
    }

    /**
     * The main aim of this method to clear currencies cache. We should to drop all calculated values and reinitialize it
     * with default data.
     * @param newTradingAccount a trading account with currencies.
     */
    public void resetCurrencyCache(TradingAccountTO newTradingAccount) {
        // Zeroes the amounts for the new account's withdrawal currencies. The account, base and
        // current currency fields are not changed.
        updateAmountForEachCurrencies(newTradingAccount.getWithdrawalCurrencies());
    }

    @Override
    public void restore(Bundle data) {
        super.restore(data);
    }

    @Override
    public Bundle save() {
        return super.save();
    }

    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    /**
     * getBaseCurrencyAmount matches this by reference, so pass the same instance that is used as
     * the current currency.
     */
    public void setBaseCurrency(CurrencyTO currency) {
        baseCurrency = currency;
    }

    public void setCurrentCurrency(CurrencyTO currency) {
        currentCurrency = currency;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }
}

/*
 * Supplies the currencies offered in sign-up: an insertion-ordered, read-only map from each
 * MarketsCurrencyEnum to a string resource id, and a separate read-only list holding six of those
 * currencies. Both are built once per instance in the constructor, and each getter returns the
 * same object on every call. fromName resolves a text name against the list only, ignoring case,
 * and falls back to USD when nothing matches.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.ralmetro.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CurrenciesImpl implements Currencies {
    /**
     * Keys iterate in insertion order because the backing map is a LinkedHashMap, so callers that
     * render the map see USD first and COP last.
     */
    private final Map<MarketsCurrencyEnum, Integer> CURRENCIES;

    /**
     * Protected so subclasses can read it; its order (USD, EUR, JPY, GBP, CAD, PLN) differs from
     * the map's, which puts GBP and CAD before JPY.
     */
    protected final List<MarketsCurrencyEnum> CURRENCIES_LIST;

    public CurrenciesImpl() {
        // do not allowed add elements in run time
        Map<MarketsCurrencyEnum, Integer> currencies = new LinkedHashMap<>();
        currencies.put(MarketsCurrencyEnum.USD, R.string.Hp);
        currencies.put(MarketsCurrencyEnum.EUR, R.string.up);
        currencies.put(MarketsCurrencyEnum.GBP, R.string.vp);
        currencies.put(MarketsCurrencyEnum.CAD, R.string.mp);
        currencies.put(MarketsCurrencyEnum.JPY, R.string.zp);
        currencies.put(MarketsCurrencyEnum.AED, R.string.ip);
        currencies.put(MarketsCurrencyEnum.PLN, R.string.Dp);
        currencies.put(MarketsCurrencyEnum.AZN, R.string.kp);
        currencies.put(MarketsCurrencyEnum.INR, R.string.yp);
        currencies.put(MarketsCurrencyEnum.NZD, R.string.Cp);
        currencies.put(MarketsCurrencyEnum.CUP, R.string.qp);
        currencies.put(MarketsCurrencyEnum.EGP, R.string.tp);
        currencies.put(MarketsCurrencyEnum.LBP, R.string.Ap);
        currencies.put(MarketsCurrencyEnum.RMB, R.string.Ep);
        currencies.put(MarketsCurrencyEnum.AUD, R.string.jp);
        currencies.put(MarketsCurrencyEnum.ILS, R.string.xp);
        currencies.put(MarketsCurrencyEnum.RON, R.string.Fp);
        currencies.put(MarketsCurrencyEnum.CHF, R.string.np);
        currencies.put(MarketsCurrencyEnum.CZK, R.string.rp);
        currencies.put(MarketsCurrencyEnum.DKK, R.string.sp);
        currencies.put(MarketsCurrencyEnum.RUB, R.string.Gp);
        currencies.put(MarketsCurrencyEnum.BGN, R.string.lp);
        currencies.put(MarketsCurrencyEnum.HRK, R.string.wp);
        currencies.put(MarketsCurrencyEnum.CNY, R.string.op);
        currencies.put(MarketsCurrencyEnum.LKR, R.string.Bp);
        currencies.put(MarketsCurrencyEnum.COP, R.string.pp);

        // the list holds only a subset of the mapped currencies
        MarketsCurrencyEnum[] currenciesArray = new MarketsCurrencyEnum[]{
                MarketsCurrencyEnum.USD,
                MarketsCurrencyEnum.EUR,
                MarketsCurrencyEnum.JPY,
                MarketsCurrencyEnum.GBP,
                MarketsCurrencyEnum.CAD,
                MarketsCurrencyEnum.PLN,
        };

        // Once the constructor returns, the unmodifiable wrapper is the only reference to the
        // local map, so the table cannot change after construction.
        CURRENCIES = Collections.unmodifiableMap(currencies);
        CURRENCIES_LIST = Collections.unmodifiableList(Arrays.asList(currenciesArray));
    }

    @Override
    public MarketsCurrencyEnum fromName(String name) {
        for (MarketsCurrencyEnum marketsCurrencyEnum : CURRENCIES_LIST) {
            if (marketsCurrencyEnum.name().equalsIgnoreCase(name)) {
                return marketsCurrencyEnum;
            }
        }
        return MarketsCurrencyEnum.USD;
    }

    @Override
    public Map<MarketsCurrencyEnum, Integer> getCurrencies() {
        return CURRENCIES;
    }

    @Override
    public List<MarketsCurrencyEnum> getCurrenciesList() {
        return CURRENCIES_LIST;
    }

}

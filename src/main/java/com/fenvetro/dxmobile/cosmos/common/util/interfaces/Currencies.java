/*
 * Declares a lookup from a name to a currency enum, plus access to the currencies both as an
 * Integer-valued map and as a list.
 */
package com.fenvetro.dxmobile.cosmos.common.util.interfaces;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;

import java.util.List;
import java.util.Map;

public interface Currencies {
    MarketsCurrencyEnum fromName(String names);

    Map<MarketsCurrencyEnum, Integer> getCurrencies();

    List<MarketsCurrencyEnum> getCurrenciesList();
}

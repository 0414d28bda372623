/*
 * Builds two independent read-only income tables at class load, each paired with a list of its
 * keys in put order. One maps four income bands to Android string resource ids. The other, KEYWAY,
 * maps ten different bands to plain string keys. The two tables share no constant, so a value
 * taken from one list is absent from the other map.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetDisposableIncomes {

  public static final Map<MarketsNetDisposableIncomeEnum, Integer> NET_DISPOSABLE_INCOMES;
  public static final List<MarketsNetDisposableIncomeEnum> NET_DISPOSABLE_INCOMES_LIST;

  public static final Map<MarketsNetDisposableIncomeEnum, String> NET_DISPOSABLE_INCOMES_KEYWAY;
  public static final List<MarketsNetDisposableIncomeEnum> NET_DISPOSABLE_INCOMES_KEYWAY_LIST;

  static {
    // Bands in this table run lowest to highest, with BELOW_10000 first and OVER_50000 last.
    Map<MarketsNetDisposableIncomeEnum, Integer> tempMap = new LinkedHashMap<>();

    tempMap.put(MarketsNetDisposableIncomeEnum.BELOW_10000, R.string.TK);
    tempMap.put(MarketsNetDisposableIncomeEnum.BETWEEN_10000_TO_20000, R.string.UK);
    tempMap.put(MarketsNetDisposableIncomeEnum.BETWEEN_20000_TO_50000, R.string.VK);
    tempMap.put(MarketsNetDisposableIncomeEnum.OVER_50000, R.string.WK);

    NET_DISPOSABLE_INCOMES = Collections.unmodifiableMap(tempMap);
    NET_DISPOSABLE_INCOMES_LIST = Collections.unmodifiableList(new ArrayList<>(NET_DISPOSABLE_INCOMES.keySet()));

    // region KEYWAY
    Map<MarketsNetDisposableIncomeEnum, String> tempKeyway = new LinkedHashMap<>();

    // These bands run the opposite way, highest first: the list starts with OVER_1000000 and ends
    // with BELOW_5000, so index 0 of the KEYWAY list is the top band.
    tempKeyway.put(MarketsNetDisposableIncomeEnum.OVER_1000000, "net_disposable_income_over_1000000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_750001_TO_1000000, "net_disposable_income_750001_1000000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_500001_TO_750000, "net_disposable_income_500001_750000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_250001_TO_500000, "net_disposable_income_250001_500000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_100001_TO_250000, "net_disposable_income_100001_250000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_50001_TO_100000, "net_disposable_income_50001_100000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_25001_TO_50000, "net_disposable_income_25001_50000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_10001_TO_25000, "net_disposable_income_10001_25000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BETWEEN_5000_TO_10000,  "net_disposable_income_5001_10000");
    tempKeyway.put(MarketsNetDisposableIncomeEnum.BELOW_5000,  "net_disposable_income_under_5000");

    // A get on this map with a constant from NET_DISPOSABLE_INCOMES_LIST, such as BELOW_10000,
    // returns null rather than a key, and the same holds the other way round.
    NET_DISPOSABLE_INCOMES_KEYWAY = Collections.unmodifiableMap(tempKeyway);
    NET_DISPOSABLE_INCOMES_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<>(NET_DISPOSABLE_INCOMES_KEYWAY.keySet()));
    // endregion
  }
}

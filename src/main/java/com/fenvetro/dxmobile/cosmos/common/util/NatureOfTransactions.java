/*
 * Maps three transaction-nature enum constants to Android string resource ids once at class load,
 * and exposes both that map and a list of its keys as unmodifiable views.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NatureOfTransactions {

  public static final Map<MarketsNatureOfTransactionsEnum, Integer> NATURE_OF_TRANSACTIONS;
  public static final List<MarketsNatureOfTransactionsEnum> NATURE_OF_TRANSACTIONS_LIST;

  static {
    Map<MarketsNatureOfTransactionsEnum, Integer> tempMap = new LinkedHashMap<>();

    // Put order drives the list: SHORT_TERM_INVESTMENT at 0, LONG_TERM_INVESTMENT at 1, OTHER last
    // at 2.
    tempMap.put(MarketsNatureOfTransactionsEnum.SHORT_TERM_INVESTMENT, R.string.QK);
    tempMap.put(MarketsNatureOfTransactionsEnum.LONG_TERM_INVESTMENT, R.string.OK);
    tempMap.put(MarketsNatureOfTransactionsEnum.OTHER, R.string.PK);

    NATURE_OF_TRANSACTIONS = Collections.unmodifiableMap(tempMap);
    NATURE_OF_TRANSACTIONS_LIST = Collections.unmodifiableList(new ArrayList<>(NATURE_OF_TRANSACTIONS.keySet()));

  }
}

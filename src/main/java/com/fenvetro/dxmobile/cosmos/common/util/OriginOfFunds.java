/*
 * Offers two sets of funding-source choices for MarketsOriginOfFundsEnum, each an unmodifiable map
 * to Android string resource ids plus an unmodifiable list of the same keys in put order. The
 * first set has three sources. The second splits card and wire transfer into EU and non-EU
 * variants and keeps the e-wallet entry, giving five. Each list block relies on its map block
 * having run just before it.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OriginOfFunds {

    public final static Map<MarketsOriginOfFundsEnum, Integer> ORIGIN_OF_FUNDS;

    static {
        Map<MarketsOriginOfFundsEnum, Integer> sourceMap = new LinkedHashMap<>();
        sourceMap.put(MarketsOriginOfFundsEnum.CREDIT_CARD,
                R.string.lS);
        sourceMap.put(MarketsOriginOfFundsEnum.EWALLET_METHODS,
                R.string.mS);
        sourceMap.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER,
                R.string.nS);

        ORIGIN_OF_FUNDS = Collections.unmodifiableMap(sourceMap);
    }

    public final static List<MarketsOriginOfFundsEnum> ORIGIN_OF_FUNDS_LIST;

    static {
        List<MarketsOriginOfFundsEnum> list = new ArrayList<>(ORIGIN_OF_FUNDS.keySet());
        ORIGIN_OF_FUNDS_LIST = Collections.unmodifiableList(list);
    }

    // 2018 EU / non-EU origin of funds

    public final static Map<MarketsOriginOfFundsEnum, Integer> ORIGIN_OF_FUNDS_2018;

    static {
        Map<MarketsOriginOfFundsEnum, Integer> sourceMap = new LinkedHashMap<>();
        sourceMap.put(MarketsOriginOfFundsEnum.CREDIT_CARD_EU,
                R.string.gT);
        sourceMap.put(MarketsOriginOfFundsEnum.CREDIT_CARD_NON_EU,
                R.string.hT);
        // EWALLET_METHODS reuses R.string.mS from the first map, so both sets show the same entry
        // for it; changing one id without the other makes them differ.
        sourceMap.put(MarketsOriginOfFundsEnum.EWALLET_METHODS,
                R.string.mS);
        sourceMap.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER_EU,
                R.string.jT);
        sourceMap.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER_NON_EU,
                R.string.kT);

        ORIGIN_OF_FUNDS_2018 = Collections.unmodifiableMap(sourceMap);
    }

    public final static List<MarketsOriginOfFundsEnum> ORIGIN_OF_FUNDS_LIST_2018;

    static {
        // Copied list order: CREDIT_CARD_EU, CREDIT_CARD_NON_EU, EWALLET_METHODS,
        // WIRE_TRANSFER_EU, WIRE_TRANSFER_NON_EU.
        List<MarketsOriginOfFundsEnum> list = new ArrayList<>(ORIGIN_OF_FUNDS_2018.keySet());
        ORIGIN_OF_FUNDS_LIST_2018 = Collections.unmodifiableList(list);
    }
}

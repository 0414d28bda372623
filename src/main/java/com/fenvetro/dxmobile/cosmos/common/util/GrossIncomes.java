/*
 * Holds three ordered tables of gross income bands, each with a matching key list. GROSS_INCOMES
 * maps 4 bands to string resource ids, from highest to lowest. GROSS_INCOMES_CFD maps 5 bands from
 * lowest to highest: it splits the 25001–100000 range into BETWEEN_25001_TO_50000 and
 * BETWEEN_50001_TO_100000. GROSS_INCOMES_CFD_KEYWAY maps 8 bands, from highest to lowest, to
 * string keys rather than resource ids. Each list copies its map's key order, so it must be
 * declared after the static block that fills that map.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GrossIncomes {

    /**
     * Keys are bands, values are string resource ids; the order of insertion is kept.
     */
    public final static Map<MarketsGrossIncomeEnum, Integer> GROSS_INCOMES;

    static {
        Map<MarketsGrossIncomeEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsGrossIncomeEnum.OVER_250000, R.string.lz);
        map.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, R.string.hz);
        map.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_100000, R.string.iz);
        map.put(MarketsGrossIncomeEnum.LESS_THAN_25000, R.string.mz);
        GROSS_INCOMES = Collections.unmodifiableMap(map);
    }

    /**
     * Copies the keys into an ArrayList, so the list reads OVER_250000 first and LESS_THAN_25000
     * last.
     */
    public final static List<MarketsGrossIncomeEnum> GROSS_INCOMES_LIST = Collections.unmodifiableList(new ArrayList<>(GROSS_INCOMES.keySet()));

    public final static Map<MarketsGrossIncomeEnum, Integer> GROSS_INCOMES_CFD;

    static {
        Map<MarketsGrossIncomeEnum, Integer> map = new LinkedHashMap<>();
        // This map runs from low to high, the reverse of GROSS_INCOMES, and shares resource ids
        // with it for the bands both maps contain.
        map.put(MarketsGrossIncomeEnum.LESS_THAN_25000, R.string.mz);
        map.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_50000, R.string.jz);
        map.put(MarketsGrossIncomeEnum.BETWEEN_50001_TO_100000, R.string.kz);
        map.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, R.string.hz);
        map.put(MarketsGrossIncomeEnum.OVER_250000, R.string.lz);

        GROSS_INCOMES_CFD = Collections.unmodifiableMap(map);
    }

    public final static List<MarketsGrossIncomeEnum> GROSS_INCOMES_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(GROSS_INCOMES_CFD.keySet()));

    /**
     * Values are plain string keys, not resource ids, and the map covers four bands above 250000
     * that the other two maps lack.
     */
    public final static Map<MarketsGrossIncomeEnum, String> GROSS_INCOMES_CFD_KEYWAY;

    static {
        Map<MarketsGrossIncomeEnum, String> map = new LinkedHashMap<>();

        map.put(MarketsGrossIncomeEnum.OVER_1000000, "annual_income_over_1000000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_750001_TO_1000000, "annual_income_750001_1000000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_500001_TO_750000, "annual_income_500001_750000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_250001_TO_500000, "annual_income_250001_500000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_100001_TO_250000, "annual_income_100001_250000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_50001_TO_100000, "annual_income_50001_100000");
        map.put(MarketsGrossIncomeEnum.BETWEEN_25001_TO_50000, "annual_income_25001_50000");
        map.put(MarketsGrossIncomeEnum.LESS_THAN_25000, "annual_income_under_25000");

        GROSS_INCOMES_CFD_KEYWAY = Collections.unmodifiableMap(map);
    }

    public final static List<MarketsGrossIncomeEnum> GROSS_INCOMES_CFD_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<>(GROSS_INCOMES_CFD_KEYWAY.keySet()));

}

/*
 * Holds two read-only, ordered tables for average-leverage levels, each with a read-only list of
 * its keys in insertion order. The first maps enums to ints from R.string, and the second maps a
 * different set of enums to fixed strings. NONE is the only key both tables contain.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeverageAverageLevels {
	public static final Map<MarketsLeverageAverageLevelEnum, Integer> LEVERAGE_AVERAGE_LEVELS;
	static {
		Map<MarketsLeverageAverageLevelEnum, Integer> map = new LinkedHashMap<MarketsLeverageAverageLevelEnum, Integer>();
		map.put(MarketsLeverageAverageLevelEnum.NONE, R.string.qE);
		map.put(MarketsLeverageAverageLevelEnum.UP_TO_10, R.string.rE);
		map.put(MarketsLeverageAverageLevelEnum.BETWEEN_10_TO_25, R.string.mE);
		map.put(MarketsLeverageAverageLevelEnum.BETWEEN_25_TO_50, R.string.nE);
		map.put(MarketsLeverageAverageLevelEnum.BETWEEN_50_TO_100, R.string.oE);
		map.put(MarketsLeverageAverageLevelEnum.MORE_THAN_100, R.string.pE);
		LEVERAGE_AVERAGE_LEVELS = Collections.unmodifiableMap(map);
	}
	/**
	 * Index 0 is NONE and index 5 is MORE_THAN_100, following the put order above.
	 */
	public static final List<MarketsLeverageAverageLevelEnum> LEVERAGE_AVERAGE_LEVELS_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsLeverageAverageLevelEnum>(LEVERAGE_AVERAGE_LEVELS.keySet()));

	/**
	 * Values are strings rather than ints. The order runs from L_1_TO_300 down to L_1_TO_50 with
	 * NONE last, the reverse of the first table, where NONE comes first.
	 */
	public static final Map<MarketsLeverageAverageLevelEnum, String> LEVERAGE_AVERAGE_LEVELS_CLICKTRADES;
	static {
		Map<MarketsLeverageAverageLevelEnum, String> map = new LinkedHashMap<MarketsLeverageAverageLevelEnum, String>();
		map.put(MarketsLeverageAverageLevelEnum.L_1_TO_300, "average_leverage_avel_300");
		map.put(MarketsLeverageAverageLevelEnum.L_1_TO_200, "average_leverage_avel_200");
		map.put(MarketsLeverageAverageLevelEnum.L_1_TO_100, "average_leverage_avel_100");
		map.put(MarketsLeverageAverageLevelEnum.L_1_TO_50, "average_leverage_avel_50");
		map.put(MarketsLeverageAverageLevelEnum.NONE, "average_leverage_avel_none");
		LEVERAGE_AVERAGE_LEVELS_CLICKTRADES = Collections.unmodifiableMap(map);
	}
	/**
	 * Must stay below the block that fills LEVERAGE_AVERAGE_LEVELS_CLICKTRADES, since it copies
	 * that map's keys.
	 */
	public static final List<MarketsLeverageAverageLevelEnum> LEVERAGE_AVERAGE_LEVELS_CLICKTRADES_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsLeverageAverageLevelEnum>(LEVERAGE_AVERAGE_LEVELS_CLICKTRADES.keySet()));
}

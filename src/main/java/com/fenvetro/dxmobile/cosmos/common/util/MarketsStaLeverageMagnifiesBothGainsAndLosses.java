/*
 * Maps the two MarketsStaLeverageRisksEnum values to ints from R.string in a read-only,
 * insertion-ordered map, and lists the keys in that order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaLeverageMagnifiesBothGainsAndLosses {

	public static final Map<MarketsStaLeverageRisksEnum, Integer> MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES;
	static {
		Map<MarketsStaLeverageRisksEnum, Integer> map = new LinkedHashMap<MarketsStaLeverageRisksEnum, Integer>();
		map.put(MarketsStaLeverageRisksEnum.LEVERAGE_TRUE, R.string.Z50);
		map.put(MarketsStaLeverageRisksEnum.LEVERAGE_FALSE, R.string.I40);
		MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES = Collections.unmodifiableMap(map);
	}
	/**
	 * LEVERAGE_TRUE is index 0 and LEVERAGE_FALSE is index 1. The list must follow the static
	 * block whose map it copies, or the field it reads would still be unassigned.
	 */
	public static final List<MarketsStaLeverageRisksEnum> MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsStaLeverageRisksEnum>(MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES.keySet()));
}

/*
 * Maps each LeveragedTradesInCFDEnum value to a fixed string in a read-only map that keeps
 * insertion order. It exposes the keys as a read-only list in the same order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeveragedTradesInCFDs {
	public static final Map<LeveragedTradesInCFDEnum, String> LEVERAGED_TRADES_IN_CFD;
	static {
		Map<LeveragedTradesInCFDEnum, String> map = new LinkedHashMap<LeveragedTradesInCFDEnum, String>();
		map.put(LeveragedTradesInCFDEnum.MORE_THAN_50, "number_of_leverage_nol_m_50");
		map.put(LeveragedTradesInCFDEnum.BETWEEN_31_TO_50, "number_of_leverage_nol_31_50");
		map.put(LeveragedTradesInCFDEnum.BETWEEN_1_TO_30, "number_of_leverage_nol_1_30");
		map.put(LeveragedTradesInCFDEnum.NONE, "number_of_leverage_nol_none");
		LEVERAGED_TRADES_IN_CFD = Collections.unmodifiableMap(map);
	}
	/**
	 * Index 0 is MORE_THAN_50 and index 3 is NONE, so the list runs from most trades to none.
	 */
	public static final List<LeveragedTradesInCFDEnum> LEVERAGED_TRADES_IN_CFD_LIST = Collections
		.unmodifiableList(new ArrayList<LeveragedTradesInCFDEnum>(LEVERAGED_TRADES_IN_CFD.keySet()));
}

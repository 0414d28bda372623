/*
 * Maps three MarketsStaCfdStandForEnum choices to ints from R.string in a read-only map that keeps
 * put order, and lists the keys in that order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaCfdStandFor {

	public static final Map<MarketsStaCfdStandForEnum, Integer> MARKETS_STA_CFD_STAND;
	static {
		Map<MarketsStaCfdStandForEnum, Integer> map = new LinkedHashMap<MarketsStaCfdStandForEnum, Integer>();
		map.put(MarketsStaCfdStandForEnum.CONTRACTS_FOR_DIFFERENCE, R.string.A40);
		map.put(MarketsStaCfdStandForEnum.COMMISSION_FOR_DIVIDEND, R.string.x40);
		map.put(MarketsStaCfdStandForEnum.CONTRACTS_FROM_DEED, R.string.B40);
		MARKETS_STA_CFD_STAND = Collections.unmodifiableMap(map);
	}
	/**
	 * CONTRACTS_FOR_DIFFERENCE is index 0, COMMISSION_FOR_DIVIDEND is 1 and CONTRACTS_FROM_DEED is
	 * 2, so reordering the puts reorders this list.
	 */
	public static final List<MarketsStaCfdStandForEnum> MARKETS_STA_CFD_STAND_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsStaCfdStandForEnum>(MARKETS_STA_CFD_STAND.keySet()));
}

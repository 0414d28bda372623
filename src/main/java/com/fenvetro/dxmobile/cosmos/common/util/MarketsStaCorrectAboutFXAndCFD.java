/*
 * Maps three MarketsStaTrueAboutCFDEnum choices to ints from R.string in a read-only,
 * insertion-ordered map, and exposes the keys as a read-only list.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaCorrectAboutFXAndCFD {

	public static final Map<MarketsStaTrueAboutCFDEnum, Integer> MARKETS_STA_CORRECT_ABOUT_CFD;
	static {
		Map<MarketsStaTrueAboutCFDEnum, Integer> map = new LinkedHashMap<MarketsStaTrueAboutCFDEnum, Integer>();
		map.put(MarketsStaTrueAboutCFDEnum.COMPLEX_PRODUCTS, R.string.S50);
		map.put(MarketsStaTrueAboutCFDEnum.UNDERSTANDING_RISKS, R.string.C60);
		map.put(MarketsStaTrueAboutCFDEnum.BOTH_OF_ABOVE, R.string.n40);
		MARKETS_STA_CORRECT_ABOUT_CFD = Collections.unmodifiableMap(map);
	}
	/**
	 * BOTH_OF_ABOVE ends up last, at index 2, after the two choices put before it. Moving a put
	 * changes this list's order.
	 */
	public static final List<MarketsStaTrueAboutCFDEnum> MARKETS_STA_CORRECT_ABOUT_CFD_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsStaTrueAboutCFDEnum>(MARKETS_STA_CORRECT_ABOUT_CFD.keySet()));
}

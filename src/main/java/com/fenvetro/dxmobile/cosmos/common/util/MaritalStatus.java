/*
 * Maps six marital-status enum values to ints from R.string in a read-only, insertion-ordered map,
 * with a read-only list of the keys in the same order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaritalStatus {
	public static final Map<MarketsMaritalStatusEnum, Integer> MARITAL_STATUS;
	static {
		Map<MarketsMaritalStatusEnum, Integer> map = new LinkedHashMap<MarketsMaritalStatusEnum, Integer>();
		map.put(MarketsMaritalStatusEnum.SINGLE, R.string.aH);
		map.put(MarketsMaritalStatusEnum.MARRIED, R.string.YG);
		map.put(MarketsMaritalStatusEnum.ENGAGED, R.string.XG);
		map.put(MarketsMaritalStatusEnum.DIVORCED, R.string.WG);
		map.put(MarketsMaritalStatusEnum.SEPARATED, R.string.ZG);
		map.put(MarketsMaritalStatusEnum.WIDOW, R.string.bH);
		MARITAL_STATUS = Collections.unmodifiableMap(map);
	}
	/**
	 * The order is the put order, not alphabetical: SINGLE at index 0, MARRIED at 1, WIDOW at 5.
	 * It must stay after the static block because it reads MARITAL_STATUS.
	 */
	public static final List<MarketsMaritalStatusEnum> MARITAL_STATUS_LIST = Collections.unmodifiableList(new ArrayList<MarketsMaritalStatusEnum>(MARITAL_STATUS.keySet()));
}

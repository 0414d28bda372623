/*
 * Maps two MarketsStaKnowledgeOfMarketsEnum choices to ints from R.string in a read-only,
 * insertion-ordered map, with a read-only list of the keys in that order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaKnowledgeOfMarkets {

	public static final Map<MarketsStaKnowledgeOfMarketsEnum, Integer> MARKETS_STA_KNOWLEDGE_OF_MARKETS;
	static {
		Map<MarketsStaKnowledgeOfMarketsEnum, Integer> map = new LinkedHashMap<MarketsStaKnowledgeOfMarketsEnum, Integer>();
		map.put(MarketsStaKnowledgeOfMarketsEnum.CAN_BE_PACTICED, R.string.V50);
		map.put(MarketsStaKnowledgeOfMarketsEnum.DO_NOT_NEED_KNOWLEDGE, R.string.B60);
		MARKETS_STA_KNOWLEDGE_OF_MARKETS = Collections.unmodifiableMap(map);
	}
	/**
	 * CAN_BE_PACTICED is index 0 and DO_NOT_NEED_KNOWLEDGE is index 1. This list must be built
	 * after the static block, since it copies that map's keys.
	 */
	public static final List<MarketsStaKnowledgeOfMarketsEnum> MARKETS_STA_KNOWLEDGE_OF_MARKETS_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsStaKnowledgeOfMarketsEnum>(MARKETS_STA_KNOWLEDGE_OF_MARKETS.keySet()));
}

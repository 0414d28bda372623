/*
 * Maps each LoseReactionsEnum value to a fixed string in a read-only map that keeps insertion
 * order, with a read-only list of the keys in that order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoseReactions {
	public static final Map<LoseReactionsEnum, String> LOSE_REACTIONS;
	static {
		Map<LoseReactionsEnum, String> map = new LinkedHashMap<LoseReactionsEnum, String>();
		map.put(LoseReactionsEnum.THIS_IS_LIFE, "sign_up_lose_reaction_this_is_life");
		map.put(LoseReactionsEnum.KEEP_TRADING, "sign_up_lose_reaction_keep_trading");
		map.put(LoseReactionsEnum.MAYBE_CLOSE_ACCOUNT, "sign_up_lose_reaction_maybe_close_account");
		map.put(LoseReactionsEnum.WOULD_NOT_TRADE, "sign_up_lose_reaction_would_not_trade");
		LOSE_REACTIONS = Collections.unmodifiableMap(map);
	}
	/**
	 * Copies the keys after the static block has assigned LOSE_REACTIONS. THIS_IS_LIFE is index 0
	 * and WOULD_NOT_TRADE is index 3.
	 */
	public static final List<LoseReactionsEnum> LOSE_REACTIONS_LIST = Collections
		.unmodifiableList(new ArrayList<LoseReactionsEnum>(LOSE_REACTIONS.keySet()));
}

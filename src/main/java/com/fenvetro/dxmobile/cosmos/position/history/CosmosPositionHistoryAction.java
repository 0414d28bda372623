/*
 * Adapts the generic position-history action to Android by wrapping the context and UI event
 * performer in an AndroidActionData, passing the listener, account id, side, page range and time
 * window unchanged to PositionHistoryAction.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;

import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.PositionHistoryAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosPositionHistoryAction extends PositionHistoryAction {

	public CosmosPositionHistoryAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
			int accountId, PositionSideEnum side, int startPage, int endPage, long timeFrom, long tieTo) {
		super(new AndroidActionData(context, performer), listener, accountId, side, startPage, endPage, timeFrom, tieTo);
	}

}

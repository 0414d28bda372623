/*
 * Android-side bonus approval action that wraps the context and event performer in
 * AndroidActionData and passes it, with the listener, the bonus id list and the dismissAll flag,
 * unchanged to BonusApprovalAction.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.model.BonusApprovalAction;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosBonusApprovalAction extends BonusApprovalAction {
	public CosmosBonusApprovalAction(Context context, UIEventPerformer performer, LiveObjectListener listener, ListTO bonusIds, boolean dismissAll) {
		super(new AndroidActionData(context, performer), listener, bonusIds, dismissAll);
	}
}

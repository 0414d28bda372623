/*
 * Android entry point for accepting the risk caution. It adapts a Context and UIEventPerformer
 * into the AndroidActionData that the base RiskCautionAcceptAction expects, and forwards the
 * result listener unchanged.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.model.RiskCautionAcceptAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * <code>RiskCautionAcceptAction</code> represents action that accepts Risk Caution by the user.
 *
 */
public class CosmosRiskCautionAcceptAction extends RiskCautionAcceptAction {
	public CosmosRiskCautionAcceptAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
		super(new AndroidActionData(context, performer), listener);
	}
}

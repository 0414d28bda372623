/*
 * Deposit URL action that passes its arguments to DepositUrlAction and then records the device
 * screen size. Three constructors wrap the context and event performer in an AndroidActionData.
 * The fourth takes an AtomicRequestContext directly. Every constructor then copies the current
 * configuration's width and height in dp into the action.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.content.res.Configuration;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.model.DepositUrlAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosDepositUrlAction extends DepositUrlAction {
	public CosmosDepositUrlAction(Context context, UIEventPerformer eventPerformer, DepositBonusRequestTypeEnum bonusRequestType, LiveObjectListener listener) {
		super(new AndroidActionData(context, eventPerformer), listener, bonusRequestType);
		setScreenSize(context);
	}

	public CosmosDepositUrlAction(Context context, AtomicRequestContext atomicRequestContext, DepositBonusRequestTypeEnum bonusRequestType, LiveObjectListener listener) {
		super(atomicRequestContext, listener, bonusRequestType);
		setScreenSize(context);
	}

	public CosmosDepositUrlAction(Context context, UIEventPerformer eventPerformer, String method, boolean isSignUp, LiveObjectListener listener) {
		super(new AndroidActionData(context, eventPerformer), listener, method, isSignUp);
		setScreenSize(context);
	}

	public CosmosDepositUrlAction(Context context, UIEventPerformer eventPerformer, String method, boolean isSignUp, String signType, LiveObjectListener listener) {
		super(new AndroidActionData(context, eventPerformer), listener, method, isSignUp, signType);
		setScreenSize(context);
	}

	private void setScreenSize(Context context){
		Configuration configuration = context.getResources().getConfiguration();
		// Both values are in dp from the current configuration, so they change with rotation and
		// depend on when the action is built.
		setScreenSize(configuration.screenWidthDp, configuration.screenHeightDp);
	}
}

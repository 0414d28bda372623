package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.model.ClientSignatureAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Cosmos-specific action for creating client signature.
 *
 */
public class CosmosClientSignatureAction extends ClientSignatureAction {

	/**
	 * Creates action to get the client signature.
	 *
	 * @param context application context
	 * @param performer app event performer
	 * @param listener action result listener
	 * @param requestPhrase server request phrase string
	 */
	public CosmosClientSignatureAction(Context context, UIEventPerformer performer, LiveObjectListener listener, String requestPhrase) {
		// The request phrase is passed through unchanged; only the context and performer are
		// bundled into AndroidActionData for the model action.
		super(new AndroidActionData(context, performer), listener, requestPhrase);
	}
}

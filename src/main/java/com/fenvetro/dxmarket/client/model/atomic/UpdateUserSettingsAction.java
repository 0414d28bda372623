/*
 * Sends an update of one user setting. The setting kind and a transfer object payload are placed
 * on the change request created by an UpdateUserSettingsLO, which is fetched from the registry by
 * key.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.lo.UpdateUserSettingsLO;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsRequest;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdateUserSettingsAction extends AbstractAtomicRequestPerformer {

	private final UserSettingsEnum settingsEnum;
	private final TransferObject transferObject;
	
	public UpdateUserSettingsAction(AtomicRequestContext context, LiveObjectListener listener, UserSettingsEnum settingsEnum, TransferObject transferObject) {
		super(context, listener);
		this.transferObject = transferObject;
		this.settingsEnum = settingsEnum;
	}

	public UpdateUserSettingsAction(AtomicRequestContext context, LiveObjectListener listener, UserSettingsEnum settingsEnum) {
		// Without a payload, the request carries ErrorTO.EMPTY as its data rather than null.
		this(context, listener, settingsEnum, ErrorTO.EMPTY);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lo) {
		// Relies on the live object from constructLiveObject producing an
		// UpdateUserSettingsRequest; any other request type throws ClassCastException here.
		UpdateUserSettingsRequest request = (UpdateUserSettingsRequest) lo.newChangeRequest();
		request.setUserSettingsEnum(settingsEnum);
		request.setData(transferObject);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		// This getInstance takes the key first and the registry second, the reverse of the order
		// used by the other actions' getInstance calls.
		return UpdateUserSettingsLO.getInstance(key, registry);
	}
}

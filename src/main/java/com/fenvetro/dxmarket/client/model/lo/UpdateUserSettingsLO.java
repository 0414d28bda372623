/*
 * Keeps one named live object per registry for updating user settings, starting from an empty
 * UpdateUserSettingsResponse.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdateUserSettingsLO extends AbstractLO {
	
	public UpdateUserSettingsLO(String name) {
		this(name, new UpdateUserSettingsResponse());
	}

	public static UpdateUserSettingsLO getInstance(LiveObjectRegistry registry) {
		return getInstance("UpdateUserSettings", registry);
	}

	protected UpdateUserSettingsLO(String name, UpdateUserSettingsResponse response) {
		super(name, response);
	}

	/**
	 * Takes the name before the registry, unlike the other getInstance methods, and creates and
	 * registers an instance only when the lookup returns null.
	 */
	public static UpdateUserSettingsLO getInstance(String oid, LiveObjectRegistry registry) {
		UpdateUserSettingsLO result = (UpdateUserSettingsLO) registry.getLiveObject(oid);
		if (result == null) {
			result = new UpdateUserSettingsLO(oid);
			registry.register(result);
		}
		return result;
	}
}

/*
 * Live object for setting updates, kept one per name in a LiveObjectRegistry, starting from a new
 * UpdatePlatformSettingsResponse and producing update requests.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.lo;

import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdatePlatformSettingsLO extends AbstractLO {

    private UpdatePlatformSettingsLO(String name) {
        super(name, new UpdatePlatformSettingsResponse());
    }

    /**
     * The private constructor makes this the only way to get an instance, so repeated lookups with
     * one name share one registered object.
     */
    public static UpdatePlatformSettingsLO getInstance(LiveObjectRegistry liveObjectRegistry, String name) {
        UpdatePlatformSettingsLO l = (UpdatePlatformSettingsLO) liveObjectRegistry.getLiveObject(name);

        if (l == null) {
            l = new UpdatePlatformSettingsLO(name);
            liveObjectRegistry.register(l);
        }
        return l;
    }

    /**
     * The cast relies on newChangeRequest returning an UpdatePlatformSettingsRequest for this
     * object.
     */
    public UpdatePlatformSettingsRequest newRequest() {
        return (UpdatePlatformSettingsRequest) newChangeRequest();
    }
}

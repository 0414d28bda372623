/*
 * Live object standing for the platform settings query, kept by name in a LiveObjectRegistry and
 * holding a PlatformSettingsResponse as its initial state.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.lo;

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PlatformSettingsLO extends AbstractLO {

    private PlatformSettingsLO(String name) {
        super(name, new PlatformSettingsResponse());
    }

    public static PlatformSettingsLO getInstance(LiveObjectRegistry liveObjectRegistry, String name) {
        // Reuses the object registered under this name and creates and registers one only when
        // none exists; the cast throws ClassCastException if another live object type holds the
        // name.
        PlatformSettingsLO l = (PlatformSettingsLO) liveObjectRegistry.getLiveObject(name);

        if (l == null) {
            l = new PlatformSettingsLO(name);
            liveObjectRegistry.register(l);
        }
        return l;
    }

    public PlatformSettingsRequest newRequest() {
        return (PlatformSettingsRequest) newChangeRequest();
    }
}

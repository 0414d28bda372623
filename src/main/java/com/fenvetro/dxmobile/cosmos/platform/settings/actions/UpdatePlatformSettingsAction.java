/*
 * Builds a request that changes platform setting values on the server. Each addSettingUpdate call
 * wraps the new value in a StringTO and stores it under its name in one MapTO. The base performer
 * then gets an UpdatePlatformSettingsLO from the registry, sends the request built by
 * constructActionRequest and reports to the listener passed in.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.settings.lo.UpdatePlatformSettingsLO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdatePlatformSettingsAction extends AbstractAtomicRequestPerformer {
    /**
     * Collects every update added to this instance; each request it builds sends the whole map.
     */
    private final MapTO updates;

    public UpdatePlatformSettingsAction(Context context, LiveObjectListener liveObjectListener) {
        super(new AndroidActionData(context, new FifoUIEventPerformer()), liveObjectListener);
        updates = new MapTO();
    }

    public UpdatePlatformSettingsAction addSettingUpdate(String name, String update) {
        StringTO stringTO = new StringTO();
        stringTO.setValue(update);
        updates.put(name, stringTO);
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // No timestamp is set here, unlike the request built by GetPlatformSettingsAction.
        UpdatePlatformSettingsRequest r = ((UpdatePlatformSettingsLO)liveObject).newRequest();
        r.setUpdates(updates);
        return r;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry liveObjectRegistry) {
        return UpdatePlatformSettingsLO.getInstance(liveObjectRegistry, name);
    }
}

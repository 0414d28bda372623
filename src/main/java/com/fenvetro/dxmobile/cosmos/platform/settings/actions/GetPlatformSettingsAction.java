/*
 * Builds a request that asks the server for the values of named platform settings. Callers add
 * names through the chained add methods. The base performer then gets a PlatformSettingsLO from
 * the registry via constructLiveObject and asks constructActionRequest for the request to send.
 * That request carries every name collected so far and the current time, and results reach the
 * listener given to the constructor.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.settings.lo.PlatformSettingsLO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.List;

public class GetPlatformSettingsAction extends AbstractAtomicRequestPerformer {
    /**
     * Accumulates names across add calls and nothing clears it, so each request built by this
     * instance carries all names added before it.
     */
    private final ListTO settingsList;

    public GetPlatformSettingsAction(Context context, LiveObjectListener liveObjectListener) {
        super(new AndroidActionData(context, new FifoUIEventPerformer()), liveObjectListener);
        this.settingsList = new ListTO();
    }

    public GetPlatformSettingsAction addSettingName(String settingName) {
        StringTO stringTO = new StringTO();
        stringTO.setValue(settingName);
        settingsList.add(stringTO);
        return this;
    }

    /**
     * A null list throws NullPointerException in the loop; unlike the event's version, empty or
     * duplicate names are added as given.
     */
    public GetPlatformSettingsAction addSettingNames(List<String> settings) {
        for (String s : settings) {
            StringTO stringTO = new StringTO();
            stringTO.setValue(s);
            settingsList.add(stringTO);
        }
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        PlatformSettingsRequest r = ((PlatformSettingsLO)liveObject).newRequest();
        // Stamped at build time, so each request built gets its own send time.
        r.setTimestamp(System.currentTimeMillis());
        r.setSettingList(settingsList);
        return r;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry liveObjectRegistry) {
        return PlatformSettingsLO.getInstance(liveObjectRegistry, name);
    }
}

package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Keeps one flag for the notification-settings controller: true until its default indication has
 * been hidden once, and set back to true whenever that screen stops.
 */
public class NotificationSettingsDataHolder extends DataHolder {
    boolean isFirstLaunch = true;

    public NotificationSettingsDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        isFirstLaunch = firstLaunch;
    }
}

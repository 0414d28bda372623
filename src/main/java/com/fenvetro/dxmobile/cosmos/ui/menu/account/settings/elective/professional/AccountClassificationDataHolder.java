/*
 * Holds one per-screen flag for account classification. isFirstLaunch starts true, the view
 * controller shows its loading indication only while the flag is true, and it sets the flag back
 * to true on stop.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AccountClassificationDataHolder extends DataHolder {
    boolean isFirstLaunch;

    public AccountClassificationDataHolder(DXMarketApplication application) {
        super(application);
        this.isFirstLaunch = true;
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        this.isFirstLaunch = isFirstLaunch;
    }
}

/*
 * Supplies the app-specific query parameters for the inherited events hub and keeps one lazily
 * created instance in the inherited instance field. Each override returns a name=value fragment
 * ending in '&'; for example, a demo login gives platformId=25& and tradingAccountType=DEMO&.
 */
package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.dxmarket.client.event.EventsHub;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.ralmetro.android.R;

public class CosmosEventsHub extends EventsHub {

    public static EventsHub getInstance() {
        if (instance == null) {
            instance = new CosmosEventsHub();
        }
        return instance;
    }

    @Override
    protected String getPlatformId() {
        return String.format("platformId=%s&", isDemo() ? "25" : "24");
    }

    @Override
    protected String getAppSource() {
        return String.format("appSource=%s&", app.getApplicationContext().getString(R.string.Rw));
    }

    @Override
    protected String getTradingAccountType() {
        return String.format("tradingAccountType=%s&", isDemo() ? "DEMO" : "LIVE");
    }

    public boolean isDemo() {
        return app.getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
    }
}

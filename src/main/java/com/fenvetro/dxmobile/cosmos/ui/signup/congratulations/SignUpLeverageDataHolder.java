/*
 * Shared state for picking leverage during sign-up: a default value, the value the server returned
 * and the ratio the user picked. It also keeps flags for whether the server has answered and
 * whether this is the first launch.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class SignUpLeverageDataHolder extends DataHolder {

    /**
     * Event key passed to dataChanged whenever the user picks a ratio.
     */
    public static final String EVENT_SEND_SELECTED_LEVERAGE_TO_SERVER = "ApplyLeverageEvent";

    private String defaultValue;
    private boolean isLeverageUpdatedOnServer;
    private String serverLeverageValue;
    /**
     * Zero until a ratio is picked; isFirstLaunch starts true and changes only through
     * setFirstLaunch.
     */
    private long userSelectedRatio = 0;
    private boolean isFirstLaunch = true;

    public SignUpLeverageDataHolder(DXMarketApplication application) {
        super(application);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getServerLeverageValue() {
        return serverLeverageValue;
    }

    public long getUserSelectedRatio() {
        return userSelectedRatio;
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public boolean isLeverageUpdatedOnServer() {
        return isLeverageUpdatedOnServer;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        isFirstLaunch = firstLaunch;
    }

    /**
     * Storing any response, null included, also sets the updated-on-server flag, and nothing here
     * clears it.
     */
    public void setLeverageResponse(String leverageResponse) {
        this.isLeverageUpdatedOnServer = true;
        this.serverLeverageValue = leverageResponse;
    }

    /**
     * Calls dataChanged with the send key on every call, even when the ratio is unchanged.
     */
    public void setSelectedLeverageRatio(long ratio) {
        this.userSelectedRatio = ratio;
        dataChanged(EVENT_SEND_SELECTED_LEVERAGE_TO_SERVER);
    }
}

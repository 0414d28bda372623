/*
 * Compares a requested platform name with the current login and asks the subclass to switch only
 * when the two differ.
 */
package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.dxmarket.client.net.address.Demo;
import com.fenvetro.dxmarket.client.net.address.Live;

public abstract class CosmosPlatformSwitcher {

    /**
     * Passing true to updatePlatform means the switch goes from live to demo.
     */
    public void trySwitch(String platformName, boolean isLoggedInToDemo) {
        if (isNeedToSwitch(platformName, isLoggedInToDemo)) {
            updatePlatform(!isLoggedInToDemo);
        }
    }

    protected abstract void updatePlatform(boolean isSwitchedToDemo);

    public boolean isNeedToSwitch(String platformName, boolean isLoggedInToDemo) {
        // Names match case-insensitively, and an unknown or null name never switches. For example,
        // the Demo name while logged into live gives true, so trySwitch calls
        // updatePlatform(true).
        if (Demo.INSTANCE.getName().equalsIgnoreCase(platformName)) {
            return !isLoggedInToDemo;
        } else if (Live.INSTANCE.getName().equalsIgnoreCase(platformName)) {
            return isLoggedInToDemo;
        }
        return false;
    }
}

/*
 * Pairs a setting name with a value of any type; the adapter builds one wrapper per shown setting
 * and chooses the row layout from the name.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

public class PlatformSettingWrapper<T> {

    private String platformSettingName;

    private T platformSettingValue;

    public String getPlatformSettingName() {
        return platformSettingName;
    }

    public T getPlatformSettingValue() {
        return platformSettingValue;
    }

    public void setPlatformSettingName(String platformSettingName) {
        this.platformSettingName = platformSettingName;
    }

    public void setPlatformSettingValue(T platformSettingValue) {
        this.platformSettingValue = platformSettingValue;
    }
}

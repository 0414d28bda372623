/*
 * Adds toolbar styling to the shared text settings: a background color, header text and header
 * text color, all strings. The background color also has a setter, so it can be replaced after
 * construction.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.customizations;

public class ToolbarCustomization extends Customization {
    private String backgroundColor;
    private String headerText;
    private String headerTextColor;

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getHeaderTextColor() {
        return this.headerTextColor;
    }

    public String getHeaderText() {
        return this.headerText;
    }

    /**
     * The value is stored exactly as given, with no format check, so a null or malformed color
     * string is kept.
     */
    public void setBackgroundColor(String str) {
        this.backgroundColor = str;
    }
}

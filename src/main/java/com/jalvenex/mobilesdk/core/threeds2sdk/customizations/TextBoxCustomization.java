/*
 * Adds text box border styling to the shared text settings: a border color string, an integer
 * border width and an integer corner radius, each read through a getter.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.customizations;

public class TextBoxCustomization extends Customization {
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;

    public String getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }
}

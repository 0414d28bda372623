/*
 * Extends the shared text styling with a button background color string and an integer corner
 * radius, each read through a getter.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.customizations;

public class ButtonCustomization extends Customization {
    private String backgroundColor;
    private int cornerRadius;

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }
}

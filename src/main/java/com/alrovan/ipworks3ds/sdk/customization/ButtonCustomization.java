/*
 * Button styling: a background color string and a corner radius on top of the inherited text
 * styling.
 */
package com.alrovan.ipworks3ds.sdk.customization;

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

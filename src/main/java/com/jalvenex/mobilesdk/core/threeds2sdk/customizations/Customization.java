/*
 * Holds the text styling that the button, text box and toolbar classes inherit: a font name, a
 * text color string and an integer font size.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.customizations;

public class Customization {
    private String fontName;
    private String textColor;
    private int fontSize;

    public String getTextColor() {
        return this.textColor;
    }

    public String getFontName() {
        return this.fontName;
    }

    public int getFontSize() {
        return this.fontSize;
    }
}

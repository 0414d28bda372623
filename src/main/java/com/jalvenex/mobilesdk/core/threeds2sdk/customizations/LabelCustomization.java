package com.jalvenex.mobilesdk.core.threeds2sdk.customizations;

/**
 * Label styling; adds the heading label's text settings to the inherited text styling.
 */
public class LabelCustomization extends Customization {
    private String headingTextColor;
    private String headingTextFontName;
    private int headingTextFontSize;

    public String getHeadingTextColor() {
        return this.headingTextColor;
    }

    public String getHeadingTextFontName() {
        return this.headingTextFontName;
    }

    public int getHeadingTextFontSize() {
        return this.headingTextFontSize;
    }
}

/*
 * A text piece with an int style. NEWLINE is a shared sentinel recognized only by identity, so a
 * separately built Label("", 0) is not a newline.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class Label {

    public static final Label NEWLINE = new Label("", 0);

    public final int color;
    public String text;

    public Label(String text, int fontStyle) {
        if (text == null) {
            throw new NullPointerException();
        }
        this.text = text;
        // The fontStyle argument is stored in the field named color.
        color = fontStyle;
    }

    public boolean isNewLine() {
        return NEWLINE == this;
    }
}

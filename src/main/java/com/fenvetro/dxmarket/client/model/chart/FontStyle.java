/*
 * Packs font style into int bit flags: bit value 1 means bold, and values 2 and 4 are size bits.
 * Both size bits set means undefined size, so isBig and isSmall mask both and need exactly one.
 * For example, 3 is bold and big, while 6 is neither big nor small.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class FontStyle {

    public static int FONT_STYLE_DEFAULT = 0x0;

    public static int FONT_STYLE_BOLD = 0x1;

    public static int FONT_STYLE_BIG = 0x2;
    public static int FONT_STYLE_SMALL = 0x4;
    public static int FONT_STYLE_SIZE_MASK = FONT_STYLE_BIG | FONT_STYLE_SMALL;

    public static int FONT_STYLE_SIZE_UNDEFINED = FONT_STYLE_BIG | FONT_STYLE_SMALL;

    public static boolean isBold(int font_style) {
        return (font_style & FONT_STYLE_BOLD) != 0;
    }

    public static boolean isBig(int font_style) {
        return (font_style & FONT_STYLE_SIZE_MASK) == FONT_STYLE_BIG;
    }

    public static boolean isSmall(int font_style) {
        return (font_style & FONT_STYLE_SIZE_MASK) == FONT_STYLE_SMALL;
    }

}

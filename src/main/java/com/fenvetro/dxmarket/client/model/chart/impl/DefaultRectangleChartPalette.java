package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartPalette;

/**
 * Color palette for Chart library.
 *
 */
public class DefaultRectangleChartPalette implements ChartPalette {

    /**
     * Palette codes start at 1000 so that old study color
     * ordinals, which had no palette code, can be mapped
     * onto the new palette codes.
     */
    private static final int CUSTOM_PALLETE_INDEX_SHIFT = 1000;
    /**
     * 40 colours, stored row by row as 8 rows of 5, matching CUSTOM_PALETTE_WIDTH and
     * CUSTOM_PALETTE_HEIGHT.
     */
    private static final int[] CUSTOM_PALETTE = new int[] {
        -3790037, -1491137, -33925, -19276, -65536,
        -2983915, -1405914, -19357, -13937, -31744,
        -3030501, -925659, -2951, -1341, -5632,
        -8545998, -6111150, -3940994, -1835113, -5905920,
        -15099721, -13124645, -9052682, -6361857, -15811095,
        -12419640, -10314781, -8737041, -6173697, -16751134,
        -7317308, -5278746, -3567617, -2444545, -7003137,
        -9013642, -5921371, -2763307, -1, -9145228
    };

    /**
     * Maps previous used color index to new custom palette code.
     */
    private static final int[] DEFAULT_PALETTE_MAPPING = new int[] {
        34, 24, 9, 29, 39,
        2, 14, 4, 19
    };


    /**
     * Width times height must equal CUSTOM_PALETTE.length, or composed indices run past the array.
     */
    private static final int CUSTOM_PALETTE_WIDTH = 5;
    private static final int CUSTOM_PALETTE_HEIGHT = 8;

    private int getColorForCustom(int code) {
        // Valid codes are 1000 to 1039; anything else throws ArrayIndexOutOfBoundsException.
        return CUSTOM_PALETTE[code - CUSTOM_PALLETE_INDEX_SHIFT];
    }

    public int composeColorIndex(int y, int x) {
        // Row-major code, e.g. y = 2, x = 3 gives 1000 + 2 * 5 + 3 = 1013.
        return CUSTOM_PALLETE_INDEX_SHIFT + y * width() + x;
    }

    /**
     * Returns color by its index
     */
    @Override
    public int getColorByCode(int colorIndex) {
        if(colorIndex >= CUSTOM_PALLETE_INDEX_SHIFT) {
            return getColorForCustom(colorIndex);
        }
        //else old color ordinal, mapped to a palette code
        return getColorForCustom(normalizeIndex(colorIndex));
    }

    public int height() {
        return CUSTOM_PALETTE_HEIGHT;
    }

    public int normalizeIndex(int code) {
        // Old ordinals 0 to 8 are mapped, e.g. 2 becomes 1000 + 9 = 1009; other values below 1000
        // throw.
        return code < CUSTOM_PALLETE_INDEX_SHIFT ? DEFAULT_PALETTE_MAPPING[code] + CUSTOM_PALLETE_INDEX_SHIFT : code;
    }

    public int width() {
        return CUSTOM_PALETTE_WIDTH;
    }

}

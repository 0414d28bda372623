/*
 * Supplies MultiColorView with a color count and one color for each index.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

public interface MultiColorViewAdapter {
    int getColorsCount();
    int getColor(int index);
}

/*
 * Reports exactly one color and ignores the index, so MultiColorView fills its whole area with
 * that color.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

public class SingleColorAdapter implements MultiColorViewAdapter {

    private final int color;

    public SingleColorAdapter(int color) {

        this.color = color;

    }

    @Override
    public int getColorsCount() {
        return 1;
    }

    @Override
    public int getColor(int index) {

        return color;

    }

}

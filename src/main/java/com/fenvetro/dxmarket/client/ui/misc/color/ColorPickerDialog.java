/*
 * Builds a dialog showing a grid of color swatches taken from a DefaultRectangleChartPalette, with
 * palette.height() rows of palette.width() MultiColorViews. build() stores the initial index and
 * callback before it calls prepareView(), because the swatch to highlight is chosen while the
 * views are created. A click on a swatch passes that swatch's palette index to the callback and
 * moves the selected overlay onto it. The dialog does not close itself on a click. onStart sizes
 * the window from the same dimension resource that sizes each swatch.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.ralmetro.android.R;

public class ColorPickerDialog extends AlertDialog {

    /**
     * Overlay drawn on every swatch that is not selected; it is also MultiColorView's default
     * overlay.
     */
    public static final int CHART_COLOR_TITLE = R.drawable.k0;

    /**
     * Overlay that marks the one currently selected swatch.
     */
    public static final int CHART_SELECTED_COLOR = R.drawable.q0;

    /**
     * The order matters: setInitialColorIndex must run before prepareView(), because a later
     * change would not re-highlight any view that has already been built.
     */
    public static ColorPickerDialog build(Context context, ColorPickerCallback callback, int currentColor) {

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context);

        colorPickerDialog.setInitialColorIndex(currentColor);
        colorPickerDialog.setCallback(callback);
        colorPickerDialog.setView(colorPickerDialog.prepareView());

        return colorPickerDialog;

    }

    private final DefaultRectangleChartPalette palette = new DefaultRectangleChartPalette();

    /**
     * Swatch that now carries the selected overlay; it stays null until select() first runs.
     */
    private MultiColorView selectedView;

    private int initialColorIndex;

    private ColorPickerCallback callback;

    protected ColorPickerDialog(final Context context) {

        super(context);

        setCancelable(true);

    }

    private View prepareView() {

        final View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tag is always the Integer palette index set when the swatch was built, so
                // this cast holds for every view that uses this listener.
                int tag = (Integer) v.getTag();

                // The callback must be set before any click, since it is called without a null
                // check.
                callback.onColorSwitched(tag);

                ColorPickerDialog.this.select((MultiColorView) v);

            }

        };

        final int size = getContext().getResources().getDimensionPixelSize(R.dimen.n);

        LinearLayout parentLayout = new LinearLayout(getContext());
        parentLayout.setOrientation(LinearLayout.VERTICAL);

        for (int j = 0; j < palette.height(); j++) {

            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < palette.width(); i++) {

                MultiColorView multiColorView = new MultiColorView(getContext(), null);

                int colorIndex = palette.composeColorIndex(j, i);

                int color = palette.getColorByCode(colorIndex);

                multiColorView.setAdapter(new SingleColorAdapter(color));

                multiColorView.setTag(colorIndex);

                // The stored index is compared only after normalizeIndex. If no swatch matches,
                // none starts highlighted; if several matched, select() would leave only the last
                // one built marked.
                if (colorIndex == palette.normalizeIndex(initialColorIndex)) {

                    select(multiColorView);

                }

                multiColorView.setOnClickListener(onClickListener);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);

                // These margins are raw pixels, not dp, so they add 4 px to each swatch's
                // footprint in both directions.
                layoutParams.setMargins(2, 2, 2, 2);

                layout.addView(multiColorView, layoutParams);

            }

            parentLayout.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        return parentLayout;

    }

    /**
     * Resets the previous swatch to the plain overlay before marking the new one, so at most one
     * swatch shows the selected overlay.
     */
    private void select(MultiColorView multiColorView) {

        if (selectedView != null) {

            selectedView.setOverlayDrawableId(CHART_COLOR_TITLE);

        }

        multiColorView.setOverlayDrawableId(CHART_SELECTED_COLOR);

        selectedView = multiColorView;

    }

    @Override
    protected void onStart() {

        super.onStart();

        int size = getContext().getResources().getDimensionPixelSize(R.dimen.n);

        // For example, a size of 40 px with 8 columns and 4 rows gives a width of 40 * 9 = 360 and
        // a height of 42 * 5 = 210.
        int width = size * (palette.width() + 1);

        int height = (size + 2) * (palette.height() + 1);

        getWindow().setLayout(width, height);

    }

    public void setCallback(ColorPickerCallback callback) {

        this.callback = callback;

    }

    public void setInitialColorIndex(int initialColorIndex) {

        this.initialColorIndex = initialColorIndex;

    }

    /**
     * Receives the palette index, from composeColorIndex, of the swatch that was clicked.
     */
    public interface ColorPickerCallback {

        void onColorSwitched(int selectedIndex);

    }

}

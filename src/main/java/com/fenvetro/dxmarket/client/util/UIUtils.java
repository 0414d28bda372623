/*
 * Static helpers that work on views passed in by callers. Rectangles come back in the coordinates
 * of an ancestor view, sizes are converted from density-independent pixels with the display
 * metrics, and resource ids are looked up by name in the app's own package.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Random;

/**
 * View helpers: visibility, unit conversion, hit rectangles and resource lookup by name.
 */
public class UIUtils {
    /**
     * One shared generator for all random colours, so a new Random is not built on each call.
     */
    private static final Random RANDOM = new Random();

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }

    public static float dipToPixels(Context context, float dip) {
        // Scales by the screen density, for example 10 dip on a density-2.0 screen gives 20.0
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static int dipToIntPixels(Context context, float dip) {
        // Math.round picks the nearest whole pixel, so 1.5 becomes 2 and 1.4 becomes 1.
        return Math.round(dipToPixels(context, dip));
    }

    public static int dpToPixel(Context context, int dp) {
        return dipToIntPixels(context, dp);
    }

    /**
     * Writes into the given rect and returns that same instance, so callers can reuse one object
     * and chain calls.
     */
    public static Rect updateRect(Rect rect, int left, int top, int right, int bottom) {
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static RectF updateRect(RectF rect, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        return rect;
    }

    /**
     * The bounds of view in the coordinates of ancestor, which must contain it.
     */
    public static Rect getHitRect(View view, View ancestor) {
        Rect rect = new Rect();
        // Starts from the view's own drawing bounds, which include its scroll offset; the ancestor
        // cast then moves them into its own coordinates.
        view.getDrawingRect(rect);
        ((ViewGroup) ancestor).offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    public static Rect getExpandedHitRect(View view, View ancestor, int padding) {
        return getExpandedHitRect(view, ancestor, padding, padding, padding, padding);
    }

    /**
     * The bounds of view in ancestor's coordinates, grown by the given pixels on each side.
     */
    public static Rect getExpandedHitRect(View view, View ancestor, int left, int top, int right, int bottom) {
        // For example, a hit rect of (10, 20, 50, 60) with 8 on every side becomes (2, 12, 58,
        // 68).
        Rect rect = getHitRect(view, ancestor);
        rect.left -= left;
        rect.top -= top;
        rect.right += right;
        rect.bottom += bottom;
        return rect;
    }

    public static void setBackgroundAlpha(int alpha, View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate() gives this view its own drawable state, so the alpha does not show up on
            // other views that share the same background.
            background.mutate().setAlpha(alpha);
        }
    }

    public static void setTextViewOpaque(TextView textView, int alpha) {
        int color = textView.getCurrentTextColor();
        // Keeps the current red, green and blue and only replaces the alpha, which runs from 0
        // (transparent) to 255 (opaque).
        textView.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * Both views must have LinearLayout.LayoutParams, or the casts throw. requestLayout makes the
     * new weights take effect.
     */
    public static void updateWeights(View first, View second, double firstWeight, double secondWeight) {
        ((LinearLayout.LayoutParams) first.getLayoutParams()).weight = (float) firstWeight;
        ((LinearLayout.LayoutParams) second.getLayoutParams()).weight = (float) secondWeight;
        first.requestLayout();
        second.requestLayout();
    }

    public static int getResourceId(Context context, String name, String type) {
        // Returns 0 when the package has no resource of that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getRandomColor() {
        // Each channel is drawn from 0 to 255 and the alpha stays fully opaque.
        return Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    /**
     * Asks to confirm the message; onConfirm runs only on the positive answer.
     */
    public static void showConfirmationDialog(Context context, int messageId, Runnable onConfirm) {
        // The cancel button has a null listener, so it only closes the dialog and onConfirm is not
        // called.
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

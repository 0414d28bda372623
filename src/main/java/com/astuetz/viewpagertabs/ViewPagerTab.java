/*
 * Single-line bold tab label whose look follows a centerRatio pushed in from outside. The sign of
 * that value gives the direction and its magnitude blends the text color and fades an optional
 * active background drawable. setTotalOffset shifts the view horizontally without a relayout, and
 * onLayout resets the running offset. Focus or press paints a solid fill over the background
 * before the text is drawn.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralmetro.android.R;

public class ViewPagerTab extends AppCompatTextView {
    private final Paint paint = new Paint();
    private final int selectedAlpha;
    private final int normalAlpha;
    private int normalColor = 0xff999999;
    private int selectedColor = 0xff91A438;
    /**
     * Sign picks the direction: zero or positive counts as forward.
     */
    private float centerRatio = 0;
    private int backgroundColorPressed;
    /**
     * Stays -1 until setIndex assigns a position.
     */
    private int index = -1;
    /**
     * Horizontal shift already applied since the last layout pass.
     */
    private int totalOffset;
    private Drawable activeBackgroundDrawable;

    public ViewPagerTab(Context context) {
        this(context, null);
    }

    public ViewPagerTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setPadding(0, 0, 0, 0);
        setFocusable(true);
        // Needed so onDraw runs and paints the background drawable and fill.
        setWillNotDraw(false);

        setDrawingCacheEnabled(false);
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);

        backgroundColorPressed = Color.TRANSPARENT;
        // Read once here and kept final; alphas for the active background on the forward and
        // reverse sides.
        selectedAlpha = context.getResources().getInteger(R.integer.tab_selected_alpha);
        normalAlpha = context.getResources().getInteger(R.integer.tab_normal_alpha);
    }

    private static int interpolate(int a, int b, float v) {
        return a + Math.round(v * (b - a));
    }

    /**
     * Blends across the array: p is clamped to 0..1, scaled onto a segment, and that segment's two
     * colors are mixed per channel. With two colors and p 0.25, i is 0 and red goes from 153 to
     * 153 + round(0.25 * -8) = 151. The p >= 1 guard keeps i + 1 in range.
     */
    private static int blendColors(final int[] colors, float p) {
        if (p <= 0) {
            return colors[0];
        }

        if (p >= 1) {
            return colors[colors.length - 1];
        }

        p *= colors.length - 1;

        int i = (int) p;

        p -= i;

        final int c0 = colors[i];
        final int c1 = colors[i + 1];

        final int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
        final int r = interpolate(Color.red(c0), Color.red(c1), p);
        final int g = interpolate(Color.green(c0), Color.green(c1), p);
        final int b = interpolate(Color.blue(c0), Color.blue(c1), p);

        return Color.argb(a, r, g, b);
    }

    @Override
    protected void drawableStateChanged() {
        // Redraw so the focus and press fill in onDraw follow the new state.
        invalidate();
        super.drawableStateChanged();
    }

    public int getIndex() {
        return index;
    }

    public void setTotalOffset(final int totalOffset) {
        // Moves only by the difference, so offsets act as absolute: going from 0 to 30 moves 30,
        // then 50 moves just 20.
        offsetLeftAndRight(totalOffset - this.totalOffset);

        this.totalOffset = totalOffset;
    }

    public void setColors(int normalColor, int selectedColor) {
        // New colors show up on the next setCenterRatio call, where the text color is computed.
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final boolean forward = centerRatio >= 0;
        final float centerRatio = Math.abs(this.centerRatio);
        if (activeBackgroundDrawable != null) {
            // Forward fades from normalAlpha to selectedAlpha, reverse from 0 to normalAlpha. With
            // sample alphas 80 and 200 and a ratio of -0.5, the alpha is 0 + 80 * 0.5 = 40.
            final int alphaFrom = forward ? normalAlpha : 0;
            final int alphaTo = forward ? selectedAlpha : normalAlpha;
            activeBackgroundDrawable.setAlpha((int) (alphaFrom + (alphaTo - alphaFrom) * centerRatio));
            // Insets top and bottom by two-thirds of the padding, e.g. a top padding of 9 gives 6.
            activeBackgroundDrawable.setBounds(0, getPaddingTop() * 2 / 3, getWidth(),
                    getHeight() - getPaddingBottom() * 2 / 3);
            activeBackgroundDrawable.draw(canvas);
        }

        // Focus alone triggers the fill, even when the color is transparent.
        if (isFocused() || (isPressed() && backgroundColorPressed != 0)) {
            paint.setColor(backgroundColorPressed);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        // Text is drawn last, on top of the background and fill.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts the view back at its laid-out position, so earlier shifts no longer apply.
        totalOffset = 0;
    }

    public void setActiveBackgroundDrawable(final Drawable activeBackgroundDrawable) {
        this.activeBackgroundDrawable = activeBackgroundDrawable;
    }

    public void setBackgroundColorPressed(final int backgroundColorPressed) {
        this.backgroundColorPressed = backgroundColorPressed;
    }

    public void setCenterRatio(final float centerRatio) {
        this.centerRatio = centerRatio;
        // Negative ratios keep the normal text color; only the forward side blends toward
        // selectedColor.
        setTextColor(blendColors(new int[]{normalColor, selectedColor}, centerRatio >= 0 ? centerRatio : 0));
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "Tab{index=" + index + ",totalOffset=" + totalOffset + '}';
    }
}

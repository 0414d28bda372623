/*
 * A custom view that draws a horizontal bar across its padded width. Min and max labels sit below
 * the bar, and a pointer with a value caption is placed along it according to where the current
 * value falls between min and max. init reads the sizes and colors once from styled attributes
 * into Paint objects. setValues stores the numbers, builds the label strings and invalidates, and
 * onDraw then draws the labels, the bar and the pointer. Measured height adds up font spacings,
 * the bar or pointer height and the gaps, while the requested width is only the padding.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fullstory.FS;
import com.ralmetro.android.R;

public class DailyChangeValueBar extends View {

    /**
     * Width in pixels of the tick drawn at each end of the bar. Each tick is twice the bar height
     * tall.
     */
    static final int BORDER_THICKNESS = 10;
    /**
     * Gap in pixels between the pointer and its caption, and between the bar and the labels below
     * it.
     */
    static final int LABELS_TEXT_SPACING = 10;
    /**
     * All three texts are set together in setValues. Until then they are null, and each draw
     * method skips its text.
     */
    private String minValueText;
    private String maxValueText;
    private String currentValueText;
    private double minValue;
    private double maxValue;
    private double currentValue;
    private int labelsTextSize;
    private int labelsTextColor;
    private int baseColor;
    private int barHeight;
    private int pointerTextSize;
    private int pointerTextColor;
    private int pointerWidth;
    private int pointerHeight;
    private int pointerColor;
    private Paint currentValuePaint;
    private Paint pointerPaint;
    private Paint barBasePaint;
    private Paint minValuePaint;
    private Paint maxValuePaint;

    public DailyChangeValueBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void drawBar(@NonNull final Canvas canvas) {
        final float barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float barYCenter = getBarCenter();
        // barHeight / 2 is integer division, so a height of 5 gives a bar 4 px tall around the
        // center.
        final float barTopBoundary = barYCenter - barHeight / 2;
        final float barBottomBoundary = barYCenter + barHeight / 2;
        final float barLeft = getPaddingLeft();
        final float barRight = barWidth + getPaddingLeft();

        final RectF barBounds = new RectF(barLeft, barTopBoundary, barRight, barBottomBoundary);

        canvas.drawRoundRect(barBounds, barHeight / 2, barHeight / 2, barBasePaint);
        // Each end tick runs from one bar height above the center to one below it, and sits just
        // inside the bar's end.
        canvas.drawRect(barLeft, barYCenter - barHeight, barLeft + BORDER_THICKNESS, barYCenter + barHeight, barBasePaint);
        canvas.drawRect(barRight - BORDER_THICKNESS, barYCenter - barHeight, barRight, barYCenter + barHeight, barBasePaint);


        // With no current value yet, only the base bar and its end ticks are drawn.
        if (TextUtils.isEmpty(currentValueText)) {
            return;
        }

        // A range of 1 when min equals max avoids dividing by zero. Example: min 10, max 20 and
        // current 15 give 0.5, which puts the pointer in the middle; values outside the range land
        // beyond the bar ends.
        final double valuesRange = maxValue == minValue ? 1.0 : maxValue - minValue;
        final double normalizedValue = (currentValue - minValue) / valuesRange;
        final float pointerXCenter = barLeft + barWidth * (float) normalizedValue;

        final RectF pointerBounds = new RectF(pointerXCenter - pointerWidth / 2,
                barYCenter - pointerHeight / 2,
                pointerXCenter + pointerWidth / 2,
                barYCenter + pointerHeight / 2);

        canvas.drawRoundRect(pointerBounds, barHeight / 2, barHeight / 2, pointerPaint);

        final Rect currentValueTextBounds = new Rect();
        currentValuePaint.getTextBounds(currentValueText, 0, currentValueText.length(), currentValueTextBounds);
        final float xCurrentValue = pointerXCenter;
        // The caption's baseline sits one gap above the pointer's top edge.
        final float yCurrentValue = barYCenter - pointerHeight / 2 - LABELS_TEXT_SPACING;

        // If the centered caption would run past an end, it is anchored at the pointer instead.
        // For example, a 40 px caption at barRight would overhang by 20, so it is right-aligned
        // and extends leftward.
        if (xCurrentValue + currentValueTextBounds.width() / 2 > barRight)
            currentValuePaint.setTextAlign(Paint.Align.RIGHT);
        else if (xCurrentValue - currentValueTextBounds.width() / 2 < barLeft)
            currentValuePaint.setTextAlign(Paint.Align.LEFT);
        else
            currentValuePaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(currentValueText, xCurrentValue, yCurrentValue, currentValuePaint);
    }

    private void drawMaxValueLabel(@NonNull final Canvas canvas) {
        if (TextUtils.isEmpty(maxValueText)) {
            return;
        }
        final float barYCenter = getBarCenter();
        final float xMaxText = getWidth() - getPaddingRight();
        // Both labels share this baseline, which lies one bar height, the taller label's height
        // and one gap below the bar center.
        final float yMaxText = barYCenter + barHeight + getMaxBoundsLabelsHeight() + LABELS_TEXT_SPACING;
        canvas.drawText(maxValueText, xMaxText, yMaxText, maxValuePaint);
    }

    private void drawMinValueLabel(@NonNull final Canvas canvas) {
        if (TextUtils.isEmpty(minValueText)) {
            return;
        }
        final float barYCenter = getBarCenter();
        final float xMinText = getPaddingLeft();
        final float yMinText = barYCenter + barHeight + getMaxBoundsLabelsHeight() + LABELS_TEXT_SPACING;
        canvas.drawText(minValueText, xMinText, yMinText, minValuePaint);
    }

    private float getBarCenter() {
        // The arithmetic is done in integers, so this is the content area's vertical center
        // rounded down.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    /**
     * Needs both label texts to be set. The draw methods call it only after checking their own
     * text, and setValues fills both texts together.
     */
    private float getMaxBoundsLabelsHeight() {
        final Rect minValueTextHeight = new Rect();
        minValuePaint.getTextBounds(minValueText, 0, minValueText.length(), minValueTextHeight);
        final Rect maxValueTextHeight = new Rect();
        maxValuePaint.getTextBounds(maxValueText, 0, maxValueText.length(), maxValueTextHeight);
        return Math.max(minValueTextHeight.height(), maxValueTextHeight.height());
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.F, 0, 0);

        // The defaults here are raw pixels, not dp; for example, the bar defaults to 5 px.
        barHeight = attributes.getDimensionPixelSize(R.styleable.G, 5);

        pointerTextSize = attributes.getDimensionPixelSize(R.styleable.N, 14);
        pointerTextColor = attributes.getColor(R.styleable.M, Color.BLACK);
        pointerWidth = attributes.getDimensionPixelSize(R.styleable.O, 10);
        pointerHeight = attributes.getDimensionPixelSize(R.styleable.L, 10);
        pointerColor = attributes.getColor(R.styleable.K, Color.BLACK);

        labelsTextSize = attributes.getDimensionPixelSize(R.styleable.J, 10);
        labelsTextColor = attributes.getColor(R.styleable.I, Color.BLACK);

        baseColor = attributes.getColor(R.styleable.H, Color.BLACK);

        attributes.recycle();

        minValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minValuePaint.setTextSize(labelsTextSize);
        minValuePaint.setColor(labelsTextColor);
        minValuePaint.setTextAlign(Paint.Align.LEFT);
        minValuePaint.setTypeface(FS.typefaceCreateDerived(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

        maxValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxValuePaint.setTextSize(labelsTextSize);
        maxValuePaint.setColor(labelsTextColor);
        maxValuePaint.setTextAlign(Paint.Align.RIGHT);
        maxValuePaint.setTypeface(FS.typefaceCreateDerived(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

        barBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBasePaint.setColor(baseColor);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor(pointerColor);

        currentValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentValuePaint.setTextSize(pointerTextSize);
        currentValuePaint.setColor(pointerTextColor);
        currentValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    private int measureHeight(final int measureSpec) {
        int result = 0;
        // Height is the padding, plus the larger label font spacing, plus the caption font
        // spacing, plus the larger of bar and pointer height, plus two gaps. For example, zero
        // padding, 12 and 16 font spacing and a 10 px pointer give 58.
        final int maxLabelsSpacing = getPaddingTop()
                + getPaddingBottom()
                + (int) Math.max(minValuePaint.getFontSpacing(), maxValuePaint.getFontSpacing());
        result += maxLabelsSpacing + currentValuePaint.getFontSpacing();
        result += Math.max(barHeight, pointerHeight) + 2 * LABELS_TEXT_SPACING;
        return resolveSizeAndState(result, measureSpec, 0);
    }

    private int measureWidth(final int measureSpec) {
        // Under wrap_content, resolveSizeAndState gives only the padding width, so a fixed or
        // match_parent width is what gives the bar its length.
        final int minWidth = getPaddingLeft() + getPaddingRight();
        return resolveSizeAndState(minWidth, measureSpec, 0);
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        // Labels are drawn first and the bar last, so the pointer and its caption are painted on
        // top.
        drawMaxValueLabel(canvas);
        drawMinValueLabel(canvas);
        drawBar(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int measuredHeight = measureHeight(heightMeasureSpec);
        final int measuredWidth = measureWidth(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setValues(final double minValue, final double maxValue, final double currentValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        // Each label is a string resource, then ": ", then the double's string form, so 2 appears
        // as 2.0. Only invalidate is called, so the measured size is not recomputed.
        minValueText = getContext().getString(R.string.NX) + ": " + minValue;
        maxValueText = getContext().getString(R.string.MX) + ": " + maxValue;
        currentValueText = String.valueOf(currentValue);
        invalidate();
    }
}

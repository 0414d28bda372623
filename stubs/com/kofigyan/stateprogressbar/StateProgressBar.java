// Stand-in for kofigyan's com.kofigyan.stateprogressbar.StateProgressBar (not served): draws the
// states as circles joined by a line, the ones up to the current state filled.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxStateNumber = StateNumber.FIVE.getValue();
    private int currentStateNumber = StateNumber.ONE.getValue();

    public StateProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View; none of the library's own XML attributes (colours, sizes,
     * state count) are read, so the colours and stroke below are fixed.
     */
    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        foregroundPaint.setColor(Color.parseColor("#4286f4"));
        backgroundPaint.setColor(Color.parseColor("#dbdbdb"));
        float density = context.getResources().getDisplayMetrics().density;
        foregroundPaint.setStrokeWidth(4 * density);
        backgroundPaint.setStrokeWidth(4 * density);
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    public void setMaxStateNumber(StateNumber maximumState) {
        maxStateNumber = maximumState.getValue();
        if (currentStateNumber > maxStateNumber) {
            currentStateNumber = maxStateNumber;
        }
        invalidate();
    }

    public void setCurrentStateNumber(StateNumber currentStateNumber) {
        this.currentStateNumber = Math.min(currentStateNumber.getValue(), maxStateNumber);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is one row of state circles, not all the height the parent offers.
        int height = (int) (32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Draws only circles and the joining lines; the library's view also offers state numbers,
        // state descriptions and animated progress, which this one lacks.
        float cellWidth = (float) width / maxStateNumber;
        float radius = Math.min(cellWidth, height) / 4f;
        float centerY = getPaddingTop() + height / 2f;
        for (int state = 1; state <= maxStateNumber; state++) {
            float centerX = getPaddingLeft() + cellWidth * (state - 0.5f);
            Paint paint = state <= currentStateNumber ? foregroundPaint : backgroundPaint;
            if (state > 1) {
                canvas.drawLine(centerX - cellWidth, centerY, centerX, centerY, paint);
            }
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}

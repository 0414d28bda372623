/*
 * Draws a white stroked arc that starts at 12 o'clock and sweeps clockwise in proportion to a
 * progress fraction set from outside. The arc is inset by half the stroke width so the whole
 * stroke stays inside the bounds. Alpha and color filters are ignored.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fullstory.instrumentation.FSDraw;

public class CosmosProgressDrawable extends Drawable implements FSDraw {

    private static final float ANGLE_360 = 360f;
    /**
     * In Canvas angles, -90 degrees points straight up, so the arc starts at the top.
     */
    private static final float ANGLE_0 = -90;
    private final float strokeWidth;
    private final Paint progressPaint;
    /**
     * Assigned only in onBoundsChange, so draw needs bounds to have been set first.
     */
    private RectF progressBounds;
    private float progressValue = 0;

    public CosmosProgressDrawable(final float strokeWidth) {
        this.strokeWidth = strokeWidth;
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // The sweep is 360 times the value, so 0.25 gives 90 degrees, from the top to 3 o'clock.
        // useCenter false draws an open arc rather than a wedge.
        canvas.drawArc(progressBounds, ANGLE_0, (ANGLE_360 * progressValue), false, progressPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        // ignored
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        // ignored
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(@NonNull final Rect bounds) {
        super.onBoundsChange(bounds);
        // A stroke is centered on its path, so insetting by half its width keeps it inside: an 8
        // px stroke in 100x100 bounds uses an oval from 4 to 96.
        final float halfOfStrokeWidth = strokeWidth / 2.0f;
        progressBounds = new RectF(
                bounds.left + halfOfStrokeWidth,
                bounds.top + halfOfStrokeWidth,
                bounds.right - halfOfStrokeWidth,
                bounds.bottom - halfOfStrokeWidth);
    }

    /**
     * Expected to be from 0 to 1, where 1 is a full circle.
     */
    public void setProgressValue(final float progress) {
        progressValue = progress;
    }
}

/*
 * Draws up to four equal horizontal color bands from a MultiColorViewAdapter into an offscreen
 * bitmap. It then paints that bitmap through a BitmapShader as an anti-aliased rounded rectangle,
 * and draws an overlay drawable across the full bounds. Calling setAdapter or setOverlayDrawableId
 * invalidates the view so that it redraws. The bitmap is kept between draws and is recreated only
 * when the view's size changes.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fullstory.FS;
import com.ralmetro.android.R;

public class MultiColorView extends View {

    /**
     * Caps the number of bands, so any adapter colors past index 3 are never drawn.
     */
    private static final int MAX_COLORS = 4;

    private static final float RADIUS_DIP = 5f;

    private MultiColorViewAdapter adapter;
    private final float radius;
    private final Paint fillPaint;

    /**
     * An id of zero or less skips the overlay entirely.
     */
    private int overlayDrawableId = R.drawable.k0;

    private Bitmap bitmap;

    public MultiColorView(Context context, AttributeSet attrs) {

        super(context, attrs);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DIP, context.getResources().getDisplayMetrics());

        fillPaint = new Paint();

        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        int w = getWidth();
        int h = getHeight();

        // Bitmap.createBitmap rejects a zero width or height, so drawing depends on the view
        // having a laid-out, nonzero size.
        if (bitmap == null || bitmap.getHeight() != h || bitmap.getWidth() != w) {

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        }

        Canvas bitmapCanvas = new Canvas(bitmap);

        // A missing adapter or one that reports zero colors falls back to a single gray fill.
        if (adapter != null && adapter.getColorsCount() != 0) {

            int colorsCount = Math.min(MAX_COLORS, adapter.getColorsCount());

            int width = w;
            // This is integer division. For example, h = 50 with 3 colors gives 16 px bands, and
            // the last band also takes the remaining 2 px.
            int height = h / colorsCount;

            for (int index = 0; index < colorsCount; index++) {

                fillPaint.setColor(adapter.getColor(index));

                // The last band runs to h rather than to (index + 1) * height, which absorbs the
                // remainder left by the integer division.
                bitmapCanvas.drawRect(0, index * height, width, index == colorsCount - 1 ? h : (index + 1) * height, fillPaint);

            }
        } else {

            fillPaint.setColor(Color.GRAY);

            bitmapCanvas.drawRect(0, 0, w, h, fillPaint);

        }

        // CLAMP maps the bitmap one to one onto the view. The rounded rectangle then trims the
        // corners by radius, which is 5 dip converted to pixels.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Paint paint = new Paint();

        paint.setAntiAlias(true);

        paint.setShader(shader);

        RectF rectF = new RectF(0, 0, w, h);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (overlayDrawableId > 0) {

            // The overlay drawable is fetched anew on every draw and then stretched to the full
            // view bounds.
            Drawable drawable = FS.Resources_getDrawable(getContext().getResources(), overlayDrawableId);

            drawable = drawable.mutate();

            drawable.setBounds(0, 0, w, h);

            drawable.draw(canvas);

        }

    }

    public void setAdapter(MultiColorViewAdapter adapter) {

        this.adapter = adapter;

        invalidate();

    }

    public void setOverlayDrawableId(int overlayDrawableId) {

        this.overlayDrawableId = overlayDrawableId;

        invalidate();

    }
}

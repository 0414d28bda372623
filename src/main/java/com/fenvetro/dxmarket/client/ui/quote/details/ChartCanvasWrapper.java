/*
 * Implements the chart drawing interface on an Android Canvas, so chart code can draw lines,
 * rectangles, rounded shapes, polygons and text without touching Android types. A caller must
 * supply the canvas and size with startDraw(Canvas, int, int) before any draw call; each primitive
 * then paints directly with one of five preconfigured paints. The line, dashed-line, fill and text
 * paints share one current color, while gradient fills use a separate start and end color. A
 * scratch Rect, RectF and Path are reused between calls, so draws must run one at a time.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.util.UIUtils;

public class ChartCanvasWrapper implements ChartGraphics {

    private final Paint linePaint, dashedLinePaint, textPaint, fillPaint, gradientPaint;
    /**
     * All of these start at 0, so the constructor sets every color paint to 0, which is fully
     * transparent, and a later setColor(0) is then skipped as unchanged.
     */
    private int color, gradColor1, gradColor2, width, height, linearGradientHeight;
    private final Rect tmpRect = new Rect();
    private final RectF tmpRectF = new RectF();

    protected Canvas c;

    private final Path path = new Path();

    public ChartCanvasWrapper(final float lineWidth){
        this(lineWidth, "sans-serif");
    }

    public ChartCanvasWrapper(final float lineWidth, final String fontFamily){
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        dashedLinePaint = new Paint();
        dashedLinePaint.setAntiAlias(true);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setStrokeWidth(lineWidth);
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[] {10, 10}, 0));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        textPaint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(lineWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gradientPaint.setDither(true);

        doChangeColor(color);
    }

    public void setLineWidth(final float lineWidth) {
        linePaint.setStrokeWidth(lineWidth);
    }

    public float getLineWidth() {
        return linePaint.getStrokeWidth();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    @Override
    public void startDraw() {
        // The interface method cannot supply a canvas, so it always fails; callers must use the
        // three-argument overload.
        throw new IllegalStateException("Context should be properly initialized with startDraw(Canvas,int,int)");
    }

    /**
     * Width and height are only reported back by getWidth and getHeight; drawing is not clipped to
     * them.
     */
    public void startDraw(Canvas canvas, final int width, final int height) {
        this.c = canvas;
        this.width = width;
        this.height = height;
    }

    @Override
    public void endDraw() {
        // nothing to do
    }

    /**
     * A concave corner (flag true) starts at baseAngle, and a convex one starts 90 degrees
     * earlier; for example, angle(270, false) gives 180.
     */
    private int angle(final int baseAngle, final boolean flag) {
        return baseAngle + (flag ? 0 : -90);
    }

    /**
     * Positive sweeps run clockwise on screen, so flag true gives +90 and false gives -90.
     */
    private int sweep(final int baseAngle, final boolean flag) {
        return flag ? baseAngle : -baseAngle;
    }

    /**
     * The shader is not rebuilt here; the new height takes effect at the next setGradient call.
     */
    public void setLinearGradientHeight(final int linearGradientHeight) {
        this.linearGradientHeight = linearGradientHeight;
    }

    private void updateLinearGradient() {
        // The gradient runs vertically from y 0 to linearGradientHeight and clamps to the end
        // colors beyond that range.
        gradientPaint.setShader(new LinearGradient(0f, 0f, 0f, linearGradientHeight, gradColor1, gradColor2, Shader.TileMode.CLAMP));
    }

    /**
     * Type 3 replaces gradientPaint's shader with a horizontal gradient from x1 to x2, and the
     * gradient fills keep using it until setGradient is called again. Type 2 selects the solid
     * fill, and any other value selects the outline paint.
     */
    private Paint preparePaintByType(final int drawType, final int x1, final int y1, final int x2) {
        switch (drawType) {
            case 3:
                final float y = y1;
                gradientPaint.setShader(new LinearGradient(x1, y, x2, y, gradColor1, gradColor2, Shader.TileMode.CLAMP));
                return gradientPaint;
            case 2:
                return fillPaint;
            default:
                return linePaint;
        }
    }

    private void drawRoundedRectImpl( final Paint paint, final int x1, final int y1, final int x2, final int y2,
            final int radius, final boolean rt_x, final boolean rb_x, final boolean rb_y, final boolean rt_y) {
        // For x1=0, y1=0, x2=100, y2=40 and radius=8, this gives x3=8, x4=92, y3=8 and y4=32.
        final int x3 = x1 + radius, x4 = x2 - radius, y3 = y1 + radius, y4 = y2 - radius;
        // The path field is shared with fillQuadrangle, so it is cleared first.
        path.rewind();
        // The outline starts just right of the top-left corner and runs down the left edge, along
        // the bottom, up the right edge and back; each arcTo joins its start to the current point
        // with a straight segment.
        path.moveTo(x3, y1);
        // top-left angle
        path.arcTo(rect(x1, y1, radius, rt_x,  1, 1), angle(0,   rt_x), sweep(90, rt_x));
        path.lineTo(x1, y4);
        // bottom-left angle
        path.arcTo(rect(x1, y2, radius, rb_x,  1, -1), angle(270, rb_x), sweep(90, rb_x));
        path.lineTo(x4, y2);
        // bottom-right angle
        path.arcTo(rect(x2, y2, radius, rb_y, -1, -1), angle(180, rb_y), sweep(90, rb_y));
        path.lineTo(x2, y3);
        // top-right angle
        path.arcTo(rect(x2, y1, radius, rt_y, -1, 1),  angle(90,  rt_y), sweep(90, rt_y));
        path.lineTo(x3, y1);
        c.drawPath(path, paint);
    }

    @Override
    public void drawRoundedRect(final int x1, final int y1, final int x2, final int y2, final int radius) {
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, x1, y1, x2, y2), radius, radius, linePaint);
    }

    @Override
    public void fillRoundedRect(final int x1, final int y1, final int x2, final int y2, final int radius) {
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, x1, y1, x2, y2), radius, radius, fillPaint);
    }

    @Override
    public void fillGradientRoundedRect(final int x1, final int y1, final int x2, final int y2, final int radius) {
        // Uses whichever shader gradientPaint last received: vertical from setGradient, or
        // horizontal from a type-3 rounded rect.
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, x1, y1, x2, y2), radius, radius, gradientPaint);
    }

    @Override
    public void reversedRoundedRect(final int drawType, final int x1, final int y1, final int x2, final int y2, final int radius) {
        // All four corners are concave, curving into the rectangle around each corner point.
        drawRoundedRectImpl( preparePaintByType( drawType, x1, y1, x2 ), x1, y1, x2, y2, radius, true, true, true, true );
    }

    @Override
    public void horizontalMixedRoundedRect(final int drawType, final int x1, final int y1, final int x2, final int y2, final int radius) {
        // Only the two left corners are concave; the right ones are ordinary convex corners.
        drawRoundedRectImpl( preparePaintByType( drawType, x1, y1, x2), x1, y1, x2, y2, radius, true, true, false, false );
    }

    @Override
    public int getStringHeight(final String str) {
        // Measures the tight bounds of the actual glyphs, so the height depends on the characters;
        // a null string throws.
        textPaint.getTextBounds(str, 0, str.length(), tmpRect);
        return tmpRect.height();
    }

    @Override
    public void setGradient(final int startColor, final int endColor) {
        gradColor1 = startColor;
        gradColor2 = endColor;
        updateLinearGradient();
    }

    private void doChangeColor(final int color) {
        this.color = color;
        linePaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setColor(color);
        dashedLinePaint.setColor(color);
    }

    @Override
    public void setColor(final int color) {
        if (this.color != color) {
            doChangeColor(color);
        }
    }

    @Override
    public void drawLine(final int x1, final int y1, final int x2, final int y2) {
        c.drawLine(x1, y1, x2, y2, linePaint);
    }

    @Override
    public boolean isDrawMultipleLinesSupported() {
        return true;
    }

    @Override
    public void drawLines(final float[] pts) {
        // Each segment takes four consecutive values: x0, y0, x1, y1.
        c.drawLines(pts, linePaint);
    }

    @Override
    public void drawDashedLine(final int x1, final int y1, final int x2, final int y2) {
        // A fresh path is built on each call, leaving the shared path field untouched.
        final Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        c.drawPath(path, dashedLinePaint);
    }

    @Override
    public void drawString(final int x, final int y, final String str) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // drawText puts the baseline at the given y, and top is negative, so subtracting it makes
        // y the top of the text; for example, a top of -20 puts the baseline at y+20.
        c.drawText(str, x - fontMetrics.leading, y - fontMetrics.top, textPaint);
    }

    @Override
    public void drawRect(final int x1, final int y1, final int x2, final int y2) {
        c.drawRect(UIUtils.updateRect(tmpRect, x1, y1, x2, y2), linePaint);
    }

    @Override
    public void fillRect(final int x1, final int y1, final int x2, final int y2) {
        c.drawRect(UIUtils.updateRect(tmpRect, x1, y1, x2, y2), fillPaint);
    }

    @Override
    public void fillGradientRect(final int x1, final int y1, final int x2, final int y2) {
        c.drawRect(UIUtils.updateRect(tmpRect, x1, y1, x2, y2), gradientPaint);
    }

    @Override
    public void fillQuadrangle(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4) {
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
        c.drawPath(path, fillPaint);
    }

    @Override
    public void fillTriangle(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3) {
        final Path path = new Path();
        final float x = x1, y = y1;
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x, y);
        c.drawPath(path, fillPaint);
    }

    /**
     * fartherFromEdge true gives an oval of radius r centered on the corner point; false gives a
     * 2r square running from the corner toward the inside, with xf and yf (+1 or -1) picking the
     * direction. For x=0, y=0, r=8 and xf=yf=1, true spans (-8,-8) to (8,8) and false spans (0,0)
     * to (16,16).
     */
    private RectF rect(final int x, final int y, final int r, final boolean fartherFromEdge, final int xf, final int yf) {
        int rt = 2*r;
        if (fartherFromEdge) {
            return UIUtils.updateRect(tmpRectF, x - r, y - r, x + r, y + r);
        } else {
            return UIUtils.updateRect(tmpRectF, x, y, xf * rt + x, yf * rt + y);
        }
    }


    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void translate(final int translateX, final int translateY) {
        // The translation stays on the canvas and adds up across calls, moving all later drawing.
        c.translate(translateX, translateY);
    }

    @Override
    public int getStringWidth(final String str) {
        return (int)textPaint.measureText(str);
    }
}

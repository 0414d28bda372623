/*
 * Draws chart elements onto a ChartGraphics: price series, study plots, volume columns, horizontal
 * grid lines with price labels, a current-rate marker and a wrapped legend. Every routine is
 * static and keeps no state between calls; each reads the visible index window and ranges from its
 * context and maps prices to pixel offsets with ValueRange.getYbyPrice. Candle x positions come
 * from getCandleMetrics, as index * candleWidth + w2 + gap, so price data, study plots and volume
 * columns line up. The four public price methods pass a type constant to drawPriceData, drawStudy
 * wraps drawPlotsForAxis in a translate pair, and drawLegend builds a Label list that
 * drawLabelList lays out.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.util.ArrayList;

/**
 * Static drawing routines for charts.
 */
public class ChartCore {

    /**
     * Drawing modes for drawPriceData; drawPlotsForAxis also compares plot.getType() against
     * TYPE_BAR and TYPE_AREA and draws every other type as a connected line.
     */
    private static final int TYPE_LINE = 1;
    private static final int TYPE_CANDLE = 2;
    private static final int TYPE_BAR = 3;
    private static final int TYPE_AREA = 4;

    /**
     * Vertical pixel distance by which drawHorizontalLabels raises the first part of a two-part
     * time zone text above the second part.
     */
    public static final int GMT_PIXEL_OFFSET = 22;

    /**
     * Screen rectangle of the current-rate value box, with x0,y0 as the smaller and x1,y1 as the
     * larger corner coordinates as passed to fillRect, together with the text shown in it.
     */
    public static class CurrentRateData {
        private final int x0, y0, x1, y1;
        private final String currentRateValue;

        CurrentRateData(int x0, int y0, int x1, int y1, String currentRateValue) {
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
            this.currentRateValue = currentRateValue;
        }

        /**
         * Package-level static accessors used by drawCurrentRate; they return the same fields as
         * the public getters below.
         */
        static int extractX0(CurrentRateData val) {
            return val.x0;
        }

        static int extractX1(CurrentRateData val) {
            return val.x1;
        }

        static int extractY0(CurrentRateData val) {
            return val.y0;
        }

        static int extractY1(CurrentRateData val) {
            return val.y1;
        }

        public String getCurrentRateValue() {
            return currentRateValue;
        }

        public int getX0() {
            return x0;
        }

        public int getX1() {
            return x1;
        }

        public int getY0() {
            return y0;
        }

        public int getY1() {
            return y1;
        }
    }

    /**
     * Builds a study's legend caption as its name followed by the parameter values in parentheses,
     * e.g. name X with parameters 14 and 2 gives X(14,2). With several plots a colon is appended
     * and the axis font color is used, since each plot then gets its own colored label from
     * getStudyPlotLabels; with a single plot the caption takes that plot's palette color.
     */
    private static Label createStudyNameLabel(ChartStudyData data, ChartMetrics metrics) {
        String name = data.getName();
        int color;

        if (data.getParameterCount() > 0)
            name += "(";
        for (int ip = 0; ip < data.getParameterCount(); ip++) {
            if (ip > 0)
                name += ",";
            name += data.getParameter(ip).getValue();
        }
        if (data.getParameterCount() > 0)
            name += ")";

        if (data.getPlotCount() > 1) {
            name += ":";
            color = metrics.getColorAxisFont();
        } else {
            color = metrics.getPalette().getColorByCode(data.getPlot(0).getColorIndex());
        }

        return new Label(name, color);

    }

    /**
     * Width of the candle wick; at 1 drawPriceData draws the wick with a single drawLine, while
     * larger values switch it to a filled rectangle.
     */
    private static final int HIGH_LOW_LINE_WIDTH = 1;

    /**
     * Arguments are forwarded by position: x0 becomes drawPriceData's vertical offset, y0 its
     * height and y1 the extra shift of the fill bottom; the same color is used for rising and
     * falling segments.
     */
    public static void drawAreaPriceData(DrawChartContext ctx, ChartGraphics g, int color, int candleWidth,
                                         int x0, int y0, int y1) {
        drawPriceData(TYPE_AREA, ctx, ctx.getPriceRange(), g, color, color, 0, candleWidth, x0, y0, y1, 1);
    }

    /**
     * Forwards with step 1 and no bottom shift; each bar's color follows its close compared with
     * the previous drawn close.
     */
    public static void drawBarPriceData(DrawChartContext ctx, ChartGraphics g, int bullCandleColor,
                                        int bearCandleColor, int candleWidth, int x0, int y0) {
        drawPriceData(TYPE_BAR, ctx, ctx.getPriceRange(), g, bullCandleColor, bearCandleColor, 0, candleWidth,
            x0, y0, 0, 1);
    }

    /**
     * Forwards with step 1 and no bottom shift; the body color of a candle follows its own open
     * versus close.
     */
    public static void drawCandlePriceData(DrawChartContext ctx, ChartGraphics g, int bullCandleColor,
                                           int bearCandleColor, int candleWidth, int x0, int y0) {
        drawPriceData(TYPE_CANDLE, ctx, ctx.getPriceRange(), g, bullCandleColor, bearCandleColor, 0, candleWidth,
            x0, y0, 0, 1);
    }

    /**
     * Draws the current-rate marker: a value box in the label area, an optional horizontal line
     * across the grid and an optional framed description at a fixed x.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static CurrentRateData drawCurrentRate(HorizontalGridContext ctx, double value, boolean fillRect,
                                                  boolean drawLine) {
        ValueRange range = ctx.getRange();
        // Returns null without drawing when the range cannot map prices, the value is NaN, or the
        // value maps above the grid's top offset.
        if (!range.scaledProperly()) {
            return null;
        }
        if (Double.isNaN(value)) {
            return null;
        }

        int w = ctx.getGridWidth();
        int h = ctx.getGridHeight();
        int y0 = ctx.getTopOffset();

        // getYbyPrice gives an offset within height h, so adding the top offset yields the
        // absolute y of the rate.
        int y = y0 + range.getYbyPrice(value, h);
        if (y < y0)
            return null;

        ChartMetrics metrics = ctx.getMetrics();

        ChartGraphics g = ctx.getDrawer();

        int x = w + metrics.getCurrentRateValueOffset();

        String s = ctx.getLabelText(value);
        int hs = g.getStringHeight(s);
        int ws = g.getStringWidth(s);
        int sbox = metrics.getCurrentRatePadding();
        // The box starts at the label area's x, spans the text width plus padding on both sides
        // and is centered vertically on y; e.g. y 100, text height 10 and padding 2 give y0 93 and
        // y1 107.
        CurrentRateData currentRateData = new CurrentRateData(x, y - hs / 2 - sbox, x + ws + 2 * sbox,
            y + hs / 2 + sbox, s);

        if (fillRect) {
            g.setColor(metrics.getColorCurrentRateBackground());
            g.fillRect(CurrentRateData.extractX0(currentRateData), CurrentRateData.extractY0(currentRateData),
                CurrentRateData.extractX1(currentRateData), CurrentRateData.extractY1(currentRateData));

            g.setColor(metrics.getColorCurrentRateFont());
            // Text is placed at the box's top coordinate and moved right by the padding, matching
            // y0 of the stored box.
            g.drawString(x + sbox, y - hs / 2 - sbox, s);
        }

        if (drawLine) {
            // The line spans the whole grid width at the rate's y, in the box background color,
            // dashed or solid as metrics say.
            ctx.getDrawer().setColor(metrics.getColorCurrentRateBackground());
            if (metrics.isCurrentRateLineDashed())
                ctx.getDrawer().drawDashedLine(0, y, w, y);
            else
                ctx.getDrawer().drawLine(0, y, w, y);
        }

        // Description tag: an outer rectangle, then a background-colored inner rectangle inset by
        // lineWidth, leaving a frame lineWidth pixels thick; the text is then drawn in the
        // current-rate background color.
        if (metrics.isCurrentRateLineShowLabel()
                && !(metrics.getCurrentRateDescription().isEmpty())) {
            s = metrics.getCurrentRateDescription();
            hs = g.getStringHeight(s);
            ws = g.getStringWidth(s);
            int lineWidth = metrics.getCurrentRateLineWidth();
            x = metrics.getCurrentRateDescriptionOffset();
            g.fillRect(x, y - hs / 2 - sbox, x + ws + 2 * sbox,
                y + hs / 2 + sbox);
            g.setColor(metrics.getColorBackground());
            g.fillRect(x + lineWidth, y - hs / 2 - sbox + lineWidth, x + ws + 2 * sbox - lineWidth,
                y + hs / 2 + sbox - lineWidth);
            g.setColor(metrics.getColorCurrentRateBackground());
            g.drawString(x + sbox, y - hs / 2 - sbox, s);
        }

        // The box is returned even when fillRect is false, so callers get the label area whether
        // or not it was painted.
        return currentRateData;
    }

    /**
     * Draws grid for chart.
     *
     * @param ctx horizontal grid context
     */
    public static void drawHorizontalGrid(HorizontalGridContext ctx) {
        // Nothing is drawn or recorded when the range cannot map prices; this method then leaves
        // the draw result's length unchanged.
        if (!ctx.getRange().scaledProperly()) {
            return;
        }
        int h = ctx.getGridHeight();
        int colorAxis = ctx.getMetrics().getColorAxis();
        int colorAxisFont = ctx.getMetrics().getColorAxisFont();
        // The height of a sample label sets the minimum spacing between labels; alignment mode 2
        // doubles it, so calculateLabels receives twice that spacing.
        int str_h = ctx.getDrawer().getStringHeight("0.00");//NON-NLS
        if (ctx.getMetrics().getValueLabelsVerticalAlignment() == 2) {
            str_h = str_h * 2;
        }
        // A null layout means no labels fit this height, and the grid stays empty.
        RangeLabelsContext rlc = ctx.getRange().calculateLabels(h, str_h, ctx.getSource().getInstrumentPrecision());
        if (rlc == null) {
            return;
        }
        double labelPrice = rlc.getLowestLabel();
        int y0 = ctx.getTopOffset();
        int y = y0 + ctx.getRange().getYbyPrice(labelPrice, h);
        int w = ctx.getGridWidth();

        // Grid lines stop one pixel short of the grid width, and labels start 4 pixels into the
        // label area to the right.
        int x = w - 1;
        int x2 = w + 4;
        int i = 0;
        // Walks upward from the lowest label by a fixed step; the loop ends only because higher
        // prices map to smaller y, stopping once a line would lie above the top offset.
        while (y >= y0) {
            ctx.getDrawer().setColor(colorAxis);
            ctx.getDrawer().drawLine(0, y, x, y);
            // save graph of values
            if (i < GridDrawResult.MAX_LENGTH) {
                // Only the first GridDrawResult.MAX_LENGTH lines are recorded as price/y pairs;
                // further lines are still drawn but not stored.
                ctx.getDrawResult().getPriceArray()[i] = labelPrice;
                ctx.getDrawResult().getYArray()[i] = y;
                i++;
            }
            if (ctx.isDrawLabels()) {
                String label = ctx.getLabelText(labelPrice);
                ctx.getDrawer().setColor(colorAxisFont);
                ctx.getDrawer().drawString(x2, y - str_h / 2, label);
            }
            labelPrice += rlc.getLabelStep();
            y = y0 + ctx.getRange().getYbyPrice(labelPrice, h);
        }
        // The length tells readers how many entries of the price and y arrays were filled in this
        // pass.
        ctx.getDrawResult().setLength(i);
    }

    /**
     * Draws vertical labels for chart.
     *
     * @param ctx              horizontal grid context
     * @param y                time zone output position
     * @param timeZoneToHolder timezone holder
     */
    public static void drawHorizontalLabels(HorizontalGridContext ctx, int y, TimeZoneHolder timeZoneToHolder) {
        ValueRange range = ctx.getRange();
        if (!range.scaledProperly()) {
            return;
        }
        int w = ctx.getGridWidth();
        int h = ctx.getGridHeight();
        int y0 = ctx.getTopOffset();

        int colorAxisFont = ctx.getMetrics().getColorAxisFont();
        int colorLabelBackground = ctx.getMetrics().getColorLabelsBackground();
        ChartGraphics g = ctx.getDrawer();

        // fill labels
        g.setColor(colorLabelBackground);
        // Clears the label column to the right of the grid, down through the bottom offset, before
        // text is drawn over it.
        g.fillRect(w, 0, w + ctx.getLabelAreaWidth(), h + ctx.getBottomOffset());

        // Same spacing computation as drawHorizontalGrid, so these labels fall on the same prices
        // as the grid lines.
        int str_h = g.getStringHeight("0.00");//NON-NLS
        if (ctx.getMetrics().getValueLabelsVerticalAlignment() == 2) {
            str_h = str_h * 2;
        }
        RangeLabelsContext rlc = range.calculateLabels(h, str_h,
            ctx.getSource().getInstrumentPrecision());
        if (rlc == null) {
            return;
        }
        double labelPrice = rlc.getLowestLabel();
        int x2 = w + 4;
        int oy = y0 + range.getYbyPrice(labelPrice, h);
        while (oy >= y0) {
            String label = ctx.getLabelText(labelPrice);
            g.setColor(colorAxisFont);
            g.drawString(x2, oy - str_h / 2, label);
            labelPrice += rlc.getLabelStep();
            oy = y0 + range.getYbyPrice(labelPrice, h);
        }

        // The time zone text is split on spaces: with at least two parts and a second part longer
        // than three characters, the first part goes GMT_PIXEL_OFFSET pixels higher and the second
        // at y, and any further parts are not drawn; e.g. "AB CDEF" takes two lines while "AB CD"
        // stays on one.
        String[] strings = timeZoneToHolder.getDisplayOffset().split(" ");
        if (strings.length >= 2) {
            String first = strings[0];
            String second = strings[1];
            if (second.length() > 3) {
                g.drawString(x2, y - GMT_PIXEL_OFFSET, first);
                g.drawString(x2, y, second);
            } else {
                g.drawString(x2, y, timeZoneToHolder.getDisplayOffset());
            }
        } else {
            g.drawString(x2, y, timeZoneToHolder.getDisplayOffset());
        }
    }

    private static void drawLabel(int x, int y, ChartGraphics g, Label l) {
        g.setColor(l.color);
        g.drawString(x, y, l.text);
    }

    /**
     * Lays labels out left to right inside width w, starting at x,y.
     */
    private static void drawLabelList(int x, int y, int w, ChartGraphics g, ArrayList labels) {
        // Spacing units come from the font: the width of "_" is the gap a NEWLINE marker adds, the
        // width of "." separates labels, and 1.5 times the height of "0" is the row pitch when
        // wrapping.
        int l0 = g.getStringWidth("_");
        int lp = g.getStringWidth(".");
        int h = (int) (g.getStringHeight("0") * 1.5);
        int xc = x;
        for (int i = 0; i < labels.size(); i++) {
            Label l = (Label) labels.get(i);
            // A NEWLINE marker does not start a new row; it only widens the gap before the next
            // label.
            if (l.isNewLine()) {
                xc += l0;
            } else {
                // Wraps to a new row when the label would overflow w, but never at a row's start,
                // so a label wider than w is still drawn alone on its row.
                if (xc != x && xc - x + g.getStringWidth(l.text) > w) {
                    y += h;
                    xc = x;
                }
                drawLabel(xc, y, g, l);
                xc += g.getStringWidth(l.text) + lp;
            }
        }
    }

    /**
     * @param context legend context
     */
    public static void drawLegend(LegendContext context) {
        // Each study adds its caption; studies with more than one plot also add one colored label
        // per plot and a NEWLINE marker, and with that many plots getStudyPlotLabels does not
        // return null.
        ArrayList values = new ArrayList();
        for (int i = 0; i < context.getData().length; i++) {
            ChartStudyData data = context.getData()[i];
            values.add(createStudyNameLabel(data, context.getMetrics()));
            if (data.getPlotCount() > 1) {
                values.addAll(values.size(), getStudyPlotLabels(data, context.getMetrics()));
            }
        }
        // The legend is laid out from the drawing origin and wrapped to the grid width.
        drawLabelList(0, 0, context.getGridWidth(), context.getDrawer(), values);
    }

    /**
     * A step above 1 draws only every step-th candle and joins the sampled closes with straight
     * segments.
     */
    public static void drawLinearPriceData(DrawChartContext ctx, ChartGraphics g, int bullCandleColor,
                                           int bearCandleColor, int candleWidth, int x0, int y0, int step) {
        drawPriceData(TYPE_LINE, ctx, ctx.getPriceRange(), g, bullCandleColor, bearCandleColor, 0, candleWidth,
            x0, y0, 0, step);
    }

    /**
     * Draws every plot of one study over the visible window at the same candle centers as
     * drawPriceData; y1 is the height passed to getYbyPrice.
     */
    private static void drawPlotsForAxis(DrawChartContext ctx, ChartStudyData data, ValueRange range, int y1,
                                         ChartGraphics g, int numPoints, ChartMetrics metrics, int candleWidth) {
        int ix0 = ctx.firstIndex();
        int ix1 = ctx.lastIndex();
        // An empty window, where the first index equals the last, draws nothing.
        if (ix0 == ix1) {
            return;
        }

        int[] metr = getCandleMetrics(candleWidth);
        int gap = metr[0];
        int w2 = metr[1];

        for (int ip = 0; ip < data.getPlotCount(); ip++) {
            IStudyPlotTO plot = data.getPlot(ip);
            int type = plot.getType();
            int color = metrics.getPalette().getColorByCode(plot.getColorIndex());

            // A plot shift moves values right by that many candles, so the data index range is the
            // visible range minus the shift, clamped to 0 and numPoints; e.g. window 10..40 with
            // shift 5 reads indices 5..35.
            int pixelOffset = plot.getShift();
            int minPos = Math.max(0, ix0 - pixelOffset);
            int maxPos = Math.min(numPoints, ix1 - pixelOffset);

            double prevValue;

            // Pixel y of price zero, used as the baseline of TYPE_BAR columns.
            int y0ZeroD = range.getYbyPrice(0.0, y1);

            // The first segment starts from the value just left of the window, or from the first
            // value itself when the window starts at index 0.
            if (ix0 == 0) {
                prevValue = data.getPlotValue(ip, ix0);
            } else {
                prevValue = data.getPlotValue(ip, ix0 - 1);
            }

            g.setColor(color);
            boolean drawMultipleLinesSupported = g.isDrawMultipleLinesSupported();

            float[] points = null;
            // Line-type plots gather four coordinates per index into one float array and draw it
            // with a single drawLines call when the graphics supports that; bar and area types
            // draw shape by shape.
            if (type != TYPE_BAR && type != TYPE_AREA && drawMultipleLinesSupported) {
                int length = 4 * (maxPos - minPos + 1);
                points = new float[length];
            }

            // x is the center of candle minPos: candleWidth times the index, plus w2 and the gap
            // from getCandleMetrics.
            int x = candleWidth * minPos + w2 + gap;
            for (int i = minPos; i < maxPos; i++) {
                double value = data.getPlotValue(ip, i);
                if (!Double.isNaN(value)) {
                    int y = range.getYbyPrice(value, y1);
                    switch (type) {
                        default: {
                            // A segment joins the previous candle center to this one only when
                            // both values are numbers, so a NaN leaves a gap on each side of it.
                            if (!Double.isNaN(prevValue)) {
                                int yy1 = range.getYbyPrice(prevValue, y1);
                                if (drawMultipleLinesSupported) {
                                    int start = 4 * (i - minPos);
                                    points[start + 0] = x - candleWidth;
                                    points[start + 1] = yy1;
                                    points[start + 2] = x;
                                    points[start + 3] = y;
                                } else
                                    g.drawLine(x - candleWidth, yy1, x, y);
                            }
                        }
                        break;
                        case TYPE_BAR: {
                            // Histogram column from the zero line to the value, green when
                            // positive and red otherwise, plus a baseline segment across the
                            // candle in the plot color.
                            if (value > 0) {
                                g.setColor(metrics.getColorGreen());
                            } else {
                                g.setColor(metrics.getColorRed());
                            }
                            g.drawLine(x, y0ZeroD, x, y);
                            g.setColor(color);
                            g.drawLine(x - candleWidth, y0ZeroD, x, y0ZeroD);
                        }
                        break;
                        case TYPE_AREA: {
                            // Draws a dot of size pointRadius centered on the value; e.g. radius 5
                            // gives a box from x-2 to x+3 with corner 3.
                            int pointMaskX = metrics.getPointRadius();
                            int pointMaskXH = pointMaskX / 2;
                            int pointMaskY = pointMaskX;
                            int pointMaskYH = pointMaskY / 2;
                            g.setColor(color);

                            g.fillRoundedRect(x - pointMaskXH, y - pointMaskYH, x + pointMaskX - pointMaskXH, y + pointMaskY - pointMaskYH, pointMaskX - pointMaskYH);
                        }
                    }
                }
                // x and prevValue advance for every index, NaN ones included, so positions stay
                // aligned with indices.
                x += candleWidth;
                prevValue = value;
            }
            if (drawMultipleLinesSupported && points != null)
                g.drawLines(points);
        }
    }

    /**
     * Draws price data on the panel.
     *
     * @param type          type of the drawn data
     * @param ctx           {@link DrawChartContext}
     * @param range         {@link ValueRange}
     * @param g             {@link ChartGraphics}
     * @param bullCandleCol color for bull candle
     * @param bearCandleCol color for bear candle
     * @param leftShift     shift from the grid on the left
     * @param candleWidth   candle width
     * @param y0            Y offset on the panel
     * @param h             height of the drawing area
     * @param y1Shift       additional shift of the area bottom
     * @param step          step in number of candles
     */
    private static void drawPriceData(int type, DrawChartContext ctx, ValueRange range, ChartGraphics g,
                                      int bullCandleCol, int bearCandleCol, int leftShift, int candleWidth,
                                      int y0, int h, int y1Shift,
                                      int step) {
        int ix0 = ctx.firstIndex();
        int ix1 = ctx.lastIndex();
        if (ix0 == ix1) {
            return;
        }
        // Rounds the first index down to a multiple of step, so the same candles are sampled while
        // scrolling; e.g. step 3 and first index 7 start at 6.
        ix0 = (ix0 / step) * step;
        ChartDataSource dataSource = ctx.dataSource();

        double prevValue;

        int x;
        int[] metr = getCandleMetrics(candleWidth);
        int gap = metr[0];
        int w2 = metr[1];

        // Index 0 has no earlier close. Bars use an infinite sentinel so the first bar's color
        // follows the move from close 0 to close 1: negative infinity, giving bull, unless close 0
        // is above close 1 or fewer than two candles exist, which give positive infinity and bear.
        // Other types take close 0 as the starting point and draw from index 1.
        if (ix0 == 0) {
            if (type == TYPE_BAR) {
                int size = dataSource.size();
                prevValue = (size > 1 && !(dataSource.getClose(0) > dataSource.getClose(1))) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            } else {
                prevValue = dataSource.getClose(ix0);
                ix0++;
            }
        } else {
            prevValue = dataSource.getClose(ix0 - 1);
        }
        // x is the center of the candle before ix0 and x2 the center of ix0; y2 is the absolute y
        // of the previous close, left at the top offset when that close is NaN.
        x = (ix0 - 1) * candleWidth + w2 + gap;

        int y = 0;
        if (!Double.isNaN(prevValue)) {
            y = range.getYbyPrice(prevValue, h);
        }

        int x2 = candleWidth * ix0 + w2 + gap;
        int y2 = y0 + y;

        while (ix0 < ix1) {
            double close = dataSource.getClose(ix0);
            if (Double.isNaN(close)) {// no close price: skip the candle
                // Skipping leaves prevValue, x and y2 untouched, so the next line or area segment
                // bridges the gap from the last valid candle.
                x2 += candleWidth * step;
                ix0 += step;

                continue;
            }

            int color;
            // Line, area and bar colors compare against the previous drawn close: an equal or
            // higher close counts as bull.
            if (prevValue <= close) {
                color = bullCandleCol;
            } else {
                color = bearCandleCol;
            }
            int y3 = y0 + range.getYbyPrice(close, h);

            g.setColor(color);

            switch (type) {
                case TYPE_LINE: {
                    g.drawLine(x2, y3, x, y2);
                }
                break;
                case TYPE_AREA: {
                    // Fills the quadrangle between the previous and current close points, down to
                    // the area bottom at y0 + h + y1Shift.
                    if (y2 != Integer.MAX_VALUE) {
                        g.fillQuadrangle(x2, y3, x, y2, x, (y0 + h + y1Shift), x2,
                            (y0 + h + y1Shift));

                    }
                }
                break;
                case TYPE_CANDLE:
                case TYPE_BAR: {
                    double open = dataSource.getOpen(ix0);
                    double high = dataSource.getHigh(ix0);
                    double low = dataSource.getLow(ix0);
                    // A candle or bar with a missing open, high or low is not drawn, but its close
                    // still becomes the previous close below.
                    if (Double.isNaN(open) || Double.isNaN(high) || Double.isNaN(low)) {
                        break;
                    }
                    int y0p = y0 + range.getYbyPrice(open, h);
                    int yMaxP = y0 + range.getYbyPrice(high, h);
                    int yMinP = y0 + range.getYbyPrice(low, h);

                    if (type == TYPE_BAR) {
                        // Bar: a vertical high-low line, with the open as a tick to the left and
                        // the close as a tick to the right, each w2 long.
                        g.drawLine(x2, yMaxP, x2, yMinP);
                        g.drawLine(x2 - w2, y0p, x2, y0p);
                        g.drawLine(x2, y3, x2 + w2, y3);
                    } else {
                        // The candle body color depends on the candle's own open versus close, not
                        // on the previous close; the body is skipped when w2 is 0, leaving only
                        // the wick.
                        if (open <= close) {
                            color = bullCandleCol;
                        } else {
                            color = bearCandleCol;
                        }
                        g.setColor(color);
                        if (w2 > 0) {
                            g.fillRect(x2 - w2, y3, x2 + w2, y0p);
                        }
                        if (HIGH_LOW_LINE_WIDTH > 1) {
                            g.fillRect(x2, yMaxP, x2 + HIGH_LOW_LINE_WIDTH, yMinP);
                        } else {
                            g.drawLine(x2, yMaxP, x2, yMinP);
                        }
                    }
                }
            }
            // Advances by step candles; x and y2 become the point the next segment starts from.
            prevValue = close;
            x = x2;
            x2 += candleWidth * step;
            y2 = y3;
            ix0 += step;
        }
    }

    public static void drawStudy(DrawChartContext ctx, ChartGraphics g, int x0, int y0, ChartStudyData data,
                                 ValueRange valueRange, int h, int numPoints, ChartMetrics metrics, int candleWidth) {

        // Plots are drawn relative to x0,y0; the final translate restores the origin so later
        // drawing is not offset.
        g.translate(x0, y0);

        // study clouds are not drawn
        for (int ic = 0; ic < data.getCloudCount(); ic++) {
        }

        // draw plots
        drawPlotsForAxis(ctx, data, valueRange, h, g, numPoints, metrics, candleWidth);

        g.translate(-x0, -y0);
    }

    /**
     * Draws volume with gradient for chart.
     *
     * @param ctx         {@link DrawChartContext}
     * @param g           {@link ChartGraphics}
     * @param metrics     {@link ChartMetrics}
     * @param candleWidth candle width
     * @param y1Shift     bottom Y of the volume area
     */
    public static void drawVolumeWithGradient(DrawChartContext ctx, ChartGraphics g, ChartMetrics metrics,
                                              int candleWidth, int y1Shift) {
        int ix0 = ctx.firstIndex();
        int ix1 = ctx.lastIndex();
        if (ix0 == ix1) {
            return;
        }

        ValueRange volumeRange = ctx.getVolumeRange();
        // Skipped when the window is empty or the volume range cannot map values.
        if (!volumeRange.scaledProperly()) {
            return;
        }

        ChartDataSource dataSource = ctx.dataSource();

        int[] metr = getCandleMetrics(candleWidth);
        int gap = metr[0];
        int w2 = metr[1];

        int colorVolumeTop = metrics.getColorVolumeTop();
        int colorVolumeBottom = metrics.getColorVolumeBottom();

        // A gradient is used only when the top and bottom colors differ; otherwise the column is a
        // plain fill.
        boolean gradient = colorVolumeTop != colorVolumeBottom;
        int colorVolumeHead = metrics.getColorVolumeHead();
        int candleMaskX = candleWidth;

        // Starts at the center of the first visible candle; each column spans w2 on each side of
        // it, from the volume's y down to y1Shift.
        int x0 = candleMaskX * ix0 + w2 + gap;
        while (ix0 < ix1) {

            int yT = volumeRange.getYbyPrice(dataSource.getVolume(ix0), y1Shift);

            // filling volume part of the graph
            int x2 = x0 - w2;
            int y2 = yT;
            if (gradient) {
                g.setGradient(colorVolumeTop, colorVolumeBottom);
                g.fillGradientRect(x2, y2, x0 + w2, y1Shift);
            } else {
                g.setColor(colorVolumeTop);
                g.fillRect(x2, y2, x0 + w2, y1Shift);
            }

            //fill the regular volume column head
            if (colorVolumeHead >= 0) {
                g.setColor(colorVolumeHead);
                g.fillRect(x2, yT, x0 + w2, yT);
            }

            ix0++;
            x0 += candleMaskX;
        }
    }

    /**
     * Table of gaps for widths 1 to 8; wider candles get 5 when even and 4 when odd, and zero or
     * negative widths get 0.
     */
    private static int gapFromCandleWidth(int candleWidth) {
        switch (candleWidth) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return 3;
            default:
        }
        if (candleWidth > 8) {
            return ((candleWidth % 2 == 0) ? 5 : 4);
        }
        return 0;
    }

    /**
     * Returns the gap, the half body width w2 = (candleWidth - 1 - gap) / 2, and a constant 1;
     * e.g. width 8 gives gap 3 and w2 2, width 11 gives gap 4 and w2 3.
     */
    public static int[] getCandleMetrics(int candleWidth) {
        int[] r = new int[3];
        int gap = gapFromCandleWidth(candleWidth);
        r[0] = gap;
        r[1] = (candleWidth - 1 - gap) / 2;
        r[2] = 1;
        return r;
    }

    /**
     * Gets the intersection of two lines.
     *
     * @param x10 X coordinate of the start point of one line
     * @param y10 Y coordinate of the start point of the first line
     * @param x11 X coordinate of the end point of the first line
     * @param y11 Y coordinate of the end point of the first line
     * @param x20 X coordinate of the start point of the second line
     * @param y20 Y coordinate of the start point of the second line
     * @param x21 X coordinate of the end point of the second line
     * @param y21 Y coordinate of the end point of the second line
     * @return the point of lines intersection
     */
    @SuppressWarnings("unused")
    private static int[] getLineIntersection(int x10, int y10, int x11, int y11, int x20, int y20, int x21, int y21) {
        // Determinant formula for the crossing point of the two infinite lines through the given
        // points; integer division truncates the result, and parallel lines give a zero
        // denominator, which throws ArithmeticException.
        int x, y;
        int[] r = new int[2];
        x = ((x21 - x20) * (x11 * y10 - x10 * y11) - (x11 - x10) * (x21 * y20 - x20 * y21))
                / ((y10 - y11) * (x21 - x20) - (y20 - y21) * (x11 - x10));
        y = ((y20 - y21) * (x10 * y11 - x11 * y10) - (y10 - y11) * (x20 * y21 - x21 * y20))
                / ((y10 - y11) * (x21 - x20) - (y20 - y21) * (x11 - x10));
        r[0] = x;
        r[1] = y;
        return r;
    }

    /**
     * Returns null for a study without plots; otherwise one label per plot name in that plot's
     * palette color, followed by a NEWLINE marker that drawLabelList turns into extra spacing
     * before the next study.
     */
    public static ArrayList getStudyPlotLabels(ChartStudyData data, ChartMetrics metrics) {
        ArrayList result = new ArrayList(4);
        if (data.getPlotCount() == 0) {
            return null;
        }
        for (int ip = 0; ip < data.getPlotCount(); ip++) {
            IStudyPlotTO plot = data.getPlot(ip);
            result.addElement(new Label(plot.getName(), metrics.getPalette().getColorByCode(plot.getColorIndex())));
        }
        result.addElement(Label.NEWLINE);
        return result;
    }
}

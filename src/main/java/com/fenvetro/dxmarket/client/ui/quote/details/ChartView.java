/*
 * Draws a scrollable, zoomable candle chart in a custom Android view and turns touch gestures into
 * moves of a ChartState machine. The host must call setDataSource and setChartParams before the
 * view draws or handles touches. dataChanged copies the candle timestamps into a Bundle and posts
 * them to a shared background thread, which rebuilds the volatile TimeAxis and then calls
 * postInvalidate. onDraw lays out the price, volume and study areas and shifts the canvas left by
 * leftmostPixelPosition, which scroll, fling and zoom keep inside computed bounds. Prepared
 * portfolio stacks are cached in lastStackList until scrolling, zooming or a state change resets
 * them to EMPTY_STACKS.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartCoreExtention;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.dxmarket.client.model.chart.LegendContext;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.TimeAxis;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPreparedPortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemsStack;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PreparedPortfolioItem;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.misc.gesture.ExtendedGestureDetector;
import com.fenvetro.dxmarket.client.ui.misc.gesture.FlingListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Flinger;
import com.fenvetro.dxmarket.client.ui.misc.gesture.OverscrollListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Overscroller;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.JellyBeanFlinger;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.JellyBeanOverscroller;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.BaseChartViewModel;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartAction;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartState;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.OnPriceGridChangedListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Vector;

/**
 * The view is its own extended gesture, fling and overscroll listener, so the callbacks from
 * ExtendedGestureDetector, Flinger and Overscroller come back into the methods below.
 */
public class ChartView
    extends View
    implements ExtendedGestureDetector.ExtendedGestureListener, FlingListener, OverscrollListener
{

    /*
    The time axis (TimeAxis) is recalculated in a background thread.
    */
    private volatile TimeAxis timeAxis;
    /**
     * Bundle keys that dataChanged writes and the background handler reads back; both sides must
     * use the same keys.
     */
    private static final String CHART_TIMESTAMPS           = ".chart_timestamps";
    private static final String CHART_CANDLE_WIDTH         = ".chart_candle_width";
    private static final String CHART_AGGREGATION_PERIOD   = ".chart_aggregation_period";
    private static final String CHART_LABEL_WIDTH          = ".chart_label_width";

    /**
     * Multiplier on priceLabelGap passed to adjustBounds for the price and volume ranges; with a
     * 30 px gap the ranges get 45 px.
     */
    private static final double CHART_PRICE_AXIS_MAGIC_CONST = 1.5;
    /**
     * Multiplier on priceLabelGap used for study ranges; with a 30 px gap each study range gets 24
     * px.
     */
    private static final double STUDIES_PRICE_AXIS_LABEL_MAGIC_CONST = 0.8;

    /**
     * Message code for axis rebuilds; the message's obj is the view, so removeMessages can drop
     * only this view's pending requests.
     */
    private static final int RECALCULATE_TIME_AXIS = 1;

    /**
     * Minimal delay in milliseconds between two {@link ChartSwipeListener} or {@link ChartZoomListener} events.
     */
    private static final Integer EVENTS_DELAY = 1000;

    /**
     * Null in edit mode; otherwise supplied by the vendor factory and passed to the portfolio
     * drawer.
     */
    private final PortfolioItemDescriptionBuilder descriptionBuilder;

    /**
     * Drawing wrapper around the Canvas; null in edit mode, which onDraw leaves at once so it is
     * never touched there.
     */
    private final ChartCanvasWrapper graphics;
    /**
     * Created on the constructing (UI) thread and used only to re-enable swipe and zoom
     * notifications after EVENTS_DELAY.
     */
    private final Handler handler = new Handler();

    /**
     * Started by ChartGestureListener.onFling and stopped by cleanUp when the state leaves
     * FLINGING.
     */
    private final Flinger flingRunnable;

    /**
     * Started from handleOverscrollIfNecessary to bring the position back inside the normal bounds
     * after an overscroll.
     */
    private final Overscroller overscroller;

    /**
     * Hit tolerance of 24 dp used by findTouchedItem, both around an item's ordinate and past the
     * edges of its horizontal band.
     */
    private final float touchAreaSize;

    /**
     * Width of 100 dp to the left of the label column in which portfolio items respond to touch.
     */
    private final float averageLabelWidth;

    /**
     * Chart text size; onDraw switches to portfolioTextSize for the portfolio and then sets this
     * one again.
     */
    private final float textSize;

    private final float portfolioTextSize;

    private ChartSwipeListener chartSwipeListener;
    private ChartZoomListener  chartZoomListener;

    /**
     * Current gesture state; only tryPerformAction changes it, and cleanUp runs for the state that
     * was left.
     */
    private ChartState state = ChartState.NONE;

    /**
     * Reused every frame for the main price grid and then reconfigured for each separate study
     * area, so after a draw it may hold a study's range; cleanUp puts the price range back before
     * converting a y position to a price.
     */
    private final HorizontalGridContext priceContext = new HorizontalGridContext();

    private final PriceChartDrawer priceChartDrawer;

    /**
     * Must be set through setChartParams before drawing or touch handling; isTouchesForbidden
     * reads it directly.
     */
    private ChartParamsProvider chartParams;

    /**
     * Null in edit mode; otherwise built from the context in the constructor.
     */
    private final ChartMetrics metrics;

    private long currentRate;
    /**
     * Result of the last drawCurrentRate call; the next frame passes it to
     * metrics.onPriceGridChanged before it is replaced.
     */
    private ChartCore.CurrentRateData currentRateData;
    private long currentRateNetChange;

    /**
     * Interface to report when the price grid changed
     */
    private OnPriceGridChangedListener onPriceGridChangedListener;

    /**
     * Drawing context, created for each data source
     **/
    private DrawChartContext chartContext;

    /**
     * Null until setDataSource; onDraw draws nothing while it is null.
     */
    private ChartDataSource source;
    /**
     * Built by the vendor factory from the portfolio data source; a provider that is not stateful
     * gets its stacks prepared again on every frame.
     */
    private PortfolioProvider portfolio;

    /**
     * Zero until the first frame with a time axis measures it; dataChanged sends the current
     * value, so requests made before that frame carry 0.
     */
    private int maxTimeLabelWidth = 0;
    /**
     * Cached width of the price label column; 0 makes getEffectiveWidth measure it again, and
     * invalidateStateSoftly resets it.
     */
    private int labelWidth;
    /**
     * Stacks from the last prepareStacks call; an identity match with EMPTY_STACKS means they must
     * be prepared on the next frame, and touch lookups then find nothing.
     */
    private ArrayList lastStackList = EMPTY_STACKS;
    /**
     * Height of the candle area in the last frame; cleanUp uses it to turn a dragged item's y into
     * a price.
     */
    private int lastCandleAreaHeight;
    /**
     * Top offset of the candle area in the last frame; touch y is reduced by it before shifting an
     * item, and item ordinates are raised by it for hit tests.
     */
    private int lastTopOffset;
    /**
     * Stays null in edit mode, where the constructor does not assign it.
     */
    private PortfolioChartDrawer portfolioCore;

    /**
     * Order item being dragged after a successful long press; while it is set, scrolling moves the
     * item instead of the chart, and cleanUp commits and clears it on leaving CHANGING_PORTFOLIO.
     */
    private DefaultPreparedPortfolioItem shiftItem;

    /**
     * Set by finger scrolling and cleared by scroll stop, valid flings and invalidateState; while
     * true the position bounds extend by getOverscrollWidth on both sides.
     */
    private boolean overscrollAllowed = false;

    /**
     * The initial -1 is never used to draw, because lastWidth starts at 0 and the first onDraw
     * therefore recomputes the position.
     */
    private int leftmostPixelPosition = -1; // leftmost visible pixel position of the chart;
                                            // Integer.MIN_VALUE forces recalculation

    private int lastWidth = 0;
    /**
     * A height change since the last frame counts as a zoom-level change and forces the portfolio
     * to be prepared again.
     */
    private int lastHeight = 0;
    /**
     * Candle count in the last frame; while following new data the position moves right by the
     * number of candles added since then.
     */
    private int lastSize = 0;
    /**
     * A change of indicator visibility since the last frame forces the portfolio stacks to be
     * prepared again.
     */
    private boolean lastShowIndicators;

    /**
     * Throttle flags, cleared when a listener is notified and set again by the handler
     * EVENTS_DELAY ms later.
     */
    private boolean canSendSwipeEvent = true;
    private boolean canSendZoomEvent = true;

    /**
     * Vendor switch for drawing vertical grid lines at the time labels.
     */
    private final boolean needVerticalLines;
    /**
     * Vendor switch for the line and bubble at the last close price.
     */
    private final boolean needLastLine;

    /**
     * Share of the effective width left empty after the last candle; 0.1 with a 960 px area leaves
     * 96 px.
     */
    private final double freeSpaceRatio;

    /**
     * Flag handed to drawCurrentRate on each frame; changing it does not redraw by itself.
     */
    private boolean drawCurrentPriceValue = true;
    private boolean drawCurrentPriceLine = true;


    /**
     * Volume labels show the value divided by 1000 plus the R.string.MC text, so 25000 is shown as
     * the decimal text of 25 followed by that string.
     */
    private final HorizontalGridContext volumeContext = new HorizontalGridContext() {
        @Override
        public String getLabelText(double value) {

            return Decimal.toString(Decimal.compose(value / 1000.0)) + ChartView.this.getResources().getString(R.string.MC);
        }
    };

    public ChartMetrics getMetrics() {
        return metrics;
    }

    /**
     * Written on the chart thread and read on the UI thread, hence volatile; it stays null until
     * the looper is ready, and dataChanged skips the axis rebuild until then.
     */
    private static volatile Handler backgroundHandler = null;

    static {
        // A static initializer, so one thread at priority -4 serves every ChartView in the
        // process.
        new HandlerThread("ChartThread", -4) {
            @Override
            protected void onLooperPrepared() {
                // Created in onLooperPrepared so the handler is bound to this thread's looper
                // rather than the UI thread's.
                backgroundHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == RECALCULATE_TIME_AXIS) {
                            // The axis is built here off the UI thread; the volatile write
                            // publishes it, and postInvalidate is used because invalidate may only
                            // be called on the UI thread.
                            ChartView view = (ChartView) msg.obj;
                            Bundle data = msg.getData();
                            view.timeAxis = TimeAxis.buildAxis(
                                data.getIntArray(CHART_TIMESTAMPS),
                                data.getInt(CHART_AGGREGATION_PERIOD),
                                data.getInt(CHART_CANDLE_WIDTH),
                                data.getInt(CHART_LABEL_WIDTH));
                            view.postInvalidate();
                        }
                    }
                };
            }
        }.start();
    }

    /**
     * Picks an order under the finger: with an expanded stack only its order items are tested at
     * their expanded y, otherwise only single-order stacks at their middle y. When
     * LONGTAP_ON_ORDER is accepted, the item becomes shiftItem and an expanded stack collapses. A
     * 50 ms vibration then follows, and the item is moved to the finger.
     */
    @Override
    public void onBeginLongPress(MotionEvent e) {

        DefaultPreparedPortfolioItem item;
        PortfolioItemsStack stack = findExpandedPortfolio();
        if (stack != null) {
            item = findTouchedItem(e, ITEM_IS_ORDER, stack.getItems(), EXPANDED_ITEM_GETTER);
            if (item != null) {
                if (tryPerformAction(ChartAction.LONGTAP_ON_ORDER)) {
                    stack.setExpanded(false);
                    shiftItem = item;
                }
            }
        } else {
            stack = findTouchedItem(e, STACK_IS_ORDER, lastStackList, STACK_GETTER);
            if (stack != null) {
                if (tryPerformAction(ChartAction.LONGTAP_ON_ORDER)) {
                    shiftItem = (DefaultPreparedPortfolioItem) stack.getItems().get(0);
                }
            }
        }

        if (shiftItem != null) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            shiftItem.shift((int) e.getY() - lastTopOffset);
            invalidate();
        }
    }

    /**
     * Needs chartParams to be set; every gesture handler checks this first.
     */
    @Override
    public boolean isTouchesForbidden() {
        return chartParams.isTouchesForbidden();
    }

    /**
     * The pixel delta keeps the overscroll bounds only while a finger scroll has allowed them.
     */
    @Override
    public void onScroll(int diff) {
        addPosition(diff, overscrollAllowed);
    }

    /**
     * Fling steps are always clamped to the normal bounds.
     */
    @Override
    public void onFling(int diff) {
        addPosition(diff, false);
    }

    /**
     * Moves relative to the current position; the cached stacks are dropped because their
     * positions depend on the scroll offset.
     */
    private void addPosition(int diff, boolean overscroll) {
        setPosition(leftmostPixelPosition + diff, overscroll);

        // force the portfolio stacks to be prepared again
        invalidatePortfolio();
        invalidate();
    }

    /**
     * Later moves are clamped to the normal bounds, and onFingersUp no longer springs back.
     */
    @Override
    public void onScrollStop() {
        overscrollAllowed = false;
    }

    @Override
    public void onStopFling() {
        tryPerformAction(ChartAction.STOP_FLING);
    }

    /**
     * After release, springs back from an overscroll unless a fling has taken over.
     */
    @Override
    public void onFingersUp() {
        tryPerformAction(ChartAction.FINGERS_UP);
        if (state != ChartState.FLINGING) {
            handleOverscrollIfNecessary();
        }
    }

    private void invalidatePortfolio() {
        lastStackList = EMPTY_STACKS;
    }

    /**
     * rate is converted on the next draw; decimals is stored in currentRateNetChange, which goes
     * to metrics and to the grid listener.
     */
    public void setCurrentRate(int decimals, long rate) {
        currentRate = rate;
        currentRateNetChange = decimals;
    }

    /**
     * Each new source gets its own DrawChartContext, which also receives the portfolio data
     * source; the portfolio provider is rebuilt by the vendor factory.
     */
    public void setDataSource(ChartDataSource mainActivity, final PortfolioDataSource pds) {
        this.source = mainActivity;
        this.chartContext = new DrawChartContext(mainActivity);
        this.chartContext.setPortfolioDataSource(pds);
        this.portfolio = getApp().getVendorFactory().newPortfolioProvider(pds);
    }

    public void setDrawCurrentPriceLine(boolean drawCurrentPriceLine) {
        this.drawCurrentPriceLine = drawCurrentPriceLine;
    }

    public boolean isDrawCurrentPriceLine() {
        return drawCurrentPriceLine;
    }

    public void setDrawCurrentPriceValue(boolean drawCurrentPriceValue) {
        this.drawCurrentPriceValue = drawCurrentPriceValue;
    }

    public boolean isDrawCurrentPriceValue() {
        return drawCurrentPriceValue;
    }

    /**
     * Copies the timestamps on the calling thread so the background thread never reads the source.
     * Removing this view's pending message first means that three quick calls, none yet handled,
     * lead to a single rebuild with the newest data. Requires source and chartParams to be set.
     */
    public void dataChanged() {
        if (backgroundHandler != null) {
            // Remove message as only actual data makes sense
            backgroundHandler.removeMessages(RECALCULATE_TIME_AXIS, this);

            Message message = backgroundHandler.obtainMessage(RECALCULATE_TIME_AXIS, this);
            Bundle data = new Bundle();

            int candles = source.size();
            int[] timestamps = new int[candles];
            for (int i = 0; i < candles; i++) {
                timestamps[i] = source.getTimestamp(i);
            }

            data.putIntArray(CHART_TIMESTAMPS, timestamps);
            data.putInt(CHART_CANDLE_WIDTH, chartParams.getCandleWidth());
            data.putInt(CHART_AGGREGATION_PERIOD, source.getAggregationPeriod().getValue());
            data.putInt(CHART_LABEL_WIDTH, maxTimeLabelWidth);
            message.setData(data);

            message.sendToTarget();
        }

        invalidateStateSoftly();
    }

    public OnPriceGridChangedListener getOnPriceGridChangedListener() {
        return onPriceGridChangedListener;
    }

    public void setOnPriceGridChangedListener(OnPriceGridChangedListener onPriceGridChangedListener) {
        this.onPriceGridChangedListener = onPriceGridChangedListener;
    }

    /**
     * Full reset, also used by double tap: a fling is stopped, overscroll ends, and the MIN_VALUE
     * position with lastWidth 0 makes the next frame place the chart from scratch.
     */
    public void invalidateState() {
        tryPerformAction(ChartAction.STOP_FLING);
        overscrollAllowed = false;
        leftmostPixelPosition = Integer.MIN_VALUE;
        lastWidth = 0;

        invalidatePortfolio();
        invalidateStateSoftly();
    }

    /**
     * Keeps the stacks while a stack is expanded or an order is being dragged, so those items stay
     * valid; the label width is always measured again.
     */
    public void invalidateStateSoftly() {
        if (state != ChartState.EXPANDING_PORTFOLIO && state != ChartState.CHANGING_PORTFOLIO) {
            invalidatePortfolio();
        }
        labelWidth = 0;
        invalidate();
    }

    /**
     * With a 1000 ms delay, a second swipe 300 ms after a reported one is not reported.
     */
    private void startSwipeDelay() {
        canSendSwipeEvent = false;
        handler.postDelayed(() -> canSendSwipeEvent = true, EVENTS_DELAY);
    }

    private void startZoomDelay() {
        canSendZoomEvent = false;
        handler.postDelayed(() -> canSendZoomEvent = true, EVENTS_DELAY);
    }

    /**
     * Runs after state already holds the new state. Leaving EXPANDING_PORTFOLIO keeps the stacks
     * when entering CHANGING_PORTFOLIO, because shiftItem belongs to them. Leaving
     * CHANGING_PORTFOLIO restores the price range, converts the dragged y to a price over the last
     * candle-area height, passes it to the view model with whether the order size is positive, and
     * then resets the item and the cache.
     */
    private void cleanUp(ChartState prevState) {
        switch (prevState) {
            case FLINGING: flingRunnable.stop(); break;
            case EXPANDING_PORTFOLIO: if (state != ChartState.CHANGING_PORTFOLIO) invalidatePortfolio(); break;
            case CHANGING_PORTFOLIO:
                OrderTO order = (OrderTO) shiftItem.getValue().getObject();
                HorizontalGridContext context = priceContext;
                context.setRange(chartContext.getPriceRange());
                viewModel.orderChanged(order, order.getSize() > 0, context.getRange().getPriceByY(shiftItem.getY(), lastCandleAreaHeight));
                shiftItem.restoreShifting();
                shiftItem = null;
                invalidatePortfolio();
                break;
        }
    }

    /**
     * Returns the first expanded stack, or null when none is expanded or the cache is empty.
     */
    private PortfolioItemsStack findExpandedPortfolio() {
        for (PortfolioItemsStack stack : (Iterable<PortfolioItemsStack>) lastStackList) {
            if (stack.isExpanded()) return stack;
        }
        return null;
    }

    /**
     * The hit box spans x from effective width minus averageLabelWidth minus touchAreaSize up to
     * effective width plus touchAreaSize, and touchAreaSize on either side of the item's y. With
     * width 900, label band 300 and tolerance 72 px, x must lie between 528 and 972. When several
     * items match, the last one in the list wins.
     */
    private <T> T findTouchedItem(MotionEvent event, Utils.Predicate<T> predicate, List<T> list, OrdinateGetter<T> getter) {
        int candleWidth = getEffectiveWidth();
        float x = event.getX();
        float y = event.getY();
        T result = null;
        for (T item : list) {
            if (predicate.apply(item)) {
                int itemY = getter.get(item) + lastTopOffset;
                float deltaY = Math.abs(itemY - y);
                float diff = candleWidth - averageLabelWidth;
                if (diff - touchAreaSize < x && x < candleWidth + touchAreaSize &&
                    deltaY < touchAreaSize && deltaY < Float.MAX_VALUE) {
                    result = item;
                }
            }
        }
        return result;
    }

    /**
     * The label column is the wider of the last-price text and "00000K", plus a third: 90 px gives
     * 120, so a 1080 px view leaves 960. The result is cached in labelWidth.
     */
    private int getEffectiveWidth() {
        double last = source.getLast();
        if (labelWidth == 0 || Double.isNaN(last)) {
            int precision = source.getInstrumentPrecision();
            final long last_price = LongDecimal.compose(Math.floor(last), precision, precision);
            String text = LongDecimal.toString(last_price);
            int greek_keys_right_hand = graphics.getStringWidth("00000K");
            int symbol = graphics.getStringWidth(text);
            int width = Math.max(symbol, greek_keys_right_hand);
            labelWidth = width + width / 3;
        }
        return getWidth() - labelWidth;
    }

    /**
     * Returns an exclusive end index: leftmost 300, width 960, candle 20 gives 1260 / 20 + 1 = 64,
     * capped at the total. A zero candle width returns the total instead of dividing.
     */
    private int calculateLastVisibleCandle(int totalCandles, int width, int candle, int leftmost) {
        if (candle == 0) return totalCandles;
        return Math.min(totalCandles, (leftmost + width) / candle + 1);
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication)getContext().getApplicationContext();
    }

    /**
     * Two fifths of the width: 960 px allows 384 px of overscroll.
     */
    private int getOverscrollWidth(int width) {
        return 2 * width / 5;
    }

    /**
     * 100 candles of 20 px in 960 px with ratio 0.1 give 2000 - 960 + 96 = 1136. With overscroll
     * the free space is not added: max(1040, 0) + 384 = 1424, capped at 99 × 20 = 1980 so that at
     * least the last candle stays at the left edge.
     */
    private int getMaxPosition(boolean overscroll) {
        int width = getEffectiveWidth();
        int max = source.size() * chartParams.getCandleWidth() - width;
        if (overscroll) {
            return Math.min(Math.max(max, 0) + getOverscrollWidth(width), (source.size() - 1) * chartParams.getCandleWidth());
        }
        max += (int) (width * freeSpaceRatio); // leave free space after the last candle
        return Math.max(max, 0);
    }

    /**
     * Without overscroll the chart cannot scroll past the first candle; with it, the 960 px
     * example allows -384.
     */
    private int getMinPosition(boolean overscroll) {
        return overscroll ? -getOverscrollWidth(getEffectiveWidth()) : 0;
    }

    private int boundPosition(int position, boolean overscroll) {
        return Math.max(Math.min(position, getMaxPosition(overscroll)), getMinPosition(overscroll));
    }

    /**
     * Besides clamping and storing the position, reports the new last visible candle to the view
     * model.
     */
    private int setPosition(int position, boolean overscroll) {
        position = boundPosition(position, overscroll);
        viewModel.lastVisibleCandleUpdated(calculateLastVisibleCandle(source.size(), getEffectiveWidth(), chartParams.getCandleWidth(), position));
        leftmostPixelPosition = position;
        return position;
    }

    /**
     * The view model gets the width without the free space, so 960 px with ratio 0.1 becomes 864.
     */
    private int checkCandleWidth(final int candle, int width, boolean lastVisibleCandleChanged) {
        return viewModel.checkCandleWidth(candle, metrics, (int) (width * (1 - freeSpaceRatio)), lastVisibleCandleChanged);
    }

    /**
     * Following new data is suspended while a stack is expanded or an order dragged, so items do
     * not move under the finger.
     */
    private boolean isFollowNewData(ChartParamsProvider params) {
        return state != ChartState.EXPANDING_PORTFOLIO &&
               state != ChartState.CHANGING_PORTFOLIO &&
               params.isFollowNewData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) return;

        // Fields are copied into locals; the volatile timeAxis is read once so the whole frame
        // uses one axis even if the background thread replaces it.
        final ChartParamsProvider params = chartParams;
        final ChartCanvasWrapper gr = graphics;
        final DrawChartContext context = chartContext;
        final HorizontalGridContext priceContext = this.priceContext;
        final HorizontalGridContext volumeContext = this.volumeContext;
        final ChartDataSource source = this.source;
        final ChartMetrics metrics = this.getMetrics();

        final TimeAxis timeAxis = this.timeAxis;

        final PriceChartDrawer priceChartDrawer = this.priceChartDrawer;

        final boolean needVerticalLines = this.needVerticalLines;
        final boolean needLastLine = this.needLastLine;

        if (source != null) { // data source may be not set yet

            try {
                final int width  = this.getWidth();
                final int height = this.getHeight();

                // Every later early return still reaches endDraw through the finally block.
                gr.startDraw(canvas, width, height);
                gr.setTextSize(textSize);

                final int timeCount = source.size();

                boolean needRecalculation = false;

                // The background is filled before the size and count checks, so a tiny or empty
                // chart is still cleared.
                gr.setColor(metrics.getColorBackground());

                gr.fillRect(0, 0, gr.getWidth(), gr.getHeight());

                if (height < 20) return; // chart size has become too small for drawing
                if (timeCount == 0) return; // nothing to draw

                final int effectiveWidth = getEffectiveWidth();
                final int candle         = params.getCandleWidth();

                // The view model may adjust the candle width, and the layout below uses the
                // adjusted value.
                final int timeWidth   = checkCandleWidth(candle, effectiveWidth, false);

                int lastVisibleCandle;
                final int offset;
                int offsetCandles;

                // A width change, including the first frame, forces the position to be placed
                // again.
                if (width != lastWidth) {
                    offset = Integer.MIN_VALUE;
                } else {
                    offset = leftmostPixelPosition;
                }

                // params.lastVisibleCandle may be greater than total count of chart records
                final int lastCandlePosition = Math.min(params.getLastVisibleCandle(), timeCount);

                // Following new data puts the chart at its right limit; otherwise the last candle
                // ends at the right edge: last 80, width 20, area 960 give 1600 - 960 = 640.
                if (offset == Integer.MIN_VALUE) { // initialise left most pixel position
                    if (isFollowNewData(params)) {
                        // try to show the most right candle as fully as possible
                        lastVisibleCandle      = lastCandlePosition;
                        leftmostPixelPosition  = getMaxPosition(overscrollAllowed);
                    } else {
                        leftmostPixelPosition = boundPosition(Math.max(lastCandlePosition * timeWidth - effectiveWidth, 0), overscrollAllowed);
                        lastVisibleCandle = calculateLastVisibleCandle(timeCount, effectiveWidth, timeWidth, leftmostPixelPosition);
                    }
                } else {
                    // Keeps the scroll offset; while following new data it moves by the added
                    // candles, so 2 new candles of 20 px add 40 px.
                    lastVisibleCandle = calculateLastVisibleCandle(timeCount, effectiveWidth, timeWidth, offset);
                    if (isFollowNewData(params)) {
                        leftmostPixelPosition = boundPosition(Math.max(offset + (timeCount - lastSize) * timeWidth, 0), overscrollAllowed);
                        lastVisibleCandle = lastCandlePosition;
                    }
                }

                // An overscroll to the left gives a negative position, and the first index is
                // floored at 0.
                final int firstCandle = Math.max(0, leftmostPixelPosition / timeWidth);
                offsetCandles = leftmostPixelPosition;

                // Logs and returns before lastWidth and the other last-frame values are stored.
                if (firstCandle < 0 || lastVisibleCandle < firstCandle || lastVisibleCandle > timeCount) {
                    FS.log_i("DXM-UI", "CHART CONTEXT CONSTRAINT VIOLATED: size = " + timeCount +
                                         ", firstIndex = " + firstCandle + ", lastIndex = " + lastVisibleCandle);
                    return; // don't draw anything
                }

                boolean limitZoomLevel;

                // The returned flag and a height change mark the zoom level as changed, which
                // makes the portfolio be prepared again.
                limitZoomLevel = context.setRespectCurrentZoom(!params.isZoomToFit());

                limitZoomLevel |= lastHeight != height;

                final boolean indicatorsOn = params.isShowIndicators();
                context.setRespectIndicators(indicatorsOn);

                context.setIndexRange(firstCandle, lastVisibleCandle);

                // 1.5 times the digit height: a 20 px digit gives 30 px above and below the
                // candles.
                final int topOffset = 3 * gr.getStringHeight("0") / 2;

                lastTopOffset = topOffset;

                int candlesHeight = 0;

                int volumesHeight = 0;

                final ValueRange volumeRange = context.getVolumeRange();

                final boolean showVolume;
                // Volume needs a properly scaled range and the R.bool.e resource to be true.
                showVolume = volumeRange != null &&
                             volumeRange.scaledProperly()  &&
                             getContext().getResources().getBoolean(R.bool.e);

                // With a 20 px digit, labelHeight is 30, gridOffset 10 and labelsHeight 40.
                final int labelHeight  = 3 * gr.getStringHeight("0") / 2;
                final int gridOffset   = labelHeight / 3;
                final int labelsHeight = labelHeight + gridOffset;

                int chartHeight = height - labelsHeight;

                int priceLabelGap;

                needRecalculation |= indicatorsOn != lastShowIndicators;
                needRecalculation |= limitZoomLevel;
                needRecalculation |= !portfolio.isStateful();

                int dataHeight = 0;

                int dataCount = context.getStudyRangeCount();

                // More than two studies take half the chart height, otherwise two fifths, split
                // evenly minus topOffset: 1000 px with 3 studies gives 500, so 166 - 30 = 136
                // each.
                if (indicatorsOn && dataCount > 0) { // study areas are active
                    // reduce chart height to place study areas below it
                    final int studyAreaHeight;
                    if(dataCount > 2) {
                        studyAreaHeight = 1 * chartHeight/2 ;
                    } else {
                        studyAreaHeight = 2 * chartHeight/5 ;
                    }
                    chartHeight -= studyAreaHeight;
                    dataHeight = studyAreaHeight / dataCount;
                    dataHeight -= topOffset;
                }

                // reduce candles height to leave space for volume chart
                if (showVolume) {
                    // Volume takes a quarter of what is left after the study areas.
                    volumesHeight = chartHeight/4;
                }

                // 2.5 × topOffset is kept free: chartHeight 500, volumes 125 and topOffset 30
                // leave 500 - 125 - 75 = 300.
                candlesHeight = chartHeight - volumesHeight - (topOffset + topOffset * 3 / 2);

                lastCandleAreaHeight = candlesHeight;

                // Horizontal gaps
                int gridHeight = topOffset + candlesHeight + topOffset;

                final int labelAreaWidth = width - effectiveWidth;
                // Twice the height of "0.00"; also gives the portfolio item spacing below.
                priceLabelGap = 2 * gr.getStringHeight("0.00");

                context.getPriceRange().adjustBounds(candlesHeight, CHART_PRICE_AXIS_MAGIC_CONST * priceLabelGap);
                if (volumeRange != null) {
                    context.getVolumeRange().adjustBounds(volumesHeight, CHART_PRICE_AXIS_MAGIC_CONST * priceLabelGap);
                }

                // Every field is set again on each frame because the study loop below overwrites
                // height, range, offsets and precision.
                priceContext.setDrawer(gr);
                priceContext.setDrawLabels(false);
                priceContext.setGridHeight(candlesHeight);
                priceContext.setGridWidth(effectiveWidth);
                priceContext.setMetrics(metrics);
                priceContext.setRange(context.getPriceRange());
                priceContext.setSource(source);
                priceContext.setTopOffset(topOffset);
                priceContext.setBottomOffset(topOffset);
                priceContext.setLabelAreaWidth(labelAreaWidth);
                priceContext.setUseInstrumentPrecision(true);
                priceContext.setCandleWidth(timeWidth);

                // Only grid lines here; the labels are drawn later, over the label background.
                ChartCore.drawHorizontalGrid(priceContext);

                // From here the canvas is in chart coordinates, where candle i starts at i ×
                // timeWidth; each shift by -offsetCandles below is matched by one back.
                gr.translate(-offsetCandles, 0);


            // Draw vertical grid and time labels
                int timeLabelsTop = gridHeight + volumesHeight + gridOffset;

                // Stays null until the background thread has built an axis, so no vertical lines
                // or time labels appear before then.
                Vector verticals = null;

                if (timeAxis != null) {
                    // Measured once, as 1.2 times the width of "09/09"; later rebuilds request it
                    // through dataChanged.
                    if (maxTimeLabelWidth == 0) {
                        // Precalculate time labels width
                        maxTimeLabelWidth = (int) (1.2 * gr.getStringWidth("09/09"));
                    }
                    // 2 extra candles at the left and the right
                    final int startIndex = firstCandle - 2;
                    final int endIndex = lastVisibleCandle + 2;
                    // The start index may be negative, since two candles are added on each side so
                    // that labels cut by the edges still appear.
                    verticals = timeAxis.buildVisibleLabels(startIndex, endIndex, source.getAggregationPeriod().getValue(), timeWidth, maxTimeLabelWidth);
                    if (needVerticalLines) {
                        TimeAxis.drawVerticals(verticals, gr, metrics.getColorAxis(), topOffset, timeLabelsTop);
                    }
                }

            // Draw candles

                priceChartDrawer.drawPriceChart(params, gr, context, metrics, timeWidth, topOffset, candlesHeight, topOffset + gridOffset);

                // Overlaying studies are collected for the legend even when indicators are off;
                // they are only drawn when indicators are on.
                List study = new java.util.ArrayList();
                for (int i = 0; i < source.getStudyCount(); i++) {
                    ChartStudyData data = source.getStudyWithIndex(i);
                    if (data.isOverlaying()) {
                        if (indicatorsOn) {
                            ChartCore.drawStudy(context, gr, 0, topOffset, data, context.getPriceRange(), candlesHeight, timeCount, metrics, timeWidth);
                        }
                        study.add(data);
                    }
                }

            // Draw last price line

                if (needLastLine) {
                    // The line spans the visible candles at the y of the last close; the shadow is
                    // drawn one line width lower.
                    final int py2 = context.getPriceRange().getYbyPrice(source.getClose(timeCount - 1), candlesHeight) + topOffset;
                    final int x2 = lastVisibleCandle * timeWidth;
                    final int x1 = firstCandle * timeWidth;
                    final int color = metrics.getColorLast();
                    final int shadowColor = metrics.getPortfolioBubbleContourColor();
                    final float lineWidth = UIUtils.dipToPixels(getContext(), 1.5f);
                    final float savedLineWidth = gr.getLineWidth();
                    // first draw shadow line
                    gr.setLineWidth(lineWidth);
                    gr.setColor(shadowColor);
                    gr.drawLine(x1, (int) (py2 + lineWidth), x2, (int) (py2 + lineWidth));
                    // then draw colored line
                    gr.setColor(color);
                    gr.setLineWidth(lineWidth);
                    gr.drawLine(x1, py2, x2, py2);
                    // draw bubble at the end of the line
                    int bubbleWidth = metrics.getPortfolioBubbleGapPixels() / 2;
                    int bubbleRight = x2 + bubbleWidth;
                    int bubbleLeft = x2 - bubbleWidth;
                    int bubbleTop = py2 - bubbleWidth;
                    int bubbleBottom = py2 + bubbleWidth;
                    gr.setColor(color);
                    gr.fillRoundedRect(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom, bubbleWidth);
                    gr.setColor(shadowColor);
                    gr.drawRoundedRect(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom, bubbleWidth);
                    gr.setLineWidth(savedLineWidth);
                }

            // Draw legend

                gr.translate(offsetCandles, 0);

                // Created on every frame and reused by the study legends below.
                LegendContext legendContext = new LegendContext();

                if (params.isShowLegend()) {
                    ChartStudyData[] stData = (ChartStudyData[]) study.toArray(new ChartStudyData[study.size()]);

                    legendContext.setData(stData);

                    legendContext.setDrawer(gr);
                    legendContext.setGridWidth(effectiveWidth);
                    legendContext.setMetrics(metrics);
                    ChartCore.drawLegend(legendContext);
                }

            // Draw portfolio

                if (params.isShowPortfolio()) {
                    gr.setTextSize(portfolioTextSize);

                    final int spacing = priceLabelGap + 1;

                    // Stacks are prepared again only when the cached list is empty or a layout
                    // factor changed, so an expanded stack survives plain redraws of a stateful
                    // provider.
                    boolean reprepare = needRecalculation || lastStackList == EMPTY_STACKS;

                    if (reprepare) {
                        lastStackList = portfolio.prepareStacks(context, priceContext, getApp().getVendorFactory().resolvePortfolioItemSize(spacing, metrics));
                    }

                    // Drawers that use chart coordinates are drawn in scrolled coordinates;
                    // otherwise the portfolio is drawn in view coordinates.
                    if (portfolioCore.isChartCoordinates()) {
                        gr.translate(-offsetCandles, 0);
                    }

                    float savedLineWidth = gr.getLineWidth();
                    gr.setLineWidth(UIUtils.dipToPixels(getContext(), 1.5f));

                    portfolioCore.drawPortfolio(priceContext, lastStackList, descriptionBuilder);

                    gr.setLineWidth(savedLineWidth);

                    if (portfolioCore.isChartCoordinates()) {
                        gr.translate(offsetCandles, 0);
                    }

                    gr.setTextSize(textSize);
                } else {
                    // With the portfolio hidden the cache is emptied, so long press and tap
                    // lookups find nothing.
                    invalidatePortfolio();
                }

                // Moves below the price grid to the top of the volume area.
                gr.translate(0, gridHeight);

            // Draw volume chart

                if (showVolume) {

                    volumeContext.setDrawer(gr);
                    volumeContext.setDrawLabels(false);
                    volumeContext.setGridWidth(effectiveWidth);
                    volumeContext.setMetrics(metrics);
                    volumeContext.setSource(source);
                    volumeContext.setGridHeight(volumesHeight);

                    volumeContext.setRange(context.getVolumeRange());
                    volumeContext.setTopOffset(0);
                    volumeContext.setBottomOffset(0);

                    volumeContext.setLabelAreaWidth(labelAreaWidth);

                    // The volume gradient is sized to the volume area.
                    gr.setLinearGradientHeight(volumesHeight);

                    ChartCore.drawHorizontalGrid(volumeContext);

                    gr.translate(-offsetCandles, 0);
                    ChartCore.drawVolumeWithGradient(context, gr, metrics, timeWidth, volumesHeight);
                    gr.translate(offsetCandles, 0);

                    gr.translate(0, volumesHeight);
                }

                // Shifts to chart x and down by gridOffset, below the volume area, where the time
                // labels go.
                gr.translate(-offsetCandles, gridOffset);

                if (verticals != null) {
                    TimeAxis.drawAxis(verticals, gr, metrics.getColorAxisFont());
                }

                gr.translate(offsetCandles, 0);

                // Undoes all vertical shifts so far; when volume is hidden volumesHeight is 0, and
                // the sum still matches.
                gr.translate(0, -(gridHeight + volumesHeight + gridOffset));

            // Draw labels background

                gr.setColor(metrics.getColorLabelsBackground());

                // Covers the label column from the top to below the time labels, so the labels
                // drawn next are not mixed with scrolled content.
                gr.fillRect(effectiveWidth, 0, width, timeLabelsTop + labelHeight + labelHeight);

                gr.translate(0, 0);

                final int labelsTop = gridOffset + gridHeight;

                ChartCore.drawHorizontalLabels(priceContext, labelsTop, source.getTimeZoneHolder());

                final double currentValue = LongDecimal.toDouble(currentRate);

                // Metrics receive the previous frame's rate data before the new one is drawn.
                metrics.onPriceGridChanged(currentRateData, currentRateNetChange);

                currentRateData = ChartCoreExtention.drawCurrentRate(getContext(), priceContext, currentValue, drawCurrentPriceValue, drawCurrentPriceLine);

                // A local copy means the null check and the call use the same listener.
                final OnPriceGridChangedListener listener = onPriceGridChangedListener;
                if (listener != null) {
                    listener.onPriceGridChanged(priceContext.getDrawResult(), currentRateData, currentRateNetChange);
                }

                gr.translate(0, gridHeight);

                if (showVolume) {
                    ChartCore.drawHorizontalLabels(volumeContext, labelsTop, source.getTimeZoneHolder());
                    gr.translate(0, volumesHeight);
                }

                // Moves below the time labels to the top of the first study area.
                gr.translate(0, gridOffset + labelHeight);

                // Counts only separate study areas, so study ranges are taken in the order in
                // which non-overlaying studies appear.
                int drawn = 0;

                // The loop does not run when no study area was reserved or its height came out at
                // zero or less.
                for (int i = 0; indicatorsOn && i < source.getStudyCount() && dataHeight > 0; i++) {

                    ChartStudyData data = source.getStudyWithIndex(i);

                    if (!data.isOverlaying()) {

                        priceContext.setBottomOffset(topOffset);
                        priceContext.setDrawer(gr);

                        priceContext.setDrawLabels(false);
                        priceContext.setGridHeight(dataHeight);
                        ValueRange studyRange = context.getStudyRange(drawn++);
                        studyRange.adjustBounds(dataHeight, STUDIES_PRICE_AXIS_LABEL_MAGIC_CONST * priceLabelGap);
                        priceContext.setRange(studyRange);
                        priceContext.setTopOffset(0);
                        priceContext.setUseInstrumentPrecision(false);

                        {
                            // separator line above the study area
                            gr.translate(0, topOffset / 2);
                            final float savedLineWidth = gr.getLineWidth();
                            gr.setLineWidth(3);
                            gr.setColor(Color.BLACK);
                            gr.drawLine(0,0, width, 0);
                            gr.setLineWidth(savedLineWidth);
                            gr.translate(0, topOffset - topOffset / 2);
                        }
                            ChartCore.drawHorizontalGrid(priceContext);

                        gr.translate(-offsetCandles, 0);
                        ChartCore.drawStudy(context, gr, 0, 0, data, studyRange, dataHeight, timeCount, metrics, timeWidth);
                        gr.translate(offsetCandles, 0);

                        gr.translate(0, 0);

                        ChartCore.drawHorizontalLabels(priceContext, labelsTop, source.getTimeZoneHolder());

                        gr.translate(0, 0);

                        if (params.isShowLegend()) {

                            // The study legend is drawn half a topOffset higher and shifted back
                            // afterwards.
                            gr.translate(0, -topOffset / 2);

                            ChartStudyData stData[] = {data};

                            legendContext.setData(stData);
                            ChartCore.drawLegend(legendContext);

                            gr.translate(0, topOffset / 2);
                        }

                        gr.translate(0, dataHeight);
                    }
                }


            // Memorize the last draw width

                lastWidth   = width;
                // Values compared on the next frame to detect size, indicator and data changes.
                lastHeight  = height;
                lastShowIndicators = indicatorsOn;
                lastSize = timeCount;
            } finally {
                gr.endDraw();
            }
        }
    }

    /**
     * Accepts an action only if the transition table allows it in the current state; it redraws
     * for any accepted action, but cleanUp runs only when the state really changes. Callers use
     * the result to decide whether to act.
     */
    private boolean tryPerformAction(ChartAction action) {
        if (ChartAction.isActionPossible(action, state)) {
            ChartState prevState = state;
            state = ChartState.onAction(state, action);
            if (prevState != state) cleanUp(prevState);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * The right edge is checked first against the normal maximum: position 1300 with max 1136
     * starts a spring back with 164. Otherwise position -50 against minimum 0 starts one with -50.
     */
    private void handleOverscrollIfNecessary() {
        if (overscrollAllowed) {
            int pos = leftmostPixelPosition;
            int adj = pos - getMaxPosition(false);
            if (adj > 0) {
                // we are overscrolled from right
                overscroller.start(this, getContext(), pos, adj);
                return;
            }
            adj = pos - getMinPosition(false);
            if (adj < 0) {
                // we are overscrolled from left
                overscroller.start(this, getContext(), pos, adj);
            }
        }
    }

    public HorizontalGridContext getPriceContext() {
        return priceContext;
    }

    /**
     * Casts the provider to ChartParams, so it must be one; a BaseChartViewModel with a FIFO event
     * performer is built over the source.
     */
    public void setChartParams(ChartParamsProvider chartParams, ChartDataSource source) {
        setChartParams(chartParams, new BaseChartViewModel((ChartParams) chartParams, source, new FifoUIEventPerformer()));
    }

    public void setChartParams(ChartParamsProvider chartParams, ChartViewModel viewModel) {
        this.chartParams = chartParams;
        this.viewModel   = viewModel;
    }

    public void setOnSwipeListener(@Nullable ChartSwipeListener listener) {
        this.chartSwipeListener = listener;
    }

    public void setOnZoomListener(@Nullable ChartZoomListener listener) {
        this.chartZoomListener = listener;
    }

    /**
     * Reports at most once per EVENTS_DELAY while a listener is set.
     */
    private void notifyChartSwiped() {
        if (chartSwipeListener != null && canSendSwipeEvent) {
            chartSwipeListener.onSwipe();
            startSwipeDelay();
        }
    }

    /**
     * Receives the old and new candle widths, throttled like swipes.
     */
    private void notifyChartZoomed(int fromCandle, int toCandle) {
        if (chartZoomListener != null && canSendZoomEvent) {
            chartZoomListener.onZoom(fromCandle, toCandle);
            startZoomDelay();
        }
    }

    /**
     * The ZOOM action is applied before the size check, so a change of under one pixel still
     * changes state: width 20 at scale 1.03 moves 0.6 px and is ignored. Otherwise the focus point
     * stays put: width 20 to 24 at position 1000 with focusX 480 gives 1200 + 4 × 480 / 20 = 1296,
     * clamped without overscroll.
     */
    @Override
    public boolean onScale(float scale, float focusX) {
        if (!tryPerformAction(ChartAction.ZOOM)) return false;
        int candleWidth = chartParams.getCandleWidth();
        if (Math.abs(1.0f - scale) * candleWidth < 1.0f) return false;
        int checkedCandleWidth = checkCandleWidth((int) (candleWidth * scale), getEffectiveWidth(), true);
        int position = (int) ((int) (leftmostPixelPosition * (checkedCandleWidth / (double) candleWidth)) + (checkedCandleWidth - candleWidth) * focusX / candleWidth);
        notifyChartZoomed(candleWidth, checkedCandleWidth);
        setPosition(position, false);
        invalidatePortfolio();
        invalidate();
        return true;
    }

    /**
     * Notified at most once per EVENTS_DELAY while finger scrolling moves the chart.
     */
    public interface ChartSwipeListener {
        void onSwipe();
    }

    public interface ChartZoomListener {
        void onZoom(int fromCandle, int toCandle);
    }

    /**
     * In edit mode the vendor objects are left null and onDraw returns at once. The day and month
     * labels come from comma-separated resources and are set on TimeAxis for all charts. The view
     * draws with a software layer.
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) { // vendor objects are not created in edit mode
            descriptionBuilder = getApp().getVendorFactory().newPortfolioDescriptionBuilder();
            graphics = getApp().getVendorFactory().newChartCanvasWrapper(context.getResources().getDisplayMetrics().density);
            portfolioCore = getApp().getVendorFactory().newPortfolioChartCore();
            priceChartDrawer = getApp().getVendorFactory().newPriceChartDrawer();
            needVerticalLines = getApp().getVendorFactory().needVerticalsOnChart();
            needLastLine = getApp().getVendorFactory().needLastLineOnChart();
            freeSpaceRatio = getApp().getVendorFactory().chartFreeSpaceRatio();
            portfolioTextSize = getApp().getVendorFactory().getPortfolioTextSize(context);
            textSize = getApp().getVendorFactory().getChartTextSize(context);
            metrics = new ChartMetrics(context);
        } else {
            descriptionBuilder = null;
            graphics = null;
            priceChartDrawer = null;
            needVerticalLines = false;
            needLastLine = false;
            freeSpaceRatio = 0;
            portfolioTextSize = 0;
            textSize = 0;
            metrics = null;
        }
        flingRunnable = new JellyBeanFlinger();
        overscroller = new JellyBeanOverscroller();
        touchAreaSize = UIUtils.dipToPixels(getContext(), 24);
        averageLabelWidth = UIUtils.dipToPixels(getContext(), 100);
        // The plain GestureDetector handles taps, flings and scrolls, and ExtendedGestureDetector
        // wraps it and also calls this view's extended callbacks.
        GestureDetector simpleListener = new GestureDetector(context, new ChartGestureListener());
        setOnTouchListener(new ExtendedGestureDetector(context, this, simpleListener));
        TimeAxis.setDaysLabels( getContext().getResources().getString(R.string.xq).split(","));
        TimeAxis.setMonthsLabels(getContext().getResources().getString(R.string.kJ).split(","));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Thresholds in raw pixels, compared with MotionEvent coordinates and velocities.
         */
        private static final int SWIPE_MIN_DISTANCE = 80;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;
        private static final int SWIPE_Y_DEAD_ZONE = 100;

        /**
         * Any touch stops a fling; returning true lets GestureDetector deliver the rest of the
         * gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            tryPerformAction(ChartAction.STOP_FLING);
            return true;
        }

        /**
         * A fling is ignored while the chart is overscrolled, so the overscroller can bring it
         * back. It is also ignored if the finger drifts more than 100 px vertically, or moves less
         * than 80 px or slower than 200 px/s horizontally. Otherwise the flinger starts from the
         * current position toward the normal maximum.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (isTouchesForbidden()) {
                return false;
            }

            int pos = leftmostPixelPosition;

            if (pos > getMaxPosition(false) || pos < getMinPosition(false)) {
                // let the overscroller do his work
                return false;
            }

            overscrollAllowed = false;

            // check for swipe
            // check for vertical swipe
            float deltaY = Math.abs(e1.getY() - e2.getY());
            if (deltaY > SWIPE_Y_DEAD_ZONE) {
                return false;
            }

            if (Math.abs(e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (tryPerformAction(ChartAction.FLING)) {
                    flingRunnable.start(ChartView.this, getContext(), pos, getMaxPosition(false), velocityX);
                return true;
                }
            }

            return false;
        }

        /**
         * A tap first collapses an expanded stack; otherwise a tap on a stack without exactly one
         * item expands it, and only that case consumes the tap.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (isTouchesForbidden()) {
                return false;
            }

            final PortfolioItemsStack expanded = findExpandedPortfolio();

            if (expanded != null) {
                expanded.setExpanded(false);
                tryPerformAction(ChartAction.TAP_ON_CHART);
                return true;
            }

            final PortfolioItemsStack stack = findTouchedItem(e, STACK_NOT_SINGLETON, lastStackList, STACK_GETTER);
            final boolean hasStack = stack != null;
            if (hasStack) {
                stack.setExpanded(true);
                tryPerformAction(ChartAction.TAP_ON_STACK);
            } else {
                tryPerformAction(ChartAction.TAP_ON_CHART);
            }

            return hasStack;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            invalidateState();
            return true;
        }


        /**
         * While an order is held, the drag moves it vertically. Otherwise a vertical distance of
         * more than 100 px is ignored, and inside the overscroll region the movement is divided by
         * 3, so 30 px moves 10. Since distanceX is the previous x minus the current one, dragging
         * left increases the position.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (isTouchesForbidden()) {
                return false;
            }

            if (shiftItem != null) {
                shiftItem.shift((int) e2.getY() - lastTopOffset);
                invalidate();
                return true;
            }

            if (Math.abs(distanceY) > SWIPE_Y_DEAD_ZONE) {
                return false;
            }
            if (tryPerformAction(ChartAction.SCROLL)) {
                int pos = leftmostPixelPosition;
                float deceleration = pos > getMaxPosition(false) || pos < getMinPosition(false) ? 3 : 1;
                overscrollAllowed = true;
                addPosition((int) (distanceX / deceleration), true);
                notifyChartSwiped();
                return true;
            }
            return false;
        }

        /**
         * Accepts every stack that does not hold exactly one item, so single items are left to
         * long press.
         */
        private final Utils.Predicate<PortfolioItemsStack> STACK_NOT_SINGLETON = new Utils.Predicate<PortfolioItemsStack>() {
            @Override
            public boolean apply(PortfolioItemsStack value) {
                return value.getItems().size() != 1;
            }
        };
    }

    /**
     * A stack with one item whose value type is 1, the same type test as ITEM_IS_ORDER.
     */
    private static final Utils.Predicate<PortfolioItemsStack> STACK_IS_ORDER = new Utils.Predicate<PortfolioItemsStack>() {
        @Override
        public boolean apply(PortfolioItemsStack value) {
            return value.getItems().size() == 1 && ((PreparedPortfolioItem) value.getItems().get(0)).getValue().getType() == 1;
        }
    };

    private static final Utils.Predicate<DefaultPreparedPortfolioItem> ITEM_IS_ORDER = new Utils.Predicate<DefaultPreparedPortfolioItem>() {
        @Override
        public boolean apply(DefaultPreparedPortfolioItem value) {
            return value.getValue().getType() == 1;
        }
    };

    /**
     * Returns an item's y inside the candle area, before lastTopOffset is added.
     */
    private interface OrdinateGetter<T> {
        int get(T value);
    }

    /**
     * Middle of a stack's span: from 100 to 140 gives 120.
     */
    private static final OrdinateGetter<PortfolioItemsStack> STACK_GETTER = new OrdinateGetter<PortfolioItemsStack>() {
        @Override
        public int get(PortfolioItemsStack value) {
            return (value.getFrom() + value.getTo()) / 2;
        }
    };

    private static final OrdinateGetter<DefaultPreparedPortfolioItem> EXPANDED_ITEM_GETTER = new OrdinateGetter<DefaultPreparedPortfolioItem>() {
        @Override
        public int get(DefaultPreparedPortfolioItem value) {
            return value.getExpandedY();
        }
    };

    /**
     * Shared empty marker compared by identity; it must never be filled.
     */
    private static final ArrayList EMPTY_STACKS = new ArrayList(0);
    /**
     * Set by setChartParams; scroll, zoom and order drag all go through it.
     */
    private ChartViewModel viewModel;

    /**
     * Null until the first frame has drawn the current rate.
     */
    public ChartCore.CurrentRateData getCurrentRateData() {
        return currentRateData;
    }

}

/*
 * Formats order data for TextViews. Attached orders are shown through PriceTextHelper, or as a
 * caller-given message when the order is the OrderTO.EMPTY sentinel. Quote times become a
 * two-colour span, and the side label and colour follow the sign of the order size.
 * getOrderPriceSuffix is also used by PositionUtils.formatOrder, so both classes mark
 * trailing-stop prices the same way.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;

public class OrderUtils {

    /**
     * Passes an empty message, so an empty order clears the view instead of showing text.
     */
    public static void formatAttachedOrder(OrderTO order, PriceTextHelper priceTextHelper, TextView view, InstrumentTO instrument) {
        formatAttachedOrder(order, priceTextHelper, view, instrument, "");
    }

    /**
     * The instrument is taken from the caller rather than from the order, and no prefix (null) is
     * passed to updatePrice.
     */
    public static void formatAttachedOrder(OrderTO order, PriceTextHelper priceTextHelper, TextView view, InstrumentTO instrument, String emptyMessage) {
        if (order.equals(OrderTO.EMPTY)) {
            view.setText(emptyMessage);
        } else {
            priceTextHelper.updatePrice(view, instrument, null, order.getPrice(), getOrderPriceSuffix(order));
        }
    }

    public static CharSequence formatTime(Context ctx, long quoteTime) {
        // A zero timestamp means no time is known: an unstyled dash is returned and no formatter
        // is built.
        if (quoteTime == 0) {
            return "—";
        } else {
            // A new formatter is built on each call and uses the device's default locale and time
            // zone; the pattern gives eleven characters, for example "07.03 14:25".
            SimpleDateFormat df = new SimpleDateFormat("dd.MM HH:mm");
            String source = df.format(quoteTime);
            SpannableString s = new SpannableString(source);
            // Five is the length of the "dd.MM" part: in "07.03 14:25" the first span colours
            // "07.03" and the second colours " 14:25", including its leading space.
            int startSecondTypeFrom = 5;
            s.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(com.ralmetro.android.R.color.N0)), 0, startSecondTypeFrom, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            s.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(com.ralmetro.android.R.color.y0)), startSecondTypeFrom, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }
    }

    /**
     * The cast throws ClassCastException if the application context is not a DXMarketApplication.
     */
    private static DXMarketApplication getApp(Context ctx) {
        return (DXMarketApplication) ctx.getApplicationContext();
    }

    /**
     * Returns "T" only for a TRAIL_STOP order whose price is not NaN; in every other case it
     * returns null, which callers pass on to updatePrice as the suffix.
     */
    public static String getOrderPriceSuffix(OrderTO order) {
        if (!LongDecimal.isNaN(order.getPrice())) {
            if (order.getType().equals(OrderTypeEnum.TRAIL_STOP)) {
                return "T";
            }
        }
        return null;
    }

    /**
     * A zero size falls in the non-negative branch (u1); getOrderSideString uses the same test, so
     * colour and label always agree for one order.
     */
    public static int getOrderSideColor(Context context, OrderTO orderTO) {
        if (LongDecimal.toDouble(orderTO.getSize()) >= 0) {
            return context.getResources().getColor(com.ralmetro.android.R.color.u1);
        } else {
            return context.getResources().getColor(com.ralmetro.android.R.color.v1);
        }
    }

    public static String getOrderSideString(Context context, OrderTO orderTO) {
        if (LongDecimal.toDouble(orderTO.getSize()) >= 0) {
            return context.getResources().getString(com.ralmetro.android.R.string.I8);
        } else {
            return context.getResources().getString(com.ralmetro.android.R.string.B30);
        }
    }

}

/*
 * Helpers for positions and their orders. They compare positions by account, code and symbol, and
 * format order prices into TextViews through PriceTextHelper, reusing
 * OrderUtils.getOrderPriceSuffix. They also map the sign of a quantity or floating P/L to labels,
 * colours and drawables. The percentage change between a position's open price and current price
 * is computed here and shown with a colour and weight that depend on it.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class PositionUtils {

    /**
     * updateView switches to a bold typeface only when the absolute percentage is strictly above
     * this value, so exactly 10 stays at normal weight.
     */
    public static final int CHANGE_PRICE_PERCENTAGE_WARNING_VALUE = 10;

    /**
     * Checks one against the account, code and symbol of another, so the result depends only on
     * those three fields.
     */
    public static boolean equals(PositionTO one, PositionTO another) {
        return equals(one, another.getAccountId(), another.getCode(), another.getInstrument().getSymbol());
    }

    /**
     * The code must match exactly, while the symbol is compared ignoring case; the account ids
     * must be equal.
     */
    public static boolean equals(PositionTO position, int accountId, String positionCode, String symbol) {
        return (position.getCode().equals(positionCode) &&
                position.getInstrument().getSymbol().equalsIgnoreCase(symbol) &&
                position.getAccountId() == accountId);
    }


    public static void formatOrder(OrderTO order, PriceTextHelper priceTextHelper, TextView view) {
        formatOrder(order, priceTextHelper, view, false);
    }

    public static void formatOrder(OrderTO order, PriceTextHelper priceTextHelper, TextView view, boolean useSpaceAfterC) {
        // Builds a prefix of the formatted size, an "@" and an optional space: if formatSize gives
        // "100", the prefix is "100@" or "100@ ".
        formatOrder(order, priceTextHelper, view, order.formatSize(order.getSize()) + "@" + (useSpaceAfterC ? " " : ""));
    }

    /**
     * Unlike OrderUtils.formatAttachedOrder, the instrument comes from the order itself, and an
     * empty order always blanks the view.
     */
    public static void formatOrder(OrderTO order, PriceTextHelper priceTextHelper, TextView view, String prefix) {
        if (order.equals(OrderTO.EMPTY)) {
            view.setText("");
        } else {
            priceTextHelper.updatePrice(view, order.getInstrument(), prefix, order.getPrice(), OrderUtils.getOrderPriceSuffix(order));
        }
    }

    /**
     * The side label and the formatted quantity are joined with one space.
     */
    public static String getDescriptionString(Context ctx, PositionTO position) {
        return getSideString(ctx, position) + " " + position.formatQuantity(position.getQuantity());
    }

    public static String getSideString(Context context, PositionTO positionTO) {
        // A negative quantity gives string i40; zero and positive quantities give FF.
        int resId = (LongDecimal.toDouble(positionTO.getQuantity()) < 0) ? com.ralmetro.android.R.string.i40 : com.ralmetro.android.R.string.FF;
        return context.getResources().getString(resId);
    }

    /**
     * The colour test matches getSideString, so a zero quantity takes the non-negative colour u1.
     */
    public static int getSideColor(Context context, PositionTO positionTO) {
        if (LongDecimal.toDouble(positionTO.getQuantity()) < 0) {
            return context.getResources().getColor(com.ralmetro.android.R.color.v1);
        } else {
            return context.getResources().getColor(com.ralmetro.android.R.color.u1);
        }
    }

    public static int getFplColor(Context ctx, long positionFPL) {
        // The value is compared with the LongDecimal value 1L rather than tested for its sign
        // directly; any result below zero gives v1, and every other result gives u1.
        int fplSign = LongDecimal.compare(positionFPL, 1L);
        if (fplSign < 0) {
            return ctx.getResources().getColor(com.ralmetro.android.R.color.v1);
        } else {
            return ctx.getResources().getColor(com.ralmetro.android.R.color.u1);
        }
    }


    /**
     * Returns a drawable resource id, not a resolved drawable; any compare result other than -1 or
     * 1 falls through default into the case 0 branch.
     */
    public static int chartCurrentPriceBackground(Context ctx, long positionFPL) {
        switch (LongDecimal.compare(positionFPL, 1L)) {
            case -1:
                return com.ralmetro.android.R.drawable.n0;
            default:
            case 0:
                return com.ralmetro.android.R.drawable.l0;
            case 1:
                return com.ralmetro.android.R.drawable.m0;
        }
    }

    /**
     * Same three-way split as chartCurrentPriceBackground, but it resolves colours; the case 0
     * branch gets its own colour t1.
     */
    public static int newFplColor(Context ctx, long positionFPL) {
        switch (LongDecimal.compare(positionFPL, 1L)) {
            case -1:
                return ctx.getResources().getColor(com.ralmetro.android.R.color.v1);
            default:
            case 0:
                return ctx.getResources().getColor(com.ralmetro.android.R.color.t1);
            case 1:
                return ctx.getResources().getColor(com.ralmetro.android.R.color.u1);
        }
    }

    /**
     * Resolves its colours through ContextCompat rather than the Resources call used by the
     * methods above.
     */
    public static int newFplColorV2(Context ctx, long positionFPL) {
        switch (LongDecimal.compare(positionFPL, 1L)) {
            case -1:
                return ContextCompat.getColor(ctx, com.ralmetro.android.R.color.C1);
            default:
            case 0:
                return ContextCompat.getColor(ctx, com.ralmetro.android.R.color.L0);
            case 1:
                return ContextCompat.getColor(ctx, com.ralmetro.android.R.color.J0);
        }
    }

    /**
     * The side label and colour follow the amount argument, but the quantity text always comes
     * from the position, so the two can disagree if amount and quantity differ in sign. These
     * colours (I0 and H0) are not the ones getSideColor uses.
     */
    public static void updatePositionAmountViews(Context context, TextView side, TextView quantity,
                                                  PositionTO position, double amount) {
        boolean isShort = amount < 0;
        side.setText(isShort ? com.ralmetro.android.R.string.i40 : com.ralmetro.android.R.string.FF);
        quantity.setText(position.formatQuantity(position.getQuantity()));
        int textColor = isShort ? context.getResources().getColor(com.ralmetro.android.R.color.I0) :
                context.getResources().getColor(com.ralmetro.android.R.color.H0);
        side.setTextColor(textColor);
        quantity.setTextColor(textColor);
    }

    /**
     * formula for calculation is (currentPrice-price)/price*100
     */
    public static double getChangeQuantityPercentage(PositionTO position) {
        // Stays 0 when the open price is zero or either price is NaN, which avoids dividing by
        // zero.
        double changePricePercentage = 0.00;

        double currentPrice = LongDecimal.toDouble(position.getCurrentPrice());
        double price = LongDecimal.toDouble(position.getPrice());

        if (price != 0 && !Double.isNaN(price) && !Double.isNaN(currentPrice)) {
            // For example, a price of 50 and a current price of 55 give (55 - 50) / 50 * 100 =
            // 10.0.
            changePricePercentage = (currentPrice - price) / price * 100.00;
        }

        return changePricePercentage;
    }

    public static void updateView(TextView textView, PositionTO position) {
        Context context = textView.getContext();

        double changePricePercentageValue = getChangeQuantityPercentage(position);
        // The format uses the default locale, so the decimal separator can be a comma; 10.0 is
        // shown as "10.00%" in normal weight and 10.5 as "10.50%" in bold.
        textView.setText(String.format("%.2f", changePricePercentageValue) + "%");
        int textColor = resolveChangePricePercentageTextColor(changePricePercentageValue, context);
        textView.setTextColor(textColor);
        textView.setTypeface(resolveTypeface(changePricePercentageValue));

    }

    /**
     * Despite the variable name, this returns a resolved colour value rather than a resource id: B
     * for gains, C for losses and A for exactly zero.
     */
    private static int resolveChangePricePercentageTextColor(double changePricePercentageValue, Context context) {
        int textColorId;

        if (changePricePercentageValue > 0) {
            textColorId = context.getResources().getColor(com.ralmetro.android.R.color.B);
        } else if (changePricePercentageValue < 0) {
            textColorId = context.getResources().getColor(com.ralmetro.android.R.color.C);
        } else {
            textColorId = context.getResources().getColor(com.ralmetro.android.R.color.A);
        }
        return textColorId;
    }

    private static Typeface resolveTypeface(double changePricePercentageValue) {
        return (Math.abs(changePricePercentageValue) > CHANGE_PRICE_PERCENTAGE_WARNING_VALUE) ? Typeface.DEFAULT_BOLD :
                Typeface.DEFAULT;
    }
}

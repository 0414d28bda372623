/*
 * Builds the text values that describe a position or a protected order in analytics events, and
 * sends two close-position events. The getters read quantity, lot size, P/L and insurance state
 * from a PositionTO or ProtectedOrder and return display strings, with insurance checks handed to
 * InsuranceUtils. The two send methods wrap each value in its own resource format string with
 * app.getString. They pass the resulting fields to OldKibanaEventUtilKt.createCategoryEvent and
 * hand the event to the analytics manager from the app's vendor factory.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.List;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class EventsHubHelper {

    /**
     * Picks the label by the sign of the quantity alone: any negative value gives fq, while zero
     * or positive gives Yp. For example, a quantity of -3 gives fq.
     */
    public static String getPositionDirection(DXMarketApplication app, PositionTO positionTO) {
        if (LongDecimal.toDouble(positionTO.getQuantity()) < 0) {
            return app.getString(R.string.fq); // short
        } else {
            return app.getString(R.string.Yp); // long
        }
    }

    /**
     * Delegates to getOrderAmount, so the two amount fields in the confirm-close event always
     * carry identical text.
     */
    public static String getPositionAmount(DXMarketApplication app, PositionTO positionTO) {
        return getOrderAmount(app, positionTO);
    }

    /**
     * Multiplies quantity by the instrument lot size and formats the product at the position's
     * quantity precision. For example, a quantity of 2 with a lot size of 1000 formats 2000.0.
     */
    public static String getOrderAmount(DXMarketApplication app, PositionTO postitionTO) {
        final double decimalAmount = getDecimalOrderAmount(app, postitionTO);
        return ValueFormatUtils.formatDouble(decimalAmount,
                postitionTO.getQuantityPrecision());
    }

    /**
     * The sign follows the quantity, so a short position yields a negative amount. For example, -2
     * units × a lot size of 100 gives -200.0.
     */
    public static Double getDecimalOrderAmount(DXMarketApplication app, PositionTO postitionTO) {
        double unitsCount = LongDecimal.toDouble(postitionTO.getQuantity());
        double oneUnitPrice = LongDecimal.toDouble(postitionTO.getInstrument().getLotSize());
        return oneUnitPrice * unitsCount;
    }

    /**
     * Returns the P/L as LongDecimal text without applying any precision.
     */
    public static String getOrderPL(DXMarketApplication app, PositionTO positionTO) {
        return LongDecimal.toString(positionTO.getFpl());
    }

    /**
     * Availability comes from the order's own insurance offer. It is gq only when that offer is
     * non-null, not the EMPTY instance, and has a positive insurance time; otherwise it is bq.
     */
    public static String getTGAvailable(DXMarketApplication app, ProtectedOrder order) {
        if (InsuranceUtils.isInsuranceAvailable(order.getInsuranceOffer())) {
            return app.getString(R.string.gq);
        } else {
            return app.getString(R.string.bq);
        }
    }

    /**
     * Same decision as getTGAvailable, but read from the instrument's offer. A null instrument
     * also yields bq through InsuranceUtils' null check.
     */
    public static  String getTGAvailableForPosition(DXMarketApplication app, PositionTO positionTO) {
        if (InsuranceUtils.isInsuranceAvailable(positionTO.getInstrument())) {
            return app.getString(R.string.gq);
        } else {
            return app.getString(R.string.bq);
        }
    }

    /**
     * Three outcomes: aq when no insurance is offered; when it is offered, gq if the user enabled
     * it and bq if not.
     */
    public static  String getTGEnabledByUser(DXMarketApplication app, ProtectedOrder order) {
        if (InsuranceUtils.isInsuranceAvailable(order.getInsuranceOffer())) {
            if (order.isInsuranceEnabled()) {
                return app.getString(R.string.gq);
            } else {
                return app.getString(R.string.bq);
            }
        } else {
            return app.getString(R.string.aq);
        }
    }

    /**
     * Enabled means the position insurance is non-null, not the EMPTY instance, and has a positive
     * expiry time.
     */
    public static  String getTGEnabledForPosition(DXMarketApplication app, PositionTO positionTO) {
        if (InsuranceUtils.isInsuranceEnabledForPosition(positionTO.getInsurance())) {
            return app.getString(R.string.gq);
        } else {
            return app.getString(R.string.bq);
        }
    }

    /**
     * Returns the order's insurance price converted with String.valueOf, with no formatting
     * applied.
     */
    public static String getInsurancePrice(DXMarketApplication app, ProtectedOrder order) {
        String insurancePrice = String.valueOf(order.getInsurancePrice());

        return insurancePrice;
    }

    /**
     * Ignores the position and always returns the aq string.
     */
    public  static String getTGPrice(DXMarketApplication app, PositionTO positionTO) {
        return app.getString(R.string.aq);
    }

    /**
     * Yields an empty string when the order carries no position insurance.
     */
    public static String getInsuranceExpiration(DXMarketApplication app, ProtectedOrder order) {

        return InsuranceUtils.getFormattedDate(app, order);
    }

    /**
     * Falls back to aq both when insurance is not enabled and when the formatted date comes out
     * empty.
     */
    public static  String getTGExpiration(DXMarketApplication app, PositionTO positionTO) {
        if (InsuranceUtils.isInsuranceEnabledForPosition(positionTO.getInsurance())) {
            String expiration = InsuranceUtils.getFormattedDate(app, positionTO.getInsurance());
            if (!TextUtils.isEmpty(expiration)) return expiration;
        }

        return app.getString(R.string.aq);
    }

    /**
     * Sends ten fields in a fixed order: code, display name, direction, amount twice, P/L, then
     * the four insurance fields. The insurance fields use the same resource ids, E9, F9, P9 and
     * J9, as the order event in EventsHubUtils.
     */
    public static void sendConfirmClosePositionEvent(DXMarketApplication app, PositionTO positionTO) {
        BaseAnalyticsManager analyticsManager = app.getVendorFactory().getBaseAnalyticsManager();
        String[] positionsParams =
                new String[]{
                        app.getString(R.string.O9, positionTO.getCode()),
                        app.getString(R.string.D9, positionTO.getInstrument().getDisplayName()),
                        app.getString(R.string.N9, getPositionDirection(app, positionTO)),
                        app.getString(R.string.M9, getPositionAmount(app, positionTO)),
                        app.getString(R.string.K9, getOrderAmount(app, positionTO)),
                        app.getString(R.string.L9, getOrderPL(app, positionTO)),

                        app.getString(R.string.E9, getTGAvailableForPosition(app, positionTO)),
                        app.getString(R.string.F9, getTGEnabledForPosition(app, positionTO)),

                        app.getString(R.string.P9, getTGPrice(app, positionTO)),
                        app.getString(R.string.J9, getTGExpiration(app, positionTO)),
                };
        // List.of gives an immutable list of the ten formatted fields, sent under the ids Wd0, eb
        // and Y1.
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Wd0, R.string.eb, R.string.Y1, List.of(positionsParams)));
    }

    /**
     * Sends only display name and code, in that order, under the same Wd0/eb ids as the confirm
     * event but with action id T1.
     */
    public static void sendCancelClosePositionEvent(DXMarketApplication app, PositionTO positionTO) {
        BaseAnalyticsManager analyticsManager = app.getVendorFactory().getBaseAnalyticsManager();
        String[] positionsParams =
                new String[]{
                app.getString(R.string.D9, positionTO.getInstrument().getDisplayName()),
                app.getString(R.string.O9, positionTO.getCode())
        };
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Wd0, R.string.eb, R.string.T1, List.of(positionsParams)));
    }
}

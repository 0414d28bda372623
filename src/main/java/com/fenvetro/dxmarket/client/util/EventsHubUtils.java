/*
 * Sends an analytics event describing an order from the order editor. The first method reads the
 * ProtectedOrder and instrument from the editor model, builds a short merged field list, and
 * stores it in the OpenPositionSourceDataHolder. It then calls the overload, which fills a fixed
 * 18-slot array and passes it, along with extra fields, to the analytics manager's filterNonNull
 * before tracking. "Trade mode" means at least one of the instrument's sell and buy rates is
 * non-zero; in that mode a buy-rate price field is added.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.util.Locale;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class EventsHubUtils {

    /**
     * The editor model's order data must be a ProtectedOrder, or this cast throws
     * ClassCastException.
     */
    public static void sendOrderDataToEventsHub(DXMarketApplication application, OrderEditorDataHolder orderEditorDataHolder, OpenPositionSourceDataHolder positionSourceDataHolder) {
        final ProtectedOrder order = (ProtectedOrder) orderEditorDataHolder.getModel().getOrderData();
        final InstrumentTO instrument = orderEditorDataHolder.getModel().getInstrument();

        // prepareSourceCustomFields returns an empty array, so the merge below holds only the
        // fields built here.
        final String[] sourceDataCustomFields = prepareSourceCustomFields(application.getApplicationContext(), positionSourceDataHolder);

        String[] params;
        // With both rates zero, Mp is filled with false and no price field is added.
        if (instrument.getSellRate() == 0 && instrument.getBuyRate() == 0) {
            params = AnalyticsManager.mergeCustomFields(
                    sourceDataCustomFields,
                    application.getString(R.string.Mp, false),
                    application.getString(R.string.Up, order.getQuantityString()));
        } else {
            // Locale.ROOT keeps '.' as the decimal separator on any device. The rate is narrowed
            // to float and then rounded to two places, so 1.23456 becomes "1.23".
            String price = String.format(Locale.ROOT, "%.2f", (float) LongDecimal.toDouble(instrument.getBuyRate()));
            String buySellVal = application.getString(R.string.Ip, price);
            params = AnalyticsManager.mergeCustomFields(
                    sourceDataCustomFields,
                    application.getString(R.string.Mp, true),
                    buySellVal,
                    application.getString(R.string.Up, order.getQuantityString()));
        }

        // The holder keeps this array for later readers; the array passed on to the overload is
        // sourceDataCustomFields.
        positionSourceDataHolder.setLastOrderCustomFields(params);
        sendOrderDataToEventsHub(
                application,
                orderEditorDataHolder.getModel().getInstrument(),
                (ProtectedOrder) orderEditorDataHolder.getModel().getOrderData(),
                orderEditorDataHolder.isBuy(),
                orderEditorDataHolder.getAction().equals(OrderEditorDataHolder.OrderEditorAction.CREATE),
                orderEditorDataHolder.getOriginalQuantity(),
                sourceDataCustomFields
        );
    }

    private static String[] prepareSourceCustomFields(Context context, OpenPositionSourceDataHolder dataHolder) {
        return new String[]{};
    }

    /**
     * isBuy is a boxed Boolean so the direction can be unknown. The slots this method leaves unset
     * stay null in the array handed to filterNonNull together with newParams.
     */
    public static void sendOrderDataToEventsHub(DXMarketApplication app, InstrumentTO instrument, ProtectedOrder order, Boolean isBuy, boolean isCreated, String parentOrderId, String[] newParams) {
        final boolean isTradeMode = instrument.getSellRate() != 0 || instrument.getBuyRate() != 0;
        final String[] params = new String[18];

        params[0] = app.getString(R.string.Lp, instrument.getSymbol());
        // A null isBuy gives an empty direction; true gives "BUY" and false gives "SELL".
        params[1] = app.getString(R.string.Kp, isBuy == null ? "" : isBuy ? "BUY" : "SELL");
        params[2] = app.getString(R.string.Mp, isTradeMode);
        // The rv string marks an order made by the CREATE action; qv marks any other action.
        params[4] = app.getString(R.string.Rp, isCreated ? app.getString(R.string.rv): app.getString(R.string.qv));
        params[5] = app.getString(R.string.Up, order.getQuantityString());

        // Slot 3 is filled only in trade mode, using the same two-decimal buy-rate format as the
        // first method.
        if (isTradeMode) {
            String price = String.format(Locale.ROOT, "%.2f", (float) LongDecimal.toDouble(instrument.getBuyRate()));
            params[3] = app.getString(R.string.Ip, price);
        }

        // Stop-loss slots 6 and 7, and take-profit slots 8 and 9, are filled only when that
        // protection is enabled on the order.
        if (order.isStopLossEnabled()) {
            params[6] = app.getString(R.string.h90, order.getStopLossOrder().getPriceString());
            params[7] = app.getString(R.string.g90, order.getStopLossOrder().getPlString());
        }
        if (order.isTakeProfitEnabled()) {
            params[8] = app.getString(R.string.da0, order.getTakeProfitOrder().getPriceString());
            params[9] = app.getString(R.string.ca0, order.getTakeProfitOrder().getPlString());
        }

        params[11] = app.getString(R.string.oS, parentOrderId);
        // Order type 1 uses ew and type 2 uses fw; any other type leaves slot 12 null. Slot 13
        // carries the price for every type.
        if (order.getOrderType() == 1) {
            params[12] = app.getString(R.string.ew, order.getPriceString());
        } else if (order.getOrderType() == 2) {
            params[12] = app.getString(R.string.fw, order.getPriceString());
        }
        params[13] = app.getString(R.string.Tp, order.getPriceString());

        params[14] = app.getString(R.string.E9, EventsHubHelper.getTGAvailable(app, order)); //tgAvailable
        params[15] = app.getString(R.string.F9, EventsHubHelper.getTGEnabledByUser(app, order)); //TG enabled by user

        params[16] = app.getString(R.string.P9, EventsHubHelper.getInsurancePrice(app, order)); // tgPrice
        params[17] = app.getString(R.string.J9, EventsHubHelper.getInsuranceExpiration(app, order)); // tgExpiration

        // The merged fields go out under the ids Wd0, nP and p2.
        BaseAnalyticsManager manager = app.getVendorFactory().getBaseAnalyticsManager();
        manager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent
                (R.string.Wd0, R.string.nP, R.string.p2, manager.filterNonNull(params, newParams))
        );
    }
}

/*
 * Turns order-related labels into display strings by reading Android string resources through the
 * Context given at construction. These labels cover side, lots, points, parent, protection,
 * contingent and OCO wording, and order types. Context.getString and getResources().getString
 * return the same text, so the mix of both forms here does not change any result.
 * getOrderTypeString is the only method with logic: it maps numeric order type codes onto labels.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.ralmetro.android.R;

/**
 * Default implementation of {@link com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper}
 */

public class OrderStringHelperBase implements OrderStringBuilderHelper {

    /**
     * Every lookup uses this Context, so strings follow its resource configuration, such as
     * locale, at call time.
     */
    private final Context context;

    public OrderStringHelperBase(Context context) {
        this.context = context;
    }

    @Override
    public String getAndString() {
        return context.getString(R.string.E4);
    }

    @Override
    public String getBuyCapital() {
        return context.getResources().getString(R.string.I8);
    }

    /**
     * Exposes the same Context to subclasses so they can add lookups of their own.
     */
    protected Context getContext() {
        return context;
    }

    @Override
    public String getContingentOrderString() {
        return context.getResources().getString(R.string.wc);
    }

    @Override
    public String getContingentOrdersString() {
        return context.getResources().getString(R.string.xc);
    }

    @Override
    public String getLotString() {
        return context.getResources().getString(R.string.HF);
    }

    @Override
    public String getOcoPairString() {
        return context.getResources().getString(R.string.vc);
    }

    @Override
    public String getOrderTypeString(int type) {
        // Codes 2, 3 and 4 share one label. Codes outside 1 to 10, including 0 and negatives, fall
        // to the default label, so getOrderTypeString(0) and getOrderTypeString(11) return the
        // same text.
        switch (type) {
            case 1:
                return context.getResources().getString(R.string.ZR);
            case 2:
            case 3:
            case 4:
                return context.getResources().getString(R.string.aS);
            case 5:
                return context.getResources().getString(R.string.XR);
            case 6:
                return context.getResources().getString(R.string.dS);
            case 7:
                return context.getResources().getString(R.string.bS);
            case 8:
                return context.getResources().getString(R.string.eS);
            case 9:
                return context.getResources().getString(R.string.cS);
            case 10:
                return context.getString(R.string.aQ);
            default:
                return context.getString(R.string.fS);
        }
    }

    @Override
    public String getParentString() {
        return context.getResources().getString(R.string.bR);
    }

    @Override
    public String getPointsString() {
        return context.getString(R.string.aR);
    }

    @Override
    public String getSellCapital() {
        return context.getResources().getString(R.string.B30);
    }

    @Override
    public String getWithProtectionString() {
        return context.getString(R.string.iS);
    }

}

/*
 * Overrides the base error texts for take-profit and stop-loss price errors, choosing one
 * localized string when sell is true and another otherwise. It replaces the priceError text only
 * when the flag is false.
 */
package com.fenvetro.dxmobile.cosmos.order;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.BaseOrderErrorStringProvider;
import com.ralmetro.android.R;

public class CosmosOrderErrorProvider extends BaseOrderErrorStringProvider {

    public CosmosOrderErrorProvider(DXMarketApplication app) {
        super(app);
    }

    @Override
    public String protectTakeProfitPriceError(boolean sell) {
        return getLocalizationManager().getText(sell ? R.string.CN : R.string.DN);
    }

    @Override
    public String protectStopLossPriceError(boolean sell) {
        return getLocalizationManager().getText(sell ? R.string.zN : R.string.AN);
    }

    @Override
    public String attachTakeProfitPriceError(boolean sell) {
        // The non-sell text is the same string as in protectTakeProfitPriceError; only the sell
        // text differs.
        return getLocalizationManager().getText(sell ? R.string.BN : R.string.DN);

    }

    @Override
    public String attachStopLossPriceError(boolean sell) {
        return getLocalizationManager().getText(sell ? R.string.yN : R.string.AN);
    }

    @Override
    public String priceError(boolean price) {
        if (price) {
            // A true flag keeps the base wording.
            return super.priceError(true);
        } else {
            return getLocalizationManager().getText(R.string.vN);
        }
    }
}

/*
 * Helpers for the trading views: a lookup of a TradingLO per type, plus title and main-screen
 * checks based on MyTradingDataHolder's type and filter.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.ralmetro.android.R;

public class MyTradingUtils {

    public static TradingLO getTradingLO(LiveObjectRegistry registry, TradingInstrumentsTypeEnum type, String postfix) {
        // The registry key is "MyTrading_" plus the enum name plus the postfix, e.g.
        // "MyTrading_POPULAR" with an empty postfix. The type is set again on every lookup.
        TradingLO trading =  TradingLO.getInstance(registry, "MyTrading_" + type.name() + postfix);
        trading.setType(type);
        return trading;
    }

    public static TradingLO getTradingLO(LiveObjectRegistry registry,  TradingInstrumentsTypeEnum type) {
        return getTradingLO(registry, type, "");
    }

    public static String getTitle(MyTradingDataHolder dataHolder, Context context) {
        if (dataHolder.getType().equals(TradingInstrumentsTypeEnum.CATEGORY)) {
            // For CATEGORY the screen title must already be set, since it is converted with
            // toString.
            return dataHolder.getScreenTitle().toString();
        } else {
            return dataHolder.getFilter() == 2 ?
                    context.getString(R.string.kS) :
                    context.getString(R.string.Yv);
        }
    }

    public static boolean isMainScreen(MyTradingDataHolder dataHolder) {
        // Filter 2 or the CATEGORY type marks a screen other than the main one.
        return dataHolder.getFilter() != 2 &&
                dataHolder.getType() != TradingInstrumentsTypeEnum.CATEGORY;
    }
}

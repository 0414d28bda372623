/*
 * Builds the text of the confirmation shown before an order is cancelled. getConfirmationString
 * picks a layout by instrument. Spread-bet instruments get one localized sentence, whose key and
 * fallback are chosen by order type and side. Other instruments get a line written into the
 * caller's builder: order type, side, quantity, instrument name and price. Both layouts show the
 * quantity the same way, as lot size times the absolute order size, formatted to the order's size
 * precision.
 */
package com.fenvetro.dxmobile.cosmos.ui.order;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class DefaultConfirmationCancelOrderStringBuilder extends ConfirmationStringBuilder {
    private final CosmosApplication cosmosApplication;

    public DefaultConfirmationCancelOrderStringBuilder(Object builderHelper, DXMarketApplication application) {
        super(builderHelper);
        // The application must be a CosmosApplication; any other DXMarketApplication makes this
        // cast throw ClassCastException when the builder is created.
        this.cosmosApplication = (CosmosApplication) application;
    }

    /**
     * Gives the fallback for the spread-bet template, using the same type and side branches as
     * getLocalizationsKey so the key and its default describe the same case. Orders that are
     * neither STOP nor LIMIT get an empty string.
     */
    private String getLocalLocalizationsValue(OrderTO order) {
        if (OrderTypeEnum.STOP == order.getType()) {
            if (isOrderBuy(order)) {
                return cosmosApplication.getString(R.string.XI);
            } else {
                return cosmosApplication.getString(R.string.YI);
            }
        } else if (OrderTypeEnum.LIMIT == order.getType()) {
            if (isOrderBuy(order)) {
                return cosmosApplication.getString(R.string.VI);
            } else {
                return cosmosApplication.getString(R.string.WI);
            }
        }
        return "";
    }

    /**
     * Orders of any other type, trailing stops included, get an empty key.
     */
    private String getLocalizationsKey(OrderTO order) {
        if (OrderTypeEnum.STOP == order.getType()) {
            if (isOrderBuy(order)) {
                return "mobile_sb_cancel_order_stop_buy";
            } else {
                return "mobile_sb_cancel_order_stop_sell";
            }
        } else if (OrderTypeEnum.LIMIT == order.getType()) {
            if (isOrderBuy(order)) {
                return "mobile_sb_cancel_order_limit_buy";
            } else {
                return "mobile_sb_cancel_order_limit_sell";
            }
        }
        return "";
    }

    /**
     * A NaN price is replaced by a localized text from the localization manager; any other price
     * is written with LongDecimal.toString.
     */
    private String getPriceText(OrderTO order) {
        if (LongDecimal.isNaN(order.getPrice())) {
            return cosmosApplication.getLocalizationManager().getText(R.string.ZR);
        }

        return LongDecimal.toString(order.getPrice());
    }

    /**
     * The sign of the size gives the side: zero or positive counts as buy, negative as sell.
     */
    private boolean isOrderBuy(OrderTO order) {
        return LongDecimal.toDouble(order.getSize()) >= 0;
    }

    public CharSequence getConfirmationFXString(OrderTO order, CharSequenceBuilder builder) {
        OrderStringBuilderHelper helper = (OrderStringBuilderHelper) getBuilderHelper();
        int typeID = 1; // Default value if order.type not recognized.
        // Attached orders get their own ids for LIMIT, TRAIL_STOP and STOP. For an unattached STOP
        // the stop type picks 3 for BID, 4 for ASK and 2 otherwise.
        if (OrderTypeEnum.LIMIT == order.getType()) {
            typeID = order.isAttached() ? 9 : 5;
        } else if (OrderTypeEnum.TRAIL_STOP == order.getType()) {
            typeID = order.isAttached() ? 8 : 6;
        } else if (OrderTypeEnum.STOP == order.getType()) {
            if (order.isAttached()) {
                typeID = 7;
            } else {
                if (order.getStopTypeEnum() == StopTypeEnum.BID) {
                    typeID = 3;
                } else if (order.getStopTypeEnum() == StopTypeEnum.ASK) {
                    typeID = 4;
                } else {
                    typeID = 2;
                }
            }
        }
        // The chosen id is turned into text by the order string helper; for example, an unattached
        // STOP order with a BID stop type passes 3.
        builder.append(helper.getOrderTypeString(typeID)).append(" ");

        double size = LongDecimal.toDouble(order.getSize());
        String sideStr = size >= 0 ? helper.getBuyCapital() : helper.getSellCapital();

        // The lot size keeps its fraction, so 1.9 stays 1.9.
        double lotSize = LongDecimal.toDouble(order.getInstrument().getLotSize());
        int floatDigits = order.getSizePrecision();
        // Example: size -2 with lot size 1000 gives 2000.0, which is formatted to the order's size
        // precision and then by QuantityFormatter. The sign is dropped because the side is written
        // separately.
        String sizeNumber = PriceUtils.formatNumberToString(lotSize * Math.abs(size), floatDigits);
        String sizeStr = QuantityFormatter.formatQuantity(sizeNumber);

        builder.append(sideStr);
        builder.append(" ").append(sizeStr);
        builder.append(" ").append(TextUtils.getInstrumentDisplayName(order.getInstrument()));
        builder.append(" @ ").append(getPriceText(order));

        return builder.toCharSequence();
    }

    /**
     * Fills a localized spread-bet template with six arguments, and the formatted quantity is both
     * the first and the fourth. The currency comes from the current account, not from the order.
     */
    public CharSequence getConfirmationSBString(OrderTO order) {
        double size = LongDecimal.toDouble(order.getSize());
        double lotSize = LongDecimal.toDouble(order.getInstrument().getLotSize());
        int floatDigits = order.getSizePrecision();
        String sizeNumber = PriceUtils.formatNumberToString(lotSize * Math.abs(size), floatDigits);
        String sizeStr = QuantityFormatter.formatQuantity(sizeNumber);
        LocalizationManager lm = cosmosApplication.getLocalizationManager();
        String localizationKey = getLocalizationsKey(order);
        String instrumentDisplayName = TextUtils.getInstrumentDisplayName(order.getInstrument());
        String price = LongDecimal.toString(order.getPrice());
        String currencyName = cosmosApplication.getAccount().getCurrencyCode();
        String pipSize = CosmosUtils.getPipSize(order.getInstrument());
        return lm.getFormattedTextWithDefaultForKey(localizationKey,
                new String[]{sizeStr, instrumentDisplayName, price, sizeStr, currencyName, pipSize},
                getLocalLocalizationsValue(order));
    }

    /**
     * The builder is used only on the non-spread-bet path; spread-bet text comes straight from the
     * localization manager. The object must be an OrderTO.
     */
    @Override
    public CharSequence getConfirmationString(Object object, CharSequenceBuilder builder) {
        OrderTO order = (OrderTO) object;
        if (CosmosUtils.isSBInstrument(order.getInstrument())) {
            return getConfirmationSBString(order);
        } else {
            return getConfirmationFXString(order, builder);
        }
    }
}

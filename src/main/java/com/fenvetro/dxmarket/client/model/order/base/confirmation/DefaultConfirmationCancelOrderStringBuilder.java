/*
 * Formats a one-line cancel confirmation for an OrderTO. The line holds an order type string
 * looked up by an integer descriptor, then buy or sell chosen by the sign of the size, then the
 * quantity scaled by the instrument lot size, the instrument display name and the price after an
 * at sign. The helper passed to the constructor must be an OrderStringBuilderHelper and the object
 * an OrderTO, since both are cast without checks.
 */
package com.fenvetro.dxmarket.client.model.order.base.confirmation;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Builds cancel confirmation string based on the specified order.
 */
public class DefaultConfirmationCancelOrderStringBuilder extends ConfirmationStringBuilder {
    
    public DefaultConfirmationCancelOrderStringBuilder(Object builderHelper) {
        super(builderHelper);
    }

    @Override
    public CharSequence getConfirmationString(Object object, CharSequenceBuilder builder) {
        OrderStringBuilderHelper orderHelper = (OrderStringBuilderHelper) getBuilderHelper();
        OrderTO orderTo = (OrderTO)object;

        // order type descriptor passed to the helper
        int type;

        // Attached orders get their own descriptors (9 limit, 8 trailing stop, 7 stop), the same
        // ones the issue confirmation builder uses for attached take profit and stop loss; any
        // other order type falls back to 1.
        if (OrderTypeEnum.LIMIT == orderTo.getType()) { 
            type = orderTo.isAttached() ? 9 : 5;
        } else if (OrderTypeEnum.TRAIL_STOP == orderTo.getType()) {
            type = orderTo.isAttached() ? 8 : 6;
        } else if (OrderTypeEnum.STOP == orderTo.getType()) {
            if (orderTo.isAttached()) {
                type = 7;
            } else {
                if (orderTo.getStopTypeEnum() == StopTypeEnum.BID) {
                    type = 3;
                } else if (orderTo.getStopTypeEnum() == StopTypeEnum.ASK) {
                    type = 4;
                } else {
                    type = 2;
                }
            }
        } else  {
            type = 1;
        }

        builder.append(orderHelper.getOrderTypeString(type)).append(" ");

        final double asDouble = LongDecimal.toDouble(orderTo.getSize());
        // A zero size counts as buy; only a negative size gives sell.
        if (asDouble >= 0) {
            builder.append(orderHelper.getBuyCapital());
        } else {
            builder.append(orderHelper.getSellCapital());
        }

        // The lot size keeps its fractional part when multiplying.
        double lotSize = LongDecimal.toDouble(orderTo.getInstrument().getLotSize());
        int lossSizePrecision = orderTo.getSizePrecision();
        // The sign is dropped because it already chose buy or sell, e.g. lot size 100 and size
        // -2.5 give 250, formatted with the order's size precision.
        final String value = PriceUtils.formatNumberToString(lotSize * Math.abs(asDouble), lossSizePrecision);
        builder.append(" ").append(QuantityFormatter.formatQuantity(value)).append(" ").
                append(TextUtils.getInstrumentDisplayName(orderTo.getInstrument())).
                append(" @ ").
                append(LongDecimal.toString(orderTo.getPrice()));

        return builder.toCharSequence();
    }
}

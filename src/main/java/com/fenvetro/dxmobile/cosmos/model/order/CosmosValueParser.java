/*
 * Turns space-separated bound strings into localized text: the first token picks the provider's
 * comparison wording, and the number is scaled by a factor, printed as a decimal, or converted to
 * whole pips. Price and offset bounds share getBoundImpl, which handles both the two-token and the
 * three-token form.
 */
package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.i18n.PriceBoundsParseResult;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.mobtr.api.LongDecimal;

public class CosmosValueParser implements ValueParser {

    @Override
    public String parseQuantityBound(String bound, OrderErrorStringProvider provider) {
        // Expects at least two space-separated tokens; a one-token bound throws
        // ArrayIndexOutOfBoundsException.
        String[] arr = bound.split(" ");
        return getSign(provider, arr[0]) + " " + arr[1];
    }

    @Override
    public String parseQuantityBound(String bound, OrderErrorStringProvider provider, long factorDecimal) {
        String[] arr = bound.split(" ");
        double factor = LongDecimal.toDouble(factorDecimal);
        // The bound value is multiplied by the decoded factor, e.g. 0.01 × 500 = 5.0, before it is
        // packed and formatted.
        long qty = LongDecimal.compose(factor * Double.parseDouble(arr[1]), 0, 0);
        String quantityString = QuantityFormatter.formatQuantity(LongDecimal.toString(qty));
        return getSign(provider, arr[0]) + " " + quantityString;
    }

    /**
     * Any other token, including the null passed by getBoundImpl for absolute bounds, falls back
     * to the "at least" wording.
     */
    private String getSign(OrderErrorStringProvider provider, String sign) {
        if (">".equals(sign)) {
            return provider.moreThan();
        } else if ("<".equals(sign)) {
            return provider.lessThan();
        } else if (">=".equals(sign)) {
            return provider.moreOrEqualThan();
        } else if ("<=".equals(sign)) {
            return provider.lessOrEqualThan();
        } else {
            return provider.atLeast();
        }
    }

    protected PriceBoundsParseResult getBoundImpl(String bound, OrderErrorStringProvider provider, int pipDecimalPlaces,
        int valueDecimalPlaces, String units, boolean relative) {
        String[] arr = bound.split(" ");
        // Two tokens mean a plain value, printed with pipDecimalPlaces decimal places.
        if (arr.length == 2) {
            double d = Double.parseDouble(arr[1]);
            return new PriceBoundsParseResult(getSign(provider, arr[0]) + " " + LongDecimal.toString(LongDecimal
                .compose(d, pipDecimalPlaces, pipDecimalPlaces)), false);
        }
        double decimal = LongDecimal.toDouble(LongDecimal.parse(arr[2]));
        // Three tokens: the third value is divided by one unit at valueDecimalPlaces and rounded
        // to whole pips, e.g. 0.0025 with 4 places gives 0.0025 / 0.0001 = 25.
        int pips = (int) Math.rint(decimal / Math.pow(10, -valueDecimalPlaces));
        // Absolute bounds drop the sign and are flagged true; relative bounds keep their sign and
        // are flagged false.
        return new PriceBoundsParseResult(getSign(provider, relative ? arr[0] : null) + " " + pips + units, !relative);
    }

    @Override
    public String parseIncrement(String increment, long factor) {
        double d = Double.parseDouble(increment);
        long l = LongDecimal.compose(d * LongDecimal.toDouble(factor), 0, 0);
        return LongDecimal.toString(l);
    }

    @Override
    public String parseOffsetBound(String bound, OrderErrorStringProvider provider, int pipDecimalPlaces,
        int valueDecimalPlaces) {
        return getBoundImpl(bound, provider, pipDecimalPlaces, valueDecimalPlaces, "", true).getStrResult();
    }

    @Override
    public PriceBoundsParseResult parsePriceBound(String bound, OrderErrorStringProvider provider,
        int pipDecimalPlaces, int valueDecimalPlaces) {
        return getBoundImpl(bound, provider, pipDecimalPlaces, valueDecimalPlaces, " " + provider.pips(), false);
    }
}

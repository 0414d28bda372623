/*
 * Turns bound descriptions of the form operator, space, value into localized text by swapping the
 * operator for a phrase from the error string provider and keeping the value; increments pass
 * through unchanged.
 */
package com.fenvetro.dxmarket.client.model.order.base.i18n;

public class BaseValueParser implements ValueParser {

    @Override
    public String parseQuantityBound(String response,
            OrderErrorStringProvider errorStringProvider) {
        // Only the first two space-separated tokens are used, e.g. ">= 10" becomes
        // moreOrEqualThan() + " 10"; a response without a space has no second token, so split[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] split = response.split(" ");
        return getSign(errorStringProvider, split[0]) + " " + split[1];
    }
    
    @Override
    public String parseQuantityBound(String response,
            OrderErrorStringProvider errorStringProvider, long parameter) {
        return parseQuantityBound(response, errorStringProvider);
    }

    private String getSign(OrderErrorStringProvider errorStringProvider,
            String string) {
        String result;
        if (">".equals(string)) {
            result = errorStringProvider.moreThan();
        } else if ("<".equals(string)) {
            result = errorStringProvider.lessThan();
        } else if (">=".equals(string)) {
            result = errorStringProvider.moreOrEqualThan();
        } else if ("<=".equals(string)) {
            result = errorStringProvider.lessOrEqualThan();
        } else {
             // Any token that is not one of the four comparison operators maps to atLeast().
             result = errorStringProvider.atLeast();
        }
        return result;
    }
    
    @Override
    public String parseOffsetBound(String response,
            OrderErrorStringProvider errorStringProvider,
            int minStopDistance,
            int precision) {
        // minStopDistance and precision do not affect the result here.
        String[] split = response.split(" ");
        return getSign(errorStringProvider, split[0]) + " " + split[1];
    }
    
    @Override
    public PriceBoundsParseResult parsePriceBound(String response,
            OrderErrorStringProvider errorStringProvider,
            int minStopDistance,
            int precision) {
        String[] split = response.split(" ");
        // The bound is always reported as not relative.
        return new PriceBoundsParseResult(getSign(errorStringProvider,
                split[0]) + " " + split[1], false);
    }
    
    @Override
    public String parseIncrement(String incrementValue, long base) {
        return incrementValue;
    }
}

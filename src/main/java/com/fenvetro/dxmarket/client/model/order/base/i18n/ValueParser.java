/*
 * Converts bound and increment strings into display text, using an OrderErrorStringProvider for
 * the localized comparison words; parsePriceBound also reports through PriceBoundsParseResult
 * whether the bound is relative.
 */
package com.fenvetro.dxmarket.client.model.order.base.i18n;

public interface ValueParser {
    
    String parseQuantityBound(String response,
            OrderErrorStringProvider errorStringProvider);

    /**
     * The extra long parameter gives implementations more context; BaseValueParser ignores it.
     */
    String parseQuantityBound(String response,
            OrderErrorStringProvider errorStringProvider, long parameter);
    
    String parseOffsetBound(String response,
            OrderErrorStringProvider errorStringProvider,
            int minStopDistance,
            int precision);
    
    PriceBoundsParseResult parsePriceBound(String response,
            OrderErrorStringProvider errorStringProvider,
            int minStopDistance,
            int precision);
    
    String parseIncrement(String incrementValue, long base);
}

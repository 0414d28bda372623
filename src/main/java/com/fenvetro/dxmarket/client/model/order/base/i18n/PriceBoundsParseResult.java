/*
 * Immutable pair returned by ValueParser.parsePriceBound: the localized bound text and a flag
 * telling whether the bound is relative.
 */
package com.fenvetro.dxmarket.client.model.order.base.i18n;

public class PriceBoundsParseResult {
    
    private final String strResult;
    private final boolean relative;

    public PriceBoundsParseResult(String result, boolean relative) {
        this.strResult = result;
        this.relative = relative;
    }

    public String getStrResult() {
        return strResult;
    }

    public boolean isRelative() {
        return relative;
    }

}

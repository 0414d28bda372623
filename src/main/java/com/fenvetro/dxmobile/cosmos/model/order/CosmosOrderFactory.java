/*
 * Adapts the base order factory to this app by supplying CosmosValueParser, fixed mode values, pip
 * display of offsets and the quantity input rules.
 */
package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.client.model.order.base.BaseOrderFactory;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;

public class CosmosOrderFactory extends BaseOrderFactory {
    /**
     * Accepts an optional plus, up to 10 integer digits and an optional dot with up to 20 fraction
     * digits, e.g. "+12.5" or ".5"; an empty string also matches.
     */
    private static final String COSMOS_QUANTITY_REGEX = "^[+]?[0-9]{0,10}(\\.[0-9]{0,20})?$";
    private static final int COSMOS_QUANTITY_PRECISION = 20;

    @Override
    protected ValueParser newValueParser() {
        return new CosmosValueParser();
    }

    @Override
    public int getMinIncrementMode() {
        return 2;
    }

    @Override
    public int getViolatedBoundsMode() {
        return 1;
    }

    @Override
    public int getSimpleOrderPriceViolatedBoundsMode() {
        return 0;
    }

    @Override
    public boolean isShowOffsetAsPips() {
        return true;
    }

    @Override
    public String getQuantityRegex() {
        return COSMOS_QUANTITY_REGEX;
    }

    @Override
    public int getQuantityPrecision() {
        return COSMOS_QUANTITY_PRECISION;
    }
}

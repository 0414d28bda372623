/*
 * Adapts an AbstractOrder to the resolver interface by picking values according to its runtime
 * subtype. A value that the subtype lacks resolves to 0, and the order itself acts as the error
 * builder.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.ErrorBuilder;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueParamsResolver;
import com.fenvetro.mobtr.api.LongDecimal;

class DefaultOrderEntryParameterResolver implements OrderEntryValueParamsResolver {

    private final AbstractOrder order;


    public DefaultOrderEntryParameterResolver(AbstractOrder order) {
        this.order = order;
    }

    @Override
    public ErrorBuilder resolveErrorBuilder() {
        return order;
    }

    @Override
    public long resolveOffset() {
        return order instanceof AttachedOrder ? ((AttachedOrder) order).getDecimalOffset() : 0;
    }

    @Override
    public long resolveParentPrice() {
        // Attached orders give their parent price, and trailing stops give their trail value; any
        // other order gives 0.
        if(order instanceof AttachedOrder) {
            return ((AttachedOrder) order).getDecimalParentPrice();
        }
        else if(order instanceof StopOrder && ((StopOrder)order).isTrail()) {
            return ((StopOrder)order).getDecimalTrailValue();
        }
        else {
            return 0;
        }
    }

    @Override
    public long resolvePl() {
        return order instanceof AttachedOrder ? ((AttachedOrder) order).getDecimalPl() : 0;
    }

    @Override
    public long resolvePrice() {
        return order instanceof PriceOrder ? ((PriceOrder)order).getPriceValue().getDecimalValue() : 0;
    }

    @Override
    public long resolveQuantity() {
            // Converts lots to units in double arithmetic: 2 lots with a lot size of 1000 give
            // 2000, and the sell side turns that into -2000 before composing it back into a
            // LongDecimal.
            double qty = LongDecimal.toDouble(order.getDecimalQuantity()) * LongDecimal.toDouble(order.getDecimalLotSize());
        // sell orders get a negative quantity
        qty = order.isBuy() ? qty : -qty;
        return LongDecimal.compose(qty, 0, 0);
    }

    @Override
    public long resolveTrailingOffset() {
        // Unlike resolveParentPrice, this returns the trail value for any StopOrder, whether or
        // not isTrail is set.
        return order instanceof StopOrder ? ((StopOrder)order).getDecimalTrailValue() : 0;
    }
}

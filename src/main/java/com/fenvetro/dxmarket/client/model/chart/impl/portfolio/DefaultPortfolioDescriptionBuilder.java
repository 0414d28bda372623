/*
 * Turns portfolio items into the short text shown in chart bubbles. An order becomes an
 * abbreviated type, its formatted size and its price, and a position becomes its quantity and
 * price. A stack of items becomes a count. Type codes 1 and 2 select the order and position
 * formats, and any other code yields null.
 */
package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPreparedPortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.List;

public class DefaultPortfolioDescriptionBuilder implements PortfolioItemDescriptionBuilder {

    private String getOrderDescription(OrderTO orderTO) {
        long priceInt = orderTO.getPrice();
        String orderFullDesc = getShortNameForType(orderTO) + " " + orderTO.formatSize(orderTO.getSize()) + "@" + LongDecimal.toString(priceInt);
        return orderFullDesc;
    }

    private String getPositionDescription(PositionTO positionTO) {
        return positionTO.formatQuantity(positionTO.getQuantity()) + "@" + LongDecimal.toString(positionTO.getPrice());
    }

    /**
     * Casts the wrapped object according to the item's type code, so a type-1 item must wrap an
     * OrderTO and a type-2 item a PositionTO, or the cast fails.
     */
    @Override
    public String toString(PortfolioItem item) {
        // item type 1 is an order, 2 is a position
        switch (item.getType()) {
            case 1: {
                return getOrderDescription((OrderTO) item.getObject());
            }
            case 2: {
                return getPositionDescription((PositionTO) item.getObject());
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Counts the stack's items minus those marked shifted, so a stack of three with one shifted
     * reads "x 2". Every element must be a DefaultPreparedPortfolioItem.
     */
    @Override
    public String toStackString(List stack) {
        int total = stack.size();
        for (int i = 0; i < stack.size(); i++) {
            DefaultPreparedPortfolioItem item = (DefaultPreparedPortfolioItem) stack.getElement(i);
            if (item.isShifted()) {
                total--;
            }
        }
        return "x " + total;
    }


    /**
     * @return abbreviated description of order type
     */
    private static String getShortNameForType(OrderTO order) {
        BaseEnum orderType = order.getType();
        if (orderType.equals(OrderTypeEnum.UNDEFINED)) {
            return "U";
        }
        // Attached limit and stop orders are checked before the generic names, so they read TP and
        // SL rather than L and S.
        if (order.isAttached()) {
            if (OrderTypeEnum.LIMIT.equals(orderType)) {
                return "TP";
            }
            if (OrderTypeEnum.STOP.equals(orderType)) {
                return "SL";
            }
        }
        if (orderType.equals(OrderTypeEnum.TRAIL_STOP)) {
            return "St";
        }
        if (orderType.equals(OrderTypeEnum.MARKET)) {
            return "M";
        }
        if (orderType.equals(OrderTypeEnum.STOP)) {
            return "S";
        }
        if (orderType.equals(OrderTypeEnum.LIMIT)) {
            return "L";
        }
        return "U";
    }
}

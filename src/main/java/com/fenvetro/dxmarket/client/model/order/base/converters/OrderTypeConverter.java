package com.fenvetro.dxmarket.client.model.order.base.converters;

import com.fenvetro.dxmarket.api.editor.calculations.OrderActionEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;

/** Allows to get action type and order type by order context.
 */
public class OrderTypeConverter {

    /** Returns action type.
     * @param order Order context.
     * @return Action type.
     */
    public static OrderActionEnum toAction(ProtectedOrder order) {
        // An existing order is checked before a position, so it wins when both are set. Null and
        // EMPTY both count as absent.
        if (order.getModel().getOrder() != null
                && !OrderTO.EMPTY.equals(order.getModel().getOrder())) {
            return OrderActionEnum.MODIFY_ORDER;
        }
        if (order.getModel().getPosition() != null
                && !PositionTO.EMPTY.equals(order.getModel().getPosition())) {
            return OrderActionEnum.MODIFY_POSITION;
        }
        return OrderActionEnum.NEW_POSITION;

    }

    /** Returns order type by descriptor.
     * @param orderId Order type descriptor.
     * @return Order type.
     */
    public static OrderTypeEnum toDto(int orderId) {
        // Both 0 and 7 map to MARKET. Any descriptor not listed returns UNDEFINED.
        switch (orderId) {
            case 0:
                return OrderTypeEnum.MARKET;
            case 1:
                return OrderTypeEnum.TRAIL_STOP_LIMIT;
            case 2:
                return OrderTypeEnum.TRAIL_STOP;
            case 5:
                return OrderTypeEnum.LIMIT;
            case 6:
                return OrderTypeEnum.STOP;
            case 7:
                return OrderTypeEnum.MARKET;
            default:
                return OrderTypeEnum.UNDEFINED;

        }
    }
}

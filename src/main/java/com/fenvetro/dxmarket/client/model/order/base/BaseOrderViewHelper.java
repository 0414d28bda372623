/*
 * Sorts order statuses into filled, working and canceled groups and turns each group into a page
 * index. getPageForOrderStatus checks the groups through overridable getters, so a subclass can
 * regroup statuses without changing the lookup.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.client.model.order.OrderViewHelper;

public class BaseOrderViewHelper implements OrderViewHelper {

    private final OrderStatusEnum[] filled = new OrderStatusEnum[]{
            OrderStatusEnum.COMPLETED, OrderStatusEnum.NSFX_FILLED};
    private final OrderStatusEnum[] working = new OrderStatusEnum[]{OrderStatusEnum.ACCEPTED,
            OrderStatusEnum.NEW, OrderStatusEnum.WORKING, OrderStatusEnum.WAITING_HANDLER,
            OrderStatusEnum.WAITING_LIMIT, OrderStatusEnum.WAITING_STOP, OrderStatusEnum.WAITING_TRIGGER,
            OrderStatusEnum.NSFX_PENDING, OrderStatusEnum.NSFX_SENDING, OrderStatusEnum.NSFX_WORKING,
            OrderStatusEnum.NSFX_CANCELING};
    private final OrderStatusEnum[] canceled = new OrderStatusEnum[]{OrderStatusEnum.CANCELED,
            OrderStatusEnum.REJECTED, OrderStatusEnum.REPLACED, OrderStatusEnum.NSFX_EXPIRED,
            OrderStatusEnum.NSFX_REJECTED, OrderStatusEnum.NSFX_CANCELED};

    /**
     * Scans linearly and stops at the first match; status must not be null, because equals is
     * called on it.
     */
    public static boolean check(OrderStatusEnum status, OrderStatusEnum[] stateSet) {
        boolean check = false;
        for (int i = 0; !check && i < stateSet.length; i++) {
            check |= status.equals(stateSet[i]);
        }
        return check;
    }

    protected OrderStatusEnum[] getCanceled() {
        return canceled;
    }

    protected OrderStatusEnum[] getFilled() {
        return filled;
    }

    @Override
    public int getPageForOrderStatus(OrderStatusEnum state) {
        // Checks run filled, then canceled, then working, so a status placed in several groups
        // gets the first page; REPLACED gives 0, and a status in no group gives -1.
        if (check(state, getFilled()))
            return 2;
        if (check(state, getCanceled()))
            return 0;
        if (check(state, getWorking()))
            return 1;
        return -1;
    }

    protected OrderStatusEnum[] getWorking() {
        return working;
    }
}

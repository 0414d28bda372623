package com.fenvetro.dxmarket.api.order.ordergroups;

/**
 * Implementations of various order groups should implement this interface for 
 * visitor pattern. 
 */
public interface OrderGroupVisitor {
    /**
     * One callback per concrete group type. A new group type needs a new method here.
     */
    void onSingleGroup(SingleOrderGroupTO singleOrderGroupTO);

    void onIfThenGroup(IfThenOrderGroupTO ifThenOrderGroupTO);

    void onOcoGroup(OcoOrderGroupTO ocoOrderGroupTO);

    void onIfThenOcoGroup(IfThenOcoOrderGroupTO ifThenOcoOrderGroupTO);
}

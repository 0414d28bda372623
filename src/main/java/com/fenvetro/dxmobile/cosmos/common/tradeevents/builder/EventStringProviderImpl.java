/*
 * Supplies the texts for trade-event messages by reading string resources through the given
 * Context. Event types and notification actions are matched by ordinal. Unmatched event types fall
 * back to one shared resource, and unmatched actions give an empty title. getOrderType always
 * returns an empty string, so the order-type slot in built messages stays blank.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import android.content.Context;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.ralmetro.android.R;

/**
 * Resource-backed implementation of the string provider for trade events
 */

public class EventStringProviderImpl implements EventStringProvider {
    /**
     * Every getter reads resources through this Context on each call; nothing is cached.
     */
    Context context;

    public EventStringProviderImpl(Context context) {
        this.context = context;

    }

    /**
     * Four order event types map to their own resources, and any other type takes the final
     * branch's resource. A null type throws when its ordinal is read.
     */
    public CharSequence getEventType(EventTypeEnum eventType) {
        if (eventType.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal()) {
            return context.getString(R.string.ww);
        } else if (eventType.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
            return context.getString(R.string.zw);
        } else if (eventType.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
            return context.getString(R.string.xw);
        } else if (eventType.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()) {
            return context.getString(R.string.yw);
        } else {
            return context.getString(R.string.Qw);
        }
    }

    public CharSequence getOrderSell() {
        return context.getResources().getString(R.string.I70);
    }

    public CharSequence getOrderBuy() {
        return context.getResources().getString(R.string.w8);
    }

    public CharSequence getOrderType(OrderTO order) {
        return "";
    }

    public CharSequence getTradeGuardOpen() {
        return context.getResources().getString(R.string.zV);
    }

    public CharSequence getTradeGuardOpenError() {
        return context.getResources().getString(R.string.AV);
    }

    public CharSequence getTradeGuardCloseExpired() {
        return context.getResources().getString(R.string.mb);
    }

    public CharSequence getTradeGuardCloseWithProfit() {
        return context.getResources().getString(R.string.nb);
    }

    public CharSequence getTradeGuardCloseWithLoss() {
        return context.getResources().getString(R.string.lb);
    }

    @Override
    public CharSequence getUnits() {
        return context.getResources().getString(R.string.ef0);
    }

    @Override
    public CharSequence getPopupTitle(NotificationEventEnum eventAction) {
        if(eventAction.ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()){
            return context.getResources().getString(R.string.MV);
        }
        return "";
    }
}

/*
 * Builds display text for one order event and its notification, appending it to a
 * CharSequenceBuilder. writeMessage chooses between two layouts. A fill whose notification action
 * is a position open gets a short opened-position line. Every other event gets the default line:
 * event type, side, quantity, symbol, an optional price, order type and position code. Each piece
 * is a protected write method, so a subclass can override one piece or extend a layout. All
 * localized words come from the EventStringProvider. writeTitle appends text only in the
 * opened-position case.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilder;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

public class DefaultOrderEventBuilder implements EventMessageBuilder {

    protected final OrderEventTO event;
    protected final EventStringProvider provider;
    /**
     * Read by isPositionOpenedEvent and writeTitle, which call getAction on it, so it must not be
     * null when those run.
     */
    protected NotificationEventTO notificationEvent;

    public DefaultOrderEventBuilder(final OrderEventTO event,
                                    final NotificationEventTO notificationEvent,
                                    final EventStringProvider provider) {
        this.event = event;
        this.notificationEvent = notificationEvent;
        this.provider = provider;
    }

    /**
     * Compares enum ordinals rather than constants; true only when the action is the position-open
     * action and the event type is a fill.
     */
    private boolean isPositionOpenedEvent() {
        return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()
                && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
    }

    protected void at(CharSequenceBuilder builder) {
        builder.append(" @ ");
    }

    protected void colon(CharSequenceBuilder builder) {
        builder.append(": ");
    }

    protected void space(CharSequenceBuilder builder) {
        builder.append(" ");
    }

    protected void writeDefault(final CharSequenceBuilder builder) {
        writeEventType(builder);
        space(builder);
        writeDirection(builder);
        space(builder);
        writeQuantity(builder);
        space(builder);
        writeSymbol(builder);
        // Price appears for non-market orders unless rejected, and for every fill: a rejected
        // limit order omits " @ price", a placed market order omits it, a filled market order
        // shows it.
        if ((!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT)) || (event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT))) {
            at(builder);
            writePrice(builder);
        }
        space(builder);
        writeOrderType(builder);
        colon(builder);
        writePositionCode(builder);
    }

    protected void writeDirection(final CharSequenceBuilder builder) {
        // Side follows the sign of the order size: above zero is buy, zero or below is sell.
        builder.append((event.getOrder().getSize() > 0)
            ? provider.getOrderBuy()
            : provider.getOrderSell());
    }

    protected void writeEventType(final CharSequenceBuilder builder) {
        builder.append(provider.getEventType(event.getEventType()));
    }

    @Override
    public void writeMessage(final CharSequenceBuilder builder) {
        if (isPositionOpenedEvent()) {
            writeOpenPositionText(builder);
        } else {
            writeDefault(builder);
        }
    }

    /**
     * Drops event type, order type and position code from the default layout and puts the
     * provider's units word between quantity and symbol.
     */
    protected void writeOpenPositionText(final CharSequenceBuilder builder) {
        writeDirection(builder);
        space(builder);
        writeQuantity(builder);
        space(builder);
        writeUnits(builder);
        space(builder);
        writeSymbol(builder);

        // Same price rule as in writeDefault.
        if ((!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT)) || (event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT))) {
            at(builder);
            writePrice(builder);
        }
    }

    protected void writeOrderType(final CharSequenceBuilder builder) {
        builder.append(provider.getOrderType(event.getOrder()));
    }

    protected void writePositionCode(CharSequenceBuilder builder) {
        builder.append(event.getOrder().getPositionCode());
    }

    protected void writePrice(final CharSequenceBuilder builder) {
        builder.append(LongDecimal.toString(event.getOrder().getPrice()));
    }

    protected void writeQuantity(final CharSequenceBuilder builder) {
        // Lot size keeps its fractional part, so a lot size such as 0.5 scales the quantity
        // accordingly.
        double lotSize = LongDecimal.toDouble(event.getOrder().getInstrument().getLotSize());
        // The absolute size is used, so sells show a positive quantity. With a sell of 3 at lot
        // size 0.5, 1.5 is formatted to the order's size precision and then passed through
        // QuantityFormatter.
        builder.append(QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(event.getOrder().getSize())) * lotSize, event.getOrder().getSizePrecision())));
    }

    protected void writeSymbol(final CharSequenceBuilder builder) {
        builder.append(TextUtils.getInstrumentDisplayName(event.getOrder().getInstrument()));
    }

    @Override
    public void writeTitle(CharSequenceBuilder builder) {
        if (isPositionOpenedEvent()) {
            // With the default layout nothing is appended, so the title stays empty.
            builder.append(provider.getPopupTitle(notificationEvent.getAction()));
        }
    }

    protected void writeUnits(final CharSequenceBuilder builder) {
        builder.append(provider.getUnits());
    }
}

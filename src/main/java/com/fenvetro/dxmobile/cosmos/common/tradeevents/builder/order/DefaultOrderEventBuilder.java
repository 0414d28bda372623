/*
 * Writes the title and body text for an order event, choosing among three body layouts from the
 * notification action and the instrument. A fill that opens a position gets either a localized
 * template for SB instruments or a short direction, quantity, units, symbol and price line. A fill
 * that closes a position on an SB instrument gets a close template, and everything else gets the
 * default line that starts with the event type. Small protected writers each append one part, so
 * subclasses can reorder or extend the layouts, as FilledOrderEventBuilder does with writeDefault.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

/**
 * Default implementation of a message builder for order-related trade events.
 */

public class DefaultOrderEventBuilder implements EventMessageBuilder {

    protected final OrderEventTO event;
    protected final EventStringProvider provider;
    private final CosmosApplication cosmosApplication;
    /**
     * Must be non-null before writeMessage or writeTitle runs, because its action is read to pick
     * the layout.
     */
    protected NotificationEventTO notificationEvent;

    public DefaultOrderEventBuilder(CosmosApplication cosmosApplication, OrderEventTO event, NotificationEventTO notificationEvent, EventStringProvider provider) {
        this.cosmosApplication = cosmosApplication;
        this.event = event;
        this.notificationEvent = notificationEvent;
        this.provider = provider;
    }

    protected void at(CharSequenceBuilder sb) {
        sb.append(" @ ");
    }

    protected void colon(CharSequenceBuilder sb) {
        sb.append(": ");
    }

    protected void space(CharSequenceBuilder sb) {
        sb.append(" ");
    }


    protected void writePrice(CharSequenceBuilder sb) {
        sb.append(getPrice());
    }

    private String getPrice() {
        return LongDecimal.toString(event.getOrder().getPrice());
    }

    protected void writeOrderType(CharSequenceBuilder sb) {
        sb.append(provider.getOrderType(event.getOrder()));
    }

    protected void writePositionCode(CharSequenceBuilder sb) {
        sb.append(getPositionCode());
    }

    private String getPositionCode() {
        return event.getOrder().getPositionCode();
    }

    protected void writeQuantity(CharSequenceBuilder sb) {
        sb.append(getQuantity());
    }

    private String getQuantity() {
        // The lot size keeps its fractional part when multiplying. For example, size -2.5
        // with lot size 1000 gives 2500, formatted with the order's size precision. The sign is
        // dropped because the direction is written separately.
        double lotSize = LongDecimal.toDouble(event.getOrder().getInstrument().getLotSize());
        return QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(event.getOrder().getSize())) * lotSize, event.getOrder().getSizePrecision()));
    }

    /**
     * A positive size is written as buy; a zero or negative size is written as sell.
     */
    protected void writeDirection(CharSequenceBuilder sb) {
        sb.append(event.getOrder().getSize() > 0 ? this.provider.getOrderBuy() : this.provider.getOrderSell());
    }

    protected void writeSymbol(CharSequenceBuilder sb) {
        sb.append(getInstrumentDisplayName());
    }

    protected void writeUnits(CharSequenceBuilder sb) {
        sb.append(provider.getUnits());
    }

    private String getInstrumentDisplayName() {
        return TextUtils.getInstrumentDisplayName(event.getOrder().getInstrument());
    }

    protected void writeEventType(CharSequenceBuilder sb) {
        sb.append(this.provider.getEventType(event.getEventType()));
    }

    @Override
    public void writeMessage(CharSequenceBuilder sb) {
        // The position-open checks come first, and both open branches return, so the default line
        // is never appended after them. A close event on a non-SB instrument, or any event that is
        // not a fill, falls through to writeDefault.
        if (isPositionOpenedEvent()) {
            if (CosmosUtils.isSBInstrument(event.getOrder().getInstrument())) {
                prepareOpenSBInstrumentMessage(sb);
            } else {
                writeOpenPositionText(sb);
            }
            return;
        } else if (isPositionCloseEvent() && CosmosUtils.isSBInstrument(event.getOrder().getInstrument())) {
            prepareCloseSBInstrumentMessage(sb);
            return;
        }
        writeDefault(sb);
    }

    /**
     * True only when the notification action is a position open and the order event is a fill;
     * both checks compare ordinals.
     */
    private boolean isPositionOpenedEvent() {
        return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal() && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
    }

    private boolean isPositionCloseEvent() {
        return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_CLOSE_EVENT.ordinal() && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
    }

    /**
     * The localization key and the fallback resource both follow the sign of the size. The
     * templates consume the arguments in this order: quantity, symbol, price, account currency,
     * pip size.
     */
    private void prepareOpenSBInstrumentMessage(CharSequenceBuilder sb) {
        sb.append(cosmosApplication.getLocalizationManager().getFormattedTextWithDefaultForKey(
                event.getOrder().getSize() > 0 ?
                        "position_confirmation_sb_buy" :
                        "position_confirmation_sb_sell",
                new String[]{
                getQuantity(), getInstrumentDisplayName(),
                getPrice(), getAccountCurrencyName(), CosmosUtils.getPipSize(event.getOrder().getInstrument())
                },
                event.getOrder().getSize() > 0
                ? cosmosApplication.getString(R.string.wV)
                : cosmosApplication.getString(R.string.xV)));
    }

    /**
     * Quantity appears twice in the argument array, first and fourth, followed by currency, pip
     * size and position code. The templates consume the arguments in this order, so inserting one
     * shifts every later placeholder.
     */
    private void prepareCloseSBInstrumentMessage(CharSequenceBuilder sb) {
        sb.append(cosmosApplication.getLocalizationManager().getFormattedTextWithDefaultForKey(
                event.getOrder().getSize() > 0 ?
                        "mobile_sb_order_confirmation_buy" :
                        "mobile_sb_order_confirmation_sell",
                new String[]{
                        getQuantity(), getInstrumentDisplayName(),
                        getPrice(), getQuantity(), getAccountCurrencyName(),
                        CosmosUtils.getPipSize(event.getOrder().getInstrument()),
                        getPositionCode()
                },
                event.getOrder().getSize() > 0
                        ? cosmosApplication.getString(R.string.ZI)
                        : cosmosApplication.getString(R.string.aJ)));
    }

    private String getAccountCurrencyName() {
        return cosmosApplication.getAccount().getCurrencyCode();
    }

    @Override
    public void writeTitle(CharSequenceBuilder sb) {
        if (isPositionOpenedEvent()) {
            sb.append(provider.getPopupTitle(notificationEvent.getAction()));
            return;
        }
    }

    /**
     * The line runs: event type, direction, quantity, symbol, an optional price after an at sign,
     * then the order type, a colon and the position code. With the shown provider the order type
     * is empty, so that part adds only spacing.
     */
    protected void writeDefault(CharSequenceBuilder sb) {
        writeEventType(sb);
        space(sb);
        writeDirection(sb);
        space(sb);
        writeQuantity(sb);
        space(sb);
        writeSymbol(sb);
        // Parsed as (not market and not rejected) or filled. So a placed non-market order gets the
        // price, a placed market order does not, a rejected non-market order does not, and a
        // filled market order does.
        if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT) || event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {
            at(sb);
            writePrice(sb);
        }
        space(sb);
        writeOrderType(sb);
        colon(sb);
        writePositionCode(sb);
    }

    /**
     * Unlike writeDefault, this line has no event type, order type or position code, but it
     * includes the units text.
     */
    protected void writeOpenPositionText(CharSequenceBuilder sb) {
        writeDirection(sb);
        space(sb);
        writeQuantity(sb);
        space(sb);
        writeUnits(sb);
        space(sb);
        writeSymbol(sb);
        // When reached from writeMessage the event is a fill, so the price is always appended.
        if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT) || event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {
            at(sb);
            writePrice(sb);
        }
    }

}

/*
 * Immutable UI event asking for a trade to be started on an instrument. It carries the side, an
 * order type code, a quantity, and whether stop-loss and take-profit start enabled. The shorter
 * constructors chain into the full one, filling in defaults step by step, and processBy hands the
 * event to a UIEventProcessor.
 */
package com.fenvetro.dxmarket.client.ui.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class StartTradeEvent extends AbstractUIEvent {

    private final InstrumentTO instrument;
    /**
     * May be null when the event was built without an explicit quantity.
     */
    private final String quantity;
    private final int type;
    private final boolean isBuy;
    private final boolean isSLEnabled;
    private final boolean isTPEnabled;

    public StartTradeEvent(Object source, InstrumentTO instrument) {
        // With no side given, the buy side is used.
        this(source, instrument, true);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument, boolean isBuy) {
        // The type code comes from the instrument's trading state: 1 when InstrumentUtils reports
        // it out of trading hours, otherwise 0. The quantity stays null.
        this(source, instrument, InstrumentUtils.isOutOfTradingHours(instrument)
                ? 1
                : 0, null, isBuy);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument, int type, String quantity, boolean isBuy) {
        // Stop-loss and take-profit both start disabled unless the full constructor is used.
        this(source, instrument, type, quantity, isBuy, false, false);
    }

    public StartTradeEvent(Object source, InstrumentTO instrument, int type,
                           String quantity, boolean isBuy, boolean isSLEnabled, boolean isTPEnabled) {
        super(source);
        this.instrument = instrument;
        this.isBuy = isBuy;
        this.type = type;
        this.quantity = quantity;
        this.isSLEnabled = isSLEnabled;
        this.isTPEnabled = isTPEnabled;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isSLEnabled() {
        return isSLEnabled;
    }

    public boolean isTPEnabled() {
        return isTPEnabled;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Double dispatch: passing this with static type StartTradeEvent selects the processor's
        // overload for this event type, and its boolean result is returned unchanged.
        return processor.process(this);
    }

}

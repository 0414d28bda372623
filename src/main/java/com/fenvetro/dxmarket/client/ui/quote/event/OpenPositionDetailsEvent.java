/*
 * Immutable UI event bundling an account, an instrument and a position, dispatched to a
 * UIEventProcessor via processBy, which returns the processor's boolean result.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OpenPositionDetailsEvent extends AbstractUIEvent {

    private final AccountTO accountTO;
    private final InstrumentTO instrument;
    private final PositionTO positionTO;

    /**
     * All three values are stored as given, with no null checks, so getters may return null if a
     * caller passes null.
     */
    public OpenPositionDetailsEvent(Object source, AccountTO accountTO, InstrumentTO instrument, PositionTO positionTO) {
        super(source);
        this.accountTO = accountTO;
        this.instrument = instrument;
        this.positionTO = positionTO;
    }

    public AccountTO getAccountTO() {
        return accountTO;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public PositionTO getPositionTO() {
        return positionTO;
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }
}

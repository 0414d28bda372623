/*
 * Counts the positions in a positions response whose instrument symbol matches a given
 * instrument's symbol, ignoring case. getPositionsCount creates a counter, lets
 * SectionedItemsHelper.traverse hand each account and position pair to visit, and reads the total
 * afterwards.
 */
package com.fenvetro.dxmarket.client.model.position;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.sectioned.SectionedItemsHelper;
import com.fenvetro.dxmarket.client.model.sectioned.StopCondition;

public class PositionsByInstrumentCounter implements StopCondition {
    private InstrumentTO instrumentTO;
    private int counter;

    /**
     * A null instrument is rejected at once, because visit reads its symbol on every element.
     */
    private PositionsByInstrumentCounter(InstrumentTO instrumentTO) {
        if (instrumentTO == null) {
            throw new IllegalArgumentException();
        }
        this.instrumentTO = instrumentTO;
    }

    public static int getPositionsCount(PositionsResponseTO positionsResponseTO,
                                        InstrumentTO instrumentTO) {
        PositionsByInstrumentCounter posCounter = new PositionsByInstrumentCounter(instrumentTO);
        SectionedItemsHelper.traverse(positionsResponseTO.getAccounts(),
                positionsResponseTO.getPositions(), posCounter);
        return posCounter.counter;
    }

    @Override
    public boolean visit(Object group, Object element) {
        // Every element handed to visit must be a PositionTO; the group argument is not used.
        PositionTO positionTO = (PositionTO) element;
        if (positionTO.getInstrument().getSymbol().equalsIgnoreCase(instrumentTO.getSymbol())) {
            counter++;
        }
        // False is returned whether or not the element matched.
        return false;
    }
}

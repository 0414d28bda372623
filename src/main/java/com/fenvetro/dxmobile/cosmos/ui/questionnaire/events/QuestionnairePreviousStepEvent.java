/*
 * Event whose processing steps back or closes the screen. processBy hands it only to the matching
 * overload of a MarketsUIEventProcessor; for any other processor it returns false, so the caller
 * falls back.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class QuestionnairePreviousStepEvent extends AbstractUIEvent{

    public QuestionnairePreviousStepEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        return eventProcessor instanceof MarketsUIEventProcessor
                && ((MarketsUIEventProcessor)eventProcessor).process(this);
    }
}

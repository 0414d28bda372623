/*
 * A UI event reporting that the quiz status changed, carrying any data object and handled only by
 * Cosmos event processors.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class QuizStatusChangedEvent extends AbstractUIEvent {

    public QuizStatusChangedEvent(Object data) {
        super(data);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The short-circuit makes other processor types return false; a Cosmos processor decides
        // the result through its process overload.
        return processor instanceof CosmosUIEventProcessor
                && ((CosmosUIEventProcessor) processor).process(this);
    }
}

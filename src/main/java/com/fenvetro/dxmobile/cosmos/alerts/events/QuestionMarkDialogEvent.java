/*
 * Carries an int title and an int description for a dialog. The setters return the event so the
 * calls can be chained, and both values stay 0 unless set. processBy hands the event to
 * CosmosUIEventProcessor.process and returns false for any other processor type.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class QuestionMarkDialogEvent extends AbstractUIEvent {

    private int description;
    private int title;

    public QuestionMarkDialogEvent(Object source) {
        super(source);
    }

    public int getDescription() {
        return description;
    }

    public int getTitle() {
        return title;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return (uiEventProcessor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) uiEventProcessor).process(this));
    }

    public QuestionMarkDialogEvent setDescription(int description) {
        this.description = description;
        return this;
    }

    public QuestionMarkDialogEvent setTitle(int title) {
        this.title = title;
        return this;
    }
}

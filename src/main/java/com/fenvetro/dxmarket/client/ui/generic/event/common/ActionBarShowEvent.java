/*
 * UI event carrying a drawable resource id for the action bar background; processBy routes it to
 * the processor's process overload for this class, where handlers read the id through
 * getBackgroundDrawableId.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.ralmetro.android.R;

public class ActionBarShowEvent extends AbstractUIEvent {

    private final int backgroundDrawableId;

    public ActionBarShowEvent(Object source) {
        // The one-argument form falls back to the action_bar_background drawable.
        this(source, R.drawable.action_bar_background);
    }

    public ActionBarShowEvent(Object source, int backgroundDrawableId) {
        super(source);
        this.backgroundDrawableId = backgroundDrawableId;
    }

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}

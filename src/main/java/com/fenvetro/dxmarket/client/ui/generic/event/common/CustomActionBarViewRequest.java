/*
 * Request event answered by being filled in: the sender dispatches it, a processor stores a View
 * through setResultView, and the sender then reads getResultView, which stays null if no processor
 * set one.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class CustomActionBarViewRequest extends AbstractUIEvent {

    private View resultView;

    public CustomActionBarViewRequest(Object source) {
        super(source);
    }

    public View getResultView() {
        return resultView;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

    public void setResultView(View resultView) {
        this.resultView = resultView;
    }
}

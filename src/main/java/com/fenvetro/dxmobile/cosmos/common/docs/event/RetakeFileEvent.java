/*
 * A UI event that carries a DocumentsDataHolder.ChooseMethod, fixed at construction, which a
 * MarketsUIEventProcessor reads through getMethod after the event reaches its RetakeFileEvent
 * overload.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class RetakeFileEvent extends AbstractUIEvent {

    /**
     * Final and stored exactly as passed, so a null method reaches the processor as null.
     */
    private final DocumentsDataHolder.ChooseMethod method;

    public RetakeFileEvent(Object source, DocumentsDataHolder.ChooseMethod method) {
        super(source);

        this.method = method;
    }

    public DocumentsDataHolder.ChooseMethod getMethod() {
        return method;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The processor's boolean becomes the result of this call.
        return (processor instanceof MarketsUIEventProcessor)
                && ((MarketsUIEventProcessor) processor).process(this);
    }
}

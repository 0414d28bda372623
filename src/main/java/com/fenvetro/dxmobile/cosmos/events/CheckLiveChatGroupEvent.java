/*
 * listenable event carrying a group id, which stays 0 until withGroupId is called. The processor
 * type check happens in ListenableUIEvent.processBy, so processByProcessor only ever receives a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class CheckLiveChatGroupEvent extends ListenableUIEvent<CheckLiveChatGroupEvent>  {

    private int groupId;

    public CheckLiveChatGroupEvent(Object source) {
        super(source);
    }

    public int getGroupId() {
        return groupId;
    }

    @Override
    protected boolean processByProcessor(CosmosUIEventProcessor processor) {
        return processor.process(this);
    }

    public CheckLiveChatGroupEvent withGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

}

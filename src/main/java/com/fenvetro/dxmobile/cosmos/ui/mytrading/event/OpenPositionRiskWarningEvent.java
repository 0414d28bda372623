/*
 * Asks a Cosmos event processor to show the risk warning for opening a position; only the source
 * is carried.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenPositionRiskWarningEvent extends AbstractUIEvent {
  public OpenPositionRiskWarningEvent(Object source) {
    super(source);
  }

  @Override public boolean processBy(UIEventProcessor eventProcessor) {
    // The instanceof check short-circuits, so other processors receive no call and false is
    // returned.
    return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)eventProcessor).process(this);
  }
}

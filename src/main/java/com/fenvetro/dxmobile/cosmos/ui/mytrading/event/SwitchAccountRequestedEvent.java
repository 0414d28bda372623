/*
 * Requests an account switch from a Cosmos event processor. The request carries an optional forced
 * target (NONE, REAL or DEMO) and two flags, for a forced connect and for shouldInvertDMA. A chain
 * of constructors sets more of these values in turn, and fields the caller leaves out keep the
 * defaults NONE, false and false. No setters exist, so the values stay fixed after construction.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SwitchAccountRequestedEvent extends AbstractUIEvent {

  public enum ForceSwitchAction {
    NONE, REAL, DEMO
  }

  /**
   * NONE is the value seen by handlers when the one-argument constructor is used.
   */
  private ForceSwitchAction forceSwitchAction = ForceSwitchAction.NONE;

  private boolean forceConnectRequired = false;

  private boolean shouldInvertDMA = false;

  /**
   * Leaves all three settings at their defaults.
   */
  public SwitchAccountRequestedEvent(Object source) {
    super(source);
  }

  public SwitchAccountRequestedEvent(Object source, ForceSwitchAction forceSwitchAction) {
    super(source);
    this.forceSwitchAction = forceSwitchAction;
  }

  /**
   * shouldInvertDMA stays false with this constructor.
   */
  public SwitchAccountRequestedEvent(Object source, ForceSwitchAction forceSwitchAction, boolean forceConnectRequired) {
    super(source);
    this.forceSwitchAction = forceSwitchAction;
    this.forceConnectRequired = forceConnectRequired;
  }

  /**
   * The two booleans sit next to each other, so passing them in the wrong order compiles without
   * error; the order is forceConnectRequired, then shouldInvertDMA.
   */
  public SwitchAccountRequestedEvent(Object source, ForceSwitchAction forceSwitchAction, boolean forceConnectRequired, boolean shouldInvertDMA) {
    super(source);
    this.forceSwitchAction = forceSwitchAction;
    this.forceConnectRequired = forceConnectRequired;
    this.shouldInvertDMA = shouldInvertDMA;
  }

  public ForceSwitchAction getForceSwitchAction() {
    return forceSwitchAction;
  }

  public boolean isForceConnectRequired() {
    return forceConnectRequired;
  }

  public boolean isShouldInvertDMA() {
    return shouldInvertDMA;
  }

  /**
   * Returns false without dispatching for a processor that is not a CosmosUIEventProcessor;
   * otherwise its result.
   */
  @Override public boolean processBy(UIEventProcessor eventProcessor) {
    return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)eventProcessor).process(this);
  }

}

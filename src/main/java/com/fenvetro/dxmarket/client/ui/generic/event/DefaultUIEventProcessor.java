/*
 * Supplies a UIEventProcessor whose every process overload delegates to the single processDefault
 * hook, which answers false. Every overload declared by UIEventProcessor is overridden here, so a
 * subclass overrides only the event types it reacts to and inherits the fallback for the rest.
 * Overriding processDefault itself changes the answer for every type not overridden individually.
 * An individual override wins over it for its one type unless that override calls super.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarHideEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmobile.cosmos.events.TradeShareEvent;

/**
 * Default implementation of {@link UIEventProcessor}.
 * Returns {@code false} for all {@link UIEvent}.
 */
public abstract class DefaultUIEventProcessor implements UIEventProcessor {

	/**
	 * Java picks the overload at compile time from the argument's static type. An event's
	 * processBy calls process(this), so the event class itself decides which of these methods
	 * receives it.
	 */
	@Override
	public boolean process(InvalidateEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(QuotesPage.QuotesListClickedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(RemoveInstrumentEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ContextMenuRegistrationRequestEvent event) {
		return processDefault(event);
	}

	/**
	 * Login, logout and server-change requests all fall through to the same false answer unless a
	 * subclass overrides their overloads.
	 */
	@Override
	public boolean process(LoginRequestedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(LogoutRequestedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ServerChangeRequestedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OpenQuotesDetailsEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OpenQuotesEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(StartEditInstrumentsEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(StartManageInstrumentsEvent event) {
		return processDefault(event);
	}

	/**
	 * A subclass overriding this can read isClearStack, isStrictSource, getDesiredFragmentTagName
	 * and getDesiredFragmentAction from the event. A null tag or an action of -1 there means the
	 * constructor used was not given one.
	 */
	@Override
	public boolean process(CloseFragmentEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(InvalidateOptionsMenuEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(AccountsPage.AccountListClickedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ShowIndicationEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(HideIndicationEvent event) {
		return processDefault(event);
	}

	/**
	 * DataHolderRequest is passed to processDefault(UIEvent), so it must be a UIEvent. Requests
	 * therefore travel the same route and get the same false answer as events.
	 */
	@Override
	public boolean process(DataHolderRequest request) {
		return processDefault(request);
	}

	@Override
	public boolean process(DataHolderChangedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ActionBarHideEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ActionBarShowEvent event) {
		return processDefault(event);
	}

	/**
	 * Written on one line but behaves like every other overload, forwarding to processDefault.
	 */
	@Override
	public boolean process(RegisterBackPressListenerEvent event) { return processDefault(event); }

	@Override
	public boolean process(ChartViewDataSourceRequestEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OpenSetupDialogEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ConfirmChartOrderEditEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(NavigationListClickedEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(UnregisterBackPressListenerEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OpenPositionDetailsEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OpenURLEvent event) {
		return processDefault(event);
	}

	/**
	 * Like DataHolderRequest, CustomActionBarViewRequest compiles here only because it is a
	 * UIEvent.
	 */
	@Override
	public boolean process(CustomActionBarViewRequest request) {
		return processDefault(request);
	}

	/**
	 * DepositSuccessfulEvent and PositionsTakeTourEvent live in this package, hence no imports.
	 * PositionsTakeTourEvent reaches its overload through its own processBy.
	 */
	@Override
	public boolean process(DepositSuccessfulEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(PositionsTakeTourEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(ApplyInstrumentListChangesEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(StartTradeEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(OrderEditorFinishEvent event) {
		return processDefault(event);
	}

	@Override
	public boolean process(TradeShareEvent event) {
		return processDefault(event);
	}

	/**
	 * Single fallback for all overloads above; returning false reports the event as not handled.
	 * If a subclass overrides this to return true, it claims every event type it did not override
	 * individually.
	 */
	protected boolean processDefault(UIEvent event) {
		return false;
	}
}

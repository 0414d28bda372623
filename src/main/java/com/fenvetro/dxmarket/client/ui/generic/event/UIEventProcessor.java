/*
 * Declares one process overload per concrete UI event type, forming the visitor side of a double
 * dispatch. An event's processBy hands itself to the matching overload, and the boolean result
 * goes back to whoever called processBy. A new event type needs an overload here. Unless
 * DefaultUIEventProcessor also gains that overload, every concrete subclass of it must implement
 * the new method itself.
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
 * No overload accepts a plain UIEvent, so code holding only a UIEvent reference must go through
 * the event's processBy to reach a processor.
 */
public interface UIEventProcessor {

	/**
	 * Nested event types of AccountsPage and QuotesPage are dispatched exactly like top-level
	 * ones.
	 */
	boolean process(AccountsPage.AccountListClickedEvent event);

	boolean process(LoginRequestedEvent event);

	boolean process(LogoutRequestedEvent event);

	boolean process(ServerChangeRequestedEvent event);

	/**
	 * Registering and unregistering back-press listeners arrive as two separate event types, each
	 * with its own overload.
	 */
	boolean process(RegisterBackPressListenerEvent event);

	boolean process(UnregisterBackPressListenerEvent event);

	boolean process(CloseFragmentEvent event);

	boolean process(DepositSuccessfulEvent depositSuccessfulEvent);

	boolean process(PositionsTakeTourEvent event);

	boolean process(ActionBarHideEvent event);

	boolean process(ActionBarShowEvent event);

	boolean process(ContextMenuRegistrationRequestEvent event);

	/**
	 * The two request types, CustomActionBarViewRequest and DataHolderRequest, share this
	 * interface with the events. They are UIEvent implementations, since DefaultUIEventProcessor
	 * passes them to processDefault.
	 */
	boolean process(CustomActionBarViewRequest request);

	boolean process(DataHolderChangedEvent event);

	boolean process(DataHolderRequest request);

	boolean process(HideIndicationEvent event);

	boolean process(InvalidateEvent event);

	boolean process(InvalidateOptionsMenuEvent event);

	boolean process(OpenURLEvent event);

	boolean process(ShowIndicationEvent event);

	boolean process(NavigationListClickedEvent event);

	boolean process(StartTradeEvent event);

	boolean process(OrderEditorFinishEvent event);

	boolean process(QuotesPage.QuotesListClickedEvent event);

	boolean process(ChartViewDataSourceRequestEvent event);

	boolean process(ConfirmChartOrderEditEvent event);

	boolean process(OpenSetupDialogEvent event);

	boolean process(ApplyInstrumentListChangesEvent event);

	boolean process(OpenPositionDetailsEvent event);

	boolean process(OpenQuotesDetailsEvent event);

	boolean process(OpenQuotesEvent event);

	boolean process(RemoveInstrumentEvent event);

	boolean process(StartEditInstrumentsEvent event);

	boolean process(StartManageInstrumentsEvent event);

	/**
	 * This is the one overload whose event type lives outside the dxmarket client UI packages. It
	 * is still a UIEvent, as DefaultUIEventProcessor passes it to processDefault.
	 */
	boolean process(TradeShareEvent event);
}

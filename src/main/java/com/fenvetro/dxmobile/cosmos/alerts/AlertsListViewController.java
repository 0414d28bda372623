/*
 * Screen controller that lists the user's alerts for one instrument and routes actions on them.
 * After the network is connected it registers itself on the CUSTOM trading live object and fires
 * RequestInstrumentAlertsEvent. Its own processor turns that event into an InstrumentAlertsAction
 * that reports back to this controller. View holders raise further events: quote requests replace
 * the CUSTOM instrument list, delete submissions run an AlertChangeAction, and opening the editor
 * fills the AlertDataHolder before pushing an AlertEditorFragment. The listener field is set only
 * between onStart and onStop, and every event the processor handles is consumed.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertsListViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.EmptyAlertsListViewHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.markets.model.actions.alerts.AlertChangeAction;
import com.fenvetro.dxmobile.markets.model.actions.alerts.InstrumentAlertsAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

/**
 * View controller details to represent instrument and all user alerts for this instrument
 *
 */
public class AlertsListViewController extends DetailsViewController {
	/**
	 * Points at this controller while it is started and is null otherwise; actions created by the
	 * processor report to it.
	 */
	private LiveObjectListener listener;

	private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {

		@Override
		public boolean process(RequestInstrumentAlertsEvent event) {
			InstrumentAlertsAction action = new InstrumentAlertsAction(new AndroidActionData(getContext(), getPerformer()), listener);
			action.execute();
			return true;
		}

		@Override
		public boolean process(RequestQuotesEvent event) {
			// Replaces the instruments of the CUSTOM trading live object with the event's list;
			// this controller hears the result because onNetworkConnected registered it there.
			MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).setInstruments(event.getInstrumentList());
			return true;
		}

		@Override
		public boolean process(final SubmitAlertEvent event) {
			// Only DELETE sends a request from this screen; any other action type is consumed and
			// ignored.
			if (ActionTypeEnum.DELETE.equals(event.getActionType())) {
				AlertChangeAction action = new AlertChangeAction(new AndroidActionData(getContext(), getPerformer()), listener);
				action.addAction(event.getActionType())
						.addSymbol(event.getSymbol())
						.addAlert(event.getAlertTO())
						.execute();
			}
			return true;
		}

		@Override
		public boolean process(OpenAlertEditorEvent event) {
			// Clearing first keeps data from a previous edit out of the holder before the symbol
			// and remote alert are stored.
			getDataHolder(AlertDataHolder.class).clear();
			getDataHolder(AlertDataHolder.class).setSymbol(event.getSymbol());
			getDataHolder(AlertDataHolder.class).setRemote(event.getAlert());
			// Example: an event carrying AlertTO.EMPTY gives updateFloating(true), and any other
			// alert gives false.
			getDataHolder(AlertDataHolder.class).updateFloating(event.getAlert().equals(AlertTO.EMPTY));

			// The holder is filled before the fragment opens, and the editor controller reads the
			// symbol through its own getDataHolder(AlertDataHolder.class) call.
			AlertsListViewController.this.onEvent(new OpenFragmentEvent(this).setFragment(new AlertEditorFragment()));
			return true;
		}
	};
	private final DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

	@Override
	protected GenericViewHolder[] newViewHolders(View rootView) {
		return new GenericViewHolder[]{
				new AlertsListViewHolder(getContext(), rootView, this),
				new EmptyAlertsListViewHolder(getContext(), rootView, this)
		};
	}

	@Override
	protected void onNetworkConnected() {
		// The registration lasts until onStop removes it; the alerts request follows through this
		// controller's own event path.
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).addLiveObjectListener(this);
		onEvent(new RequestInstrumentAlertsEvent(this));
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// The processor runs first, and anything it declines falls through to the base controller.
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	public void becomeNotUpToDate(LiveObject his) {
		// Shows only when the indication is hidden, and becomeInactive hides it only when it is
		// shown, so repeated notices change it at most once each way.
		if (!indicationManager.isIndicationShown()) {
			showDefaultIndication();
		}
	}

	@Override
	public void becomeInactive(LiveObject lo) {
		if (indicationManager.isIndicationShown()) {
			hideDefaultIndication();
		}
	}


	@Override
	protected int getLayoutId() {
		return R.layout.N;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return indicationManager;
	}

	public AlertsListViewController(Context context) {
		super(context);
	}

	@Override
	protected void onStart() {
		// Set before super.onStart(), so it is in place for anything the base start sequence
		// triggers.
		listener = this;
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Runs after the base stop and undoes the registration made in onNetworkConnected.
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).removeLiveObjectListener(this);
		listener = null;
	}
}

/*
 * Screen controller for creating or editing one price alert for the symbol held in the
 * AlertDataHolder. Once the network is connected it requests the alert types. When those arrive,
 * it subscribes a quote listener to the CUSTOM trading live object and narrows that object's
 * instruments to the single symbol; a quote update then hides the loading indication. A
 * SubmitAlertEvent goes straight to an AlertChangeAction, or first to a settings prompt when push
 * delivery is chosen but notifications are off. The response opens a success or failure dialog,
 * and dismissing it closes the editor. Both listener fields live only between onStart and onStop.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertInstrumentViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertNotificationsViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertValueViewHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils;
import com.fenvetro.dxmobile.markets.model.actions.alerts.AlertChangeAction;
import com.fenvetro.dxmobile.markets.model.actions.alerts.RequestAlertTypesAction;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.ralmetro.android.R;

public class AlertEditorViewController extends DetailsViewController {
	private LiveObjectListener listener;
	private LiveObjectListener quoteListener;
	/**
	 * Both handlers return true, so a handled event never reaches super.onEvent; other event types
	 * are left to the DefaultCosmosEventProcessor base.
	 */
	private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
		@Override
		public boolean process(SubmitAlertEvent event) {
			// Example: a method list containing PUSH while device notifications are disabled gives
			// true, so the user is prompted first. A list without PUSH skips the check and submits
			// at once.
			if (enableNotificationsRequired(event.getAlertTO().getNotificationMethods())) {
				showNotificationsSettingDialog(event);
				return true;
			} else {
				executeSetAlertAction(event);
				return true;
			}
		}

		@Override
		public boolean process(QuestionMarkDialogEvent event) {
			// A description id of 0 means there is no text, so no dialog is shown; the title is
			// optional and is set only when it is non-zero.
			if (event.getDescription() != 0) {
				DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
				if (event.getDescription() != 0) {
					dialogBuilder.setMessage(event.getDescription());
				}
				if (event.getTitle() != 0) {
					dialogBuilder.setTitle(event.getTitle());
				}
				dialogBuilder.setDefaultPositiveButton();
				dialogBuilder.build().show();
			}
			return true;
		}
	};
	/**
	 * Built during construction, after the base constructor returns; every isIndicationShown check
	 * in this class queries this one instance.
	 */
	private final DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

	public AlertEditorViewController(Context context) {
		super(context);
	}

	/**
	 * Only PUSH delivery depends on the device notification setting; any list without it returns
	 * false and never triggers the prompt.
	 */
	private boolean enableNotificationsRequired(ListTO notificationMethodList) {
		if (notificationMethodList.contains(NotificationMethodEnum.PUSH)) {
			return !NotificationUtils.isNotificationEnabled(getContext());
		}
		return false;
	}

	private void executeSetAlertAction(SubmitAlertEvent event) {
		// The response listener also adds the controller's listener field through addListener, so
		// that field must already be set by onStart.
		AlertChangeAction action = new AlertChangeAction(new AndroidActionData(getContext(), getPerformer()), new MultiLiveObjectListener() {
			@Override
			protected void dataChangedImpl(LiveObject lo) {
				Dialog dialog;
				SetAlertResponse response = (SetAlertResponse)lo.getCurrent();
				// An error equal to ErrorTO.EMPTY counts as success, and the editor state is
				// cleared before the confirmation. On any other error the data is kept and only
				// the indication is hidden.
				if (response.getError().equals(ErrorTO.EMPTY)) {
					getDataHolder().clear();
					// The message is chosen from the request that was actually sent, read back
					// through getLastRequest.
					dialog = getSuccessfulSetAlertDialog((SetAlertRequest)lo.getLastRequest());
				} else {
					AlertEditorViewController.this.hideDefaultIndication();
					dialog = getFailedSetAlertDialog((SetAlertRequest)lo.getLastRequest());
				}
				// Dismissing either dialog, by its button or otherwise, closes the editor fragment
				// through this controller's own onEvent path.
				dialog.setOnDismissListener(dialog1 -> AlertEditorViewController.this.onEvent(new CloseFragmentEvent(this, false)));
				dialog.show();
			}
		}.addListener(listener));

		// The request is filled with the action type, symbol and alert exactly as carried by the
		// event before execute sends it.
		action.addAction(event.getActionType())
				.addSymbol(event.getSymbol())
				.addAlert(event.getAlertTO())
				.execute();
	}

	private AlertDataHolder getDataHolder() {
		return getDataHolder(AlertDataHolder.class);
	}

	private AlertDialog getFailedSetAlertDialog(SetAlertRequest  request) {
		// CREATE selects one message resource, and every other action type selects the other; the
		// success dialog below follows the same split.
		return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
				.setMessage(request.getAction().equals(ActionTypeEnum.CREATE) ?
						R.string.Po :
						R.string.Mu)
				.setDefaultPositiveButton()
				.build();
	}

	private AlertDialog getSuccessfulSetAlertDialog(SetAlertRequest request) {
		return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
				.setMessage(request.getAction().equals(ActionTypeEnum.CREATE)
						?
						R.string.Qo :
						R.string.Nu)
				.setDefaultPositiveButton()
				.build();
	}

	@Override
	protected void onNetworkConnected() {
		// Alert types are requested first, and only their arrival starts the quote subscription in
		// subscribeQuotes.
		RequestAlertTypesAction action = new RequestAlertTypesAction(new AndroidActionData(getContext(), getPerformer()), new MultiLiveObjectListener() {
			@Override
			protected void dataChangedImpl(LiveObject lo) {
				subscribeQuotes();
			}
		}.addListener(listener));
		action.execute();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.I;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return indicationManager;
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	public void becomeNotUpToDate(LiveObject his) {
		// Guarded so that repeated not-up-to-date notices do not show the indication again while
		// it is visible.
		if (!indicationManager.isIndicationShown()) {
			showDefaultIndication();
		}
	}

	/**
	 * Inactive notices are ignored here; this class hides the indication only on a quote update or
	 * a failed response.
	 */
	@Override
	public void becomeInactive(LiveObject his) {

	}

	@Override
	protected void hideDefaultIndication() {
		// Hides only when the indication is shown, so the quote listener can call this on every
		// update with no effect after the first.
		if (indicationManager.isIndicationShown()) {
			super.hideDefaultIndication();
		}
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View rootView) {
		// Three holders share the same root view and controller: instrument, alert value and
		// notification settings.
		return new GenericViewHolder[]{
				new AlertInstrumentViewHolder(getContext(), rootView, this),
				new AlertValueViewHolder(getContext(), rootView, this),
				new AlertNotificationsViewHolder(getContext(), rootView, this)
		};
	}

	@Override
	protected void onStart() {
		// Both listener fields are assigned before the base start runs; the action listeners
		// created later add the listener field onto themselves.
		listener = this;
		quoteListener = newQuoteListener();
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Removing quoteListener from the CUSTOM live object stops quote callbacks. Setting it to
		// null makes a late alert-types response skip subscribeQuotes, because of the check there.
		super.onStop();
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).removeLiveObjectListener(quoteListener);
		quoteListener = null;
		listener = null;
	}

	private LiveObjectListener newQuoteListener() {
			// Every data change from the trading live object hides the indication;
			// addListener(this) attaches the controller as well.
			return new MultiLiveObjectListener() {
				@Override
				protected void dataChangedImpl(LiveObject lo) {
					AlertEditorViewController.this.hideDefaultIndication();
				}
			}.addListener(this);
	}

	private ListTO prepareRequestInstrumentList() {
		// Builds a one-element list whose InstrumentTO carries only the symbol stored in the data
		// holder, so that symbol becomes the sole requested instrument.
		ListTO requestInstrumentList = new ListTO();
		InstrumentTO instrumentTO = new InstrumentTO();
		instrumentTO.setSymbol(getDataHolder().getSymbol());
		requestInstrumentList.add(instrumentTO);
		return requestInstrumentList;
	}

	private void showNotificationsSettingDialog(SubmitAlertEvent event) {
		getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
				.setMessage(R.string.iN)
				.setPositiveButtonMessage(R.string.Qe0)
				.setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the system notification settings on the top activity; the alert is
						// not submitted on this branch.
						NotificationUtils.openNotificationSettings(ActivityUtils.getTopActivity());
					}
				})
				.setNegativeButtonMessage(R.string.Oo)
				.setNegativeButtonClickHandler(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining the settings step still submits the alert, with push left
						// disabled on the device.
						executeSetAlertAction(event);
					}
				})
				.build().show();
	}

	private void subscribeQuotes() {
		if (quoteListener != null) {
			LiveObjectRegistry reg = getApp().getRegistry();
			TradingInstrumentsTypeEnum type = TradingInstrumentsTypeEnum.CUSTOM;
			// Subscribing before setInstruments means that any change the new list triggers
			// reaches quoteListener.
			MyTradingUtils.getTradingLO(reg, type).addLiveObjectListener(quoteListener);
			MyTradingUtils.getTradingLO(getApp().getRegistry(), type).setInstruments(prepareRequestInstrumentList());
		}
	}
}

/*
 * Prepares the shared order-editor holder for a new order on one instrument, then signals
 * completion. The shorter constructors fill defaults: isBuy true, type 0, no quantity, and
 * stop-loss and take-profit off. execute builds a fresh order model through OrderEditorModelHelper
 * and copies these options into OrderEditorDataHolder. It then marks the action as CREATE, sets a
 * title and runs the callback on the calling thread, always returning true.
 */
package com.fenvetro.dxmarket.client.ui.action;

import android.content.Context;
import android.text.TextUtils;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.ralmetro.android.R;

public class StartTradeAction implements UIAction {

	private final Context context;
	private final InstrumentTO instrument;
	private final OrderEditorDataHolder holder;
	private final int type;
	private final String quantity;
	private final boolean isBuy;
	private final boolean isStopLossEnabled;
	private final boolean isTakeProfitEnabled;

	public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument) {
		this(context, holder, instrument, true);
	}

	public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, boolean isBuy) {
		// A null quantity here means execute leaves the quantity already in the holder untouched.
		this(context, holder, instrument, 0, null, isBuy, false, false);
	}

	public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, int type, String quantity, boolean isBuy) {
		this(context, holder, instrument, type, quantity, isBuy, false, false);
	}

	public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, int type, String quantity, boolean isBuy, boolean isStopLossEnabled, boolean isTakeProfitEnabled) {
		this.context = context;
		this.instrument = instrument;
		this.holder = holder;
		this.type = type;
		this.quantity = quantity;
		this.isBuy = isBuy;
		this.isStopLossEnabled = isStopLossEnabled;
		this.isTakeProfitEnabled = isTakeProfitEnabled;
	}

	private String createTitle() {
		// The title is one of two strings picked by isBuy, a space, then the instrument's display
		// name, or its symbol when that name is null or empty.
		final int orderActionGreeting = isBuy ? R.string.I8 : R.string.B30;
		StringBuilder sb = new StringBuilder();
		sb.append(context.getString(orderActionGreeting)).append(" ").append(
				!TextUtils.isEmpty(instrument.getDisplayName()) ?
						instrument.getDisplayName() :
						instrument.getSymbol());
		return sb.toString();
	}

	private DXMarketApplication getApp() {
		return (DXMarketApplication) context.getApplicationContext();
	}

	@Override
	public boolean execute(Runnable actionCompletedCallback) {

		// The model is keyed by the instrument symbol, the side and the type, and gets a
		// vendor-supplied provider for error strings.
		OrderEditorModel orderEditorModel = new OrderEditorModelHelper(
				holder.getOrderFactory(),
				getApp().getVendorFactory().newOrderErrorStringProvider(getApp())
		).newModelForOrderIssue(instrument.getSymbol(), isBuy, type);

		// TextUtils.isEmpty covers both null and "", so only a real quantity overwrites the
		// holder's value.
		if (!TextUtils.isEmpty(quantity)) {
			holder.setQuantity(quantity);
		}

		holder.setTakeProfitEnabled(isTakeProfitEnabled);
		holder.setStopLossEnabled(isStopLossEnabled);
		holder.setModel(orderEditorModel);
		holder.setIsBuy(isBuy);
		holder.setAction(OrderEditorDataHolder.OrderEditorAction.CREATE);
		holder.setTitle(createTitle());
		// The callback runs only after every holder field is set, so whatever it opens sees the
		// complete order state.
		actionCompletedCallback.run();
		return true;
	}
}

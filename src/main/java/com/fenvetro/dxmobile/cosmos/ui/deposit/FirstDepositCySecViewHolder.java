/*
 * Drives the first-deposit screen, where the user types a whole-number amount. The amount is
 * checked against the min and max in DepositAmountsDataHolder, and the screen shows that amount
 * multiplied by the active leverage ratio. Confirming either stores the amount and opens
 * registration, or sends a deposit URL request. Cancel sends an event to open the main screen.
 * setDataFromObject supplies leverageRatio and leverageValue, and the text watcher keeps the input
 * field holding an integer string.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenMainScreenEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class FirstDepositCySecViewHolder extends SimpleViewHolder {

	private final TextView depositHeaderView;
	private final TextView depositDescView;
	private final TextView depositErrorView;
	private final TextView depositCurrencyView;
	private final TextView depositBottomView;
	private final EditText depositInputField;
	private final Button depositButton;
	private final TextView depositCancelButton;
	private String leverageValue = "";
	/**
	 * Stays 0 until setDataFromObject finds an active leverage item, so the description shows zero
	 * before then.
	 */
	private long leverageRatio;

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	public FirstDepositCySecViewHolder(Context context, View view, final UIEventListener eventPerformer) {
		super(context, view, eventPerformer);
		depositHeaderView = view.findViewById(R.id.Wr);
		depositHeaderView.setText(context.getString(R.string.g10, getApp().getLinksProvider().getBrandName()));
		depositDescView = view.findViewById(R.id.Yr);
		depositErrorView = view.findViewById(R.id.Tr);
		depositCurrencyView = view.findViewById(R.id.Vr);
		// The currency symbol comes from the trading account in the deposit amounts holder.
		depositCurrencyView.setText(context.getString(R.string.h10,
				ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId())));
		depositBottomView = view.findViewById(R.id.dj);
		depositInputField = view.findViewById(R.id.Xr);
		depositButton = view.findViewById(R.id.Ur);
		depositCancelButton = view.findViewById(R.id.Sr);
		depositCancelButton.setPaintFlags(depositCancelButton.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		depositButton.setOnClickListener(buttonsClickListener);
		depositCancelButton.setOnClickListener(buttonsClickListener);
		depositInputField.addTextChangedListener(textWatcher);
		// The watcher is already attached, so setting the default amount here also runs validation
		// and fills the description.
		depositInputField.setText(String.valueOf(getDefaultAmount()));
	}

	/**
	 * Field initializers run after super() and before the constructor body, so this listener and
	 * the watcher are ready when the constructor attaches them.
	 */
	private final View.OnClickListener buttonsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideKeyboard();
			if (v.getId() == depositButton.getId()) {
				DepositSignUpDataHolder holder = DataHolderHelper.Companion.getOrCreateDepositSignUpDataHolder(getApp());
				// When personal data is still required, the amount is parked in the holder and the
				// personal data screen opens instead of a deposit URL request: the full-registration state
				// machine step shows DepositSignUpFragment while a requested amount is parked.
				// The context must be a CosmosDefaultFeaturesActivity.
				if (holder.isPersonalDataRequired()) {
					// The text stored here has already been normalized by the watcher to an
					// integer string.
					holder.setRequestedDepositAmount(depositInputField.getText().toString());
					CosmosDefaultFeaturesActivity activity = (CosmosDefaultFeaturesActivity) getContext();
					activity.getFunnelViewModel().getRegistrationHandler().openOldRegistration();
				} else {
					FirstDepositCySecViewHolder.this.onEvent(new DepositUrlRequestEvent(this)
							.setOpenAmount(depositInputField.getText().toString())
							.setTradingAccountId(getDataHolder().getTradingAccountId()));
				}
			} else if (v.getId() == depositCancelButton.getId()) {
				FirstDepositCySecViewHolder.this.onEvent(new OpenMainScreenEvent(this));
			}
		}
	};

	private final TextWatcher textWatcher = new TextWatcher() {
		// Last accepted integer text. Invalid input is replaced by it, and it is the default
		// amount once the constructor sets the field.
		private String acceptedText = "";

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { }

		@Override
		public void afterTextChanged(Editable editable) {
			String text = editable.toString();
			// updateInput calls setText, which re-enters this method. Once the text equals
			// acceptedText the call does nothing, which ends the recursion.
			if (!text.equals(acceptedText)) {
				if (text.length() > 0) {
					if (FormatTextUtils.isDecimal(text)) {
						// Parsing drops leading zeros: "0050" becomes 50 and acceptedText "50".
						// The field is then rewritten, and the re-entered call sees matching text
						// and stops.
						int amount = Integer.valueOf(text);
						acceptedText = String.valueOf(amount);
						if (!acceptedText.equals(text)) updateInput(acceptedText);
						updateDescription(amount);
					} else {
						// Non-numeric input such as "12a" reverts to the previous accepted value,
						// and the description is recomputed from it.
						updateInput(acceptedText);
						updateDescription(Integer.valueOf(acceptedText));
					}
				} else {
					// An emptied field is refilled with "0", which is then validated as an amount
					// of zero.
					updateInput("0");
					updateDescription(0);
				}
			}
		}

		private void updateInput(String newText) {
			depositInputField.setText(newText);
			// Keeps the cursor at the end after text is replaced.
			depositInputField.setSelection(depositInputField.getText().length());
		}
	};

	private DepositAmountsDataHolder getDataHolder() {
		return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp());
	}

	private int getMinAmount() {
		return getDataHolder().getMinAmount();
	}

	private int getDefaultAmount() {
		return getDataHolder().getDefaultAmount();
	}


	private int getMaxAmount() {
		return getDataHolder().getMaxAmount();
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(depositInputField.getWindowToken(), 0);
	}

	private void checkError(int amount) {
		// Both limits are inclusive: with min 10 and max 1000, amounts 10 and 1000 enable the
		// button, while 9 and 1001 disable it.
		boolean enabled = amount <= getMaxAmount() && amount >= getMinAmount();
		depositButton.setEnabled(enabled);
		if (enabled) {
			clearError();
		} else {
			showError(amount);
		}
	}

	private void clearError() {
		depositErrorView.setVisibility(View.GONE);
	}

	private void showError(int amount) {
		// Only the bound that was crossed is named in the error; the view is shown after either
		// message is set.
		if (amount > getMaxAmount()) {
			depositErrorView.setText(getContext().getString(R.string.oH, ValueFormatUtils.formatCurrency(LongDecimal.compose(getMaxAmount()), ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()), ValueFormatUtils.separator(getApp()))));
		} else if (amount < getMinAmount()) {
			depositErrorView.setText(getContext().getString(R.string.SI, ValueFormatUtils.formatCurrency(LongDecimal.compose(getMinAmount()), ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()), ValueFormatUtils.separator(getApp()))));
		}
		depositErrorView.setVisibility(View.VISIBLE);
	}

	private void updateDescription(int amount) {
		checkError(amount);
		// The amount is multiplied by the leverage ratio before composing: 100 at ratio 30 gives a
		// composed value of 3000.
		long youGetValue = LongDecimal.compose(amount * leverageRatio);
		depositDescView.setText(getContext()
				.getString(R.string.f10, ValueFormatUtils.formatCurrency(youGetValue, ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()), ValueFormatUtils.separator(getApp()))));
	}

	private void leverageUpdated() {
		// The watcher keeps the field a digit string, so this parse reads the current valid
		// amount.
		updateDescription(Integer.valueOf(depositInputField.getText().toString()));
		depositBottomView.setText(getContext().getString(R.string.e10, leverageValue));
	}

	@Override
	public void setDataFromObject(Object data) {
		if (data instanceof LeverageResponseTO) {
			ListTO leverageList = ((LeverageResponseTO) data).getLeverageList();
			// The first active item is used. If none is active, the previous ratio and value are
			// kept.
			for (int i = 0; i < leverageList.size(); i++) {
				LeverageItemTO item = (LeverageItemTO) leverageList.get(i);
				if (item.isActive()) {
					leverageRatio = item.getRatio();
					leverageValue = item.getValue();
					break;
				}
			}
			// Runs even when no item is active, redrawing the description and the leverage text
			// from the stored values.
			leverageUpdated();
		}
	}
}

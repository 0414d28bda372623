/*
 * Drives the deposit amount screen: it fills localized labels and seeds the amount with the
 * first-deposit amount or the default. Continue is enabled only while the entry parses to at least
 * the minimum. Continue fetches a deposit URL through CosmosDepositUrlAction, then closes this
 * screen and emits a DepositRequestedEvent. The wire transfer button, shown only behind a feature
 * flag, closes the screen and emits an OpenWireTransferEvent. The trading account, default and
 * minimum all come from a DepositAmountsDataHolder looked up from the application on each use.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositAmountViewHolder extends SimpleViewHolder {

    private final TextView onlineTransfer;
    private final TextView amountInfo;
    private final TextView currency;
    private final EditText amount;
    private final TextView amountDesc;
    private final Button continueBtn;
    private final TextView onlineTransferLabel;
    private final Button wireTransferBtn;
    /**
     * A non-empty value marks a first deposit; it becomes the request's boolean flag and the
     * initial amount text.
     */
    private final String firstDepositAmount;

    private final View.OnClickListener continueBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Disabled so repeated taps cannot start several requests; it comes back in
            // dataChanged, or when the text watcher next accepts an edit.
            continueBtn.setEnabled(false);
            (new CosmosDepositUrlAction(
                    getContext(),
                    getPerformer(),
                    amount.getText().toString(),
                    !TextUtils.isEmpty(firstDepositAmount),
                    getDataHolder().getTradingAccountId(),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            final DepositUrlResponseTO response = (DepositUrlResponseTO) liveObject.getCurrent();
                            // The close event goes first, then the deposit URL event; in that
                            // second event, this is the anonymous live-object listener, not the
                            // holder.
                            DepositAmountViewHolder.this.onEvent(new CloseFragmentEvent(DepositAmountViewHolder.this, true));
                            DepositAmountViewHolder.this.onEvent(new DepositRequestedEvent(this, response.getDepositUrl()));
                            continueBtn.setEnabled(true);
                        }
                    }
            )).execute();
        }
    };

    private final View.OnClickListener wireTransferBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(new CloseFragmentEvent(DepositAmountViewHolder.this, true));
            // Same order as Continue: close this screen, then ask for wire transfer; this is the
            // click listener, so it is the event source.
            onEvent(new OpenWireTransferEvent(this));
        }
    };

    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit. Empty, non-numeric or below-minimum text turns the hint red and
            // disables Continue. With a minimum of 100, 250 enables the button and 50 disables it.
            String text = s.toString();
            if (!text.isEmpty() && isAtLeastMinAmount(text)) {
                amountDesc.setTextColor(Color.WHITE);
                continueBtn.setEnabled(true);
            } else {
                amountDesc.setTextColor(Color.RED);
                continueBtn.setEnabled(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Removes one leading zero per change, but setText runs the watcher again, so 007
            // becomes 07, then 7; a lone 0 becomes empty and disables Continue.
            if (amount.getText().toString().startsWith("0")) {
                amount.setText(amount.getText().toString().substring(1));
            }
        }
    };

    public DepositAmountViewHolder(Context context, final View view, UIEventListener eventListener, String firstDepositAmount) {
        super(context, view, eventListener);
        this.onlineTransfer = (TextView) view.findViewById(R.id.Q7);
        this.amountInfo = (TextView) view.findViewById(R.id.N7);
        this.currency = (TextView) view.findViewById(R.id.P7);
        this.amount = (EditText) view.findViewById(R.id.L7);
        this.amountDesc = (TextView) view.findViewById(R.id.M7);
        this.continueBtn = (Button) view.findViewById(R.id.O7);
        this.onlineTransferLabel = (TextView) view.findViewById(R.id.R7);
        this.wireTransferBtn = (Button) view.findViewById(R.id.S7);
        this.firstDepositAmount = firstDepositAmount;
        // The views must be bound above before fillTexts and initListeners use them.
        fillTexts(firstDepositAmount);
        initListeners();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private void fillTexts(String firstDepositAmount) {
        onlineTransfer.setText(getApp().getLocalizationManager().getText(R.string.ut));
        amountInfo.setText(getApp().getLocalizationManager().getText(R.string.qt));
        currency.setText(ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId()));
        amount.setHint(getApp().getLocalizationManager().getText(R.string.st));
        // The watcher is attached before the initial setText, so the seeded amount is validated
        // and sets the button state and hint colour.
        amount.addTextChangedListener(textWatcher);
        // A null or empty first-deposit amount falls back to the holder's default; a default of
        // 250 gives the text 250.
        amount.setText(TextUtils.isEmpty(firstDepositAmount) ? String.valueOf(getDefaultAmount()) : firstDepositAmount);
        // The localized format takes the currency symbol first, then the minimum amount.
        String minAmountText = String.format(getApp().getLocalizationManager().getText(R.string.tt),
                ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId()),
                getMinAmount());
        amountDesc.setText(minAmountText);
        continueBtn.setText(getApp().getLocalizationManager().getText(R.string.rt));
        onlineTransferLabel.setText(getApp().getLocalizationManager().getText(R.string.vt));
        wireTransferBtn.setText(getApp().getLocalizationManager().getText(R.string.xt));
    }

    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp());
    }

    private int getDefaultAmount() {
        return getDataHolder().getDefaultAmount();
    }

    private int getMinAmount() {
        return getDataHolder().getMinAmount();
    }

    private boolean isAtLeastMinAmount(String text) {
        try {
            // Parsing as a long means decimals such as 12.5, or values past the long range, throw
            // and count as invalid.
            return Long.valueOf(text) >= getMinAmount();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void initListeners() {
        continueBtn.setOnClickListener(continueBtnListener);

        // The wire transfer button is shown and gets its listener only when this feature flag is
        // on; otherwise it is hidden with no listener.
        boolean wtEnabled = getApp().getProperties().isFeatureEnabled("deposit.wire_transfer.enabled");
        if (wtEnabled) {
            wireTransferBtn.setVisibility(View.VISIBLE);
            wireTransferBtn.setOnClickListener(wireTransferBtnListener);
        } else {
            wireTransferBtn.setVisibility(View.GONE);
        }
    }
}

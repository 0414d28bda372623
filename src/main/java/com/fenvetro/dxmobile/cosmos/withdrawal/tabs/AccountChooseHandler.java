/*
 * Connects a spinner of trading accounts to an AccountChooserCallbacks listener. The constructor
 * finds the views and sets the localized label. applyData then installs an adapter that builds
 * each row's label and a listener that tracks currentAccount. The callback runs only when the
 * selection actually changes. currentAccount becomes null when nothing is selected or the list is
 * empty.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.AccountChooserCallbacks;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Locale;

public class AccountChooseHandler {
    private final Spinner accountSpinner;
    private final TextView tradingAccountTv;
    private final AccountChooserCallbacks listener;
    private final Context context;
    private final CosmosApplication app;

    /**
     * Starts as EMPTY, not null. The first selected account that does not equal EMPTY is reported.
     */
    private TradingAccountTO currentAccount = TradingAccountTO.EMPTY;

    public AccountChooseHandler(AccountChooserCallbacks listener, View parent, CosmosApplication app) {
        this.listener = listener;
        this.app = app;
        context = parent.getContext();

        accountSpinner = parent.findViewById(R.id.BN);
        tradingAccountTv = parent.findViewById(R.id.XE);
        tradingAccountTv.setText(app.getLocalizationManager().getText(R.string.fo0));
    }

    /**
     * Builds a key from "withdrawal_instrument_type_" plus the lowercased enum name of the
     * account's instrument type, then looks it up. Locale.ROOT keeps the lowercasing the same on
     * every device locale.
     */
    private String getInstrumentType(String tradingAccount) {
        return app.getLocalizationManager().getTextForKey(
                String.format("withdrawal_instrument_type_%s", ManageAccountUtils.getManageAccount(app, tradingAccount)
                        .getTradingAccountInstrumentType().name().toLowerCase(Locale.ROOT))
        );
    }

    public void applyData(List<TradingAccountTO> accounts) {
        // Each call replaces both the adapter and the selection listener.
        accountSpinner.setAdapter(new PopupListAdapter<TradingAccountTO>(context, accounts) {

            @Override
            protected String getItemTitle(TradingAccountTO tradingAccount) {
                String type = getInstrumentType(tradingAccount.getAccountId());
                // When the instrument type has no text, the label uses the three-argument format
                // without a type.
                if (TextUtils.isEmpty(type)) {
                    return context.getString(R.string.Bo0, tradingAccount.getPlatformType(),
                            tradingAccount.getAccountId(), tradingAccount.getCurrency().getCurrencyName());
                }
                return context.getString(R.string.Do0, tradingAccount.getPlatformType(),
                        tradingAccount.getAccountId(), tradingAccount.getCurrency().getCurrencyName(), type);
            }
        });
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TradingAccountTO selected = (TradingAccountTO)parent.getItemAtPosition(position);
                // A non-null selection notifies only if it differs from currentAccount, and a null
                // one only if currentAccount is non-null. E.g. with current A, choosing A again is
                // silent, while choosing B reports B.
                boolean notifyListener =  selected != null ? !selected.equals(currentAccount) : currentAccount != null;
                // Stored before the callback, so a listener that calls getCurrentAccount already
                // sees the new value.
                currentAccount = selected;
                if (notifyListener) {
                    listener.onAccountChanged(currentAccount);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears currentAccount and reports null.
                currentAccount = null;
                listener.onAccountChanged(null);
            }
        });
        // An empty list clears currentAccount and reports null right away.
        if (accounts.isEmpty()) {
            currentAccount = null;
            listener.onAccountChanged(null);
        }
    }

    /**
     * Returns EMPTY before any selection, and null after onNothingSelected or an empty list.
     */
    public TradingAccountTO getCurrentAccount() {
        return currentAccount;
    }
}

/*
 * Binds one AtmOptionTO to a deposit-amount row. The amount goes into the row's tag as text and
 * into a formatted label, and clicks on the row go to the listener passed in by the adapter.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositAmountRVViewHolder extends RecyclerView.ViewHolder {

    private final CosmosApplication app;
    private final View amountLayout;
    private final TextView amountValueView;

    /**
     * Resolved on every call, so the formatting follows the trading account currently stored in
     * the shared holder.
     */
    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(app);
    }

    private String getFormattedValue(final int value) {
        // Zero shows the R.string.pS text instead of a currency amount.
        if (value == 0) {
            return app.getApplicationContext().getString(R.string.pS);
        } else {
            // Non-zero values use the currency pattern of the selected trading account, with the
            // fixed arguments 0 and ','.
            return ValueFormatUtils.formatCurrency(
                    LongDecimal.compose(value),
                    ManageAccountUtils.getCurrencyFormatPattern(app, getDataHolder().getTradingAccountId()),
                    0,
                    ','
            );
        }
    }

    public DepositAmountRVViewHolder(CosmosApplication app, View itemView, View.OnClickListener listener) {
        super(itemView);
        this.app = app;
        amountLayout = itemView.findViewById(R.id.C7);
        amountValueView = (TextView) itemView.findViewById(R.id.B7);
        amountLayout.setOnClickListener(listener);

    }

    /** Update holder fields with data from the model.*/
    public void setAtmOption(final AtmOptionTO atmOptionTO) {
        // Only positive amounts become the tag. For example, 250 gives "250", while 0 or a
        // negative amount gives an empty tag.
        final String tag = atmOptionTO.getAmount() > 0
                ? String.valueOf(atmOptionTO.getAmount())
                : "";
        amountLayout.setTag(tag);
        amountValueView.setText(getFormattedValue(atmOptionTO.getAmount()));
    }

}

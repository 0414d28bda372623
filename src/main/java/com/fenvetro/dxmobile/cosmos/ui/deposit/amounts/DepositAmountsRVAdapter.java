/*
 * Feeds the deposit-amount RecyclerView from the shared DepositAmountsDataHolder. The item count
 * is the holder's option count plus one, and each position is bound with the option the holder
 * returns for it. Every row uses the same layout and the same click listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import org.jetbrains.annotations.NotNull;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositAmountsRVAdapter extends RecyclerView.Adapter<DepositAmountRVViewHolder> {

    /** The inflater used to inflate item views.*/
    private final LayoutInflater inflater;
    private final CosmosApplication app;
    private final View.OnClickListener listener;

    /**
     * Looked up on each call, so the adapter reflects whichever account the holder has selected at
     * that moment.
     */
    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(app);
    }

    public DepositAmountsRVAdapter(CosmosApplication app,
                                   final Context context,
                                   final View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.app = app;
        this.listener = listener;
    }

    @Override
    @NotNull
    public DepositAmountRVViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(viewType, parent, false);
        return new DepositAmountRVViewHolder(app, view, listener);
    }

    @Override
    public void onBindViewHolder(final DepositAmountRVViewHolder viewHolder, final int position) {
        UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        viewHolder.setAtmOption(getDataHolder().getDepositAmount(position));
    }

    @Override
    public int getItemCount() {
        // The extra row at the end binds AtmOptionTO.EMPTY; four options give five rows.
        return getDataHolder().getDepositAmountsSize() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
        return R.layout.R1;
    }
}

package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments.DepositAmountViewHolder;
import com.ralmetro.android.R;

/**
 * Entry of a deposit amount. Continue asks for the deposit URL of the amount; the title and the
 * prefilled amount are set by whoever opens it.
 */
public class CosmosDepositAmountFragment extends ViewControllerFragment {

    private int actionBarTitleId;
    private String amount;

    public void setActionBarTitleId(int actionBarTitleId) {
        this.actionBarTitleId = actionBarTitleId;
    }

    /**
     * An empty or null amount leaves the default amount in the field.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    protected int getActionBarTitleId() {
        return actionBarTitleId;
    }

    @Override
    protected ViewController newViewController() {
        return new DepositAmountViewController(getActivity());
    }

    private class DepositAmountViewController extends DetailsViewController {

        DepositAmountViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.deposit_amount_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            return new GenericViewHolder[]{new DepositAmountViewHolder(getContext(), view, this, amount)};
        }
    }
}

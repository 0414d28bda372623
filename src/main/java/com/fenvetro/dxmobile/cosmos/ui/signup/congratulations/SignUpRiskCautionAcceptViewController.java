/*
 * Reuses the congratulations controller for the risk-caution step. It swaps in its own layout and
 * a single SignUpRiskCautionAcceptViewHolder that uses this controller as its event listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.ralmetro.android.R;

public class SignUpRiskCautionAcceptViewController extends SignUpCongratulationsViewController {

    /**
     * Package-private constructor, called by the risk-caution fragment with its activity.
     */
    SignUpRiskCautionAcceptViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[] {
                new SignUpRiskCautionAcceptViewHolder(this.getContext(), view, this)
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vg;
    }
}

package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.ralmetro.android.R;

/**
 * Last page of the sign-up leverage step, shown once the server has the chosen leverage. It names
 * that leverage, and continuing leads to the first deposit, like every other way out of the step.
 */
public class SignUpLeverageDonePageViewHolder extends GenericViewHolder<Object> {

    private final View pageView;
    private final TextView leverageView;

    public SignUpLeverageDonePageViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        pageView = view.findViewById(R.id.sign_up_leverage_done_page);
        leverageView = view.findViewById(R.id.sign_up_leverage_done_value);
        view.findViewById(R.id.sign_up_leverage_continue).setOnClickListener(v -> {
            onEvent(new CloseFragmentEvent(this, true));
            onEvent(new DepositRequestedEvent(this));
        });
    }

    private SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }

    @Override
    public void setDataFromObject(Object object) {
        boolean updated = getDataHolder().isLeverageUpdatedOnServer();
        pageView.setVisibility(updated ? View.VISIBLE : View.GONE);
        if (updated) {
            leverageView.setText(getDataHolder().getServerLeverageValue());
        }
    }
}

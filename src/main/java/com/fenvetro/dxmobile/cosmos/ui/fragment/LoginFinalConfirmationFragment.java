/*
 * Shows a final confirmation screen with a risk-warning view holder and a next button. The inner
 * controller fetches or creates the full sign-up data holder through the application. When proceed
 * is pressed and that holder validates, it runs a client-signature action with the holder's risk
 * warning statement text and closes the fragment. The fragment itself only supplies the title and
 * the controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginFinalConfirmationNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginFinalConfirmationViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginRiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class LoginFinalConfirmationFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.t20;
    }

    @Override
    protected ViewController newViewController() {
        return new LoginFinalConfirmationViewController(getActivity());
    }

    private class LoginFinalConfirmationViewController extends DetailsViewController {
        private final View.OnClickListener proceedBtnListener;

        @Override
        protected CosmosApplication getApp() {
            return (CosmosApplication) super.getApp();
        }

        public LoginFinalConfirmationViewController(Context context) {
            super(context);
            // A click does nothing when validation fails; otherwise the signature action is
            // executed before the close event is sent.
            proceedBtnListener = (view) -> {
                if (getDataHolder().validate()) {
                    new CosmosClientSignatureAction(getContext(), null, null, getDataHolder().getRiskWarningTypeStatementText()).execute();
                    onEvent(new CloseFragmentEvent(LoginFinalConfirmationFragment.this, true));
                }
            };
        }

        /**
         * Looked up on each call, so the button and the listener both use the holder the
         * application currently stores.
         */
        private FullSignUpDataHolder getDataHolder() {
            return DataHolderHelper.Companion.getOrCreateFullSignUpDataHolder(getApp());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.Vb;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View layout) {
            // A single view holder ties the layout to the next button, which shares this listener
            // and data holder, and to the risk warning resources.
            return new GenericViewHolder[]{new LoginFinalConfirmationViewHolder(getContext(), layout, this,
                    new LoginFinalConfirmationNextBtn(getContext(), proceedBtnListener, getDataHolder()),
                    new LoginRiskWarningResources(getApp()))};
        }
    }

}

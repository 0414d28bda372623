/*
 * Shows a position risk warning screen whose inner view controller registers itself as a
 * back-press listener while started. A back press, or the action bar home button, which triggers
 * the activity's back press, clears the order editor's flag for making an order after the warning.
 * It then destroys the editor model if one exists and closes this fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.order.editor.PositionRiskWarningViewHolder;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PositionRiskWarningFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return R.string.tR;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected ViewController newViewController() {
        return new PositionRiskWarningViewController(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handed to the activity's back press, the same path a hardware back press takes.
        switch (item.getItemId()) {
        case android.R.id.home:
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-static inner class, so it can reach the enclosing fragment's app and events.
     */
    private class PositionRiskWarningViewController extends DetailsViewController implements OnBackPressedListener {

        public PositionRiskWarningViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.ge;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View rootView) {
            return new GenericViewHolder[] {new PositionRiskWarningViewHolder(getContext(), rootView, this)};
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Registered on start and unregistered on stop, so back presses are intercepted only
            // while the controller is started.
            getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
        }

        @Override
        protected void onStop() {
            super.onStop();
            getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
        }

        @Override
        public boolean onBackPressed() {
            // The cast requires the app to be a MarketsApplication.
            OrderEditorDataHolder holder = DataHolderHelper.Companion.getOrCreateOrderEditorDataHolder((MarketsApplication) getApp());
            holder.setMakeOrderAfterRiskWarning(false);
            // The model can be null, so destroy is called only when one exists.
            if (holder.getModel() != null)
                holder.getModel().destroy();
            onEvent(new CloseFragmentEvent(this, false));
            // Returning true marks the back press as consumed.
            return true;
        }
    }
}

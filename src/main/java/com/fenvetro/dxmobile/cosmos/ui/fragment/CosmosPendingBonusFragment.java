/*
 * Shows the account's active, next and completed bonuses. The controller uses the shared
 * PendingBonusesLO from the application registry. It subscribes to it and requests a fresh update
 * on each start, and unsubscribes on each stop. Each bonus progress response goes to all four view
 * holders, so every holder sees the same model.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesActiveLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesCompletedLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesNextLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesViewHolder;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

/**
 * Active, next and completed bonuses of the account. The progress is requested each time the
 * screen starts and followed while it is started.
 */
public class CosmosPendingBonusFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new PendingBonusViewController(getActivity());
    }

    /**
     * Static, so it holds no reference to the fragment and reaches the application only through
     * its own context.
     */
    private static class PendingBonusViewController extends DetailsViewController {

        PendingBonusViewController(Context context) {
            super(context);
        }

        /**
         * Looked up on each call rather than stored, so start and stop always work on the instance
         * the registry holds at that moment.
         */
        private PendingBonusesLO getPendingBonusesLO() {
            return PendingBonusesLO.getInstance(getApp().getRegistry());
        }

        @Override
        public void dataChanged(LiveObject liveObject) {
            // Other kinds of current value are not pushed to the holders, but the superclass still
            // receives every change.
            if (liveObject.getCurrent() instanceof BonusesProgressResponse) {
                BonusesProgressResponse model = (BonusesProgressResponse) liveObject.getCurrent();
                for (GenericViewHolder holder : getViewHolders()) {
                    holder.setDataFromObject(model);
                }
            }
            // The holders are filled before the superclass handles the change, so its handling
            // already sees them updated.
            super.dataChanged(liveObject);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.pending_bonus_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            // The lists are filled before the page holder counts their rows.
            return new GenericViewHolder[]{new PendingBonusesActiveLVHolder(getContext(), view, this),
                    new PendingBonusesNextLVHolder(getContext(), view, this),
                    new PendingBonusesCompletedLVHolder(getContext(), view, this),
                    new PendingBonusesViewHolder(getContext(), view, this)};
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The listener is added before the update is requested, so a response that arrives
            // quickly still reaches this controller.
            getPendingBonusesLO().addLiveObjectListener(this);
            getPendingBonusesLO().requestUpdate();
        }

        @Override
        protected void onStop() {
            super.onStop();
            // Without this removal the live object would keep calling back into a stopped screen.
            getPendingBonusesLO().removeLiveObjectListener(this);
        }
    }
}

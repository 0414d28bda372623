/*
 * Adds progress-bar completion animations to the chart holder's state changes. Before the no-data
 * or up-to-date state is shown, a CosmosProgressBar inside the loading bar is animated to
 * completion, and the state change happens in its end callback. If no such bar is found, the base
 * behavior or a direct reveal runs at once. Fades run only on views whose visibility actually
 * changes.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.details;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.R;

public class CosmosChartViewHolder extends ChartViewHolder {

    public CosmosChartViewHolder(Context context, View rootView, UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);
    }

    /**
     * Called from the completion callback in showUpToDate with this holder; it only forwards to
     * the private reveal method.
     */
    static void hideLoadingAndShowChart(CosmosChartViewHolder mCosmosChartViewHolder) {
        mCosmosChartViewHolder.showChartHideNoData();
    }

    /**
     * Each view is faded only when it is not already in its target state, so calling this again
     * does not replay the animations.
     */
    private void showChartHideNoData() {
        if (getChartView().getVisibility() != View.VISIBLE) {
            getChartView().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            getChartView().setVisibility(View.VISIBLE);
        }
        if (getNoDataView().getVisibility() != View.GONE) {
            getNoDataView().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            getNoDataView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoData() {
        // findViewById returns null when the loading bar has no child with this id, and then the
        // base no-data display runs immediately.
        CosmosProgressBar bar = getLoadingBar().findViewById(R.id.G6);
        if (bar != null) {
            bar.complete(new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Qualified super call runs the parent's version; calling showNoData here
                    // would enter this override again and start another bar completion.
                    CosmosChartViewHolder.super.showNoData();
                }
            });
        } else {
            super.showNoData();
        }
    }

    @Override
    protected void showUpToDate() {
        CosmosProgressBar bar = getLoadingBar().findViewById(R.id.G6);
        // If the loading bar is still on screen with a progress bar, the chart is revealed only
        // after the bar completes and fades out. Otherwise it is revealed directly.
        if (bar != null && getLoadingBar().getVisibility() != View.GONE) {
            bar.complete(new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getLoadingBar().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
                    getLoadingBar().setVisibility(View.GONE);
                    hideLoadingAndShowChart(CosmosChartViewHolder.this);
                }
            });
        } else {
            getLoadingBar().setVisibility(View.GONE);
            showChartHideNoData();
        }
        // Pending messages with what equal to 1 are removed on both branches, even while the
        // completion animation is still running.
        getUiHandler().removeMessages(1);
    }
}

/*
 * Changes how progress views are hidden. Each progress bar is first asked to complete its
 * animation, and only when that completion callback fires is the view faded out (or its animation
 * cleared) and set to GONE. hideIndication runs the base pre-check, then hides the progress and
 * error views with animation and shows the content.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.ProgressProviderImpl;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.R;

public class CosmosProgressProviderImpl extends ProgressProviderImpl {

    public CosmosProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider) {
        super(context, dataProvider);
    }

    public CosmosProgressProviderImpl(Context context,
                                    IndicationManager.IndicationDataProvider indicationDataProvider,
                                    IndicationManager.HideVisibilityProvider visibilityProvider) {
        super(context, indicationDataProvider, visibilityProvider);
    }

    private void completeProgressBar(final View v,
                                     final CosmosProgressBar.AnimationCompleteListener listener) {
        // A container is searched for two progress bars by id, and both get the same listener, so
        // the callback can run once per bar found. A bare CosmosProgressBar is completed directly.
        // Any other view gets no completion call, so its listener never runs.
        if (v instanceof ViewGroup) {
            // The cast throws ClassCastException if a view with this id exists but is not a
            // CosmosProgressBar.
            doComplete((CosmosProgressBar) v.findViewById(R.id.G6), listener);
            doComplete((CosmosProgressBar) v.findViewById(R.id.Fb), listener);
        } else if (v instanceof CosmosProgressBar) {
            doComplete((CosmosProgressBar) v, listener);
        }
    }

    private void doComplete(CosmosProgressBar progressBar,
                            CosmosProgressBar.AnimationCompleteListener listener) {
        // findViewById returns null when the id is absent, and that case is skipped.
        if (progressBar != null) {
            progressBar.complete(listener);
        }
    }

    @Override
    public void hideIndication() {
        // When the base pre-check fails, neither progress nor error views are touched and the
        // content is not shown.
        if (!preCheck()) {
            return;
        }
        hideProgressViews(true);
        hideErrorView(true);
        showContent();
    }

    @Override
    protected void hideProgressViews(final boolean animate) {
        for (final View v : getDataProvider().getProgressViews()) {
            completeProgressBar(v, new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The animate flag chooses between a fade-out and clearing any running
                    // animation. In both cases the view becomes GONE right away, at the end of the
                    // progress bar's completion.
                    if (animate) {
                        v.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
                    } else {
                        v.clearAnimation();
                    }
                    v.setVisibility(View.GONE);
                }
            });
        }
    }
}

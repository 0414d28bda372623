/*
 * Switches a screen between its content views and a progress-or-message state, taking every view
 * from an IndicationDataProvider. showIndication hides the content, then either fades the progress
 * views in or hides them without animation, and shows the message in the message view.
 * hideIndication fades progress and message out and fades the content back in. Both return without
 * effect while the provider's root view is null, and content views tagged Boolean false under
 * R.id.km are not made visible again.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ralmetro.android.R;

public class ProgressProviderImpl implements IndicationModel.IndicationViewProvider {

    private final Context context;
    private final IndicationManager.IndicationDataProvider dataProvider;
    private final IndicationManager.HideVisibilityProvider hideVisProvider;

    public ProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider) {
        this(context, dataProvider, null);
    }

    public ProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider,
            IndicationManager.HideVisibilityProvider hideVisProvider) {
        this.context = context;
        this.dataProvider = dataProvider;
        this.hideVisProvider = hideVisProvider;
    }

    private void hideContent() {
        for (View view : dataProvider.getContentViews()) {
            view.clearAnimation();
            // Uses the visibility from hideVisProvider when one was given, else GONE; the
            // two-argument constructor passes null, so it always gets GONE.
            view.setVisibility(hideVisProvider != null ? hideVisProvider.getHideVisibility() : View.GONE);
        }
    }

    protected Context getContext() {
        return context;
    }

    protected IndicationManager.IndicationDataProvider getDataProvider() {
        return dataProvider;
    }

    protected void hideErrorView(boolean animate) {
        TextView errorView = dataProvider.getMessageView();
        if (errorView != null) {
            if (animate) {
                errorView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            } else {
                errorView.clearAnimation();
            }
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideIndication() {
        if (!preCheck()) {
            return;
        }
        hideProgressViews(true);
        hideErrorView(true);
        showContent();
    }

    protected void hideProgressViews(boolean animate) {
        for (View view : dataProvider.getProgressViews()) {
            if (animate) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            } else {
                view.clearAnimation();
            }
            view.setVisibility(View.GONE);
        }
    }

    protected boolean preCheck() {
        return dataProvider.getView() != null;
    }

    protected void showContent() {
        for (View view : dataProvider.getContentViews()) {
            // A missing tag counts as visible; a false tag only stops the view's animation and
            // leaves it at whatever visibility hideContent gave it.
            Boolean isVisible = (Boolean) view.getTag(R.id.km);
            if (isVisible == null || isVisible) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            } else {
                view.clearAnimation();
            }
        }
    }

    protected void showErrorView(String message) {
        TextView errorView = dataProvider.getMessageView();
        if (errorView != null) {
            errorView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            errorView.setVisibility(View.VISIBLE);
            // The text is set after the view is made visible; when the provider has no message
            // view, only the content and progress views change.
            errorView.setText(message);
        }
    }

    @Override
    public void showIndication(String message, boolean showProgress) {
        if (!preCheck()) {
            return;
        }
        hideContent();
        if (showProgress) {
            showProgressViews(true);
        } else {
            // Without animation, any fade still running on the progress views is cleared before
            // they are hidden.
            hideProgressViews(false);
        }
        showErrorView(message);
    }

    protected void showProgressViews(boolean animateIn) {
        for (View view : dataProvider.getProgressViews()) {
            if (animateIn) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
            view.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Withdrawal method resolver with no input fields: it empties the container, reports the view
 * ready at once and always passes validation.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.widget.LinearLayout;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;

public class DefaultViewResolver implements WithdrawalMethodViewResolver {

    @Override
    public void initMethodView(LinearLayout containerLayout, ViewResolveCallbacks callbacks) {
        // Clears anything a previous resolver inflated; callbacks is then invoked directly, so it
        // must not be null here.
        containerLayout.removeAllViews();
        callbacks.onMethodViewReady();
    }


    @Override
    public boolean validateInput() {
        return true;
    }

    @Override
    public void restoreInput() {
    }

    @Override
    public void setDefaultInput() {

    }
}

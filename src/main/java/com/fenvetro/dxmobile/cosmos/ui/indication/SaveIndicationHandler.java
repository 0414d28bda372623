/*
 * Switches visibility among three views found once inside the given container: a progress view, a
 * success layout, and an error layout that includes a text view. start shows only progress. finish
 * clears everything and then shows either success or the error text. hide turns all three off, and
 * the other two methods call it first so that a result from an earlier save never stays on screen
 * next to the new state.
 */
package com.fenvetro.dxmobile.cosmos.ui.indication;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.ralmetro.android.R;

public class SaveIndicationHandler implements IndicationHandler {

    private final View progressIndicationView;
    private final View resultSuccessLayout;
    private final View resultErrorLayout;
    private final TextView errorTextView;
    private final DXMarketApplication app;

    public SaveIndicationHandler(DXMarketApplication app, View vg) {
        progressIndicationView = vg.findViewById(R.id.sq);
        resultSuccessLayout = vg.findViewById(R.id.zs);
        resultErrorLayout = vg.findViewById(R.id.vs);
        errorTextView = vg.findViewById(R.id.ws);
        this.app = app;
    }

    @Override
    public void finish(ErrorTO errorTO) {
        hide();
        // This is a reference comparison, so only the ErrorTO.EMPTY instance counts as success.
        // Any other ErrorTO instance takes the error branch.
        if (errorTO == ErrorTO.EMPTY) {
            UIUtils.setVisible(progressIndicationView, false);
            UIUtils.setVisible(resultSuccessLayout, true);
        } else {
            UIUtils.setVisible(progressIndicationView, false);
            UIUtils.setVisible(resultErrorLayout, true);
            // The message comes from DynamicStringResourceSupplier for this ErrorTO rather than
            // from a fixed string.
            errorTextView.setText(DynamicStringResourceSupplier.getErrorString(app, errorTO));
        }
    }

    @Override
    public void hide() {
        UIUtils.setVisible(progressIndicationView, false);
        UIUtils.setVisible(resultSuccessLayout, false);
        UIUtils.setVisible(resultErrorLayout, false);
    }

    @Override
    public void start() {
        hide();
        UIUtils.setVisible(progressIndicationView, true);
    }
}

package com.fenvetro.dxmarket.client.ui.generic;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the indications requested so far and lets the view show the one with the highest
 * priority; the view is hidden once none is left. Each type counts once however often it is shown.
 */
public class IndicationModel {

    /**
     * Draws the indication chosen by the model.
     */
    public interface IndicationViewProvider {
        void showIndication(String message, boolean showProgress);

        void hideIndication();
    }

    private final DXMarketApplication app;
    private final IndicationViewProvider view;
    private final List<IndicationType> shown = new ArrayList<>();
    private IndicationType current;

    public IndicationModel(DXMarketApplication app, IndicationViewProvider view) {
        this.app = app;
        this.view = view;
    }

    public void show(IndicationType type) {
        if (!shown.contains(type)) {
            shown.add(type);
        }
        update();
    }

    public void hide(IndicationType type) {
        shown.remove(type);
        update();
    }

    public boolean isIndicationShown() {
        return current != null;
    }

    private void update() {
        IndicationType top = null;
        for (IndicationType type : shown) {
            if (top == null || type.getPriority() > top.getPriority()) {
                top = type;
            }
        }
        if (top == current) {
            return;
        }
        current = top;
        if (top == null) {
            view.hideIndication();
        } else {
            view.showIndication(app.getLocalizationManager().getText(top.getMessageId()), top.isShowProgress());
        }
    }
}

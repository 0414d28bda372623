package com.fenvetro.dxmarket.client.ui.generic;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;

/**
 * Shows and hides progress and message indications over a screen's content.
 */
public interface IndicationManager {

    /**
     * The views an indication works on, and the indication shown by default.
     */
    interface IndicationDataProvider {
        IndicationType getDefaultIndicationType();

        View getView();

        View[] getContentViews();

        View[] getProgressViews();

        TextView getMessageView();
    }

    /**
     * The visibility given to content views while an indication covers them.
     */
    interface HideVisibilityProvider {
        int getHideVisibility();
    }

    boolean onEvent(UIEvent event);

    void showDefaultIndication();

    void hideDefaultIndication();

    void showIndication(IndicationType type);

    void hideIndication(IndicationType type);

    boolean isIndicationShown();
}

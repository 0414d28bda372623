/*
 * Supplies the footer button for the login final-confirmation step. Clicks go to the listener
 * given at construction, and the title is a localized string.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.ralmetro.android.R;

public class LoginFinalConfirmationNextBtn implements SignUpNextBtnInterface {

    private final Context context;
    private final View.OnClickListener listener;
    /**
     * Returned by getDataHolder as is, so callers share this same holder instance.
     */
    private final SignUpDataHolder dataHolder;

    public LoginFinalConfirmationNextBtn(Context context, View.OnClickListener listener,
                                         SignUpDataHolder dataHolder) {
        this.context = context;
        this.listener = listener;
        this.dataHolder = dataHolder;
    }

    @Override
    public void addNextButtonListener(View nextButton) {
        // setOnClickListener replaces any listener already set on the button.
        nextButton.setOnClickListener(listener);
    }

    @Override
    public SignUpDataHolder getDataHolder() {
        return this.dataHolder;
    }

    @Override
    public String getFooterButtonTitle() {
        // Looked up on each call; the application context must be a DXMarketApplication or the
        // cast throws ClassCastException.
        return ((DXMarketApplication) context.getApplicationContext()).getLocalizationManager().getText(R.string.kW);
    }

    /**
     * The performer is neither stored nor used; clicks reach only the constructor's listener.
     */
    @Override
    public void setUIEventPerformer(UIEventPerformer uiEventPerformer) {

    }
}

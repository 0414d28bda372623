/*
 * Drives the single footer button of the sign-up flow through a SignUpNextBtnInterface. The
 * constructor hands that object the event performer, takes its title, lets it attach click
 * handling, and subscribes to its data holder and to keyboard changes on the application. When the
 * data holder reports a page-number change, onEvent refreshes the title, hides the button if the
 * title is empty, and re-attaches the listener. While the keyboard is open the button is hidden,
 * but only on pages whose title is not empty.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

public class SignUpFooterViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    private final SignUpNextBtnInterface nextBtnListener;
    private final Button footerButton;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public SignUpFooterViewHolder(Context context, View container, UIEventListener passedListener,
                                  SignUpNextBtnInterface nextBtnListener) {
        super(context, container, passedListener);
        // The performer is handed over before the button listener is attached below.
        nextBtnListener.setUIEventPerformer(getPerformer());
        this.nextBtnListener = nextBtnListener;
        footerButton = (Button) container.findViewById(R.id.Uv);
        footerButton.setText(nextBtnListener.getFooterButtonTitle());
        nextBtnListener.addNextButtonListener(footerButton);
        // Subscribing here is what lets onEvent receive page-number changes.
        nextBtnListener.getDataHolder().addListener(this);
        getApp().addKeyboardListener(this);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            String eventName = ((DataHolderChangedEvent) event).getDataName();
            if ("sign_up_page_number_property".equals(eventName)) {
                String buttonText = nextBtnListener.getFooterButtonTitle();
                // An empty title means this page has no footer button, so the button is removed
                // from the layout.
                if ("".equals(buttonText)) {
                    footerButton.setVisibility(View.GONE);
                } else {
                    footerButton.setVisibility(View.VISIBLE);
                    footerButton.setText(buttonText);
                }
                // Re-attached on every page change, even when the button has just been hidden.
                nextBtnListener.addNextButtonListener(footerButton);
            }
        }
        // Every event, including the page change handled above, still passes to the superclass.
        return super.onEvent(event);
    }

    @Override
    public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
        // Hide the footer button while the keyboard is shown
        if (!getApp().getSavedDataHolders().isEmpty()
                && !"".equals(nextBtnListener.getFooterButtonTitle())) {
            footerButton.setVisibility(isShown ? View.GONE : View.VISIBLE);
        }
    }
}

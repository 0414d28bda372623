/*
 * Shows one of two submit buttons carrying the same localized text and click handler:
 * submitScrollButton while the soft keyboard is visible, and submitButton otherwise. A click hides
 * the keyboard, fires a MarketsValidateEvent and reads its result as soon as fireEvent returns, so
 * handlers must set that result during the call. On success a WithdrawalRequestedEvent follows. On
 * failure, the first failing field gets focus and the keyboard, but only if it is an EditText. A
 * ".submit_click" change in the data holder triggers the same path.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.MarketsSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent;
import com.ralmetro.android.R;

/**
 * This class represents holder for footer on withdrawal screen. This footer includes submit button
 * that validates the form and requests the withdrawal.
 */
public class WithdrawalFooterViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener, LifecycleOwner {

    /**
     * Returned by getLifecycle, so this holder reports the fragment's lifecycle state.
     */
    private final Lifecycle fragmentLifecycle;
    private final Button submitButton;
    private final Button submitScrollButton;

    public WithdrawalFooterViewHolder(Context context, Lifecycle fragmentLifecycle, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);

        this.fragmentLifecycle = fragmentLifecycle;

        submitButton = view.findViewById(R.id.EO);
        submitScrollButton = view.findViewById(R.id.FO);

        //set button text
        submitButton.setText(getApp().getLocalizationManager().getText(R.string.Nf0));
        submitScrollButton.setText(getApp().getLocalizationManager().getText(R.string.Nf0));

        View.OnClickListener onClickListener = view1 -> {
            getApp().hideKeyboard(submitButton);
            // This holder is the event's source, and the result is read from the same event object
            // right after firing.
            MarketsValidateEvent event = new MarketsValidateEvent(WithdrawalFooterViewHolder.this);
            getPerformer().fireEvent(event);
            if (event.isValidationSuccess()) {
                getPerformer().fireEvent(new WithdrawalRequestedEvent(WithdrawalFooterViewHolder.this));
            } else {
                // The first failing field is looked up on MarketsSignUpDataHolder. A null
                // container or a non-EditText view leaves focus unchanged.
                MarketsSignUpDataHolder signUpDataHolder = getDataHolder(MarketsSignUpDataHolder.class);
                BaseFieldValueContainer firstErrorContainer = signUpDataHolder.getFirstErrorContainer();
                if (firstErrorContainer != null) {
                    View firstErrorContainerView = firstErrorContainer.getView();
                    if (firstErrorContainerView instanceof EditText) {
                        firstErrorContainerView.requestFocus();
                        getApp().showKeyboard(firstErrorContainerView);
                    }
                }
            }
        };

        submitButton.setOnClickListener(onClickListener);
        submitScrollButton.setOnClickListener(onClickListener);

        // Registering with the data holder is what lets onEvent receive its change events,
        // including ".submit_click".
        WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);

        dataHolder.addListener(this);
        // Keyboard show and hide callbacks drive onKeyboardStateChanged, which swaps the two
        // buttons.
        getApp().addKeyboardListener(this);

    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // performClick runs the click listener even while submitButton is hidden, so a submit
        // requested from the keyboard still validates. The event is consumed here; all other
        // events go to the superclass.
        if (event instanceof DataHolderChangedEvent && ((DataHolderChangedEvent) event).getDataName().equals(".submit_click")) {
            submitButton.performClick();
            return true;
        }
        return super.onEvent(event);
    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int keyboardHeight) {
        // When the keyboard is up, submitButton is hidden and submitScrollButton is shown; the two
        // swap back when the keyboard closes.
        submitButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        submitScrollButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}

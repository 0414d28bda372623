/*
 * Variant of the change-password screen with its own layout and view holder. While it is started,
 * it registers itself as the back-press listener, so pressing back requests logout instead of
 * leaving the screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordViewController;
import com.ralmetro.android.R;

public class ForceChangePasswordViewController extends ChangePasswordViewController implements OnBackPressedListener {
    public ForceChangePasswordViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.C3;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new ForceChangePasswordViewHolder(getContext(), view, this)};
    }

    @Override
    public boolean onBackPressed() {
        onEvent(new LogoutRequestedEvent(this));
        // Returning true consumes the press, so the default back navigation does not happen.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart and is undone in onStop, so back presses are intercepted
        // only while the screen is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this, the controller would stay registered after the screen stops and keep
        // turning back presses into logouts.
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }
}

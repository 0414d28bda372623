/*
 * Extends the change-password form with localized labels, hints and button text taken from the
 * application's localization manager. It also adds an underlined link that logs an analytics
 * category event and then fires a logout request. When notifyPasswordChanged is called, the new
 * password is stored in the login info and a close-fragment event is sent.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PasswordEditText;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordViewHolder;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class ForceChangePasswordViewHolder extends ChangePasswordViewHolder {

    public ForceChangePasswordViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        // Runs after the parent constructor, so any text the parent set on these same views is
        // replaced by the localized strings below.
        initForgotPasswordItem(view);
    }

    private void initForgotPasswordItem(View view) {
        TextView backTo = view.findViewById(R.id.wb);
        backTo.setText(getApp().getLocalizationManager().getText(R.string.cd));

        TextView textView = view.findViewById(R.id.tC);
        textView.setText(getApp().getLocalizationManager().getText(R.string.Yx));

        final TextView clickHere = view.findViewById(R.id.bc);
        clickHere.setText(getApp().getLocalizationManager().getText(R.string.Mc));

        PasswordEditText old = view.findViewById(R.id.r4);
        old.setHint(getApp().getLocalizationManager().getText(R.string.Xx));

        PasswordEditText newPass = view.findViewById(R.id.t4);
        newPass.setHint(getApp().getLocalizationManager().getText(R.string.o0));

        PasswordEditText retype = view.findViewById(R.id.p4);
        retype.setHint(getApp().getLocalizationManager().getText(R.string.Wx));

        Button save = view.findViewById(R.id.c);
        save.setText(getApp().getLocalizationManager().getText(R.string.F0));

        backTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the logout is fired, so it is recorded even
                // if the logout tears this view down.
                getApp().getVendorFactory().getBaseAnalyticsManager().logEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(
                        R.string.JN, R.string.CF, R.string.h2
                ));
                // Inside the anonymous listener, this refers to the listener, so the listener
                // rather than the view holder is the event source.
                getPerformer().fireEvent(new LogoutRequestedEvent(this));
            }
        });

        // The OR keeps the existing paint flags and only adds the underline.
        backTo.setPaintFlags(backTo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void notifyPasswordChanged() {
        // Reads the new-password field inherited from the parent before the fragment is closed.
        getApp().getLoginInfo().changePassword(newPasswordView.getText().toString());
        onEvent(new CloseFragmentEvent(this, true));
    }
}

/*
 * Gives the markets-model password-change action an Android constructor that bundles the context
 * and performer into AndroidActionData and forwards it, with the listener and both password
 * strings, unchanged to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class ChangePasswordAction extends com.fenvetro.dxmobile.markets.model.ChangePasswordAction {
    public ChangePasswordAction(Context context, UIEventPerformer performer, LiveObjectListener listener, String oldPassword, String newPassword) {
        super(new AndroidActionData(context, performer), listener, oldPassword, newPassword);
    }
}

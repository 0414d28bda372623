/*
 * Contract the footer uses to run the sign-up next button: its title, click handling, event
 * performer and data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;

public interface SignUpNextBtnInterface {

    void addNextButtonListener(View button);

    void setUIEventPerformer(UIEventPerformer performer);

    SignUpDataHolder getDataHolder();

    String getFooterButtonTitle();
}

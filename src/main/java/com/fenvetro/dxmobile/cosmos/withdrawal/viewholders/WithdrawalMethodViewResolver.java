/*
 * Contract for a withdrawal method's input form: built into a parent, signals readiness by
 * callback, then sets defaults, restores or validates input.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.widget.LinearLayout;

public interface WithdrawalMethodViewResolver {
    void initMethodView(LinearLayout parent, ViewResolveCallbacks callbacks);

    void setDefaultInput();

    void restoreInput();

    boolean validateInput();

    interface ViewResolveCallbacks {
        void onMethodViewReady();
    }
}

/*
 * Immutable pair of int ids for a sign-up screen, returned as its GA step name id and its screen
 * title id.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

public class SignUpScreenItem {

    private final int gaStepNameId;
    private final int screenTitleId;

    public SignUpScreenItem(final int gaStepNameId, final int screenTitleId) {
        this.gaStepNameId = gaStepNameId;
        this.screenTitleId = screenTitleId;
    }

    public int getGAStepNameId() {
        return gaStepNameId;
    }

    public int getScreenTitleId() {
        return screenTitleId;
    }
}

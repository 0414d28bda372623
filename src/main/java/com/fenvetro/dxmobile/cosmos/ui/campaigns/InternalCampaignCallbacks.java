/*
 * Events a campaign popup reports to its owner: auto-hide, click, close-button click and show.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

public interface InternalCampaignCallbacks {
    void onAutoHide();

    void onClick();

    void onCloseButtonClick();

    void onShow();
}

package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

/**
 * A set of information that will be transmitted using callback.
 */
interface InternalCampaignCallbacks {

    /**
     * Called when popup is opened.
     */
    fun onShow()

    /**
     * Called when auto hiding happened.
     */
    fun onAutoHide()

    /**
     * Called when the close button has been clicked.
     */
    fun onCloseButtonClick()

    /**
     * Called when the whole popup window has been clicked.
     */
    fun onClick()
}

/*
 * Holds a campaign action's type and URL, with constants naming the account-switch, internal and
 * external action types.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model

class CampaignActionModel(
    var type: String?,
    var url: String?
) {
    companion object {
        const val SWITCH_TO_DEMO = "SWITCH_ACCOUNT_TYPE_DEMO"
        const val SWITCH_TO_LIVE = "SWITCH_ACCOUNT_TYPE_LIVE"
        const val INTERNAL = "INTERNAL"
        const val EXTERNAL = "EXTERNAL"
    }
}

package ua.ralnorex.cosmos.moengage.push

/**
 * Bundle keys that MoengagePushDeeplinkHandler reads from the push payload extras.
 */
const val ACTIVITY_NAME = "gcm_activityName"
const val CAMPAIGN_ID = "gcm_campaign_id"
const val WEB_URL = "gcm_webUrl"
const val CAMPAIGN_ATTRIBUTE = "moe_cid_attr"

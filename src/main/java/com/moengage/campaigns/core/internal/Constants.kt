/*
 * Builds the log tag, for example CAMPAIGNS_CORE_1.3.0_CampaignsCoreHandlerImpl.
 */
package com.moengage.campaigns.core.internal

private const val SDK_NAME = "CAMPAIGNS_CORE"
private const val MODULE_VERSION = "1.3.0"
internal const val TAG = "${SDK_NAME}_${MODULE_VERSION}_CampaignsCoreHandlerImpl"

package com.moengage.campaigns.personalize

/**
 * Public interface for the Personalize module.
 */
@Suppress("Unused")
object MoEPersonalizeHelper {

    /**
     * Log tag. It is private, so only this object can use it.
     */
    private val TAG = "CAMPAIGNS_CORE_1.3.0_MoEPersonalizeHelper"
}

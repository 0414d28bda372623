/*
 * Brand settings that point both the terms-and-conditions link text and its string key at the same
 * string resource, and switch on Trustpilot and remote configs.
 */
package com.galravan.androidmobile.helpers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.helpers.impl.BaseBrandConfig
import com.ralmetro.android.R

class MarketsConfig(application: CosmosApplication) : BaseBrandConfig(application) {
    override fun getTermsConditionsLinkText(): Int {
        return R.string.WD
    }
    override fun getTermsConditionsLinkStringKey(): Int {
        return R.string.WD
    }
    override fun isTrustpilotEnabled(): Boolean {
        return true
    }
    override fun isRemoteConfigsEnabled(): Boolean {
        return true
    }
}

/*
 * Maps between social-network issuer URLs, SocialNetworkTypeEnum values and display labels for
 * social credentials. Both public lookups go through the private overload, which turns any unknown
 * network type into UNDEFINED. The public lookups then treat UNDEFINED the same as Google.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum

object SocialAuthTypes {
    private const val FACEBOOK = "https://www.facebook.com"
    private const val GOOGLE = "https://accounts.google.com"
    private const val APPLE = "https://apple.com"

    /**
     * Requires an exact string match. Any other value, including an empty string, maps to GOOGLE.
     */
    fun getSocialAccountType(accountType: String): SocialNetworkTypeEnum = when (accountType) {
        FACEBOOK -> SocialNetworkTypeEnum.FACEBOOK
        APPLE -> SocialNetworkTypeEnum.APPLE
        else -> SocialNetworkTypeEnum.GOOGLE
    }

    private fun getSocialAccountType(socialCredentialsTO: SocialCredentialsTO): SocialNetworkTypeEnum =
        when (socialCredentialsTO.socialNetworkType) {
            SocialNetworkTypeEnum.FACEBOOK -> SocialNetworkTypeEnum.FACEBOOK
            SocialNetworkTypeEnum.GOOGLE -> SocialNetworkTypeEnum.GOOGLE
            SocialNetworkTypeEnum.APPLE -> SocialNetworkTypeEnum.APPLE
            else -> SocialNetworkTypeEnum.UNDEFINED
        }

    /**
     * A non-empty name is returned unchanged. Otherwise the label is built from the network, so an
     * APPLE login of "user1" gives "Apple user1", and UNDEFINED falls through to the "Google"
     * prefix.
     */
    fun getAccountName(name: String?, socialCredentialsTO: SocialCredentialsTO) = when {
        !TextUtils.isEmpty(name) -> name
        SocialNetworkTypeEnum.FACEBOOK == getSocialAccountType(socialCredentialsTO) -> "Facebook ${socialCredentialsTO.login}"
        SocialNetworkTypeEnum.APPLE == getSocialAccountType(socialCredentialsTO) -> "Apple ${socialCredentialsTO.login}"
        else -> "Google ${socialCredentialsTO.login}"
    }

    /**
     * UNDEFINED credentials resolve to the Google issuer URL.
     */
    fun getAccountType(credentialsTO: SocialCredentialsTO): String =
        when (getSocialAccountType(credentialsTO)) {
            SocialNetworkTypeEnum.FACEBOOK -> FACEBOOK
            SocialNetworkTypeEnum.APPLE -> APPLE
            else -> GOOGLE
        }

    /**
     * Returns a new array on each call, in the order Google, Facebook, Apple.
     */
    fun getAccountTypes() = arrayOf(GOOGLE, FACEBOOK, APPLE)

    /**
     * True only for GOOGLE or UNDEFINED credentials.
     */
    fun isSocialAllowedSmartLock(credentialsTO: SocialCredentialsTO) =
        SocialNetworkTypeEnum.FACEBOOK != getSocialAccountType(credentialsTO) &&
            SocialNetworkTypeEnum.APPLE != getSocialAccountType(credentialsTO)
}

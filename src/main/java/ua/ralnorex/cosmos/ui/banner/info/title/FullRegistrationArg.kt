/*
 * Input for the full registration title; when SMS verification is enabled, an active SMS bonus
 * takes precedence.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.mobtr.api.struct.MapTO

data class FullRegistrationArg(
    val isSmsVerificationEnabled: Boolean,
    val account: AccountTO,
    val bonusConfiguration: MapTO
) : BaseTitleArgument()

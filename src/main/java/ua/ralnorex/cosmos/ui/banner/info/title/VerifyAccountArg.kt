/*
 * Title argument built from an account and its bonus configuration map.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.mobtr.api.struct.MapTO

data class VerifyAccountArg(
    val account: AccountTO,
    val bonusConfiguration: MapTO
) : BaseTitleArgument()

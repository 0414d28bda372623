/*
 * Input for the quiz title: the account for currency formatting and the bonus configuration.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.mobtr.api.struct.MapTO

data class QuizTitleArg(
    val account: AccountTO,
    val bonusConfiguration: MapTO
) : BaseTitleArgument()

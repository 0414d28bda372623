package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO

/**
 * The deposit banner title depends on whether first deposit bonuses exist in the user's bonus map.
 */
data class DepositArg(
    val account: BonusMapTO
) : BaseTitleArgument()

/*
 * Input for the first deposit title; a null amount leaves both of the title's placeholders blank.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmarket.api.account.AccountTO

data class FirstDepositArg(
    val firstDepositMinimumAmount: Long?,
    val firstDepositAmount: Long?,
    val account: AccountTO
) : BaseTitleArgument()

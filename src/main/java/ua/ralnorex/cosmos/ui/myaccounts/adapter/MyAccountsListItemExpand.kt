package ua.ralnorex.cosmos.ui.myaccounts.adapter

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.background.BackgroundRes

/**
 * A detail row under an expanded account (balance, available for withdrawal, bonus credit).
 */
data class MyAccountsListItemExpand(
    @StringRes val accountInfoTypeResId: Int,
    val id: Int,
    override val background: BackgroundRes?,
    val name: String,
    val price: String,
    val pendingBonus: String,
    val platformAccountId: String
) : MyAccountsItem(id, background)

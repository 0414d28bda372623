package ua.ralnorex.cosmos.ui.myaccounts.adapter

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes

/**
 * One trading account row. The first thirteen values describe the account; the rest are the
 * figures of the row as shown (equity, P/L and margin level) and the action of its switch badge.
 * isExpanded is kept between list rebuilds.
 */
data class MyAccountsListItem(
    val itemId: Int,
    val accountTypeName: String,
    val accountType: String,
    val accountTypeEnum: TradingAccountTypeEnum?,
    val isSelectedAccount: Boolean,
    val balance: String,
    val value: Double,
    val badgeColor: Int,
    override val background: BackgroundRes?,
    var isExpanded: Boolean,
    val platformAccountId: String,
    val platformTypeName: String,
    val userData: UserInfoResponse,
    val equity: String = "",
    val plText: Int = 0,
    val plVal: String = "",
    val plNum: Double = 0.0,
    val marginLevel: String = "",
    val currencyName: String = "",
    val switchAccountAction: NavAction = Empty
) : MyAccountsItem(itemId, background)

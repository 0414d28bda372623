/*
 * Describes one account menu row: title and icon ids, optional right text, description, check
 * state, extra button and navigation action, with a view type chosen by hasStroke.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem

/**
 * description, showCheckButton and itemAccountMenuExtra are mutable, and data class equality
 * follows their current values.
 */
data class AccountMenuItem(
    val itemTitle: Int,
    val icon: Int,
    val iconTint: Int = R.attr.x0,
    val showRightArrow: Boolean,
    val rightText: CharSequence = "",
    val subItems: List<Any> = emptyList(),
    var description: String = "",
    val descTextStyle: Int = R.attr.t,
    val checked: Boolean = false,
    var showCheckButton: Boolean = false,
    val navAction: NavAction = Empty,
    var itemAccountMenuExtra: AccountMenuExtraItem? = null,
    val showDivideLine: Boolean = false,
    val hasStroke: Boolean = false
) : BaseAccountMenuItem(if (hasStroke) 150 else 140) // stroked items use their own view type

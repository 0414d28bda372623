/*
 * Groups an extra button's resource ids and navigation action; badge, background and title default
 * to 0, text color to R.color.H1, action to Empty.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class AccountMenuExtraItem(
    val badgeIcon: Int = 0,
    val buttonBackground: Int = 0,
    val buttonTitle: Int = 0,
    val buttonTextColor: Int = R.color.H1,
    val buttonNavAction: NavAction = Empty
)

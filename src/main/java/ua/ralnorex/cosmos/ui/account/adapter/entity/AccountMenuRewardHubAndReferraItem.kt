/*
 * Carries an optional bonus task response as one account menu entry with a fixed type number;
 * built with no argument, it holds null.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse

class AccountMenuRewardHubAndReferraItem(val accountBonusTask: AccountBonusTaskResponse? = null) : BaseAccountMenuItem(
    130
) {
    companion object{
        private val defaultItem = AccountMenuRewardHubAndReferraItem()
    }
}

package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem

// 160 is the view type of the title item
class AccountMenuTitleItem(
    val itemTitle: Int
) : BaseAccountMenuItem(160)

/*
 * Wraps a replaceable task model as an account menu item whose view type the caller chooses.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

class AccountTaskItem(tag: String, itemType: Int, var task: AccountTaskModel) : BaseAccountMenuItem(itemType)

/*
 * Works out which displayed fields changed when a list item is replaced by a new version of
 * itself. Pairs of the same item class are compared field by field into a ChangePayload, with one
 * named key per field flagged true when that field differs. Steps and both kinds of warning card
 * each have their own set of compared fields. Any mixed or unknown pair yields the empty payload.
 */
package ua.ralnorex.cosmos.ui.account.status.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusWarningItem
import ua.ralnorex.cosmos.ui.documents.NewAccountStatusWarningItem

class AccountStatusPayloadResolver : ChangePayloadResolver<AccountStatusBaseItem> {

    /**
     * Only items of the same class are compared; e.g. a step replaced by a warning at the same
     * position gives ChangePayload.empty.
     */
    override fun resolve(oldItem: AccountStatusBaseItem, newItem: AccountStatusBaseItem): ChangePayload {
        return when {
            oldItem is AccountStatusItem && newItem is AccountStatusItem ->
                diffItem(oldItem, newItem)
            oldItem is AccountStatusWarningItem && newItem is AccountStatusWarningItem ->
                diffWarning(oldItem, newItem)
            oldItem is NewAccountStatusWarningItem && newItem is NewAccountStatusWarningItem ->
                diffNewWarning(oldItem, newItem)
            else -> ChangePayload.empty
        }
    }

    /**
     * One key per displayed field, so a binder reading the payload can tell exactly what changed;
     * e.g. when only the state differs, only ACCOUNT_STATUS_STATE is flagged true.
     */
    private fun diffItem(
        oldItem: AccountStatusItem,
        newItem: AccountStatusItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange("ACCOUNT_STATUS_NAME", oldItem.name != newItem.name)
            recordChange("ACCOUNT_STATUS_DESCRIPTION", oldItem.description != newItem.description)
            // Tooltips are compared by their resolved values rather than by the wrappers; two
            // missing tooltips count as equal.
            recordChange("ACCOUNT_STATUS_TOOLTIP", oldItem.tooltip?.resolve() != newItem.tooltip?.resolve())
            recordChange("ACCOUNT_STATUS_LINE_VISIBILITY", oldItem.showBottomLine != newItem.showBottomLine)
            recordChange("ACCOUNT_STATUS_BACKGROUND", oldItem.background != newItem.background)
            recordChange("ACCOUNT_STATUS_ICON", oldItem.icon != newItem.icon)
            recordChange("ACCOUNT_STATUS_ACTION", oldItem.navAction != newItem.navAction)
            recordChange("ACCOUNT_STATUS_STATE", oldItem.state != newItem.state)
            recordChange("ACCOUNT_STATUS_LINE_COLOR", oldItem.lineColor != newItem.lineColor)
            recordChange("ACCOUNT_STATUS_ARROW_VISIBILITY", oldItem.isArrowVisible != newItem.isArrowVisible)
        }
    }

    /**
     * Compares title, description, type, line visibility, background and icon color.
     */
    private fun diffWarning(
        oldItem: AccountStatusWarningItem,
        newItem: AccountStatusWarningItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange("ACCOUNT_STATUS_WARNING_TITLE", oldItem.title != newItem.title)
            // Descriptions are compared by their resolved values, like tooltips above.
            recordChange("ACCOUNT_STATUS_WARNING_DESCRIPTION", oldItem.description?.resolve() != newItem.description?.resolve())
            recordChange("ACCOUNT_STATUS_WARNING_TYPE", oldItem.type != newItem.type)
            recordChange("ACCOUNT_STATUS_WARNING_LINE_VISIBILITY", oldItem.showBottomLine != newItem.showBottomLine)
            recordChange("ACCOUNT_STATUS_WARNING_BACKGROUND", oldItem.background != newItem.background)
            recordChange("ACCOUNT_STATUS_WARNING_ICON_COLOR", oldItem.iconColor != newItem.iconColor)
        }
    }

    /**
     * Uses the same keys as diffWarning, so either warning kind is read with one set of keys; here
     * the description is compared directly, without resolving.
     */
    private fun diffNewWarning(
        oldItem: NewAccountStatusWarningItem,
        newItem: NewAccountStatusWarningItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange("ACCOUNT_STATUS_WARNING_TITLE", oldItem.title != newItem.title)
            recordChange("ACCOUNT_STATUS_WARNING_DESCRIPTION", oldItem.description != newItem.description)
            recordChange("ACCOUNT_STATUS_WARNING_TYPE", oldItem.type != newItem.type)
            recordChange("ACCOUNT_STATUS_WARNING_LINE_VISIBILITY", oldItem.showBottomLine != newItem.showBottomLine)
            recordChange("ACCOUNT_STATUS_WARNING_BACKGROUND", oldItem.background != newItem.background)
            recordChange("ACCOUNT_STATUS_WARNING_ICON_COLOR", oldItem.iconColor != newItem.iconColor)
        }
    }
}

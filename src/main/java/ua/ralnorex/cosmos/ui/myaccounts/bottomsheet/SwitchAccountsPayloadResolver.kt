/*
 * For two versions of the same row, records one change, under a single key: whether the demo flag
 * differs.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class SwitchAccountsPayloadResolver : ChangePayloadResolver<SwitchAccountsItem> {

    override fun resolve(old: SwitchAccountsItem, aNew: SwitchAccountsItem): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                ACCT_TYPE_PAYLOAD,
                old.isDemo != aNew.isDemo
            )
        }
    }

    companion object {
        private const val ACCT_TYPE_PAYLOAD = "ACCOUNT_TYPE"
    }
}

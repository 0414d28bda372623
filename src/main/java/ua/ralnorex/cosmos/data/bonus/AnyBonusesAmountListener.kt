/*
 * Resolves a suspended Boolean from the first live-object update the listener receives: whether
 * the account matching accountId reports any bonus amount. The caller must set account,
 * continuation and accountId before registering the listener, since all three are lateinit and
 * read in dataChanged. An accounts response is searched for the matching managed account, while a
 * null or any other payload resumes false. In both branches the listener unregisters itself before
 * resuming.
 */
package ua.ralnorex.cosmos.data.bonus

import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.utils.logDebug

class AnyBonusesAmountListener : SimpleLiveObjectListener() {

    lateinit var account: AccountLO
    lateinit var continuation: CancellableContinuation<Boolean>
    lateinit var accountId: String

    override fun dataChanged(liveObject: LiveObject?) {
        when (val response = liveObject?.current) {
            is AccountsResponseTO -> {
                // If no entry is a ManageAccountsTO, or none matches the id, the result falls back
                // to false.
                val isHasAnyBonusesAmount = response.accounts
                    .asSequence()
                    .mapNotNull {
                        it as? ManageAccountsTO
                    }
                    .firstOrNull {
                        // Case-insensitive exact match on the whole account id.
                        it.accountId.toString().equals(accountId, true)
                    }
                    ?.isHasAnyBonusesAmount ?: false

                    logDebug("will123 isHasAnyBonusesAmount=$isHasAnyBonusesAmount")

                // Unregistering before resuming keeps later updates from reaching a continuation
                // that has already been resumed.
                account.removeLiveObjectListener(this)
                continuation.resume(isHasAnyBonusesAmount)
            }
            else -> {
                account.removeLiveObjectListener(this)
                continuation.resume(false)
            }
        }
    }
}

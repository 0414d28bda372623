/*
 * On cancellation, detaches the stored listener from the stored account; both lateinit fields must
 * be set beforehand, and the cause is ignored.
 */
package ua.ralnorex.cosmos.data.bonus

import com.fenvetro.dxmarket.client.model.lo.AccountLO

internal class AnyBonusesAmountCancellationHandler : (Throwable) -> Unit {

    lateinit var account: AccountLO
    lateinit var listener: AnyBonusesAmountListener

    override fun invoke(cause: Throwable) {
        account.removeLiveObjectListener(
            listener
        )
    }
}

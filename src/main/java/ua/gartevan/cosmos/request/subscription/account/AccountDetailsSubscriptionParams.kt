/*
 * Carries which account-details action to run and whether to force an update; it passes only
 * source to RequestParams.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum
import ua.gartevan.cosmos.request.RequestParams

class AccountDetailsSubscriptionParams(
        val action: AccountDetailsActionEnum,
        val forceUpdate: Boolean,
        source: Any
) : RequestParams(source)

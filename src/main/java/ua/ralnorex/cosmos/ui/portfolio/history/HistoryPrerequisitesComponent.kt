/*
 * Builds the FetchingPrerequisites for history lists, which allow fetching on a demo account or
 * when a real account exists.
 */
package ua.ralnorex.cosmos.ui.portfolio.history

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.pagedlist.FetchingPrerequisites
import ua.gartevan.cosmos.data.repositories.AccountRepository

class HistoryPrerequisitesComponent(
    private val accountRepository: AccountRepository,
) {
    /**
     * The demo check runs first, so the repository is only consulted for non-demo accounts.
     */
    private fun canFetch(application: CosmosApplication): Boolean =
        application.isDemoAccount() || UserUtils.hasRealAccount(accountRepository)

    fun createFetchingPrerequisites(app: CosmosApplication): FetchingPrerequisites {
        // canFetch runs inside the lambda, so it is checked on each call, not once at creation.
        return FetchingPrerequisites { canFetch(app) }
    }

}

/*
 * Variant of the expandable toolbar model for onboarding: it shows a fixed localized string in
 * place of equity, reports visibility as GONE, and ignores incoming account data. Both properties
 * build a new observable on every read, so bound views see a constant value that never sends
 * change notifications.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel

class OnboardingExpandableToolbarViewModel(
    app: CosmosApplication,
    accountRepository: AccountRepository,
    tradingAccountRepository: TradingAccountRepository,
    baseDataRepository: BaseDataRepository,
    baseAnalyticsManager: BaseAnalyticsManager
) : ExpandableToolbarViewModel(
    app,
    accountRepository,
    tradingAccountRepository,
    baseDataRepository,
    baseAnalyticsManager
) {

    override val equityText: ObservableField<String>
        get() = ObservableField(application.getString(R.string.aO))

    override val visibility: ObservableInt
        get() = ObservableInt(View.GONE)

    override suspend fun handleData(account: AccountTO) {
        // nothing to handle here
    }
}

/*
 * Keeps logo loader state as a stream of Event-wrapped LogoLoaderItem values for views to observe.
 * State arrives two ways: callers push it through the two changeLoaderState overloads, and account
 * switches from the accounts data manager push it with text chosen by whether the app is on a real
 * account.
 */
package ua.ralnorex.cosmos.ui.loader

import androidx.annotation.StringRes
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.core.livedata.Event

class LogoLoaderStateController(
    private val app: CosmosApplication,
    private val accountsDataManager: CosmosAccountsDataManager,
    trigger: TriggerLiveData
) : StateController(trigger), LogoLoaderViewState, LogoLoaderStateEditor {

    private val loaderLiveData = CosmosLiveData<Event<LogoLoaderItem>>()

    init {
        // observeForever is not tied to any lifecycle, so every switch the data manager emits
        // reaches this controller.
        this.accountsDataManager.animatedSwitch.observeForever { data -> onAccountChanged(data) }
    }

    override fun changeLoaderState(logoLoaderItem: LogoLoaderItem) {
        loaderLiveData.value = Event(logoLoaderItem)
    }

    override fun changeLoaderState(showLoader: Boolean) {
        // Uses the item's default text resource, not the account-specific one.
        loaderLiveData.value = Event(LogoLoaderItem(isLoaderVisible = showLoader))
    }

    private fun onAccountChanged(event: Event<*>) {
        updateLoaderState(event)
    }

    @StringRes
    private fun resolveLoaderTextRes(isRealAccount: Boolean): Int {
        return if (isRealAccount) {
            R.string.D90
        } else {
            R.string.t90
        }
    }

    /**
     * The switch event's content must be a Boolean giving visibility; any other type throws
     * ClassCastException at the cast.
     */
    private fun updateLoaderState(isVisible: Event<*>) {
        loaderLiveData.setValueIfChanged(
            Event(LogoLoaderItem(resolveLoaderTextRes(app.isRealAccount()), isVisible.peekContent() as Boolean))
        )
    }

    override fun getLoaderLiveData(): CosmosLiveData<Event<LogoLoaderItem>> {
        return loaderLiveData
    }
}

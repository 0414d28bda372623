/*
 * Supplies the HomeTabsViewModel state for tour screens from values fixed at construction: new
 * toolbar state holders, the tour notifications button and LiveData that each start with one
 * value. loadContent and onDismiss do nothing, so these values change only if a subclass changes
 * them.
 */
package ua.ralnorex.cosmos.ui.tour.base

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.base.HomeTabsViewModel
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarDropdownStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarRichBoxViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarTextStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarButtonBadgeViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType

/**
 * Home tab state for the tour screens: fixed toolbar texts, no margin warning and a sample account
 * snapshot, with no repository behind it.
 */
abstract class TourBaseHomeTabsViewModel(
    protected val localizationManager: LocalizationManager
) : CosmosViewModel(), HomeTabsViewModel {

    /**
     * This is open so a subclass can supply another button; toolbarActionButtonState returns
     * whatever this property holds.
     */
    open val notificationsToolbarController: ToolbarButtonBadgeViewState = TourNotificationsToolbarController()

    override val toolbarTextState: ToolbarTextStateHolder = ToolbarTextStateHolder()
    override val toolbarDropdownState: ToolbarDropdownViewState = ToolbarDropdownStateHolder()
    override val toolbarSecondaryTextState: ToolbarTextStateHolder = ToolbarTextStateHolder()
    override val toolbarRichBoxState: ToolbarRichBoxViewState = ToolbarRichBoxViewState()
    /**
     * This is a getter rather than a stored value, so it reads notificationsToolbarController at
     * each access, including a subclass override of it.
     */
    override val toolbarActionButtonState: ToolbarActionButtonViewState
        get() = notificationsToolbarController

    /**
     * This is built during construction. That works because localizationManager, which
     * createAccountSnapshotItems reads, is a constructor property and is already set.
     */
    override val snapshotItems: LiveData<List<AccountSnapshotItem>> = CosmosLiveData(createAccountSnapshotItems())
    override val rootVisible: LiveData<Boolean> = CosmosLiveData(true)
    override val messageText: LiveData<String> = CosmosLiveData("")
    override val visibility: LiveData<Boolean> = CosmosLiveData(false)

    /**
     * There is nothing to load; the sample values above are already in place.
     */
    override fun loadContent() {}

    override fun onDismiss() {}

    /**
     * Sample values for the tour account: balance, equity, open P/L and free margin.
     */
    protected fun createAccountSnapshotItems(): List<AccountSnapshotItem> =
        listOf(
            AccountInfoType.BALANCE to "10,000.00",
            AccountInfoType.EQUITY to "10,250.00",
            AccountInfoType.OPEN_PL to "250.00",
            AccountInfoType.FREE_MARGIN to "9,750.00"
        ).map { (type, value) ->
            AccountSnapshotItem(
                id = type,
                label = localizationManager.getText(type.labelStringRes),
                labelResId = type.labelStringRes,
                value = value,
                hintText = localizationManager.getText(type.hintStringRes),
                hintTextResId = type.hintStringRes,
                analyticsLabelId = type.analyticsStringRes
            )
        }
}

/*
 * Holds the state of the withdraw start screen as a fixed menu of two entries, published once
 * through a read-only StateFlow. The start action reports itself enabled, and a withdraw click
 * resets the shared withdraw repository before the flow goes on.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ua.ralnorex.cosmos.core.action.navigation.MenuManagerRequestWithdraw
import ua.ralnorex.cosmos.core.action.navigation.MenuManagerWithdraw
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMenu
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo

class WithdrawStartViewModel(
    private val app: CosmosApplication,
    private val localization: LocalizationManager,
    private val repo: WithdrawRepo,
) : BaseWithdrawCommonViewModel() {
    private val enabled = true
    private val menus = MutableStateFlow<List<WithdrawMenu>>(emptyList())

    init {
        val items = listOf(
            WithdrawMenu(
                R.string.YH,
                MenuManagerWithdraw()
            ),
            WithdrawMenu(
                R.string.qI,
                MenuManagerRequestWithdraw()
            )
        )
        // The menu is set once at construction, so collectors of menuFlow get these two entries as
        // the first value after the initial empty list.
        menus.update { items }
    }

    fun onWithdrawClick() {
        // Clears the repository state left by any earlier withdraw, so a new withdraw does not
        // reuse stale input.
        repo.reset()
    }

    val menuFlow: StateFlow<List<WithdrawMenu>>
        get() = menus.asStateFlow()

    /**
     * Reports the constant from above, so the start action is enabled in every state of this
     * model.
     */
    override fun isStartEnabled(): Boolean = enabled

}

/*
 * Collects pairs of fetch context and instrument list, and binds each pair's categories on the
 * main dispatcher.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal class CategoryTabsPairCollector(
    private val provider: CategoryTabsHomeItemProvider,
    private val onNavAction: (NavAction) -> Unit,
) : FlowCollector<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>> {
    override suspend fun emit(value: Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>) {
        val (context, instruments) = value
        // emit suspends until binding on Main finishes, so one pair is fully bound before the next
        // is taken; the withContext scope goes to the action for logging.
        withContext(Dispatchers.Main) { CategoriesBindingAction(context, instruments, provider, onNavAction).invoke(this) }
    }
}

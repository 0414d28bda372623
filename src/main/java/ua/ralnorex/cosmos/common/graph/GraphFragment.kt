/*
 * Hosts a nested navigation host and, once the view binding exists, loads the navigation graph
 * that matches the type of the "params" argument. The fragment's own argument bundle becomes the
 * graph's start arguments, so the start destination receives the same params.
 */
package ua.ralnorex.cosmos.common.graph

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentGraphBinding
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.common.graph.nav.params.ArticleTCParams
import ua.ralnorex.cosmos.common.graph.nav.params.HistoryTradeDetailsParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.gartevan.cosmos.utils.logDebug

class GraphFragment : BindingFragment<FragmentGraphBinding>() {

    override val layoutId: Int = R.layout.c5

    override fun onBindingCreated(binding: FragmentGraphBinding, savedInstanceState: Bundle?) {
        navigateToDestination()
    }

    private fun navigateToDestination() {
        val destinationId = resolveNavigationId()
        // A result of 0 means the params type has no graph, so the nested host keeps no graph at
        // all.
        if (destinationId != 0) {
            val navHostFragment = childFragmentManager
                .findFragmentById(R.id.pm) as NavHostFragment?
            navHostFragment?.navController?.setGraph(destinationId, arguments)
        }
    }

    // Returns 0 when the params type has no matching navigation graph
    private fun resolveNavigationId(): Int {
        // requireArguments throws if the fragment was created without arguments; params is read as
        // Serializable, so each params type must implement it.
        val param = requireArguments().getSerializable("params")
        logDebug(this, "fifi GraphFragment param=$param")

        return when (param) {
            is InstrumentParams -> R.navigation.d
            is ArticleTCParams -> R.navigation.b
            is AnalysisParams -> R.navigation.a
            is HistoryTradeDetailsParams -> R.navigation.c
            else -> 0
        }
    }
}

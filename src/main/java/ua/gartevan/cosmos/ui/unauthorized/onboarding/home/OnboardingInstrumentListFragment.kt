/*
 * Shows a fixed list of sample instruments inside the popular tab of the onboarding home. It has
 * no view model. On view creation it wires the RecyclerView through the base class and submits
 * items built by OnboardingGridDataManager. This fragment acts as the adapter's click listener.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.home

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentListBinding
import ua.gartevan.cosmos.data.managers.OnboardingGridDataManager
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel
import ua.gartevan.cosmos.ui.instrument.grid.adapter.BaseInstrumentListAdapter

class OnboardingInstrumentListFragment : BaseInstrumentListFragment<FragmentInstrumentListBinding>(),
    BaseInstrumentListAdapter.InstrumentItemClickListener {

    // The onboarding list has no view model
    override val viewModel: BaseInstrumentListViewModel? = null

    private val gridDataManager = OnboardingGridDataManager()

    private val adapterLazy = lazy { createAdapter(this) }
    /**
     * The adapter is built on first access, so the listener passed in is the fully constructed
     * fragment.
     */
    override val adapter by adapterLazy

    override fun getLayoutId() = R.layout.fragment_instrument_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView(binding.recyclerView)
        adapter.submitList(gridDataManager.createOnboardingItems())
    }

    private fun createAdapter(instrumentItemClickListener: BaseInstrumentListAdapter.InstrumentItemClickListener): BaseInstrumentListAdapter {
        return BaseInstrumentListAdapter(instrumentItemClickListener).apply {
            // Stable ids are set inside the factory, before the adapter reaches any RecyclerView,
            // because RecyclerView.Adapter throws if stable ids change once observers are
            // registered.
            setHasStableIds(true)
        }
    }

}

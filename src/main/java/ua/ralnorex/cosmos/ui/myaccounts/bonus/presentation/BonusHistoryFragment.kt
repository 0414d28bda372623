/*
 * Shows one account's bonus history as a list, loaded through the view model using the account
 * code from the navigation arguments. When the binding is created, views are set up first: the
 * adapter, the empty-state view and the fetch request. Observers attach after that. The loading
 * flag drives the hosting activity's loader, and each history list goes to the adapter, which
 * shows the empty-state view when the list is empty. Tapping a marked child view in a row opens
 * fund details, but only for bonuses converted to balance.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBonusHistoryBinding
import com.ralmetro.android.databinding.LayoutEmptyBonusHistoryBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.loader.LogoLoaderStateEditor
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusHistoryModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter.BonusHistoryAdapter
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

class BonusHistoryFragment : ToolbarFragment<FragmentBonusHistoryBinding>() {

    /**
     * Comes from Koin's viewModel delegate, so it is created on first access.
     */
    private val viewModel: BonusHistoryViewModel by viewModel()
    /**
     * Read lazily from the fragment's arguments through BonusHistoryFragmentArgs, which throws if
     * accountCode is absent.
     */
    private val navArgs: BonusHistoryFragmentArgs by navArgs()

    /**
     * Assigned in initViews, so submitHistory and onItemClick must not run before it.
     */
    private lateinit var adapter: BonusHistoryAdapter

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> =
        arrayOf(
            Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.H1))),
            Title(R.string.F7, section = ToolbarSection.CENTER),
        )

    override val layoutId: Int get() {
        return R.layout.d4
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    fun initObservers() {
        viewModel.getLoading().observe(viewLifecycleOwner) { loading -> applyLoaderState(loading) }
        viewModel.getHistory().observe(viewLifecycleOwner) { items -> submitHistory(items) }
    }

    fun initViews() {
        adapter = BonusHistoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The empty layout is inflated without a parent, so its layout params are set by hand to
        // fill the list.
        val emptyBinding = LayoutEmptyBonusHistoryBinding.inflate(LayoutInflater.from(binding.recyclerView.context))
        emptyBinding.emptyText.text = localizationManager.getText(R.string.tM)
        emptyBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This view appears only while isStateViewEnable is true, which submitHistory sets.
        adapter.stateView = emptyBinding.root
        binding.recyclerView.adapter = adapter
        // Fires only for child views with this id inside a row, not for taps on the whole row.
        adapter.addOnItemChildClickListener(R.id.uH) { adapter, view, position -> onItemClick(adapter, view, position) }
        toolbarBinding.sectionFifth.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.E0))

        // The request starts here, before initObservers attaches the observers.
        viewModel.fetchData(navArgs.accountCode)
    }

    private fun submitHistory(list: List<BonusHistoryModel>) {
        adapter.submitList(list)
        // An empty list shows the empty layout, and a list of three items hides it.
        adapter.isStateViewEnable = list.isEmpty()
    }

    private fun applyLoaderState(loading: Boolean) {
        // The loader changes only if the hosting activity implements LogoLoaderManager; otherwise
        // the call does nothing.
        val editor: LogoLoaderStateEditor? = activity as? LogoLoaderManager
        editor?.changeLoaderState(loading)
    }

    override fun onBindingCreated(binding: FragmentBonusHistoryBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // initViews must come first so that the adapter exists before any history is delivered.
        initViews()
        initObservers()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter field; rows that are not BonusHistoryModel.Item
        // are ignored.
        val model = this.adapter.getItem(position) as? BonusHistoryModel.Item ?: return
        val dto = model.dto ?: return
        // Only bonuses converted to balance have fund details to show
        if (dto.bonusStatus == "ConvertedToBalance" || dto.bonusStatus == "Converted to balance") {
            // A converted bonus without fund details does nothing on tap.
            val fundDetail = dto.fundDetail ?: return
            // The destination receives the fund details under the key "dto".
            findNavController().navigate(R.id.V2, bundleOf("dto" to fundDetail))
        }
    }
}

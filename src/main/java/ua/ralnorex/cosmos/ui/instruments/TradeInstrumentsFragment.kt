package ua.ralnorex.cosmos.ui.instruments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradeInstrumentsBinding
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeDelete
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsDisplayMode
import ua.ralnorex.cosmos.ui.home.instruments.InstrumentsViewController
import ua.ralnorex.cosmos.ui.instruments.category.CategoryViewModel
import ua.ralnorex.cosmos.ui.instruments.category.ServerBasedCategoryViewModel

/**
 * One page of the Trade tab: the instruments of one root category. The category path comes in the
 * arguments; direct navigation actions go up to the Trade tab through PagerFragment.
 */
open class TradeInstrumentsFragment : PagerFragment<FragmentTradeInstrumentsBinding>() {

    companion object {
        const val ARG_CATEGORY_PATH = "categoryPath"

        fun newInstance(categoryPath: String): TradeInstrumentsFragment =
            TradeInstrumentsFragment().apply {
                arguments = bundleOf(ARG_CATEGORY_PATH to categoryPath)
            }
    }

    open val displayMode: InstrumentsDisplayMode get() = InstrumentsDisplayMode.TRADE

    /**
     * Lazy so the open provideCategoryViewModel is called on first use, letting subclasses supply
     * their own model.
     */
    private val categoryViewModel: CategoryViewModel by lazy { provideCategoryViewModel() }

    private var instrumentsController: InstrumentsViewController? = null

    /**
     * The subcategory asked for on this page; empty for the root category's own instruments.
     */
    private val subCategoryPath = CosmosLiveData("")

    /**
     * An empty path when the fragment was created without arguments.
     */
    protected val rootCategoryPath: String
        get() = arguments?.getString(ARG_CATEGORY_PATH).orEmpty()

    /**
     * Activity-scoped, so every page of the Trade tab shares one model.
     */
    open fun provideCategoryViewModel(): CategoryViewModel =
        getSharedViewModel<ServerBasedCategoryViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_trade_instruments

    override fun onBindingCreated(binding: FragmentTradeInstrumentsBinding, savedInstanceState: Bundle?) {
        categoryViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        // A category the model does not know yields no state; the page then stays empty.
        val state = categoryViewModel.getInstrumentsViewState(rootCategoryPath)
        if (state == null) {
            binding.setEmpty(true)
            return
        }
        instrumentsController = InstrumentsViewController(
            binding.instrumentsList,
            displayMode,
            categoryViewModel.getControllerTrigger(rootCategoryPath),
            viewLifecycleOwner,
            state,
            categoryViewModel.getInstrumentsEditor(rootCategoryPath),
            this
        )
    }

    /**
     * Each return to the page syncs its subcategories and instruments with the category tree.
     */
    override fun onResume() {
        super.onResume()
        categoryViewModel.loadSubcategories(rootCategoryPath, subCategoryPath)
    }

    override fun onDestroyView() {
        instrumentsController?.onCleared()
        instrumentsController = null
        super.onDestroyView()
    }

    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenTradeDelete -> {
            categoryViewModel.showPositionDialog(action.position, childFragmentManager)
            NavResult.FINISH
        }

        else -> super.handle(action)
    }
}

/*
 * Shows the favourites page of the Trade tab by binding FavouritesViewModel to the layout and
 * handing the sort row and the favourites list to two view controllers. onBindingCreated connects
 * the trigger, the loading state and both controllers to the view lifecycle, and onDestroyView
 * clears and drops them, so each new view gets fresh controllers. Every resume asks the model to
 * sync favourites. The edit action is handled here; every other action goes to PagerFragment.
 */
package ua.ralnorex.cosmos.ui.favourites

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradeFavoritesBinding
import org.koin.android.ext.android.get
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenEditFavourites
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsDisplayMode
import ua.ralnorex.cosmos.ui.home.instruments.InstrumentsViewController
import ua.ralnorex.cosmos.ui.instruments.sorts.InstrumentsSortViewController

/**
 * The favourites page of the Trade tab: the sort row (with the edit icon) above the account's
 * favourite instruments. Other navigation actions go up to the Trade tab through PagerFragment.
 */
class TradeFavoritesFragment : PagerFragment<FragmentTradeFavoritesBinding>() {

    /**
     * Looked up on first use, which is in onBindingCreated, and then kept for the fragment's
     * lifetime across view recreations.
     */
    private val viewModel: FavouritesViewModel by lazy { getViewModel<FavouritesViewModel>() }

    /**
     * Exists only between onBindingCreated and onDestroyView; null outside that span.
     */
    private var sortController: InstrumentsSortViewController? = null

    private var instrumentsController: InstrumentsViewController? = null

    override val layoutId: Int
        get() = R.layout.fragment_trade_favorites

    override fun onBindingCreated(binding: FragmentTradeFavoritesBinding, savedInstanceState: Bundle?) {
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setEmptyVisible(false)
        viewModel.progressState().observe(viewLifecycleOwner) { binding.setLoading(it) }

        // Gets the model's sort state and editor, one dependency resolved by Koin, and this
        // fragment as its action handler; its adapter then fills recommendedList.
        sortController = InstrumentsSortViewController(
            viewLifecycleOwner,
            viewModel.getSortViewState(),
            viewModel.getSortStateEditor(),
            get(),
            this
        )
        binding.recommendedList.adapter = sortController?.adapter
        instrumentsController = InstrumentsViewController(
            binding.favoritesList,
            InstrumentsDisplayMode.TRADE,
            viewModel.trigger,
            viewLifecycleOwner,
            viewModel.getInstrumentsViewState(),
            viewModel,
            this
        )
    }

    /**
     * Runs on every return to the page, so changes made in the favourites editor show up when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.syncFavorites()
    }

    override fun onDestroyView() {
        // Both controllers are cleared before super.onDestroyView, while the view they were built
        // on still exists.
        sortController?.onCleared()
        sortController = null
        instrumentsController?.onCleared()
        instrumentsController = null
        super.onDestroyView()
    }

    /**
     * OpenEditFavourites first tells the model and then navigates to the editor; the navigate
     * result becomes this branch's NavResult.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenEditFavourites -> {
            viewModel.onEditClick()
            navigate(ActionOnlyNavDirections(R.id.toEditFavourites))
        }

        else -> super.handle(action)
    }
}

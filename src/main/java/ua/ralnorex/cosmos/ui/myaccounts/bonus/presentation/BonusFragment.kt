/*
 * Shows the bonus list for one account. It asks the view model to fetch data for the account code
 * from the navigation arguments once when the binding is created and again each time the view
 * resumes. It renders the history through a BonusAdapter, which shows an empty-state view when the
 * list is empty. Loading state from the view model drives the activity's logo loader when the
 * activity is a LogoLoaderManager. Toolbar nav actions go into handle, which maps history,
 * category and trade actions to navigation, while row buttons open a deposit action or a detail
 * dialog.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBonusBinding
import com.ralmetro.android.databinding.LayoutEmptyBonusHistoryBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenBonusHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dialog.BonusInfoDetailDialog
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDto
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter.BonusAdapter
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType

class BonusFragment : ToolbarFragment<FragmentBonusBinding>() {

    private val viewModel: BonusViewModel by viewModel()
    private val args by navArgs<BonusFragmentArgs>()

    private lateinit var adapter: BonusAdapter

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * The toolbar has a back button tinted with R.color.H1, a centered title from R.string.y7 and
     * a history image button. That button's ToolbarNavAction carries OpenBonusHistory and is
     * tagged with this fragment's tag.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(
                Back.Defaults(
                    color = ContextCompat.getColor(requireActivity(), R.color.H1)
                )
            ),
            Title(
                stringRes = R.string.y7,
                section = ToolbarSection.CENTER
            ),
            ImageButton(
                type = ImageButtonType.BONUS_HISTORY,
                defaults = ImageButton.Defaults(
                    action = ToolbarNavAction(OpenBonusHistory), tag = tag
                )
            )
        )
    }

    /**
     * A ToolbarNavAction is unwrapped so the history button reaches this fragment's handle; every
     * other toolbar action goes to the base class.
     */
    override fun handleToolbarAction(action: ToolbarAction) {
        if (action is ToolbarNavAction) handle(action.navAction) else super.handleToolbarAction(action)
    }

    override val layoutId: Int get() = R.layout.b4

    override fun onBindingCreated(binding: FragmentBonusBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // repeatOnLifecycle reruns fetchData each time the view reaches RESUMED and cancels the
        // block when the view drops below that state, so returning to this screen fetches again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchData(args.accountCode)
            }
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            (activity as? LogoLoaderManager)?.changeLoaderState(it)
        }
        with(binding.refreshLayout) {
            // Tells the refresh layout there is no further data to load.
            setNoMoreData(true)
        }
        // Each history emission stops the refresh indicator and replaces the list, and it enables
        // the empty-state view only when the list is empty.
        viewModel.getHistory().observe(viewLifecycleOwner) { data ->
            binding.refreshLayout.finishRefresh()
            adapter.submitList(data)
            adapter.isStateViewEnable = data.isEmpty()
        }
        with(binding.recyclerView) {
            // The lateinit adapter is assigned here; the click listeners below call it while they
            // are being added, so it must exist before then.
            this@BonusFragment.adapter = BonusAdapter()
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            // The empty-state view is inflated with no parent, so it gets MATCH_PARENT layout
            // params explicitly before it becomes the adapter's state view, and its text comes
            // from the localization manager.
            val emptyViewBinding = LayoutEmptyBonusHistoryBinding.inflate(LayoutInflater.from(context))
            emptyViewBinding.emptyText.text = localizationManager.getText(R.string.n7)
            emptyViewBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this@BonusFragment.adapter.stateView = emptyViewBinding.root
            setAdapter(this@BonusFragment.adapter)
        }
        // The R.id.sF child click ignores the row's content and navigates to the deposit action
        // built by the view model, but only when an item exists at that position.
        adapter.addOnItemChildClickListener(R.id.sF) { _, _, position ->
            adapter.getItem(position)?.let { navAssistant.navigate(viewModel.buildDepositAction()) }
        }
        adapter.addOnItemChildClickListener(R.id.te) { _, _, position ->
            adapter.getItem(position)?.let {
                // The R.id.te child click shows the detail dialog for the tapped item.
                BonusInfoDetailDialog.show(this, it)
            }
        }
        // This fetch runs once at binding creation, in addition to the fetches started on each
        // resume.
        viewModel.fetchData(args.accountCode)
    }

    /**
     * OpenBonusHistory navigates to history for the same account code and returns navigate's
     * result. OpenCategory switches to the trade tab and lets handling continue, OpenTrade opens
     * trading and finishes, and any other action goes to the base handler.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenBonusHistory -> {
                val direction = BonusFragmentDirections.toBonusHistory(args.accountCode)
                navigate(direction)
            }
            is OpenCategory -> {
                navigateToTabWithAction(Tab.TRADE, action)
                NavResult.CONTINUE
            }
            is OpenTrade -> {
                openTrade(action)
                NavResult.FINISH
            }
            else -> super.handle(action)
        }
    }

    companion object
}

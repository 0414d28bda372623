/*
 * Lists rewards of one type, cash or bonus, chosen by the content navigation argument.
 * onBindingCreated sets the order of the work. It builds the toolbar components (a back button and
 * a title for the type) and runs the base class. It then sets up the list and its empty view,
 * attaches LiveData observers, and asks the view model to load data for the type id. Loading
 * changes go to the activity's logo loader. Reward lists go to the adapter, which shows the empty
 * view when the list is empty.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyRewardsBinding
import com.ralmetro.android.databinding.LayoutEmptyBonusHistoryBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.task.adapter.MyRewardsAdapter
import ua.ralnorex.cosmos.ui.task.model.MyRewardsModel
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

@StabilityInferred(parameters = 0)
class MyRewardsFragment : ToolbarFragment<FragmentMyRewardsBinding>() {
    private val viewModel by viewModel<MyRewardsViewModel>()
    /**
     * Set in initViews. onRewardsChanged would throw UninitializedPropertyAccessException if an
     * update arrived first, which the call order in onBindingCreated prevents.
     */
    private lateinit var adapter: MyRewardsAdapter
    private val args by navArgs<MyRewardsFragmentArgs>()
    /**
     * Rebuilt on each onBindingCreated; getToolbarComponents hands out a fresh array copy of it.
     */
    private val toolbarComponents = arrayListOf<ToolbarComponent>()

    override val layoutId: Int
        get() = R.layout.fragment_my_rewards
    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return toolbarComponents.toTypedArray()
    }

    /**
     * Ignored when the host activity is not a LogoLoaderManager.
     */
    private fun onLoadingChanged(fragment: MyRewardsFragment, loading: Boolean) {
        (fragment.activity as? LogoLoaderManager)?.changeLoaderState(loading)
    }

    private fun onRewardsChanged(fragment: MyRewardsFragment, rewards: List<MyRewardsModel>) {
        fragment.adapter.submitList(rewards)
        fragment.adapter.isStateViewEnable = rewards.isEmpty()
    }

    fun initObservers() {
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // attached again for a new view.
        viewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(this@MyRewardsFragment, loading)
        }
        viewModel.getRewards().observe(viewLifecycleOwner) { rewards ->
            onRewardsChanged(this@MyRewardsFragment, rewards)
        }
    }

    fun initViews() {
        adapter = MyRewardsAdapter()
        binding.rewardsList.apply {
            layoutManager = LinearLayoutManager(activity)
            val emptyView = LayoutEmptyBonusHistoryBinding.inflate(LayoutInflater.from(context))
            // The empty view fills the list.
            emptyView.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this@MyRewardsFragment.adapter.stateView = emptyView.root
            // Inside apply, the bare name adapter refers to the RecyclerView's property, so this
            // hands it the fragment's adapter.
            adapter = this@MyRewardsFragment.adapter
        }

        toolbarBinding.sectionFifth.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.toolbar_section_background)
        )
    }

    override fun onBindingCreated(binding: FragmentMyRewardsBinding, savedInstanceState: Bundle?) {
        // Clearing first stops a recreated view from adding a second back button and title to the
        // list, which lives as long as the fragment.
        toolbarComponents.clear()

        toolbarComponents.add(
            Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.toolbar_back_color)))
        )

        toolbarComponents.add(
            Title(RewardType.fromId(args.content).titleRes, section = ToolbarSection.CENTER)
        )

        // The list is complete before this call, so it is in place for anything the base class
        // does with the toolbar.
        super.onBindingCreated(binding, savedInstanceState)
        initViews()
        initObservers()
        // An unknown argument maps to CASH. For example, content "7" fetches with id "1", which
        // matches the title chosen above.
        viewModel.fetchData(RewardType.fromId(args.content).id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts false so the retained loading value does not make the next view's observer show
        // the loader.
        viewModel.getLoading().postValue(false)
    }

    /**
     * id is matched against the type nav argument, and titleRes labels the toolbar.
     */
    enum class RewardType(val id: String, val titleRes: Int) {
        CASH("1", R.string.my_rewards_cash_title),
        BONUS("2", R.string.my_rewards_bonus_title),
            ;

        companion object {
            // Falls back to CASH when no type has the given id
            fun fromId(id: String): RewardType {
                return entries.find { it.id == id } ?: CASH
            }
        }
    }
}

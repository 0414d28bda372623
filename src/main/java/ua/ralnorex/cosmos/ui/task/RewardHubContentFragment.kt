/*
 * Shows task center events in a RecyclerView, in an exclusive or general variant chosen by a
 * boolean argument that defaults to true. Once the binding exists, the adapter and its empty-state
 * view are built before observers attach to the shared TaskCenterViewModel. Its data is mapped
 * into event items through TaskCenterMapper. A click on an item's child view can pop this screen
 * and navigate to the item's action, ask the view model to activate the event first, or open a
 * tiered rewards dialog. The empty-state link opens a web page whose address comes from the view
 * model.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRewardHubContentBinding
import com.ralmetro.android.databinding.LayoutEmptyTaskCenterBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.events.TaskCenterEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCommonWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenEventDetails
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.navigateToCommonWeb
import ua.ralnorex.cosmos.ui.task.adapter.TaskCenterAdapter
import ua.ralnorex.cosmos.ui.task.dialog.TieredRewardsDialogFragment
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel.EventsItem
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel.Item
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.setUnderlinedText

class RewardHubContentFragment : NavigationFragment<FragmentRewardHubContentBinding>() {

    @get:LayoutRes
    override val layoutId = R.layout.K6

    /**
     * Read on first use. A missing argument counts as exclusive.
     */
    private val isExclusive by lazy { readExclusiveArgument(this) }
    private val viewModel: TaskCenterViewModel by inject()
    private val repository: AccountRepository by inject()
    private val mapper: TaskCenterMapper by inject()

    private lateinit var adapter: TaskCenterAdapter

    /**
     * initViews must run first: both update methods use the lateinit adapter, and an observer that
     * fires before it is assigned would throw.
     */
    override fun onBindingCreated(binding: FragmentRewardHubContentBinding, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    /**
     * Returns FINISH even when the content is not a String, so the action is consumed without
     * navigating. A URL rich type opens the common web screen. Any other type passes the string to
     * the event detail destination.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenEventDetails -> {
            (action.content as? String)?.let { url ->
                if (action.type == EventsItem.RichType.URL)
                    navigateToCommonWeb(action = OpenCommonWebAction(url, R.string.sw, true))
                else
                    navigate(TaskCenterFragmentDirections.toEventDetailFragment(url))
            }
            NavResult.FINISH
        }
        else -> super.handle(action)
    }

    private fun getExclusive(): Boolean = isExclusive

    fun initObservers() {
        if (getExclusive()) {
            viewModel.getTaskCenterData().observe(viewLifecycleOwner, ::updateExclusiveList)
        } else {
            viewModel.getTaskCenterData().observe(viewLifecycleOwner, ::updateList)
        }
    }

    /**
     * With no activities, only the state view is enabled and nothing is submitted, so the items
     * shown before stay in the adapter. The state view is also enabled when mapping yields no
     * items.
     */
    private fun updateExclusiveList(data: TaskCenterResponse) {
        if (ObjectUtils.isEmpty(data.activities)) {
            adapter.isStateViewEnable = true
        } else {
            val items = mapper.toEventItems(
                activityList = data.activities,
                accountRepository = repository,
                bonusV2Manager = viewModel.getBonusV2Manager()
            )
            adapter.isStateViewEnable = items.isEmpty()
            adapter.submitList(items)
        }
    }

    /**
     * Unlike updateExclusiveList, the state view is turned off before mapping. An empty mapped
     * list therefore shows a blank list, not the empty state.
     */
    private fun updateList(data: TaskCenterResponse) {
        if (ObjectUtils.isEmpty(data.activities)) {
            adapter.isStateViewEnable = true
        } else {
            adapter.isStateViewEnable = false
            val items = mapper.toEventItems(
                activityList = data.activities,
                accountRepository = repository,
                bonusV2Manager = viewModel.getBonusV2Manager()
            )
            adapter.submitList(items)
        }
    }

    fun initViews() {
        adapter = TaskCenterAdapter(::loadMore, ::handle)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)

            // Inflated without a parent, so its layout params are set below to make it fill the
            // list.
            val emptyBinding = LayoutEmptyTaskCenterBinding.inflate(LayoutInflater.from(context), null, false)
            // The link is rebound on every URL change, and the observer lives only as long as the
            // view.
            viewModel.getRewardHubUrl().observe(viewLifecycleOwner) { bindEmptyState(emptyBinding, it) }
            emptyBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The state view appears only while isStateViewEnable is true, and the update methods
            // toggle that flag.
            this@RewardHubContentFragment.adapter.stateView = emptyBinding.root
            this.adapter = this@RewardHubContentFragment.adapter
            this@RewardHubContentFragment.adapter.addOnItemChildClickListener(R.id.Ie, ::onTieredRewardsClick)
            this@RewardHubContentFragment.adapter.addOnItemChildClickListener(R.id.fL, ::onEventItemClick)
            this@RewardHubContentFragment.adapter.addOnItemChildClickListener(R.id.Lb, ::onRewardItemClick)
        }
    }

    private fun bindEmptyState(binding: LayoutEmptyTaskCenterBinding, whatRewardHubUrl: String) {
        // An empty URL hides the subtitle, but its text and click listener are still set.
        val isEmpty = TextUtils.isEmpty(whatRewardHubUrl)
        binding.subtitle.isVisible = !isEmpty
        binding.subtitle.setUnderlinedText(localizationManager.getText(R.string.o20))
        binding.subtitle.setOnClickListener { onEmptyActionClick(whatRewardHubUrl) }
    }

    private fun onEmptyActionClick(href: String) {
        openWhatRewardHub(href)
    }

    /**
     * Pagination and the public reload both refetch the whole variant in the same way.
     */
    private fun loadMore() {
        viewModel.fetchData(getExclusive())
    }

    fun reload() {
        viewModel.fetchData(getExclusive())
    }

    private fun onEventItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        (adapter.getItem(i) as? EventsItem)?.let {
            // Activated events navigate at once. Any other event is first activated through the
            // view model, and navigation happens in its callback.
            if (it.activated) {
                // Popping first makes the target take this screen's place instead of stacking
                // above it.
                findNavController().popBackStack()
                navAssistant.navigate(it.action)
            } else {
                viewModel.submitActivateActivity(getExclusive(), it.id.orEmpty(), it.activatedType) {
                    navigateToEventAction(it)
                }
            }
        }
    }

    private fun navigateToEventAction(item: EventsItem) {
        findNavController().popBackStack()
        navAssistant.navigate(item.action)
    }

    private fun onRewardItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        (adapter.getItem(i) as? Item)?.let { item ->
            item.action?.let {
                // The analytics event is logged only for items that have an action, just before
                // navigating.
                baseAnalyticsManager.logEvent(TaskCenterEvent(item.eventName))
                findNavController().popBackStack()
                navAssistant.navigate(it)
            }
        }
    }

    private fun onTieredRewardsClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        (adapter.getItem(i) as? Item)?.let { item ->
            if (item.depositBonusDetails.isNotEmpty()) {
                TieredRewardsDialogFragment.show(this, item.depositBonusDetails)
            }
        }
    }

    fun openWhatRewardHub(whatRewardHubUrl: String) {
        navigateToCommonWeb(action = OpenCommonWebAction(whatRewardHubUrl, R.string.o20, true))
    }

    /**
     * A missing or non-Boolean argument falls back to true, so an instance not built through
     * newInstance acts as exclusive.
     */
    private fun readExclusiveArgument(fragment: Fragment): Boolean =
        fragment.arguments?.get("arg_is_exclusive") as? Boolean ?: true

    companion object {
        /**
         * Stores the flag under the same key that readExclusiveArgument reads.
         */
        fun newInstance(isExclusive: Boolean) = RewardHubContentFragment().apply {
            arguments = Bundle().apply { putBoolean("arg_is_exclusive", isExclusive) }
        }
    }
}

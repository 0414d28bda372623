/*
 * Shows the user's task history in a RecyclerView, or an empty-state view with a reward hub link
 * when there are no entries. TaskHistoryViewModel's loading, items and rewardHubUrl LiveData drive
 * the activity loader, the list contents and the empty view. All observers are bound to
 * viewLifecycleOwner. Event taps inside the list come back through handle, which opens either the
 * common web screen or the event detail destination. Taps on an item's child view open a tiered
 * rewards dialog when that item carries tier details.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTaskHistoryBinding
import com.ralmetro.android.databinding.LayoutEmptyTaskCenterBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCommonWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenEventDetails
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.account.navigateToCommonWeb
import ua.ralnorex.cosmos.ui.task.adapter.TaskCenterAdapter
import ua.ralnorex.cosmos.ui.task.dialog.TieredRewardsDialogFragment
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.setUnderlinedText

class TaskHistoryFragment : NavigationFragment<FragmentTaskHistoryBinding>() {

    private val viewModel by viewModel<TaskHistoryViewModel>()

    private lateinit var adapter: TaskCenterAdapter

    /**
     * The observer below is bound to viewLifecycleOwner and is already detached here, so the
     * loader is hidden directly (leaving before the history arrives must not leave it over the
     * next screen) and the shared flag is reset. A view recreated from the same view model then
     * starts with the loader off.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        applyLoaderState(false)
        viewModel.loading.setValueIfChanged(false)
    }

    override fun onBindingCreated(binding: FragmentTaskHistoryBinding, savedInstanceState: Bundle?) {
        // initViews must run first: LiveData delivers a held value as soon as it is observed, so
        // the items observer can call showTasks at once, and showTasks needs the lateinit adapter
        // to exist.
        initViews()
        initObservers()
    }

    private fun initObservers() = with(viewModel) {
        loading.observe(viewLifecycleOwner) { applyLoaderState(it) }
        items.observe(viewLifecycleOwner) { showTasks(it) }
    }

    private fun initViews() = with(binding) {
        emptyText.text = localizationManager.getText(R.string.DL)

        imageIcon.setOnClickListener(::navigateBack)

        // Event clicks from rows go through handle, the same entry point used for other navigation
        // actions.
        adapter = TaskCenterAdapter(null, onEventClick = { handle(it) })
        recyclerList.layoutManager = LinearLayoutManager(recyclerList.context)

        // The view is inflated with no parent, so nothing supplies layout params; match-parent
        // params are set below so the empty state fills the list.
        val headerBinding = LayoutEmptyTaskCenterBinding.inflate(
            LayoutInflater.from(recyclerList.context),
            null,
            false
        )
        // The subtitle link is hidden while the URL is empty, and it is rebound each time the URL
        // value changes.
        viewModel.rewardHubUrl.observe(viewLifecycleOwner) { url -> headerBinding.bindEmptyState(url) }
        with(headerBinding) {
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The adapter shows this view in place of rows only while isStateViewEnable is true.
        adapter.stateView = headerBinding.root
        recyclerList.adapter = adapter
    }

    private fun LayoutEmptyTaskCenterBinding.bindEmptyState(url: String) {
        subtitle.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
        subtitle.setUnderlinedText(localizationManager.getText(R.string.o20))
        subtitle.setOnClickListener { onEmptyActionClick(url, it) }
    }

    private fun onEmptyActionClick(url: String, view: View) {
        openUrl(url)
    }

    private fun showTasks(list: List<TaskCenterModel>) {
        // For an empty list the state view is switched on after submitting, so the header replaces
        // the rows. For data it is switched off before submitting.
        if (list.isEmpty()) {
            adapter.submitList(list)
            adapter.isStateViewEnable = true
        } else {
            adapter.isStateViewEnable = false
            adapter.submitList(list)
            adapter.addOnItemChildClickListener(R.id.Ie) { _, view, position -> onItemClick(view, position) }
        }
    }

    private fun onItemClick(view: View, position: Int) {
        // Positions that hold another TaskCenterModel type fail the cast and are ignored. The
        // dialog opens only when the item has at least one tier.
        val item = adapter.getItem(position) as? TaskCenterModel.Item
        item?.let {
            val tiers = it.depositBonusDetails
            if (tiers.isNotEmpty()) {
                TieredRewardsDialogFragment.show(this, tiers)
            }
        }
    }

    /**
     * The loader belongs to the host activity, so nothing happens when the activity does not
     * implement LogoLoaderManager.
     */
    private fun applyLoaderState(isLoading: Boolean) {
        (activity as? LogoLoaderManager)?.changeLoaderState(isLoading)
    }

    private fun navigateBack(v: View) {
        findNavController().popBackStack()
    }

    override val layoutId: Int get() = R.layout.d7

    fun openUrl(url: String) {
        navigateToCommonWeb(OpenCommonWebAction(
            url = url,
            titleId = R.string.o20,
            toolbarVisible = true
        ))
    }

    /**
     * FINISH is returned for every OpenEventDetails, even when content is not a String and nothing
     * navigates. URL-typed events open in the web screen. Any other type passes content to the
     * event detail destination.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenEventDetails -> {
            (action.content as? String)?.let { content ->
                when (action.type) {
                    TaskCenterModel.EventsItem.RichType.URL -> navigateToCommonWeb(OpenCommonWebAction(
                        url = content,
                        titleId = R.string.sw,
                        toolbarVisible = true
                    ))
                    else -> navigate(TaskHistoryFragmentDirections.toEventDetail(content))
                }
            }

            NavResult.FINISH
        }
        else -> super.handle(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the window insets so the content stays clear of the system bars.
        view.applyWindowInsetsPaddingDefaults()
    }
}

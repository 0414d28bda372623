package ua.ralnorex.cosmos.ui.message.tab

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMessageListBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.deeplink.parseUri
import ua.ralnorex.cosmos.ui.message.MCNavHelper
import ua.ralnorex.cosmos.ui.message.adapter.MessageListAdapter
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Fragment of one site message tab.
 *
 * It delegates all data and read-state work to [MessageListViewModel] and keeps itself focused on
 * rendering, scrolling and visible-item exposure tracking.
 */
class MessageListFragment : NavigationFragment<FragmentMessageListBinding>() {

    /** Repository whose pending read sync is flushed when the fragment pauses. */
    private val repository: MessageRepository by inject()
    /** Tab shown by this fragment, read from the arguments. */
    private val tab: MessageTab by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to "ALL" when the argument is missing. valueOf throws if the stored string is
        // not a MessageTab name, but newInstance always stores tab.name.
        MessageTab.valueOf(arguments?.getString(ARG_TAB) ?: "ALL")
    }
    /** Tab-scoped state holder for loading, paging and refresh. */
    private val viewModel: MessageListViewModel by viewModel(
        parameters = { createParameters() }
    )

    /** RecyclerView adapter rendering the currently loaded pages. */
    private lateinit var adapter: MessageListAdapter
    /** Set while a load-more request is pending, so its indicator is finished once paging ends. */
    private var refreshRequested = false

    companion object {
        private const val ARG_TAB = "arg_tab"

        fun newInstance(tab: MessageTab): MessageListFragment = MessageListFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_TAB, tab.name)
            }
        }
    }

    override val layoutId: Int get() = R.layout.fragment_message_list

    override fun onBindingCreated(binding: FragmentMessageListBinding, savedInstanceState: Bundle?) {
        // Must run before observeUiState, because render uses the lateinit adapter and would throw
        // if it were not yet assigned.
        initViews()
        observeUiState()
        // Started only after the observer is attached, so the first state the ViewModel emits is
        // rendered.
        viewModel.start()
    }

    override fun onPause() {
        super.onPause()
        repository.flushPendingReadSyncAsync()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshReadStatus()
    }

    /** Returns whether this fragment instance corresponds to [tab]. */
    fun isSelectedTab(tab: MessageTab): Boolean {
        return this.tab == tab
    }

    /** Refreshes the read status of this tab's messages. */
    fun refresh() {
        viewModel.refreshReadStatus()
    }

    /** Configures RecyclerView and refresh listeners for this tab instance. */
    private fun initViews() {
        adapter = MessageListAdapter(localizationManager) { message ->
            onViewDetailsClicked(message)
        }
        binding.messageList.layoutManager = LinearLayoutManager(activity)
        binding.messageList.adapter = adapter
        val itemAnimator = binding.messageList.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Without change animations, an item whose read flag changes is rebound in place
            // instead of being cross-faded.
            itemAnimator.supportsChangeAnimations = false
        }
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll offset re-checks which unread items are exposed.
                markVisibleMessagesRead()
            }
        })
        binding.emptyText.setText(localizationManager.getText(R.string.message_list_empty))
        // Pull-to-refresh reloads the tab.
        binding.refreshLayout.setOnRefreshListener { _ ->
            binding.refreshLayout.setNoMoreData(false)
            viewModel.refresh(forceRefresh = true)
        }
        // Pull-up loads the next page.
        binding.refreshLayout.setOnLoadMoreListener { _ ->
            refreshRequested = true
            viewModel.loadNextPage()
        }
    }

    /** Whether at least 98% of the view's height is visible on screen. */
    private fun isMostlyVisible(itemView: View): Boolean {
        val rect = Rect()
        itemView.getDrawingRect(rect)
        val visibleRect = Rect()
        itemView.getLocalVisibleRect(visibleRect)
        val visibleHeight = visibleRect.height()
        val height = rect.height()
        // For example, a 100px item needs at least 98px visible. With 97px showing it does not
        // count.
        return height * 0.98 <= visibleHeight
    }

    /** Collects unread visible items and forwards them to the ViewModel for exposure tracking. */
    private fun markVisibleMessagesRead() {
        // Scroll callbacks and posted runnables can run after the view is gone, so a missing
        // binding means nothing is checked.
        val safeBinding = bindingOrNull ?: return
        val layoutManager = safeBinding.messageList.layoutManager as? LinearLayoutManager ?: return
        val currentItems = viewModel.uiState.value.items
        if (currentItems.isEmpty()) {
            return
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // A -1 bound leaves no range to scan.
        if (first == -1 || last == -1) {
            return
        }

        val visibleUnreadMessages = buildList {
            // Positions are used directly as indexes into the state list. getOrNull skips
            // positions the current list does not contain.
            for (i in first..last) {
                val message = currentItems.getOrNull(i) ?: continue
                if (message.canMarkReadOnExposure() && !message.isRead) {
                    // A position without an attached view is skipped rather than counted as
                    // exposed.
                    val itemView = layoutManager.findViewByPosition(i) ?: continue
                    if (isMostlyVisible(itemView)) {
                        add(message)
                    }
                }
            }
        }
        // Forwarded even when empty.
        viewModel.onItemsVisible(visibleUnreadMessages)
    }

    /** Marks the message read and opens its deeplink, if any, through MCNavHelper. */
    private fun onViewDetailsClicked(message: SiteMessageModel) {
        // Marked read before the deeplink check, so messages without a link are marked too.
        viewModel.markMessageRead(message)
        val deeplink = message.effectiveDeeplink ?: return
        val uri: Uri = deeplink.parseUri()
        MCNavHelper.handleLink(requireActivity(), navAssistant, uri)
    }

    /** Reconciles the fragment view with the latest immutable UI state snapshot. */
    private fun render(state: MessageListUiState) {
        val safeBinding = bindingOrNull ?: return

        // The spinner shows only while nothing is loaded yet. A reload that already has items
        // keeps the list on screen.
        val showInitialLoading = state.isInitialLoading && state.items.isEmpty()
        adapter.setMessages(state.items)
        safeBinding.progressBar.isVisible = showInitialLoading
        if (!state.isRefreshing) {
            safeBinding.refreshLayout.finishRefresh()
        }
        // The load-more indicator is finished only once paging has stopped, and only for a request
        // this fragment started.
        if (refreshRequested && !state.isPageLoading) {
            refreshRequested = false
            safeBinding.refreshLayout.finishLoadMore()
        }
        if (!state.hasMore && state.items.isNotEmpty()) {
            safeBinding.refreshLayout.setNoMoreData(true)
        }
        // The empty placeholder stays hidden while the initial spinner is showing.
        updateEmptyState(state.items.isEmpty() && !showInitialLoading)
        // Deferred until the adapter has laid out the new items. It is skipped mid-scroll because
        // the scroll listener already covers that case.
        if (state.items.isNotEmpty() && safeBinding.messageList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            safeBinding.messageList.post {
                markVisibleMessagesRead()
            }
        }
    }

    /** Observes state updates emitted by the ViewModel within the view lifecycle. */
    private fun observeUiState() {
        watchInViewLifecycle(viewModel.uiState) {
            render(it)
        }
    }

    /** Switches between the empty placeholder and the non-empty list container. */
    private fun updateEmptyState(isEmpty: Boolean) {
        val safeBinding = bindingOrNull ?: return
        // The placeholder and the list are always shown exclusively.
        safeBinding.rootLayout.isVisible = isEmpty
        safeBinding.messageList.isGone = isEmpty
    }

    /** Koin parameters passing this fragment's tab to the ViewModel. */
    private fun createParameters(): DefinitionParameters {
        return parametersOf(tab)
    }

}

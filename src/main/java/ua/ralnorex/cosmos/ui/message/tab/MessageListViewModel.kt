/*
 * Holds the paged message list for one tab as a single state flow, filling it first from the
 * repository's cached page and then from fetches launched on the IO dispatcher. start, refresh and
 * loadNextPage each set the loading flags before calling loadPage, and those flags make later
 * calls return early while a load is pending. Fetched pages are folded into the current items by
 * mergeLists. Read marks go to the repository, and refreshReadStatus copies the repository's read
 * flags back into the list.
 */
package ua.ralnorex.cosmos.ui.message.tab

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository

class MessageListViewModel(
    private val messageTab: MessageTab,
    private val repository: MessageRepository,
) : CosmosViewModel() {
    private val uiStateFlow = MutableStateFlow(MessageListUiState())
    val uiState: StateFlow<MessageListUiState> = uiStateFlow.asStateFlow()

    /**
     * Makes start run its cached load and first fetch once per view model; every later call
     * returns at once.
     */
    private var initialLoadStarted = false

    fun start() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadCachedPage()
        refresh(forceRefresh = false)
    }

    fun refresh(forceRefresh: Boolean) {
        // A pending load turns refresh into a no-op, even a forced one, so a refresh requested
        // during paging is dropped rather than queued.
        if (uiStateFlow.value.isPageLoading) return
        // isRefreshing is set only for a forced refresh over existing items, and isInitialLoading
        // only when the list is empty; a forced refresh with zero items therefore shows initial
        // loading.
        uiStateFlow.update { state ->
            state.copy(
                pageNo = 1,
                hasMore = true,
                isInitialLoading = state.items.isEmpty(),
                isPageLoading = true,
                isRefreshing = forceRefresh && state.items.isNotEmpty(),
            )
        }
        loadPage(pageNo = 1, forceRefresh = forceRefresh, append = false)
    }

    fun loadNextPage() {
        val state = uiStateFlow.value
        // The next page number comes from state, so after page 3 has loaded this requests page 4;
        // hasMore false stops paging.
        if (!state.hasMore || state.isPageLoading) return
        uiStateFlow.update { it.copy(isPageLoading = true) }
        loadPage(
            pageNo = state.pageNo + 1,
            forceRefresh = false,
            append = true,
        )
    }

    fun onItemsVisible(messages: List<SiteMessageModel>) {
        if (messages.isEmpty()) return
        // Visible messages are matched by id against the current list, so ids no longer listed are
        // dropped and the listed copy's read flag is the one checked.
        val cached = uiStateFlow.value.items.associateBy { it.id }
        // Each message reaches markMessageAsRead at most once per call, and only if exposure
        // marking is allowed and neither the list nor the repository already has it as read.
        messages.asSequence()
            .mapNotNull { visibleMessage ->
                cached[visibleMessage.id]
            }
            .distinctBy(SiteMessageModel::id)
            .filter { message ->
                message.canMarkReadOnExposure() &&
                    !message.isRead &&
                    !repository.isMessageRead(message)
            }
            .toList()
            .forEach(repository::markMessageAsRead)
    }

    fun markMessageRead(message: SiteMessageModel) {
        markMessageReadIfUnread(message)
    }

    fun refreshReadStatus() {
        val state = uiStateFlow.value
        if (state.items.isEmpty()) return
        // The repository's read flag wins; unchanged items keep the same instance.
        val nextItems = state.items.map { message ->
            val isRead = repository.isMessageRead(message)
            if (message.isRead == isRead) {
                message
            } else {
                message.copy(isRead = isRead)
            }
        }
        // The equality check avoids emitting a new state when no read flag changed.
        if (nextItems != state.items) {
            uiStateFlow.update { it.copy(items = nextItems) }
        }
    }

    private fun loadCachedPage() {
        // Without a cached page the state keeps its defaults.
        val cachedPage = repository.cachedPage(messageTab) ?: return
        uiStateFlow.update { state ->
            state.copy(
                items = cachedPage.messages,
                pageNo = cachedPage.pageNo,
                hasMore = cachedPage.hasMore,
                isInitialLoading = false,
                isPageLoading = false,
                isRefreshing = false,
            )
        }
    }

    private fun loadPage(
        pageNo: Int,
        forceRefresh: Boolean,
        append: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val page = repository.fetchPage(
                    tab = messageTab,
                    pageNo = pageNo,
                    forceRefresh = forceRefresh,
                )
                // pageNo and hasMore are taken from the returned page, not from the requested
                // number.
                uiStateFlow.update { state ->
                    state.copy(
                        items = mergeLists(
                            currentItems = state.items,
                            incomingItems = page.messages,
                            append = append,
                            forceRefresh = forceRefresh,
                        ),
                        pageNo = page.pageNo,
                        hasMore = page.hasMore,
                        isInitialLoading = false,
                        isPageLoading = false,
                        isRefreshing = false,
                    )
                }
            } catch (_: Exception) {
                // On failure the items, pageNo and hasMore stay as they were and only the flags
                // clear, so the next loadNextPage asks for the same page again.
                uiStateFlow.update { state ->
                    state.copy(
                        isInitialLoading = false,
                        isPageLoading = false,
                        isRefreshing = false,
                    )
                }
            }
        }
    }

    private fun mergeLists(
        currentItems: List<SiteMessageModel>,
        incomingItems: List<SiteMessageModel>,
        append: Boolean,
        forceRefresh: Boolean,
    ): List<SiteMessageModel> = when {
        // Appending keeps the current order and drops incoming ids already present; current 1,2,3
        // plus incoming 3,4 gives 1,2,3,4.
        append -> {
            val existingIds = currentItems.mapTo(hashSetOf(), SiteMessageModel::id)
            currentItems + incomingItems.filterNot { it.id in existingIds }
        }
        // A forced refresh or an empty list takes the fetched items as they are, so read flags
        // held only locally are lost.
        forceRefresh || currentItems.isEmpty() -> incomingItems.toList()
        else -> {
            // Keep the read state already known for messages that are on screen.
            val existingById = currentItems.associateBy { it.id }
            incomingItems.map { message ->
                val existing = existingById[message.id]
                // Read state only moves from unread to read: a listed read message arriving unread
                // stays read, never the reverse.
                if (existing != null && existing.isRead && !message.isRead) {
                    message.copy(isRead = existing.isRead)
                } else {
                    message
                }
            }
        }
    }

    private fun markMessageReadIfUnread(message: SiteMessageModel) {
        // The listed copy decides whether the message is already read; the argument is used only
        // when its id is not in the list.
        val cachedMessage = uiStateFlow.value.items.firstOrNull { it.id == message.id } ?: message
        if (cachedMessage.isRead) return
        repository.markMessageAsRead(cachedMessage)
    }
}

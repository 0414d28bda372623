/*
 * Builds the cashier's list of payment-method rows, tracks which row is selected, and drives a
 * shared player for help videos. start resets the repositories and launches fetchPaymentMethods on
 * the IO dispatcher. That path maps each method, or each of its saved cards, to a MethodItem,
 * groups and sorts the rows, restores the last saved selection and publishes the results on the
 * main thread. Later taps go through selectCardItem or selectMethodItem, which rewrite
 * _displayItems and _selectedItem and send one-shot events through rendezvous channels. The player
 * is created lazily, reused across videos and released in onCleared.
 */
package ua.ralnorex.cosmos.ui.payment

import android.content.Context
import android.graphics.Color

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.example.cardscanner.scanner.CardDetails
import com.ralmetro.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CardInfo
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodV4
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem
import ua.ralnorex.cosmos.ui.payment.entity.CashierUI
import ua.ralnorex.cosmos.ui.payment.entity.MethodGroupHead
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType
import ua.ralnorex.cosmos.ui.payment.entity.PaymentMethodParentItem
import ua.ralnorex.cosmos.ui.payment.entity.VideoItem
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.isTrue
import ua.gartevan.cosmos.utils.maskAllButLast4

class CashierShareViewModel(
    private val cosmosApp: CosmosApplication,
    private val localizationManager: LocalizationManager,
    val cashierRepository: CashierRepository,
    private val couponRepository: CouponRepository,
    private val activitiesRepository: ActivitiesRepository,
) : BasePaymentCommonViewModel() {

    var requestDepositCallParam: RequestDepositCallParam2? = null

    private val _methodsState = MutableStateFlow<List<PaymentMethodParentItem>>(emptyList())
    private val _displayItems = MutableStateFlow<List<PaymentMethodParentItem>>(emptyList())
    val displayItemsFlow: StateFlow<List<PaymentMethodParentItem>> = _displayItems.asStateFlow()

    val methodsFlow: StateFlow<List<PaymentMethodParentItem>> = _methodsState.asStateFlow()
    /**
     * Holds the selected row separately from the isSelected flags in _displayItems;
     * selectMethodItem compares against this value, not against the list.
     */
    private val _selectedItem = MutableLiveData<MethodItem?>()
    val selectedItemLiveData: LiveData<MethodItem?> get() = _selectedItem
    /**
     * Every Channel here is created with the default rendezvous capacity, so each send suspends
     * until a collector receives it. This is why every send is launched in viewModelScope instead
     * of being made by the caller.
     */
    private val selectItemChannel = Channel<MethodItem?>()

    val selectItemFlow: Flow<MethodItem?> =
        selectItemChannel.receiveAsFlow()

    private val reselectEventChannel = Channel<Unit>()
    val reselectEventFlow: Flow<Unit> = reselectEventChannel.receiveAsFlow()

    private val paymentDialogChannel = Channel<Unit>()
    val paymentDialogFlow: Flow<Unit> = paymentDialogChannel.receiveAsFlow()

    /**
     * Written by showPaymentDialog and by a successful load in fetchPaymentMethods.
     */
    private val paymentDialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    var exoPlayer: ExoPlayer? = null
        private set

    private var currentVideoUrl: String? = null

    var playerView: PlayerView? = null
        private set

    var savedUniqueId: String = ""
    var pendingSwitch = false
    var videoPlaybackEnabled = false
    var pendingUniqueId: String? = null
    private var switchCardMode = false

    /**
     * Sets the private visibility flag directly, unlike sendShowPaymentDialogEvent, which sends a
     * one-shot event on paymentDialogFlow.
     */
    fun showPaymentDialog() {
        paymentDialogVisible.value = true
    }

    fun sendShowPaymentDialogEvent() {
        viewModelScope.launch { paymentDialogChannel.send(Unit) }
    }

    /**
     * The currently selected row is read from _displayItems rather than _selectedItem. This path
     * does not save the choice to preferences and sends no channel events.
     */
    fun selectCardItem(newSelect: CardNumberItem) {
        val oldSelect =
            _displayItems.value.filterIsInstance<MethodItem>().find { it.isSelected }

        // Tapping the card that is already selected changes nothing.
        if (oldSelect?.uniqueId == newSelect.methodUniqueId) return

        val updated = _displayItems.value.map { item ->
            when (item) {
                is MethodGroupHead -> item
                is MethodItem -> when (item.uniqueId) {
                    // When oldSelect is null, this branch compares against null and matches no
                    // row, so only the new row is marked.
                    oldSelect?.uniqueId -> item.copy(isSelected = false)
                    newSelect.methodUniqueId -> item.copy(isSelected = true)
                    else -> item
                }
            }
        }

        // _selectedItem changes only if some row ends up selected. If newSelect.methodUniqueId
        // matches no row, the old row is still cleared, but _selectedItem keeps its previous
        // value.
        updated.filterIsInstance<MethodItem>()
            .find { it.isSelected }
            ?.let { _selectedItem.value = it }

        _displayItems.value = updated
    }

    /**
     * Marks exactly the row whose uniqueId matches and clears all other rows. With isForce, the
     * list is rewritten even when the same row is already selected.
     */
    fun selectMethodItem(
        uniqueId: String,
        failedPaymentType: String? = null,
        failedId: String? = null,
        isForce: Boolean = false,
        isSwitchCard: Boolean = false
    ) {
        logDebug("fifi selectMethodItem targetMethodName=$uniqueId isSwitchCard=$isSwitchCard")
        // Remembered for isNotSwitchMode until the next call.
        switchCardMode = isSwitchCard

        val selectedItem = _selectedItem.value
        if (selectedItem?.uniqueId != uniqueId || isForce) {
            val updated = _displayItems.value.map { item ->
                when (item) {
                    is MethodGroupHead -> item
                    is MethodItem -> item.copy(isSelected = item.uniqueId == uniqueId)
                }
            }
            _displayItems.value = updated

            updated.filterIsInstance<MethodItem>()
                .find { it.isSelected }
                ?.let { item ->
                    saveLastPaymentMethod(item.uniqueId)
                    // The failure details are attached only to the _selectedItem copy. The row
                    // stored in _displayItems does not carry them.
                    _selectedItem.value = item.copy(
                        failedPaymentType = failedPaymentType,
                        failedId = failedId
                    )
                    // While a switch is pending, the newly chosen id is recorded so that
                    // isSwitchPendingFor and consumePendingSelection can compare callers against
                    // it.
                    if (pendingSwitch) pendingUniqueId = uniqueId
                    // selectItemFlow fires only when a different row was already selected. The
                    // first selection and forced reselection of the same row do not emit here.
                    if (selectedItem != null && selectedItem.uniqueId != uniqueId) {
                        viewModelScope.launch { selectItemChannel.send(item) }
                    }
                }
        }

        // Sent on every call, even when nothing changed.
        viewModelScope.launch { reselectEventChannel.send(Unit) }
    }

    val isNotSwitchMode get() = !switchCardMode

    /**
     * Only logs the new type; no state changes.
     */
    fun onDepositMethodTypeChanged(targetType: MethodItemType) {
        logDebug("fifi selectMethodItem changeDepositMethodType=$targetType")
    }

    fun onScanCardSelected(cardDetails: CardDetails) {
        viewModelScope.launch {
            scannedCardChannel.send(cardDetails)
        }
    }

    /**
     * Declared after its first use in the class body, but onScanCardSelected can only run after
     * construction, so the channel is already initialized by then.
     */
    private val scannedCardChannel = Channel<CardDetails>()
    val scannedCardFlow: Flow<CardDetails> = scannedCardChannel.receiveAsFlow()

    /**
     * Example: pendingSwitch is true and pendingUniqueId is "A". Caller "B" gets true, while
     * caller "A" and any call with pendingUniqueId null get false.
     */
    fun isSwitchPendingFor(callerUniqueId: String): Boolean {
        val result = pendingSwitch && pendingUniqueId != null && pendingUniqueId != callerUniqueId
        return result
    }

    /**
     * Only the caller whose id was recorded can clear the pending switch. Other callers leave both
     * fields untouched and get false.
     */
    fun consumePendingSelection(callerUniqueId: String): Boolean {
        if (pendingUniqueId == callerUniqueId) {
            pendingSwitch = false
            pendingUniqueId = null
            return true
        }
        return false
    }

    /**
     * Called before initPlayerView, because the view binds exoPlayer once at creation and is never
     * rebound after that.
     */
    private fun initPlayer(context: Context) {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build()
        }
    }

    private fun initPlayerView(context: Context) {
        if (playerView == null) {
            // Built on the application context passed in by preparePlayer, so the same view can be
            // reattached across screens until onCleared.
            playerView = PlayerView(context).apply {
                player = exoPlayer
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                useController = true
                controllerShowTimeoutMs = 2000
                controllerHideOnTouch = true
                controllerAutoShow = false
                setShowFastForwardButton(false)
                setShowRewindButton(false)
                setShowNextButton(false)
                setShowPreviousButton(false)
                setBackgroundColor(Color.BLACK)
            }
        }
    }

    /**
     * For the URL already loaded, playback only rewinds to 0 without reloading. A new URL stops
     * the player, loads and prepares the item, and leaves it paused; starting playback is left to
     * the player controls.
     */
    private fun playVideo(videoUrl: String) {
        exoPlayer?.let { player ->
            if (currentVideoUrl == videoUrl) {
                player.seekTo(0)
                return
            }

            currentVideoUrl = videoUrl
            player.stop()
            player.setMediaItem(MediaItem.fromUri(videoUrl))
            player.prepare()
            player.setPlayWhenReady(false)
        }
    }

    fun preparePlayer(videoUrl: String): ExoPlayer? {
        logDebug("fifi preparePlayer videoUrl=$videoUrl")
        initPlayer(cosmosApp.applicationContext)
        initPlayerView(cosmosApp.applicationContext)
        playVideo(videoUrl)
        return exoPlayer
    }

    fun stopPlayback() {
        // Clearing the URL makes the next preparePlayer reload the media even when the URL is the
        // same.
        currentVideoUrl = null
        exoPlayer?.apply {
            stop()
            clearMediaItems()
            setPlayWhenReady(false)
        }
    }

    /**
     * Releases the player and drops both references, so a later preparePlayer on this instance
     * would build a new player and view.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        playerView = null
    }

    /**
     * Only methods whose paymentType is "1" count, and their educationalVideoUrl must pass
     * CashierHelpVideoResolver.isValidUrl.
     */
    fun hasHelpVideoMethod(): Boolean = getPaymentMethods().any {
        it.paymentType == "1" && CashierHelpVideoResolver.isValidUrl(it.educationalVideoUrl)
    }

    fun isHelpVideoAvailable(): Boolean =
        CashierHelpVideoResolver.isValidUrl(_selectedItem.value?.educationalVideoUrl)

    /**
     * Collects two candidates, the selected row's video and the first qualifying type-"1" method's
     * video, and lets CashierHelpVideoResolver.resolveVideoUrl choose between them.
     */
    fun findHelpVideoUrl(): String? {
        val selected = _selectedItem.value
        val anyMethodUrl = getPaymentMethods()
            .firstOrNull {
                it.paymentType == "1" &&
                        CashierHelpVideoResolver.isValidUrl(it.educationalVideoUrl)
            }
            ?.educationalVideoUrl
        return CashierHelpVideoResolver.resolveVideoUrl(selected?.educationalVideoUrl, anyMethodUrl)
    }

    fun playHelpVideoIfAvailable(): Boolean {
        val url = findHelpVideoUrl()
        // The URL is trimmed before loading. Without a usable URL, any playing video is stopped
        // and cleared instead.
        return if (CashierHelpVideoResolver.isValidUrl(url)) {
            preparePlayer(url!!.trim())
            true
        } else {
            stopPlayback()
            false
        }
    }

    /**
     * Rows are keyed with an empty token, so every saved card of one method collapses into a
     * single VideoItem. Repository order is kept.
     */
    fun getVideoItems(): List<VideoItem> {
        return getPaymentMethods()
            .filter { it.paymentType == "1" && CashierHelpVideoResolver.isValidUrl(it.educationalVideoUrl) }
            .distinctBy { uniqueIdOf(it) }
            .map { method ->
                VideoItem(
                    uniqueId = uniqueIdOf(method),
                    uiVideoUrl = method.educationalVideoUrl.orEmpty().trim(),
                    name = localizedMethodName(method.name)
                )
            }
    }

    private fun uniqueIdOf(item: PaymentMethodV4): String =
        buildMethodUniqueId(item.paymentType, item.id, "")

    /**
     * Looks up "payment_method_<name>" and falls back to the raw method name when the key is
     * missing.
     */
    private fun localizedMethodName(name: String): String =
        localizationManager.getLocalizationMap()["payment_method_$name"] ?: name

    fun getPaymentMethods(): List<PaymentMethodV4> = cashierRepository.paymentMethods

    /**
     * Resets run synchronously before the IO coroutine starts, so the fetch never sees stale
     * repository, coupon or video state. showLoading is set first because the reset and launch
     * happen on the calling thread.
     */
    fun start(showLoading: MutableLiveData<Boolean>) {
        showLoading.value = true

        cashierRepository.clear()
        activitiesRepository.resetStates()
        couponRepository.reset()
        stopPlayback()

        viewModelScope.launch(Dispatchers.IO) {
            logDebug("fifi --> getPaymentMethodsRequest start")

            try {
                fetchPaymentMethods(showLoading)
            } catch (e: Throwable) {
                logDebug("fifi cashier start error=${e.message}")
                // handleFailure switches to the main thread to hide progressVisible.
                handleFailure(e)
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Every LiveData and StateFlow write below is wrapped in
     * withContext(Dispatchers.Main).
     */
    private suspend fun fetchPaymentMethods(showLoading: MutableLiveData<Boolean>) {
        val methodV4List = cashierRepository.fetchPaymentMethodsV4()
        logDebug("fifi fetchPaymentMethods $methodV4List")

        val items = groupMethodItems(mapToMethodItems(methodV4List))

        // An empty default means no row matches when nothing was saved.
        val savedName = cosmosApp.secureSharedPreferences.getString(
            "last_payment_method_name_v3", ""
        )

        val methodItemsWithSelection = items.map { item ->
            if (item is MethodItem)
                item.copy(isSelected = item.uniqueId == savedName)
            else
                item
        }

        val newList = ArrayList(methodItemsWithSelection)

        var selectItem =
            methodItemsWithSelection.filterIsInstance<MethodItem>().firstOrNull { it.isSelected }

        // Example: the saved id is "X", but no row has it. With rows [A (previously used), B
        // (recommended)], A is chosen. Because groupMethodItems sorts previously used rows by
        // descending recentUsageTime, this picks the most recent one.
        if (selectItem == null) {
            // Fall back to a previously used, then a recommended, then the first method
            selectItem = items.filterIsInstance<MethodItem>().find { it.isSelected }
                ?: items.filterIsInstance<MethodItem>().find { it.previouslyUsedFlag }
                ?: items.filterIsInstance<MethodItem>().find { it.recommended }
                ?: items.filterIsInstance<MethodItem>().firstOrNull()

            val selectedItems = items.map { item ->
                if (item is MethodItem)
                    item.copy(isSelected = item.uniqueId == selectItem?.uniqueId)
                else
                    item
            }

            newList.clear()
            newList.addAll(selectedItems)
        }

        // Reached only when the fetched list produced no rows. The list is published and loading
        // hidden, but no dialog is shown and no selection event is sent.
        if (selectItem == null) {
            logError("fifi selectItem is null")
            withContext(Dispatchers.Main) {
                _displayItems.value = newList
                showLoading.value = false
            }
        } else {
            // Re-saves the choice so a fallback selection becomes the remembered one for the next
            // start.
            saveLastPaymentMethod(selectItem.uniqueId)

            logDebug("fifi fetchPaymentMethods 00")
            withContext(Dispatchers.Main) {
                paymentDialogVisible.value = true
                _displayItems.value = newList
                _selectedItem.value = selectItem
                // The rendezvous send suspends until selectItemFlow is collected, so showLoading
                // is cleared only after a collector has taken the item.
                selectItemChannel.send(selectItem)
                showLoading.value = false
            }
        }
    }

    private fun saveLastPaymentMethod(name: String) {
        cosmosApp.secureSharedPreferences.edit {
            putString("last_payment_method_name_v3", name)
        }
    }

    /**
     * Each saved card becomes its own row. A method with no cards, or an empty card list, becomes
     * one row.
     */
    private fun mapToMethodItems(methodV4List: List<PaymentMethodV4>): List<MethodItem> {
        val result = mutableListOf<MethodItem>()

        methodV4List.forEach { item ->

            val hasMultipleOptions = hasMultipleOptions(item, methodV4List)

            val cardInfo = item.cardInfo
            if (!cardInfo.isNullOrEmpty()) {
                cardInfo.forEach { card ->
                    result.add(mapCardToItem(item, hasMultipleOptions, card))
                }
            } else {
                result.add(mapMethodToItem(item, hasMultipleOptions))
            }
        }

        return result
    }

    /**
     * Adds this method's card count to the size of the whole method list. Example: a single method
     * with one card gives 1 + 1 = 2, so the result is true. The same method with no cards gives 0
     * + 1 = 1, so the result is false.
     */
    private fun hasMultipleOptions(
        methodV4: PaymentMethodV4,
        methodV3List: List<PaymentMethodV4>
    ): Boolean {
        val cardsCount = methodV4.cardInfo?.size ?: 0
        val methodsCount = methodV3List.size
        return (cardsCount + methodsCount) > 1
    }

    private fun mapCardToItem(
        item: PaymentMethodV4,
        canChangeMethod: Boolean,
        card: CardInfo
    ): MethodItem {
        return mapToUiItem(item, canChangeMethod, card)
    }

    private fun mapMethodToItem(item: PaymentMethodV4, canChangeMethod: Boolean): MethodItem {
        return mapToUiItem(item, canChangeMethod, null)
    }

    private fun mapToUiItem(
        item: PaymentMethodV4,
        canChangeMethod: Boolean,
        cardInfo: CardInfo?
    ): MethodItem {
        // Card rows get the card token in their id and plain method rows get an empty token. This
        // keeps the rows distinct and lets them match the saved "last_payment_method_name_v3"
        // value.
        val token = cardInfo?.token ?: ""
        val uniqueId = buildMethodUniqueId(item.paymentType, item.id, token)
        // The formatted maximum amount and the currency are passed together as the argument of the
        // R.string.iT text.
        val maxAmountText = CashierCalculateUtils.formatStringAmount(item.maxAmount).let {
            localizationManager.getText(R.string.iT, "$it ${item.currency}")
        }
        // Description lookup below uses the "method_description_<name>" key the same way, falling
        // back to item.description.
        val localizedName = localizationManager.getLocalizationMap()["payment_method_${item.name}"]
            ?: item.name
        // Previously used cards show their masked number instead of the method name
        val uiName = cardInfo?.token?.takeIf { item.previouslyUsedFlag }?.maskAllButLast4() ?: localizedName
        logDebug("fifi mapToUiItem ${item.name} uiName=$uiName")
        return MethodItem(
            uniqueId,
            item.paymentType,
            item.id,
            item.name,
            item.type,
            uiName,
            (localizationManager.getLocalizationMap()["method_description_${item.name}"]
                ?: item.description),
            item.iconLink,
            item.currency,
            item.minAmount,
            item.maxAmount,
            item.recommended.isTrue(),
            cardInfo == null && item.recommended.isTrue(),
            maxAmountText,
            item.previouslyUsedFlag,
            item.maxLimitAmount,
            CashierUI.getDrawableResFor(item.type, item.name),
            false,
            canChangeMethod,
            item.recentUsageTime,
            item.position,
            item.educationalVideoUrl,
            cardInfo,
        )
    }

    /**
     * Headers appear only when previously used rows exist. Example: 2 used and 3 other rows give
     * [head, u1, u2, head, o1, o2, o3]. With no used rows, the result is just the sorted rows with
     * no headers. With only used rows, there is one header and no "other" header.
     */
    fun groupMethodItems(originalList: List<MethodItem>): List<PaymentMethodParentItem> {
        val grouped = mutableListOf<PaymentMethodParentItem>()

        val sortedItems = originalList.sortedWith { item1, item2 ->
            compareMethodItems(item1, item2)
        }

        val previouslyUsedMethods = sortedItems.filter { it.previouslyUsedFlag }
        val otherMethods = sortedItems.filter { !it.previouslyUsedFlag }

        if (previouslyUsedMethods.isNotEmpty()) {
            grouped.add(
                MethodGroupHead(
                    MethodGroupHead.getGroupHeadId() + ":previouslyUsedFlag",
                    localizationManager.getText(R.string.aW),
                    true
                )
            )
            grouped.addAll(previouslyUsedMethods)

            if (otherMethods.isNotEmpty()) grouped.add(
                MethodGroupHead(
                    MethodGroupHead.getGroupHeadId() + ":other",
                    localizationManager.getText(R.string.sS),
                    false
                )
            )
        }

        if (otherMethods.isNotEmpty()) {
            grouped.addAll(otherMethods)
        }

        return grouped
    }

    /**
     * Previously used rows sort first, with the newest recentUsageTime first. All other rows sort
     * by ascending position.
     */
    private fun compareMethodItems(item1: MethodItem, item2: MethodItem): Int {
        if (item1.previouslyUsedFlag != item2.previouslyUsedFlag) {
            return if (item1.previouslyUsedFlag) -1 else 1
        }

        if (item1.previouslyUsedFlag) {
            return item2.recentUsageTime.compareTo(item1.recentUsageTime)
        } else {
            return item1.position.compareTo(item2.position)
        }
    }

    /**
     * Only hides progressVisible on the main thread. The error itself has already been logged by
     * start.
     */
    private suspend fun handleFailure(e: Throwable) {
        withContext(Dispatchers.Main) {
            progressVisible.value = false
        }
    }
}

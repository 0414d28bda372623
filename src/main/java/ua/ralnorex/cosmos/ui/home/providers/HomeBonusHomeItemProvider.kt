/*
 * Builds and keeps one BonusHomeItem for the home feed, backed by LiveData fields that the
 * provider updates. getOrCreateItem starts collectors on the given scope for the bonus task,
 * account completion, open positions and language changes; each calls refresh, which works out the
 * AccountStatus again and clears the loading flag. Equity and P/L come in separately through
 * updateHomeBonus. clear cancels the collectors and drops the item, so the next getOrCreateItem
 * starts them again. On the view side, the delegate observes the bound item's four LiveData and
 * passes each value to HomeBonusCardAdapter. That adapter picks the guest, activated or task
 * layout from the status.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeBonusActivatedAccountBinding
import com.ralmetro.android.databinding.HomeBonusFullRegistrationItemBinding
import com.ralmetro.android.databinding.HomeBonusGuestItemBinding
import com.ralmetro.android.databinding.HomeBonusItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.home.items.AccountStatus
import ua.ralnorex.cosmos.ui.home.items.BonusHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeAmount
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.isGuestLogin
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setVisibleOrGone

/**
 * Builds the account status card at the top of the home feed: the registration step the customer
 * has reached, the current bonus task, and the equity and P/L the toolbar pushes through
 * updateHomeBonus. Like SearchHomeItemProvider it is not a feed option, so HomeViewModel asks for
 * it directly.
 */
class HomeBonusHomeItemProvider(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
    private val bonusV2Manager: BonusV2Manager,
    private val positionsRepository: PositionsRepository,
) {

    /**
     * Null before the first call and after clear; otherwise the item returned by every
     * getOrCreateItem.
     */
    private var item: HomeItem? = null
    /**
     * The collector jobs of the current item; all of them are cancelled by clear.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * These fields outlive clear, so a rebuilt item starts from the last status, task, amount and
     * count.
     */
    private val accountStatus = CosmosLiveData<AccountStatus>()
    private val accountTask = CosmosLiveData<AccountTaskModel?>()
    private val equityAndPL = CosmosLiveData<HomeAmount>()
    private val openPositions = CosmosLiveData<Int>()
    /**
     * True until the first refresh; the delegate hides the card list while it is true.
     */
    private val loading = CosmosLiveData(true)

    /**
     * The first call builds the item and starts its jobs; later calls return it until clear().
     */
    fun getOrCreateItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem = item ?: createHomeItem(scope).also { item = it }

    private fun createHomeItem(scope: CoroutineScope): HomeItem {
        // The task is stored before refresh, because resolveAccountStatus reads accountTask.value.
        jobs.add(scope.launch {
            bonusV2Manager.accountTaskFlow.collect { task ->
                accountTask.setValueIfChanged(task)
                refresh()
            }
        })
        // Completion changes hold no value here; they only trigger a new status.
        jobs.add(scope.launch {
            cosmosAccountsDataManager.completionFlowData.collect { refresh() }
        })
        // Any value that is not a Collection counts as 0 open positions.
        jobs.add(scope.launch {
            positionsRepository.getPositions().collect { positions ->
                openPositions.setValueIfChanged((positions as? Collection<*>)?.size ?: 0)
                refresh()
            }
        })
        // The language job is kept with the others, so clear cancels it too.
        jobs.add(scope.doOnLanguageChange(languageChangeStreamOwner) { refresh() })
        // The item gets the provider's own LiveData instances, so later writes here reach the
        // bound view directly.
        return BonusHomeItem(accountStatus, accountTask, equityAndPL, openPositions, loading)
    }

    /**
     * Works the status out again from the account and bonus state already held.
     */
    suspend fun refresh() {
        // Reads state already held, so the result depends on what the collectors stored before
        // this call.
        val status = resolveAccountStatus()
        logDebug(this, "HomeBonusHomeItemProvider refresh status = $status")
        accountStatus.setValueIfChanged(status)
        // Cleared on the first refresh and never set back to true.
        loading.setValueIfChanged(false)
    }

    /**
     * The first step the customer has not finished decides the status; a guest or demo account
     * never gets past its own state.
     */
    private fun resolveAccountStatus(): AccountStatus = when {
        // Branches are tried in order and the first match wins: a demo account with no deposit is
        // still DEMO_ACCOUNT. A null kyc or deposit state does not count as incomplete. With no
        // position count yet, 0 open positions and a basic task, the result is
        // INCOMPLETE_FIRST_TRADE.
        app.isGuestLogin() -> AccountStatus.GUEST
        app.isDemoAccount() -> AccountStatus.DEMO_ACCOUNT
        bonusV2Manager.kycToKyc2State().value == false -> AccountStatus.INCOMPLETE_REGISTRATION
        !accountRepository.isAccountActive -> AccountStatus.INCOMPLETE_KYC
        bonusV2Manager.depositState().value == false -> AccountStatus.INCOMPLETE_FIRST_DEPOSIT
        (openPositions.value ?: 0) == 0 && accountTask.value?.isBasicTask() == true -> AccountStatus.INCOMPLETE_FIRST_TRADE
        else -> AccountStatus.ACTIVATED
    }

    /**
     * Called by the toolbar account state with the same values it shows, already formatted.
     */
    fun updateHomeBonus(
        amount: CharSequence,
        diff: CharSequence,
        direction: PriceChangeDirection,
        isNeedToForceClose: Boolean,
        marginMessage: CharSequence
    ) {
        // postValue delivers on the main thread later, so this may be called from any thread.
        equityAndPL.postValue(HomeAmount(amount, diff, direction, isNeedToForceClose, marginMessage))
    }

    fun clear() {
        // Only the cached item and the jobs are reset; the LiveData values stay.
        item = null
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}

/**
 * The account status card. A guest sees the sign-up card, an activated account its equity and
 * P/L, and every other status the current bonus task with its action.
 */
fun createHomeBonusDelegate(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication,
    navAssistant: NavAssistant,
    analyticsManager: BaseAnalyticsManager,
    accountRepository: AccountRepository
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<BonusHomeItem, HomeItem, HomeBonusItemBinding>(
    { inflater, parent -> HomeBonusItemBinding.inflate(inflater, parent, false) }
) {
    // Each view holder gets its own inner adapter holding at most one card.
    val cardAdapter = HomeBonusCardAdapter(navAssistant)
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = cardAdapter

    // The item whose LiveData this holder observes now; null after unobserve.
    var boundItem: BonusHomeItem? = null
    val statusObserver = Observer<AccountStatus?> { status ->
        logDebug("HomeBonus status = $status loaded = ${accountRepository.isAccountLoaded}")
        cardAdapter.status = status
    }
    val taskObserver = Observer<AccountTaskModel?> { task -> cardAdapter.task = task }
    val amountObserver = Observer<HomeAmount?> { amount -> cardAdapter.amount = amount }
    // The card list shows only when loading is done and the bound item is visible; a null loading
    // value counts as done.
    val loadingObserver = Observer<Boolean?> { loading ->
        binding.recyclerView.setVisibleOrGone(loading != true && item.isVisible)
    }

    // Observers are tied to the outer lifecycleOwner, not the holder, so they must be removed from
    // the old item before the holder serves another one.
    fun unobserve() {
        boundItem?.let { old ->
            old.accountStatus.removeObserver(statusObserver)
            old.accountTaskModel.removeObserver(taskObserver)
            old.equityAndPLLiveData.removeObserver(amountObserver)
            old.showLoadingLiveData.removeObserver(loadingObserver)
        }
        boundItem = null
    }

    bind {
        // Removes the old item's observers before observing the new one, so two items never feed
        // the same card.
        unobserve()
        boundItem = item
        item.accountStatus.observe(lifecycleOwner, statusObserver)
        item.accountTaskModel.observe(lifecycleOwner, taskObserver)
        item.equityAndPLLiveData.observe(lifecycleOwner, amountObserver)
        item.showLoadingLiveData.observe(lifecycleOwner, loadingObserver)
    }

    // A recycled holder stops observing, so a holder off screen receives no updates.
    onViewRecycled { unobserve() }
}

/**
 * Holds the one card the current status calls for; any change of status, task or amount rebinds
 * it.
 */
private class HomeBonusCardAdapter(
    private val navAssistant: NavAssistant
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every setter rebinds the whole adapter; a status change can switch the view type, for
     * example from GUEST to ACTIVATED.
     */
    var status: AccountStatus? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var task: AccountTaskModel? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var amount: HomeAmount? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No row until the first status arrives.
     */
    override fun getItemCount(): Int = if (status == null) 0 else 1

    override fun getItemViewType(position: Int): Int = when (status) {
        AccountStatus.GUEST -> VIEW_TYPE_GUEST
        AccountStatus.ACTIVATED -> VIEW_TYPE_ACTIVATED
        else -> VIEW_TYPE_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = when (viewType) {
            VIEW_TYPE_GUEST -> HomeBonusGuestItemBinding.inflate(inflater, parent, false)
            VIEW_TYPE_ACTIVATED -> HomeBonusActivatedAccountBinding.inflate(inflater, parent, false)
            else -> HomeBonusFullRegistrationItemBinding.inflate(inflater, parent, false)
        }
        // The binding is kept in the view tag; onBindViewHolder picks its branch from the
        // binding's type.
        return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val binding = holder.itemView.tag) {
            is HomeBonusGuestItemBinding -> binding.root.setOnClickListener {
                navAssistant.navigate(
                    NavLogout(
                        destination = LogoutDestination.SIGN_UP,
                        hideBack = true,
                        ifNeedConfirmationDialog = false,
                    )
                )
            }

            is HomeBonusActivatedAccountBinding -> {
                val current = amount
                binding.valueView.text = current?.equity
                binding.captionView.text = current?.pl
                // A missing amount falls back to the NONE color.
                binding.captionView.setPriceChangeColor(current?.priceChange ?: PriceChangeDirection.NONE)
                binding.footerView.text = current?.warningMessage
                binding.footerView.setVisibleOrGone(current?.warningVisible == true)
            }

            is HomeBonusFullRegistrationItemBinding -> {
                val current = task
                binding.titleView.text = current?.message
                binding.subtitleView.text = current?.buttonText
                binding.subtitleView.setVisibleOrGone(!current?.buttonText.isNullOrEmpty())
                // The bonus shows only when above 0: 0 or null hides it, and 5f shows as "5.0".
                binding.valueView.text = current?.bonusNum?.takeIf { it > 0f }?.toString()
                binding.valueView.setVisibleOrGone((current?.bonusNum ?: 0f) > 0f)
                binding.actionLayout.setOnClickListener {
                    // The listener uses the task held at bind time; since a task change rebinds,
                    // the click uses the current one. An Empty or null action does nothing.
                    current?.action?.takeIf { it != Empty }?.let { navAssistant.navigate(it) }
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_GUEST = 0
        private const val VIEW_TYPE_TASK = 1
        private const val VIEW_TYPE_ACTIVATED = 2
    }
}

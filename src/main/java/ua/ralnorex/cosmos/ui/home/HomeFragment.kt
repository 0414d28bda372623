/*
 * Runs the home screen: a two-page pager with custom tabs, a toolbar that differs for guest and
 * signed-in users, and a router that turns navigation actions into screens, dialogs or tab
 * switches. onBindingCreated wires everything up. It sets up listeners and the pager, then
 * collects several streams for the life of the view: accounts, navigation actions, the guest
 * guide, favourites sync and the selected tab index. The selected index lives in HomeViewModel, so
 * tab clicks and programmatic switches both pass through it before the pager moves. The pager
 * adapter and tab mediator belong to one view instance and are dropped in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.SyncCompleteData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.common.graph.nav.params.ArticleTCParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.core.action.navigation.OpenAnalysisDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenCategoryDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenCategorySearch
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenCustomizeHomeFeed
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenFavorites
import ua.ralnorex.cosmos.core.action.navigation.OpenHomeCrypto
import ua.ralnorex.cosmos.core.action.navigation.OpenHomeTaskCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsCalendar
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsNews
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenMessageCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.action.navigation.OpenUserInfoAction
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.common.observeSources
import ua.ralnorex.cosmos.ui.home.feed.CustomizeHomeFeedFragment
import ua.ralnorex.cosmos.ui.message.badge.MessageBadgeManager
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsViewModel
import ua.ralnorex.cosmos.ui.task.dialog.GuestUserGuideDialog
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.AccountMetricsDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.Dropdown
import ua.ralnorex.cosmos.ui.toolbar.component.GiftButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.Label
import ua.ralnorex.cosmos.ui.toolbar.component.NotificationListButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBgBox
import ua.ralnorex.cosmos.ui.toolbar.component.SearchButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotParams
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.isGuestUser
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

internal class HomeFragment : ToolbarFragment<FragmentHomeBinding>(), RootTabFragment, DialogControllerProvider {

    /**
     * Created at most once per view, because setupViewPager checks for null. It is cleared in
     * onDestroyView so the next view gets a fresh adapter.
     */
    private var viewPagerAdapter: HomeViewPagerAdapter? = null
    /**
     * Kept so it can be detached before a new mediator is attached, and again when the view is
     * destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Koin builds this view model with HomeTabType.DEFAULT as its construction parameter.
     */
    private val homeViewModel by viewModel<HomeViewModel> { parametersOf(HomeTabType.DEFAULT) }
    private val myAccountsViewModel by viewModel<MyAccountsViewModel>()
    /**
     * Injected instead of view-model scoped. It is used only by navigateAction to start POI or POR
     * verification.
     */
    private val sumsubSdkViewModel by inject<SumsubSdkViewModel>()
    private val messageBadgeManager by inject<MessageBadgeManager>()
    private val messageRepository by inject<MessageRepository>()

    override val layoutId: Int = R.layout.fragment_home

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * The pager and mediator are built before the selected-index collector starts, because
     * syncPage reads binding.viewPager as soon as the first index arrives.
     */
    override fun onBindingCreated(binding: FragmentHomeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        toolbarManager?.clearOutlineProvider()
        setupListeners()
        setupViewPager()

        // The observer comes from getOrCreateTriggerObserver in the base class and is bound to the
        // view lifecycle.
        homeViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        myAccountsViewModel.let { vm ->
            watchInViewLifecycle(vm.accountRepository.observeAccounts(RequestParams(vm))) { accountsResponse ->
                vm.realtimeAccounts = (accountsResponse as? AccountsResponseTO)?.accounts
                // Both lists may be null. realtimeAccounts is null when the emission is not an
                // AccountsResponseTO, and updatedAccounts is null when no details are cached.
                // updateAccountsList receives both as they are.
                val detailsResp = vm.tradingAccountsManager.getAccountDetails()
                val updatedAccounts = detailsResp?.accounts
                vm.updateAccountsList(updatedAccounts, vm.realtimeAccounts)
            }
        }

        // Actions from the view model take the same handle route as clicks in the UI, so every
        // destination is resolved in one place.
        watchInViewLifecycle(homeViewModel.getNavigationFlow()) { handle(it) }

        // The guide is shown only when enabled is exactly true. A null response or a null flag is
        // skipped.
        watchInViewLifecycle(homeViewModel.getGuestGuideFlow()) { response ->
            if (response?.enabled != true) return@watchInViewLifecycle
            DialogManager.showDialog<GuestUserGuideDialog>(
                fragmentManager = childFragmentManager,
                tag = "INSIDE_APP_VERSION_DIALOG",
                params = response
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts every time the view is resumed again and is cancelled when the
            // view leaves the resumed state. As a result, favourites are synced again on each
            // return to this screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.syncFavorites()
            }
        }

        // This is the only place the pager follows the stored index, whether the index came from a
        // tab click or from OpenHomeCrypto.
        watchInViewLifecycle(homeViewModel.getSelectedIndexFlow()) { index ->
            syncPage(binding, index)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both button arrays reuse the same gift and notification instances built above. Guests get a
     * search box, gift and notifications. Signed-in users get a platform label, an account
     * dropdown, gift, a search button and notifications.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        val giftImageButton = ImageButton(
            ImageButtonType.GIFT,
            GiftButtonDefaults()
        )

        val searchImageButton = ImageButton(
            ImageButtonType.SEARCH,
            SearchButtonDefaults("keep_onclick_listeners")
        )

        // The notification button follows toolbarActionButtonState, so its look is driven by the
        // view model.
        val userImageButton = ImageButton(
            ImageButtonType.NOTIFICATIONS,
            NotificationListButtonDefaults(),
            homeViewModel.toolbarActionButtonState
        )

        return if (app.isGuestUser()) {
            arrayOf(
                SearchBgBox(),
                giftImageButton,
                userImageButton,
            )
        } else {
            arrayOf(
                Label(
                    Label.Defaults(
                        textStyle = TextStyle.LABEL_10,
                        background = Round(R.attr.platformLabelColor, R.drawable.bg_platform_label),
                        textColorAttr = R.attr.platformLabelColor,
                        tag = "TradeToolbarPlatformLabel"
                    ),
                    viewState = homeViewModel.toolbarSecondaryTextState,
                    section = ToolbarSection.START
                ),
                Dropdown(
                    AccountMetricsDefaults(),
                    homeViewModel.toolbarDropdownState.apply {
                        // apply returns the same dropdown state after it starts observing the text
                        // and secondary text states for the view lifecycle. The dropdown therefore
                        // updates whenever either label changes.
                        observeSources(
                            viewLifecycleOwner,
                            homeViewModel.toolbarTextState,
                            homeViewModel.toolbarSecondaryTextState
                        )
                    },
                    section = ToolbarSection.START
                ),
                giftImageButton,
                searchImageButton,
                userImageButton,
            )
        }
    }

    /**
     * Dropping the adapter and detaching the mediator leaves nothing tied to the destroyed view.
     * setupViewPager rebuilds both on the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        viewPagerAdapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    private fun setupListeners() {
        // For guests, the title and message area are hidden, and both remaining tap targets lead
        // to the sign-up logout flow. Signed-in users get the user info, task centre and message
        // centre actions, a title bound to the hint text, and badge updates.
        if (app.isGuestUser()) {
            binding.titleText.isGone = true
            binding.constraintContainer.isGone = true
            binding.linearContainer.setOnClickListener { onLogoutClick() }
            binding.firstImage.setOnClickListener { onSignUpClick() }
        } else {
            binding.titleText.isGone = false
            binding.constraintContainer.isGone = false
            binding.firstImage.setOnClickListener { onTaskCenterClick() }
            binding.constraintContainer.setOnSingleClickListener {
                onMessageCenterClick()
            }
            binding.linearContainer.setOnClickListener { onUserInfoClick() }
            // The title shows the secondary text state's hint and follows it for as long as the
            // view lives.
            homeViewModel.toolbarSecondaryTextState.hint.observe(viewLifecycleOwner) { hint ->
                binding.titleText.text = hint
            }
            observeMessageBadge()
            syncMessageBadge()
        }
    }

    private fun onUserInfoClick() {
        handle(OpenUserInfoAction)
    }

    /**
     * Logs out to the sign-up destination with no back button and no confirmation dialog.
     */
    private fun onLogoutClick() {
        navAssistant.navigate(
            NavLogout(
                destination = LogoutDestination.SIGN_UP,
                hideBack = true,
                ifNeedConfirmationDialog = false,
            )
        )
    }

    private fun onSignUpClick() {
        navAssistant.navigate(
            NavLogout(
                destination = LogoutDestination.SIGN_UP,
                hideBack = true,
                ifNeedConfirmationDialog = false,
            )
        )
    }

    private fun onTaskCenterClick() {
        handle(OpenHomeTaskCenter())
    }

    private fun onMessageCenterClick() {
        handle(OpenMessageCenter())
    }

    /**
     * The badge is hidden when the count is zero or below and capped at "99+". For example, 7
     * shows "7" and 150 shows "99+".
     */
    private fun observeMessageBadge() {
        messageBadgeManager.totalCount.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = if (count > 99) "99+" else count.toString()
            } else {
                binding.subtitleText.visibility = View.GONE
            }
        }
    }

    private fun setupViewPager() {
        // The adapter is created only if none exists for this view, but the tab layout is rebuilt
        // on every call.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = HomeViewPagerAdapter(this)
            binding.viewPager.adapter = viewPagerAdapter
            // Swiping is disabled, so the page changes only through tabs or the stored index. With
            // an offscreen limit of 2, both pages stay alive.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.offscreenPageLimit = 2
        }
        binding.tabLayout.visibility = View.VISIBLE
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // The old mediator is detached and all tab listeners are cleared first, so calling this
        // again does not stack listeners or mediators.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.tabLayout.clearOnTabSelectedListeners()

        // The arguments are autoRefresh = true and smoothScroll = false. Each tab gets a custom
        // view, styled as selected when its position matches the current value of the index flow.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false
        ) { tab, position ->
            tab.customView = createTabView(
                index = position,
                isSelected = position == homeViewModel.getSelectedIndexFlow().value
            )
        }.also { it.attach() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Writing the index lets the collector in onBindingCreated call syncPage. syncPage
                // does nothing when the pager is already on that page, so this round trip does not
                // loop.
                homeViewModel.setSelectedIndex(tab.position)
                updateTabStyle(tab, isSelected = true)
            }

            // Only the style of the previous tab is reset. The index is changed only in
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) = updateTabStyle(tab, isSelected = false)

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Inflated without attaching, because the mediator installs it as the tab's custom view.
     */
    private fun createTabView(index: Int, isSelected: Boolean): View {
        val tabView = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_home_tab, binding.tabLayout, false
        )

        val innerLayout = tabView.findViewById<View>(R.id.tab_container)
        val labelTextView = tabView.findViewById<TextView>(R.id.tab_title)
        val dotView = tabView.findViewById<ImageView>(R.id.tab_dot)

        // Index 0 uses the localization manager's main label. Every other index falls back to the
        // crypto string resource.
        labelTextView.text = if (index == 0)
            localizationManager.getText(R.string.home_tab_main)
        else
            requireContext().getString(R.string.home_tab_crypto)

        // The dot appears only on the second tab.
        dotView.visibility = if (index == 1) View.VISIBLE else View.GONE

        applyTabStyle(innerLayout, labelTextView, isSelected)

        return tabView
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        // Falls back to the custom view itself when it has no tab_container. Returns without
        // styling when the tab has no custom view or no title view.
        val innerLayout = tab.customView?.findViewById<View>(R.id.tab_container)
            ?: tab.customView
            ?: return
        val labelTextView = tab.customView?.findViewById<TextView>(R.id.tab_title) ?: return
        applyTabStyle(innerLayout, labelTextView, isSelected)
    }

    /**
     * A selected tab gets the selected colour, font and background drawable. An unselected tab
     * loses its container background. The text view's own background is cleared in both cases.
     */
    private fun applyTabStyle(layout: View, textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.home_tab_text_selected))
            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.home_tab_selected)
            layout.background = ContextCompat.getDrawable(layout.context, R.drawable.bg_home_tab_selected)
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.home_tab_text_unselected))
            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.home_tab_unselected)
            layout.background = null
        }
        textView.background = null
    }

    override fun handle(action: NavAction): NavResult {
        // Most branches produce the NavResult returned at the end. OpenInternalBrowser returns
        // directly, and any action not listed here goes to the base handler.
        val verificationAction = when (action) {
            is OpenInternalBrowser -> {
                return navigate(
                    HomeFragmentDirections.toWebView(
                        url = action.url,
                        toolbarVisible = action.showToolbar,
                    )
                )
            }

            is OpenDeposit -> if (action.params == null) {
                // Without params, the view model picks the destination and openDeposit performs
                // it. With params, a confirmation dialog is shown instead.
                homeViewModel.navigate(action) { destination -> openDeposit(destination) }
            } else {
                DialogManager.showDialog<ConfirmationBottomDialog>(
                    fragmentManager = childFragmentManager,
                    tag = "CONFIRMATION_BOTTOM_DIALOG_TAG",
                    params = action.params
                )
            }

            is SwitchPlatform -> {
                homeViewModel.handleSwitchPlatform(action)
                // The completion callback is stored on the shared switchAccountCallback after the
                // view model receives the switch request.
                switchAccountCallback.onSwitchComplete = action.onSwitchComplete
                NavResult.FINISH
            }

            is OpenVerificationCenter,
            is OpenCreditCardVerification,
            -> homeViewModel.navigate(action) { navAction -> navigateAction(navAction) }

            is OpenAccountSnapshot -> {
                // This tag must match the one in getDialogController, or the sheet gets no
                // controller.
                DialogManager.showDialog<AccountSnapshotBottomDialog>(
                    fragmentManager = childFragmentManager,
                    tag = "AccountSnapshotBottomSheet",
                    params = AccountSnapshotParams(Tab.HOME)
                )
            }

            is OpenSearch -> navigate(HomeFragmentDirections.toTertiaryAction())

            is OpenCustomizeHomeFeed -> {
                // Customization results are tracked as user input. A null list is tracked as
                // empty.
                CustomizeHomeFeedFragment.show(this, action.options) { items ->
                    homeViewModel.trackFeedCustomization(items.orEmpty(), userInput = true)
                }
                NavResult.FINISH
            }

            is OpenAnalysisDetails -> navigate(HomeFragmentDirections.toNavigationHome(AnalysisParams(action.analysis)))

            is OpenTCArticle -> navigate(HomeFragmentDirections.toNavigationHome(ArticleTCParams(action.articleId)))

            is OpenInsightsAnalysis,
            is OpenInsightsNews,
            is OpenInsightsCalendar,
            -> {
                // These actions are passed on to another root tab, which carries them out.
                navigateToTabWithAction(Tab.Messages, action)
                NavResult.FINISH
            }

            is OpenCategorySearch -> {
                navigate(
                    HomeFragmentDirections.toCategoryInstruments(
                        categoryPath = action.categoryId,
                        categoryName = action.categoryName,
                        sortByWeight = action.sortByWeight
                    )
                )
            }

            is OpenFavorites -> {
                navigateToTabWithAction(Tab.TRADE, action)
                NavResult.FINISH
            }

            is OpenCategoryDetails -> {
                navigate(HomeFragmentDirections.toCategoryDetail(action.pageType, action.initialIndex))
                NavResult.FINISH
            }

            is OpenInstrumentDetails -> {
                navigate(
                    HomeFragmentDirections.toNavigationHome(
                        InstrumentParams(
                            symbol = action.symbol,
                            name = action.name,
                            chartPeriod = action.chartPeriod,
                            instrumentsType = action.instrumentsType,
                            suffix = action.suffix,
                            source = OrderSource.HOME.value
                        )
                    ),
                    action.navSource
                )
            }

            is OpenHomeTaskCenter -> navigate(HomeFragmentDirections.toQuaternaryAction())

            is OpenHomeCrypto -> {
                // The crypto page is index 1, so it is selected only when at least two tabs exist.
                // With fewer tabs, nothing changes but the result is still FINISH.
                if (binding.tabLayout.tabCount >= 2) {
                    homeViewModel.setSelectedIndex(1)
                }

                NavResult.FINISH
            }

            else -> return super.handle(action)
        }

        return verificationAction
    }

    /**
     * Only the account snapshot sheet gets a controller. homeViewModel supplies both its view
     * state and its state editor, and the sheet's navigation actions come back through handle. Any
     * other tag yields null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "AccountSnapshotBottomSheet" -> CosmosDialogController<HomeViewModel, HomeViewModel, DialogEvent>(
                viewStateProvider = { homeViewModel },
                stateEditorProvider = { homeViewModel },
                navActionHandler = this
            )

            else -> null
        }
    }

    /**
     * The page is set only when it differs, and without animation. A repeated index is therefore a
     * no-op.
     */
    private fun syncPage(binding: FragmentHomeBinding, index: Int) {
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(
                index,
                /* smoothScroll = */ false
            )
        }
    }

    private fun syncMessageBadge() {
        // Repository work runs on the Default dispatcher within the view lifecycle scope. Failures
        // are logged and not rethrown, so the inbox sync below still runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            try {
                messageRepository.ensureInitialized()
                // The trigger label includes this instance's hash code, so each fragment instance
                // is reported separately.
                messageRepository.scheduleUnreadRefresh(
                    trigger = "HomeFragment:${hashCode()}"
                )
            } catch (e: Exception) {
                logDebug("HomeFragment sync site message badge error: ${e.message}")
            }
        }
        // Exceptions thrown while registering the inbox sync are caught and logged.
        try {
            // Refresh the inbox badge once the cards have been synced
            MoECardHelper.onInboxOpen(requireContext()) { _: SyncCompleteData? ->
                val unClickedCountData = MoECardHelper.getUnClickedCount(requireContext())
                // A missing count or missing data counts as 0 unread.
                val unreadCount = unClickedCountData?.count?.toInt() ?: 0
                messageBadgeManager.setInboxUnreadCount(unreadCount)
                logDebug("HomeFragment sync inbox unread count: $unreadCount")
            }
        } catch (e: Exception) {
            logDebug("HomeFragment sync inbox badge error: ${e.message}")
        }
    }

    private fun navigateUploadDocument() {
        // Opens the document upload screen with the upload_id_document tag.
        findNavController().tryNavigate(
            HomeFragmentDirections.toUploadDocument(
                documentTag = "upload_id_document",
            )
        )
    }

    private fun navigateVerification() {
        // Opens the address upload screen.
        findNavController().tryNavigate(HomeFragmentDirections.toUploadAddress())
    }

    fun navigateAction(action: NavAction) : NavResult {

        // A POI or POR verification starts the SDK flow and returns its result at once. The lambda
        // opens the matching upload screen when the SDK calls it.
        if (action is OpenVerificationCenter) {
            if (action.action == "POI") {
                return sumsubSdkViewModel.startVerification(this.activity, "POI", true, {
                    navigateUploadDocument()
                })
            }
            if (action.action == "POR") {
                return sumsubSdkViewModel.startVerification(this.activity, "POR", true, {
                    navigateVerification()
                })
            }
        }

        // Every other action, including other verification values, goes to the secondary screen
        // when the UI feature flag is on, and to the verification centre otherwise.
        val direction = if (myAccountsViewModel.isUiFeatureEnabled()) {
            HomeFragmentDirections.toSecondaryAction()
        } else {
            HomeFragmentDirections.toVerificationCenter()
        }

        return navigate(
            direction,
            action.navSource
        )
    }
}

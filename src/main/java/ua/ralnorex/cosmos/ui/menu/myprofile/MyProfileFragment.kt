/*
 * Runs the profile screen: a header, three tabs and a menu list that MyProfileViewModel fills.
 * onBindingCreated sets up the adapter. Row clicks from the adapter go into handle, and
 * copy-button clicks put text on the clipboard. It then observes the view model and calls setupUi
 * last. handle turns each NavAction into one of several outcomes: a navigation, a verification
 * flow, an external link or a legacy action on the host activity. It tracks analytics for several
 * of these and passes unlisted actions to the superclass. The selected tab is stored in two
 * places, the view model and selectedTab, and setupUi reads selectedTab to restore it.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.analytics.events.AccountSettingsMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.BrazeNotificationCenterEvent
import ua.ralnorex.cosmos.analytics.events.MyProfileCopyClicked
import ua.ralnorex.cosmos.analytics.events.MyProfileNotVerifiedClicked
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceIdAndPin
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLocalisation
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTheme
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.deeplink.AccountSettingType
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.getDisplayName
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileAdapter
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyprofileMenuItem
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.LiveChatButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.SettingsMenu
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.repositories.AccountRepository

class MyProfileFragment : ToolbarFragment<FragmentMyProfileBinding>() {

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    /**
     * Returns two components: a back button tinted with colour H1, and a live chat button placed
     * in the END section.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(
                defaults = Back.Defaults(
                    color = ContextCompat.getColor(requireActivity(), R.color.H1)
                )
            ),
            ImageButton(
                ImageButtonType.LIVE_CHAT,
                LiveChatButtonDefaults(),
                section = ToolbarSection.END
            )
        )

    override val layoutId: Int
        get() = R.layout.I5

    /**
     * Starts at 0. It holds the last selected tab position for as long as this fragment instance
     * lives, so setupUi can reselect that tab when the view is rebuilt.
     */
    val selectedTab = CosmosLiveData<Int>(0)

    private val accountRepository: AccountRepository by inject()

    private val viewModel by viewModel<MyProfileViewModel>()
    private val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    /**
     * Every branch returns a NavResult, so the caller always learns whether the action finished,
     * was cancelled or came from navigate.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is Empty -> return NavResult.FINISH
            is OpenVerificationCenter -> {
                // This is tracked before the action string is checked, so every verification
                // request is logged with its tag, whichever branch follows.
                baseAnalyticsManager.trackEvent(MyProfileNotVerifiedClicked(action.tag))
                // "POI" and "POR" start the Sumsub flow with that same string and return its
                // result. Any other value goes to the verification center when
                // shouldShowVerification() is true, and to account verification otherwise.
                when (action.action) {
                    "POI" -> return sumsubSdkViewModel.startVerificationDefaults(
                        activity,
                        "POI"
                    ) {
                        // Runs only if startVerificationDefaults invokes the lambda. It then opens
                        // the upload screen with the "upload_id_document" argument.
                        findNavController().tryNavigate(
                            MyProfileFragmentDirections.actionToUploadDocument("upload_id_document")
                        )
                    }

                    "POR" -> return sumsubSdkViewModel.startVerificationDefaults(
                        activity,
                        "POR"
                    ) {
                        findNavController().tryNavigate(
                            MyProfileFragmentDirections.actionToProofOfResidence()
                        )
                    }

                    else -> return navigate(
                        if (viewModel.shouldShowVerification())
                            MyProfileFragmentDirections.actionToVerificationCenter()
                        else
                            MyProfileFragmentDirections.actionToAccountVerification()
                    )
                }
            }

            is OpenExternalBrowser -> {
                (requireActivity() as? MainActivity)?.let {
                    // openExternalLink may return null. Only a non-null result is passed on. A
                    // host that is not MainActivity and a null result both end as CANCEL.
                    val result = it.openExternalLink(action.url)
                    if (result != null) return result
                }
                return NavResult.CANCEL
            }

            is OpenNotificationSettings -> {
                // This helper is shared with the NOTIFICATION_SETTINGS account setting, so both
                // paths track the same event.
                return openNotificationCenter()
            }

            is OpenLocalisation -> {
                baseAnalyticsManager.trackEvent(AccountSettingsMenuItemClickEvent(SettingsMenu.LOCALIZATION.value))
                // action.tag becomes the legacy fragment key, and FINISH is returned whatever the
                // host activity does with it.
                return openSettingsFragment(action.tag)
            }

            is OpenLanguages -> {
                // FINISH is reported whatever navigate returns.
                navigate(MyProfileFragmentDirections.actionToLanguages())
                return NavResult.FINISH
            }

            is OpenTheme -> {
                // Theme is tracked before navigating, while the Languages branch above tracks
                // nothing.
                baseAnalyticsManager.trackEvent(AccountSettingsMenuItemClickEvent(SettingsMenu.THEME.value))
                navigate(MyProfileFragmentDirections.actionToTheme())
                return NavResult.FINISH
            }

            is OpenFaceIdAndPin -> {
                // The title of BIOMETRIC_ID_AND_PIN is passed as the destination argument, and
                // navigate's result is returned unchanged.
                return navigate(
                    MyProfileFragmentDirections.actionToFaceIdAndPin(
                        AccountMenuItemsEnum.BIOMETRIC_ID_AND_PIN.title
                    )
                )
            }

            is OpenAccountSettings -> {
                // The when is an expression, so the last value of each branch is the result. For
                // MANAGE_PASSWORD that is navigate's result, and for NOTIFICATION_SETTINGS it is
                // openNotificationCenter's.
                return when (action.type) {
                    AccountSettingType.MANAGE_PASSWORD -> {
                        baseAnalyticsManager.trackEvent(
                            AccountSettingsMenuItemClickEvent(
                                SettingsMenu.MANAGE_PASSWORD.value
                            )
                        )
                        navigate(MyProfileFragmentDirections.actionToManagePassword())
                    }
                    AccountSettingType.NOTIFICATION_SETTINGS -> {
                        openNotificationCenter()
                    }
                    else -> {
                        // Setting types not handled above are cancelled through the navigation
                        // assistant.
                        navAssistant.cancelNav()
                    }
                }
            }

            else -> {
                // Any other action falls through to ToolbarFragment's handling.
                return super.handle(action)
            }
        }
    }

    /**
     * Puts key under "default_fragment_key" in a Bundle and hands the Bundle to the host's
     * performLegacyAction. If the host is not a CosmosTransportActivity, nothing is sent, yet
     * FINISH is still returned.
     */
    private fun openSettingsFragment(key: String): NavResult {
        val intent = Bundle()
        intent.putString(
            "default_fragment_key",
            key
        )
        (activity as? CosmosTransportActivity)?.performLegacyAction(intent)
        return NavResult.FINISH
    }

    private fun openNotificationCenter(): NavResult {
        baseAnalyticsManager.trackEvent(BrazeNotificationCenterEvent)
        // The event is tracked before navigation, so it is logged even when navigation fails.
        return navigate(MyProfileFragmentDirections.actionToNotificationCenter())
    }

    private fun setupUi() {
        // emailText shows getDisplayName's result. nameText shows one of two localized texts,
        // chosen by whether the app is on a demo account.
        binding.emailText.text = getDisplayName(accountRepository)
        binding.nameText.text =
            if (this.app.isDemoAccount()) {
                localizationManager.getText(R.string.sF)
            } else {
                localizationManager.getText(R.string.zF)
            }

        val tabLayout = binding.profileTabs
        // Tabs are added in this order, so positions 0, 1 and 2 belong to strings N, oW and JK.
        // These are the positions that setSelectedTab receives.
        tabLayout.addTab(tabLayout.newTab().setText(localizationManager.getText(R.string.N)))
        tabLayout.addTab(tabLayout.newTab().setText(localizationManager.getText(R.string.oW)))
        tabLayout.addTab(tabLayout.newTab().setText(localizationManager.getText(R.string.JK)))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.setSelectedTab(tabIndex = it.position)
                    // This keeps the fragment's copy in step with the view model, so a later
                    // setupUi restores this tab.
                    selectedTab.setValueIfChanged(it.position)
                    setTabTypefaces(tabLayout, it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // A null value falls back to 0. When initialTab is 0, select() hits an already selected
        // tab and only reaches the empty onTabReselected. That is why the view model and typefaces
        // are set directly afterwards. When initialTab is 1 or 2, the listener also does the same
        // work.
        val initialTab = selectedTab.value ?: 0
        tabLayout.getTabAt(initialTab)?.select()
        viewModel.setSelectedTab(tabIndex = initialTab)
        setTabTypefaces(tabLayout, initialTab)
    }

    /**
     * Walks every tab and gives font e to the selected index and font c to the rest, so the
     * previous selection is reset. For example, with selectedTabIndex 1, tabs 0 and 2 get c and
     * tab 1 gets e. A tab whose second child is not a TextView is skipped.
     */
    private fun setTabTypefaces(tabLayout: TabLayout, selectedTabIndex: Int) {
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { tab ->
                // The tab view's second child holds the tab label
                val textView = tab.view.getChildAt(1) as? TextView
                if (textView != null) {
                    val fontRes =
                        if (i == selectedTabIndex) R.font.e else R.font.c
                    textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
                }
            }
        }
    }

    override fun onBindingCreated(binding: FragmentMyProfileBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val adapter = MyProfileAdapter(this)

        // Only clicks on child view be react here. Rows that are not MyprofileMenuItem, or that
        // have a null copyAction, are ignored. The event always carries "account_code", whatever
        // the row.
        adapter.addOnItemChildClickListener(R.id.be) { _, _, position ->
            val item = adapter.getItem(position) as? MyprofileMenuItem
            if (item != null) {
                item.copyAction?.let { text ->
                    baseAnalyticsManager.trackEvent(MyProfileCopyClicked("account_code"))
                    copyToClipboard(textToCopy = text, copiedMessageResId = R.string.GK)
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as? MyprofileMenuItem
            // Empty rows are skipped, because handle would answer them with FINISH. The NavResult
            // from handle is discarded.
            if (item != null && item.navAction != Empty) {
                handle(item.navAction)
            }
        }

        binding.rewardsList.adapter = adapter

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again with each new binding.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        viewModel.menuItemsLiveData.observe(viewLifecycleOwner) { menuItems ->
            adapter.submitList(menuItems)
        }

        // setupUi runs last, after the adapter and observers are in place. It reads the current
        // binding and selectedTab.
        setupUi()
    }

}

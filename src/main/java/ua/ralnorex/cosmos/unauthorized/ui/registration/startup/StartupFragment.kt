/*
 * Runs the startup screen of registration: an infinite, auto-advancing banner pager whose subtitle
 * hint follows the current page, a create-account button and a login link that navigate and send
 * analytics events, and a version dialog driven by the startup view model. initViews binds both
 * view models first, then sets up the pager, the click listeners and the observers, in that order.
 * The pager callbacks share the dragging, animating and page-changing flags and the slide animator
 * with PageTransformerListener. The system bars are set to the non-light appearance while the
 * fragment is resumed and go back to the theme's appearance on pause.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentStartupBinding
import com.ralmetro.android.databinding.TrustpilotSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.common.view.viewpager.AutoPageChangeHandler
import ua.ralnorex.cosmos.common.view.viewpager.delay.ActionScheduler
import ua.ralnorex.cosmos.common.view.viewpager.inifinite.InfiniteViewPager2Controller
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.home.banners.BannerAction
import ua.ralnorex.cosmos.ui.home.banners.BannerActionHandler
import ua.ralnorex.cosmos.ui.inappversion.InsideAppVersionDialog
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationSocialFragmentDirections
import ua.ralnorex.cosmos.unauthorized.ui.registration.base.BaseRegistrationFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner.BannersAdapter
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner.StartupBannerItem
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.isApplicationTypeDefined
import ua.gartevan.cosmos.utils.isLightTheme
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setSystemBarsLightAppearance

class StartupFragment : BaseRegistrationFragment<FragmentStartupBinding>() {
    private val viewModel: StartupViewModel by viewModel()
    /**
     * Created in setupViewPager and detached in onDestroy; it stays null until initViews has run.
     */
    private var viewPagerController: InfiniteViewPager2Controller<StartupBannerItem>? = null

    /**
     * When a drag starts, this animator is cancelled, which makes PageTransformerListener clear
     * isDragging.
     */
    private var slideAnimator: Animator? = null
    private var isDragging = false
    private var isAnimating = false
    private var isPageChanging = false

    /**
     * Stays at -1 until onPageSelected reports a real position.
     */
    private var currentPosition = -1

    private val prefs: SharedPreferencesManager by inject()

    /**
     * Every banner action is ignored, so taps on banners do nothing here.
     */
    private val bannerActionHandler = object : BannerActionHandler {
        override fun handle(action: BannerAction) {
        }
    }

    override fun getLayoutId(): Int = R.layout.Z6

    override val googleButtonId: Int get() = R.id.Z7

    private fun navigateToCreateAccount() {
        registrationViewModel.onCreateAccountClick()
        KeyboardUtils.hideKeyboard(activity)
        findNavController().tryNavigate(RegistrationSocialFragmentDirections.actionToCreateAccount())
    }

    override val actionButtonId: Int get() = R.id.a8
    override val appleButtonId: Int get() = R.id.X7
    override val facebookButtonId: Int get() = R.id.Y7

    override val navigationDirections: NavDirections
        get() = RegistrationSocialFragmentDirections.actionToRegistration()

    override fun onViewReady() {}

    override val trustpilotBinding: TrustpilotSectionBinding? get() = null

    /**
     * Only the navigation bar inset is applied, as padding on the login text at the bottom; the
     * status bar edge is left alone.
     */
    override fun View.setupEdge() {
        binding.messageText.applyWindowInsetsPadding(statusBarEdge = false, navigationBarEdge = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching happens in onDestroy rather than onDestroyView, so the controller outlives the
        // view until the fragment itself is destroyed.
        viewPagerController?.detach()
    }

    override fun onPause() {
        super.onPause()
        activity?.let { it.setSystemBarsLightAppearance(it.isLightTheme()) }
    }

    override fun onResume() {
        super.onResume()
        activity?.setSystemBarsLightAppearance(false)
    }

    /**
     * A user drag stops any running slide animation and marks a page change as pending. Settling
     * only clears isAnimating. Idle is left unhandled.
     */
    private fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                isAnimating = false
                isPageChanging = true
                slideAnimator?.cancel()
            }

            ViewPager2.SCROLL_STATE_SETTLING -> {
                isAnimating = false
            }
        }
    }

    /**
     * Records the settled page and ends the pending page change begun by a drag; runCatching
     * discards any failure.
     */
    fun onPageSelected(position: Int) {
        runCatching {
            currentPosition = position
            isPageChanging = false
        }
    }

    private fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {}

    private fun setupViewPager() {
        viewPagerController = InfiniteViewPager2Controller<StartupBannerItem>(
            pager = binding.pager,
            indicationLayout = binding.indicationLayout,
            onUserSwiped = { },
            onPageSelected = ::onPageSelected,
            onPageScrolled = ::onPageScrolled,
            onPageScrollStateChanged = ::onPageScrollStateChanged
        ).apply {
            // The pager advances on its own every 4000 ms, using a scheduler tied to the fragment
            // lifecycle.
            setAutoPageChangeHandler(AutoPageChangeHandler(ActionScheduler(lifecycle), 4 * 1000L))
            // The transformer runs for each visible page on every scroll frame; updateBannerText
            // only acts for the page exactly at offset 0.
            setPageTransformer { page, pos -> updateBannerText(page, pos) }
            setAdapter(BannersAdapter(bannerActionHandler) {
                logDebug(this@StartupFragment, "fifi  onLoaded")
            }
            )
        }
        // Each emitted banner list replaces the pager's items.
        viewModel.banners.observe(this) { items ->
            viewPagerController?.setItems(items)
        }
    }

    /**
     * Picks the hint by wrapping the pager's current item over the hint list. With currentItem 7
     * and three hint ids, 7 % 3 = 1, so the second hint is shown. An empty hint list makes the
     * modulo throw; runCatching swallows that, so the subtitle stays unchanged.
     */
    private fun updateBannerText(page: View, position: Float) {
        runCatching {
            if (position == 0f) {
                val index = binding.pager.currentItem % viewModel.hintStringIds.size
                val stringId = viewModel.hintStringIds[index]
                binding.subtitleText.text = localizationManager.getText(stringId)
            }
        }
    }

    private fun navigateToLogin() {
        registrationViewModel.onLoginClick()

        findNavController().tryNavigate(RegistrationSocialFragmentDirections.actionToLogin())

        // The login event is tracked after navigation is attempted, whether or not tryNavigate
        // succeeded.
        baseAnalyticsManager.trackEvent(
            NewBootEvent(
                eventName = FullStoryActionFields.FIELD_BOOTPAGE.fieldName,
                action = FullStoryActionFields.FIELD_BOOTPAGE_ACTION_LOGIN.fieldName
            )
        )
    }

    private fun setupClickListeners() {
        binding.messageText.setOnClickListener {
            navigateToLogin()
        }

        // Create account sends two analytics events after navigating: the boot-page action and a
        // FullStory event that carries the stored media source.
        binding.actionButton.setOnClickListener {
            navigateToCreateAccount()
            baseAnalyticsManager.trackEvent(
                NewBootEvent(
                    eventName = FullStoryActionFields.FIELD_BOOTPAGE.fieldName,
                    action = FullStoryActionFields.FIELD_BOOTPAGE_ACTION_CREATE_ACCOUNT.fieldName
                )
            )

            baseAnalyticsManager.trackEvent(
                FullStoryEvent(
                    eventName = "bootpage_create_account",
                    mediaSource = prefs.getMediaSource()
                )
            )
        }
    }

    override fun initViews() {
        binding.setRegistrationViewModel(registrationViewModel)
        binding.setStartupViewModel(viewModel)
        // Flushes the data bindings at once, so the bound views hold their values before the pager
        // and the listeners are set up.
        binding.executePendingBindings()

        setupViewPager()
        setupClickListeners()
        observeViewModel()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        bindLanguageIcon(
            registrationViewModel.selectedLanguage(),
            binding.iconImage,
            viewLifecycleOwner,
            this
        )
        // On each update emission the activity's logo loader is hidden if the activity has one. An
        // existing dialog is reused by its tag; otherwise a new one is built through its
        // no-argument constructor. The dialog is shown only when the application is not a
        // CosmosApplication or its application type is not defined.
        observeInFragment(viewModel.updateFlow) { response ->
            (activity as? LogoLoaderManager)?.changeLoaderState(false)
            val fragmentManager = childFragmentManager
            val dialog = fragmentManager.findFragmentByTag("INSIDE_APP_VERSION_DIALOG") as? InsideAppVersionDialog
                ?: InsideAppVersionDialog::class.java.getConstructor().newInstance()
            val application =
                context?.applicationContext as? CosmosApplication
            if (application == null || !application.isApplicationTypeDefined()) {
                dialog.arguments = Bundle().apply {
                    putString("TAG_ARG", "INSIDE_APP_VERSION_DIALOG")
                    // response is nullable, so the forceUpdate argument may be stored as null.
                    putSerializable("PARAMS_ARG", response?.forceUpdate)
                }
                // Show only if the dialog is not already displayed
                if (dialog.dialog == null) {
                    dialog.show(fragmentManager, "INSIDE_APP_VERSION_DIALOG")
                }
            }
        }
    }

    /**
     * Clears the fragment's isDragging flag when the slide animation ends or is cancelled. A
     * cancel also snaps the image back to zero horizontal translation.
     */
    private class PageTransformerListener(
        private val fragment: StartupFragment, private val imageView: ImageView?
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            fragment.isDragging = false
            imageView?.translationX = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            fragment.isDragging = false
        }
    }
}

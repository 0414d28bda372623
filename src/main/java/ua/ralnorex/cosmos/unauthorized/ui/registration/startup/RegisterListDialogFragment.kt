package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.dpToPx
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fullstory.FS
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRegisterListDialogBinding

import kotlin.math.min

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotRatingModel
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.utils.LoginUtils

/**
 * Bottom sheet that offers sign-up choices: the phone or email label, a login link, and Google,
 * Facebook and Apple buttons. Each choice forwards to a callback on createAccount, records an
 * analytics event and closes the sheet. It also shows an optional Trustpilot rating widget and
 * opens fully expanded.
 */
class RegisterListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and read with !! in every later step, so those steps must run only
     * while the view exists.
     */
    private var binding: FragmentRegisterListDialogBinding? = null

    private val baseAnalyticsManager: BaseAnalyticsManager by inject()

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the trustpilot state it
     * holds is shared with other screens. The list view model below is scoped to this fragment
     * alone.
     */
    private val registrationViewModel: RegistrationViewModel by sharedViewModel()
    private val registerListDiaglogViewModel: RegisterListDiaglogViewModel by viewModel()

    /**
     * Holds the optional callbacks the buttons trigger. When it is null, login and email still
     * dismiss and track, but social buttons do nothing.
     */
    private var createAccount: CreateAccount? = null

    private val app: CosmosApplication by inject()

    private val uiConfigManager: UIConfigManager by inject()
    private val localizationManager: LocalizationManager by inject()

    private fun setupClickListeners() {
        binding!!.apply {
            loginButton.setOnClickListener {
                onEmailClicked()
            }

            subtitleText.setOnClickListener {
                onLoginClicked()
            }

            backButton.setOnClickListener {
                dismissAllowingStateLoss()
            }

            googleButton.setOnClickListener {
                onSocialButtonClicked(googleButton, SocialNetworkTypeEnum.GOOGLE)
            }

            facebookButton.setOnClickListener {
                onSocialButtonClicked(facebookButton, SocialNetworkTypeEnum.FACEBOOK)
            }

            // This button starts the APPLE social flow, despite its name.
            registerButton.setOnClickListener {
                onSocialButtonClicked(registerButton, SocialNetworkTypeEnum.APPLE)

            }

            // The label reflects whether phone login is enabled for the app; the click handler is
            // onEmailClicked in both cases.
            loginButton.text = localizationManager.getText(if (LoginUtils.isPhoneLoginEnabled(app)) {
                R.string.register_list_phone_button
            } else {
                R.string.register_list_email_button
            })
        }
    }

    /**
     * Order is callback, then dismiss, then track. A null createAccount or signUp skips only the
     * callback.
     */
    private fun onLoginClicked() {
        createAccount?.let {
            it.signUp?.invoke()
        }
        dismissAllowingStateLoss()

        baseAnalyticsManager.trackEvent(
            NewBootEvent(
                FullStoryActionFields.FIELD_BOOTPAGE_POPUP.fieldName,
                FullStoryActionFields.FIELD_BOOTPAGE_POPUP_ACTION_LOGIN.fieldName
            )
        )
    }

    private fun onEmailClicked() {
        createAccount?.let {
            it.continueWithEmail?.invoke()
        }
        dismissAllowingStateLoss()

        baseAnalyticsManager.trackEvent(
            NewBootEvent(
                FullStoryActionFields.FIELD_BOOTPAGE_POPUP.fieldName,
                FullStoryActionFields.FIELD_BOOTPAGE_POPUP_ACTION_EMAIL.fieldName
            )
        )
    }

    /**
     * Everything, including dismissal, happens only when a socialSignUp callback exists; otherwise
     * the tap is ignored and the sheet stays open.
     */
    private fun onSocialButtonClicked(view: View, socialNetworkType: SocialNetworkTypeEnum) {
        createAccount?.socialSignUp?.let { socialSignUp ->
            socialSignUp.invoke(view, socialNetworkType)

            baseAnalyticsManager.trackEvent(
                NewBootEvent(
                    FullStoryActionFields.FIELD_BOOTPAGE_POPUP.fieldName,
                    when (socialNetworkType) {
                        SocialNetworkTypeEnum.GOOGLE -> {
                            FullStoryActionFields.FIELD_BOOTPAGE_POPUP_ACTION_GOOGLE.fieldName
                        }

                        SocialNetworkTypeEnum.FACEBOOK -> {
                            FullStoryActionFields.FIELD_BOOTPAGE_POPUP_ACTION_FACEBOOK.fieldName
                        }

                        SocialNetworkTypeEnum.APPLE -> {
                            FullStoryActionFields.FIELD_BOOTPAGE_POPUP_ACTION_APPLE.fieldName
                        }

                        else -> ""
                    }
                )
            )

            dismissAllowingStateLoss()
        }
    }

    /**
     * Sizing waits for a global layout pass so bottomSheet.height is already measured.
     */
    private fun setupBottomSheet(view: View) {
        // Utilize global layout listener to manage sizing
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Set dialog peek height
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    // Peek height is capped at 90% of the full display height. For example, on a
                    // 2000px screen a 2100px sheet gets a peek of min(2100, 1800) = 1800.
                    behavior.peekHeight = min(bottomSheet.height, (screenHeight * 0.9).toInt())

                    // Expand fully on open
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Remove the listener once handled
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun observeTrustpilotRating() {
        // Using viewLifecycleOwner stops updates when the view is destroyed. Each emission
        // rebuilds the widget from scratch.
        registrationViewModel.trustpilotState.ratingData.observe(viewLifecycleOwner) {
            setupTrustPilotView(it)
        }
    }

    private fun setupTrustPilotView(ratingModel: TrustpilotRatingModel?) {
        val trustPilotBinding = binding!!.trustpilotSection
        // The section starts hidden and becomes visible only after a load finishes without a
        // reported error. A null model leaves it hidden.
        trustPilotBinding.root.visibility = View.GONE

        ratingModel?.let {
            trustPilotBinding.webView.apply {
                setWebViewClient(object : WebViewClient() {
                    // Each call installs a new client, so this flag starts false for every load.
                    private var loadFailed = false

                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (!loadFailed) {
                            trustPilotBinding.root.visibility = View.VISIBLE
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        // Once set, the flag stops onPageFinished from revealing the section for
                        // the rest of this load. An error after the page finishes still hides it.
                        loadFailed = true
                        trustPilotBinding.root.visibility = View.GONE
                        super.onReceivedError(view, request, error)
                    }
                })

                // The transparent background lets the sheet's own background show around the
                // widget.
                setBackgroundColor(Color.TRANSPARENT)

                settings.javaScriptEnabled = true
                val widgetTemplate = app.getString(R.string.trustpilot_widget_html)
                // Size passed to the rating widget template
                val popupHeight = 20.dpToPx(app).toInt()
                // The formatted template is appended after the model's own HTML, so both run in
                // one page.
                val htmlData = ratingModel.html + String.format(
                    widgetTemplate,
                    "${popupHeight}px",
                    if (uiConfigManager.isDarkTheme()) {
                        "dark"
                    } else {
                        "light"
                    }
                )

                FS.trackWebView(this)

                // The base URL makes relative references in the HTML resolve against
                // ratingModel.baseUrl. The null encoding and null history URL leave those settings
                // at the WebView defaults.
                loadDataWithBaseURL(
                    ratingModel.baseUrl,
                    htmlData,
                    "text/html",
                    null,
                    null
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog is created, for the custom bottom sheet style
        // to apply.
        setStyle(STYLE_NORMAL, R.style.RegisterListBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflates with the fragment's layoutInflater property rather than the inflater
        // parameter.
        binding = FragmentRegisterListDialogBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These bind both view models into the layout's data-binding variables before any
        // listeners or observers are attached.
        binding!!.setRegistrationViewModel(registrationViewModel)
        binding!!.setListViewModel(registerListDiaglogViewModel)

        setupBottomSheet(view)
        observeTrustpilotRating()

        setupClickListeners()
    }

    companion object

}

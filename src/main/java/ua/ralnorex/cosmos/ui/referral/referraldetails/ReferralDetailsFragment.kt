/*
 * Shows the referral details screen as a Compose view inside the binding's container, and turns
 * its callbacks into navigation, in-app browser links and a share dialog. Tapping show-referral
 * stores the reward, code, URL and safe-cap flag in the view model, then opens a ReferralDialog
 * with this fragment as its item listener. Item clicks come back through onInvitedFriendClick.
 * That method reads the stored info to build the text to copy or share, or it saves the poster
 * view to the gallery, asking for storage permission first on older Android versions. Notices are
 * drawn over the dialog's window when it has one, and over the activity window otherwise.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentComposeBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.GalleryUtils
import ua.ralnorex.cosmos.ui.referral.dialog.InvitedFriendsModel
import ua.ralnorex.cosmos.ui.referral.dialog.ReferralDialog
import ua.ralnorex.cosmos.ui.utils.TopNotificationManager
import ua.gartevan.cosmos.utils.enableEdgeToEdge
import ua.gartevan.cosmos.utils.ui.colorSubstring

class ReferralDetailsFragment :
    NavigationFragment<FragmentComposeBinding>(),
    ReferralDialog.OnItemInvitedFriendsListener {

    override val layoutId: Int = R.layout.s4
    /**
     * Koin-provided view model that holds the referral info set by show-referral; the copy and
     * both share paths read it back.
     */
    private val viewModel: ReferralDetailsViewModel by viewModel()

    /**
     * Kept so notices can be drawn over the dialog's window instead of the activity's.
     */
    private var referralDialog: ReferralDialog? = null
    /**
     * The view waiting to be saved, set before the permission request so that the result callback
     * knows what to save.
     */
    private var pendingView: View? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted: save the view remembered by saveWithPermission, or do nothing if
            // none was set.
            pendingView?.let { saveToGallery(it) }
        } else {
            val text = localizationManager.getText(R.string.H20)
            // Prefer the dialog's decor view so the notice appears above the dialog; fall back to
            // the activity window when there is no dialog window.
            val rootView = referralDialog?.dialog?.window?.decorView ?: requireActivity().window.decorView
            // activity is null once the fragment is detached, and then no notice is shown.
            activity?.let {
                TopNotificationManager.show(it, text, rootView)
            }
        }
    }

    override fun onBindingCreated(binding: FragmentComposeBinding, savedInstanceState: Bundle?) {
        // Compose content is hosted in a ComposeView added to the layout's container, and each
        // lambda below maps one UI callback to a navigation or dialog action.
        with(binding.container) {
            addView(
                ComposeView(requireContext()).apply {
                    setContent {
                        // Terms picks a PDF by the current language, with every language other
                        // than the two special cases using the English file, and opens it in the
                        // in-app browser wrapped in an embedded document viewer URL. The
                        // track-rewards and leaderboard links append theme=dark or theme=light to
                        // match the current theme.
                        ReferralDetailsRoute(
                            viewModel = viewModel,
                            localizationManager = localizationManager,
                            onBackClick = { findNavController().navigateUp() },
                            onTermsConditionsClick = {
                                val language = localizationManager.getCurrentConfigLanguage()
                                val url = when(language) {
                                    "es" -> "https://content.tradingapp.example/pdf/es/fsca-referral-new-global-es-terms.pdf"
                                    "ar" -> "https://content.tradingapp.example/pdf/ar/fsca-referral-new-global-ar-terms.pdf"
                                    else -> "https://content.tradingapp.example/pdf/en/fsca-referral-new-global-en-terms.pdf"
                                }
                                navAssistant.navigate(OpenInAppBrowserAction(url = "https://docs.google.com/gview?embedded=true&url=$url"))
                            },
                            onDepositClick = { depositAmount ->
                                navigate(ReferralDetailsFragmentDirections.toMyReferralFragment(depositAmount))
                            },
                            onTrackRewardsClick = { url, tabIndex ->
                                val deepLink = when (tabIndex) {
                                    // Tab 1..3 add a section parameter; any other index adds none.
                                    // For example, tab 2 on "page?a=1" gives
                                    // "page?a=1&theme=dark&section=commission". A URL without "?"
                                    // gets "?" before the theme instead.
                                    1 -> "&section=rewards"
                                    2 -> "&section=commission"
                                    3 -> "&section=leaderboard"
                                    else -> ""
                                }
                                val separator = if (url.contains("?")) "&" else "?"
                                val theme = if (uiConfigManager.isDarkTheme()) "theme=dark" else "theme=light"

                                navAssistant.navigate(OpenInAppBrowserAction(url = "$url$separator$theme$deepLink"))
                            },
                            onViewLeaderboardClick = {
                                val theme = if (uiConfigManager.isDarkTheme()) "theme=dark" else "theme=light"
                                navAssistant.navigate(OpenInAppBrowserAction(url = "https://www.tradingapp.example/promo/referral-leaderboard/en/index.html?$theme"))
                            },
                            onPlayStoreClick = { url ->
                                navAssistant.navigate(OpenExternalBrowser(url))
                            },
                            onAppStoreClick = { url ->
                                navAssistant.navigate(OpenExternalBrowser(url))
                            },
                            onShowReferralClick = { refCode, reward, url, isSafeCap ->
                                viewModel.setReferralInfo(reward, refCode, url, isSafeCap)
                                val messageText =
                                    localizationManager.getText(R.string.uZ, refCode)
                                val boldTextMessage = colorSubstring(
                                    string = messageText,
                                    substring = refCode,
                                    color = ContextCompat.getColor(requireContext(), R.color.n)
                                )

                                val messageTextSafeCap =
                                    localizationManager.getText(R.string.zZ)

                                val subtitleText =
                                    localizationManager.getText(R.string.tZ, reward)

                                referralDialog = ReferralDialog().apply {
                                    // The safe-cap case uses a message without the referral code;
                                    // otherwise the message shows the code in the given color via
                                    // colorSubstring.
                                    setData(
                                        if (isSafeCap) {
                                            messageTextSafeCap
                                        } else {
                                            boldTextMessage
                                        },
                                        subtitleText,
                                        url,
                                        viewModel.createInvitedFriendsList()
                                    )
                                    // Item clicks in the dialog come back to onInvitedFriendClick here.
                                    setListener(this@ReferralDetailsFragment)
                                    // A new ReferralDialog is built on each tap and replaces the
                                    // field, since setData and setListener run before the show
                                    // call.
                                    showIfNotShown(
                                        this@ReferralDetailsFragment,
                                        ReferralDialog::class.java.simpleName
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Dispatches on the clicked item's icon resource. One icon saves the poster, one copies the
     * share text, three share to a fixed app package and one opens the system chooser. Any other
     * icon does nothing.
     */
    override fun onInvitedFriendClick(item: InvitedFriendsModel, posterView: View?) {
        when (item.icon) {
            // Saving needs the poster view, so a null view is ignored.
            R.drawable.Eb -> if (posterView != null) saveWithPermission(posterView)
            R.drawable.jb -> {
                val referralInfo = viewModel.getReferralInfo()
                // There is no info until show-referral has run, and until then this click does
                // nothing.
                if (referralInfo != null) {
                    val clipboard =
                        app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The safe-cap text takes only the URL, while the other text takes the reward
                    // and then the URL. The same choice is repeated in shareToApp and shareText,
                    // so all three places must change together.
                    val clip = ClipData.newPlainText(
                        null,
                        if(referralInfo.isSafeCap) {
                            localizationManager.getText(R.string.AZ, referralInfo.url)
                        } else {
                            localizationManager.getText(
                                R.string.b40,
                                referralInfo.reward,
                                referralInfo.url
                            )
                        }
                    )
                    clipboard.setPrimaryClip(clip)
                    // Confirmation notice, drawn over the dialog when the dialog has a window.
                    val text = localizationManager.getText(R.string.NC)
                    val rootView = referralDialog?.dialog?.window?.decorView ?: requireActivity().window.decorView
                    activity?.let {
                        TopNotificationManager.show(it, text, rootView)
                    }
                }
            }

            // Each of these targets a fixed package, and shareToApp opens the store page when that
            // package cannot handle the send.
            R.drawable.Gb -> shareToApp("org.telegram.messenger")
            R.drawable.Jb -> shareToApp("com.twitter.android")
            R.drawable.Ib -> shareToApp("com.whatsapp")
            R.drawable.qb -> shareText()
        }
    }
    /**
     * Sends the referral text straight to one app by setting the intent's package. It does nothing
     * when no referral info is stored.
     */
    private fun shareToApp(packageName: String) {

        val referralInfo = viewModel.getReferralInfo()

        if (referralInfo != null) {
            val testText = if(referralInfo.isSafeCap) {
                localizationManager.getText(R.string.AZ, referralInfo.url)
            } else {
                localizationManager.getText(
                    R.string.b40,
                    referralInfo.reward,
                    referralInfo.url
                )
            }

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, testText)
            `package` = packageName
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // An empty result means no activity in that package accepts a text/plain send, and that is
        // treated as the app being absent.
        val resInfo = app.packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resInfo.isNotEmpty()) {
            // Any failure to start the activity is only logged.
            try {
                startActivity(sendIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The target app is not installed, so open its store page instead
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            // The market: scheme needs a store app to handle it; if none does, the
            // ActivityNotFoundException is logged and nothing opens.
            val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}

    /**
     * Remembers the view first so the permission callback can save it. From Android 10 (Q) on,
     * saving goes ahead without asking; below that, WRITE_EXTERNAL_STORAGE is requested when
     * GalleryUtils reports it is missing.
     */
    private fun saveWithPermission(view: View) {
        pendingView = view

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToGallery(view)
        } else {
            if (GalleryUtils.hasStoragePermission(requireContext())) {
                saveToGallery(view)
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Shares the same text as shareToApp, but through the system chooser so the user picks the
     * target app. It does nothing without stored referral info.
     */
    private fun shareText() {
        val referralInfo = viewModel.getReferralInfo()
        if (referralInfo != null) {

            val testText = if(referralInfo.isSafeCap) {
                localizationManager.getText(R.string.AZ, referralInfo.url)
            } else {
                localizationManager.getText(
                    R.string.b40,
                    referralInfo.reward,
                    referralInfo.url
                )
            }

            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, testText)
            }
            // A null title leaves the chooser with its default heading.
            val shareIntent = Intent.createChooser(sendIntent, null)
            try {
                startActivity(shareIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Renders the view to an image through GalleryUtils and shows the success or the failure
     * string, drawn over the dialog when it has a window.
     */
    private fun saveToGallery(view: View) {
        val isSaved = GalleryUtils.saveViewAsImage(view, requireContext())
        val message = if (isSaved) R.string.I20 else R.string.G20
        val text = localizationManager.getText(message)
        val rootView = referralDialog?.dialog?.window?.decorView ?: requireActivity().window.decorView
        activity?.let { TopNotificationManager.show(it, text, rootView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on edge-to-edge drawing for the host activity's window once the view exists; a
        // null activity skips this.
        activity?.window?.enableEdgeToEdge()
    }
}

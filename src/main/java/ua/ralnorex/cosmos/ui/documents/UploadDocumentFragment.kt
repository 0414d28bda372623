/*
 * Shows three document choices (passport, national ID, driving license) and turns a choice into
 * navigation to the photo upload screen, passing a document tag and the onboarding flag from this
 * screen's own arguments. Navigation requests arrive through handle, which opens or reuses a
 * confirmation dialog, leaves onboarding, or maps an upload action to a tag. The isOnboarding
 * argument drives most behavior. It enables the custom back callback and view analytics in
 * onCreate, swaps a toolbar section for a submit button in onBindingCreated, and makes
 * navigateCustomBack ask for confirmation. The adapter is built lazily on first binding and
 * detached in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadDocumentBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding

import ua.ralnorex.cosmos.analytics.events.PoiStepEvent
import ua.ralnorex.cosmos.analytics.events.PoiViewEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.ExitOnboarding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenUploadDrivingLicense
import ua.ralnorex.cosmos.core.action.navigation.OpenUploadNationalId
import ua.ralnorex.cosmos.core.action.navigation.OpenUploadPassport
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.dialog.dto.GuestDialogDto
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadProofItem
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp
import ua.gartevan.cosmos.utils.canStartTrade

@Suppress("UNUSED")
@StabilityInferred(parameters = 0)
class UploadDocumentFragment : ToolbarFragment<FragmentUploadDocumentBinding>(), NavActionHandler {

    /**
     * Read lazily from the fragment's arguments through UploadDocumentFragmentArgs.fromBundle,
     * which throws if documentTag is absent or null; isOnboarding falls back to false.
     */
    private val navArgs: UploadDocumentFragmentArgs by navArgs()

    /**
     * Held as a Lazy so one adapter instance is created on first access and kept across view
     * recreation; the delegated property adapter at the end of the class reads through it.
     */
    private val adapterLazy = lazy { createAdapter() }

    private fun createAdapter() = UploadCardAdapter(this)

    override val toolbarBinding: ToolbarSectionBinding get() {
        return binding.toolbarSection
    }

    /**
     * The base ToolbarFragment receives a back button and a close-type image button from this
     * array.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        ImageButton(
            type = ImageButtonType.CLOSE,
            defaults = CloseButtonDefaults(),
        ),
    )

    override val layoutId: Int get() {
        return R.layout.v7
    }

    /**
     * Every path returns CONTINUE. The dialog and exit branches call finishNav, while the upload
     * branch navigates directly through the NavController.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is OpenConfirmationBottomDialog -> {
                val fragmentManager = childFragmentManager
                val tag = action.tag
                val params = action.params
                // Reuses a dialog already registered under the same tag, otherwise creates one
                // through its public no-arg constructor, so repeated requests with one tag do not
                // stack dialogs.
                val dialog = fragmentManager.findFragmentByTag(tag) as? ConfirmationBottomDialog
                    ?: ConfirmationBottomDialog::class.java.getConstructor().newInstance()
                // This is null when the child manager has no primary navigation fragment or its
                // context is missing, and a null application lets the dialog be shown.
                val application = fragmentManager.primaryNavigationFragment?.context
                    ?.applicationContext as? CosmosApplication
                // Not shown when canStartTrade holds, unless the params are a guest dialog
                if (application == null || !application.canStartTrade(baseAnalyticsManager) || params is GuestDialogDto) {
                    // Arguments are replaced even on a reused instance, so its bundle always holds
                    // the latest tag and params; params must be Serializable for putSerializable.
                    val arguments = Bundle()
                    arguments.putString("TAG_ARG", tag)
                    arguments.putSerializable("PARAMS_ARG", params)
                    dialog.arguments = arguments
                    // DialogFragment.dialog stays null until the Dialog has been created, so show
                    // runs only for an instance not already displaying.
                    if (dialog.dialog == null) {
                        dialog.show(fragmentManager, tag)
                    }
                }
                // finishNav runs whether or not the dialog was shown.
                navAssistant.finishNav()
            }

            is ExitOnboarding -> {
                // ExitOnboarding is the positiveResultAction that navigateCustomBack sets on its
                // confirmation dialog.
                popFragmentToOnboardingStart()
                navAssistant.finishNav()
            }

            else -> {
                val isOnboarding = navArgs.isOnboarding
                // Maps each upload action to the document tag sent to the photo screen; for
                // example, OpenUploadNationalId gives upload_id_document, and any other action
                // gives null.
                val id = when (action) {
                    is OpenUploadPassport -> "upload_passport_document"
                    is OpenUploadNationalId -> "upload_id_document"
                    is OpenUploadDrivingLicense -> "upload_driving_license_document"
                    else -> null
                }
                // During onboarding an unrecognized action is ignored, with no pop and no
                // finishNav. Outside onboarding it falls through to popBackStack below.
                if (isOnboarding && id == null)
                    return NavResult.CONTINUE
                if (id != null) {
                    if (navArgs.isOnboarding) {
                        // Step analytics are sent only during onboarding, with the document tag as
                        // the step id.
                        baseAnalyticsManager.trackEvent(
                            PoiStepEvent(
                                id
                            )
                        )
                    }
                    // Example: OpenUploadPassport while onboarding builds
                    // toUploadPhotoFragment(upload_passport_document, true), whose bundle carries
                    // the documentTag and isOnboarding keys read by UploadPhotoFragmentArgs.
                    val direction = UploadDocumentFragmentDirections
                        .toUploadPhotoFragment(id, isOnboarding)

                    findNavController().tryNavigateWithPopUp(direction)
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        return NavResult.CONTINUE
    }

    /**
     * Visibility defaults are set first and then overridden for onboarding, so the submit button
     * appears and the fourth toolbar section is hidden only when isOnboarding is true.
     */
    override fun onBindingCreated(binding: FragmentUploadDocumentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            toolbarSection.sectionFourth.isVisible = true
            toolbarSection.sectionThird.isVisible = false
            if (navArgs.isOnboarding) {
                toolbarSection.sectionFourth.isVisible = false
                submitButton.isVisible = true
                submitButton.setOnClickListener {
                    onUploadClick(it)
                }
            }
            recyclerView.adapter = adapter
            toolbarManager?.clearOutlineProvider()
        }

        // The list is submitted on every binding. Each item's NavAction is one of the three that
        // the else branch of handle maps to a document tag.
        adapter.submitList(
            listOf(
                UploadProofItem(
                    id,
                    R.string.bi0,
                    R.drawable.Ca,
                    R.attr.A,
                    OpenUploadPassport
                ),
                UploadProofItem(
                    id,
                    R.string.ai0,
                    R.drawable.m8,
                    R.attr.A,
                    OpenUploadNationalId
                ),
                UploadProofItem(
                    id,
                    R.string.Zh0,
                    R.drawable.X1,
                    R.attr.A,
                    OpenUploadDrivingLicense
                ),
            )
        )
    }

    /**
     * Acts only during onboarding, the same condition under which onCreate enables
     * customBackPressCallback. The negative button yields Empty, and the positive one yields
     * ExitOnboarding, which handle answers with popFragmentToOnboardingStart.
     */
    override fun navigateCustomBack() {
        if (navArgs.isOnboarding) {
            navAssistant.navigate(
                OpenConfirmationBottomDialog(
                    ConfirmationDialogDto(
                        titleRes = R.string.MO,
                        positiveButtonRes = R.string.Ko0,
                        negativeButtonRes = R.string.YL,
                        negativeResultAction = Empty,
                        positiveResultAction = ExitOnboarding
                    )
                )
            )
        }
    }

    /**
     * The view event is tracked once per onCreate, not once per view binding, and only during
     * onboarding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navArgs.isOnboarding) {
            customBackPressCallback.isEnabled = true
            baseAnalyticsManager.trackEvent(
                PoiViewEvent
            )
        }
    }

    /**
     * Always passes isOnboarding = true, since the button wired to this method is made visible
     * only during onboarding.
     */
    private fun onUploadClick(view: View) {
        findNavController().navigate(UploadDocumentFragmentDirections.toUploadAddress(true))
    }

    /**
     * The adapter is detached before super so the RecyclerView drops its reference while the
     * lazily held adapter outlives the view. The empty UPLOAD_POI_POR_SUCCESS result is posted on
     * each view destruction, whichever path led here.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
        setFragmentResult("UPLOAD_POI_POR_SUCCESS", Bundle())
    }

    /**
     * First read in onBindingCreated, which is where UploadCardAdapter is actually constructed.
     */
    private val adapter by adapterLazy
}

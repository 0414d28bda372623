/*
 * Shows the proof-of-address upload prompt and routes the user onward. The navigation arguments
 * pick the mode. In onboarding, the toolbar's fourth section gives way to a submit button that
 * returns to the onboarding start, and a view event is tracked at creation. The main button opens
 * the photo upload screen with the residence document tag and the same onboarding flag. Toolbar
 * actions navigate up, and each view teardown posts an empty fragment result under a fixed key.
 */
package ua.gartevan.cosmos.ui.documents.residence

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadAddressBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import ua.ralnorex.cosmos.analytics.events.PoaViewEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.utils.navigateToDirectionWithTransition
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class UploadAddressFragment : ToolbarFragment<FragmentUploadAddressBinding>(), NavActionHandler {

    /**
     * Resolved lazily from the fragment's arguments bundle on first access.
     */
    private val navArgs by navArgs<UploadAddressFragmentArgs>()

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        ImageButton(
            ImageButtonType.CLOSE,
            CloseButtonDefaults()
        )
    )

    override val layoutId: Int get() {
        return R.layout.u7
    }

    private fun navigateToUploadDocument() {
        // The tag is the same string as uploadType in UploadResidenceIdViewModel, and the
        // onboarding flag is passed through so the next screen keeps the same mode.
        findNavController().navigateToDirectionWithTransition(
            UploadAddressFragmentDirections.toUploadPhotoFragment(documentTag = "upload_residence_document",
                isOnboarding = getArgs().isOnboarding)
        )
    }

    private fun skipOnboarding() {
        popFragmentToOnboardingStart()
    }

    private fun getArgs(): UploadAddressFragmentArgs {
        return navArgs
    }

    override fun onBindingCreated(binding: FragmentUploadAddressBinding, savedInstanceState:
    Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Safe call: nothing happens when no toolbar manager is attached.
        toolbarManager?.clearOutlineProvider()
        binding.buttonComponent.root.setOnSingleClickListener {
            navigateToUploadDocument()
        }
        // The defaults are set first and then overridden for onboarding, so a rebound view always
        // starts from the non-onboarding layout.
        with(binding) {
            toolbarSection.sectionFourth.isVisible = true
            toolbarSection.sectionThird.isVisible = false
            if (getArgs().isOnboarding) {
                toolbarSection.sectionFourth.isVisible = false
                submitButton.isVisible = true
                submitButton.setOnClickListener {
                    skipOnboarding()
                }
            }
        }
    }

    /**
     * Every action navigates up, a close included, and CONTINUE is returned in each case.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is ClosePin -> navigateUpFragment()
            else -> navigateUpFragment()
        }
        return NavResult.CONTINUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        if(getArgs().isOnboarding){
            baseAnalyticsManager.trackEvent(PoaViewEvent)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The bundle is empty, so listeners on this key get only the signal. It is sent on every
        // view teardown, back navigation included.
        setFragmentResult("UPLOAD_POI_POR_SUCCESS", Bundle())
    }
}

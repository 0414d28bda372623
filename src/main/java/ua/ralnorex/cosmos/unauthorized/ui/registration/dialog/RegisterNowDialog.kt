/*
 * Shows a bottom sheet asking whether to register now or later. Both choices log a NewBootEvent
 * with the onboarding-stay field and then dismiss the sheet. The event value is the now field for
 * the button and the later field for the notice text. Only the later choice also calls the
 * RegisterNowDialogListener, if one is set. The binding is inflated in onCreateView and used in
 * onViewCreated, so click handlers are attached only once the view exists.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogRegisterNowBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ONBOARDING_STAY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ONBOARDING_STAY_LATER
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ONBOARDING_STAY_NOW

class RegisterNowDialog : BottomSheetDialogFragment() {

    private var listener: RegisterNowDialogListener? = null
    private lateinit var binding: DialogRegisterNowBinding

    /**
     * Koin's inject is lazy, so the manager is resolved on the first click that logs an event.
     */
    private val baseAnalyticsManager: BaseAnalyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, or the style is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DialogRegisterNowBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.let {
            it.button.root.setOnClickListener {
                baseAnalyticsManager.logEvent(
                    NewBootEvent(
                        FIELD_ONBOARDING_STAY.fieldName,
                        FIELD_ONBOARDING_STAY_NOW.fieldName
                    )
                )
                dismiss()
            }

            it.noticeText.setOnClickListener {
                // The listener is notified before the event is logged and before the sheet is
                // dismissed.
                listener?.onLaterSelected()
                baseAnalyticsManager.logEvent(
                    NewBootEvent(
                        FIELD_ONBOARDING_STAY.fieldName,
                        FIELD_ONBOARDING_STAY_LATER.fieldName
                    )
                )
                dismiss()
            }
        }
    }

    companion object
}

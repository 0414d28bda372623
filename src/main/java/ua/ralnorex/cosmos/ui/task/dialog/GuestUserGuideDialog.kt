/*
 * Centered alert dialog that shows a guest user a card leading to home, with a currency sign and
 * the rounded total bonus from a GuestUserGuideResponse passed under "PARAMS_ARG". The window gets
 * a themed color background when it is created and is sized to 85% of the screen width in onStart.
 * Tapping the card logs an analytics event, navigates to the home destination and closes the
 * dialog, while tapping the left icon only closes it. The right icon shows a light or dark image
 * that follows the current UI theme.
 */
package ua.ralnorex.cosmos.ui.task.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogGuestUserGuideBinding
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TaskCenterEvent
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.ralnorex.cosmos.ui.utils.roundToPlainString
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class GuestUserGuideDialog : BindingAlertDialog<DialogGuestUserGuideBinding>() {

    private val uiConfigManager: UIConfigManager by inject(UIConfigManager::class.java)
    private val baseAnalyticsManager: BaseAnalyticsManager by inject(BaseAnalyticsManager::class.java)

    override fun getLayoutId(): Int = R.layout.dialog_guest_user_guide

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val backgroundDrawable = ColorDrawable(
            ContextCompat.getColor(requireContext(), R.color.dialog_background)
        )

        dialog.window?.setBackgroundDrawable(backgroundDrawable)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Set in onStart, once the dialog and its window exist. Example: a 1080 px wide
                // screen gives a 918 px wide dialog.
                val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
                val layoutParams = window.attributes
                layoutParams.width = width
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast means arguments must hold a GuestUserGuideResponse under "PARAMS_ARG",
        // and a missing bundle or key throws here.
        val userGuideArgs =
            arguments?.getSerializable("PARAMS_ARG") as GuestUserGuideResponse

        binding?.apply {
            // A null totalBonus leaves only the currency sign, so a currencySign of "$" gives "$".
            val signBalance = userGuideArgs.currencySign + (userGuideArgs.totalBonus?.roundToPlainString().orEmpty())
            setText(signBalance)
            cardLayout.setOnClickListener(openHomeFromDialog)
            rightIcon.setImageResource(if (uiConfigManager.isDarkTheme()) R.drawable.guest_user_guide_dark else R.drawable.guest_user_guide_light)
            leftIcon.setOnClickListener(dismissOnClick)
        }
    }

    private val openHomeFromDialog: (View) -> Unit
        get() = {
            if (activity != null) {
                baseAnalyticsManager.trackEvent(TaskCenterEvent(FullStoryActionFields.EVENT_OPEN_FROM_DIALOG.fieldName))
                // HomeFragmentDirections has no action to the home destination itself, so the destination
                // id is used directly (NavController resolves a destination id as well as an action).
                findNavController().tryNavigateWithPopUp(ActionOnlyNavDirections(R.id.homeFragment))
                // Allowing state loss lets the close go through even if the host has already saved
                // its state.
                dismissAllowingStateLoss()
            }
        }

    private val dismissOnClick: (View) -> Unit get() = { dismissAllowingStateLoss() }
}

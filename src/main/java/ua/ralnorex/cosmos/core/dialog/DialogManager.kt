package ua.ralnorex.cosmos.core.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.io.Serializable
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.dto.GuestDialogDto
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.DesignSelectorDialog
import ua.gartevan.cosmos.utils.isGuestLogin

/**
 * Shows dialog fragments by type and tag. A dialog already added under the tag is reused, and the
 * tag and params reach the dialog as the "TAG_ARG" and "PARAMS_ARG" arguments. Guest sessions get
 * no dialog unless its params are a GuestDialogDto.
 */
object DialogManager {

    const val TAG_ARG = "TAG_ARG"
    const val PARAMS_ARG = "PARAMS_ARG"

    /**
     * FINISH when the dialog was shown, CANCEL when it is already showing, the session is a guest
     * one or there is no fragment manager (a ControllerContext's manager is nullable).
     */
    inline fun <reified T : DialogFragment> showDialog(
        fragmentManager: FragmentManager?,
        tag: String,
        params: Serializable? = null,
    ): NavResult {
        if (fragmentManager == null) return NavResult.CANCEL
        val dialog = fragmentManager.findFragmentByTag(tag) as? T
            ?: T::class.java.getConstructor().newInstance()
        return show(dialog, fragmentManager, tag, params)
    }

    /**
     * Same as the single-type form, reporting with true that the dialog was shown.
     */
    @JvmName("showTypedDialog")
    inline fun <reified T : DialogFragment, P : Serializable?> showDialog(
        fragmentManager: FragmentManager?,
        tag: String,
        params: P,
    ): Boolean = showDialog<T>(fragmentManager, tag, params) == NavResult.FINISH

    fun showDesignSelectorDialog(fragmentManager: FragmentManager): NavResult =
        showDialog<DesignSelectorDialog>(fragmentManager, "DESIGN_SELECTOR_DIALOG")

    fun showBuildInfoDialog(fragmentManager: FragmentManager): NavResult =
        showDialog<BuildInfoDialog>(fragmentManager, "BUILD_INFO_DIALOG")

    fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String, params: Serializable?): NavResult {
        // Without a primary navigation fragment the application is not found and the guest check
        // is skipped.
        val application =
            fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        if (application != null && application.isGuestLogin() && params !is GuestDialogDto) {
            return NavResult.CANCEL
        }
        // Arguments are set again on a reused dialog, so it always gets the current params.
        dialog.arguments = Bundle().apply {
            putString(TAG_ARG, tag)
            putSerializable(PARAMS_ARG, params)
        }
        // A dialog that already has its Dialog is showing; it is not shown a second time.
        return if (dialog.dialog == null) {
            dialog.show(fragmentManager, tag)
            NavResult.FINISH
        } else {
            NavResult.CANCEL
        }
    }
}

package ua.ralnorex.cosmos.core.dialog

import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.CosmosApplication

/**
 * Finds the controller of a dialog fragment. The tag is the "TAG_ARG" argument that DialogManager
 * sets, or the dialog's default tag. The provider is the nearest parent fragment that is a
 * DialogControllerProvider, then the activity, then the application.
 */
class DialogControllerResolver<DC : DialogController<*, *>> {

    var controller: DC? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun resolveController(app: CosmosApplication, fragment: Fragment, defaultDialogTag: String) {
        val tag = fragment.arguments?.getString(DialogManager.TAG_ARG) ?: defaultDialogTag
        controller = findProvider(app, fragment)?.getDialogController(tag) as? DC
    }

    private fun findProvider(app: CosmosApplication, fragment: Fragment): DialogControllerProvider? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is DialogControllerProvider) return parent
            parent = parent.parentFragment
        }
        return fragment.activity as? DialogControllerProvider ?: app as? DialogControllerProvider
    }
}

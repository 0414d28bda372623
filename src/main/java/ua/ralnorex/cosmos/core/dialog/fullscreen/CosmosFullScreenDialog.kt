package ua.ralnorex.cosmos.core.dialog.fullscreen

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerResolver

/**
 * Abstract base class for full-screen dialogs in the Cosmos framework.
 * It provides injection of [CosmosApplication] and [BaseAnalyticsManager]
 * as well as resolving a [DialogController] through a [DialogControllerResolver].
 *
 * @param VDB The type of the ViewDataBinding used in the binding dialog.
 */
@StabilityInferred(parameters = 0)
abstract class CosmosFullScreenDialog<VDB : ViewDataBinding, DC : DialogController<*, *>> protected constructor(private val defaultDialogTag: String) : BindingDialog<VDB>() {

    /** Lazy injection of the application instance. */
    protected val app: CosmosApplication by inject()

    /** Lazy injection of the analytics manager. */
    private val analytics: BaseAnalyticsManager by inject()

    /**
     * Each dialog instance has its own resolver, which is only filled in onAttach.
     */
    private val dialogResolver = DialogControllerResolver<DC>()

    /** Gets the [DialogController] resolved by the [dialogResolver]. */
    protected val controller: DC?
        get() = dialogResolver.controller


    /**
     * Resolves the dialog controller when the dialog is attached to its context.
     */
    override fun onAttach(context: Context) {
        // Calls super first so the dialog is attached before resolution. controller reads whatever
        // the resolver holds before resolveController runs here.
        super.onAttach(context)
        // Reading app here triggers its lazy Koin lookup, so the dialog must be able to reach its
        // Koin scope by attach time.
        dialogResolver.resolveController(app, this, defaultDialogTag)
    }
}

/*
 * Extends the binding bottom sheet with a dialog controller of type DC. In onAttach the resolver
 * receives the injected application, this dialog and the tag from the constructor. controller then
 * reads whatever the resolver holds. Injected localization and analytics managers are exposed to
 * subclasses.
 */
package ua.ralnorex.cosmos.core.dialog.bottom

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerResolver

abstract class CosmosBottomDialog<VDB : ViewDataBinding, DC : DialogController<*, *>> protected constructor(
    private val defaultDialogTag: String
) : BindingBottomDialog<VDB>() {

    protected val app by inject<CosmosApplication>()
    private val dialogControllerResolver = DialogControllerResolver<DC>()

    protected val localizationManager by inject<LocalizationManager>()
    protected val baseAnalyticsManager by inject<BaseAnalyticsManager>()

    /**
     * Read from the resolver on every access with no caching. It is nullable, so subclasses must
     * handle null, including before onAttach.
     */
    protected val controller: DC?
        get() = dialogControllerResolver.controller

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so resolution happens once the fragment has its context.
        dialogControllerResolver.resolveController(app, this, defaultDialogTag)
    }
}

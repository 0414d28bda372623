/*
 * Base class for centered binding dialogs that find their controller when attached. The
 * Koin-injected application, this dialog and the tag given to the constructor go to a
 * DialogControllerResolver. Subclasses then read the result through controller, which is typed as
 * DC and may be null.
 */
package ua.ralnorex.cosmos.core.dialog.center

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerResolver

abstract class CosmosCenterDialog<VDB: ViewDataBinding, DC: DialogController<*, *>> protected constructor(private val defaultDialogTag: String) : BindingCenterDialog<VDB>() {

    private val _app = inject<CosmosApplication>()

    protected val app: CosmosApplication
        get() = _app.value

    private val analyticsLazy = inject<BaseAnalyticsManager>()
    private val localizationLazy = inject<LocalizationManager>()

    private val controllerResolver = DialogControllerResolver<DC>()

    protected val controller: DC?
        get() = controllerResolver.controller

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach, so the dialog is already attached. Reading app here
        // triggers the lazy Koin lookup.
        controllerResolver.resolveController(app, this, defaultDialogTag)
    }

}

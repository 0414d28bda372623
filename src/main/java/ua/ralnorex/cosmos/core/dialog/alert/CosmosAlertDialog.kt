package ua.ralnorex.cosmos.core.dialog.alert

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerResolver

/**
 * Alert whose state comes from a controller; defaultDialogTag is handed to the resolver when the
 * dialog attaches. controller is null until then.
 */
abstract class CosmosAlertDialog<VDB : ViewDataBinding, DC : DialogController<*, *>> protected constructor(
    private val defaultDialogTag: String
) : BindingAlertDialog<VDB>() {

    protected val app by inject<CosmosApplication>()

    private val controllerResolver = DialogControllerResolver<DC>()

    protected val controller: DC?
        get() = controllerResolver.controller

    override fun onAttach(context: Context) {
        super.onAttach(context)
        controllerResolver.resolveController(app, this, defaultDialogTag)
    }
}

/*
 * Base for the data-bound fragments of the unauthorized flow. After the view is created it applies
 * the default window-inset padding through the overridable setupEdge hook. It also gives the
 * activity an extension that leaves the flow by starting the main activity with restored deep-link
 * data and funnel data.
 */
package ua.ralnorex.cosmos.unauthorized

import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel

import org.koin.android.viewmodel.ext.android.getViewModel

import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

abstract class BaseUnauthorizedFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    // Opens the post-login screen with the funnel data and closes this activity
    fun FragmentActivity.startAfterLogin(
        funnelData: FunnelRegistrationModel?
    ) {
        // The view model is resolved with the activity as receiver, so it is the activity's
        // instance and not one scoped to the fragment.
        val viewModel = getViewModel<UnauthorizedUserViewModel>()
        val intent = CosmosDeepLinkingModel.prepareAfterLoginIntent(
            uiConfigManager.getMainActivityClass(),
            this,
            viewModel.restoredBundle
        )
        intent.putExtra("FunnelDataKey", funnelData)

        startActivity(intent)
        // This finishes this activity and every activity below it in the task with the same
        // affinity, so going back does not return to the unauthorized screens.
        ActivityCompat.finishAffinity(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can override setupEdge to change or skip the inset padding.
        view.setupEdge()
    }

    open fun View.setupEdge() {
        applyWindowInsetsPaddingDefaults()
    }
}

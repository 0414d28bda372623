/*
 * Binds the logo loader view to a LogoLoaderViewState once, on construction, and applies each
 * emitted LogoLoaderItem to the binding. An optional callback receives every visibility value
 * before the views are updated.
 */
package ua.ralnorex.cosmos.ui.loader

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.ralmetro.android.databinding.LogoLoaderComponentBinding
import ua.ralnorex.cosmos.core.controller.NoEditorViewController
import ua.gartevan.cosmos.core.livedata.EventObserver

class LogoLoaderViewController(
    lifecycleOwner: LifecycleOwner,
    binding: LogoLoaderComponentBinding,
    viewState: LogoLoaderViewState?,
    private val visibilityAction: ((Boolean) -> Unit)?
) : NoEditorViewController<LogoLoaderComponentBinding, LogoLoaderViewState>(lifecycleOwner, binding, viewState) {

    init {
        bindState()
    }

    private fun bindState() {
        // With a null viewState nothing is observed and the view keeps its inflated state;
        // observation follows lifecycleOwner.
        viewState?.getLoaderLiveData()?.observe(lifecycleOwner, EventObserver { event -> event.applyLoaderItem() })
    }

    private fun LogoLoaderItem.applyLoaderItem() {
        // The callback fires even when the binding is already gone, since it does not go through
        // bindingInternal.
        visibilityAction?.invoke(isLoaderVisible)
        // Hidden uses GONE, so the loader gives up its layout space.
        bindingInternal?.root?.visibility = if (isLoaderVisible) View.VISIBLE else View.GONE
        bindingInternal?.loading = isLoaderVisible
        bindingInternal?.progress = progressTextRes
        // The Lottie animation runs only while visible and is cancelled on hide.
        bindingInternal?.animation?.let { playAnimation(it, isLoaderVisible) }
    }

    private fun playAnimation(lottieView: LottieAnimationView, isPlayAnimation: Boolean) {
        if (isPlayAnimation) {
            lottieView.playAnimation()
        } else {
            lottieView.cancelAnimation()
        }
    }
}

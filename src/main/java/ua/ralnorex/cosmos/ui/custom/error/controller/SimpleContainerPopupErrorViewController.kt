/*
 * Shows popup errors for views found by tag inside one fixed layout, placing them in a given
 * container. It uses the default horizontal margin with a chosen appearance and vertical spacing.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class SimpleContainerPopupErrorViewController(
    app: CosmosApplication,
    relativeView: ViewGroup,
    private val container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    viewState: PopupErrorViewState,
    stateEditor: PopupErrorStateEditor,
    appearance: ErrorAppearance = ErrorAppearance.ERROR,
    verticalMargin: Int = 0,
) : BasePopupErrorViewController<ViewGroup>(
    app,
    relativeView,
    lifecycleOwner,
    viewState,
    stateEditor,
    appearance,
    verticalMargin = verticalMargin
) {
    private val anchorView: ViewGroup = relativeView

    override fun getContainer() = container

    /**
     * Empty, so a visible but unmeasured target gets no popup until the errors change again.
     */
    override fun awaitLayout() {
    }

    override fun findAnchorView(tag: String): View? {
        // The anchor layout itself can be the target when its own tag matches.
        return if (anchorView.tag == tag) {
            anchorView
        } else {
            anchorView.findViewWithTag(tag)
        }
    }
}

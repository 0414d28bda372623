/*
 * Shows popup errors for RecyclerView rows, found by tag among the list's views, and draws them in
 * a separate container. Scrolls, scroll-state changes and full adapter refreshes each schedule a
 * redraw, so popups follow their rows. When a row is visible but not yet measured, a one-shot
 * global layout listener schedules another pass after the next layout.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class RecyclerViewPopupErrorViewController(
    app: CosmosApplication,
    recyclerView: RecyclerView,
    private val container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    viewState: PopupErrorViewState,
    stateEditor: PopupErrorStateEditor
) : BasePopupErrorViewController<RecyclerView>(app, recyclerView, lifecycleOwner, viewState, stateEditor) {
    private val recyclerView: RecyclerView = recyclerView

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the listener one-shot; awaitLayout adds it again
                // whenever another unmeasured row is found.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                scheduleShowErrors()
            }
        }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scheduleShowErrors()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scheduleShowErrors()
            }
        })
        // Registered only if an adapter is already set at construction, and only onChanged
        // triggers a redraw; item-range notifications do not.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                scheduleShowErrors()
            }
        })
    }

    override fun getContainer() = container

    override fun awaitLayout() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun findAnchorView(tag: String): View? = recyclerView.findViewWithTag(tag)
}

/*
 * Draws popup error views under tagged child views of an anchor layout, driven by a tag-to-error
 * map. Each change to the errors LiveData posts showErrors onto the anchor's message queue.
 * showErrors first detaches popups whose tag has no non-empty message, then calls showError for
 * each remaining entry. showError finds the target through the subclass's findAnchorView, measures
 * it in the anchor's coordinates, and places a reused or new ErrorPopupBinding in the subclass's
 * container. Bindings are held per tag as weak references, so a collected one is simply inflated
 * again.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ErrorPopupBinding
import java.lang.ref.WeakReference
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto

abstract class BasePopupErrorViewController<T : ViewGroup>(
        private val application: CosmosApplication,
        private val anchorView: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        viewState: PopupErrorViewState,
        stateEditor: PopupErrorStateEditor,
        private val appearance: ErrorAppearance = ErrorAppearance.ERROR,
        private val horizontalMargin: Int = application.resources.getDimension(R.dimen.u).toInt(),
        private val verticalMargin: Int = 0
) : NoBindingViewController<PopupErrorViewState, PopupErrorStateEditor>(
        lifecycleOwner, viewState, stateEditor
) {
    abstract fun getContainer(): ViewGroup

    private val errorBindings = hashMapOf<String, WeakReference<ViewDataBinding>>()

    init {
        viewState.errorsLiveData.observe(lifecycleOwner, Observer { map -> this.onErrorsChanged(map) })
    }

    private fun onErrorsChanged(map: Map<String, ErrorPopupDto>) {
        scheduleShowErrors()
    }

    abstract fun awaitLayout()

    private fun createLayoutParams(horizontalBias: Float): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = anchorView.id
            startToStart = anchorView.id
            endToEnd = anchorView.id
            verticalBias = 0f
            this.horizontalBias = horizontalBias
        }

    fun removeErrorView(tag: String, view: View) {
        if (view.parent != null) {
            getContainer().removeView(view)
        }
        errorBindings.remove(tag)
    }

    fun removeError(tag: String) {
        errorBindings[tag]?.get()?.let { b -> removeErrorView(tag, b.root) }
    }

    private fun prepareErrorBinding(tag: String, error: String): ViewDataBinding {
        // Reuses the tag's earlier binding while it is still alive; otherwise it inflates a
        // detached one, so showError decides where to add it.
        val binding = (errorBindings[tag]?.get() as? ErrorPopupBinding)
                ?: ErrorPopupBinding.inflate(LayoutInflater.from(anchorView.context), getContainer(), false)
        binding.messageView.text = error
        when (appearance) {
            ErrorAppearance.ERROR -> {
                binding.setTitleResId(R.attr.a1)
                binding.setIconResId(R.drawable.O0)
            }
            ErrorAppearance.VALIDATION -> {
                binding.setTitleResId(R.attr.X0)
                binding.setIconResId(R.drawable.Sf)
            }
        }
        return binding
    }

    abstract fun findAnchorView(tag: String): View?

    fun showError(tag: String, item: ErrorPopupDto) {
        val rect = Rect()
        val error = item.error
        val view = findAnchorView(tag) ?: run {
            removeError(tag)
            return
        }

        // The anchor is visible but not measured yet
        if (view.visibility == View.VISIBLE && view.height == 0) {
            // A visible view with zero height has not been laid out yet, so its bounds would be
            // wrong, and the subclass decides whether to retry. Gone or invisible views still get
            // a popup at their current bounds.
            awaitLayout()
            return
        }

        view.getDrawingRect(rect)
        // Converts the target's own bounds into anchor coordinates. This throws
        // IllegalArgumentException if the target is not a descendant, and leaves the rect
        // unchanged when the target is the anchor itself.
        anchorView.offsetDescendantRectToMyCoords(view, rect)

        val errorBinding = prepareErrorBinding(tag, error)
        val errorContainer = errorBinding.root as ViewGroup
        positionContainer(errorContainer, rect, item.gravity)
        errorBindings[tag] = WeakReference(errorBinding)
        // Params were just recalculated, so an attached popup follows its target without being
        // added again.
        if (errorContainer.parent !== null) return

        // When the anchor is a direct child of the container, the popup goes right after it in
        // child order, so it is drawn after the anchor. Either way it is added only to a
        // ConstraintLayout container, which the constraint params require.
        if (anchorView.parent == getContainer()) {
            val parent = anchorView.parent as ViewGroup
            val anchorViewIndex = parent.indexOfChild(anchorView)
            if (getContainer() is ConstraintLayout) {
                (getContainer() as ConstraintLayout).addView(errorContainer, anchorViewIndex + 1)
            }
        } else {
            if (getContainer() is ConstraintLayout) {
                (getContainer() as ConstraintLayout).addView(errorContainer)
            }
        }
    }

    /**
     * Example for END: container width 1080, paddingEnd 16 and target right edge 1000 give
     * marginEnd 1080 - 1000 - 16 = 64, and bias 1 keeps the popup against that margin. START uses
     * the target's left edge as marginStart, and CENTER uses no margins.
     */
    private fun positionContainer(errorContainer: ViewGroup, offsetViewBounds: Rect, gravity: ErrorPopupDto.Gravity) {
        val marginStart: Int
        val marginEnd: Int
        val gravityValue: Int
        val horizontalBias: Float
        when (gravity) {
            ErrorPopupDto.Gravity.START -> {
                marginStart = offsetViewBounds.left
                marginEnd = horizontalMargin
                gravityValue = Gravity.START
                horizontalBias = 0f
            }

            ErrorPopupDto.Gravity.END -> {
                marginStart = horizontalMargin
                marginEnd = getContainer().width - offsetViewBounds.right - getContainer().paddingEnd
                gravityValue = Gravity.END
                horizontalBias = 1f
            }

            ErrorPopupDto.Gravity.CENTER -> {
                marginStart = 0
                marginEnd = 0
                gravityValue = Gravity.CENTER_HORIZONTAL
                horizontalBias = 0.5f
            }
        }
        val layoutParams = createLayoutParams(horizontalBias)
        if (errorContainer is LinearLayout) {
            errorContainer.gravity = gravityValue
        }
        // The top margin places the popup under the target. With rect.bottom 300 and
        // verticalMargin 8, its top sits 308 pixels below the anchor's top.
        layoutParams.setMargins(marginStart, offsetViewBounds.bottom + verticalMargin, marginEnd, 0)
        errorContainer.layoutParams = layoutParams
    }

    fun scheduleShowErrors() {
        // Posting runs the work after the current callback finishes. Calls are not merged, so
        // several calls run showErrors several times.
        anchorView.post { this.showErrors() }
    }

    private fun showErrors() {
        removeStaleErrors()
        // A null or empty message is skipped, so it hides the popup while the map entry remains.
        viewState?.errors?.forEach { (key, value) ->
            if (!value.error.isNullOrEmpty()) {
                showError(key, value)
            }
        }
    }

    private fun removeStaleErrors() {
        val iterator = errorBindings.iterator()
        val errorToRemove = viewState?.errors

        while (iterator.hasNext()) {
            val (tag, item) = iterator.next()
            // A missing tag, a null or empty message, or a null state all detach the popup. The
            // errorBindings entry is kept, so a later showError can reuse a live binding.
            if (errorToRemove?.get(tag)?.error.isNullOrEmpty()) {
                item.get()?.let { errorBinding -> getContainer().removeView(errorBinding.root) }
            }
        }
    }
}

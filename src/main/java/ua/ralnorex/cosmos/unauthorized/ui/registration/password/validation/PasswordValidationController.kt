/*
 * Shows a popup listing the password rules and their status above an EditText while the password
 * is invalid, and removes it once the password becomes valid. The init block feeds every rule list
 * into one shared adapter and turns each validity change into a show or hide call. showPopup
 * builds a new PopupWindow and RecyclerView on each call, and hidePopup tears them both down.
 * After onCleared the anchor reference is gone, so any later showPopup call returns early.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationAdapter

class PasswordValidationController(
    lifecycleOwner: LifecycleOwner,
    viewState: PasswordValidationViewState,
    stateEditor: PasswordValidationStateEditor,
    anchorView: EditText
) : NoBindingViewController<PasswordValidationViewState, PasswordValidationStateEditor>(
    lifecycleOwner,
    viewState,
    stateEditor
) {

    /**
     * The adapter lives as long as the controller and is attached to each new RecyclerView, so
     * submitted items are kept across hide and show cycles.
     */
    private val adapter: PasswordValidationAdapter = PasswordValidationAdapter()
    private var recyclerView: RecyclerView? = null
    /**
     * This is a nullable copy of the constructor anchor, so onCleared can drop the view reference.
     */
    private var anchorView: EditText? = anchorView
    private var popupWindow: PopupWindow? = null

    init {
        viewState.validationItems.observe(lifecycleOwner) {
            adapter.submitList(it)
        }
        viewState.validState.observe(lifecycleOwner) {
            onValidChanged(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        hidePopup()
        anchorView = null
    }

    /**
     * Calling this with no popup open does nothing. It detaches the shared adapter so the
     * discarded RecyclerView no longer holds it.
     */
    fun hidePopup() {
        popupWindow?.dismiss()
        recyclerView?.adapter = null
        recyclerView = null
        popupWindow = null
    }

    /**
     * The popup is not shown after clearing, while already showing, or while the adapter holds no
     * items, so a rule list must arrive before an invalid state can show anything.
     */
    fun showPopup() {
        val anchor = anchorView ?: return
        if (popupWindow?.isShowing == true) {
            return
        }
        if (adapter.currentList.isEmpty()) {
            return
        }

        val context = anchor.context
        val inflater = LayoutInflater.from(context)

        popupWindow = PopupWindow(context)
        val contentView = inflater.inflate(R.layout.Td, null)
        popupWindow?.contentView = contentView
        recyclerView = contentView.findViewById(R.id.Vn)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        popupWindow?.setBackgroundDrawable(BitmapDrawable())

        // Measuring with UNSPECIFIED gives the content's natural size, which is then used as the
        // placement offsets.
        popupWindow?.contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val offsetY = popupWindow?.contentView?.measuredHeight ?: 0
        val offsetX = popupWindow?.contentView?.measuredWidth ?: 0
        // Lays the measured rows out too: a list measured but not laid out that gets the pending diff before the
        // window's first layout shows a moved row in place of a removed one.
        popupWindow?.contentView?.layout(0, 0, offsetX, offsetY)
        // The drop-down position starts below the anchor. For example, an anchor 120 px tall,
        // content 200 px high and a 16 px margin give a y offset of -120-200-16 = -336, which puts
        // the popup's bottom 16 px above the anchor's top.
        val margin = context.resources.getDimension(R.dimen.w).toInt()

        // Place the popup above the anchor, aligned to its end edge
        popupWindow?.showAsDropDown(anchor, -offsetX, -anchor.height - offsetY - margin, Gravity.END)
    }

    /**
     * An invalid state only opens the popup if showPopup's guards allow it.
     */
    private fun onValidChanged(valid: Boolean) {
        if (valid) {
            hidePopup()
        } else {
            showPopup()
        }
    }
}

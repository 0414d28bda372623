/*
 * Image view that keeps its own checked flag and reflects it in its drawable state. setChecked and
 * toggle change the flag and call refreshDrawableState, which asks onCreateDrawableState again;
 * that method adds state_checked while the flag is set.
 */
package ua.gartevan.cosmos.ui.custom.checkable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that implements [Checkable] and exposes its checked state
 * to drawables through [android.R.attr.state_checked].
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable
{
    private var checked: Boolean = false

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Returning early on an unchanged value avoids a needless drawable-state refresh.
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(!checked)
    }
}

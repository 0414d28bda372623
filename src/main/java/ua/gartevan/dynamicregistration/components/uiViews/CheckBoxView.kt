/*
 * Inflates a checkbox row from a caller-chosen layout and exposes its title and checkbox. The
 * layout must contain views with ids A and f; setTitle and getCheckBox look them up on each call.
 * inputField returns the same checkbox as getCheckBox.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ua.gartevan.dynamicregistration.R

class CheckBoxView(container: ViewGroup, layout: Int) {
    /** The widget that carries this field's validation error; registered with the view model per question key. */
    val inputField: android.view.View
        get() = getCheckBox()


    /**
     * With a null parent, the inflated root's layout parameters are dropped, and the caller still
     * has to add root to a container.
     */
    val root: View = LayoutInflater.from(container.context).inflate(
        layout,
        null
    )

    fun setTitle(title: String) {
       root.findViewById<TextView>(R.id.A).apply {
            // Compact HTML mode renders markup in the title, and the link movement method makes
            // its links clickable.
            text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun getCheckBox(): CheckBox {
        return root.findViewById(R.id.f)
    }
}

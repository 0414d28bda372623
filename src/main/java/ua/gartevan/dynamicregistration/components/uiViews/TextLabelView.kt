/*
 * Inflates a caller-chosen layout holding a label, and setTitle fills the view with id x. That
 * view must exist in the layout.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ua.gartevan.dynamicregistration.R

class TextLabelView(container: ViewGroup, layout: Int) {

    /**
     * A null parent means the root's layout parameters are dropped and nothing is attached.
     */
    val root: View = LayoutInflater.from(container.context).inflate(
        layout,
        null
    )

    fun setTitle(title: String) {
        root.findViewById<TextView>(R.id.x).apply {
            // The title is read as compact HTML, and its links become clickable.
            text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

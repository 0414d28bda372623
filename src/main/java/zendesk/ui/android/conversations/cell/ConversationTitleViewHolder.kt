/*
 * Wraps a view and writes a title and its text color into one TextView inside it.
 */
package zendesk.ui.android.conversations.cell

import android.view.View
import android.widget.TextView
import zendesk.ui.android.R

class ConversationTitleViewHolder(view: View) {

    /**
     * Looked up once when the holder is built, so each updateTitle call skips the view lookup.
     */
    private val titleView: TextView = view.findViewById(R.id.t0)

    fun updateTitle(conversationTitle: String, conversationTitleTextColorInt: Int) {
        titleView.text = conversationTitle
        titleView.setTextColor(conversationTitleTextColorInt)
    }
}

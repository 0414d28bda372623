/*
 * ArrayAdapter over a fixed list of DropDownMenuItem that builds each row through one shared view
 * builder. getView inflates the row layout unless a recycled view is passed in, finds the text
 * view by id, writes the item's name as its text and stores the item's code in the view's tag, so
 * callers can read the code back from the view. getItem and getCount read the constructor list
 * directly.
 */
package ua.gartevan.dynamicregistration.components.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DropDownExposedAdapter(
    context: Context,
    private val layoutResId: Int,
    private val textViewResId: Int,
    private val items: List<DropDownMenuItem>
) : ArrayAdapter<DropDownMenuItem>(context, layoutResId, textViewResId, items) {

    private fun createView(
        convertView: View?,
        position: Int,
        parent: ViewGroup,
        resource: Int
    ): View {
        val context = parent.context
        // Reuses the recycled view when one is given; otherwise it inflates without attaching,
        // because the list view attaches rows itself.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(resource, parent, false)

        val textView = try {
            if (textViewResId == 0) {
                // If no custom textViewResourceId is specified, fallback to the default
                // TextView.
                TextView(context)
            } else {
                view.findViewById<View>(textViewResId) as TextView
            }
        } catch (e: ClassCastException) {
            // A view with that id that is not a TextView fails the cast, and the failure is
            // rethrown as IllegalStateException with the cast error kept as its cause.
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }

        getItem(position).apply {
            textView.text = dropDownMenuName
            // The tag carries the item's code, while the text shows only its name.
            view.tag = dropDownMenuCode
        }

        return view
    }


    /**
     * Indexes the constructor list, so a position outside 0 until getCount throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): DropDownMenuItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(convertView, position, parent, layoutResId)
    }

}

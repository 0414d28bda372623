/*
 * Adapts a fixed list of server entries to Android list views, showing each row as the entry's
 * name in the platform's single-line text layout. getItem and getCount read the constructor list
 * directly rather than the adapter's internal copy. getView hands off to a private helper that
 * reuses or inflates the row and then fills in its label.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ServerSelectorDropDownAdapter(context: Context, private val values: List<ServerMenuItem>) :
        ArrayAdapter<ServerMenuItem>(context, android.R.layout.simple_list_item_1, android.R.id.text1, values) {

    override fun getItem(position: Int): ServerMenuItem {
        return values[position]
    }

    override fun getCount(): Int {
        return values.size
    }

    private fun createViewFromResource(convertView: View?, position: Int, parent: ViewGroup, layoutResource: Int): View {
        val context = parent.context

        // A recycled row is reused when one is given; otherwise a new one is inflated without
        // attaching it, since the parent list attaches rows itself.
        val result = convertView ?:
            LayoutInflater.from(context).inflate(layoutResource, parent, false)

        val textView: TextView? = result.findViewById(android.R.id.text1)

        val currentListItem = getItem(position)

        // If the layout has no text1 view, the row is returned without a label.
        textView?.text = currentListItem.name

        return result
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(convertView, position, parent, android.R.layout.simple_list_item_1)
    }
}

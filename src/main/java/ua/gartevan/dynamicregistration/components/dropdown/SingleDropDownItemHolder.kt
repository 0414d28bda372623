/*
 * Holder for a plain row of the single-choice list, made of a title and a radio button whose look
 * follows the selection. bind sets the title and check state, repaints the colours and sets a
 * click listener. That listener asks the adapter to select this row, after which the adapter
 * rebinds every row and the old selection repaints as unselected.
 */
package ua.gartevan.dynamicregistration.components.dropdown

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SingleDropDownItemHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val adapter: SingleDropDownAdapter
) : RecyclerView.ViewHolder(
    inflater.inflate(ua.gartevan.dynamicregistration.R.layout.item_single_drop_down, parent, false)
) {

    /**
     * Looked up as nullable, so a layout without these ids skips those updates instead of failing.
     */
    private val titleView: TextView? = itemView.findViewById(ua.gartevan.dynamicregistration.R.id.title)
    private val radioButton: RadioButton? = itemView.findViewById(ua.gartevan.dynamicregistration.R.id.radio_button)

    private fun bindClickListener() = itemView.setOnClickListener {
        // adapterPosition is read when the click happens, not at bind time, so it follows the
        // row's current place in the list.
        adapter.selectPosition(adapterPosition)
    }

    private fun applySelectedColors(selected: Boolean) {
        // A selected row is tinted primary with a white title; an unselected row is tinted light
        // background with a primary title.
        itemView.background.setTint(itemView.context.resources.run {
            getColor(if (selected) ua.gartevan.dynamicregistration.R.color.primary else ua.gartevan.dynamicregistration.R.color.light_background)
        })
        titleView?.setTextColor(itemView.context.resources.run {
            getColor(if (selected) android.R.color.white else ua.gartevan.dynamicregistration.R.color.primary)
        })
        // Maps unchecked to primary and checked to white, so a checked button stays visible on the
        // primary background.
        radioButton?.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(
                itemView.context.resources.run {
                    getColor(ua.gartevan.dynamicregistration.R.color.primary)
                },
                itemView.context.resources.run {
                    getColor(android.R.color.white)
                }
            )
        )
    }

    fun bind(title: String, selected: Boolean) {
        titleView?.text = title
        radioButton?.isChecked = selected
        applySelectedColors(selected)
        // Set again on every bind; each call replaces the previous listener.
        bindClickListener()
    }
}

/*
 * RecyclerView adapter for a single-choice list in which at most one position is marked selected.
 * Rows whose code contains "other" show an editable field in place of a plain title. Row holders
 * call selectPosition on click or focus; it notifies the selection listener, stores the new
 * position and rebinds every row so the old and new rows repaint. The other row's text lives in
 * otherValue: its holder pushes each edit through dispatchOtherText, and each bind hands the
 * stored text back to it.
 */
package ua.gartevan.dynamicregistration.components.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SingleDropDownAdapter(
    private val items: List<DropDownMenuItem>,
    private var selectedPosition: Int,
    private var otherValue: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemSelected: ((position: Int) -> Unit)? = null
    private var onOtherTextChanged: ((String) -> Unit)? = null

    companion object {
        /**
         * Both onCreateViewHolder and onBindViewHolder branch on these values, so the holder class
         * always matches the row type.
         */
        private const val OTHER_VIEW_TYPE = 0
        private const val COMMON_VIEW_TYPE = 1
    }

    fun selectPosition(position: Int) {
        // Picking the current position again does nothing, so the listener fires only on a real
        // change.
        if (position == selectedPosition) return
        // Called before selectedPosition is updated.
        onItemSelected?.invoke(position)
        selectedPosition = position
        // Rebinds every row, not just the two whose state changed.
        notifyDataSetChanged()
    }

    /**
     * Keeps the text of the other row for its next bind and forwards it; with no listener set,
     * it is only kept.
     */
    fun dispatchOtherText(other: String) {
        otherValue = other
        onOtherTextChanged?.invoke(other)
    }

    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        onItemSelected = listener
    }

    fun setOnOtherTextChangedListener(listener: ((String) -> Unit)?) {
        onOtherTextChanged = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The match is a case-sensitive substring check: codes "other_city" or "another" give the
        // other row type, but "Other" does not.
        return if (item.dropDownMenuCode.contains("other")) OTHER_VIEW_TYPE else COMMON_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == OTHER_VIEW_TYPE)
            SingleDropDownOtherItemHolder(inflater, parent, this)
        else
            SingleDropDownItemHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputes the view type instead of checking the holder's class; the cast holds because
        // onCreateViewHolder chose the holder from that same type. The other row gets the stored
        // text, with the item's name as its hint.
        if (getItemViewType(position) == OTHER_VIEW_TYPE) {
            (holder as SingleDropDownOtherItemHolder).bind(
                otherText = otherValue,
                hint = items[position].dropDownMenuName,
                selected = position == selectedPosition
            )
        } else {
            (holder as SingleDropDownItemHolder).bind(
                items[position].dropDownMenuName,
                position == selectedPosition
            )
        }
    }
}

/*
 * Shows a feedback form as a RecyclerView list with three kinds of rows, chosen by each Option's
 * itemType: 0 is a subtitle, 1 is an option the user can toggle, and 2 is a toggleable option that
 * reveals a free-text field. Tapping a type 1 or type 2 row toggles its adapter position in
 * selectedPositions, flips that Option's isSelected flag and notifies selectListener. Text typed
 * in the footer field goes to footerInputListener. The host reads the results through
 * getSelectedOptions and findFooterOption, and can deselect the text row with
 * clearFooterSelection. Selection is keyed by position, so it describes the list only while the
 * list's order stays the same.
 */
package ua.ralnorex.cosmos.ui.feedback.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemFeedbackFooterInputBinding
import com.ralmetro.android.databinding.ItemFeedbackOptionBinding
import com.ralmetro.android.databinding.ItemFeedbackSubtitleBinding
import ua.ralnorex.cosmos.ui.feedback.data.Option
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.gartevan.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.getColorCompat

/**
 * The two listeners are the adapter's only way of reporting to its host; the host then pulls the
 * current state through the getters below.
 */
@SuppressLint("NotifyDataSetChanged")
class FeedbackOptionsAdapter(
    private val selectListener: FeedbackSelectListener,
    private val footerInputListener: FeedbackFooterInputListener,
) : BaseMultiItemAdapter<Option>() {

    companion object

    /**
     * Holds the adapter positions of selected type 1 and type 2 rows, never of subtitles.
     * mutableSetOf keeps insertion order, so the getters below return rows in the order the user
     * picked them, and adding a position twice has no effect.
     */
    val selectedPositions: MutableSet<Int> = mutableSetOf()

    class FeedbackSubtitleItemVH(val binding: ItemFeedbackSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FeedbackOptionItemVH(val binding: ItemFeedbackOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FeedbackFooterItemVH(val binding: ItemFeedbackFooterInputBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called with no arguments after every toggle and after every footer text change that is
     * within the limit.
     */
    interface FeedbackSelectListener {
        fun onSelectionChanged()
    }

    /**
     * Receives the whole field text, at most 100 characters, not just the latest change.
     */
    interface FeedbackFooterInputListener {
        fun onFooterTextChanged(text: String)
    }

    init {
        // Item type 0: subtitle
        addItemType(
            0,
            object : OnMultiItemAdapterListener<Option, FeedbackSubtitleItemVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): FeedbackSubtitleItemVH {
                    val binding = ItemFeedbackSubtitleBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return FeedbackSubtitleItemVH(binding)
                }

                // A null item leaves the recycled holder as it was.
                override fun onBind(holder: FeedbackSubtitleItemVH, position: Int, item: Option?) {
                    item?.let {
                        holder.binding.subtitleView.text = it.subtitleText
                        // Both branches always set padding and colour, so a recycled holder never
                        // keeps the previous row's look. For example, hasBackground gives 8dp on
                        // every side with the highlight colour, and otherwise zero padding with
                        // the plain colour.
                        val padding =
                            if (it.hasBackground) 8.dpToPx(context) else 0
                        holder.binding.subtitleView.setPadding(padding, padding, padding, padding)
                        val backgroundColor = if (it.hasBackground) {
                            context.getColorCompat(R.color.feedback_subtitle_highlight_background)
                        } else {
                            context.getColorCompat(R.color.feedback_subtitle_plain_background)
                        }
                        holder.binding.subtitleView.delegate.setBackgroundColor(backgroundColor).init()
                    }
                }
            })

        // Item type 1: selectable option
        addItemType(
            1,
            object : OnMultiItemAdapterListener<Option, FeedbackOptionItemVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): FeedbackOptionItemVH {
                    val binding = ItemFeedbackOptionBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return FeedbackOptionItemVH(binding)
                }

                override fun onBind(holder: FeedbackOptionItemVH, position: Int, item: Option?) {
                    item?.let { option ->
                        holder.binding.labelView.text = localizationManager.getTextForKey(option.shortName)
                        // The divider state comes from selectedPositions rather than
                        // option.isSelected, so a recycled holder shows this row's state.
                        holder.binding.dividerView.isSelected = position in selectedPositions
                        // The listener captures the position from bind time. Each bind replaces
                        // it. It updates the views directly instead of asking the adapter to
                        // rebind.
                        holder.binding.root.setOnClickListener {
                            if (position in selectedPositions) {
                                selectedPositions.remove(position)
                                holder.binding.dividerView.isSelected = false
                            } else {
                                selectedPositions.add(position)
                                holder.binding.dividerView.isSelected = true
                            }
                            // isSelected is flipped separately from the set. The two stay in step
                            // only because every toggle, and clearFooterSelection, changes both
                            // together.
                            option.isSelected = !option.isSelected
                            // Fires after both the view and the set have changed, so the listener
                            // sees the new state.
                            selectListener.onSelectionChanged()
                        }
                    }
                }
            })

        // Item type 2: option with a free text input
        addItemType(
            2,
            object : OnMultiItemAdapterListener<Option, FeedbackFooterItemVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): FeedbackFooterItemVH {
                    val binding = ItemFeedbackFooterInputBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return FeedbackFooterItemVH(binding)
                }

                override fun onBind(holder: FeedbackFooterItemVH, position: Int, item: Option?) {
                    item?.let { option ->
                        holder.binding.labelView.text = localizationManager.getTextForKey(option.shortName)
                        // Rebinding restores both the divider and the field visibility from the
                        // set.
                        holder.binding.dividerView.isSelected = position in selectedPositions
                        holder.binding.inputField.visibility =
                            if (position in selectedPositions) View.VISIBLE else View.GONE
                        holder.binding.root.setOnClickListener {
                            if (position in selectedPositions) {
                                selectedPositions.remove(position)
                                holder.binding.dividerView.isSelected = false
                                holder.binding.inputField.visibility = View.GONE
                            } else {
                                selectedPositions.add(position)
                                holder.binding.dividerView.isSelected = true
                                holder.binding.inputField.visibility = View.VISIBLE
                                // The keyboard opens only when the row is selected. Deselecting
                                // hides the field but keeps its text.
                                KeyboardUtils.showSoftInput(holder.binding.inputField)
                            }
                            option.isSelected = !option.isSelected
                            selectListener.onSelectionChanged()
                        }

                        (holder.binding.inputField.tag as? TextWatcher)?.let {
                            // The previous watcher is stored in the field's tag and removed before
                            // a new one is added. Without this, a recycled holder would collect
                            // several watchers, and each would report to the listeners for a row
                            // it no longer shows.
                            holder.binding.inputField.removeTextChangedListener(it)
                        }
                        holder.binding.inputField.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                // A null Editable is treated as an empty string.
                                val text = s?.toString() ?: ""
                                // Input is limited to 100 characters
                                if (text.length > 100) {
                                    // setText runs afterTextChanged again with the cut text, which
                                    // then goes through the else branch. Pasting 120 characters
                                    // therefore ends in a single report of the first 100.
                                    // setSelection puts the cursor at the end.
                                    holder.binding.inputField.setText(text.substring(0, 100))
                                    holder.binding.inputField.setSelection(100)
                                } else {
                                    // Both listeners fire, so the host can refresh anything that
                                    // depends on the text as well as on the selection.
                                    footerInputListener.onFooterTextChanged(text)
                                    selectListener.onSelectionChanged()
                                }
                            }
                        }.also { holder.binding.inputField.tag = it })
                    }
                }
            })
        // The view type is the item's own itemType, so every Option must carry 0, 1 or 2.
        onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * Walks the selected positions in the order they were picked and returns the first item of
     * type 2. Returns null if no footer row is selected.
     */
    fun findFooterOption(): Option? {
        return selectedPositions.firstNotNullOfOrNull { position ->
            getItem(position)?.takeIf { it.itemType == 2 }
        }
    }

    /**
     * Returns only type 1 items, so the footer is left out. The list is empty when nothing is
     * selected.
     */
    fun getSelectedOptions(): List<Option> {
        return selectedPositions.mapNotNull { position ->
            getItem(position)?.takeIf { it.itemType == 1 }
        }
    }

    /**
     * Removes only the footer's position and rebinds that row, so its divider and input field
     * update. The item's isSelected flag is cleared as well.
     */
    fun clearFooterSelection() {
        selectedPositions.firstOrNull { position ->
            getItem(position)?.itemType == 2
        }?.let { footerPosition ->
            selectedPositions.remove(footerPosition)
            getItem(footerPosition)?.isSelected = false
            // A rebind is needed because this path, unlike a tap, does not touch the holder's
            // views. Only the first selected type 2 row is affected, and nothing happens when none
            // is selected.
            notifyItemChanged(footerPosition)
        }
    }
}

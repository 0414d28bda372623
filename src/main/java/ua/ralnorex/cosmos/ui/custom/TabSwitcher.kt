/*
 * Builds a horizontal row of text tabs from a list of titles, where clicking a tab selects it and
 * reports its index. setTabs creates the TextViews and stores the callback, and selectTab then
 * updates the font and selected state of every stored tab, calling the callback only when the
 * index changes.
 */
package ua.ralnorex.cosmos.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.SizeUtils
import com.ralmetro.android.R

import ua.ralnorex.cosmos.utils.dpToPx

class TabSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabViews = mutableListOf<TextView>()
    /**
     * Null until the first selectTab, so selecting index 0 for the first time still calls
     * onSelected even though the first tab is already drawn as selected.
     */
    private var selectedIndex: Int? = null
    private var onSelected: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.vf)
        val padding = context.resources.getDimensionPixelSize(R.dimen.m)
        setPadding(padding, padding, padding, padding)
    }

    fun setTabs(tabs: List<String>, onSelected: (Int) -> Unit) {
        this.onSelected = onSelected
        // Only the tabs created in this call are tracked, so selectTab restyles just these.
        tabViews.clear()

        tabs.forEachIndexed { index, title ->
            val tab = createTab(index, title)
            addView(tab, createTabLayoutParams(index))
            tabViews.add(tab)
        }
    }

    private fun createTab(index: Int, title: String): TextView {
        return TextView(context).apply {
            setTextAppearance(R.style.A)
            setBackgroundResource(R.drawable.wf)
            setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), SizeUtils.dp2px(6f))
            // The first tab starts in the selected state, but its font is set only once selectTab
            // runs.
            isSelected = index == 0
            setOnClickListener { selectTab(index) }
            text = title
        }
    }

    private fun createTabLayoutParams(index: Int): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            // Puts a 5 dp gap between tabs and none before the first.
            if (index != 0) marginStart = dpToPx(context, 5.0)
        }
    }

    /**
     * Repeating the current index does nothing. The callback runs before the views are restyled,
     * and an index with no tab still calls it and leaves every tab unselected.
     */
    fun selectTab(index: Int) {
        if (selectedIndex == index) return

        selectedIndex = index
        onSelected(index)

        tabViews.forEachIndexed { i, view ->
            val selected = i == index
            view.typeface = ResourcesCompat.getFont(
                context,
                if (selected) R.font.a else R.font.c
            )
            view.isSelected = selected
        }
    }
}

/*
 * Diff item for a string with a selection flag. Identity compares both the string and the flag.
 */
package ua.ralnorex.cosmos.core.view.recycler

class StringDiffItem(
        val value: String,
        private val selected: Boolean = false
) : DiffItem<StringDiffItem> {

    override fun areContentsTheSame(item: StringDiffItem): Boolean {
        // equals is inherited from Any here, so this is true only for the same instance.
        return equals(item)
    }

    fun isSelected() = selected

    override fun isItemTheSame(item: StringDiffItem): Boolean {
        return item.value == this.value && item.selected == this.selected
    }
}

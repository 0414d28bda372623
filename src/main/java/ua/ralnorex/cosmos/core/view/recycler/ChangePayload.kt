/*
 * Set of keys marked as changed between two items. Any key never recorded counts as unchanged.
 */
package ua.ralnorex.cosmos.core.view.recycler

class ChangePayload() {

    private val changedKeys: HashSet<String> = HashSet()

    /**
     * A key is stored only when its value differed.
     */
    fun recordChange(key: String, isUnchanged: Boolean) {
        if (!isUnchanged) {
            changedKeys.add(key)
        }
    }

    fun isUnchanged(key: String): Boolean {
        return !changedKeys.contains(key)
    }

    fun isChanged(key: String): Boolean = !isUnchanged(key)

    companion object {

        // Shared payload that reports every key as unchanged while nothing is recorded on it.
        val EMPTY = ChangePayload()

        val empty: ChangePayload
            get() = EMPTY
    }

}

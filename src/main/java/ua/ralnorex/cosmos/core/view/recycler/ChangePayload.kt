package ua.ralnorex.cosmos.core.view.recycler

/**
 * Holds the keys recorded as changed. Any key that was never recorded counts as unchanged, so
 * empty reports every key as unchanged.
 */
class ChangePayload private constructor() {

    private val changedKeys: HashSet<String> = HashSet()

    fun recordChange(key: String, isUnchanged: Boolean) {
        if (!isUnchanged) {
            changedKeys.add(key)
        }
    }

    fun isUnchanged(key: String): Boolean {
        return !changedKeys.contains(key)
    }

    companion object {

        private val EMPTY = ChangePayload()

        val empty: ChangePayload
            get() = EMPTY
    }

}

/*
 * Boolean holder that raises a flag when its value actually changes. consumeChanged reports the
 * flag once and clears it.
 */
package ua.ralnorex.cosmos.core.view.recycler

class DiffableFieldWrapper(value: Boolean, changed: Boolean) {
    private var changed: Boolean = false
    var value = false
        set(value) {
            if (field != value) {
                field = value
                this.changed = true
            }
        }

    /**
     * The setter may raise the flag while copying the value, for example when value is true. The
     * next line then overwrites it, so the initial flag always equals the constructor argument:
     * (true, false) starts unchanged.
     */
    init {
        this.value = value
        this.changed = changed
    }

    fun consumeChanged(): Boolean {
        return if (changed) {
            changed = false
            true
        } else {
            false
        }
    }

    /**
     * The pending flag takes part in equality, so two wrappers holding the same value differ while
     * only one has an unconsumed change.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as DiffableFieldWrapper

        if (value != other.value) return false
        if (changed != other.changed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = changed.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}

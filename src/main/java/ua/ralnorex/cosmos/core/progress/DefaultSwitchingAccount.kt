/*
 * Progress status carrying a message text; equality and hash depend on the message alone, so
 * instances with the same text are interchangeable as map or set keys.
 */
package ua.ralnorex.cosmos.core.progress

class DefaultSwitchingAccount(
    private val message: String = ""
): ProgressStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultSwitchingAccount) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int =
        message.hashCode()

    override fun toString(): String =
        "DefaultSwitchingAccount(message='$message')"
}

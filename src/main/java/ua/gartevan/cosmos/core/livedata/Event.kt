/*
 * Wraps a value so getContentIfNotHandled returns it once and null afterwards, while peekContent
 * returns it every time.
 */
package ua.gartevan.cosmos.core.livedata

open class Event<out T>(
    private val content: T,
) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    fun peekContent() = content
}

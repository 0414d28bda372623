/*
 * Gives each task state a fixed integer code, 0 through 6.
 */
package ua.ralnorex.cosmos.ui.task.model

enum class TaskStatus(val code: Int) {
    NOT_STARTED(0), DOING(1), FINISHED(2), EXPIRED(3), FAILED(4), UNQUALIFIED(5), IN_VERIFY(6)
}

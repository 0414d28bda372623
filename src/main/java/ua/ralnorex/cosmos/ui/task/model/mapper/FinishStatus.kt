/*
 * Lists the three completion states a task can be in.
 */
package ua.ralnorex.cosmos.ui.task.model.mapper

enum class FinishStatus {
    UNFINISHED,
    FINISHED,
    EXPIRED
}

/*
 * Singleton status with no data; being an object, identity equality suffices.
 */
package ua.ralnorex.cosmos.core.progress

object None: ProgressStatus() {
    override fun toString(): String =
        "None"
}

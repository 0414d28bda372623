/*
 * One method that takes a ProgressStatus and returns a Boolean.
 */
package ua.ralnorex.cosmos.core.progress

interface ProgressHandler {

	fun handle(status: ProgressStatus): Boolean
}

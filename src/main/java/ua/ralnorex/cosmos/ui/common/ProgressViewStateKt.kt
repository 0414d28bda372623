/*
 * Copies each progress value of one view state into every listed source's progress LiveData while
 * the lifecycle owner observes.
 */
@file:JvmName("ProgressViewStateKt")

package ua.ralnorex.cosmos.ui.common

import androidx.lifecycle.LifecycleOwner

fun <T : ProgressViewState> T.observeSources(lifecycleOwner: LifecycleOwner, vararg sources: ProgressViewState) {
    progressLiveData()?.observe(lifecycleOwner) { sources.propagateState(it) }
}

private fun Array<out ProgressViewState>.propagateState(visible: Boolean) {
    forEach { it.progressLiveData()?.value = visible }
}

package ua.gartevan.cosmos.utils

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/**
 * Collects while the fragment's view is at least STARTED, as [watch] does. Call it only while the
 * fragment has a view.
 */
fun <T> Fragment.watchInViewLifecycle(flow: Flow<T>, block: (T) -> Unit) = watch(flow, block)

/**
 * Collects while the fragment itself is at least STARTED, as [observe] does, so collection may
 * outlive the view.
 */
fun <T> Fragment.observeInFragment(flow: Flow<T>, block: (T) -> Unit) = observe(flow, block)

/**
 * Throws a NullPointerException when the fragment is not attached, as [nonNullContext] does.
 */
fun Fragment.requireNonNullContext(): Context = nonNullContext()

package co.evvalio.android_sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, unwrapping context wrappers.
 *
 * @throws IllegalStateException when the context is not attached to an activity.
 */
fun Context.requireActivity(): Activity {
    var current: Context = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("Context is not attached to an Activity")
}

@JvmName("requireActivityOf")
fun requireActivity(context: Context): Activity = context.requireActivity()

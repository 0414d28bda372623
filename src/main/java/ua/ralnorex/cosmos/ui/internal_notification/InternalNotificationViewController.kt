/*
 * Declares what a notification display must offer: report whether it is showing, set up against a
 * context, attach to a lifecycle, show a message anchored to a view, react to pause and publish
 * how each notification was closed.
 */
package ua.ralnorex.cosmos.ui.internal_notification

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface InternalNotificationViewController {

    val closeLiveData: LiveData<InternalNotificationCloseType>

    fun isShowing(): Boolean
    fun initialize(activity: Context)
    fun attach(activity: Context, lifecycleOwner: LifecycleOwner)
    fun showMessage(anchorView: View, message: InternalNotificationMessage)
    fun onPause(lifecycleOwner: LifecycleOwner)
}

/*
 * Contract for asking for one runtime permission, with an optional result callback.
 */
package zendesk.messaging.android.internal.permissions

internal interface RuntimePermissionRequester {
    fun launchSinglePermissionRequest(permission: String, onPermissionResult: ((Boolean) -> Unit)? = null)
}

/*
 * Requests a single Android runtime permission through the Activity Result API and reports the
 * outcome to one callback. The launcher is registered with the registry when the observed
 * lifecycle reaches onCreate. The instance must therefore be added as a lifecycle observer before
 * requestPermission is called for a permission that is not yet granted. Permissions that are
 * already granted are answered at once without launching.
 */
package zendesk.messaging.android.internal.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class RuntimePermissionLauncher(
    private val registry: ActivityResultRegistry,
    private val context: Context,
) : DefaultLifecycleObserver {
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the pending callback between launch and result; it is cleared after each result so it
     * fires at most once.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    private fun isPermissionGranted(permission: String): Boolean = ContextCompat.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED

    private fun registerLauncher(owner: LifecycleOwner) {
        permissionLauncher = registry.register(
            SINGLE_PERMISSION_KEY,
            owner,
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            resultCallback?.invoke(isGranted).also { resultCallback = null }
        }
    }

    fun requestPermission(
        permission: String,
        onSinglePermissionResult: ((Boolean) -> Unit)?,
    ) {
        if (isPermissionGranted(permission)) {
            onSinglePermissionResult?.invoke(true)
        } else {
            // A newer request overwrites any earlier pending callback.
            resultCallback = onSinglePermissionResult
            permissionLauncher.launch(permission)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerLauncher(owner)
    }

    companion object {

        private const val SINGLE_PERMISSION_KEY = "SINGLE_PERMISSION_KEY"
    }
}

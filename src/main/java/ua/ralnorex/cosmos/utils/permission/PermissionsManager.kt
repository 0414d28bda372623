/*
 * Wraps runtime permission checks and requests for one fragment, reporting outcomes through
 * separate granted, rationale and denied event streams. A request first checks the current grant,
 * then the rationale flag, and only otherwise launches the system dialog, whose boolean result is
 * routed to granted or denied.
 */
package ua.ralnorex.cosmos.utils.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event

class PermissionsManager(
    private val fragment: Fragment
) {
    val grantedEvents = CosmosLiveData<Event<Unit>>()
    val rationaleEvents = CosmosLiveData<Event<Unit>>()
    val deniedEvents = CosmosLiveData<Event<Unit>>()

    /**
     * Registration happens at construction, so the manager must be created before the fragment is
     * created, as AndroidX requires for result launchers.
     */
    private val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) grantedEvents.setValueIfChanged(Event(Unit))
        else deniedEvents.setValueIfChanged(Event(Unit))
    }

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    // Emits granted directly, asks for a rationale, or launches the system request.
    fun requestPermission(permission: String) {
        when {
            isPermissionGranted(permission) -> {
                grantedEvents.setValueIfChanged(Event(Unit))
            }
            fragment.shouldShowRequestPermissionRationale(permission) -> {
                rationaleEvents.setValueIfChanged(Event(Unit))
            }
            else -> {
                permissionLauncher.launch(permission)
            }
        }
    }
}

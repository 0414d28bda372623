/*
 * Gives verification screens a shared way to get a document image, either by camera or by file
 * picker, while a subclass supplies the view model. The fragment observes one-shot view model
 * events, starts the matching system request, and passes each result back to the view model. The
 * view model decides which event comes next, for example a photo Uri after camera permission is
 * granted. Errors and a denied camera permission are shown as snackbars, and the denial snackbar
 * can open this app's system settings.
 */
package ua.gartevan.cosmos.ui.documents

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver

abstract class BaseVerificationCenterFragment<B: ViewDataBinding> : BaseBindingFragment<B>() {

    private val localizationManager: LocalizationManager by inject()

    /**
     * The launchers are registered in field initializers because registerForActivityResult must be
     * called before the fragment reaches the STARTED state. The permission result is passed
     * straight to the view model.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            onPermissionResult(isGranted)
        }

    /**
     * TakePicture writes the photo to the Uri it is launched with and reports only success or
     * failure, so the view model has to keep that Uri itself.
     */
    private val takePictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { success ->
            onPictureTaken(success)
        }

    private val getContentLauncher =
        registerForActivityResult(
            GetContentContract(),
        ) { uri ->
            onFileSelected(uri)
        }

    /**
     * Each subclass supplies this view model, and every event observed below comes from it.
     */
    abstract val viewModel: BaseVerificationCenterViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again for each new view.
        viewModel.pickFileEvent.observe(viewLifecycleOwner, EventObserver {
            requestCameraPermission(it)
        })
        viewModel.permissionDeniedEvent.observe(viewLifecycleOwner, EventObserver {
            showPermissionSnackbar(it)
        })
        viewModel.photoUriEvent.observe(viewLifecycleOwner, EventObserver {
            launchTakePicture(it)
        })
        viewModel.fileChooserEvent.observe(viewLifecycleOwner, EventObserver {
            launchFilePicker(it)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        })
    }

    private fun requestCameraPermission(unit: Unit) {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun showPermissionSnackbar(unit: Unit) {
        // show alert if permission is denied
        Snackbar.make(binding.root, localizationManager.getText(R.string.camera_permission_denied), Snackbar.LENGTH_LONG)
            .setAction(localizationManager.getText(R.string.open_settings)) {
                openAppSettings(it)
            }
            .show()
    }

    private fun openAppSettings(view: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" scheme Uri with this app's package name opens this app's own details page in
        // system settings.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun launchTakePicture(uri: Uri) {
        takePictureLauncher.launch(uri)
    }

    private fun launchFilePicker(unit: Unit) {
        // The accepted MIME types come from a resource array and are passed to the picker contract
        // on each launch.
        getContentLauncher.launch(requireContext().resources.getStringArray(R.array.accepted_mime_types))
    }

    /**
     * uri is Uri.EMPTY when the picker is cancelled, and nothing is uploaded then.
     */
    private fun onFileSelected(uri: Uri?) {
        // A null Uri is ignored as well, so only a real selection reaches uploadFromUri.
        uri?.takeIf { it != Uri.EMPTY }?.let { viewModel.uploadFromUri(it) }
    }

    private fun onPermissionResult(granted: Boolean) {
        viewModel.onCameraPermissionResult(granted)
    }

    /**
     * Only the success flag comes back here, and the view model uses it to act on the photo Uri it
     * provided earlier.
     */
    private fun onPictureTaken(success: Boolean) {
        viewModel.onCameraResult(success)
    }
}

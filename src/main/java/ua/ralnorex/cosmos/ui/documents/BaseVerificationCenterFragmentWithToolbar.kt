/*
 * Base fragment for verification screens that joins a toolbar to camera, gallery and file pickers
 * driven by a view model. Subclasses supply the toolbar components and the view model. Once the
 * view exists, view-model events each start an activity-result launcher. The results, and any
 * picked URIs, go back into the view model.
 */
package ua.ralnorex.cosmos.ui.documents

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.toolbar.LogoutAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.ToolbarContext
import ua.ralnorex.cosmos.ui.toolbar.ToolbarManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.GetContentContract
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.shouldShowBackButton

@StabilityInferred(parameters = 0)
abstract class BaseVerificationCenterFragmentWithToolbar<B : ViewDataBinding> : NavigationFragment<B>(),
	ToolbarContext {

	/**
	 * Non-null only between onBindingCreated and onDestroyView; subclasses may read it, but only
	 * this class assigns it.
	 */
	protected var toolbarManager: ToolbarManager? = null
		private set

	abstract fun getToolbarComponents(): Array<ToolbarComponent>

	/**
	 * Forwards each toolbar action to onToolbarAction, so subclasses change handling by overriding
	 * that method rather than the handler.
	 */
	override val actionHandler = object : ToolbarActionHandler {
		override fun handle(action: ToolbarAction) {
			this@BaseVerificationCenterFragmentWithToolbar.onToolbarAction(action)
		}
	}

	/**
	 * May return null; every observer and result callback here goes through ?., so with no view
	 * model no events are observed and results are dropped.
	 */
	protected abstract fun getViewModel(): NewBaseVerificationViewModel?
	private val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted: Boolean ->
		getViewModel()?.onCameraPermissionResult(isGranted)
	}


	/**
	 * Navigation actions go to handle with their wrapped nav action. Logout assumes the host
	 * activity is MainActivity, and the cast throws otherwise. All other actions are ignored.
	 */
	protected open fun onToolbarAction(action: ToolbarAction) {
		when (action) {
			is ToolbarNavAction -> handle(action.navAction)
			is LogoutAction -> {
				(activity as MainActivity).logout()
			}
			else -> {
			}
		}
	}


	/**
	 * Launchers are fields, so they are registered while the fragment is constructed, before it
	 * starts, as the Activity Result API requires.
	 */
	private val takePictureContract = registerForActivityResult(ActivityResultContracts.TakePicture()) {
		// it is the TakePicture result: true when the camera saved an image to the launched URI.
		getViewModel()?.onPhotoTaken(it)
	}

	private val getContentContract = registerForActivityResult(GetContentContract()) { uri ->
		onPickFileSuccess(uri)
	}

	override fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {
		// Rebuilt on each binding creation, calling getToolbarComponents again each time.
		toolbarManager = ToolbarManager(this, *getToolbarComponents())
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Destroys the controllers, then drops the manager so the next view gets a new one.
		toolbarManager?.destroyControllers()
		toolbarManager = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.applyWindowInsetsPaddingDefaults(shouldShowBackButton())

		// Observed with viewLifecycleOwner, so subscriptions end with the view and are made again
		// on the next onViewCreated.
		getViewModel()?.takePhotoEvent?.observe(viewLifecycleOwner, EventObserver {
			permissionLauncher.launch(Manifest.permission.CAMERA)
		})
		getViewModel()?.permissionDeniedEvent?.observe(viewLifecycleOwner, EventObserver {
			// Offers a shortcut to the app's settings page, where the user can grant the
			// permission.
			Snackbar.make(
				binding.root,
				localizationManager.getText(R.string.Fh0),
				Snackbar.LENGTH_LONG
			).setAction(
				localizationManager.getText(R.string.gi0)
			) {
				openAppSettings()
			}.show()
		})

		getViewModel()?.cameraUriEvent?.observe(viewLifecycleOwner, EventObserver { uri ->
			takePictureContract.launch(uri)
		})

		getViewModel()?.pickFromGalleryEvent?.observe(viewLifecycleOwner, EventObserver {
			// Gallery and file picking share one launcher and differ only in the MIME-type array
			// passed to it.
			val supportedMimeTypes = requireContext().resources.getStringArray(R.array.c)
			getContentContract.launch(
				supportedMimeTypes
			)
		})

		getViewModel()?.pickFromFileEvent?.observe(viewLifecycleOwner, EventObserver {
			val supportedMimeTypes = requireContext().resources.getStringArray(R.array.b)
			getContentContract.launch(
				supportedMimeTypes
			)
		})

	}

	private fun openAppSettings() {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		// The package: URI targets this app's own details screen.
		intent.data = Uri.fromParts("package", requireContext().packageName, null)
		startActivity(intent)
	}


	private fun onPickFileSuccess(uri: Uri?) {
		// A null URI is ignored; only a non-null one reaches checkAndUploadFile.
		uri?.let { getViewModel()?.checkAndUploadFile(it) }
	}
}

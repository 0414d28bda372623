/*
 * Hosts a payment web page in a WebView and connects it to native camera, gallery and file
 * pickers, plus an upload bottom sheet. The page's file request reaches SafeChargeWebChromeClient,
 * whose flow opens the upload dialog; the dialog's choices come back through handle() as
 * navigation actions and are turned into view model menu actions. The view model then emits events
 * that this fragment maps to permission, camera and content launchers, and those launcher results
 * go back to the view model. The chosen Uri, or null on failure or cancel, is finally handed to
 * the chrome client with deliverUri. The chrome client is kept in a lateinit field, so
 * createWebChromeClient must run before any result is delivered.
 */
package ua.ralnorex.cosmos.ui.web.safecharge

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSafechargeWebviewBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.DialogCancelAction
import ua.ralnorex.cosmos.core.action.navigation.DonePhotoPreview
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSafechargeResult
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.PickFromGallery
import ua.ralnorex.cosmos.core.action.navigation.RetakePhoto
import ua.ralnorex.cosmos.core.action.navigation.TakePhotoAction
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.result.safecharge.SafechargeResultEnum
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.DocumentUploadBottomDialog
import ua.ralnorex.cosmos.ui.web.WebFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.GetContentContract
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.isApplicationReady
import ua.gartevan.cosmos.utils.shouldShowBackButton

open class SafechargeWebFragment : WebFragment<FragmentSafechargeWebviewBinding>(), DialogControllerProvider {
    protected val viewModel: SafechargeWebViewModel by viewModel()
    private val args by navArgs<SafechargeWebFragmentArgs>()

    /**
     * Set by the dialog's photo and picker actions; RetakePhoto leaves it unchanged.
     */
    private var takingPhoto = false
    private lateinit var chromeClient: SafeChargeWebChromeClient

    override val layoutId: Int
        get() = R.layout.fragment_safecharge_webview

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val webView: WebView
        get() = binding.webView

    override val titleResId: Int
        get() = R.string.safecharge_title

    override val toolbar: Nothing?
        get() = null

    override val url: String
        get() {
            val url = args.url
            // An empty argument yields an empty URL; otherwise a hash fragment is appended, e.g.
            // "pay" becomes "pay#scanQR_scanCard".
            return if (TextUtils.isEmpty(url)) "" else "${url}#scanQR_scanCard"
        }

    override fun createWebViewClient() = viewModel.webClient

    override fun createWebChromeClient() = initChromeClient()

    override fun onBindingCreated(binding: FragmentSafechargeWebviewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.apply {
            viewModel = this@SafechargeWebFragment.viewModel
            // The custom back-press callback starts disabled on this screen.
            customBackPressCallback.isEnabled = false
            this@SafechargeWebFragment.viewModel.webClient.setActivity(activity)
            // The loading flag is the first entry of observableFlags, cast to ObservableBoolean
            // for the layout binding.
            loading = (this@SafechargeWebFragment.viewModel.observableFlags.first as ObservableBoolean)

        }
        observeInFragment(viewModel.getChatFlow()){
            openChat()
        }

        observeInFragment(viewModel.getCloseFlow()){
            // Subclasses that are DepositSafechargeWebFragment show a retention dialog instead of
            // leaving; every other instance pops the back stack.
            val depositFragment = this as? DepositSafechargeWebFragment
            if (depositFragment != null) depositFragment.showRetentionDialog() else findNavController().popBackStack()
        }

        // Each view model event is bound to the view lifecycle and consumed once through
        // EventObserver, so a repeated emission does not relaunch a picker after recreation.
        viewModel.getTakePhotoEvent().observe(viewLifecycleOwner, EventObserver { requestCameraPermission() })
        viewModel.getPickGalleryEvent().observe(viewLifecycleOwner, EventObserver { launchImagePicker() })
        viewModel.getPickFileEvent().observe(viewLifecycleOwner, EventObserver { launchFilePicker() })
        viewModel.getPhotoUriEvent().observe(viewLifecycleOwner, EventObserver { uri -> takePictureLauncher.launch(uri) })
        viewModel.getCameraErrorEvent().observe(viewLifecycleOwner, EventObserver { handleChooseError(it) })
        // The result arrives as a map; only a Uri stored under "uri" is forwarded to the page, and
        // any other value is dropped.
        observeInFragment(viewModel.getResultFlow()){uri->
            (uri["uri"] as? Uri)
                ?.also(::passFileToWeb)
        }
        viewModel.getPermissionDeniedEvent().observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(
                binding.root,
                localizationManager.getText(R.string.camera_permission_denied),
                Snackbar.LENGTH_LONG
            ).setAction(localizationManager.getText(R.string.open_settings)) { openAppSettings() }.show()
        })
    }

    private fun openAppSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        })
    }

    /**
     * Launchers are registered as property initializers, which runs while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onPermissionResult(granted)
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            viewModel.onTakePictureResult(saved)
        }

    private val getContentLauncher =
        registerForActivityResult(GetContentContract()) { uri ->
            logDebug("fifi pickImageResult uri=$uri")
            // A blank Uri string counts as a failed pick and is reported with code -101, which
            // releases the page's pending file callback with null.
            if (uri.toString().isNotBlank()) handleImageUri(uri) else handleChooseError(-101)
        }

    /**
     * Both upload dialog tags get a controller whose navActionHandler is this fragment, so the
     * dialog's buttons end up in handle().
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? = when (tag) {
        "upload_payment_file_tag", "UPLOAD_PAYMENT_FILE_Preview_TAG" -> CosmosDialogController<Any, Any, DialogEvent>(
            navActionHandler = this
        )
        else -> null
    }

    /**
     * Uses viewLifecycleOwner, so it can only be called once the view exists; each emission of the
     * client's flow opens the upload dialog.
     */
    private fun initChromeClient() = SafeChargeWebChromeClient(viewLifecycleOwner).also {
        chromeClient = it
        observeInFragment(it.flow) { showUploadDialog() }
    }

    private fun showUploadDialog() {
        val fragmentManager = childFragmentManager
        // An already added dialog is reused before a new one is created
        val dialog: DialogFragment = fragmentManager.findFragmentByTag("upload_payment_file_tag") as? DocumentUploadBottomDialog
            ?: DocumentUploadBottomDialog::class.java.getConstructor().newInstance()
        val application = fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        if (application != null && isApplicationReady(application)) return
        // The tag argument matches a tag in getDialogController, which lets the dialog obtain its
        // controller.
        dialog.arguments = Bundle().apply {
            putString("TAG_ARG", "upload_payment_file_tag")
            putSerializable("PARAMS_ARG", null)
        }
        // A dialog that already has a Dialog instance is not shown again, so repeated flow
        // emissions do not stack sheets.
        if (dialog.dialog == null) {
            dialog.show(fragmentManager, "upload_payment_file_tag")
        }
    }

    private fun requestCameraPermission() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchImagePicker() {
        getContentLauncher.launch(
            requireContext().resources.getStringArray(R.array.gallery_mime_types)
        )
    }

    private fun launchFilePicker() {
        getContentLauncher.launch(
            requireContext().resources.getStringArray(R.array.file_mime_types)
        )
    }

    private fun handleChooseError(errorCode: Int) {
        logDebug("fifi handleChoseError errorCode=$errorCode")
        // The error code is only logged; the page always receives null, which ends its pending
        // file request.
        chromeClient.deliverUri(null)
    }

    private fun handleImageUri(uri: Uri) {
        passFileToWeb(uri)
    }

    private fun passFileToWeb(uri: Uri?) {
        // если !=null значит был выбор из галереи, файла или фото через камеру
        chromeClient.deliverUri(uri)
    }

    /**
     * Each upload action forwards a fixed menu key to the view model and returns FINISH; the
     * camera path is later completed by the photo Uri and result events set up in
     * onBindingCreated.
     */
    override fun handle(action: NavAction): NavResult {
        if (action is OpenSafechargeResult) {
            // The result action is answered by navigating back, not by opening another screen
            // here.
            return navigateBack()
        }
        if (action is TakePhotoAction) {
            takingPhoto = true
            viewModel.onMenuAction("take_photo")
            return NavResult.FINISH
        }
        if (action is PickFromFile) {
            takingPhoto = false
            viewModel.onMenuAction("pick_from_file")
            return NavResult.FINISH
        }
        if (action is PickFromGallery) {
            takingPhoto = false
            viewModel.onMenuAction("pick_from_gallery")

            return NavResult.FINISH

        }
        if (action is RetakePhoto) {
            viewModel.onMenuAction("take_photo")


            return NavResult.FINISH
        }
        if (action is DonePhotoPreview) {
            // The preview hands back its photo in a map; the Uri under "uri" is passed on, and a
            // missing map or key sends null.
            passFileToWeb(action.uploadPhoto?.get("uri") as Uri?)
            return NavResult.FINISH
        }

        if (action is DialogCancelAction) {
            // Closing the dialog is treated like a failed pick with code -102, so the page is not
            // left waiting for a file.
            handleChooseError(-102)
            return NavResult.FINISH
        }
        // The base handler runs, but the returned result is always the nav assistant's finish.
        super.handle(action)
        return navAssistant.finishNav()
    }

    fun onLoadError() {
        // Reports a page load failure by navigating with the ERROR result code of
        // SafechargeResultEnum.
        navAssistant.navigate(OpenSafechargeResult(SafechargeResultEnum.ERROR.result))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setProgressHandler(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).actionBar?.hide()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).actionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets padding depends on whether a back button is shown.
        view.applyWindowInsetsPaddingDefaults(shouldShowBackButton())
    }
}

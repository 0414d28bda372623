/*
 * A standalone bottom sheet fragment that offers the same three document sources as the
 * controller-based dialog. It reports choices to a NavActionHandler passed in from outside. The
 * companion show() builds the fragment, stores the handler and adds it to the caller's child
 * fragment manager. onCreateView inflates the binding, sets its background and binds texts and
 * listeners. Each click dismisses the sheet and then sends its action carrying the document type.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.PickFromGallery
import ua.ralnorex.cosmos.core.action.navigation.TakePhotoAction
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

import org.koin.android.ext.android.inject

open class UploadBottomDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * At most one added instance exists per host. A new one is skipped when a fragment with
         * this tag is already added, or when the child manager has saved its state, since
         * committing would then throw. A fragment that is found but not added does not block a new
         * one.
         */
        fun show(fragment: Fragment, navHandler: NavActionHandler) {
            val tag = UploadBottomDialog::class.java.simpleName
            val childFragmentManager = fragment.childFragmentManager
            val oldFragment = childFragmentManager.findFragmentByTag(tag)
            if ((oldFragment == null || !oldFragment.isAdded) && !childFragmentManager.isStateSaved) {
                UploadBottomDialog().apply {
                    setNavActionHandler(navHandler)
                }.show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Koin resolves this lazily, on first use in the bind methods.
     */
    protected val app: CosmosApplication by inject()

    /**
     * This is set only through setNavActionHandler and is not kept in arguments. An instance the
     * system recreates has null here, so its clicks then only dismiss.
     */
    private var navActionHandler: NavActionHandler? = null

    fun setNavActionHandler(navActionHandler: NavActionHandler) {
        this.navActionHandler = navActionHandler
    }


    private var binding: BottomSheetUploadSelectorBinding? = null

    private var documentType: DocumentTypeEnum? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // show() sets no arguments, so through that path documentType stays null. Unlike the other
        // dialogs, missing arguments do not throw here.
        documentType = arguments?.getSerializable("PARAMS_ARG") as? DocumentTypeEnum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before dialog creation, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetUploadSelectorBinding.inflate(inflater, container, false).also {
            it.root.setBackgroundResource(R.drawable.y)
        }

        // This call must follow the assignment above, because the bind helpers assert that binding
        // is non-null.
        initViews()

        return binding!!.root
    }

    private fun initViews() {
        bindTakePhotoButton()
        bindPickGalleryButton()
        bindPickFileButton()
    }

    /** Update title and inject click listener. */
    private fun bindTakePhotoButton() {
        binding!!.submitButton.text = app.localizationManager.getText(R.string.oj0)
        binding!!.submitButton.setOnSingleClickListener {
            onTakePhotoClicked()
        }
    }

    /** Update title and inject click listener. */
    private fun bindPickGalleryButton() {
        binding!!.subtitleView.text = app.localizationManager.getText(R.string.nj0)
        binding!!.subtitleView.setOnSingleClickListener {
            onPickGalleryClicked()
        }
    }

    /** Update title and inject click listener. */
    private fun bindPickFileButton() {
        binding!!.titleView.text = app.localizationManager.getText(R.string.mj0)
        binding!!.titleView.setOnSingleClickListener {
            onPickFileClicked()
        }
    }

    /** Send take photo action to parent controller. */
    private fun onTakePhotoClicked() {
        dismissAllowingStateLoss()
        navActionHandler?.handle(TakePhotoAction(documentType))
    }

    /** Send pick photo from gallery action to parent controller. */
    private fun onPickGalleryClicked() {
        dismissAllowingStateLoss()
        navActionHandler?.handle(PickFromGallery(documentType))
    }

    /** Send pick photo from file action to parent controller. */
    private fun onPickFileClicked() {
        dismissAllowingStateLoss()
        navActionHandler?.handle(PickFromFile(documentType))
    }
}

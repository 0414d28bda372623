/*
 * Lets the user revoke a payment method by entering text and attaching one document. The upload
 * items held by uploadViewModel drive both the file preview and the submit button state.
 * Submitting first uploads the first item. If the upload succeeds, onUploadSuccess sends the
 * revoke request with the document id it was given. If it fails, onUploadError clears the loading
 * mask. Revoke results come back through resultFlow: a success navigates onward, and a failure
 * shows the server message.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRevokePaymentMethodDetailBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadBottomDialog
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodResponse
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.RevokePaymentMethodDetailViewModel
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.watchInViewLifecycle

internal class RevokePaymentMethodDetailFragment :
    CommonBaseUploadFragment<FragmentRevokePaymentMethodDetailBinding>() {
    override val layoutId = R.layout.fragment_revoke_payment_method_detail
    /**
     * The upload call in onSubmitClick passes this type with the file.
     */
    override val documentType = DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION
    /**
     * params supplies the id and type for the revoke request; fromBundle throws if params is
     * missing or null.
     */
    private val args: RevokePaymentMethodDetailFragmentArgs by navArgs()

    private val viewModel: RevokePaymentMethodDetailViewModel by viewModel()

    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(),
            Title(R.string.revoke_payment_method_title, section = ToolbarSection.CENTER)
        )
    }

    override val toolbarBinding: ToolbarSectionBinding get() {
        return binding.toolbarSection
    }

    override fun onBindingCreated(
        binding: FragmentRevokePaymentMethodDetailBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        setupViews()
        bindClickListeners()
        initObservers()
    }

    private fun setupViews() {
        binding.inputField.hint = localizationManager.getText(R.string.revoke_payment_method_input_hint)
        binding.secondLabel.text = localizationManager.getText(R.string.revoke_payment_method_second_label)
        binding.thirdLabel.text = localizationManager.getText(R.string.revoke_payment_method_third_label)
        binding.submitButton.showingText = localizationManager.getText(R.string.submit_button_text)
        // Called once before any typing, so the button starts disabled while the input is empty.
        updateSubmitButton()
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs after every edit, so clearing the text disables the button again.
            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }
        })
    }

    private fun bindClickListeners() {
        // The layout is disabled while a valid file is shown, so this dialog can only be opened
        // after the file is removed or before one is attached.
        binding.contentLayout.setOnClickListener(::onUploadClick)
        binding.secondIcon.setOnClickListener(::onRemovePhotoClick)
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun initObservers() {
        uploadViewModel.uploadItems.observe(viewLifecycleOwner, ::onUploadItemsChanged)
        viewModel.run {
            loading.observe(viewLifecycleOwner, ::onLoadingChanged)
            watchInViewLifecycle(resultFlow, ::onRevokeResponse)
        }
    }

    private fun onUploadClick(view: View) {
        UploadBottomDialog.show(this, this)
    }

    private fun onRemovePhotoClick(view: View) {
        handle(RemovePhoto())
    }

    private fun onSubmitClick(view: View) {
        // Every uploaded item must be free of errors and have a known size
        if (uploadViewModel.uploadItems.value?.any { it.isError == true || it.size == null } == true) return

        // The loading mask stays on through the upload; onUploadError turns it off.
        viewModel.setLoading(true)
        // Only the first item is uploaded. The method is CAMERA or UPLOAD depending on the
        // isCameraCapture flag.
        uploadViewModel.uploadDocumentWithDocumentType(
            uploadViewModel.uploadItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
            uploadViewModel.uploadItems.value?.firstOrNull()?.size ?: 0L,
            method = if (isCameraCapture) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD,
            documentType = documentType
        )
    }

    private fun onRevokeResponse(response: WithdrawalRevokePaymentMethodResponse) {
        if (response.success) {
            navigate(RevokePaymentMethodDetailFragmentDirections.navigateAction())
        } else {
            // A failure with a null or empty message shows nothing and leaves the user on this
            // screen.
            if (!response.message.isNullOrEmpty()) {
                notificationHelper.enqueueTextMessage(title = response.message)
            }
        }
    }

    private fun onUploadItemsChanged(uploadItem: List<UploadPassportItem>) {
        // An empty list leaves the preview untouched and also skips updateSubmitButton.
        if (uploadItem.isEmpty()) return
        uploadItem.first().run {
            // Only the first item decides the preview. An isError of null counts as no error here.
            if (uri != null && isError != true) {
                binding.secondIcon.visibility = View.VISIBLE
                // The picker is locked while a file is attached; the remove icon is the only way
                // to swap it.
                binding.contentLayout.isEnabled = false
                if (isPdf == true) {
                    binding.firstIcon.setImageResource(R.drawable.ic_pdf)
                    // Clearing thirdIcon drops any earlier image preview, so it cannot show beside
                    // the PDF icon.
                    Glide.with(binding.root.context).clear(binding.thirdIcon)
                    binding.firstLabel.text = fileName
                } else {
                    // For images, firstIcon is emptied and firstLabel keeps its previous text; the
                    // picture goes into thirdIcon with 4dp rounded corners.
                    binding.firstIcon.setImageDrawable(null)
                    Glide.with(binding.root.context)
                        .load(uri)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ViewExtensions.dpToPx(4, app))
                        )
                        .into(binding.thirdIcon)
                }
            } else {
                // Falls back to the empty picker state when there is no uri or the item has an
                // error.
                binding.secondIcon.visibility = View.GONE
                binding.contentLayout.isEnabled = true
                binding.firstIcon.setImageResource(R.drawable.ic_upload_document)
                Glide.with(binding.root.context).clear(binding.thirdIcon)
                binding.firstLabel.text = localizationManager.getText(R.string.upload_document_placeholder)
            }
        }
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        // At least one item must have isError exactly false and a positive size. For example,
        // isError null with size 5000 fails, and isError false with size null counts as 0 and
        // fails.
        val isUploadItemValid = uploadViewModel.uploadItems.value?.any {
            it.isError == false && (it.size ?: 0L) > 0L
        } == true
        val isInputEmpty = binding.inputField.text.isNullOrBlank()
        // The button needs both a valid item and non-blank text.
        binding.submitButton.layoutEnabled = isUploadItemValid && !isInputEmpty
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // A null value is treated as not loading. The mask covers the submit button for at most
        // 45000 ms.
        maskLoadingHelper.setLoading(isLoading == true, binding.submitButton, shownTime = 45000L)
    }

    override fun onUploadSuccess(documentId: String) {
        // The input is trimmed, so "  card lost " is sent as "card lost".
        viewModel.revokePaymentMethod(
            args.params.id,
            args.params.type,
            binding.inputField.text.toString().trim(),
            documentId
        )
    }

    override fun onUploadError() {
        // No message is shown here; the user can simply tap submit again.
        viewModel.setLoading(false)
    }
}

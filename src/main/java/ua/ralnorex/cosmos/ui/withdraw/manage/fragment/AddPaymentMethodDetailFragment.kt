/*
 * Collects the details for a new payment method and, for most types, an ownership document, then
 * submits them. The view model's detail rows feed the list adapter, the upload view model's items
 * feed the file preview, the loading flag masks the submit button, and the result flow drives
 * navigation. On submit, types 2 and 5 go straight to addPaymentMethod with an empty document id.
 * Other types first upload the picked file, and onUploadSuccess passes the returned id on. A
 * successful result sets a saved-state flag on an earlier back stack entry and pops back to it.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAddPaymentMethodDetailBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryModel
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.SelectCountryDialogFragment
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.withdraw.manage.adapter.AddPaymentMethodDetailAdapter
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodResponse
import ua.ralnorex.cosmos.ui.withdraw.manage.dialog.WithdrawalSelectNetworkDialog
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodDetailModel
import ua.ralnorex.cosmos.ui.withdraw.manage.model.PaymentDetailItem
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.AddPaymentMethodDetailViewModel
import ua.gartevan.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class AddPaymentMethodDetailFragment :
    CommonBaseUploadFragment<FragmentAddPaymentMethodDetailBinding>() {

    override val layoutId = R.layout.L3
    /**
     * Used both when picking a file and when uploading it, so both steps tag the document with the
     * same type.
     */
    override val documentType = DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP

    /**
     * The Koin factory gets args.type as its parameter, so the view model is built for the payment
     * type passed in by navigation.
     */
    private val viewModel by viewModel<AddPaymentMethodDetailViewModel> {

        parametersOf(args.type)
    }
    private val adapter by lazy { AddPaymentMethodDetailAdapter(localizationManager) }

    private val args: AddPaymentMethodDetailFragmentArgs by navArgs()

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * Views are set up before the observers attach, so updateSubmitEnabled first runs against
     * whatever upload items already exist.
     */
    override fun onBindingCreated(binding: FragmentAddPaymentMethodDetailBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        setupViews()
        setupClickListeners()
        initObservers()
    }

    private fun initObservers() {
        viewModel.detailItems.observe(viewLifecycleOwner) { updateAdapterList(it) }


        uploadViewModel.uploadItems.observe(viewLifecycleOwner) { updateUploadedItemUi(it) }


        viewModel.loading.observe(viewLifecycleOwner) { handleMaskLoading(it) }


        watchInViewLifecycle(viewModel.resultFlow) { response: WithdrawalAddPaymentMethodResponse ->
            handleAddResponse(response)
        }
    }

    private fun updateAdapterList(items: List<AddPaymentMethodDetailModel>) {
        adapter.submitList(items)
    }

    private fun updateUploadedItemUi(uploadedFileModelItems: List<UploadPassportItem>) {
        // Only the first upload item is shown. An empty list returns at once and leaves both the
        // preview and the submit state unchanged.
        val uploadedFileModelItem = uploadedFileModelItems.takeIf { it.isNotEmpty() }?.first() ?: return

        // A null isError counts as no error here. While a file is shown, the remove button is
        // visible and the picker layout is disabled, so a second file cannot be picked.
        if (uploadedFileModelItem.uri != null && uploadedFileModelItem.isError != true) {
            binding.secondImage.visibility = View.VISIBLE
            binding.firstLayout.isEnabled = false

            // A PDF shows a fixed icon and its file name. The thumbnail view is cleared so that a
            // previous image preview does not stay on screen.
            if (uploadedFileModelItem.isPdf == true) {
                binding.firstImage.setImageResource(R.drawable.Yc)
                Glide.with(binding.root.context).clear(binding.thirdImage)
                binding.firstText.text = uploadedFileModelItem.fileName
            } else {
                binding.firstImage.setImageDrawable(null)
                Glide.with(binding.root.context)
                    .load(uploadedFileModelItem.uri)
                    .transform(CenterCrop(), RoundedCorners(4.dpToPx(app)))
                    .into(binding.thirdImage)
            }
        } else {
            // Missing uri or a flagged error restores the empty picker state: the remove button is
            // hidden, picking is enabled again and the prompt text returns.
            binding.secondImage.visibility = View.GONE
            binding.firstLayout.isEnabled = true
            binding.firstImage.setImageResource(R.drawable.Uc)
            Glide.with(binding.root.context).clear(binding.thirdImage)
            binding.firstText.text = localizationManager.getText(R.string.m3)
        }

        // File validity feeds the submit rule, so the button is re-evaluated after every preview
        // change.
        updateSubmitEnabled()
    }

    private fun handleMaskLoading(showMaskLoading: Boolean) {
        logDebug("AddPaymentMethodDetailFragment showMaskLoading = $showMaskLoading")
        // Masks the submit button while the view model reports loading.
        maskLoadingHelper.setLoading(
            showMaskLoading,
            binding.submitButton,
            shownTime = 45000
        )
    }

    private fun handleAddResponse(response: WithdrawalAddPaymentMethodResponse) {
        if (response.success) {
            notificationHelper.enqueueMessage(
                msg = localizationManager.getText(R.string.xn0)
            )
            // isFromManage picks which earlier screen to return to. The refresh flag is written to
            // that entry's savedStateHandle before popping, so the screen can read it when it
            // shows again. popBackStack with inclusive false keeps that destination.
            // getBackStackEntry throws if the destination is not on the back stack.
            if (args.isFromManage) {
                findNavController().getBackStackEntry(R.id.zk).savedStateHandle.set(
                    "refresh_payment_methods",
                    true
                )
                findNavController().popBackStack(R.id.zk, false)
            } else {
                findNavController().getBackStackEntry(R.id.xN).savedStateHandle.set(
                    "refresh_select_method",
                    true
                )
                findNavController().popBackStack(R.id.xN, false)
            }

        } else {
            // A localization key takes priority over a raw message. If both are empty, nothing is
            // shown.
            if (response.messageKey?.isNotEmpty() == true) {
                notificationHelper.enqueueMessage(
                    msg = localizationManager.getTextForKey(response.messageKey)
                )
            } else if (!response.message.isNullOrEmpty()) {
                notificationHelper.enqueueMessage(
                    msg = response.message
                )
            }
        }
    }

    private fun setupClickListeners() {
        binding.firstLayout.setOnClickListener { onSelectFileClick() }
        binding.secondImage.setOnClickListener { onRemovePhotoClick() }
        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    private fun setupViews() {
        // Types 2 and 5 hide the upload section entirely. Only types 3 and 4 get a hint text above
        // it.
        binding.secondLayout.visibility = if (args.type !in listOf(2, 5)) View.VISIBLE else View.GONE
        binding.secondText.text = when (args.type) {
            3 -> localizationManager.getText(R.string.Fo0)
            4 -> localizationManager.getText(R.string.Eo0)
            else -> ""
        }
        binding.thirdText.text = localizationManager.getText(R.string.Go0)
        binding.submitButton.showingText = localizationManager.getText(R.string.Qc)
        updateSubmitEnabled()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddPaymentMethodDetailFragment.adapter
        }

        // Taps on child view XB only act on text-view rows whose type is bank region or network.
        // Other rows fall through with no action.
        adapter.addOnItemChildClickListener(R.id.XB) { _, _, position ->
            val data = adapter.getItem(position) as AddPaymentMethodDetailModel
            if (data is AddPaymentMethodDetailModel.AddPaymentTextViewDetail) {
                when (data.paymentDetailType) {
                    PaymentDetailItem.BANK_REGION -> {
                        // The dialog preselects the stored countryIso. On a pick, the code is
                        // stored first. The row at the same position is then replaced by a copy
                        // showing the localized country name. If CountryModel does not know the
                        // code, the iso still changes but the row keeps its old text.
                        SelectCountryDialogFragment.show(
                            fragment = this,
                            param = bundleOf(
                                "AVAILABLE_COUNTRIES_KEY" to viewModel.countries.toTypedArray(),
                                "LAST_SELECT_CODE" to viewModel.countryIso,
                                "titleId" to R.string.sl0
                            )
                        ) { selectedCountry ->
                            viewModel.countryIso = selectedCountry.code
                            CountryModel.findByCode(selectedCountry.code)?.let { country ->
                                val selectedCountryName = country.countryName(localizationManager)
                                adapter[position] = data.copy(selectedValue = selectedCountryName)
                            }
                        }
                    }

                    PaymentDetailItem.NETWORK -> {
                        // The chosen network is stored in the view model and shown through its
                        // string resource. The row is replaced with a copy so the adapter redraws
                        // it.
                        WithdrawalSelectNetworkDialog.show(
                            fragment = this,
                            list = viewModel.cryptoCurrencyEntries,
                            selectedNetwork = viewModel.selectedCryptoCurrency
                        ) { selectedValue ->
                            viewModel.selectedCryptoCurrency = selectedValue
                            adapter[position] = data.copy(
                                selectedValue = app.getString(selectedValue.value)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // The adapter reports whether the required input is filled. That flag is one half of the
        // submit rule.
        adapter.onTextChanged = {
            viewModel.editing = it
            updateSubmitEnabled()
        }
    }

    private fun onRemovePhotoClick() {
        handle(RemovePhoto())
    }

    private fun onSubmitClick() {
        // For upload types, submit stops silently if any item is flagged as an error or has an
        // unknown size. If no item exists, Uri.EMPTY and size 0 are sent.
        if (args.type != 2 && args.type != 5) {

            if (uploadViewModel.uploadItems.value?.any { it.isError == true || it.size == null } == true) return
            // Loading is switched on before the upload starts. onUploadError clears it, while
            // onUploadSuccess carries the flow on to submitPaymentDetails.
            viewModel.setLoading(true)
            uploadViewModel.uploadDocumentWithDocumentType(
                uploadViewModel.uploadItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
                uploadViewModel.uploadItems.value?.firstOrNull()?.size ?: 0L,
                method = if (isCameraCapture) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD,
                documentType = documentType
            )
        } else {
            viewModel.setLoading(true)
            // Types without an upload submit at once with an empty document id.
            submitPaymentDetails("")
        }
    }

    private fun onSelectFileClick() {
        handle(PickFromFile(documentType))
    }

    override fun onUploadSuccess(documentId: String) {
        submitPaymentDetails(documentId)
    }

    /**
     * Types 2 and 5 need only the editing flag. Other types also need an item with isError exactly
     * false and a positive size. For example, type 3 with editing true and an item of size 0 keeps
     * the button disabled, and a null isError also fails the check.
     */
    private fun updateSubmitEnabled() {
        if (args.type == 2 || args.type == 5) {
            binding.submitButton.layoutEnabled = viewModel.editing
        } else {
            val hasValidUploadedFile =
                uploadViewModel.uploadItems.value?.any { it.isError == false && (it.size ?: 0L) > 0L }
                    ?: false
            binding.submitButton.layoutEnabled = viewModel.editing && hasValidUploadedFile
        }
    }

    override fun onUploadError() {
        viewModel.setLoading(false)
    }

    private fun submitPaymentDetails(documentId: String) {
        // Type 5 sends an empty comment. Other types read the COMMENT edit row, and if that row is
        // missing or its inputValue is null, the method returns without calling addPaymentMethod.
        val comment = if (args.type == 5) "" else {
            adapter.items.filterIsInstance<AddPaymentMethodDetailModel.AddPaymentEditTextDetail>()
                .firstOrNull { it.paymentDetailType == PaymentDetailItem.COMMENT }
                ?.inputValue ?: return
        }
        // adapter.items holds the current rows, including the copies written back by the country
        // and network dialogs.
        viewModel.addPaymentMethod(adapter.items, comment, documentId)
    }

    /**
     * The centered title depends on the payment type. Types outside 2 to 5 use a default title.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(),
            Title(
                stringRes = when (args.type) {
                    2 -> R.string.bl0
                    3 -> R.string.il0
                    4 -> R.string.el0
                    5 -> R.string.fl0
                    else -> R.string.Yv
                },
                section = ToolbarSection.CENTER
            )
        )
    }
}

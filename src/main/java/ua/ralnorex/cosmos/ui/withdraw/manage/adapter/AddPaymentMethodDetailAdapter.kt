/*
 * Shows a payment method's detail fields as a list with two kinds of rows: read-only rows that
 * show a selected value, and text rows whose edits are written back into their model item. After
 * each edit, the adapter checks every non-comment text item for non-blank input and passes the
 * result to onTextChanged. On focus changes it shows or hides a required-field caption and
 * switches the hint and stroke colors. Those colors are loaded in onAttachedToRecyclerView, so the
 * adapter must be attached before any field gains or loses focus.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemAddPaymentMethodDetailEditTextBinding
import com.ralmetro.android.databinding.ItemAddPaymentMethodDetailTextViewBinding
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodDetailModel
import ua.ralnorex.cosmos.ui.withdraw.manage.model.PaymentDetailItem

/**
 * Adapter for displaying payment method detail fields.
 *
 * Supports two item types:
 * - TextView items (Network, Bank Region)
 * - EditText items for user input (wallet addresses, bank details, etc.)
 *
 *
 * @property localizationManager Provider for localized strings
 *
 */
@StabilityInferred(parameters = 0)
class AddPaymentMethodDetailAdapter(
    private val localizationManager: LocalizationManager,
) : BaseMultiItemAdapter<AddPaymentMethodDetailModel>() {

    companion object

    /** Callback invoked when any text field changes, passes validation state */
    var onTextChanged: ((Boolean) -> Unit)? = null

    /**
     * These stay null until onAttachedToRecyclerView runs. The stroke colors are read with a
     * non-null assertion on focus change.
     */
    private var focusedHintColor: ColorStateList? = null
    private var errorHintColor: ColorStateList? = null
    private var focusedBoxStrokeColor: ColorStateList? = null
    private var errorBoxStrokeColor: ColorStateList? = null

    /**
     * ViewHolder for text view items.
     *
     * @property binding Binding for item_add_payment_method_detail_text_view.xml
     */
    class AddPaymentMethodDetailTextViewVH(
        val binding: ItemAddPaymentMethodDetailTextViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * ViewHolder for edit text items (user input fields).
     *
     * @property binding Binding for item_add_payment_method_detail_edit_text.xml
     */
    class AddPaymentMethodDetailEditTextVH(
        val binding: ItemAddPaymentMethodDetailEditTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher added at the last bind, so a recycled holder can remove it before it
         * is bound to a different item.
         */
        var textWatcher: TextWatcher? = null
    }

    init {
        // Item type 1 is the read-only row. onItemViewType at the end of this block maps each
        // model's itemType to one of the two registered types.
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<AddPaymentMethodDetailModel, AddPaymentMethodDetailTextViewVH> {
            // Makes the row span every column if the RecyclerView uses a grid layout.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: AddPaymentMethodDetailTextViewVH, position: Int, item: AddPaymentMethodDetailModel?) {
                // Only NETWORK and BANK_REGION get a hint here. Other detail types keep whatever
                // hint the layout or the holder's earlier bind left.
                if (item is AddPaymentMethodDetailModel.AddPaymentTextViewDetail) {
                    when (item.paymentDetailType) {
                        PaymentDetailItem.NETWORK -> {
                            holder.binding.inputLayout.hint = localizationManager.getText(R.string.pL)
                        }

                        PaymentDetailItem.BANK_REGION -> {
                            holder.binding.inputLayout.hint = localizationManager.getText(R.string.sl0)
                        }

                        else -> {}
                    }

                    // The selected value is written to the inner edit text, so the input layout
                    // shows the value under its hint.
                    val inputValue = item.selectedValue
                    holder.binding.inputLayout.editText?.setText(inputValue)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AddPaymentMethodDetailTextViewVH {
                val binding = ItemAddPaymentMethodDetailTextViewBinding.inflate(LayoutInflater.from(context), parent, false)
                return AddPaymentMethodDetailTextViewVH(binding)
            }
        }).addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<AddPaymentMethodDetailModel, AddPaymentMethodDetailEditTextVH> {

            /**
             * Handles text input field state changes on focus.
             *
             * - Clear icon: shown only when focused and the field has text
             * - Comment field: optional, nothing else changes
             * - Other fields: show the required error when empty on blur, hide it on focus
             */
            private fun handleTextInputLayout(
                holder: AddPaymentMethodDetailEditTextVH,
                item: AddPaymentMethodDetailModel,
                adapter: AddPaymentMethodDetailAdapter,
                hint: String,
                view: View,
                hasFocus: Boolean,
            ) {
                // Item type 2 gets only AddPaymentEditTextDetail items, so the cast holds as long
                // as itemType matches the model subclass.
                val paymentDetailItem = item as AddPaymentMethodDetailModel.AddPaymentEditTextDetail

                // Show clear icon when focused and has text
                holder.binding.iconView.isVisible = hasFocus && !holder.binding.inputLayout.editText?.text.isNullOrEmpty()

                // The clear icon is updated before this return, so comment fields still show and
                // hide it.
                if (paymentDetailItem.paymentDetailType == PaymentDetailItem.COMMENT) {
                    return // Comment field is always optional
                }

                // On blur, a field with text keeps the caption and colors it had, so an error
                // shown earlier stays until the field is focused again.
                if (hasFocus) {
                    holder.binding.captionText.visibility = View.GONE
                    holder.binding.inputLayout.setDefaultHintTextColor(adapter.focusedHintColor)
                    // Throws if the adapter was never attached, because this field is only set in
                    // onAttachedToRecyclerView.
                    holder.binding.inputLayout.setBoxStrokeColorStateList(adapter.focusedBoxStrokeColor!!)
                } else if (holder.binding.inputLayout.editText?.text.isNullOrEmpty()) {
                    // Show required field error
                    holder.binding.captionText.text = adapter.localizationManager.getText(R.string.Rl0, hint)
                    holder.binding.captionText.visibility = View.VISIBLE
                    holder.binding.inputLayout.setDefaultHintTextColor(adapter.errorHintColor)
                    holder.binding.inputLayout.setBoxStrokeColorStateList(adapter.errorBoxStrokeColor!!)
                }
            }

            private fun clearInput(holder: AddPaymentMethodDetailEditTextVH, view: View) {
                holder.binding.inputLayout.editText?.text?.clear()
            }

            override fun onBind(holder: AddPaymentMethodDetailEditTextVH, position: Int, item: AddPaymentMethodDetailModel?) {
                if (item is AddPaymentMethodDetailModel.AddPaymentEditTextDetail) {
                    // Maps each editable detail type to its hint string resource. The map is
                    // rebuilt on every bind.
                    val hintTextMap = mapOf(
                        PaymentDetailItem.WALLET_ADDRESS to R.string.Ho0,
                        PaymentDetailItem.COMMENT to R.string.El0,
                        PaymentDetailItem.BANK_NAME to R.string.om0,
                        PaymentDetailItem.BANK_ADDRESS to R.string.mm0,
                        PaymentDetailItem.ACCOUNT_NUMBER to R.string.al0,
                        PaymentDetailItem.IBAN to R.string.vm0,
                        PaymentDetailItem.ABA_SWIFT to R.string.im0,
                        PaymentDetailItem.BENEFICIARY_NAME to R.string.ul0,
                        PaymentDetailItem.SKRILL_EMAIL to R.string.go0,
                        PaymentDetailItem.RECEIVER_NAME to R.string.Dn0,
                        PaymentDetailItem.IFSC_CODE to R.string.Im0
                    )
                    // A detail type missing from the map gets an empty hint. The same hint text is
                    // passed to the focus handler, which puts it into the required-field message.
                    val hint = hintTextMap[item.paymentDetailType]?.let { localizationManager.getText(it) }.orEmpty()
                    holder.binding.inputLayout.hint = hint

                    // Setup focus listener for field validation
                    holder.binding.inputLayout.editText?.setOnFocusChangeListener { view, hasFocus ->
                        handleTextInputLayout(holder, item, this@AddPaymentMethodDetailAdapter, hint, view, hasFocus)
                    }

                    // Setup text change listener for real-time validation
                    holder.textWatcher?.let { holder.binding.inputLayout.editText?.removeTextChangedListener(it) }
                    // The text is set after the old watcher is removed and before the new one is
                    // added. This way a bind does not write into the old item or trigger a
                    // validation callback.
                    holder.binding.inputLayout.editText?.setText(item.inputValue)
                    // Each edit updates the bound item's inputValue in place, so
                    // checkRequiredFields sees the current text of every row, including rows that
                    // are off screen.
                    holder.textWatcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            val inputValue = s?.toString().orEmpty()
                            item.inputValue = inputValue
                            holder.binding.iconView.isVisible = inputValue.isNotEmpty()
                            // Validation runs over all items, not just this row. Typing one
                            // character into the last empty required field switches the result
                            // from false to true.
                            onTextChanged?.invoke(checkRequiredFields())
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    }
                    holder.binding.inputLayout.editText?.addTextChangedListener(holder.textWatcher)

                    holder.binding.iconView.setOnClickListener { view ->
                        clearInput(holder, view)
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AddPaymentMethodDetailEditTextVH {
                val binding = ItemAddPaymentMethodDetailEditTextBinding.inflate(LayoutInflater.from(context), parent, false)
                return AddPaymentMethodDetailEditTextVH(binding)
            }
        }).onItemViewType { position, list -> list[position].itemType }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Plain colors are wrapped as single-state lists. The stroke colors are loaded as full
        // state lists from resources.
        focusedHintColor = ContextCompat.getColor(context, R.color.O1).let {
            ColorStateList.valueOf(it)
        }
        errorHintColor = ContextCompat.getColor(context, R.color.C1).let {
            ColorStateList.valueOf(it)
        }
        focusedBoxStrokeColor = ContextCompat.getColorStateList(context, R.color.l)
        errorBoxStrokeColor = ContextCompat.getColorStateList(context, R.color.m)
    }


    /**
     * Validates that all required payment detail fields are filled.
     *
     * - Comment fields: Always valid (optional)
     * - Other fields: Must not be blank
     */
    private fun checkRequiredFields(): Boolean {
        // For example, WALLET_ADDRESS set to "" and COMMENT set to "x" leave one required item,
        // which is blank, so the result is false. A list with only a COMMENT item, or with no text
        // items at all, gives true.
        return items.filterIsInstance<AddPaymentMethodDetailModel.AddPaymentEditTextDetail>()
            .filter { it.paymentDetailType != PaymentDetailItem.COMMENT }
            .takeIf { it.isNotEmpty() }
            ?.all { it.inputValue.isNotBlank() }
            ?: true // Return true if no required fields exist
    }
}

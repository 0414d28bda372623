/*
 * Renders each page as a list of BankInfo rows inflated at bind time. The "bankId" entry is
 * skipped, and the amount row uses a fixed localized title. The reference number gets its own
 * layout, and every other key is titled from the localization map entry "deposit_bank_info_<key>",
 * falling back to the raw key. The copy icons and the save button forward actions to
 * navActionHandler, so taps do nothing when it is null.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InformationItemViewPagerNewBinding
import com.ralmetro.android.databinding.WireTransferBankInfoItemBinding
import com.ralmetro.android.databinding.WireTransferReferNumberItemBinding
import ua.ralnorex.cosmos.core.action.navigation.CopyClipboard
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.SavePhoto
import ua.ralnorex.cosmos.ui.payment.data.BankInfo

/**
 * Each element of items is one page, and each inner list holds the rows of that page.
 */
class ViewPagerAdapter(
    private val items: List<List<BankInfo>>,
    private val localization: LocalizationManager,
    private val navActionHandler: NavActionHandler?
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<InformationItemViewPagerNewBinding>(
            layoutInflater,
            R.layout.s9,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Recycled holders still contain the previous page's rows, so without this clear the rows
        // would pile up on every rebind.
        holder.binding.contentLayout.removeAllViews()

        item
            .filter { it.key != "bankId" }
            .forEach {
                when (it.key) {
                    "WIRE_DEPOSIT_AMOUNT" ->
                        addBankInfoRow(holder, it.key, it, localization.getText(R.string.rs))
                    "referenceNumber" ->
                        addReferenceNumberRow(holder, it.key, it)
                    else -> {
                        val key = it.key
                        // Example: key "accountName" looks up "deposit_bank_info_accountName", and
                        // when that entry is absent the row title is just "accountName".
                        var mapValue = localization.getLocalizationMap()["deposit_bank_info_$key"]
                        if (mapValue == null) mapValue = key
                        addBankInfoRow(holder, it.key, it, mapValue)
                    }
                }
            }

        // The listener is replaced on every bind and captures this page's rootLayout, so the saved
        // image shows the page currently bound.
        holder.binding.buttonLayout.setOnClickListener {
            savePhoto(holder.binding.rootLayout)
        }
    }

    private fun savePhoto(itemRootInfo: View) {
        navActionHandler?.handle(SavePhoto(itemRootInfo))
    }

    private fun addBankInfoRow(holder: ViewHolder, itemKey: String, bankInfo: BankInfo, title: String) {
        val layoutInflater = LayoutInflater.from(holder.binding.root.context)
        // Inflated with attachToRoot false and then added explicitly, so the row takes layout
        // params from contentLayout without being attached twice.
        val binding = DataBindingUtil.inflate<WireTransferBankInfoItemBinding>(layoutInflater, R.layout.Mi, holder.binding.contentLayout, false)
        binding.valueText.text = title
        binding.labelText.text = bankInfo.value
        binding.iconView.setOnClickListener { copyToClipboard(bankInfo.value) }

        holder.binding.contentLayout.addView(binding.root)
    }

    private fun addReferenceNumberRow(holder: ViewHolder, itemKey: String, bankInfo: BankInfo) {
        val layoutInflater = LayoutInflater.from(holder.binding.root.context)
        val binding = DataBindingUtil.inflate<WireTransferReferNumberItemBinding>(layoutInflater, R.layout.Oi, holder.binding.contentLayout, false)
        // Uses the same "deposit_bank_info_" lookup and raw-key fallback as the generic rows.
        val localizationString = localization.getLocalizationMap()["deposit_bank_info_$itemKey"] ?: itemKey

        binding.valueText.text = localizationString
        binding.titleText.text = bankInfo.value
        binding.iconView.setOnClickListener {
            copyToClipboard(bankInfo.value)
        }

        holder.binding.contentLayout.addView(binding.root)
    }

    private fun copyToClipboard(data: String) {
        navActionHandler?.handle(CopyClipboard(data))
    }

    /**
     * Keeps the page binding so bind can reach contentLayout, buttonLayout and rootLayout without
     * looking the views up again.
     */
    class ViewHolder(val binding: InformationItemViewPagerNewBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Renders bonus detail rows as a full-width list of title and value pairs. Only item type 0 is
 * registered. Its listener inflates ItemBonusDetailsBinding. On binding, it fills the title from a
 * localization key or from raw text, and the value either as a formatted date or as raw content.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.ItemBonusDetailsBinding
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDetailsModel
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager

class BonusDetailsAdapter : BaseMultiItemAdapter<BonusDetailsModel>() {

    init {
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BonusDetailsModel, ItemBonusDetailsBindingVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemBonusDetailsBindingVH {
                return ItemBonusDetailsBindingVH(
                    ItemBonusDetailsBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: ItemBonusDetailsBindingVH, position: Int, item: BonusDetailsModel?) {
                holder.binding.run {
                    // The cast requires every bound item to be a BonusDetailsModel.Item.
                    val model = item as BonusDetailsModel.Item
                    // A title key wins when present. If the key is absent or localization returns
                    // null, the raw title value is used, and an empty string after that.
                    titleText.text = model.row.title?.key?.let { getLocalizationManager().getTextForKey(it) }
                        ?: model.row.title?.value ?: ""
                    // The subject is the constant "1" and the branch condition is the row's
                    // format. A format of "1" selects date formatting. Any other format, including
                    // null, shows the content text as it is.
                    valueText.text = when ("1") {
                        model.row.format -> {
                            // content holds epoch millis for this format
                            model.row.content?.value?.toLong()?.let {
                                // For example, a content value of 0 shows as "01/01/1970, 00:00"
                                // when the device time zone is UTC.
                                TimeUtils.millis2String(it, "dd/MM/yyyy, HH:mm")
                            }
                        }
                        else -> {
                            model.row.content?.value
                        }
                    } ?: ""
                }
            }

            override fun isFullSpanItem(itemType: Int): Boolean = true

        }).onItemViewType { position, data ->
            data[position].itemType
        }
    }

    class ItemBonusDetailsBindingVH(val binding: ItemBonusDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}

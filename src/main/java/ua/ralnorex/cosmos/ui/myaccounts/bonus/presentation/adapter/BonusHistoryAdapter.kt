/*
 * Lists bonus history as header rows followed by transaction rows. Each list element reports its
 * own itemType, and onItemViewType returns it to choose between listener 0, which binds
 * BonusHistoryModel.Date into a title row, and listener 1, which binds BonusHistoryModel.Item rows
 * from their dto. Status codes are turned into localized labels by translateStatus, and the same
 * codes decide whether a row shows its divider.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemBonusHistoryBinding
import com.ralmetro.android.databinding.ItemBonusHistoryTitleBinding
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusHistoryModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.getRelevantTime
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import java.util.Locale

class BonusHistoryAdapter :
    BaseMultiItemAdapter<BonusHistoryModel>() {

    init {
        addItemType(0, object : OnMultiItemAdapterListener<BonusHistoryModel, LayoutBonusHistoryTitleVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): LayoutBonusHistoryTitleVH {
                val binding =
                    ItemBonusHistoryTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                return LayoutBonusHistoryTitleVH(binding)
            }

            // Only Date entries are bound here. groupDate is read as a millisecond count held in a
            // string; if toLong throws because it is not numeric, the raw string is shown instead
            // of the "MM/yyyy" form.
            override fun onBind(holder: LayoutBonusHistoryTitleVH, position: Int, item: BonusHistoryModel?) {
                (item as? BonusHistoryModel.Date)?.let { bonusDate ->
                    holder.binding.titleText.text = try {
                        TimeUtils.millis2String(bonusDate.groupDate.toLong(), "MM/yyyy")
                    } catch (exc: Exception) {
                        bonusDate.groupDate
                    }
                }
            }

            override fun isFullSpanItem(itemType: Int): Boolean = true
        })

        addItemType(1, object : OnMultiItemAdapterListener<BonusHistoryModel, LayoutBonusHistoryItemVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): LayoutBonusHistoryItemVH {
                val binding =
                    ItemBonusHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                return LayoutBonusHistoryItemVH(binding)
            }

            override fun onBind(holder: LayoutBonusHistoryItemVH, position: Int, item: BonusHistoryModel?) {
                val binding = holder.binding
                (item as? BonusHistoryModel.Item)?.let {
                    // An Item whose dto is null binds nothing.
                    it.dto?.let { dto ->

                        val status = translateStatus(dto.bonusStatus)

                        // Locale.ROOT keeps the uppercasing independent of the device language, so
                        // letters such as i are not turned into locale-specific forms.
                        binding.dateText.text = dto.accountCode.uppercase(Locale.ROOT)
                        binding.valueText.text = status
                        // The activity name is used as a localization key. A null or empty lookup
                        // result falls back to the raw name, a null name shows "--", and any
                        // exception thrown by the lookup also shows the raw name.
                        binding.statusText.text = try {
                            val activityNameLocalized = dto.activityName?.let { activityName ->
                                activityName.let {
                                    val textForKey = localizationManager.getTextForKey(it)
                                    if (TextUtils.isEmpty(textForKey)) activityName else textForKey
                                }
                            } ?: "--"
                            activityNameLocalized
                        } catch (exc: Exception) {
                            dto.activityName
                        }
                        // Positive amounts get an explicit plus. Negative ones already carry a
                        // minus from toString, and zero gets no sign. The currency follows with no
                        // space.
                        binding.typeText.text = if (dto.bonusAmount > 0)
                            "+" + dto.bonusAmount + dto.bonusCurrency
                        else dto.bonusAmount.toString() + dto.bonusCurrency
                        // The timestamp comes from getRelevantTime and is shown without the year.
                        binding.noteText.text =  TimeUtils.millis2String(dto.getRelevantTime(), "dd/MM HH:mm")
                        // Both spellings of the converted status are matched here, the same pair
                        // that translateStatus maps to one label.
                        binding.divider.visibility =
                            if (dto.bonusStatus == "ConvertedToBalance" || dto.bonusStatus == "Converted to balance") VISIBLE else GONE
                    }
                }
            }
        })
            .onItemViewType { position, list ->
                list[position].itemType
            }
    }

    /**
     * Matching is exact and case-sensitive, so any status outside the listed spellings, including
     * other casings, is shown exactly as received.
     */
    private fun translateStatus(bonusStatus: String) = when (bonusStatus) {
        "DeDucted" -> localizationManager.getText(R.string.w7)
        "Expired" -> localizationManager.getText(R.string.x7)
        "Credited" -> localizationManager.getText(R.string.v7)
        "ConvertedToBalance", "Converted to balance" -> localizationManager.getText(R.string.u7)
        else -> bonusStatus
    }

    class LayoutBonusHistoryTitleVH(val binding: ItemBonusHistoryTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class LayoutBonusHistoryItemVH(val binding: ItemBonusHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}

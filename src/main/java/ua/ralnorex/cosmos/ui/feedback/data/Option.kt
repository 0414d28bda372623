/*
 * A selectable answer to a feedback question, read from JSON and passed as a Parcelable, together
 * with a factory for the bonus row. Only shortName and hasOtherOption go into the parcel. The
 * display fields below return to their initial values after unparcelling.
 */
package ua.ralnorex.cosmos.ui.feedback.data

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ralmetro.android.R

import java.text.MessageFormat

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.utils.highlightItems
import androidx.core.content.ContextCompat

@Parcelize
data class Option(

    @SerializedName(value = "shortName")
    val shortName: String,

    @SerializedName(value = "hasOtherOption")
    val hasOtherOption: Boolean

) : Parcelable {

    /**
     * Display-only state: regular options keep itemType 1, while createBonusOption sets it to 0.
     */
    @IgnoredOnParcel
    var itemType: Int = 1
    @IgnoredOnParcel
    var isSelected = false
    @IgnoredOnParcel
    var hasBackground = false
    @IgnoredOnParcel
    var subtitleText: CharSequence? = null

    companion object {

        fun createBonusOption(questionShortName: String, bonusAllocation: BonusAllocation?, context: Context): Option {
            val bonusOption = Option("", true)

            bonusOption.itemType = 0
            // A bonus counts only when it is present, is not EMPTY, and has an amount that is
            // neither empty nor "0". Because this is a string comparison, "0.00" still passes.
            bonusOption.hasBackground = bonusAllocation != null && bonusAllocation != BonusAllocation.EMPTY && bonusAllocation.amount.isNotEmpty() && bonusAllocation.amount != "0"

            if (bonusOption.hasBackground) {
                // For example, amount 50 and currency UAH give "50 UAH", which is put into the
                // localized text and highlighted.
                val bonusAllocationString = "${bonusAllocation?.amount} ${bonusAllocation?.currency}"
                bonusOption.subtitleText = highlightItems(MessageFormat.format(localizationManager.getTextForKey(questionShortName), bonusAllocationString), listOf(bonusAllocationString), ContextCompat.getColor(context, R.color.n), true)
            } else {
                bonusOption.subtitleText = localizationManager.getText(R.string.Ws)
            }

            return bonusOption
        }
    }
}

/*
 * Builds the navigation request that carries one coupon item to the coupon details screen. A
 * private NavDirections data class pairs the fixed action id with an arguments Bundle, which is
 * built anew on each read and holds the item under the key "dto".
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

class CouponHistoryFragmentDirections private constructor() {
    companion object

    private data class ToCouponDetailsFragment(
        val dto: CouponRespItem
    ) : NavDirections {
        override val actionId: Int = R.id.to_coupon_details_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a Parcelable; if it implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(CouponRespItem::class.java)) {
                    result.putParcelable("dto", this.dto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CouponRespItem::class.java)) {
                    result.putSerializable("dto", this.dto as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CouponRespItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}

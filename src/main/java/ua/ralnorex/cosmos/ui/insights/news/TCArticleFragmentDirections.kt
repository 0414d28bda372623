package ua.ralnorex.cosmos.ui.insights.news

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.ArticleDetailsGraphDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

/**
 * Private constructor: use the companion factories.
 */
class TCArticleFragmentDirections private constructor() {
    private data class ToAdvancedOrder(
        @get:JvmName("params")
        val params: OrderParams
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.JC

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that is both Parcelable and Serializable is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OrderParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // Thrown when the bundle is built, not when the direction is created.
                    throw UnsupportedOperationException(OrderParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toAdvancedOrder(params: OrderParams): NavDirections = ToAdvancedOrder(params)

        /**
         * Delegates to the article details graph's own action.
         */
        fun toArticleDetails(params: NavParams): NavDirections =
            ArticleDetailsGraphDirections.toArticleDetails(params)
    }
}

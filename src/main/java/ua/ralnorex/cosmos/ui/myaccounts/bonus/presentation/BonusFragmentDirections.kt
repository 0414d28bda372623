/*
 * Builds NavDirections for leaving the bonus screen. Only toBonusHistory is exposed, and it
 * returns a direction whose action id is R.id.vC and whose Bundle carries the account code under
 * the key accountCode.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.FundDetail

/**
 * The private constructor leaves this class as a holder for the factory functions in its
 * companion.
 */
class BonusFragmentDirections private constructor() {

    private data class ToBonusDetailsFragment(
        val dto: FundDetail
    ) : NavDirections {

        override val actionId = 0

        /**
         * The arguments getter checks the FundDetail class for Parcelable first, then
         * Serializable, and throws for a type implementing neither.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(FundDetail::class.java) -> {
                        putParcelable("dto", dto as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(FundDetail::class.java) -> {
                        putSerializable("dto", dto as Serializable)
                    }
                    else -> throw UnsupportedOperationException(FundDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ToBonusHistoryFragment(
        val accountCode: String
    ) : NavDirections {

        override val actionId = R.id.vC

        /**
         * A fresh Bundle is built on every read of arguments, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("accountCode", accountCode)
            }
    }

    companion object {

        /**
         * BonusFragment passes its own account code here, so history opens for the same account.
         */
        fun toBonusHistory(accountCode: String): NavDirections {
            return ToBonusHistoryFragment(accountCode)
        }
    }
}

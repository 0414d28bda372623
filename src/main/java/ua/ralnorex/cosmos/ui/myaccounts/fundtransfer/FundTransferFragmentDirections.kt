/*
 * Builds the navigation action to the result screen. Callers use the companion factory, which
 * wraps the four values in a private NavDirections object that turns them into a Bundle on demand.
 */
package ua.ralnorex.cosmos.ui.myaccounts.fundtransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class FundTransferFragmentDirections private constructor() {
    private data class ToResultFragment(
        val title: String,
        val description: String?,
        val isError: Boolean,
        val isBackToMyAccounts: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.AD

        /**
         * A new Bundle is built on every read. A null description is still stored under its key,
         * as null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isError", this.isError)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putBoolean("isBackToMyAccounts", this.isBackToMyAccounts)
                return result
            }
    }

    companion object {
        /**
         * isError and isBackToMyAccounts default to false, so a plain result needs only a title
         * and a description.
         */
        fun toResultFragment(
            title: String,
            description: String?,
            isError: Boolean = false,
            isBackToMyAccounts: Boolean = false
        ): NavDirections = ToResultFragment(title, description, isError, isBackToMyAccounts)
    }
}

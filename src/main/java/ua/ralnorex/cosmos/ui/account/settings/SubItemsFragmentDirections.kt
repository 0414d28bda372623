/*
 * Builds NavDirections objects that a caller passes to a NavController, which looks up the action
 * id and hands the arguments Bundle to the target destination. Each companion factory returns one
 * of two things. Some return a private data class that packs its fields into a fresh Bundle each
 * time arguments is read. Others return an ActionOnlyNavDirections that carries only an action id.
 * The asset web page route is delegated to NavigationAssetDirections.
 */
package ua.ralnorex.cosmos.ui.account.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationAssetDirections
import com.ralmetro.android.R

/**
 * The private constructor means instances are never created, so every route is reached through the
 * companion object.
 */
class SubItemsFragmentDirections private constructor() {
    private data class ToSubItemsFragment(val title: Int, val description: String?) : NavDirections {
        override val actionId get() = 0

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    /**
     * These defaults match toUploadAddress, so proof of residence is on unless the caller turns it
     * off.
     */
    private data class ToUploadAddress(
        val isOnboarding: Boolean = false,
        val proofOfResidence: Boolean = true
    ) : NavDirections {
        override val actionId get() = R.id.OD

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle has no effect
                // on later reads.
                val result = Bundle()
                // These key strings are the names the destination reads its arguments by, so
                // renaming one here means the value is not found under the expected name.
                result.putBoolean("isOnboarding", this.isOnboarding)
                result.putBoolean("proofOfResidence", this.proofOfResidence)
                return result
            }
    }

    /**
     * This class has no defaults of its own; toUploadDocument supplies false for both flags,
     * unlike toUploadAddress, which defaults proofOfResidence to true.
     */
    private data class ToUploadDocument(
        val documentTag: String,
        val isOnboarding: Boolean,
        val proofOfResidence: Boolean
    ) : NavDirections {
        override val actionId get() = R.id.QD

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("documentTag", this.documentTag)
                result.putBoolean("isOnboarding", this.isOnboarding)
                result.putBoolean("proofOfResidence", this.proofOfResidence)
                return result
            }
    }

    private data class ToVerificationCenter(
        val verifyCreditCard: Boolean = false,
        val proofOfResidence: Boolean = false
    ) : NavDirections {
        override val actionId get() = R.id.WD

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("verifyCreditCard", this.verifyCreditCard)
                result.putBoolean("proofOfResidence", this.proofOfResidence)
                return result
            }
    }

    private data class ToFundsHistory(
        val pageType: String
    ) : NavDirections {
        override val actionId get() = R.id.aD

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // pageType is stored exactly as given, with no check of its content, so an empty
                // string is passed through unchanged.
                result.putString("pageType", this.pageType)
                return result
            }
    }

    companion object {
        /**
         * Example: toUploadAddress() puts isOnboarding false and proofOfResidence true in the
         * Bundle, and toUploadAddress(isOnboarding = true) still keeps proofOfResidence true.
         */
        fun toUploadAddress(
            isOnboarding: Boolean = false,
            proofOfResidence: Boolean = true
        ): NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)

        /**
         * Example: toUploadDocument("x") stores documentTag "x" with both isOnboarding and
         * proofOfResidence false.
         */
        fun toUploadDocument(
            documentTag: String,
            isOnboarding: Boolean = false,
            proofOfResidence: Boolean = false
        ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

        fun toVerificationCenter(
            verifyCreditCard: Boolean = false,
            proofOfResidence: Boolean = false
        ): NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)

        /**
         * The action id and Bundle keys for this route come from NavigationAssetDirections, not
         * from this class.
         */
        fun toAssetWebPage(
            url: String,
            titleId: Int,
            toolbarVisible: Boolean
        ): NavDirections = NavigationAssetDirections.toWebPage(url, titleId, toolbarVisible)

        /**
         * This route and the other ActionOnlyNavDirections routes below carry no arguments: their
         * Bundle is empty and only the action id matters.
         */
        fun toStatusPage(): NavDirections = ActionOnlyNavDirections(R.id.FC)

        fun toDetailsPage(): NavDirections = ActionOnlyNavDirections(R.id.RC)

        fun toConfirmationPage(): NavDirections = ActionOnlyNavDirections(R.id.SC)

        fun toFinishPage(): NavDirections = ActionOnlyNavDirections(R.id.iD)

        fun toReviewPage(): NavDirections = ActionOnlyNavDirections(R.id.SD)

        fun toSummaryPage(): NavDirections = ActionOnlyNavDirections(R.id.sD)

        /**
         * The Bundle for this route holds a single string under the pageType key.
         */
        fun toFundsHistory(pageType: String): NavDirections = ToFundsHistory(pageType)

        fun toAccountStatement(): NavDirections = ActionOnlyNavDirections(R.id.accountStatementFragment)
    }
}

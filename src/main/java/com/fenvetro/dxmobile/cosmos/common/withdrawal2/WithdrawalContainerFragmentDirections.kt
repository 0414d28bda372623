/*
 * Builds NavDirections for the actions that leave the withdrawal container. Companion factories
 * either wrap a bare action id in ActionOnlyNavDirections, delegate to NavigationAssetDirections,
 * or build a private data class. Each data class packs its fields into a Bundle under fixed keys,
 * and those keys must match the argument names declared for its destination. The private
 * constructor leaves the companion as the only way in, and callers hand the result to a
 * NavController.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2

import android.os.Bundle

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ralmetro.android.NavigationAssetDirections
import com.ralmetro.android.R

class WithdrawalContainerFragmentDirections private constructor() {
  companion object {
    /**
     * CheckResult flags calls whose result is discarded, since building directions does not
     * navigate.
     */
    @CheckResult
    fun toCancelSuccess(): NavDirections = ActionOnlyNavDirections(R.id.wC)

    @CheckResult
    fun toSuccess(): NavDirections = ActionOnlyNavDirections(R.id.DC)

    @CheckResult
    fun toFailure(): NavDirections = ActionOnlyNavDirections(R.id.AC)

    /**
     * Omitting description sends the string "def". The Bundle carries null only when null is
     * passed explicitly.
     */
    @CheckResult
    public fun toSubItemsFragment(title: Int, description: String? = "def"): NavDirections =
        ToSubItemsFragment(title, description)

    @CheckResult
    public fun toUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    /**
     * Unlike toUploadDocument, proofOfResidence defaults to true here.
     */
    @CheckResult
    public fun toUploadAddress(isOnboarding: Boolean = false, proofOfResidence: Boolean = true):
        NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)

    /**
     * titleId and toolbarVisible are passed on unchanged, so the default titleId of 0 reaches the
     * browser destination as 0.
     */
    @CheckResult
    fun toInternalBrowser(
      url: String,
      titleId: Int = 0,
      toolbarVisible: Boolean = false
    ): NavDirections = NavigationAssetDirections.toInternalBrowser(url, titleId, toolbarVisible)

    @CheckResult
    fun toNewVerificationCenter(): NavDirections = ActionOnlyNavDirections(R.id.sD)
  }

  private data class ToSubItemsFragment(
    public val title: Int,
    public val description: String? = "def"
  ) : NavDirections {
    public override val actionId: Int = R.id.KD

    /**
     * The getter makes a new Bundle on every read, so changing one returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        // putString stores a null description as null under the key.
        result.putString("description", this.description)
        return result
      }
  }

  private data class ToUploadDocument(
    public val documentTag: String,
    public val isOnboarding: Boolean = false,
    public val proofOfResidence: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.QD

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  private data class ToUploadAddress(
    public val isOnboarding: Boolean = false,
    public val proofOfResidence: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.OD

    /**
     * Both flags are always written, so the destination receives explicit values even when the
     * defaults are used.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }
}

/*
 * Builds the navigation action to the receipt upload screen. Its arguments getter packs the
 * picked-file flag, the uri string and the size under "isTakePhoto", "uri" and "size", which the
 * destination must read by the same keys.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class WireTransferIdentityFragmentDirections private constructor() {
  companion object {
    fun toUploadTransferReceipt(
      isTakePhoto: Boolean,
      uri: String,
      size: Long
    ): NavDirections = ToUploadTransferReceiptFragment(isTakePhoto, uri, size)
  }

  private data class ToUploadTransferReceiptFragment(
    val isTakePhoto: Boolean,
    val uri: String,
    val size: Long
  ) : NavDirections {
    override val actionId: Int = R.id.VD

    override val arguments: Bundle
        get() {
      // A new Bundle is built on each read of arguments, so changes to one copy don't reach later
      // navigations.
      val result = Bundle()
      result.putBoolean("isTakePhoto", this.isTakePhoto)
      result.putString("uri", this.uri)
      result.putLong("size", this.size)
      return result
    }
  }
}

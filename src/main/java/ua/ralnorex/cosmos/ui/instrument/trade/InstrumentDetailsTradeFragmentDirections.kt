/*
 * Describes one navigation direction that carries two boolean flags, both false by default,
 * written into its arguments Bundle under their own names.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class InstrumentDetailsTradeFragmentDirections private constructor() {
  private data class ToVerificationCenter(
    val verifyCreditCard: Boolean = false,
    val proofOfResidence: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.WD

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("verifyCreditCard", this.verifyCreditCard)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  companion object
}

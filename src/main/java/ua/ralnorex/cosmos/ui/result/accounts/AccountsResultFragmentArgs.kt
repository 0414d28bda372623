/*
 * Holds the arguments for the accounts result screen and rebuilds them from a Bundle. It applies
 * defaults for the two flags and rejects a Bundle that lacks title or description.
 */
package ua.ralnorex.cosmos.ui.result.accounts

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountsResultFragmentArgs(
  val title: String,
  val description: String?,
  val isError: Boolean,
  val isBackToMyAccounts: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountsResultFragmentArgs {
      bundle.classLoader = AccountsResultFragmentArgs::class.java.classLoader
      val __isError : Boolean
      // A missing isError or isBackToMyAccounts key falls back to false instead of failing.
      if (bundle.containsKey("isError")) {
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // title must be present and non-null, so a key stored with a null value throws here.
        requireNotNull(__title) {
          "Argument \"title\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // description must be present as a key, but its value may be null, and the screen then skips
      // setting the description text.
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __isBackToMyAccounts : Boolean
      if (bundle.containsKey("isBackToMyAccounts")) {
        __isBackToMyAccounts = bundle.getBoolean("isBackToMyAccounts")
      } else {
        __isBackToMyAccounts = false
      }
      return AccountsResultFragmentArgs(__title, __description, __isError, __isBackToMyAccounts)
    }
  }
}

/*
 * Wraps a plain function as a LiveData Observer, passing each new value straight to that function.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FavouritesObserver(
  private val functionDelegate: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    functionDelegate(value)
  }

  override fun getFunctionDelegate(): Function<*> = functionDelegate

  /**
   * Two wrappers count as equal when they hold the same function, and hashCode below uses that
   * same function so equal wrappers hash alike.
   */
  override fun equals(other: Any?): Boolean =
    (other is Observer<*>) && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Serializable value of five strings; text puts currencySign before amount, so "€" and "10" give
 * "€10".
 */
package ua.ralnorex.cosmos.ui.task.model

import java.io.Serializable

data class CompleteTaskNotifyModel(
  val helpUrl: String,
  val currency: String,
  val currencySign: String,
  val titleKey: String,
  val amount: String
) : Serializable {

  val text: String
    get() = currencySign + amount

}

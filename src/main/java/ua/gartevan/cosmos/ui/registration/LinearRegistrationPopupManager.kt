/*
 * Builds and shows a dialog whose content is an inflated layout with a title, a message and two
 * optional buttons, using a builder from the app's vendor message displayer. Blank or null texts
 * hide the matching views. createDialog must run before setButtonListeners, because both lateinit
 * fields are set there. setButtonListeners wires the clicks and then shows the dialog.
 */
package ua.gartevan.cosmos.ui.registration

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.LinearRegPopupViewBinding

class LinearRegistrationPopupManager(
  private val app: CosmosApplication,
  private val context: Context
) {
  private lateinit var dialog: AlertDialog
  lateinit var binding: LinearRegPopupViewBinding

  private fun inflateBinding(
    title: String?,
    message: Spanned,
    positiveBtnText: String?,
    negativeBtnText: String?
  ): LinearRegPopupViewBinding {
    return LinearRegPopupViewBinding.inflate(LayoutInflater.from(context), null, false)
      .apply {
        // A blank title also hides the divider, so no lone separator remains above the message.
        if (!title.isNullOrBlank()) {
          titleText.text = title
        } else {
          dividerView.visibility = View.GONE
          titleText.visibility = View.GONE
        }

        messageText.text = message

        if (!positiveBtnText.isNullOrBlank()) {
          // The positive text and listener go to cancelButton, and the negative ones go to
          // confirmButton.
          cancelButton.text = positiveBtnText
        } else {
          cancelButton.visibility = View.GONE
        }

        if (!negativeBtnText.isNullOrBlank()) {
          confirmButton.text = negativeBtnText
        } else {
          confirmButton.visibility = View.GONE
        }
      }
  }

  /**
   * The empty-string defaults hide the title, and the negative button hides the same way.
   */
  fun createDialog(
    title: String = "",
    message: Spanned,
    positiveBtnText: String,
    negativeBtnText: String = ""
  ): AlertDialog {
    val dialogBuilder = app.vendorFactory.newDefaultMessageDisplayer(context).dialogBuilder
    binding = inflateBinding(title, message, positiveBtnText, negativeBtnText)

    dialogBuilder.setCustomDialogView(binding.root)

    // The dialog can be dismissed by touching outside it or by the back action.
    dialog = dialogBuilder
      .setHideTouchOutside(true)
      .setCancelable(true)
      .build()

    return dialog
  }

  fun setButtonListeners(
    positiveClickListener: View.OnClickListener?,
    negativeClickListener: View.OnClickListener? = null
  ) {
    // A null listener leaves that button without a handler, though it stays visible if it has
    // text.
    positiveClickListener?.let {
      binding.cancelButton.setOnClickListener(it)
    }
    negativeClickListener?.let {
      binding.confirmButton.setOnClickListener(it)
    }

    // Throws if createDialog has not been called first, since dialog is still uninitialized.
    dialog.show()
  }
}

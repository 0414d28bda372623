package ua.ralnorex.cosmos.core.dialog.alert

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A button of a plain alert; the dialog closes after onClick runs.
 */
class DialogButton(
    val text: CharSequence?,
    val onClick: (() -> Unit)? = null,
)

class DialogParams(
    val title: CharSequence?,
    val message: CharSequence?,
    val primaryButton: DialogButton?,
    val secondaryButton: DialogButton? = null,
)

/**
 * Shows a material alert with the given title, message and buttons. The primary button is the
 * positive one.
 */
fun showAlertDialog(context: Context, params: DialogParams) {
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(params.title)
        .setMessage(params.message)
    params.primaryButton?.let { button ->
        builder.setPositiveButton(button.text) { _, _ -> button.onClick?.invoke() }
    }
    params.secondaryButton?.let { button ->
        builder.setNegativeButton(button.text) { _, _ -> button.onClick?.invoke() }
    }
    builder.show()
}

@JvmName("showAlertDialogOn")
fun Context.showAlertDialog(params: DialogParams) = showAlertDialog(this, params)

/*
 * Exposes MaterialAlertDialogBuilder.setMessage as a plain (CharSequence) -> Unit function by
 * delegating to the bound reference.
 */
package ua.gartevan.cosmos.core.message_displaying.dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class DialogBuilderSetMessageReference(private val receiver: MaterialAlertDialogBuilder) :
    (CharSequence) -> Unit by receiver::setMessage

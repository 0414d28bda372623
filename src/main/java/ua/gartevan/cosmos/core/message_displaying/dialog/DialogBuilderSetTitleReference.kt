/*
 * The same delegation for setTitle: invoking the object sets the title on the wrapped builder.
 */
package ua.gartevan.cosmos.core.message_displaying.dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class DialogBuilderSetTitleReference(private val receiver: MaterialAlertDialogBuilder) :
    (CharSequence) -> Unit by receiver::setTitle

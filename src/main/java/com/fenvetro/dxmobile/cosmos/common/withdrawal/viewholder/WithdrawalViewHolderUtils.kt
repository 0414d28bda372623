/*
 * These helpers are shared by withdrawal forms. One pushes each text change into a setter after
 * clearing the field's shown error, and the other binds an input, its error view and a fixed
 * validator list into a container.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder

import android.text.Editable
import android.widget.TextView

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator

fun addResultListener(
    view: ButtonEditText,
    errorField: FieldValueContainer,
    result: (String) -> Unit
) {
    // Each call adds a new watcher, so calling this twice on one input runs both callbacks.
    view.addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            errorField.clearError()
            result(s.toString())
        }
    })
}

fun createEditTextFieldContainer(
    view: ButtonEditText,
    errorField: TextView,
    vararg validators: FieldValueValidator
): EditTextFieldContainer {
    return object : EditTextFieldContainer(view, errorField) {
        override fun getValidators(): Array<FieldValueValidator?> {
            // The same vararg array is returned on every call in argument order, and the cast only
            // widens element nullability.
            @Suppress("UNCHECKED_CAST")
            return validators as Array<FieldValueValidator?>
        }
    }
}

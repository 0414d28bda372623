/*
 * Pairs a string-resource message id with a check on a nullable string.
 */
package ua.ralnorex.cosmos.core.validation

import androidx.annotation.StringRes

interface Validator  {

    @get:StringRes
    val titleId: Int

    fun validateValue(value: String?): Boolean
}

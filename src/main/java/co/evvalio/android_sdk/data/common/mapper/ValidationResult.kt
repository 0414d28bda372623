package co.evvalio.android_sdk.data.common.mapper

/**
 * Represents the result of a validation check.
 *
 * @property fieldName The name of the field that was validated.
 * @property isValid Whether the field passed validation.
 * @property errorMessage Optional error message to describe the failure.
 */
internal data class ValidationResult(
    val fieldName: String,
    val isValid: Boolean,
    val errorMessage: String? = null
)

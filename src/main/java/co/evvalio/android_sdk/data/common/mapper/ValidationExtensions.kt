package co.evvalio.android_sdk.data.common.mapper

import co.evvalio.android_sdk.logger.Logger

/**
 * Validates that a string is not null or blank.
 *
 * @receiver The string to validate.
 * @param fieldName The name of the field being validated.
 * @param logger The logger instance for reporting validation status.
 * @param tag The logging tag to use.
 * @return A [ValidationResult] indicating whether the check passed or failed.
 */
internal fun String?.requireNotBlank(
    fieldName: String,
    logger: Logger,
    tag: String
): ValidationResult =
    if (this.isNullOrBlank()) {
        // Whitespace-only strings such as "  " fail here just like null or empty ones.
        val message = "Missing or blank $fieldName"
        logger.error(tag, message, null)
        ValidationResult(fieldName, false, message)
    } else {
        ValidationResult(fieldName, true)
    }

/**
 * Validates that a value is not null and optionally not empty if it's a [Collection].
 *
 * @receiver The value to validate.
 * @param fieldName The name of the field being validated.
 * @param allowEmpty If true, allows empty collections. Defaults to false.
 * @return A [ValidationResult] indicating whether the check passed or failed.
 */
internal fun <T> T?.requireNotNull(
    fieldName: String,
    logger: Logger,
    tag: String,
    allowEmpty: Boolean = false,
): ValidationResult =
    when {
        this == null -> {
            logger.error(tag, "Missing $fieldName", null)
            ValidationResult(fieldName, false, "Missing $fieldName")
        }

        // Emptiness is checked only for a Collection, so an empty String or Map passes, since Map
        // is not a Collection.
        !allowEmpty && this is Collection<*> && this.isEmpty() -> {
            logger.error(tag, "$fieldName is empty", null)
            ValidationResult(fieldName, false, "$fieldName is empty")
        }

        // An allowed empty collection passes but is still logged, at debug level.
        allowEmpty && this is Collection<*> && this.isEmpty() -> {
            logger.debug(tag, "$fieldName is empty")
            ValidationResult(fieldName, true)
        }

        else -> ValidationResult(fieldName, true)
    }

/**
 * Runs all validation results and throws [IllegalArgumentException] if any fail.
 * Logs the error before throwing.
 *
 * @param validations The list of [ValidationResult] to check.
 * @param logger The logger instance to log errors.
 * @param tag The logging tag.
 * @param dtoName The name of the DTO being validated (used in error message).
 */
internal fun validateAndThrowIfInvalid(
    validations: List<ValidationResult>,
    logger: Logger,
    tag: String,
    dtoName: String
) {
    // All failures are gathered first so that one exception names every failed field, e.g.
    // "Invalid X: missing required fields: a, b", even when a field was empty rather than missing.
    val errors = validations.filterNot { it.isValid }

    if (errors.isNotEmpty()) {
        val missingFields = errors.map { it.fieldName }
        val message = "Invalid $dtoName: missing required fields: ${missingFields.joinToString(", ")}"

        val exception = IllegalArgumentException(message)
        logger.error(tag, message, exception)
        throw exception
    }
}

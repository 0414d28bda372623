package ua.ralnorex.cosmos.core.validation.base

/**
 * Needs non-blank text; titleId is the message shown when it fails.
 */
class TextNotEmptyRule(val titleId: Int) : ValidationRule()

package ua.ralnorex.cosmos.core.validation.base

/**
 * Needs at least minSize characters.
 */
class TextMinSizeRule(val minSize: Int) : ValidationRule()

/*
 * Stateless marker that toValidator turns into a punctuation-symbol regex validator.
 */
package ua.ralnorex.cosmos.core.validation.base

object TextSpecialSymbolRule : ValidationRule()

/*
 * Stateless marker that toValidator turns into a lowercase-letter regex validator.
 */
package ua.ralnorex.cosmos.core.validation.base

object TextLowerCaseLetterRule : ValidationRule()

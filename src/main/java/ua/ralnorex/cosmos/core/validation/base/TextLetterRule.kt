/*
 * Stateless marker that toValidator turns into an ASCII-letter regex validator.
 */
package ua.ralnorex.cosmos.core.validation.base

object TextLetterRule : ValidationRule()

/*
 * Stateless marker that toValidator turns into an uppercase-letter regex validator.
 */
package ua.ralnorex.cosmos.core.validation.base

object TextUpperCaseLetterRule : ValidationRule()

/*
 * Stateless marker that toValidator turns into a digit-presence regex validator.
 */
package ua.ralnorex.cosmos.core.validation.base

object TextDigitRule : ValidationRule()

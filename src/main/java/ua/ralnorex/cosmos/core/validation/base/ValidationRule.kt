/*
 * Sealed root, so the when in toValidator must cover every subtype.
 */
package ua.ralnorex.cosmos.core.validation.base

sealed class ValidationRule

/*
 * Functional string transformation, so a lambda can supply LazyString's transformer.
 */
package ua.ralnorex.cosmos.core.type.transformer

fun interface StringTransformation<T> : TypeTransformation<T, String>

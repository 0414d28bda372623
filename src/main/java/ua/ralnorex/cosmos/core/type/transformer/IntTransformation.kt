/*
 * Transformation kind whose result type is fixed to Int.
 */
package ua.ralnorex.cosmos.core.type.transformer

interface IntTransformation<T> : TypeTransformation<T, Int>

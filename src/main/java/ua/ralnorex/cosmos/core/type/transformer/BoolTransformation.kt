/*
 * Transformation kind whose result type is fixed to Boolean.
 */
package ua.ralnorex.cosmos.core.type.transformer

interface BoolTransformation<T> : TypeTransformation<T, Boolean>

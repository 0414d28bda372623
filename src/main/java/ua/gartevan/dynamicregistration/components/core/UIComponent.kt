/*
 * Marker interface with no members, generic over a non-null type parameter.
 */
package ua.gartevan.dynamicregistration.components.core

interface UIComponent<T : Any>

/*
 * Sealed root for the Empty, Error, Progress and Complete property states.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

sealed class Data<P, R>

/*
 * Serializable open base class that the parameter classes here extend as a shared type.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import java.io.Serializable

open class NavParams : Serializable

/*
 * Navigation argument that carries a single PinState, serializable through its NavParams base.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import java.io.Serializable
import ua.ralnorex.cosmos.ui.security.pin.PinState

data class PinParams(val pinState: PinState) : NavParams(), Serializable

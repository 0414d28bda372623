/*
 * Marker interface with no members; implementers get Koin injection through KoinComponent.
 */
package ua.ralnorex.cosmos.common.transformer

import org.koin.core.component.KoinComponent

interface Transformer : KoinComponent {

}

/*
 * Exposes no navigation actions; its private constructor blocks outside instantiation.
 */
package ua.ralnorex.cosmos.common.graph

class GraphFragmentDirections private constructor() {
    companion object {
    }
}

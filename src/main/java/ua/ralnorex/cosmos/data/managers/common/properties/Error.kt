/*
 * Failure state that keeps its params; equality is by reference.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

class Error<P, R>(private val params: P? = null) : Data<P, R>() {

    override fun toString(): String {
        return "Error(params=$params)"
    }
}

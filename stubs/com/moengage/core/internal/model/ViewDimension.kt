// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.ViewDimension: a width and
// height in pixels.
package com.moengage.core.internal.model

class ViewDimension(val width: Int, val height: Int) {
    override fun toString(): String = "ViewDimension(width=$width, height=$height)"
}

/*
 * Extends a copied InAppStyle with a border, a real height and a number of ratings.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border

internal open class BaseRatingStyle(
    inAppStyle: InAppStyle,
    val border: Border,
    val realHeight: Double,
    val numberOfRatings: Int
) : InAppStyle(inAppStyle)

/*
 * Pairs a geofence id with its campaign id, the form in which GeofenceRepository saves campaigns.
 */
package com.moengage.geofence.internal.model

class GeofenceIdentifiers(
    val geoId: String,
    val campaignId: String
)

/*
 * Event name and attribute keys for the tracked geofence-hit event, plus the module name used to
 * prefix log tags.
 */
package com.moengage.geofence.internal

internal const val ACTION_GEOFENCE_HIT = "MOE_GEOFENCE_HIT"
internal const val ATTR_CAMPAIGN_ID = "campaign_id"
internal const val ATTR_GEO_ID = "geo_id"
internal const val ATTR_TRANSITION_TYPE = "transition_type"
internal const val ATTR_TRIGGER_LOCATION = "trigger_location"

internal const val MODULE_NAME = "Geofence"

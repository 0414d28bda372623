/*
 * Wraps a list of geofence campaigns and prints them all in toString.
 */
package com.moengage.geofence.internal.model

internal class CampaignData(val campaigns: List<GeoCampaign>) {

    override fun toString(): String = "CampaignData(campaigns=$campaigns)"
}

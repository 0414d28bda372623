/*
 * Converts traffic-source and user-session values between their stored entity form and their
 * in-memory model form, field by field. The session mappers hand their source field to the
 * traffic-source mappers.
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.database.entity.analytics.TrafficSourceEntity
import com.moengage.core.internal.model.database.entity.analytics.UserSessionEntity

/**
 * Copies each field across unchanged and carries the same field set as toTrafficSourceEntity
 * below.
 */
internal fun TrafficSourceEntity.toTrafficSource(): TrafficSource =
    TrafficSource(
        source = source,
        medium = medium,
        campaignName = campaignName,
        campaignId = campaignId,
        sourceUrl = sourceUrl,
        content = content,
        term = term,
        extras = extras
    )

internal fun TrafficSource.toTrafficSourceEntity(): TrafficSourceEntity =
    TrafficSourceEntity(
        source = source,
        medium = medium,
        campaignName = campaignName,
        campaignId = campaignId,
        sourceUrl = sourceUrl,
        content = content,
        term = term,
        extras = extras
    )

/**
 * The entity keeps sources as a list but the model holds one. Only the first element is read, an
 * empty list gives a null source, and any further elements are dropped.
 */
internal fun UserSessionEntity.toUserSession(): UserSession =
    UserSession(
        sessionId = sessionId,
        startTime = startTime,
        source = source.firstOrNull()?.toTrafficSource(),
        lastInteractionTime = lastInteractionTime
    )

/**
 * A null source becomes an empty list and a present one becomes a one-element list, which is the
 * shape toUserSession reads back.
 */
internal fun UserSession.toUserSessionEntity(): UserSessionEntity =
    UserSessionEntity(
        sessionId = sessionId,
        startTime = startTime,
        source = listOfNotNull(source?.toTrafficSourceEntity()),
        lastInteractionTime = lastInteractionTime
    )

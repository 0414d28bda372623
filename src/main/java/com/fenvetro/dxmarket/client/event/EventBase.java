/*
 * Base type for events, with no members of its own.
 */
package com.fenvetro.dxmarket.client.event;

public abstract class EventBase {
}

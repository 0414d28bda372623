/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.fenvetro.dxmobile.cosmos;

public abstract class AbstractCosmosMarker {}

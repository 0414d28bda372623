/*
 * Marker interface with no members; its implementation declares its own methods.
 */
package ua.ralnorex.cosmos.data

interface TrustpilotRepository

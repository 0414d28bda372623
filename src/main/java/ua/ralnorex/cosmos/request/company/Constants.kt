/*
 * Declares an empty singleton object with no members.
 */
package ua.ralnorex.cosmos.request.company

object Constants

/*
 * Declares an empty abstract base type, so subclasses supply any behaviour.
 */
package ua.gartevan.cosmos.data.managers

abstract class RestResponseHandler

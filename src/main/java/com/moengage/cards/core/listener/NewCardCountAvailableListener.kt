/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.moengage.cards.core.listener

interface NewCardCountAvailableListener

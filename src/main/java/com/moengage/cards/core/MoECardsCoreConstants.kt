/*
 * Declares an internal class with no members or constructor parameters.
 */
package com.moengage.cards.core

internal class MoECardsCoreConstants

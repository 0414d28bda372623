/*
 * Declares an empty abstract class with no members.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

public abstract class SlidingSpinnerBase {}

/*
 * Integer codes for a quote's price direction: none, up or down.
 */
package com.fenvetro.dxmarket.api;

public class QuoteDirection {
	public static final int NONE = 0;
	public static final int UP = 1;
	public static final int DOWN = 2;
}

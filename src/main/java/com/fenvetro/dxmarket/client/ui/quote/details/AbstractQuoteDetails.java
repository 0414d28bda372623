/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

public abstract class AbstractQuoteDetails {

}
